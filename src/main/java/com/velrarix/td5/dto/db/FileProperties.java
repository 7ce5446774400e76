package com.velrarix.td5.dto.db;

import java.nio.file.Path;

/**
 * FileProperties to transfer a file of the File table, with the process it is assigned to, from
 * DB to Client
 *
 */
public class FileProperties {
    private String fileName;
    private Path filePath;
    private String buildProcessName;
    private String processOption;
    private String cBDBaseFileName;

    /**
     * @return the fileName
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * @param fileName the fileName to set
     */
    public void setFileName(final String fileName) {
        this.fileName = fileName;
    }

    /**
     * @return the filePath, the folder of the file
     */
    public Path getFilePath() {
        return filePath;
    }

    /**
     * @param filePath the filePath to set
     */
    public void setFilePath(final Path filePath) {
        this.filePath = filePath;
    }

    /**
     * @return the buildProcessName
     */
    public String getBuildProcessName() {
        return buildProcessName;
    }

    /**
     * @param buildProcessName the buildProcessName to set
     */
    public void setBuildProcessName(final String buildProcessName) {
        this.buildProcessName = buildProcessName;
    }

    /**
     * @return the processOption
     */
    public String getProcessOption() {
        return processOption;
    }

    /**
     * @param processOption the processOption to set
     */
    public void setProcessOption(final String processOption) {
        this.processOption = processOption;
    }

    /**
     * @return the base name of the CBD file that defines the file
     */
    public String getCBDBaseFileName() {
        return cBDBaseFileName;
    }

    /**
     * @param cBDBaseFileName the cBDBaseFileName to set
     */
    public void setCBDBaseFileName(final String cBDBaseFileName) {
        this.cBDBaseFileName = cBDBaseFileName;
    }

}
