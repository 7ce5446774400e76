/*
 * Reduces a directory tree to one long value: the sum of the sizes of the files it counts, plus
 * one for each file that cannot be written. calculateCheckSum recurses through subdirectories,
 * skips excluded directories by relative path and excluded files by name or extension, and records
 * each non-root directory it enters. That record lives on the instance and is never cleared, so
 * the generator uses a new instance per walk and reads the record afterwards.
 */
package com.velrarix.td5.checksum.calculator;

import com.velrarix.td5.checksum.constants.CheckSumConstants;
import com.velrarix.td5.checksum.exception.CheckSumCalcException;
import com.velrarix.td5.util.Utility;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CheckSumCalculator implements ICheckSumCalculator {
	private final List<String> directories = new ArrayList<String>();


	/**
	 * The top-level call passes rootPath as path as well, so the root is walked but not recorded.
	 * A missing path throws, naming its last two segments as tool and version: ".../Foo/1.0" gives
	 * "Tool [Foo (Version: 1.0)]".
	 */
	public long calculateCheckSum(String rootPath, String path, List<String> excludedDirectories,
			List<String> excludedFiles, List<String> excludedExtensions)
			throws CheckSumCalcException {

		long checkSum = 0;
		String fileName = path.replace("\\", "/");
		String[] splittedFileName = fileName.split("/");
		int splittedFileNameLength = splittedFileName.length;

		File file = new File(path);
		if (file.exists()) {
			if (file.isDirectory()) {

				// Both sides are upper-cased so the root is stripped whatever its case, and the
				// upper-case result is also what goes into directories.
				String relativePath = getRelativePath(rootPath.toUpperCase(), file.getAbsolutePath().toUpperCase());
				if (excludedDirectories == null
						|| !isFolderPathPresent(excludedDirectories,
								relativePath)) {
					if (!rootPath.equals(path)) {
						directories.add(relativePath);
					}
					File[] children = file.listFiles();
					if (children != null) {
						for (int i = 0; i < children.length; i++) {
							checkSum += calculateCheckSum(rootPath, children[i]
									.getAbsolutePath(), excludedDirectories,
									excludedFiles, excludedExtensions);
						}
					}
				}

			} else if (file.isFile()) {
				if (!isFileExcluded(file.getName().toUpperCase(),
						excludedFiles, excludedExtensions)) {
					if (file.canWrite()) {
						checkSum += file.length();
					} else {
						// The extra one makes a read-only file count differently from a writable
						// file of the same size.
						checkSum += file.length() + 1;
					}
				}
			}
		} else {
			throw new CheckSumCalcException("Tool ["
					+ splittedFileName[splittedFileNameLength - 2]
					+ " (Version: "
					+ splittedFileName[splittedFileNameLength - 1]
					+ ")] is being installed because it does not exist.");
		}
		return checkSum;

	}

	/**
	 * An entry matches when it equals the relative path after lower-casing and turning separators
	 * into "/", so entry "Bin\Tmp" excludes "BIN/TMP". The first test trims the entry, and the
	 * second normalises its separators.
	 */
	private boolean isFolderPathPresent(List<String> list, String searchString) {

		Iterator<String> iter = list.iterator();
		while (iter.hasNext()) {

			String dirName = iter.next();
			if (dirName != null
					&& dirName.trim().length() > 0
					&& compareByToken(searchString.toLowerCase(),
							dirName.toLowerCase().trim()))
				return true;
			if (dirName != null
					&& dirName.trim().length() > 0
					&& compareByToken(changePathSeparator(searchString.toLowerCase()),
							changePathSeparator(dirName.toLowerCase())))
				return true;
		}
		return false;

	}

	//Splits searchPath at "\" into chunks of as many segments as dirPath has and checks whether a chunk equals dirPath
	public boolean compareByToken(String searchPath, String dirPath) 
	{
		boolean result = false;
		// The trailing backslash closes the last segment like the others. For searchPath "a\b\c\d"
		// and dirPath "c\d" (two tokens), the chunks "a\b" and then "c\d" are tried, and the
		// second matches.
		String pathWithSeparator = searchPath.concat("\\");

		StringTokenizer st = new StringTokenizer(dirPath, "\\\\");

		int noofTokens = st.countTokens();

		Pattern p = Pattern.compile("\\\\");
		Matcher m = p.matcher(pathWithSeparator);
		int count = 1;
		int start = 0, end = 0;
		while (m.find()) 
		{
			if (count == noofTokens) 
			{
				// m.end() is one past the one-character match, so the substring stops before the
				// backslash.
				end = m.end() - 1;
				String strValue = pathWithSeparator.substring(start, end);
				if (strValue.equalsIgnoreCase(dirPath)) 
				{
					return true;
				}
				start = end + 1;
				count = 0;
			}
			count++;
		}
		return result;
	}

	private boolean isStringPresentInList(List<String> list, String searchString) {
		// Entries are trimmed and given "/" separators before a case-insensitive test, and an
		// empty search string matches nothing.
		if (list != null && !"".equals(searchString)) {
			for (String value : list) {
				if (value.trim().replace("\\", "/")
						.equalsIgnoreCase(searchString)) {
					return true;
				}
			}
		}
		return false;
	}

	public List<String> getDirectoriesParsedForCheckSum() {
		return directories;
	}

	private boolean isFileExcluded(String fileName,
			List<String> excludedFiles, List<String> excludedExtensions) {
		if ((excludedFiles != null && isStringPresentInList(excludedFiles,
				fileName))
				|| (excludedExtensions != null && isStringPresentInList(
						excludedExtensions, Utility.getFileExtension(fileName.toUpperCase(Locale.US))))
				|| fileName
						.equalsIgnoreCase(CheckSumConstants.CHECKSUM_FILE_NAME)) {
			return true;
		}
		return false;
	}
	
	private String getRelativePath(String rootPath, String absolutePath){
		rootPath = changePathSeparator(rootPath);
		absolutePath = changePathSeparator(absolutePath);
		// Strips the root text, and the regex below drops one leading and one trailing "/": root
		// "C:/T/FOO/1.0" and path "C:/T/FOO/1.0/BIN/" give "BIN".
		String relativePath = absolutePath.replace(rootPath, "");
		
		Pattern pattern = Pattern.compile("^/?(.*?)/?$");
		Matcher matcher = pattern.matcher(relativePath);
		if (matcher.find()){
			relativePath = matcher.replaceAll(Matcher.quoteReplacement(matcher.group(1)));
		}	
		return relativePath;
	}
	
	private String changePathSeparator(String path){
		// Each run of '\', '/' or '|' characters becomes a single "/".
		Pattern pattern = Pattern.compile("[\\\\|/]+");
		Matcher matcher = pattern.matcher(path);
		path = matcher.replaceAll("/");
		return path;
	}
}
