/*
 * Builds a tree of nested include files from GNU cpp output, recording for each file the composite
 * and variant declarations found in it. Line markers of the form # line "file" flag steer a
 * working node: a marker without a flag sets the root once, flag 1 opens a child of the working
 * node, and flag 2 returns to the parent. Other lines that begin with Composite_ or Variant_ and
 * end in a semicolon are stored on the working node.
 */
package com.velrarix.td5.common.targetcomposite;

import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.exceptions.util.ExceptionUtilities;
import com.velrarix.td5.logger.utility.Messages;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GNUCPPCSourceFilePreProParser implements CSourceFilePreproParser
{
	private final String	preprocessOutputFilePathName;

	public GNUCPPCSourceFilePreProParser(Path preprocessOutputFileNamePath)
	{
		// The path becomes a string here; the file itself is opened only when parsing.
		preprocessOutputFilePathName = preprocessOutputFileNamePath.toString();
	}

	@Override
	public TargetTreeNode parseCSourceFile() throws TD5Exception
	{
		return parseTargetContentDescriptionFile();
	}

	/**
	 * Reads the preprocessed target content description file (C file) line by line and separates the commands and
	 * macro. Then creates the Tree using {@link TargetTreeNode}.
	 * 
	 * @throws TD5Exception
	 */
	private TargetTreeNode parseTargetContentDescriptionFile() throws TD5Exception
	{
		// Counts every physical line read, blank ones included, so errors point at the real line
		// of the output file.
		long lineNumber = 0;
		TargetTreeNode targetTreeWorkingNode = null;
		TargetTreeNode targetTreeWorkingNodeTmp;
		TargetTreeNode targetTreeRootNode = null;

		try (FileReader preprocessOutputFileReader = new FileReader(preprocessOutputFilePathName);
				BufferedReader preprocessOutputFileBufferedReader = new BufferedReader(preprocessOutputFileReader))
		{
			String line;
			while ((line = preprocessOutputFileBufferedReader.readLine()) != null)
			{
				++lineNumber;
				line = line.trim();
				if (line.length() > 0)
				{
					try
					{
						// Lines starting with # that parseLine cannot match, such as other
						// directives, give null and are skipped.
						if (line.startsWith("#"))
						{
							PreProOuputLineParserDTO preProOuputLineParserDTO = parseLine(line);
							if (preProOuputLineParserDTO != null)
							{
								String fileNameToken = preProOuputLineParserDTO.getFileName();
								String firstFlagValue = preProOuputLineParserDTO.getFirstFlag();
								if (firstFlagValue != null)
								{
									/* Entering new composite list. New child node will be added. */
									if (firstFlagValue.equalsIgnoreCase("1"))
									{
										targetTreeWorkingNodeTmp = new TargetTreeNode();
										targetTreeWorkingNodeTmp.setCompositeListPathName(removeQuotes(fileNameToken));
										/*
										 * To take care, File ## is being included at top of other file ##. Therefore,
										 * this added the new node to parent node.
										 */

										targetTreeWorkingNodeTmp.setParentNode(targetTreeWorkingNode);
										targetTreeWorkingNode.setChildNode(targetTreeWorkingNodeTmp);
										targetTreeWorkingNode = targetTreeWorkingNodeTmp;
									}
									/* Exiting from a composite list. Now referring to parent node. */
									else if (firstFlagValue.equalsIgnoreCase("2"))
									{
										// The marker names the file being returned to, which must
										// be the parent's path; e.g. after # 1 "a.h" 1 inside
										// main.c, # 3 "main.c" 2 moves up and compares "main.c"
										// ignoring case.
										targetTreeWorkingNode = targetTreeWorkingNode.getParentNode();
										String compositeListPathName = removeQuotes(fileNameToken);
										if (!targetTreeWorkingNode.getCompositeListPathName().equalsIgnoreCase(compositeListPathName))
										{
											throw new Exception("Unmatched parent node, Expecting parent node with composite list path name ["
													+ compositeListPathName + "].");
										}
									}
									else
									{
										/** Not expected path. **/
										throw new Exception("Unsupported GNU preprocessor output flag value [" + firstFlagValue + "]");
									}
								}
								else if (((targetTreeRootNode == null) && (firstFlagValue == null)))
								{
									// Only the first flagless marker creates the root; later
									// flagless markers leave the working node unchanged.
									targetTreeWorkingNode = new TargetTreeNode();
									targetTreeWorkingNode.setCompositeListPathName(removeQuotes(fileNameToken));
									targetTreeRootNode = targetTreeWorkingNode;
								}
							}
						}
						else
						{
							String cStatementTerminator = ";";
							// E.g. Composite_Foo; yields Foo as the CBD base name; the group is
							// greedy, so it runs to the last semicolon on the line.
							Pattern pattern = Pattern.compile("^" + "Composite_" + "(.*)" + cStatementTerminator);
							Matcher matcher = pattern.matcher(line);
							if (matcher.find())
							{
								targetTreeWorkingNode.setCBDBaseFileName(matcher.group(1));
								// A line that matched Composite is never also tested as a Variant
								// line.
								continue;
							}

							pattern = Pattern.compile("^" + "Variant_" + "(.*)" + cStatementTerminator);
							matcher = pattern.matcher(line);
							if (matcher.find())
							{
								// Called once per Variant line, e.g. Variant_Debug; passes Debug.
								targetTreeWorkingNode.setEnabledVariant(matcher.group(1));
							}
						}
					}
					catch (Exception lineException)
					{
						// Any failure on a line, including the tree mismatches above, is rethrown
						// as msg_2427 with its message, the line text, line number and file path.
						throw new TD5Exception(Messages.msg_2427,
								new Object[] { lineException.getMessage(), line, lineNumber, preprocessOutputFilePathName }, lineException);
					}
				}
			}
		}
		catch (IOException ioException)
		{
			throw new TD5Exception(
					ExceptionUtilities.getExceptionMessage(ioException, " Error occured while creating file reader for " + preprocessOutputFilePathName + "."),
					ioException);
		}
		// Null when no flagless marker was seen, e.g. for an empty file.
		return targetTreeRootNode;
	}

	/**
	 * Returns the text between the first and last double quote, or the input unchanged when there
	 * is no such pair; e.g. "a.h" in quotes gives a.h.
	 */
	private String removeQuotes(String fileName)
	{
		String processedFileName = null;
		Pattern pattern = Pattern.compile("\"(.*)\"");
		Matcher matcher = pattern.matcher(fileName);
		if (matcher.find())
		{
			processedFileName = matcher.group(1);
		}
		else
		{
			processedFileName = fileName;
		}
		return processedFileName;
	}

	private PreProOuputLineParserDTO parseLine(String line)
	{
		PreProOuputLineParserDTO preProOuputLineParserDTO = null;
		Pattern pattern = null;
		Matcher matcher = null;

		pattern = Pattern.compile("#\\s+(\\d+)\\s+\"(.+)\"\\s+(\\d+).*");
		matcher = pattern.matcher(line);
		if (matcher.find())
		{
			preProOuputLineParserDTO = new PreProOuputLineParserDTO(matcher.group(1), matcher.group(2), matcher.group(3));
		}
		else
		{
			// Without a flag the second pattern matches and the flag is null, which marks a root
			// candidate.
			pattern = Pattern.compile("#\\s+(\\d+)\\s+\"(.+)\".*");
			matcher = pattern.matcher(line);
			if (matcher.find())
			{
				preProOuputLineParserDTO = new PreProOuputLineParserDTO(matcher.group(1), matcher.group(2), null);
			}
		}
		return preProOuputLineParserDTO;
	}
}
