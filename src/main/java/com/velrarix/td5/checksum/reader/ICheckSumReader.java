/*
 * Contract for obtaining a checksum value plus directory, file and extension lists used for
 * checksum scanning.
 */
package com.velrarix.td5.checksum.reader;

import java.util.List;

public interface ICheckSumReader {
    public long getCheckSum();

    public List<String> getExcludedDirectories();

    public List<String> getDirectories();

    public List<String> getExcludedFiles();

    public List<String> getExcludedExtensions();
}
