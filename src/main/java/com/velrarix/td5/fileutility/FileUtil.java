package com.velrarix.td5.fileutility;

import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.exceptions.util.ExceptionUtilities;
import com.velrarix.td5.util.ActionRepeaterImpl;
import com.velrarix.td5.util.ILogObserver;
import com.velrarix.td5.util.Utility;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URI;
import java.nio.charset.Charset;
import java.nio.file.DirectoryStream;
import java.nio.file.FileSystems;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.DosFileAttributeView;
import java.nio.file.attribute.DosFileAttributes;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

import org.apache.commons.io.filefilter.AgeFileFilter;

public class FileUtil {

	/**
	 * This method gets the file timestamp
	 * 
	 * @param targetFilePath
	 * @return
	 */
	public static String getFileTimeStamp(String targetFilePath) {

		long lastModified = new File(targetFilePath).lastModified();
		Date targetFileDate = new Date(lastModified);
		// Millisecond precision in the JVM default time zone. A missing file has lastModified 0
		// and is formatted as the epoch in that zone.
		DateFormat dataFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss.SSS");// set the date format
		String lastModifiedDate = dataFormat.format(targetFileDate);
		return lastModifiedDate;
	}

	public static long getFileTimeStamplong(String filePathName) {

		// File.lastModified returns 0 when the file does not exist or cannot be read.
		return new File(filePathName).lastModified();
	}

	/**
	 * This method checks whether the folder exists
	 * 
	 * @param folderPath
	 * @return
	 */
	public static boolean checkFolderExist(String folderPath) {

		boolean isExist = false;

		if (null != folderPath) {
			Path path = Paths.get(folderPath);
			isExist = Files.exists(path);
		}
		return isExist;
	}

	/**
	 * This method returns the content of the file for the specified path
	 * 
	 * @param path
	 * @param encoding
	 * @return
	 */
	public static String readFile(Path path, Charset encoding) {
		try {
			byte[] encoded = Files.readAllBytes(path);
			return new String(encoded, encoding);
		}
		catch (Exception e) {
			throw new TD5Exception(ExceptionUtilities.getExceptionMessage(e, " Error occured while reading a file " + path
					+ "."), e);
		}
	}

	/**
	 * Returns a URI of the first file under the root which matches the path pattern.
	 * 
	 * @param root
	 * @param path
	 * @return
	 */
	public static URI findFirstFile(Path root, Path path) {
		// The string goes unchanged to getPathMatcher, so it must carry a syntax prefix such as
		// "glob:" or "regex:". It is matched against the full path of each visited file.
		final PathMatcher matcher = FileSystems.getDefault().getPathMatcher(path.toString());

		final List<URI> returnValue = new ArrayList<>();

		try {
			Files.walkFileTree(root, new SimpleFileVisitor<Path>() {

				public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
					if (matcher.matches(file)) {
						returnValue.add(file.toUri());
						// Stops the walk at the first match, so the list holds at most one URI.
						// Null means nothing matched.
						return FileVisitResult.TERMINATE;
					}
					else {
						return FileVisitResult.CONTINUE;
					}
				}

				// Unreadable entries are skipped instead of aborting the walk.
				public FileVisitResult visitFileFailed(Path file, IOException exc) throws IOException {
					return FileVisitResult.CONTINUE;
				}
			});
		}
		catch (IOException e) {
			throw new TD5Exception(ExceptionUtilities.getExceptionMessage(e, " Error occured while finding first file from the path "
					+ path + "."), e);
		}

		return returnValue.size() == 1 ? returnValue.get(0) : null;
	}

	/**
	 * Copies a Sorce file to target path.
	 * 
	 * @param source
	 * @param target
	 */
	public static boolean copy(Path source, Path target) {
		boolean result = true;
		try {
			// check if the directory of target exists. if not create
			Path targetParent = target.getParent();
			if (targetParent != null && !Files.exists(targetParent)) {
				Files.createDirectories(targetParent);
			}
			// set to false in order to change
			if (Files.exists(target)) {
				Files.setAttribute(target, "dos:readonly", false);
			}
			// An existing target is replaced by the source.
			Files.copy(source, target, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
			// COPY_ATTRIBUTES carries the source's read-only flag over, so it is cleared
			// afterwards to leave the copy writable.
			Files.setAttribute(target, "dos:readonly", false);
		}
		catch (IOException e) {
			// Any I/O failure is reported only through the false return value.
			result = false;
		}
		return result;
	}

	/**
	 * Copies all directories of the source path to target path.
	 * 
	 * @param sourcePath
	 * @param targetPath
	 */
	public static boolean copyDirs(final Path sourcePath, final Path targetPath) {
		boolean result = true;
		try {
			Files.walkFileTree(sourcePath, new SimpleFileVisitor<Path>() {
				@Override
				public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) throws IOException {
					// Mirrors each source directory under targetPath by its relative path, e.g.
					// source/a/b becomes target/a/b.
					Path targetDir = Files.createDirectories(targetPath.resolve(sourcePath.relativize(dir)));
					// get the source and target atts and then assign the source atts to the dest atts
					DosFileAttributeView dosAttrs = Files.getFileAttributeView(dir, DosFileAttributeView.class);
					// DOS attributes are copied only where the file system offers that view.
					if (dosAttrs != null) {
						DosFileAttributes sourceDosAttrs = dosAttrs.readAttributes();
						DosFileAttributeView targetDosAttrs = Files.getFileAttributeView(targetDir, DosFileAttributeView.class);
						targetDosAttrs.setArchive(sourceDosAttrs.isArchive());
						targetDosAttrs.setHidden(sourceDosAttrs.isHidden());
						targetDosAttrs.setReadOnly(sourceDosAttrs.isReadOnly());
						targetDosAttrs.setSystem(sourceDosAttrs.isSystem());
					}
					return FileVisitResult.CONTINUE;
				}

				@Override
				public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
					// The boolean from copy is not checked, so a file that fails to copy does not
					// stop the walk or change the result.
					FileUtil.copy(file, targetPath.resolve(sourcePath.relativize(file)));
					return FileVisitResult.CONTINUE;
				}
			});
		}
		catch (IOException e) {
			result = false;
		}

		return result;
	}

	/**
	 * Creates all the directories if the directory path does not exits.
	 * 
	 * @param directoryPath
	 * @throws TD5Exception
	 */
	public static void createDirectories(Path directoryPath) throws TD5Exception {
		try {
			if (!Files.exists(directoryPath)) {
				Files.createDirectories(directoryPath);
			}
		}
		catch (Exception e) {
			throw new TD5Exception("Unable to create the directory [" + directoryPath.toString() + "].");
		}
	}

	/**
	 * Copy source file to the target.
	 * 
	 * @param source
	 * @param target
	 * @throws IOException
	 */
	public static void copySourceFileToTargetFile(Path source, Path target) throws IOException {
		Path targetParentPath = target.getParent();
		if (!Files.exists(targetParentPath)) {
			Files.createDirectories(targetParentPath);
		}

		// Without REPLACE_EXISTING an existing target raises FileAlreadyExistsException.
		Files.copy(source, target);
		Files.setAttribute(target, "dos:readonly", false);
	}

	public static long getFileLineCount(Path fileNamePath) {
		try (Stream<String> stream = java.nio.file.Files.lines(fileNamePath)) {
			return stream.count();
		}
		catch (IOException e) {
			// An unreadable file counts as 0 lines, the same as an empty file.
			return 0;
		}
	}

	/**
	 * Writes content to file
	 * 
	 * @param filePathname
	 * @param fileContent
	 * @throws TD5Exception
	 */
	public static void writeToFile(String filePathname, String fileContent) throws TD5Exception {
		File outFile = new File(filePathname);
		// PrintWriter on a File truncates an existing file and writes in the default charset.
		try (PrintWriter fileWriter = new PrintWriter(outFile)) {
			fileWriter.println(fileContent);
			// The content is followed by its line separator and one extra empty line.
			fileWriter.println();
		}
		catch (IOException e) {
			throw new TD5Exception("Error writing to file [" + filePathname + "]. Please delete the file manually and build again.");
		}
	}

	/**
	 * @param parentDirectory
	 * @param glob
	 * @return all directories that match the pattern
	 */
	public static List<Path> getListOfDirectories(Path parentDirectory, String glob) throws IOException {
		List<Path> childDirectoryList = new ArrayList<Path>();
		try (DirectoryStream<Path> stream = Files.newDirectoryStream(parentDirectory, glob)) {
			for (Path entry : stream) {
				// Keeps only the glob matches that are directories. The result is sorted in Path
				// natural order.
				if (new File(entry.toString()).isDirectory()) {
					childDirectoryList.add(entry);
				}
			}
			Collections.sort(childDirectoryList);
		}
		return childDirectoryList;
	}

	public static void createHardLink(Path hardLinkDestinationFile, Path hardLinkDestinationDirectoryPath, Path hardLinkSourceFileNamePath)
			throws TD5Exception {
		Path hardLinkFilePath = null;
		try {
			// The destination file name is resolved against the destination directory.
			hardLinkFilePath = hardLinkDestinationDirectoryPath.resolve(hardLinkDestinationFile);
			FileUtil.createHardLink(hardLinkFilePath, hardLinkSourceFileNamePath);
		}
		catch (TD5Exception e) {
			throw new TD5Exception("Error hardlinking [" + hardLinkSourceFileNamePath + "] to [" + hardLinkFilePath + "]. " + e.getMessage());
		}
		catch (UnsupportedOperationException e) {
			throw new TD5Exception("Error hardlinking [" + hardLinkSourceFileNamePath + "] to [" + hardLinkFilePath + "]. " + e.getMessage());
		}
	}

	/**
	 * Path.endsWith compares whole name elements, so "build" matches ".../build" but not
	 * ".../mybuild".
	 */
	private static boolean endWithTest(Path dir, String[] excludes) {
		boolean endWith = false;
		for (String exclude : excludes) {
			if (dir.endsWith(exclude)) {
				endWith = true;
				break;
			}
		}
		return endWith;
	}

	public static void emptyDir(Path directory, String[] excludes) throws TD5Exception {
		// Keyed by path depth (name count) so that deeper directories can be handled before their
		// parents.
		final Map<Integer, List<Path>> directories = new HashMap<Integer, List<Path>>();

		if (excludes == null) {
			excludes = new String[] {};
		}
		final String[] excludesArray = excludes;

		if (Files.exists(directory)) {
			// find all directories of the directory to delete
			try {
				Files.walkFileTree(directory, new SimpleFileVisitor<Path>() {
					@Override
					public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) throws IOException {

						// Excluded directories and everything below them are not recorded, so no
						// per-level task is created for them.
						if (endWithTest(dir, excludesArray)) {
							return FileVisitResult.SKIP_SUBTREE;
						}

						// The root itself is not recorded. It is kept and only emptied by the
						// final task.
						if (dir.equals(directory)) {
							return FileVisitResult.CONTINUE;
						}
						Integer nrElements = dir.getNameCount();
						List<Path> paths = directories.get(nrElements);
						if (null == paths) {
							paths = new ArrayList<Path>();
							directories.put(nrElements, paths);
						}
						paths.add(dir);
						return FileVisitResult.CONTINUE;
					}
				});
			}
			catch (IOException e) {
				throw new TD5Exception("Unable to clean the directory [" + directory.toString() + "]. Please delete manually and build again.");
			}

			// delete the files of the directories in multiple threads
			List<Integer> levels = new ArrayList<Integer>(directories.keySet());
			// Deepest level first. invokeAll returns only after every task of a level has
			// finished, so the next shallower level starts afterwards.
			Collections.sort(levels, Collections.reverseOrder());
			for (Integer level : levels) {
				List<DeleteTask> tasks = new ArrayList<DeleteTask>();
				// A new pool for each level, shut down in finally.
				ExecutorService executor = Executors.newFixedThreadPool(Utility.getOptimumNumOfThreads());
				// add a delete task for each directory to the taskList
				for (Path path : directories.get(level)) {
					tasks.add(new DeleteTask(path, true, excludesArray));
				}
				try {
					// Failures thrown by tasks are held in the returned futures.
					executor.invokeAll(tasks);
				}
				catch (InterruptedException e) {
					throw new TD5Exception("Unable to clean the directory [" + directory.toString() + "]. Please delete manually and build again.");
				}
				finally {
					executor.shutdown();
				}
			}
			// delete base directory including files
			new DeleteTask(directory, false, excludesArray).call();
		}
	}

	/**
	 * Deletes every file under dir outside the excluded directories. With removeDir it also
	 * deletes each directory after its contents, dir included. Without it the directories stay.
	 */
	static class DeleteTask implements Callable<Void> {
		private final Path dir;
		private final boolean removeDir;
		private final String[] excludes;

		public DeleteTask(Path dir, boolean removeDir, String[] excludes) {
			this.dir = dir;
			this.removeDir = removeDir;
			this.excludes = excludes;
		}

		@Override
		public Void call() throws TD5Exception {
			try {
				Files.walkFileTree(dir, new SimpleFileVisitor<Path>() {
					@Override
					public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) {
						return endWithTest(dir, excludes) ? FileVisitResult.SKIP_SUBTREE : FileVisitResult.CONTINUE;
					}

					@Override
					public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
						FileUtil.deletePath(file);
						return FileVisitResult.CONTINUE;
					}

					@Override
					public FileVisitResult postVisitDirectory(Path dir, IOException exc) throws IOException {
						// postVisitDirectory runs after all children, so the directory is empty
						// here unless it holds an excluded directory, which keeps it.
						if (removeDir && dir.toFile().list().length == 0) {
							FileUtil.deletePath(dir);
						}
						return FileVisitResult.CONTINUE;
					}
				});
			}
			catch (Exception e) {
				throw new TD5Exception("Unable to clean the directory [" + dir.toString() + "]. Exception ["+e.getMessage()+"]. Please delete manually and build again.");
			}

			return null;
		}
	}

	public static void deletePathRepeat(Path filePath) throws TD5Exception {
		String customMessageForException = "Unable to delete [" + filePath + "]";
		ActionRepeaterImpl actionRepeater = new ActionRepeaterImpl(new DeletePathActionRepeater(filePath), customMessageForException);
		actionRepeater.executeAction();
	}

	public static void deletePath(Path filePath) throws TD5Exception {
		try {
			// set read only mode false
			Files.setAttribute(filePath, "dos:readonly", false);
			Files.delete(filePath);
		}
		catch (IOException ioe) {
			throw new TD5Exception("Unable to delete [" + filePath + "]. Caused by [" + ioe.getMessage() + "].");
		}

	}

	public static void createHardLink(Path hardLinkDestinationFileNamePath, Path hardLinkSourceFileNamePath) throws TD5Exception {
		String customMessageForException = "Could not create the hardlink [" + hardLinkDestinationFileNamePath + "] from ["
				+ hardLinkSourceFileNamePath + "]";
		ActionRepeaterImpl actionRepeater = new ActionRepeaterImpl(new CreateHardLinkActionRepeater(hardLinkDestinationFileNamePath,
				hardLinkSourceFileNamePath), customMessageForException);
		actionRepeater.executeAction();
	}

	/**
	 * Remove the directory at specified path
	 * 
	 * @throws TD5Exception
	 */
	public static void removeDirectory(String directoryNamePath, ILogObserver logObserver) throws TD5Exception {
		String customMessageForException = "TDCL files output folder deletion failed";
		ActionRepeaterImpl actionRepeater = new ActionRepeaterImpl(new RemoveDirectoryActionRepeater(directoryNamePath),
				customMessageForException, 5, 2000, logObserver);
		actionRepeater.executeAction();

	}

	/**
	 * Delete older files from a directory taking the cut off date using the no of days older.
	 * 
	 * @param directoryPath
	 * @param noOfDaysOld
	 *            the no of days older than current date.
	 * @param extensionsToDelete
	 *            the list of extensions that is to be considered for deletion e.g. "log".
	 */
	public static void deleteOlderLogFiles(Path directoryPath, int noOfDaysOld, String[] extensionsToDelete) {
		List<String> extensionsToDeleteList = Arrays.asList(extensionsToDelete);
		Date cutOffDate = Utility.getOlderDate(noOfDaysOld);
		File directory = new File(directoryPath.toString());
		// Lists only the top level, not subdirectories. AgeFileFilter with a date accepts files
		// not newer than the cut-off. listFiles returns null when the directory is missing or
		// unreadable.
		File[] files = getOlderFiles(directory, new AgeFileFilter(cutOffDate));
		// no listing when the directory does not exist
		if (files == null) {
			return;
		}
		for (File file : files) {
			String extension = Utility.getFileExtension(file.getName());
			if (extension != null && extension.length() > 0) {
				// Lowercased before the lookup, so the extensions must be given in lower case, as
				// in "log".
				extension = extension.toLowerCase().trim();
				if (extensionsToDeleteList.contains(extension)) {
					try {
						Path path = Paths.get(file.getAbsolutePath());
						// A file that cannot be deleted is left in place, and the remaining files
						// are still processed.
						Files.deleteIfExists(path);
					}
					catch (IOException e) {
						// do nothing
					}
				}
			}
		}
	}

	private static File[] getOlderFiles(File directory, FileFilter fileFilter) {
		File[] files = directory.listFiles(fileFilter);
		return files;
	}

}
