/*
 * Static helpers that create, delete, copy, compare and read files and directories, and search
 * directory trees by glob pattern. Most methods wrap java.io, java.nio or Commons IO calls and
 * turn an IOException into a false return. deleteIfFileExists and synchronizeDirectory instead
 * throw TD5Exception, with the message taken from ExceptionUtilities. The tree searches pass a
 * visitor to Files.walkFileTree and read the lists it collected once the walk returns. The class
 * has no fields, so calls share no state and need no set order.
 */
package com.velrarix.td5.fileutility;

import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.exceptions.util.ExceptionUtilities;
import com.velrarix.td5.inifile.parser.IniProperties;
import com.velrarix.td5.inifile.parser.PlatformProperties;
import com.velrarix.td5.inifile.parser.ReadIniPropertiesFile;
import com.velrarix.td5.util.Utility;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.TrueFileFilter;

public class FileManager {

	/**
	 * exists() is also true for a regular file, so an existing file at the path returns true.
	 * Otherwise mkdirs creates any missing parents and returns false if creation fails.
	 */
	public static boolean createDirectory(String path) {
		boolean result = true;
		File file = new File(path);
		if (!file.exists())
			result = file.mkdirs();

		return result;
	}

	/**
	 * @param projectPath
	 * @param globPattern
	 * @return
	 * @throws IOException
	 */
	public static List<String> searchForDataBaseFilesUsingGlobPattern(String projectPath, String globPattern)
			throws IOException {
		// The search root is the project path joined by the platform separator to the temp build
		// directory name that Utility supplies.
		String searchPath = projectPath + Utility.getPathSeparator() + Utility.getTmpBuildDrectory();

		// The visitor gathers matches during the walk, so its list is complete only after
		// walkFileTree returns.
		FindDataBaseVisitor searchForDBFile = new FindDataBaseVisitor(globPattern);
		Files.walkFileTree(Paths.get(searchPath), searchForDBFile);

		return searchForDBFile.getDatabaseFileList();
	}

	public static String getTD5Path() throws IOException {
		// The local.def path is built from the TD5_LOCAL_TOOLS_DRIVE variable plus
		// "/admin/local.def". If the variable is unset, getenv returns null and the path begins
		// with the text "null".
		String localDefinitionFilePath = System.getenv("TD5_LOCAL_TOOLS_DRIVE") + "/" + "admin" + "/" + "local.def";
		ReadIniPropertiesFile propertiesFile = new ReadIniPropertiesFile();
		IniProperties properties = null;
        properties = propertiesFile.getProperties(localDefinitionFilePath);
		// The result joins LOC_TOOL_PATH from the DRIVES section, the launch type and TD5_VERSION
		// with "/". For example, the values T, L and V give "T/L/V".
		String localToolPath = properties.getProperty("DRIVES", "LOC_TOOL_PATH");
		String td5BuildType = Utility.getEnvironmentVariableValue("TD5_LAUNCH_TYPE");
		return localToolPath + "/" + td5BuildType + "/" + System.getenv("TD5_VERSION");

	}

	/**
	 * @param projectPath
	 * @param globPattern
	 * @return
	 * @throws IOException
	 */
	public static List<String> searchForDataBaseFilesUsingGlobPatternForLaunchpad(String projectPath,
			String globPattern) throws IOException {
		// Here the temp folder name comes from platform properties located through getTD5Path and
		// the business-unit bin path, not from Utility. An IOException from reading local.def
		// propagates to the caller.
		String tempFolder = PlatformProperties.getInstance(getTD5Path(), Utility.getBinPathForBusinessUnit())
				.getTmpBuildDirectory();
		String searchPath = projectPath + Utility.getPathSeparator() + tempFolder;

		FindDataBaseVisitor searchForDBFile = new FindDataBaseVisitor(globPattern);
		Files.walkFileTree(Paths.get(searchPath), searchForDBFile);

		return searchForDBFile.getDatabaseFileList();
	}

	/**
	 * @param searchPath
	 * @param globPattern
	 * @return
	 * @throws IOException
	 */
	public static List<String> searchForFilesUsingGlobPattern(String searchPath, String globPattern)
			throws IOException {
		// The visitor gets the search root as well as the pattern. The list it holds is read only
		// after the walk ends.
		SearchForFilesUsingGlobPattern searchForFile = new SearchForFilesUsingGlobPattern(searchPath, globPattern);
		Files.walkFileTree(Paths.get(searchPath), searchForFile);

		return searchForFile.getFileList();
	}

	/**
	 * @param searchPath
	 * @param globPattern
	 * @return
	 * @throws IOException
	 */
	public static SearchForFilesUsingGlobPattern searchForFilesUsingGlobPatternDetailed(String searchPath,
			String globPattern) throws IOException {
		// The visitor itself is returned, so callers can read any result it gathered, not only
		// getFileList.
		SearchForFilesUsingGlobPattern searchForFile = new SearchForFilesUsingGlobPattern(searchPath, globPattern);
		Files.walkFileTree(Paths.get(searchPath), searchForFile);

		return searchForFile;
	}

	/**
	 * @param projectName
	 * @param searchPath
	 * @return
	 * @throws IOException
	 */

	public static List<String> searchForFilesUsingGlobPatternEnhanced(String projectName, String searchPath)
			throws IOException {
		// The result is the visitor's getFileList, the same list that the one-argument overload
		// stores as the tdxml list.
		TargetDescriptionFileVisitor searchForFile = new TargetDescriptionFileVisitor(searchPath);
		Files.walkFileTree(Paths.get(searchPath), searchForFile);

		return searchForFile.getFileList();

	}

	/**
	 * One walk fills all three lists in the returned manager. The target name set is not assigned
	 * here and stays null.
	 */
	public static ConfigurationFilesManager searchForFilesUsingGlobPatternEnhanced(String searchPath)
			throws IOException {

		TargetDescriptionFileVisitor searchForFile = new TargetDescriptionFileVisitor(searchPath);
		Files.walkFileTree(Paths.get(searchPath), searchForFile);

		ConfigurationFilesManager configurationFilesManager = new ConfigurationFilesManager();
		configurationFilesManager.setTdxmlFilesList(searchForFile.getFileList());
		configurationFilesManager.setCbdFilesList(searchForFile.getCbdFileList());
		configurationFilesManager.setTdclFilesList(searchForFile.getTdclFileList());

		return configurationFilesManager;
	}

	public static boolean checkFileExists(String fileName) {
		File file = new File(fileName);
		return file.exists();
	}

	/**
	 * A missing file counts as success. False comes only when delete() fails on an existing path,
	 * and File.delete cannot remove a non-empty directory.
	 */
	public static boolean deleteFile(String fileName) {
		boolean success = true;
		File desFile = new File(fileName);
		if (desFile.exists()) {
			success = desFile.delete();
			return success;
		} else
			return success;

	}

	/**
	 * Unlike deleteFile, Files.deleteIfExists returns false when nothing existed at the path. I/O
	 * and security failures become a TD5Exception that keeps the cause.
	 */
	public static boolean deleteIfFileExists(String fileName) throws TD5Exception {
		boolean success = true;
		Path path = Paths.get(fileName);
		try {
			success = Files.deleteIfExists(path);
			return success;
		} catch (IOException | SecurityException e) {
			success = false;
			// getExceptionMessage uses the cause's own trimmed message and falls back to this text
			// naming fileName only when that message is null.
			throw new TD5Exception(ExceptionUtilities.getExceptionMessage(e,
					" Error occured while deleting the file " + fileName + "."), e);

		}
	}

	/**
	 * An existing file is deleted and then recreated empty by FileWriter with append=false.
	 * Otherwise any missing parent folder is created first. The caller owns the returned writer
	 * and must close it, for example with closeFileWriter.
	 */
	public static BufferedWriter createFileWriter(String fileName) throws SecurityException, IOException {
		BufferedWriter out = null;
		File file = new File(fileName);
		boolean isFileExist = file.exists();

		if (isFileExist) {
			file.delete();
		} else {
			// For a bare name with no directory part, getParent returns null and the File
			// constructor throws NullPointerException.
			File folder = new File(file.getParent());
			if (!folder.exists()) {
				folder.mkdirs();
			}
		}
		out = new BufferedWriter(new FileWriter(fileName, false));
		return out;
	}

	/**
	 * Creates parent folders the same way as createFileWriter, but opens with append=true, so
	 * existing content is kept and writes go to the end.
	 */
	public static BufferedWriter createFileWriterForAppend(String fileName) throws SecurityException, IOException {
		BufferedWriter out = null;
		File file = new File(fileName);
		boolean isFileExist = file.exists();

		if (!isFileExist) {
			File folder = new File(file.getParent());
			if (!folder.exists()) {
				folder.mkdirs();
			}
		}
		out = new BufferedWriter(new FileWriter(fileName, true));
		return out;
	}

	/**
	 * A null writer is ignored, so this can run in a finally block even when creation failed.
	 */
	public static void closeFileWriter(BufferedWriter out) throws IOException {
		if (null != out) {
			out.close();
		}
	}

	/**
	 * A null reader is ignored, as in closeFileWriter.
	 */
	public static void closeFileReader(BufferedReader in) throws IOException {
		if (null != in) {
			in.close();
		}
	}

	/**
	 * The result is just projectPath as text; a null projectPath gives "null".
	 */
	public static String getOutputFileName(String buildType, String projectPath) {
		StringBuffer sb = new StringBuffer();
		sb.append(projectPath).append("");
		return sb.toString();
	}

	public static void copyAll() {
		throw new UnsupportedOperationException("not yet implemented");

	}

	/**
	 * Directory and name are joined with "/", so ("a.txt", "out") targets "out/a.txt". A missing
	 * file counts as success.
	 */
	public static boolean deleteFile(String fileName, String fromDirectory) {
		boolean success = true;
		String desDir = fromDirectory + "/" + fileName;
		File desFile = new File(desDir);
		if (desFile.exists()) {
			success = desFile.delete();
			return success;
		} else
			return success;
	}

	/**
	 * Commons IO copyFileToDirectory keeps the source name, creates the target directory if
	 * needed, overwrites an existing copy and keeps the last-modified date. Any exception, not
	 * only IOException, yields false.
	 */
	public static boolean copyFile(String fileName, String toDirectory) {

		File copyFile = new File(fileName);
		File copyToDirectory = new File(toDirectory);

		if (copyToDirectory.exists() && !copyToDirectory.isDirectory())

		{
		}
		try {
			FileUtils.copyFileToDirectory(copyFile, copyToDirectory);
			return true;
		} catch (IOException e) {
			return false;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Copies the file to the directory; any failure is reported as false
	 * instead of being thrown.
	 * 
	 * @param fileName
	 * @param toDirectory
	 * @return
	 */
	public static boolean copyFileIgnoreErrors(String fileName, String toDirectory) {

		// Makes the same Commons IO call as copyFile, so a failure of any kind returns false.
		File copyFile = new File(fileName);
		File copyToDirectory = new File(toDirectory);

		if (copyToDirectory.exists() && !copyToDirectory.isDirectory())

		{
		}
		try {
			FileUtils.copyFileToDirectory(copyFile, copyToDirectory);
			return true;
		} catch (IOException e) {
			return false;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Makes the same copyFileToDirectory call as copyFile; the date preservation comes from that
	 * call's default.
	 */
	public static boolean copyFileWithAttribute(String fileName, String toDirectory) {

		File copyFile = new File(fileName);
		File copyToDirectory = new File(toDirectory);

		if (copyToDirectory.exists() && !copyToDirectory.isDirectory())

		{
		}
		try {
			FileUtils.copyFileToDirectory(copyFile, copyToDirectory);
			return true;
		} catch (IOException e) {
			return false;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * @param fileName
	 * @param toDirectory
	 * @return
	 */
	public static boolean copyFileToDir(String fileName, String toDirectory) {
		boolean result = true;

		Path source = Paths.get(fileName);
		Path target = Paths.get(toDirectory);

		// FileUtil.copy does the work with toDirectory as the target path, and its success flag is
		// returned unchanged.
		result = FileUtil.copy(source, target);

		return result;
	}

	public static boolean copyFileOnlyNewer(String fileName, String toDirectory) {
		File copyFile = new File(fileName);
		File copyToDirectory = new File(toDirectory);
		try {
			// The target is rebuilt as a file path, toDirectory + "/" + the source name.
			copyToDirectory = new File(toDirectory + "/" + copyFile.getName());
			// isFileNewer is strictly greater and is false for a missing target, so a missing
			// target is copied. With the source dated 100, a target dated 100 is copied and one
			// dated 200 is skipped. A skipped copy still returns true.
			boolean result = FileUtils.isFileNewer(copyToDirectory, copyFile.lastModified());
			if (!result) {
				FileUtils.copyFile(copyFile, copyToDirectory);
			}
			return true;
		} catch (IOException e) {
			return false;
		} catch (Exception e) {
			return false;
		}
	}

	public static boolean appendFile(File file, String str, boolean doOverwrite) {
		// Mode "rw" creates the file if it does not exist, and try-with-resources closes it on
		// every path.
		try (RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw")) {
			// With doOverwrite, the file is emptied and writing starts at offset 0.
			if (doOverwrite)
				randomAccessFile.setLength(0);
			else {
				// The file pointer moves to the end, so a line separator and then str follow the
				// existing content. Even an empty file gets the separator first.
				randomAccessFile.skipBytes((int) randomAccessFile.length());
				randomAccessFile.writeBytes(System.getProperty("line.separator"));
			}
			// writeBytes writes each char as a single byte, its low eight bits.
			randomAccessFile.writeBytes(str);
			return true;
		} catch (FileNotFoundException e) {
			return false;
		} catch (IOException e) {
			return false;
		}
	}

	public static boolean appendFileToFile(String sourceFile, String destFile) {

		try {
			// The destination opens in append mode, and both channels close when the block exits.
			try (FileChannel srcChannel = new FileInputStream(sourceFile).getChannel();
					FileChannel dstChannel = new FileOutputStream(destFile, true).getChannel()) {
			byte[] b = System.getProperty("line.separator").getBytes(); // newline
			ByteBuffer bbuff = ByteBuffer.wrap(b);
			// The separator goes at the current end, then the source bytes go at the new size. A
			// 10-byte destination with a two-byte separator receives the source starting at offset
			// 12.
			dstChannel.write(bbuff, dstChannel.size()); // for newline(after
														// every append)
			dstChannel.transferFrom(srcChannel, dstChannel.size(), srcChannel.size());
			return true;
			}
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Reads the half-open byte range from start up to end, so start 4 and end 10 give 6 bytes. An
	 * end below start makes the array size negative, which throws NegativeArraySizeException.
	 */
	public static byte[] fileToByteArray(File file, int start, int end) throws IOException {

		try (InputStream is = new FileInputStream(file)) {

		// Get the size of the range to read
		long length = end - start;

		// Create the byte array to hold the data
		byte[] bytes = new byte[(int) length];

		// Position the stream at the start of the range
		if (start > 0) {
			// skip moves past the first start bytes before reading begins.
			is.skip(start);
		}

		// Read in the bytes
		int offset = 0;
		int numRead = 0;
		// read may return fewer bytes than asked for, so the loop repeats until the array is full
		// or read returns -1 at end of stream.
		while (offset < bytes.length && (numRead = is.read(bytes, offset, bytes.length - offset)) >= 0) {
			offset += numRead;
		}

		// Ensure all the bytes have been read in
		if (offset < bytes.length) {
			// Thrown when the file ends inside the range. For example, an 8-byte file with start 4
			// and end 10 yields only 4 bytes.
			throw new IOException("Could not completely read file " + file.getName());
		}

		// The stream is closed on leaving the try block.
		return bytes;
		}

	}

	/**
	 * Copies the incoming file to the destination file name, overwriting the
	 * destination if it already exists.
	 * 
	 * @param fileNameWithAbsolutePath
	 *            absolute path of the file
	 * @param tofileNameWithAbsolutePath
	 *            absolute destination file name
	 * @throws IOException
	 */
	public static void copyFileToFile(String fileNameWithAbsolutePath, String tofileNameWithAbsolutePath)
			throws IOException {

		File copyFile = new File(fileNameWithAbsolutePath);
		File copyToFile = new File(tofileNameWithAbsolutePath);

		try {
			// FileUtils.copyFile overwrites the destination and creates its parent directories.
			// The catch rethrows the same IOException unchanged.
			FileUtils.copyFile(copyFile, copyToFile);
		} catch (IOException e) {
			throw e;
		}
	}

	public static boolean copyDirectory(String srcDir, String destDir) {

		File sourceDir = new File(srcDir);
		File destDirFile = new File(destDir);

		try {
			// The copy merges into destDir. Same-named files are overwritten, and files present
			// only in destDir remain.
			FileUtils.copyDirectory(sourceDir, destDirFile);
			return true;
		} catch (IOException e) {
			return false;
		}

	}

	public static boolean copyDirectoryWithAttribute(String srcDir, String destDir) {

		File sourceDir = new File(srcDir);
		File destDirFile = new File(destDir);

		try {
			// preserveFileDate is passed explicitly as true, which matches the default of the
			// two-argument form.
			FileUtils.copyDirectory(sourceDir, destDirFile, true);
			return true;
		} catch (IOException e) {
			return false;
		}

	}

	/**
	 * FileReader uses the platform default charset. The caller must close the reader, for example
	 * with closeFileReader.
	 */
	public static BufferedReader createFileReader(String fileName) throws FileNotFoundException {
		BufferedReader in = null;
		in = new BufferedReader(new FileReader(fileName));
		return in;
	}

	public static boolean compareFiles(File sourceFile, File destFile) {

		boolean result = false;

		try {

			// contentEquals compares byte by byte and treats two missing files as equal. A
			// directory argument raises IOException, which maps to false.
			result = FileUtils.contentEquals(sourceFile, destFile);
		} catch (IOException e) {
			result = false;
		}
		return result;
	}

	public static boolean compareFilesIgnoreComments(File sourceFile, File destFile) {

		boolean result = false;

		try {
			// Utility does the comparison that ignores comments; any IOException gives false.
			result = Utility.contentEqualsIgnoreComments(sourceFile, destFile);
		} catch (IOException e) {
			result = false;
		}

		return result;
	}

	public static boolean isFileNewer(File srcFile, File refereceFile) {
		// True only when srcFile was modified strictly later. Commons IO throws
		// IllegalArgumentException if the reference file does not exist.
		return FileUtils.isFileNewer(srcFile, refereceFile);
	}

	public static boolean compareFileByTimestamp(File srcFile, File refereceFile) {

		// lastModified returns 0 for a missing file, so two missing files compare equal.
		return srcFile.lastModified() == refereceFile.lastModified();

	}

	public static boolean cleanDirectory(String diretoryPath) {
		boolean result = true;
		File directory = new File(diretoryPath);
		// A missing path or a non-directory returns true and does nothing.
		// FileUtils.cleanDirectory removes everything inside but keeps the directory itself.
		if (directory.isDirectory()) {
			try {
				FileUtils.cleanDirectory(directory);
			} catch (IOException e) {
				result = false;
			}
		} else
			return result;
		return result;
	}

	public static boolean cleanDirectory(String dir, String extension) {

		boolean result = true;
		File[] files = null;
		// A non-null extension selects entries through PatternFileFilter; null lists every entry.
		if (extension != null) {
			FileFilter filter = new PatternFileFilter(extension);
			files = new File(dir).listFiles(filter);
		} else {
			files = new File(dir).listFiles();
		}
		// listFiles returns null when dir is not a readable directory, and that case returns true.
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				// Each entry is deleted by name through deleteFile(name, dir). The first failure,
				// such as a non-empty subdirectory, stops the loop and leaves the earlier
				// deletions in place.
				result = deleteFile(files[i].getName(), dir);
				// return false if any file deletion fails.
				if (!result) {
					return result;
				}
			}
		}

		return result;
	}

	public static boolean deleteDirectory(String directoryPath) {

		boolean result = true;
		File directory = new File(directoryPath);
		try {
			// Deletes recursively. A missing directory returns normally, so the result stays true.
			FileUtils.deleteDirectory(directory);
		} catch (IOException ioe) {
			result = false;
		}

		return result;
	}

	public static File[] getFilesInDirectory(String dirName) {
		File[] files = null;
		try {
			File directory = new File(dirName);
			// Returns null for a missing path, a non-directory or any exception, and an empty
			// array for an empty directory.
			if (!directory.exists() || !directory.isDirectory())
				return null;

			files = directory.listFiles();

		} catch (Exception e) {
			return null;
		}

		return files;
	}

	/**
	 * 
	 * @param Directory
	 * @param fileName
	 * @param extensions
	 * @param recursive
	 * @return the absolute path of the file, or null if it is not found
	 */
	public static String findFile(String Directory, String fileName, String[] extensions, boolean recursive) {
		String fileFound = null;
		File file;

		// null extensions list every file. Extensions are given without a dot, as in {"xml"}.
		Collection files = org.apache.commons.io.FileUtils.listFiles(new File(Directory), extensions, recursive);

		for (Iterator iter = files.iterator(); iter.hasNext();) {
			file = (File) iter.next();
			// Names match case-insensitively and the first match in iteration order wins. If
			// nothing matches, the method returns null.
			if (file.getName().equalsIgnoreCase(fileName)) {
				return file.getAbsolutePath();
			}
		}
		return fileFound;
	}

	/**
	 * 
	 * @param projectPath
	 *            path to search
	 * @param extension
	 * @param isRecursive
	 * @return
	 */
	public static Collection<File> findFiles(String projectPath, String[] extension, boolean isRecursive) {

		Collection files = null;
		File file = new File(projectPath);
		// Commons IO listFiles returns regular files only, never directories.
		files = org.apache.commons.io.FileUtils.listFiles(file, extension, isRecursive);
		return files;
	}

	/**
	 * Copy all files in the fileList to the toDirectory.
	 * 
	 * @param toDirectory
	 * @param fileList
	 * @return
	 */
	public static boolean copyAll(String toDirectory, List<String> fileList) {
		boolean result = true;
		// The directory is created first. A null list returns just that result.
		result = createDirectory(toDirectory);
		if (result && null != fileList) {
			for (String file : fileList) {
				// Copying stops at the first failure, and files copied before it stay in the
				// target.
				result = copyFile(file, toDirectory);
				if (!result) {
					return result;
				}
			}
		}
		return result;
	}

	/**
	 * Copy all files in source dir to target dir.
	 *
	 * @param sourcePath
	 * @param destinationPath
	 * @return boolean to specify the replacement of files to be successful
	 */
	public static boolean synchronizeDirectoryUsingFiles(String sourcePath, String destinationPath) {
		boolean result = true;

		Path sourcePathLocation = Paths.get(sourcePath);
		Path targetPathLocation = Paths.get(destinationPath);

		// FileUtil.copyDirs does the work, and its flag is returned unchanged.
		result = FileUtil.copyDirs(sourcePathLocation, targetPathLocation);

		return result;

	}

	/**
	 * Copy all files in source dir to target dir.
	 * 
	 * An existing target dir is deleted first; then this method walks through
	 * the source dir and copies its files and directories to the target dir.
	 * 
	 * @param sourcePath
	 *            source dir to be copied
	 * @param destinationPath
	 *            destination dir to sync the source dir
	 */

	public static void synchronizeDirectory(String sourcePath, String destinationPath) {
		File sourceFile = new File(sourcePath);
		File destinationFile = new File(destinationPath);

		Path source = null;
		Path destination = null;

		if (destinationFile.exists()) {
			try {
				// A failed delete is ignored. A leftover file is later overwritten through
				// REPLACE_EXISTING, but a leftover non-empty directory makes Files.copy throw
				// DirectoryNotEmptyException.
				FileUtils.deleteDirectory(destinationFile);
			} catch (IOException e) {

			}
		}

		// Files.copy does not create parents, so the parent of the destination root must exist.
		// The root itself is created when the source root, which listFilesAndDirs includes, is
		// copied.
		if (!destinationFile.getParentFile().exists()) {
			destinationFile.getParentFile().mkdirs();
		}
		
		// Files.copy of a directory creates an empty directory, so each directory must appear in
		// this list before its contents: sorted by path, a directory comes before its contents.
		Collection<File> files = new TreeSet<File>(FileUtils.listFilesAndDirs(sourceFile, TrueFileFilter.TRUE, TrueFileFilter.TRUE));
		
		for (File file : files) {
			source = Paths.get(file.getAbsolutePath());
			// The destination path swaps the source root's absolute path text for the destination
			// root's. With roots a/x and c/y, "a/x/sub/f.txt" becomes "c/y/sub/f.txt".
			destination = Paths.get(file.getAbsolutePath().replace(sourceFile.getAbsolutePath(), destinationFile.getAbsolutePath()));
			try {
              // A directory entry produces an empty directory. File attributes are not copied,
              // because COPY_ATTRIBUTES is not given.
              Files.copy(source, destination, StandardCopyOption.REPLACE_EXISTING);
			}
			catch (Exception e) {
				StringBuilder sb = new StringBuilder();
				sb.append("Error synchronising [");
				sb.append(source.toString());
				sb.append("] to [");
			    sb.append(destination.toString());
			    sb.append("].");
                // The first failure stops the loop, and entries already copied remain. The message
                // naming both paths is used only when the cause has no message.
                throw new TD5Exception(ExceptionUtilities.getExceptionMessage(e, sb.toString()));
			}
		}
	}
	
	public static void main(String[] args) {
		// Runs synchronizeDirectory on two fixed Windows paths.
		synchronizeDirectory("a:\\A2LENRICHER\\v3_2_20", "c:\\LegacyApp\\A2LENRICHER\\v3_2_20");
	}

}
