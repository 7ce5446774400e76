/*
 * Repeatable action that deletes one path: execute clears the DOS read-only attribute, then
 * removes the path with Files.delete, which throws if the path is missing.
 */
package com.velrarix.td5.fileutility;

import com.velrarix.td5.util.ActionRepeater;

import java.nio.file.Files;
import java.nio.file.Path;

public class DeletePathActionRepeater implements ActionRepeater {

    private final Path filePath;

    public DeletePathActionRepeater(Path filePath) {
        this.filePath = filePath;
    }

    @Override
    public void execute() throws Exception {
        Files.setAttribute(filePath, "dos:readonly", false);
        Files.delete(filePath);
    }

}
