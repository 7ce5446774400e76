/*
 * Reads one named section of an INI-style option file and returns its option name/value pairs,
 * with placeholders in each value expanded. generateOption checks that the file exists, then
 * createOption finds the "[name]" header and reads "name = value" lines up to the next header. It
 * joins lines continued by a trailing " \" and passes each value through the include-path,
 * build-unit and tool-property substitutions before Utility.changePathSeparatorReverse. The
 * setters feed those substitutions, so they must be called before generateOption. Upper-cased
 * names with non-empty values are remembered across calls on one instance, and a repeated name
 * raises DecomposerException.
 */
package com.velrarix.td5.buildexecutor;

import com.velrarix.td5.util.Utility;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GenerateOption {
	/**
	 * Used as the line-start regex for the three linker sections. With the default empty string,
	 * lookingAt matches every line, so each line of such a section, blank ones included, must
	 * contain '='.
	 */
	private String linkOption = "";
	private String toolValue = "";
	private String toolValueINCX = "";
	/**
	 * Together with micro, this drives replaceBuildUnitInfo; if either is null, build-unit
	 * placeholders are left untouched.
	 */
	private String subSystemCharacter;
	private final String startRegexPercentage = "%";
	private final String endRegexPercentage = "%";
	private final String startRegexDoller = "$(";
	private final String endRegexDoller = ")";
	private String micro;
	/**
	 * Supplies the %name% and $(name) replacements. A null or empty map skips that step.
	 */
	private Map<String, String> toolsContentMap;
	/**
	 * Shared by every generateOption call on this instance. Calling twice for a section whose
	 * values are non-empty therefore throws on the first repeated name.
	 */
	private final Map<String, String> optionNameOptionValueMap = new HashMap<String, String>();

	public void setToolsContentMap(Map<String, String> toolsContentMap){
		this.toolsContentMap = toolsContentMap;
	}

	public void setMicro(String micro) {
		this.micro = micro;
	}
	public void setSubSystemCharacter(String subSystemCharacter) {
		this.subSystemCharacter = subSystemCharacter;
	}



	//null or empty values are ignored
	public void setToolValue(String toolValue) {
		// Because empty input is ignored, a value once set cannot be cleared through this setter.
		if(toolValue!= null && toolValue.length()>0) {
			this.toolValue = toolValue;
		}
	}

	//null or empty values are ignored
	public void setToolValueINCX(String toolValueINCX) {
		if(toolValueINCX!= null && toolValueINCX.length()>0) {
			this.toolValueINCX = toolValueINCX;
		}
	}

	public void setLinkOption(String linkOption) {
		this.linkOption = linkOption;
	}


	/**
	 * A fresh result map is built per call, unlike the shared duplicate-check map. A missing or
	 * null path throws before the file is opened.
	 */
	public Map<String, String> generateOption(final String optionName, final String filePathName) throws DecomposerException {
		final Map<String, String> decomposedOptionMap = new HashMap<String, String>();
		isOptionFileExist(optionName,filePathName);
		createOption(optionName,filePathName,decomposedOptionMap);
		return decomposedOptionMap;
	}

	private void createOption(final String key, final String optionFilePath, final Map<String, String> decomposedOptionMap) throws DecomposerException {
		// The key goes into the regex unquoted, and matches() needs the whole line to be the
		// header. For example, "[LNK_OPT]" matches key LNK_OPT, but " [LNK_OPT]" does not.
		final String patternStr = "\\["+ key +"\\]";//$NON-NLS-1$
		final Pattern pattern = Pattern.compile(patternStr);
		final Matcher matcher = pattern.matcher("");
		final String linkerOptionPattern  = getLinkerOptionPattern(key);
		final Pattern charPattern = Pattern.compile(linkerOptionPattern);
		final Matcher charMatcher = charPattern.matcher("");
		int indexOfEqual=-1;
		int indexOfSlash = -1;
		String newValue="";
		try(FileReader  fileReader = new FileReader(optionFilePath);
				BufferedReader in = new BufferedReader(fileReader);) {

			String line = "";

			while ((line = in.readLine()) != null) {
				matcher.reset(line);
				if (matcher.matches()) {
					while ((line = in.readLine()) != null) {
						charMatcher.reset(line);
						// A section ends at the next line starting with '['; scanning then resumes
						// in the outer loop.
						if(line.startsWith("[")){//$NON-NLS-1$
							break;
						}
						// For non-linker keys the pattern is "[a-zA-Z]", so blank, indented or '#'
						// lines are skipped as non-options.
						if(charMatcher.lookingAt()) {
							final StringBuffer stringBuffer = new StringBuffer();
							indexOfEqual=line.indexOf("=");
							// The value ends before a space-backslash continuation marker, else
							// before '#', else at line end. For example, "CFLAGS = -O2 -g \" gives
							// name "CFLAGS" and first piece "-O2 -g".
							indexOfSlash = line.indexOf(" \\");

							String value="";
							if(indexOfEqual == -1) {
								throw new DecomposerException("Equal sign is missing at "+line+".So the option file can not be decomposed");
							}
							if(indexOfSlash==-1) {
								indexOfSlash = line.indexOf("#");
								if(indexOfSlash==-1) {
									indexOfSlash = line.length();
								}
							}
							String optionFilename = "";
							optionFilename= line.substring(0, indexOfEqual).trim();
							value = line.substring(indexOfEqual+1, indexOfSlash).trim();
							//values starting with "/*" are not taken into account
							if(!value.startsWith("/*")){
								stringBuffer.append(value);
							}
							// This is recomputed because indexOfSlash may now hold the '#'
							// position or the line length. Only the marker itself decides between
							// the single-line and continuation branches.
							indexOfSlash = line.indexOf(" \\");
							if(indexOfSlash==-1){
								if(!toolValue.equalsIgnoreCase("")){//$NON-NLS-1$
									newValue= replaceAllWords(stringBuffer.toString(),toolValue);
								}else {
									newValue= stringBuffer.toString();
								}
								if(!toolValueINCX.equalsIgnoreCase("")){//$NON-NLS-1$
									newValue=replaceAllWordsINCX(newValue, toolValueINCX);
								}

								newValue=replaceBuildUnitInfo(newValue, subSystemCharacter,micro);


								// The order is INC path, INCX path, build-unit info, then tool
								// properties. A tool property value containing an include token is
								// therefore not expanded.
								if(toolsContentMap!= null && toolsContentMap.size()>0 && newValue != null && newValue.length()>0) {
									//replace tool data properties written as %name% and $(name)
									newValue =	replaceAllWordsfromMap(newValue, key,toolsContentMap,startRegexPercentage,endRegexPercentage);
									newValue =	replaceAllWordsfromMap(newValue, key,toolsContentMap,startRegexDoller,endRegexDoller);
								}
								//When there is new line character, it should avoid invoking changePathSeparatorReverse() call.
								if(!newValue.contains("\\n")){
									newValue = Utility.changePathSeparatorReverse(newValue);
								}
								if(optionFilename!=null) {
									optionFilename = optionFilename.trim();
									if(optionFilename.length()>0) {
										String optionFilenameUC= optionFilename.toUpperCase();
										// The name is compared upper-cased, so "cflags" and
										// "CFLAGS" clash, even across sections or earlier calls.
										if(optionNameOptionValueMap.containsKey(optionFilenameUC)){
											throw new DecomposerException("Two sets of options with similar name ["+optionFilenameUC+"] found in the project. Please check the compiler option file for the project.") ;
										}
										if(newValue != null){
											newValue =newValue.trim();
											if(newValue.length()>0){
												optionNameOptionValueMap.put(optionFilenameUC, newValue);
											}
										}
									}
								}
								// The result map gets every option line under its original-case
								// name, even one whose value is empty.
								if(optionFilename!=null) {
									decomposedOptionMap.put(optionFilename, newValue);
								}
							} else{
								// Each following line containing the marker adds a space plus its
								// trimmed text before the marker. The first line without a marker
								// closes the value. For example, "A = -a \", " -b \", " -c" yields
								// "-a -b -c". If the file ends first, the option is never stored.
								while ((line = in.readLine()) != null) {
									indexOfSlash = line.indexOf(" \\");
									if(indexOfSlash != -1) {
										value = line.substring(0, indexOfSlash).trim();
										if(!value.equalsIgnoreCase("")){
											stringBuffer.append(" ");
											//values starting with "/*" are not taken into account
											if(!value.startsWith("/*")){
												stringBuffer.append(value);
											}
										}
									}
									else {
										final int indexOfHash = line.indexOf("#");
										stringBuffer.append(" ");
										if(indexOfHash!=-1){
											stringBuffer.append(line.substring(0, indexOfHash).trim());
										} else{
											final int indexOfSlashStar = line.indexOf("/*");
											if(indexOfSlashStar != -1){
												stringBuffer.append(line.substring(0, indexOfSlashStar).trim());
											} else {
												stringBuffer.append(line.trim());
											}
										}
										if(!toolValue.equalsIgnoreCase("")){//$NON-NLS-1$
											newValue= replaceAllWords(stringBuffer.toString(),toolValue);
										}else {
											newValue= stringBuffer.toString();

										}
										if(!toolValueINCX.equalsIgnoreCase("")){//$NON-NLS-1$
											newValue=replaceAllWordsINCX(newValue, toolValueINCX);
										}

										newValue=replaceBuildUnitInfo(newValue, subSystemCharacter,micro);
										if(toolsContentMap!= null && toolsContentMap.size()>0 && newValue != null && newValue.length()>0) {
											//replace tool data properties written as %name% and $(name)
											newValue =	replaceAllWordsfromMap(newValue, key,toolsContentMap,startRegexPercentage,endRegexPercentage);
											newValue =	replaceAllWordsfromMap(newValue, key,toolsContentMap,startRegexDoller,endRegexDoller);
										}
										//When there is new line character, it should avoid invoking changePathSeparatorReverse() call.
										if(!newValue.contains("\\n")){
											newValue = Utility.changePathSeparatorReverse(newValue);
										}
										if(optionFilename!=null) {
											optionFilename = optionFilename.trim();
											if(optionFilename.length()>0) {
												String optionFilenameUC= optionFilename.toUpperCase();
												if(optionNameOptionValueMap.containsKey(optionFilenameUC)){
													throw new DecomposerException("Two sets of options with similar name ["+optionFilenameUC+"] found in the project. Please check either the compiler option file or subsytem definition file for the project.") ;
												}
												if(newValue != null){
													newValue =newValue.trim();
													if(newValue.length()>0){
														optionNameOptionValueMap.put(optionFilenameUC, newValue);
													}
												}
											}
										}
										if(optionFilename!=null) {
											decomposedOptionMap.put(optionFilename, newValue);
										}
										// Only the continuation loop is left here. The section
										// loop continues with the line after the closing one.
										break;
									}
								}
							}
						}
					}
				}

			}
		}catch(IOException e){
			// Only the message of the IOException is kept in the DecomposerException.
			throw new DecomposerException(e.getMessage());
		}
	}

	/**
	 * Falls back to the unchanged sentence when the map replacement fails, so one bad entry
	 * cancels every substitution in that pass.
	 */
	@SuppressWarnings("boxing")
	private String replaceAllWordsfromMap(final String sentence,final String optionName,Map<String, String> configurationTextFileContentMap,final String startRegex,final String endRegex){

		final String modifiedSentence = replaceWithValuesFromMap(sentence,configurationTextFileContentMap,startRegex,endRegex);
		if (modifiedSentence != null) {
			return modifiedSentence;
		} else {
			return sentence;
		}
	}


	/**
	 * Each entry rewrites the output of the previous one. A value inserted by one entry can be
	 * expanded by a later entry, depending on HashMap iteration order.
	 */
	@SuppressWarnings("boxing")
	private static String replaceWithValuesFromMap(
			String value,Map<String, String> keyValueContentMap,String startRegex,String endRegex) {
		try {
		//replace the variables with values
			StringBuffer buffer = new StringBuffer();
			@SuppressWarnings("rawtypes")
			Iterator iter = keyValueContentMap.entrySet().iterator();
			for (; iter.hasNext();) {
				buffer.delete(0, buffer.length());
				Map.Entry<String, String> entry = (Map.Entry<String, String>) iter.next();

				// The key is lower-cased and trimmed, matched literally between the delimiters,
				// and the match ignores case. For example, entry ROOT=C:/x turns "%root%/inc" into
				// "C:/x/inc", and the "$(" ")" pass does the same for "$(ROOT)/inc".
				String variable="\\Q"+startRegex+entry.getKey().toString().toLowerCase().trim()+endRegex+"\\E";
				Pattern pattern = Pattern.compile(variable,Pattern.DOTALL|Pattern.CASE_INSENSITIVE);
				Matcher patternForKey = pattern.matcher(value);
				while (patternForKey.find()) {
					// The map value is quoted, so '$' and '\' in it are taken literally.
					patternForKey.appendReplacement(buffer, Matcher.quoteReplacement(entry.getValue()
							.toString()));
				}

				patternForKey.appendTail(buffer);
				value = buffer.toString();
				}
				return value;

	}
		catch(Exception e) {
				// Any failure, such as a null map value, returns null. The caller then keeps the
				// original sentence.
				return null;
			}
	}

	/**
	 * Replace <!(VARIANT)%BUILDUNITINFO%> with variant of it.
	 * @param sentence
	 * @param subsystemCharacter
	 * @param micro
	 * @return
	 */
	private String replaceBuildUnitInfo(final String sentence,final String subsystemCharacter,final String micro) {
		String modifiedSentence=null;
		// When micro or subsystemCharacter is null, the sentence is returned unchanged.
		if(null != subsystemCharacter && null != micro) {
				final Pattern pattern= Pattern.compile("<!(\\S*)%BUILDUNITINFO%>");//$NON-NLS-1$
				final Matcher matcher = pattern.matcher(sentence);
				if(matcher.find()){
					String microSubsystemChar = micro + subsystemCharacter ;
					if(null != microSubsystemChar){
						microSubsystemChar = microSubsystemChar.toUpperCase() ;
					}
					if(!(microSubsystemChar.equals("IL") || microSubsystemChar.equals("TT"))){
						// Each match is replaced using its own group. With micro
						// "i" and subsystem "l", "<!X%BUILDUNITINFO%>" becomes "XIL". Any other
						// pair yields "X" plus the subsystem character in its original case.
						modifiedSentence = matcher.replaceAll("$1"+Matcher.quoteReplacement(subsystemCharacter));
					}
					else
					{
						// For example, micro "t" and subsystem "t" give "TT", so
						// "<!X%BUILDUNITINFO%>" becomes "XTT".
						modifiedSentence = matcher.replaceAll("$1"+Matcher.quoteReplacement(microSubsystemChar));
					}
				}
				else
				{
					modifiedSentence=sentence;
				}
		}
		else
		{
			modifiedSentence=sentence;
		}
		return modifiedSentence;
	}


	/**
	 * Replaces each literal <!TOOLS/OPT_INCX_PATH> token with toolValue quoted. The INC token
	 * pattern cannot match this one, so the two passes do not interfere.
	 */
	private String replaceAllWordsINCX(final String sentence,final String toolValue ){
		final String patternStr = "\\<\\!TOOLS\\/OPT_INCX_PATH\\>";//$NON-NLS-1$
		final Pattern pattern = Pattern.compile(patternStr);
		final Matcher matcher = pattern.matcher(sentence);
		final String modifiedSentence = matcher.replaceAll(Matcher.quoteReplacement(toolValue));
		return modifiedSentence;
	}

	private String replaceAllWords(final String sentence,final String toolValue ){
		final String patternStr = "\\<\\!TOOLS\\/OPT_INC_PATH\\>";//$NON-NLS-1$
		final Pattern pattern = Pattern.compile(patternStr);
		final Matcher matcher = pattern.matcher(sentence);
		// toolValue is quoted, so '$' and '\' in a path are taken literally.
		final String modifiedSentence = matcher.replaceAll(Matcher.quoteReplacement(toolValue));
		return modifiedSentence;
	}

	private String getOptionFileName(final String key) {
		String optionFileName = "";//$NON-NLS-1$
		if(key.equalsIgnoreCase("LNK_OPT")){//$NON-NLS-1$
			optionFileName = "LINK";//$NON-NLS-1$
		} else if(key.equalsIgnoreCase("LNK1_OPT")) {//$NON-NLS-1$
			optionFileName = "LINK1";//$NON-NLS-1$
		} else if(key.equalsIgnoreCase("LNK_MIXED_MODE_OPT")) {//$NON-NLS-1$
			optionFileName = "LNK_MIXED_MODE";//$NON-NLS-1$
		}
		return optionFileName;
	}

	/**
	 * The three linker keys use the configurable linkOption regex, compared ignoring case. Every
	 * other key requires the option line to start with an ASCII letter.
	 */
	private String getLinkerOptionPattern(final String key) {
		String linkerOption = "";//$NON-NLS-1$
		if(key.equalsIgnoreCase("LNK_OPT") || key.equalsIgnoreCase("LNK1_OPT") || key.equalsIgnoreCase("LNK_MIXED_MODE_OPT")){//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			linkerOption = linkOption;
		} else{
			linkerOption = "[a-zA-Z]";//$NON-NLS-1$
		}
		return linkerOption;
	}

	/**
	 * Throws DecomposerException when the path is null or when Utility.checkFileExists reports
	 * false. The two messages tell these cases apart.
	 */
	private void isOptionFileExist(final String optionName, final String optionFilePath) throws DecomposerException {
		if(optionFilePath != null){
			final boolean result=  Utility.checkFileExists(optionFilePath);
			if(!result){
				throw new DecomposerException("The option ["+optionName+" ] value [ "+optionFilePath +" ] file does not exist");	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
		} else{
			throw new DecomposerException("The project does not contain option file for "+" [" + optionName+" ] option"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}

}
