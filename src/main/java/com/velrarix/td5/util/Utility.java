package com.velrarix.td5.util;

import com.velrarix.td5.constants.ReleaseNameTokens;
import com.velrarix.td5.core.Platform;
import com.velrarix.td5.fileutility.MessageBindUtility;
import com.velrarix.td5.fileutility.PatternFileFilter;
import com.velrarix.td5.fileutility.ProcessKillerUtility;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Paths;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.PropertyResourceBundle;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;

/**
 * This class contains the utility methods that will be used by all the classes
 * in the project.
 */
public class Utility {
	/** The Constant DELIMITER_HYPEN. */
	private static final String DELIMITER_HYPEN = "-";
	
	/** The Constant STAR. */
	private static final String STAR = "*";
	
	/** The Constant COMMA. */
	private static final String COMMA = ",";
	
	/** The Constant EQUALTO. */
	private static final String EQUALTO = "=";
	
	/** The Constant SLASH. */
	private static final String SLASH = "/";

	/**
	 * Gets the tmp build drectory.
	 *
	 * @return the tmp build drectory
	 */
	public static String getTmpBuildDrectory() {
		return Platform.getPlatform().getEnvironment().getTmpBuildDirectory();
	}
	
	/**
	 * Method to return the java file path separator.
	 * 
	 * @return String
	 */
	public static String getPathSeparator()
	{
		return File.separator;
	}
	
	/**
	 * Method to check whether the line is contain given contains criteria or
	 * not.
	 * 
	 * @param line
	 *            String
	 * @param pattern
	 *            String
	 * @return boolean
	 */
	public static boolean isLineContain(String line, String pattern) {
		boolean isContain = false;
		if (line != null && line.length() > 0 && pattern != null
				&& pattern.length() > 0) {
			// Only the pattern is trimmed. A pattern of blanks trims to empty and so matches any
			// non-empty line.
			if (line.contains(pattern.trim())) {
				isContain = true;
			}
		}

		return isContain;
	}
	
	/**
	 * Gets the environment variable value.
	 *
	 * @param variable the variable
	 * @return the environment variable value
	 */
	public static String getEnvironmentVariableValue(String variable){
		if (variable != null) {
			for (Map.Entry<String, String> entry : System.getenv().entrySet()) {
				// The name lookup ignores case. If several names differ only in case, the first
				// one the map iterates wins.
				if (variable.equalsIgnoreCase(entry.getKey())) {
					return entry.getValue();
				}
			}
		}
		return null;
	}
	
	/**
	 * Method to get the current date with specified format.
	 * 
	 * @param pattern
	 *            String
	 * @return String
	 */
	public static String getCurrentDateWithFormat(String pattern) {
		DateFormat dateFormat = new SimpleDateFormat(pattern);
		return dateFormat.format(new Date());
	}

	/**
	 * Method to get the date by minus given number of days from the current
	 * date.
	 * 
	 * @param numberOfDays
	 *            int
	 * @return Date
	 */
	public static Date getOlderDate(int numberOfDays) {
		Calendar calender = Calendar.getInstance();
		calender.add(Calendar.DATE, -numberOfDays);
		Date cutoffDate = calender.getTime();
		return cutoffDate;

	}

	/**
	 * Method to get the file date time stamp by given date format.
	 * 
	 * @param sdf
	 *            SimpleDateFormat
	 * @param date
	 *            String
	 * @return long
	 * @throws ParseException
	 */
	public static long getFileDateTimeStamp(SimpleDateFormat sdf, String date)
			throws ParseException {
		Date fileDate = sdf.parse(date);
		long millis = fileDate.getTime();
		return millis;
	}

	/**
	 * Returns the file extension for the file. This method uses Apache IO
	 * Commons library. getFileExtension("g.gp") returns "gp"
	 * getFileExtension("g") returns "" getFileExtension(null) returns null
	 * return the file extension
	 * 
	 * @param fileName
	 *            String
	 * @return String
	 */
	public static String getFileExtension(String fileName) {
		return FilenameUtils.getExtension(fileName);
	}

	/**
	 * Returns the file extension for the file. This method uses Apache IO
	 * Commons library.getFileExtension("g.gp") returns "gp"
	 * getFileExtension("g") returns "" getFileExtension(null) returns null
	 * return the file extension
	 * 
	 * @param fileName
	 *            String
	 * @return String
	 */
	public static String getFileExtensionWithLastIndex(String fileName) {
		return getFileExtension(fileName);
	}
	
	/** The Constant businessUnitPlatformFolderNameMap. */
	private final static Map<String,String> businessUnitPlatformFolderNameMap = new HashMap<String,String>();

	static {
		businessUnitPlatformFolderNameMap.put("ES", "platforms-pes");
		businessUnitPlatformFolderNameMap.put("ADAS", "platforms-adas");
	}
	
	private final static Map<String,String> parentSourceFolderNameMap = new HashMap<String, String>();
	
	static{
		parentSourceFolderNameMap.put("ES", "work");
		parentSourceFolderNameMap.put("ADAS", ".");
	}
	
	/**
	 * Method to get the project id from the given project name.
	 * 
	 * @param projectName
	 *            String
	 * @return String
	 */
	public static String getProjectId(String projectName) {
		String projectId = null;
		if (projectName != null && projectName.length() >= 3) {
			// Names shorter than 3 characters give null.
			projectId = projectName.substring(0, 3);
		}

		return projectId;
	}
	
	/**
	 * Method to get subsystem name from project name.
	 *
	 * @param projectName the project name
	 * @return the subsystem name
	 */
	public static String getSubsystemName(String projectName){
		String subSystemName = null;
		if(projectName!=null){
			// Needs at least 8 characters, or substring throws. "ABC123X4" gives "ABCX4".
			subSystemName = projectName.substring(0, 3) + projectName.substring(6, 8);
		}
		return subSystemName;
	}
	
	/**
	 * Method to get the version number from the given project name.
	 * 
	 * @param projectName
	 *            String
	 * @return String
	 */
	public static String getProjectVersionNumber(String projectName) {

		String projectVersionNumber = null;
		if (projectName != null) {
			// "ABC123X4" gives "123".
			projectVersionNumber = projectName.substring(3, 6);

		}

		return projectVersionNumber;
	}

	/**
	 * gets the project Micro from the given project name.
	 * 
	 * @param projectName
	 *            String
	 * @return String
	 */
	public static String getProjectMicro(String projectName) {
		String projectMicro = null;
		if (projectName != null) {
			// "ABC123X4" gives "4".
			projectMicro = projectName.substring(7, 8);

		}

		return projectMicro;
	}
	
	/**
	 * Method to get the project micro from the given subsystem name.
	 *
	 * @param subSystem the subsystem
	 * @return the project micro from subsystem name
	 */
	public static String getProjectMicroFromSubsystemName(String subSystem){
		String projectMicro = null;
		if(subSystem!=null){
			// Index 4 of a subsystem name is index 7 of the project name. "ABCX4" gives "4".
			projectMicro = subSystem.substring(4,5);
		}
		return projectMicro;
	}

	/**
	 * Gets the filename.
	 * 
	 * @return Filename
	 **/
	public static String getFileName(String fileName) {
		String name = fileName;
		if (fileName != null && fileName.length() > 0) {
			// Only forward slashes count as separators. A trailing slash gives "".
			if (fileName.contains(SLASH)) {
				name = fileName.substring(fileName.lastIndexOf(SLASH) + 1,
						fileName.length());
			}

		}

		return name;
	}

	/**
	 * Method to check whether the given file name ends with perl extension or
	 * not.
	 * 
	 * @param fileName
	 *            String
	 * @return boolean
	 */
	public static boolean isFileNameEndsWithPerlExtension(String fileName) {
		boolean result = false;
		if (fileName != null && fileName.length() > 0) {
			String extension = getFileExtensionWithLastIndex(fileName);
			if (extension.equalsIgnoreCase("pl")) {
				result = true;
			}
		}
		return result;
	}

	/**
	 * Method to return file name by removing the extension from the given path.
	 * 
	 * @param fileName
	 *            String
	 * @return String
	 */
	public static String getFileNameWithoutExtension(String fileName) {
		if (fileName != null && fileName.contains(".")) {
			// The last dot of the whole string is used, so "a.b/c" gives "a". getBaseFileName
			// strips the folders first.
			fileName = fileName.substring(0, fileName.lastIndexOf("."));
		}
		return fileName;
	}

	/**
	 * Returns the filename from the give file path.
	 * 
	 * @param filePath
	 *            String
	 * @return String
	 */
	public static String getFileNameFromFile(String filePath) {
		return new File(filePath).getName();
	}
	
	/**
	 * Returns the base name of the file. Helper method for this method is
	 * getFileNameFromFile and getFileNameWithoutExtension. For File FUS.h,
	 * FUS.h from getFileNameFromFile and FUS from getFileNameWithoutExtension.
	 * 
	 * @param filePath
	 *            String
	 * @return String
	 */
	public static String getBaseFileName(String filePath) {
		return (getFileNameWithoutExtension(getFileNameFromFile(filePath)));
	}

	/**
	 * Check wether file exists.
	 * 
	 * @param fileName
	 *            String
	 * @return boolean
	 */
	public static boolean checkFileExists(String fileName) {
		File file = new File(fileName);
		return file.exists();
	}

	/**
	 * Returns Time stamp of a file.
	 * 
	 * @param fileName
	 *            String
	 * @return long
	 */
	public static long getFileTimeStamp(String fileName) {
		long timeStamp = 0;
		File file = new File(fileName);
		// A missing file gives 0.
		if (file != null && file.exists()) {
			Timestamp timestamp = new Timestamp(file.lastModified());
			timeStamp = timestamp.getTime();
		}

		return timeStamp;
	}

	/**
	 * Method to return the time taken by the method execution. time elapsed in
	 * seconds
	 * 
	 * @param startTime
	 *            Date
	 * @param endTime
	 *            Date
	 * @param withSeparatorOnly
	 *            boolean
	 * @return String
	 */
	public static String getTimeConsumed(Date startTime, Date endTime,
			boolean withSeparatorOnly) {
		// 3725000 ms gives "1 hour(s) 2 minute(s) 5  second(s) ", or "1:02:05" with separators.
		long timeInMilliSeconds = endTime.getTime() - startTime.getTime();
		long timeInSeconds = timeInMilliSeconds / 1000;

		long hours = timeInSeconds / 3600;
		timeInSeconds -= hours * 3600;
		long minutes = timeInSeconds / 60;
		timeInSeconds -= minutes * 60;
		long seconds = timeInSeconds;

		String timeTaken = "";
		if (!withSeparatorOnly) {
			if (seconds != 0)
				timeTaken = seconds + "  second(s) ";

			if (minutes != 0)
				timeTaken = minutes + " minute(s) " + timeTaken;

			if (hours != 0)
				timeTaken = hours + " hour(s) " + timeTaken;

			if (timeTaken == null || timeTaken.equalsIgnoreCase("")) {
				timeTaken = "0 Seconds";
			}
		} else {
			// Hours are not padded, so 30 hours gives "30:00:00".
			timeTaken = hours
					+ ":"
					+ String.format("%02d", minutes)
					+ ":"
					+ String.format("%02d", seconds);
		}

		return timeTaken;
	}

	/**
	 * Method to return the time taken by the method execution. time elapsed in
	 * seconds
	 * 
	 * @param startTime
	 *            Date
	 * @param endTime
	 *            Date
	 * @return String
	 */
	public static String getTimeConsumedGUI(Date startTime, Date endTime) {

		// Each time is cut to whole seconds before subtracting. 0.9 s to 1.1 s therefore counts as
		// 1 Sec here, while getTimeConsumed gives 0.
		long timeInSeconds = (endTime.getTime() / 1000) - (startTime.getTime() / 1000);

		long hours = timeInSeconds / 3600;
		timeInSeconds -= hours * 3600;
		long minutes = timeInSeconds / 60;
		timeInSeconds -= minutes * 60;
		long seconds = timeInSeconds;

		String timeTaken = "";

			if (seconds != 0)
				timeTaken = seconds + " Sec ";

			if (minutes != 0)
				timeTaken = minutes + " Min " + timeTaken;

			if (hours != 0)
				timeTaken = hours + " Hour " + timeTaken;

			if (timeTaken == null || timeTaken.equalsIgnoreCase("")) {
				timeTaken = "0 Seconds";
			}
		return timeTaken;
	}

	/**
	 * Method to create the folder inside the selected check out location.
	 * 
	 * @param sourceFolderName
	 *            String
	 * @return boolean
	 */
	public static boolean createFolder(String sourceFolderName) {

		boolean result = true;

		try {
			File file = new File(sourceFolderName);
			// An existing path, even one that is a file, counts as success. mkdirs also creates
			// missing parents.
			if (!file.exists()) {
				result = file.mkdirs();
			}

		} catch (Exception e) {
			result = false;

		}

		return result;
		
	}
	
	/**
	 * Method to get the file name from the given full path.
	 * 
	 * @param fileName
	 *            String
	 * @return String
	 */
	public static String getFileNameFromFileFullPath(String fileName) {
		File file = new File(fileName);
		return file.getName();
	}
	
	/**
	 * Method to get the file path from the given full path.
	 * 
	 * @param fileName
	 * @return
	 */
	public static String getFilePathFromFullPath(String fileName) {
		File file = new File(fileName);
		return file.getParent();
	}
	
	/**
	 * Method to get relative path for the given target file.
	 * 
	 * @param projectPath
	 *            String
	 * @param targetFilePath
	 *            String
	 * @return String
	 */
	public static String getRelativePathForTargetFile(String projectPath,
			String targetFilePath) {
		return targetFilePath.replace(projectPath+ getPathSeparator(), "");
	}
	
	/**
	 * Method to get the file path in the directory.
	 * 
	 * @param directory
	 *            String
	 * @param fileName
	 *            String
	 * @return String
	 */
	public static String getFilePathInDirectory(String directory, String fileName) {
		String filePath = null;
		// Only files with the same extension as fileName are listed. The search is recursive.
		String[] extensions = { FilenameUtils.getExtension(fileName) };
		List<File> files = (List<File>) FileUtils.listFiles(new File(directory), extensions, true);

		for (File file : files) {
			// The name comparison ignores case, and the first match in listing order wins.
			if (file.getName().equalsIgnoreCase(fileName)) {
				filePath = file.getAbsolutePath();
				break;
			}
		}

		return filePath;
	}

	/**
	 * Method to get the file path in the directory with the exclusion of
	 * directories from search.
	 * 
	 * @param directory
	 *            String
	 * @param fileName
	 *            String
	 * @param excludeDirs
	 *            String[]
	 * @return String
	 */
	public static String getFilePathInDirectory(String directory, String fileName, String[] excludeDirs) {
		String filePath = null;
		String[] extensions = { FilenameUtils.getExtension(fileName) };
		List<File> files = (List<File>) FileUtils.listFiles(new File(directory), extensions, true);

		for (File file : files) {
			if (file.getName().equalsIgnoreCase(fileName)) {
				// The returned path is lower-cased.
				filePath = file.getAbsolutePath().toLowerCase();

				if (excludeDirs == null) {
					break;
				}

				// File path not contain excluded directories
				for (int i = 0; i < excludeDirs.length; i++) {
					// Excluded folders count only as whole segments between backslashes, so a path
					// using slashes is never excluded. If every match is excluded, the result is
					// null.
					if (filePath.contains("\\" + excludeDirs[i].toLowerCase()
							+ "\\")) {
						filePath = null;
						break;
					}
				}

				if (filePath != null) {
					break;
				}
			}
		}

		return filePath;
	}
	
	/**
	 * Method to mount the source location to the temp folder.
	 * 
	 * @param mapDriveName
	 *            String
	 * @param mapDrivePath
	 *            String
	 * @return boolean result
	 */
	public static boolean mountDrive(String mapDriveName, String mapDrivePath) {

		boolean result = false;
		// If the drive is already mapped to this path, the method returns true without running net
		// use again.
		if (!checkDriveMounted(mapDriveName, mapDrivePath, true)) {
			String command = "net use " + mapDriveName + " " + mapDrivePath;
			String sucessoutput;
			String erroroutput;
			String output = null;
			BufferedReader stdInput = null;
			BufferedReader stdError = null;
			try {
				Process p = Runtime.getRuntime().exec(command);
				stdInput = new BufferedReader(
						new InputStreamReader(p.getInputStream()));
				stdError = new BufferedReader(
						new InputStreamReader(p.getErrorStream()));
				while ((sucessoutput = stdInput.readLine()) != null) {
					if (output != null) {
						output = output + sucessoutput;
					} else {
						output = sucessoutput;
					}
				}
				// Success means that net use wrote anything to standard output. Standard error is
				// read only when it did not.
				if (output != null) {
					result = true;
				} else {

					while ((erroroutput = stdError.readLine()) != null) {
						if (output != null) {
							output = output + erroroutput;
						} else {
							output = erroroutput;
						}
					}
					result = false;
				}

			} catch (IOException e) {
			} catch (Exception e) {
			} finally {
				closeQuietly(stdInput);
				closeQuietly(stdError);
			}

			return result;

		}
		return true;

	}
	
	/**
	 * Method to check the drive is mounted or not.
	 * 
	 * @param mapDriveName
	 *            String
	 * @param mapDrivePath
	 *            String
	 * @return boolean result
	 */
	private static boolean checkDriveMounted(String mapDriveName,
			String mapDrivePath, boolean forcedelete) {

		boolean result = false;
		mapDrivePath = changePathSeparator(mapDrivePath);
		String command = "net use " + mapDriveName;
		String sucessoutput;
		String output = null;
		Process p = null;
		BufferedReader stdInput = null;

		try {

			p = Runtime.getRuntime().exec(command);

			stdInput = new BufferedReader(new InputStreamReader(
					p.getInputStream()));

			while ((sucessoutput = stdInput.readLine()) != null) {
				if (output != null) {
					output = output + sucessoutput + "\n";
				} else {
					output = sucessoutput + "\n";
				}
			}
			// Output without a "Remote name" line leaves the result true.
			if (output != null) {

				result = true;
				String[] st = output.split("\n");
				for (int i = 0; i < st.length; i++) {
					if (st[i].contains("Remote name")) {
						String[] remoteNameValue = st[i]
								.split("Remote name");
						// mapDrivePath was converted to backslashes above, so a slash-style path
						// can still equal the remote name that net use reports.
						if (remoteNameValue[1].trim().equals(mapDrivePath)) {
							result = true;

						} else {
							if (forcedelete) {
								// A drive mapped elsewhere is unmapped and reported as not
								// mounted, so the caller maps it again.
								unMountDrive(mapDriveName, mapDrivePath);
								result = false;
							}
						}
						break;
					}
				}

			} else {
				result = false;
			}

		} catch (IOException e) {
		} catch (Exception e) {
		} finally {
			closeQuietly(stdInput);
			if (p != null) {
				IOUtils.closeQuietly(p.getErrorStream());
			}
		}

		return result;
	}
	
	/**
	 * Method to unmount drive from the source location on the temp folder.
	 * 
	 * @param mapDriveName
	 *            String
	 * @param mapDrivePath
	 *            String
	 * @return boolean result
	 */
	private static boolean unMountDrive(String mapDriveName, String mapDrivePath) {
		String sucessoutput1;
		String deleteCommand = "net use " + mapDriveName
				+ " /delete /y";
		boolean result = false;
		try {
			// unmount the mapped drive
			Process p1 = Runtime.getRuntime().exec(deleteCommand);

			BufferedReader stdInput1 = new BufferedReader(
					new InputStreamReader(p1.getInputStream()));

			BufferedReader stdError = new BufferedReader(
					new InputStreamReader(p1.getErrorStream()));

			String erroroutput;
			String output = null;

			while ((sucessoutput1 = stdInput1.readLine()) != null) {
				if (output != null) {
					output = output + sucessoutput1;
				} else {
					output = sucessoutput1;
				}
			}

			if (output != null) {
				result = true;
			} else {
				while ((erroroutput = stdError.readLine()) != null) {
					if (output != null) {
						output = output + erroroutput + "\n";
					} else {
						output = erroroutput + "\n";
					}
				}
				result = false;

			}

		} catch (IOException e) {
		}
		return result;
	}

	/**
	 * Method to change the path separator of the given path.
	 * 
	 * @param mapDrivePath
	 *            String
	 * @return String
	 * */
	public static String changePathSeparator(String mapDrivePath) {
		if (!OsUtil.isWindows()) {
			return mapDrivePath;
		}
		try {
			// Splitting drops trailing empty parts but keeps leading ones. So "//server/share/"
			// becomes \\server\share, keeping the two leading backslashes and losing the trailing
			// separator. Null input throws inside the try and comes back as null.
			String[] tmpmapDrivePath = mapDrivePath.split("/");
			mapDrivePath = null;
			for (int i = 0; i < tmpmapDrivePath.length; i++) {
				if (mapDrivePath != null)
					mapDrivePath = mapDrivePath + "\\" + tmpmapDrivePath[i];
				else
					mapDrivePath = tmpmapDrivePath[i];
			}
		} catch (Exception e) {
			// Do nothing
		}
		return mapDrivePath;
	}

	/**
	 * Method to replace character (\) with Forward slash (/).
	 * 
	 * @param value
	 *            String
	 * @return String
	 */
	public static String changePathSeparatorReverse(String value) {
		try {
			// "a\b\" becomes "a/b", because the trailing separator is dropped. Input without a
			// backslash is returned unchanged.
			String[] tmpmapDrivePath = value.split("\\\\");
			value = null;
			for (int i = 0; i < tmpmapDrivePath.length; i++) {
				if (value != null) {
					value = value + "/" + tmpmapDrivePath[i];
				} else {
					value = tmpmapDrivePath[i];
				}
			}
		} catch (Exception e) {
			// Do nothing
		}
		return value;
	}

	/**
	 * Replaces each run of back slashes or forward slashes with a single
	 * forward slash.
	 * 
	 * @param srcStr
	 *            String
	 * @return String
	 */
	public static String replaceSlashes(String srcStr) {
		if (srcStr != null) {
			// Backslashes become slashes first, so mixed runs also collapse. "a\\/b//c" becomes
			// "a/b/c".
			srcStr = srcStr.replaceAll("\\\\+", SLASH);
			srcStr = srcStr.replaceAll("/+", SLASH);
		}
		return srcStr;
	}

	/**
	 * Normalizes the slashes of the given path and removes a trailing slash.
	 *
	 * @param input
	 *            String
	 * @return String
	 */
	public static String removeLastSlashFromFilePath(String input) {

		String output = null;
		if (input != null && input.length() > 0) {
			input = removeDuplicateSlash(input);
			input = replaceSlashes(input);
			input = changePathSeparatorReverse(input);

			// Only one trailing slash is removed. Runs were already collapsed above, and "/" alone
			// becomes "".
			if (input.endsWith(SLASH)) {
				input = input
						.substring(0, input.lastIndexOf(SLASH));
			}
		}

		output = input;

		return output;
	}

	/**
	 * Method to parse the archive and returns last value.
	 * 
	 * @param projectArchiveName
	 *            String
	 * @return String
	 */
	public static String parseArchiveLast(String projectArchiveName) {

		String[] prjArchives = projectArchiveName
				.split(DELIMITER_HYPEN);
		projectArchiveName = null;
		// "a-b-c" gives "c", and a name without a hyphen is returned whole. "a-b-" gives "b",
		// because split drops trailing empty parts.
		projectArchiveName = prjArchives[prjArchives.length - 1];

		return projectArchiveName;

	}

	/**
	 * Method to parse the String and return the first value.
	 * 
	 * @param projectArchiveName
	 *            String
	 * @return String
	 */
	public static String parseArchiveFirst(String projectArchiveName) {

		String[] prjArchives = projectArchiveName
				.split(DELIMITER_HYPEN);
		projectArchiveName = null;
		projectArchiveName = prjArchives[0];

		return projectArchiveName;

	}

	/**
	 * Method to parse the String and return the result.
	 * 
	 * @param projectArchiveName
	 *            String
	 * @return String[]
	 */
	public static String[] parseArchive(String projectArchiveName) {
		String[] prjArchives = projectArchiveName
				.split(DELIMITER_HYPEN);
		return prjArchives;

	}

	/**
	 * Method to eliminate duplicate forward slash(/).
	 * 
	 * @param path
	 *            String
	 * @return String
	 */
	public static String removeDuplicateSlash(String path) {
		path = path.replace("//", SLASH);
		path = path.replace("\\", "\\");

		return path;
	}

	/**
	 * get the last folder name of a file
	 * 
	 * @param filePath
	 *            String
	 * @return String
	 */

	public static String getLastFolderName(String filePath) {
		if (filePath == null) {
			return filePath;
		}

		String filePathStr = Utility.removeDuplicateSlash(filePath);
		filePathStr = Utility.changePathSeparatorReverse(filePathStr);
		int filePathLength = filePathStr.length();
		// An empty path throws StringIndexOutOfBoundsException here. "a/b/c/" gives "c".
		if (filePathStr.substring(filePathLength - 1).equalsIgnoreCase(SLASH)) {
			filePathStr = filePathStr.substring(0, filePathLength - 1);
		}
		filePathStr = filePathStr.substring(filePathStr.lastIndexOf(SLASH) + 1,
				filePathStr.length());

		return filePathStr;
	}
	
	/**
	 * Method to sort the map based on the map values and return in the
	 * arraylist outputList.
	 * 
	 * @param map Map<String,Long>
	 * @return ArrayList<Entry<?,?>>
	 */
	public static ArrayList<Entry<?, ?>> sortMap(Map<String,Long> map){
		ArrayList<Entry<?, ?>> outputList = null;
		int count =0;
		Set set = null;
		Map.Entry[] entries = null;
		
		// Get a set of the entries
		set = map.entrySet();

		// Get an iterator
		Iterator iterator = set.iterator();

		// Collect the entries
		entries = new Map.Entry[set.size()];
		while (iterator.hasNext()) {
			entries[count++] = (Map.Entry) iterator.next();
		}
		
		// Sort entries
        // First create an anonymous Comparator object
        Arrays.sort(entries, new Comparator<Object>() {
            public int compare(Object lhs, Object rhs) {
                Entry le = (Map.Entry) lhs;
                Entry re = (Map.Entry) rhs;
                // Sorts ascending by value. Values must be comparable with each other, and a null
                // value throws. Arrays.sort on objects is stable, so equal values keep the map's
                // order.
                return ((Comparable) le.getValue()).compareTo(re.getValue());
            }
        });
		
        // Copy the sorted entries to the output list
		outputList = new ArrayList<Entry<?,?>>();
        for (int i = 0; i < entries.length; i++) {
        	outputList.add(entries[i]);

        }
		
		return  outputList;
		
	}
	
	/**
	 * Method to print the output information.
	 * 
	 * @param line
	 *            String
	 */
	public static void consoleOutputPrinter(String line) {
		System.out.println(line);
	}
	
	
	/**
	 * Method to validate whether the netTool command exists on the provided
	 * location or not.
	 * 
	 * @param netToolPath
	 *            String
	 * @return boolean
	 */
	public static boolean validateNetToolPath(String netToolPath) {
		File file = new File(netToolPath);
		return file.exists();
	}
	
	/**
	 * Method to parse the properties file and return the custom path.
	 * 
	 * @param envMap
	 *            Map<String, String>
	 * @return Map<String, String>
	 */
	public static Map<String, String> getCustomEnvironmentPath(
			Map<String, String> envMap) {
		Map<String, String> customEnvironmentMap = new HashMap<String, String>();
		if (envMap != null) {
			String key = null;
			String value = null;
			Iterator<Entry<String, String>> iter = envMap.entrySet().iterator();
			while (iter.hasNext()) {
				Entry<String, String> entry = iter.next();
				key = entry.getKey();
				value = entry.getValue();
				if (key != null) {
					key = key.toUpperCase();
					// Keys are upper-cased first, so matching ignores case.
					// "Perl_Custom_Install_Path" gives the tool "perl".
					if (key.endsWith("_CUSTOM_INSTALL_PATH")) {
						String toolName = key.substring(0,
								key.indexOf("_CUSTOM_INSTALL_PATH"));
						if (toolName != null && toolName.length() > 0) {
							// If two keys give the same tool name, the one iterated last wins. A
							// key that is only the suffix gives an empty name and is skipped.
							customEnvironmentMap.put(toolName.toLowerCase()
									.trim(), value);
						}
					}
				}
			}
		}
		return customEnvironmentMap;
	}
	
	/**
	 * Convert the map to the array of string with EQUALTO separation.
	 * 
	 * @param environmentVariables
	 *            Map<String, String>
	 * @return String[]
	 */
	public static String[] convertMapToArray(Map<String, String> environmentVariables){
		 String[] envVariables = new String[environmentVariables.size()];
		if (environmentVariables != null) {
			int i = 0;
			
			String key = null;
			String value = null;
			Iterator iter = environmentVariables.entrySet().iterator();
			while (iter.hasNext()) {
				Entry entry = (Entry) iter.next();
				key = (String) entry.getKey();
				value = (String) entry.getValue();
				envVariables[i] = key + EQUALTO + value;
				i++;
			}
		}
		return envVariables;
	}
	
	/**
	 * Method to return the value after removing the back slash from filepath if
	 * the value is not null.
	 * 
	 * @param value
	 *            String
	 * @return String
	 */
	public static String removeBackSlashCharcter(String value) {
		if (value != null) {
			value = value.replace("\\", "");
			value = value.trim();
		}
		return value;
	}
	
	/**
	 * Method to check whether the release name is of PVCS project or not.
	 * 
	 * @param releaseName
	 *            String
	 * @return boolean
	 */
	public static boolean isPVCSProjectName(String releaseName) {
		boolean result = false;
		String ninethCharacter = null;
		if (releaseName != null) {
			releaseName = releaseName.trim();
			int releaseNameLength = releaseName.length();
			// Eight characters with no underscore, optionally followed by "_". "ABCDEFGH" and
			// "ABCDEFGH_x" pass, while "ABCDEFGHx" and "AB_DEFGH" fail.
			if (releaseNameLength >= 8) {
				String mandatoryPartOfPVCSVersionLabel = releaseName.substring(
						0, 8);
				if (!mandatoryPartOfPVCSVersionLabel.contains("_")) {

					if (releaseNameLength > 8) {
						ninethCharacter = releaseName.substring(8, 9);
						if (ninethCharacter != null
								&& ninethCharacter.equalsIgnoreCase("_")) {
							result = true;
						}
					} else {
						result = true;
					}
				}

			}

		}
		return result;
	}
	
	public static String getReleaseNameWithDecipline(String releaseName) {
		
		
		
			int releaseNameLength = releaseName.length();
	
			if (releaseNameLength >= 3) {
				String underscore = releaseName.substring(2, 3);
	
				// A name whose third character is "_" already has a discipline. "ABCD" becomes
				// "FS_ABCD", and names shorter than 3 characters are returned unchanged.
				if (underscore.equalsIgnoreCase("_")) {
					return releaseName;
				}
	
				String releaseNameWithDiscipline = "FS_" + releaseName;
				return releaseNameWithDiscipline;
			}
			return releaseName;
		}
	
	/**
	 * Method to compare the content of the two files after ignoring comments.
	 * 
	 * @param file1
	 *            File
	 * @param file2
	 *            File
	 * @return boolean
	 * @throws IOException
	 */
	public static boolean contentEqualsIgnoreComments(File file1, File file2)
			throws IOException {
		boolean file1Exists = file1.exists();
		if (file1Exists != file2.exists()) {
			return false;
		}

		if (!file1Exists) {
			// two not existing files are equal
			return true;
		}

		if (file1.isDirectory() || file2.isDirectory()) {
			// don't want to compare directory contents
			throw new IOException("Can't compare directories, only files");
		}

		// Raw lengths are compared before any line is read, so comment text of different length
		// makes the files unequal.
		if (file1.length() != file2.length()) {
			// lengths differ, cannot be equal
			return false;
		}

		if (file1.getCanonicalFile().equals(file2.getCanonicalFile())) {
			// files refer to the same file
			return true;
		}

		BufferedReader reader1 = null;
		BufferedReader reader2 = null;
		try {
			reader1 = new BufferedReader(new FileReader(file1));
			reader2 = new BufferedReader(new FileReader(file2));
			return contentEqualsIgnoreComments(reader1, reader2);
		} finally {
			IOUtils.closeQuietly(reader1);
			IOUtils.closeQuietly(reader2);
		}
	}

	/**
	 * Compare the contents of two readers to each other .
	 * 
	 * @param input1
	 *            the BufferedReader containing the content of the first stream
	 *            to compare.
	 * @param input2
	 *            the BufferedReader containing the content of the second stream
	 *            to compare.
	 * @return true if the content of the readers is equal; false otherwise
	 * @throws IOException
	 *             in case of an I/O error.
	 */
	public static boolean contentEqualsIgnoreComments(BufferedReader input1,
			BufferedReader input2) throws IOException {

		String line1;
		String line2;
		boolean result = true;

		if (!(input1 instanceof BufferedReader)) {
			input1 = new BufferedReader(input1);
		}
		if (!(input2 instanceof BufferedReader)) {
			input2 = new BufferedReader(input2);
		}

		line1 = input1.readLine();
		while (line1 != null) {
			line2 = input2.readLine();
			// Every line read from input1 consumes one line of input2, even when it is skipped as
			// a comment. The inputs are therefore compared position by position, and comment lines
			// must sit at the same positions in both.
			if (!line1.startsWith("//")) {
				if (!line1.equalsIgnoreCase(line2)) {
					result = false;
					break;
				}
			}
			line1 = input1.readLine();
		}
		return result;
	}
	
	/**
	 * Unconditionally close a BufferedReader.
	 * 
	 * @param input
	 *            the Reader to close, may be null or already closed.
	 */
	public static void closeQuietly(BufferedReader input) {
		try {
			if (input != null) {
				input.close();
			}
		} catch (IOException ioe) {
			// ignore
		}
	}
	
	/**
	 * Method to compare two strings by Tokens.
	 * 
	 * @param str1
	 *            String
	 * @param str2
	 *            String
	 * @return boolean
	 */
	public static boolean compareByToken(String str1, String str2) {
		// Compares str1 against str2 in consecutive, non-overlapping groups, each as many
		// backslash-separated segments long as str2. Case is ignored. For str1 a\b\c\d and str2
		// c\d the groups are a\b and c\d, so the result is true. For str2 b\c it is false, because
		// a group never starts in the middle of another group.
		boolean result = false;
		// The appended backslash makes the last group end on a match, just like the groups before
		// it.
		str1 = str1.concat("\\");
		StringTokenizer st = new StringTokenizer(str2, "\\\\");
		int noofTokens = st.countTokens();
		Pattern p = Pattern.compile("\\\\");
		Matcher m = p.matcher(str1);
		int count = 1;
		int start = 0;
		int end = 0;
		String strValue;
		while (m.find()) {
			if (count == noofTokens) {
				end = m.end() - 1;
				strValue = str1.substring(start, end);
				if (strValue.equalsIgnoreCase(str2)) {
					result = true;
					break;
				} else {
					start = end + 1;
					count = 0;
				}
			}
			count++;

		}

		return result;
	}
	
	/**
	 * parse the string, and return the string value upto the nth position
	 * specified
	 * 
	 * @param value
	 * @param seperator
	 * @param noOfSeparator
	 * @return
	 */
	public static String parseString(String value, String seperator,
			int noOfSeperator) {

		// The separator is a regex when splitting but literal when appended. "a/b/c/d" with "/"
		// and 1 gives "a/b", and a count of at least the number of parts returns the input.
		String[] valueArray = value.split(seperator);

		// nothin to do return
		if (valueArray.length <= noOfSeperator) {
			return value;
		}

		StringBuffer buffer = new StringBuffer();

		for (int i = 0; i <= noOfSeperator; i++) {
			buffer.append(valueArray[i]);

			if (i < noOfSeperator) {
				buffer.append(seperator);
			}
		}
		return buffer.toString();

	}
	
	/**
	 * parse the string, and return the string value from the nth position
	 * specified, prefixed with the separator
	 * 
	 * @param value
	 * @param seperator
	 * @param noOfSeperator
	 * @return
	 */
	public static String parseStringReverse(String value, String seperator,
			int noOfSeperator) {

		// "a/b/c/d" with "/" and 1 gives "/b/c/d".
		String[] valueArray = value.split(seperator);

		int valueArrayLength = valueArray.length;
		// nothin to do return
		if (valueArrayLength <= noOfSeperator) {
			return value;
		}

		StringBuffer buffer = new StringBuffer();
		buffer.append(seperator);
		for (int i = noOfSeperator; i < valueArrayLength; i++) {
			buffer.append(valueArray[i]);

			if (i < valueArrayLength - 1) {
				buffer.append(seperator);
			}
		}
		return buffer.toString();

	}
	
	public static String parseStringFromRight(String value, String seperator,
			int noOfSeperator) {

		// "a/b/c/d" with "/" and 1 gives "a/b/c". A count of at least the number of parts gives
		// "".
		String[] valueArray = value.split(seperator);

		int valueArrayLength = valueArray.length;
		// nothin to do return
		if (valueArrayLength <= noOfSeperator) {
			return "";
		}

		// this is to ensure only the substring to be processed. This will be
		// the actual length to be processed minus the number of separators
		int length = valueArrayLength - noOfSeperator;

		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < length; i++) {
			buffer.append(valueArray[i]);

			if (i < length - 1) {
				buffer.append(seperator);
			}
		}
		return buffer.toString();

	}
	
	/**
	 * Method to clean the given directory.
	 * 
	 * @param dir
	 *            File the directory to clean
	 * 
	 * @return true, if successful
	 */
	public static boolean cleanDirectory(File dir) {

		boolean result = true;

		try {

			FileUtils.cleanDirectory(dir);

			result = true;

		} catch (IOException ee) {
			// Error in deleting dir
			result = false;

		}

		return result;
	}
	
	/**
	 * get the destination component path
	 * 
	 * @param filePath
	 * @param folderName
	 * @return
	 */
	public static String getActulDestinationPath(String filePath,
			String folderName) {

		String actualDestinationPath = null;
		// Replace the windows path to java path
		String replaceSlashFilePath = Utility.changePathSeparatorReverse(Utility
				.removeDuplicateSlash(filePath));

		// No separator is removed, so "root/a/b" with "root" gives "/a/b". A path outside
		// folderName is returned converted.
		if (replaceSlashFilePath.startsWith(folderName)) {
			actualDestinationPath = replaceSlashFilePath.substring(
					folderName.length(), replaceSlashFilePath.length());
		} else {
			return replaceSlashFilePath;
		}

		return actualDestinationPath;
	}
	
	/**
	 * Delete the files matching the given extension from the folder.
	 * 
	 * @param folderName
	 *            String
	 * @param extension
	 *            String
	 * @return boolean
	 */
	public static boolean deleteFilesByExtension(String folderName,
			String extension) {
		boolean result = true;
		try {

			File file = new File(folderName);
			if (file.exists()) {
				FileFilter filter = new PatternFileFilter(extension);
				File[] deleteFiles = file.listFiles(filter);
				// Non-files are skipped. The first failed delete stops the loop, and a missing
				// folder counts as success.
				for (int i = 0; i < deleteFiles.length; i++) {
					if (deleteFiles[i].isFile()) {
						result = deleteFiles[i].delete();
					}
					if (!result) {
						break;
					}
				}
			}

		} catch (Exception e) {
			System.out.println(e.getMessage());
			result = false;
		}

		return result;

	}
	
	/**
	 * Method to return the Subsystem ID.
	 * 
	 * @param microController
	 *            String
	 * @param subSystem
	 *            String
	 * @return String
	 */
	public static String getSubSystemID(String microController, String subSystem) {
		String subSysID = null;
		try {
			// Micro controller "i" with subsystem "lamp" gives "IL", while "X" with "lamp" gives
			// "L". A null subsystem gives null.
			subSysID = subSystem.trim().substring(0, 1).toUpperCase();

			String microSubsystemChar = (microController + subSysID)
					.toUpperCase();
			if (microSubsystemChar.equals("IL") || microSubsystemChar.equals("TT")) {
				subSysID = microSubsystemChar;
			}

		} catch (NullPointerException e) {
			// Do nothing
		}
		return subSysID;
	}
	
	/**
	 * Method to check whether the flag is enabled or not.
	 * 
	 * @param flag
	 *            Boolean
	 * @return boolean
	 */
	public static boolean isEnabled(Boolean flag) {
		return flag;
	}
	
	/**
	 * Method to return the boolean status after checking the input with the
	 * file pattern.
	 * 
	 * @param input
	 *            String
	 * @param filePattern
	 *            String
	 * @return boolean
	 */
	public static boolean isFilePatternMatch(String input, String filePattern) {

		boolean result = false;

		if (filePattern != null && filePattern.length() > 0) {

			String[] patternList = filePattern.split(COMMA);
			for (int i = 0; i < patternList.length; i++) {

				String pattern = patternList[i].trim().toLowerCase();
				String modPattern;

				// "*.c" becomes ".+\.c$", which needs at least one character before ".c".
				if (isStarDotExtension(pattern)) {
					pattern = pattern.substring(1, pattern.length());

					modPattern = ".+" + "\\" + pattern + "$";

					result = isPatternMatched(input, modPattern);

					if (result) {
						break;
					}

				} else {
					// Other patterns must match the whole name. "project.pj" matches only that
					// name, in any case.
					modPattern = replaceStarWithDotStar(pattern);
					result = isPatternMatched(input, modPattern);
					if (result) {
						break;
					}
				}

			}

		}

		return result;
	}
	
	/**
	 * Method to escape the dots and replace a star with a dot followed by a
	 * star for the given input.
	 * 
	 * @param pattern
	 *            String
	 * @return String
	 */
	private static String replaceStarWithDotStar(String pattern) {
		String modPattern = null;
		if (pattern != null && pattern.length() > 0) {
			// Only "." and "*" are translated. Other regex characters in the pattern keep their
			// regex meaning.
			modPattern = pattern.replace(".", "\\.").replace(STAR, ".*");
		}

		return modPattern;
	}
	
	public static boolean isPatternMatched(String input, String regex) {
		// The whole input must match, and it is lower-cased while the pattern is not. A pattern
		// with upper-case letters therefore never matches.
		boolean isMatch = Pattern.matches(regex, input.toLowerCase());
		return isMatch;
	}
	
	/**
	 * Method to verify whether the pattern belongs to star.extension or not.
	 * 
	 * @param pattern
	 * @return
	 */
	private static boolean isStarDotExtension(String pattern) {

		boolean result = false;
		if (pattern != null && pattern.length() > 0) {
			// "*.tar.gz" gives "*.tar" here, so it is handled as a general pattern.
			if (pattern.contains(".")) {
				String subPattern = pattern.substring(0,
						pattern.lastIndexOf("."));
				if (subPattern.equals(STAR)) {
					return true;
				}

			}

		}

		return result;
	}
	
	/**
	 * Method to return the component path from the project and actual component
	 * path.
	 * 
	 * @param projectPath
	 *            String
	 * @param actualComponentPath
	 *            String
	 * @return String
	 */
	public static String getComponentPath(String projectPath,
			String actualComponentPath) {
		String projPath = changePathSeparatorReverse(projectPath);
		String comPath = changePathSeparatorReverse(actualComponentPath);
		// The cut uses the converted project path's length on the unconverted component path. Both
		// must share the same prefix followed by one separator. "C:/p" and "C:/p/x/y" give "x/y".
		String componentPath = actualComponentPath.substring(
				projPath.length() + 1, comPath.length());
		return componentPath;
	}
	
	/**
	 * Method to split based on the comma.
	 * 
	 * @param value
	 *            String
	 * @return List<String>
	 */
	public static List<String> splitBasedOnComma(String value) {
		List<String> splitedList = new LinkedList<String>();
		if (value != null) {

			String[] splitedArray = value.split(COMMA);
			for (int i = 0; i < splitedArray.length; i++) {
				String splitedStr = splitedArray[i].trim();
				splitedList.add(splitedStr);
			}
		}

		return splitedList;
	}
	
	/**
	 * Method to remove the first slash from the file path.
	 * 
	 * @param input
	 *            String
	 * @return String
	 */
	public static String removeFirstSlash(String input) {

		String output = null;

		String reversedInput = null;
		if (input != null) {

			reversedInput = changePathSeparatorReverse(input);
			if (reversedInput.startsWith(SLASH)) {
				// Only a path starting with a separator comes back in slash form. "\src\a" gives
				// "src/a", while "src\a" is returned unchanged.
				output = reversedInput.substring(1);
			}

			else {
				output = input;
			}
		}

		return output;
	}
	
	/**
	 * getting the key for the given file's full path.
	 * 
	 * @param fileName
	 *            String
	 * @param filePath
	 *            String
	 * @return String
	 */

	public static String getKeyWithFileNameAndPath(String fileName,
			String filePath) {

		String key = null;
		String modifiedFilePath = "";
		if (filePath != null && filePath.length() > 0) {
			modifiedFilePath = changePathSeparatorReverse(removeDuplicateSlash(filePath));
		}
		// A null or empty filePath still gives a key, such as "a.c=".
		key = fileName + EQUALTO + modifiedFilePath;
		return key;
	}
	
	/**
	 * Method to retrieve the substring from input value.
	 * 
	 * @param value
	 *            String
	 * @param subStringValue
	 *            String
	 * @return String
	 */
	public static String subString(String value, String subStringValue) {
		String newValue = null;
		if (value != null && value.contains(subStringValue)) {
			// subStringValue is a regex. Only the text between its first and second occurrence is
			// returned, so "a=b=c" with "=" gives "b".
			newValue = value.split(subStringValue)[1];

		}
		return newValue;
	}
	
	/**
	 * Method to check whether the given input contains forward slash or not
	 * after tokenizing.
	 * 
	 * @param input
	 *            String
	 * @return boolean;
	 */
	public static boolean isContainSlash(String input) {

		boolean result = false;
		if (input != null) {

			String[] array = input.split(SLASH);
			// Trailing empty parts are dropped, so "abc/" gives false and "/abc" gives true.
			if (array.length > 1) {
				result = true;

			}
		}

		return result;
	}
	
	/**
	 * Method to load the list of Utest Not supported versions.
	 * 
	 * @return List<String>
	 */
	public static List<String> getUTestNotSupportedVersion() {
		List<String> utestNotSupportedList = new ArrayList<String>();
		String version;
		String utestVersion[] = { "200", "201", "300", "301" };
		if (utestVersion != null) {
			for (int i = 0; i < utestVersion.length; i++) {
				version = utestVersion[i];
					utestNotSupportedList.add(version.trim().toLowerCase());
			}
		}
		return utestNotSupportedList;
	}
	
	/**
	 * Method to load the list of phy2dec Not supported versions.
	 * 
	 * @return List<String>
	 */
	public static List<String> getPhy2DecNotSupportedVersion() {
		List<String> phy2DecNotSupportedList = new ArrayList<String>();
		String version;
		String phy2decVersion[] = { "v341", "v350" };
		if (phy2decVersion != null) {
			for (int i = 0; i < phy2decVersion.length; i++) {
				version = phy2decVersion[i];
					phy2DecNotSupportedList.add(version.trim().toLowerCase());
			}
		}
		return phy2DecNotSupportedList;
	}
	
	/**
	 * Method to get the time consumed in milliseconds.
	 * 
	 * @param start
	 *            Date
	 * @param end
	 *            Date
	 * @return long
	 */
	public static long getTimeConsumedInMilliSeconds(Date start, Date end) {
		return end.getTime() - start.getTime();
	}	
	
	/**
	 * Helper method to wait until the process with the given process id exits.
	 * If you pass 60000l (milli seconds) as the value for <b>waitTime</b>
	 * argument, it will wait till the process with the given process id exits.
	 * If the process does not exit after 60 seconds, it will kill the process
	 * with the given process id.
	 * 
	 * @param processId
	 *            the id of the process on which the termination should wait.
	 * @param waitTime
	 *            the max time (in milliseconds) to wait for a process to finish
	 */
	public static void waitTillProcessExits(String processId, long waitTime,
			boolean verbose) {
		Runtime runtime = Runtime.getRuntime();
		String cmds[] = { "cmd", "/c", "tasklist" };
		InputStream inputstream = null;
		InputStreamReader inputstreamreader = null;
		BufferedReader bufferedreader = null;
		Date start = new Date();
		Date end = null;
		// The whitespace on both sides keeps process id 12 from matching 123 in the tasklist
		// output.
		Pattern pattern = Pattern.compile("\\s" + processId + "\\s");
		Matcher matcher = null;
		boolean processRunning = false;

		try {
			if (verbose) {
				System.out.println("Waiting for the process with process id "
						+ processId + " to exit. Maximum wait time: " + waitTime
						+ " milliseconds");
			}
			Process proc = runtime.exec(cmds);
			inputstream = proc.getInputStream();
			inputstreamreader = new InputStreamReader(inputstream);
			bufferedreader = new BufferedReader(inputstreamreader);

			String line = null;

			while ((line = bufferedreader.readLine()) != null) {
				matcher = pattern.matcher(line);
				if (matcher.find()) {
					processRunning = true;
					System.out.println(line);
				}
			}

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (inputstream != null) {
				try {
					inputstream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if (inputstreamreader != null) {
				try {
					inputstreamreader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if (bufferedreader != null) {
				try {
					bufferedreader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			end = new Date();
			long timeConsumed = getTimeConsumedInMilliSeconds(start, end);
			// This runs in finally, so it also runs after a tasklist failure. If the failure
			// happened before any match, processRunning is still false and nothing is killed.
			if (processRunning) {
				if (waitTime > timeConsumed) {
					// There is no pause between polls. Each recursive call runs tasklist again
					// with the remaining time, and verbose is off so the banner prints only once.
					waitTillProcessExits(processId, waitTime - timeConsumed,
							false);
				} else {
					System.out
							.println("Maximum wait time reached! Killing the process with process id: "
									+ processId);
					// processId must parse as an int, or NumberFormatException is thrown here.
					ProcessKillerUtility.killProcess(Integer.parseInt(processId));
				}
			}

		}
	}
	
	public static String replaceWithValuesFromMap(String value,
			LinkedHashMap<String, String> keyValueContentMap) {
		try {

			StringBuffer buffer = new StringBuffer();
			Iterator<Entry<String, String>> iter = keyValueContentMap
					.entrySet().iterator();
			while (iter.hasNext()) {
				Entry<String, String> entry = iter.next();
				buffer.delete(0, buffer.length());
				// Replaces %key% placeholders without regard to case. \Q and \E make the key
				// literal, so regex characters in it have no special meaning.
				String variable = "\\Q%"
						+ entry
								.getKey().toString().toLowerCase()
								.trim() + "%\\E";
				Pattern pattern = Pattern.compile(variable,
						Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
				Matcher patternForKey = pattern.matcher(value);
				while (patternForKey.find()) {
					// quoteReplacement makes $ and \ in the value literal, not group references.
					patternForKey.appendReplacement(buffer,
							Matcher.quoteReplacement(entry.getValue()
									.toString()));
				}
				patternForKey.appendTail(buffer);
				// Entries are applied in map order, so a later key also replaces placeholders
				// brought in by an earlier value.
				value = buffer.toString();
			}
			return value;
		} catch (Exception e) {
			// Any failure, such as a null value, returns null and not the partly replaced text.
			return null;
		}

	}
	
	/**
	 * Retrieves the system-defined user id.
	 *
	 * @return the system user id
	 */
	public static String getSystemUserID(){
		String userId = "";
		userId = System.getProperty("user.name");
		return userId;
		
	}
	
	public static String getWorkspaceRoot() {
		return "C:\\LegacyApp";
	}

	/**
	 * Adds the "FS_" discipline prefix to the release name of ES projects if
	 * it has none.
	 * 
	 * <p>
	 * This is not applicable to ADAS projects.
	 * </p>
	 * 
	 * @param releaseName
	 *            the releaseName
	 * @return the release name with discipline
	 */
	public static String getReleaseNameWithDisciplineForESProjects(String releaseName) {
		int releaseNameLength = releaseName.length();


		if (releaseNameLength >= 3) {
			String underscore = releaseName.substring(2, 3);

			// A name whose third character is "_" already has a discipline and is kept as it is.
			if (underscore.equalsIgnoreCase("_")) {
				return releaseName;
			}

			String releaseNameWithDiscipline = "FS_" + releaseName;
			return releaseNameWithDiscipline;
		}
		return releaseName;

	}

	/**
	 * Check for valid release name for ES projects.
	 * 
	 * <p>
	 * This is not applicable to ADAS projects.
	 * </p>
	 * 
	 * @param releaseName
	 *            the releaseName
	 * @return the release name tokens, or null if the release name is invalid
	 */
	public static ReleaseNameTokens isValidReleaseNameForESProjects(String releaseName) {

		try {
			final int LOWEST_RELEASE_NAME_LENGTH = 14;

			/* add disciple, if not exists */
			String fullReleaseName = getReleaseNameWithDisciplineForESProjects(releaseName);

			// The length check counts the added "FS_" prefix. "AB12C_M01_001" has 13 characters,
			// becomes 16 with the prefix, and passes.
			if (fullReleaseName.length() < LOWEST_RELEASE_NAME_LENGTH) {
				return null;
			}
			// For "FS_AB12C_M01_001" the groups are FS, AB, 12C, M01, 001 and an empty optional
			// field.
			Pattern pattern = Pattern
					.compile(
							"([a-zA-Z0-9]{2})_([a-zA-Z0-9]{2})([a-zA-Z0-9]{2,3})_([a-zA-Z0-9]{2,5})_([a-zA-Z0-9]{3})(.*)",
							Pattern.DOTALL);
			Matcher matcher = pattern.matcher(fullReleaseName);

			// find() is not anchored, so a match may begin after the start of the name.
			if (!matcher.find()) {
				return null;
			}

			ReleaseNameTokens releaseNameTokens = new ReleaseNameTokens();
			releaseNameTokens.setReleaseName(releaseName);
			releaseNameTokens.setFullReleaseName(fullReleaseName);
			releaseNameTokens.setDiscipline(matcher.group(1));
			releaseNameTokens.setGeneralCustomerID(matcher.group(2));
			releaseNameTokens.setIntegrityProjectCode(matcher.group(3));
			String fswBuildUnit = matcher.group(4);
			releaseNameTokens.setFswBuildUnit(fswBuildUnit);
			releaseNameTokens.setReleaseNumber(matcher.group(5));
			releaseNameTokens.setOptionalField(matcher.group(6));

			// If splitting the build unit fails, the variant, micro controller and build unit stay
			// unset, but the tokens are still returned.
			try {
				// check release name contains subsystem
				if (fswBuildUnit.contains(DELIMITER_HYPEN)
						&& fswBuildUnit.length() >= 3) {
					releaseNameTokens.setVariantIdentifier(fswBuildUnit
							.substring(0, 1));

					releaseNameTokens.setMicroController(fswBuildUnit
							.substring(2, 3));

					releaseNameTokens.setBuildUnit(fswBuildUnit.substring(3,
							fswBuildUnit.length()));

				} else if (fswBuildUnit.length() >= 2) {
					// 'MxxNN
					releaseNameTokens.setMicroController(fswBuildUnit
							.substring(0, 1));
					// Everything after the first character of the build unit becomes the build
					// unit.
					releaseNameTokens.setBuildUnit(fswBuildUnit.substring(1,
							fswBuildUnit.length()));

				}

			} catch (Exception e) {

			}

			return releaseNameTokens;

		} catch (NullPointerException e) {

		}

		return null;

	}
	
	public static String getDefaultProjectPath(
			ReleaseNameTokens releaseNameTokens, String projectName) {
		// Builds customer, project code, release number and project name with the platform
		// separator, such as AB\12C\001\proj on Windows.
		StringBuilder sb = new StringBuilder();
		sb.append(releaseNameTokens.getGeneralCustomerID());
		sb.append(Utility.getPathSeparator());
		sb.append(releaseNameTokens.getIntegrityProjectCode());
		sb.append(Utility.getPathSeparator());
		sb.append(releaseNameTokens.getReleaseNumber());
		sb.append(Utility.getPathSeparator());
		sb.append(projectName);
		return sb.toString();
	}
	
	/**
	 * Gets the build exclude foldersList.
	 *
	 * @return the build exclude foldersList
	 */
	public static List<String> getBuildExcludeFoldersList(){
		List<String> temporaryBuildFolderList = new ArrayList<String>();
		temporaryBuildFolderList.add("log");
		temporaryBuildFolderList.add("out");
		temporaryBuildFolderList.add("preprocess_gen");
		temporaryBuildFolderList.add("tmp");
		temporaryBuildFolderList.add("_tmp");
		return temporaryBuildFolderList;
	}
	
	/**
	 * Gets the exclude file pattern for project file search.
	 *
	 * @return the exclude file pattern for project file search
	 */
	public static String getExcludeFilePatternForProjectFileSearch(){
		String excludeFilePattern = "project.pj" + COMMA
				+ ".cproject" + COMMA + ".mksignore" + COMMA
				+ ".project";
		return excludeFilePattern;
		
	}
	
	/**
	 * Gets the optimum num of threads.
	 *
	 * @return the optimum num of threads
	 */
	public static int getOptimumNumOfThreads(){
		int numberOfThreads = 1;// Used serial processing as default.
		String numOfProcessors = System.getenv("NUMBER_OF_PROCESSORS");

		if (numOfProcessors != null) {
			try {
				int tmp = Integer.parseInt(numOfProcessors);
				// Use half of the processors when there are more than two
				if (tmp > 2) {
					// With 8 processors this gives 4 threads and with 3 it gives 1. Values of 2 or
					// less, or a missing or non-numeric variable, keep 1 thread.
					numberOfThreads = (tmp / 2);
				}
			} catch (NumberFormatException e) {
				numberOfThreads = 1;
			}
		}
		
		return numberOfThreads;
	}
	
	/**
	 * Gets the local tools drive folder name.
	 * 
	 * @return
	 */
	public static String getLocalToolsDriveFolder() {
		return System.getenv("TD5_LOCAL_TOOLS_DRIVE");
	}
	
	public static String getCurrentTD5ToolVersion() {
		return System.getenv("TD5_VERSION");
	}
	
	public static String getBusinessUnitIdentifierKey() {
		return System.getenv("TD5_BUSINESS_UNIT");
	}
	
	public static String getBusinessUnitSpecificPlatformFolder() {
		// The HashMap lookup is case-sensitive, so only exactly "ES" or "ADAS" finds a folder. Any
		// other value, or an unset variable, gives null.
		return (businessUnitPlatformFolderNameMap.get(Utility.getBusinessUnitIdentifierKey()));
	}

	public static boolean executorShutdownService(ExecutorService executorService) throws InterruptedException {
		executorService.shutdown();
		// Long.MAX_VALUE seconds makes the wait effectively unbounded. An interrupt is passed on
		// to the caller.
		return executorService.awaitTermination(Long.MAX_VALUE, TimeUnit.SECONDS);
	}
	
	public static String getOptFilePath(String projectPath, String fileName) {
		String fileFullPath = null;
		if (fileName != null && fileName.length() > 0) {
			String filePath = changePathSeparatorReverse(removeDuplicateSlash(fileName));
			// "/Src/A.opt" becomes the lower-cased "src/a.opt" joined to projectPath. A bare
			// "a.opt" has no slash and gives null.
			if (filePath.startsWith("/")) {
				filePath = filePath.substring(1, filePath.length());
			}
			if (Utility.isContainSlash(filePath)) {
				filePath = filePath.toLowerCase();
				fileFullPath = projectPath + Utility.getPathSeparator()
						+ filePath;
				fileFullPath = changePathSeparatorReverse(fileFullPath);
			}

		}
		return fileFullPath;
		}
	
	public static String getParentSourceFolderName(){
		return (parentSourceFolderNameMap.get(Utility.getBusinessUnitIdentifierKey()));
	}
	
	public static String getProjectSourcePath(String projectPath){
		// For ADAS, "." normalizes away and the project path itself comes back. For ES, "work" is
		// appended.
		return Paths.get(projectPath,getParentSourceFolderName()).normalize().toString();
	}
	

	/**
	 * Gets the exclude file pattern for target file search.
	 *
	 * @return the exclude file pattern for target file search
	 */
	public static String getExcludeFilePatternForTargetFileSearch() {
		String excludeFilePattern = "project.pj" + COMMA
				+ ".cproject" + COMMA + ".mksignore" + COMMA
				+ ".project" + COMMA + ".c" + COMMA
				+ ".h" + COMMA + ".arxml" + COMMA
				+ ".opt" + COMMA + ".cbd" + COMMA
				+ ".tdcl" + COMMA + ".xml" + COMMA + STAR
				+ ".txt" + COMMA + STAR + ".td" + COMMA
				+ STAR + ".cs" + COMMA + STAR + ".cx"
				+ COMMA + STAR + ".cfg" + COMMA + STAR
				+ ".jar" + COMMA + STAR + ".ant" + COMMA
				+ STAR + ".pl" + COMMA + STAR + ".bat";
		return excludeFilePattern;
	}
	

	
	public static String replaceWithGenericEnvironment(String value,
			Map<String, String> envp) {
		if (value == null) {
			return value;
		}
		
		// Strings without "$(" cannot hold a variable, so they are returned without compiling a
		// pattern per entry.
		if(!value.contains("$(")){
			return value;
		}
		

		StringBuffer buffer = new StringBuffer();
	
		Iterator<Entry<String, String>> iter = envp
				.entrySet().iterator();
		
		while (iter.hasNext()) {
			Entry<String, String> entry = iter.next();
			buffer.delete(0, buffer.length());
			// Matches $(name) without regard to case. For example, $(Tool_Home) is matched by the
			// key TOOL_HOME.
			String variable = "\\Q$("
					+ entry.getKey().toString().toLowerCase()
							.trim() + ")\\E";
			Pattern envPattern = Pattern.compile(
					variable,
					Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
			Matcher envForPrecalOrder = envPattern
					.matcher(value);
			while (envForPrecalOrder.find()) {
				envForPrecalOrder.appendReplacement(buffer,
						Matcher.quoteReplacement(entry.getValue()
								.toString()));
			}
			envForPrecalOrder.appendTail(buffer);
			value = buffer.toString();
		}
		return value;
	}
	
	/**
	 * Getting the BIN path from business unit
	 * 
	 * @return
	 */
	public static String getBinPathForBusinessUnit() {
		String businessUnit = System.getenv("TD5_BUSINESS_UNIT");
		// An unset, empty or ES unit maps to "pes" and ADAS maps to "adas". Any other value is
		// returned unchanged.
		if (null == businessUnit || businessUnit.length() == 0
				|| businessUnit.equalsIgnoreCase("ES")) {

			businessUnit = "pes";

		} else if (businessUnit.equalsIgnoreCase("ADAS")) {
			businessUnit = "ADAS".toLowerCase();
		}
		return businessUnit;

	}
	
	public static List<String> isUnResolvedVariablePresent(String command) {
		List<String> unresolved = new ArrayList<String>();
		String patternString = "\\$\\((\\w+)\\)";
		Pattern pattern = Pattern.compile(patternString, Pattern.CASE_INSENSITIVE);
		Matcher mather = pattern.matcher(command);
		while (mather.find()) {
			// group(0) keeps the delimiters, so "$(foo)" is reported as "$(FOO)". Names with
			// characters other than letters, digits or underscore, such as $(a-b), are not
			// reported.
			unresolved.add(mather.group(0).toUpperCase());
		}
		return unresolved;
	}

	public static Map<String, List<String>> parseToolsFile(String filePathForTools) throws IOException,
			FileNotFoundException {
		Map<String, List<String>> toolsList = null;
		String toolName;
		String toolVarsion;
		String versionValue;
		String[] toolVersions;
		List<String> toolVersionList = null;
		// A null or empty path returns null, not an empty map.
		if (null != filePathForTools && filePathForTools.length() > 0) {
			FileInputStream fis = new FileInputStream(filePathForTools);
			PropertyResourceBundle resourceBundle;
			try {
				// PropertyResourceBundle reads the whole stream in its constructor, so the stream
				// can be closed straight after.
				resourceBundle = new PropertyResourceBundle(
						fis);
			} finally {
				fis.close();
			}
			toolsList = new HashMap<String, List<String>>();
			Set<String> keySet = resourceBundle.keySet();
			if (null != keySet && keySet.size() > 0) {
				Iterator<String> it = keySet.iterator();

				while (it.hasNext()) {
					toolName = it.next();
					versionValue = resourceBundle.getString(toolName);
					if (null != versionValue && null != toolName) {
						toolVersionList = new ArrayList<String>();
						// For "tool = 1.0, 2.0" the result is tool -> [1.0, 2.0], with each
						// version trimmed.
						toolVersions = versionValue.split(",");
						for (String element : toolVersions) {
							toolVarsion = element;
							toolVersionList.add(toolVarsion.trim());
						}
						toolsList.put(toolName.trim(), toolVersionList);

					}
				}

			}

		}
		return toolsList;
	}
	
	
	
	/**
	 * get the number of threads to be used for comparison in UI
	 * 
	 * @return
	 */
	public static int getNumOfThreads() {
		String numOfProcessors = System.getenv("NUMBER_OF_PROCESSORS");

		if (numOfProcessors == null) {
			numOfProcessors = "2";
		}

		// 8 gives 4, and an unset variable counts as 2 and gives 1. A non-numeric value throws
		// NumberFormatException.
		return Integer.parseInt(numOfProcessors) / 2;
	}

	/**
	 * utility method to bind an message with an array of binding replacements
	 * 
	 * @param message
	 * @param bindings
	 * @return
	 */
	public static String bindMessage(String message, Object[] bindings) {
		return MessageBindUtility.bind(message, bindings);
	}

	/**
	 * Returns whether hard link files default to lower case, which is the case
	 * when the business unit is unset or ES.
	 * 
	 * @return
	 */

	public static boolean getHardLinkFileDefaultCase() {
		boolean isHardLinkInLowerCase = false;
		String businessUnit = System
				.getenv("TD5_BUSINESS_UNIT");
		if (null == businessUnit || businessUnit.length() == 0
				|| businessUnit.equalsIgnoreCase("ES")) {

			isHardLinkInLowerCase = true;
		}
		return isHardLinkInLowerCase;
	}

	/**
	 * Group the selected elements based on the file prefix
	 * 
	 * @param projectName
	 * @param selectedElements
	 * @return
	 */

	public static String groupObjectsWithSemicolon(String projectName,
			Object[] selectedElements) {
		// Elements are grouped by prefix into the groups d=, t=, c= and f=, in first-seen order.
		// For project proj, the elements P/proj, F/proj/src/a.c, L/proj/x/t1.tdcl, L/proj/x/c1.cbd
		// and L/proj/x/r.txt give "d=.,src/a.c;t=t1.tdcl;c=c1;f=x/r.txt".
		StringBuilder sb = null;
		StringBuilder valueBF = null;
		Map<String, StringBuilder> elementsMap = new LinkedHashMap<String, StringBuilder>();
		StringBuilder selected_resource = new StringBuilder();

		if (null != projectName && null != selectedElements) {
			String rootName = null;
			String element = null;

			for (int i = 0; i < selectedElements.length; i++) {
				// Each element needs at least one slash, or indexing the split result fails.
				// Elements whose second segment is not projectName are skipped.
				rootName = selectedElements[i].toString().split(SLASH)[1];
				if (!rootName.equals(projectName)) {
					continue;
				}

				element = selectedElements[i].toString();
				// project elements select the current folder
				if (element.toUpperCase().startsWith("P" + SLASH)) {
					sb = elementsMap.get("d=");

					if (sb == null) {
						sb = new StringBuilder();
						sb.append("d" + EQUALTO);
						sb.append("." + COMMA);
						elementsMap.put("d=", sb);
					} else {
						sb = elementsMap.get("d=");
						sb.append("." + COMMA);
					}

				} else if (element.toUpperCase().startsWith(
						"F" + SLASH)) {
					String value = Utility.replaceIdentifier(element,
							"F" + SLASH
									+ projectName
									+ SLASH);
					sb = getStringBuilder(elementsMap,
							"d=");
					sb.append(value);
					sb.append(COMMA);

				} else if (element.toUpperCase().startsWith(
						"L" + SLASH)) {
					// .tdcl files
					if (element.toLowerCase().endsWith(".tdcl")) {
						// The file name keeps its .tdcl extension here, while the .cbd branch
						// below drops the extension.
						String logicalTestCaseName = Utility.getFileNameFromFile(element);
						sb = getStringBuilder(elementsMap,
								"t=");
						sb.append(logicalTestCaseName);
						sb.append(COMMA);
					}
					// .cbd files
					else if (element.toLowerCase().endsWith(".cbd")) {
						String testCaseNameFromCBD = Utility
								.getBaseFileName(element);
						sb = getStringBuilder(elementsMap,
								"c=");
						sb.append(testCaseNameFromCBD);
						sb.append(COMMA);
					}
					// other files other than .tdcl & .cbd
					else {
						String value = Utility.replaceIdentifier(element,
								"L" + SLASH
										+ projectName + SLASH);
						sb = getStringBuilder(elementsMap,
								"f=");
						sb.append(value);
						sb.append(COMMA);
					}// end of else

				}// end of else-if

			}// end of first for loop

			Set<String> keysSet = elementsMap.keySet();

			for (String key2 : keysSet) {
				valueBF = new StringBuilder();
				valueBF = elementsMap.get(key2);
				// Drops each group's trailing comma before the group is joined with ";".
				selected_resource.append(valueBF.deleteCharAt(valueBF
						.toString().length() - 1)
						+ ";");

			}
		}// end of if

		// Removes the ";" left after the last group. An empty result stays empty.
		if (selected_resource.toString().endsWith(";")) {
			selected_resource = selected_resource.deleteCharAt(selected_resource
					.toString().length() - 1);
		}

		return selected_resource.toString();
	}

	private static StringBuilder getStringBuilder(
			Map<String, StringBuilder> elementsMap, String key) {
		StringBuilder sb = elementsMap.get(key);

		if (sb == null) {
			sb = new StringBuilder();
			// The key is also the text the builder starts with, so "t=" becomes the output prefix
			// of that group.
			sb.append(key);
			elementsMap.put(key, sb);
		} else {
			sb = elementsMap.get(key);
		}
		return sb;
	}

	/**
	 * Removes the first occurrence of the identifier (treated as a regular
	 * expression) from the element.
	 * 
	 * @param element
	 * @return
	 */
	private static String replaceIdentifier(String element, String identifier) {
		return element.replaceFirst(identifier, "");

	}
	
	/**
	 * API added to check for Build_type 
	 * @param buildType
	 * @return boolean
	 */
	
	public static boolean isDebugBuild(String buildType){		
		// Null gives false, because the call is made on the literal.
		return ("developer-debug".equalsIgnoreCase(buildType));
	}
}
