package com.velrarix.td5.fileutility;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that collects the text of /TargetDescription/TargetInformation/TargetName from a
 * target description file. The parser is not namespace aware, so elements are matched on their
 * qualified names.
 */
public class TDXMLFileSAXParserHandler extends DefaultHandler {

	private static final String[] TARGET_NAME_PATH = { "TargetDescription", "TargetInformation", "TargetName" };

	private int depth;
	private int matchedDepth;
	private StringBuilder targetName;
	private boolean targetNameClosed;

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		if (matchedDepth == depth && depth < TARGET_NAME_PATH.length && TARGET_NAME_PATH[depth].equals(qName)) {
			matchedDepth++;
			if (matchedDepth == TARGET_NAME_PATH.length && targetName == null) {
				targetName = new StringBuilder();
			}
		}
		depth++;
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		if (matchedDepth == depth) {
			if (matchedDepth == TARGET_NAME_PATH.length) {
				targetNameClosed = true;
			}
			matchedDepth--;
		}
		depth--;
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		if (matchedDepth == TARGET_NAME_PATH.length && depth == matchedDepth && !targetNameClosed) {
			targetName.append(ch, start, length);
		}
	}

	/**
	 * @return the text of the first TargetName element, or null if the file has none
	 */
	public String getTargetName() {
		return targetName == null ? null : targetName.toString();
	}
}
