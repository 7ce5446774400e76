/*
 * Writes small tdxml files to a temp folder and reads them with
 * ReadTargetDescription.getTDXMLFileSAXParser. This checks that only the TargetName inside
 * TargetInformation is returned, with its whitespace kept, and that null is returned when there is
 * none.
 */
package com.velrarix.td5.fileutility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.velrarix.td5.common.configurationmanager.ReadTargetDescription;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TDXMLFileSAXParserHandlerTest {

	@TempDir
	Path tmp;

	String targetName(String xml) throws Exception {
		Path file = tmp.resolve("t_target.tdxml");
		Files.writeString(file, xml);
		return ReadTargetDescription.getTDXMLFileSAXParser(file.toString());
	}

	@Test
	void readsOnlyTheTargetNameOfTheTargetInformation() throws Exception {
		// The outer "no" lies outside TargetInformation and is ignored, and the spaces around t1
		// are kept.
		assertEquals(" t1 ", targetName("<TargetDescription><TargetName>no</TargetName><TargetInformation>"
				+ "<Comment>c</Comment><TargetName> t1 </TargetName></TargetInformation></TargetDescription>"));
		// A TargetInformation element without a TargetName yields null.
		assertNull(targetName("<TargetDescription><TargetInformation/></TargetDescription>"));
	}
}
