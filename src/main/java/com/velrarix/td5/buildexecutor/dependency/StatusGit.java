package com.velrarix.td5.buildexecutor.dependency;

import java.io.Serializable;
import java.util.Set;

/**
 * The status of a Git working copy: whether it is clean and which paths are in each state.
 */
public interface StatusGit extends Serializable {

	boolean isClean();

	boolean hasUncommittedChanges();

	Set<String> getAdded();

	Set<String> getChanged();

	Set<String> getRemoved();

	Set<String> getMissing();

	Set<String> getModified();

	Set<String> getUntracked();

	Set<String> getUntrackedFolders();

	Set<String> getConflicting();
}
