/*
 * Describes one hard link: the source file path, a destination directory, a destination file name
 * and a build type name. Each constructor resolves the destination name against the directory once
 * and stores the result. Equality and hashing rest on an underscore-joined identifier string built
 * from the other five fields.
 */
package com.velrarix.td5.dto.hardlinks;

import java.nio.file.Path;

public class HardLinkFileInfo {
	private static final String DELIMITER_UNDERSCORE="_";
	private final Path hardLinkSourceFileNamePath;
	private final Path hardLinkDestinationDirectoryPath;
	private Path hardLinkDestinationFile;
	private final Path hardLinkSourceFile;
	private final String buildTypeName;
	private Path hardLinkDestinationFileNamePath;
	
	
	/**
	 * Stores the last element of the source path as hardLinkSourceFile. Resolves the given name
	 * against the directory, so dir /out and name b.o give /out/b.o. Null path arguments throw
	 * here.
	 */
	public HardLinkFileInfo(Path hardLinkSourceFileNamePath,
			Path hardLinkDestinationDirectoryPath, Path hardLinkDestinationFile,
			String buildTypeName) {
		super();
		this.hardLinkSourceFileNamePath = hardLinkSourceFileNamePath;
		this.hardLinkDestinationDirectoryPath = hardLinkDestinationDirectoryPath;
		this.hardLinkDestinationFile = hardLinkDestinationFile;
		this.hardLinkSourceFile=hardLinkSourceFileNamePath.getFileName();
		this.buildTypeName = buildTypeName;
		this.hardLinkDestinationFileNamePath=hardLinkDestinationDirectoryPath.resolve(hardLinkDestinationFile);
	}
	
	/**
	 * Uses the source's last path element as both source and destination name, so /src/a.c with
	 * dir /out resolves to /out/a.c.
	 */
	public HardLinkFileInfo(Path hardLinkSourceFileNamePath,Path hardLinkDestinationDirectoryPath,String buildTypeName)
	{
		super();
		this.hardLinkSourceFileNamePath = hardLinkSourceFileNamePath;
		this.hardLinkDestinationDirectoryPath = hardLinkDestinationDirectoryPath;
		this.hardLinkDestinationFile=hardLinkSourceFileNamePath.getFileName();
		this.hardLinkSourceFile = hardLinkSourceFileNamePath.getFileName();
		this.buildTypeName = buildTypeName;
		this.hardLinkDestinationFileNamePath=hardLinkDestinationDirectoryPath.resolve(hardLinkDestinationFile);
	}
	
	
	public Path getHardLinkSourceFileNamePath() {
		return hardLinkSourceFileNamePath;
	}

	public Path getHardLinkDestinationDirectoryPath() {
		return hardLinkDestinationDirectoryPath;
	}

	

	public Path getHardLinkDestinationFile() {
		return hardLinkDestinationFile;
	}

	public Path getHardLinkSourceFile() {
		return hardLinkSourceFile;
	}

	public String getBuildTypeName() {
		return buildTypeName;
	}

	/**
	 * Joins source path, destination directory, destination name, source name and build type with
	 * underscores. For example, /src/a.c, /out, a.c, a.c, X gives /src/a.c_/out_a.c_a.c_X. A null
	 * field throws here, and so in equals and hashCode.
	 */
	public String getObjectIdentifierString(){
		StringBuilder stringBuilder=new StringBuilder(this.hardLinkSourceFileNamePath.toString());
		stringBuilder.append(DELIMITER_UNDERSCORE);
		stringBuilder.append(this.hardLinkDestinationDirectoryPath.toString());
		stringBuilder.append(DELIMITER_UNDERSCORE);
		stringBuilder.append(this.hardLinkDestinationFile.toString());
		stringBuilder.append(DELIMITER_UNDERSCORE);
		stringBuilder.append(this.hardLinkSourceFile.toString());
		stringBuilder.append(DELIMITER_UNDERSCORE);
		stringBuilder.append(this.buildTypeName.toString());
		return stringBuilder.toString();
		
	}
	
	@Override
	public boolean equals(Object obj) {
		
		if(obj instanceof HardLinkFileInfo){
			HardLinkFileInfo hardLinkFileInfo=(HardLinkFileInfo)obj;
			// Compares identifier strings ignoring case; the resolved destination path is not part
			// of the comparison.
			if(hardLinkFileInfo.getObjectIdentifierString().equalsIgnoreCase(this.getObjectIdentifierString())){
				return true;
			}else{
				return false;
			}
		}else{
			return false;
		}
	}
	
	@Override
	public int hashCode() {
		
		// This agrees with equals, because equalsIgnoreCase only matches strings of the same
		// length.
		return this.getObjectIdentifierString().length();
	}

	public Path getHardLinkDestinationFileNamePath() {
		return hardLinkDestinationFileNamePath;
	}
	/**
	 * Changing the name changes the identifier, and so equals and hashCode. The resolved
	 * destination path keeps its old value.
	 */
	public void setHardLinkDestinationFile(Path hardLinkDestinationFile) {
		this.hardLinkDestinationFile = hardLinkDestinationFile;
	}

	public void setHardLinkDestinationFileNamePath(
			Path hardLinkDestinationFileNamePath) {
		this.hardLinkDestinationFileNamePath = hardLinkDestinationFileNamePath;
	}

}
