/*
 * Holds a snapshot of a JGit Status: the clean and uncommitted-changes flags and each path set are
 * read once when create is called. Every set is copied into its own LinkedHashSet, so the snapshot
 * does not follow later changes to the repository. The getters return these internal sets
 * directly, so a caller that changes one alters the snapshot.
 */
package com.velrarix.td5.buildexecutor.dependency;

import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.jgit.api.Status;

public final class GitStatusIml implements StatusGit {

	private static final long serialVersionUID = 6704585874408345658L;

	boolean isClean;

	boolean hasUncommittedChanges;

	/**
	 * These empty initial sets are replaced by copies in the constructor.
	 */
	Set<String> added = new LinkedHashSet<String>();

	Set<String> changed = new LinkedHashSet<String>();

	Set<String> removed = new LinkedHashSet<String>();

	Set<String> missing = new LinkedHashSet<String>();

	Set<String> modified = new LinkedHashSet<String>();

	Set<String> untracked = new LinkedHashSet<String>();

	Set<String> untrackedFolders = new LinkedHashSet<String>();

	Set<String> conflicting = new LinkedHashSet<String>();
	

	public static StatusGit create(Status jGitStatus){
		return new GitStatusIml(jGitStatus);
	}
	
	private GitStatusIml(Status jGitStatus) {
		// The flag is read from the same Status as the path sets, so the two agree.
		this.isClean = jGitStatus.isClean();
		this.hasUncommittedChanges = jGitStatus.hasUncommittedChanges();
		this.added = new LinkedHashSet<String>(jGitStatus.getAdded());
		this.changed= new LinkedHashSet<String>(jGitStatus.getChanged());
		this.removed= new LinkedHashSet<String>(jGitStatus.getRemoved());
		this.missing= new LinkedHashSet<String>(jGitStatus.getMissing());
		this.modified= new LinkedHashSet<String>(jGitStatus.getModified());
		this.untracked= new LinkedHashSet<String>(jGitStatus.getUntracked());
		this.untrackedFolders= new LinkedHashSet<String>(jGitStatus.getUntrackedFolders());
		this.conflicting= new LinkedHashSet<String>(jGitStatus.getConflicting());
	}

	@Override
	public boolean isClean() {
		return this.isClean;
	}

	@Override
	public boolean hasUncommittedChanges() {
		return this.hasUncommittedChanges;
	}

	@Override
	public Set<String> getAdded() {

		return this.added;
	}

	@Override
	public Set<String> getChanged() {
		return this.changed;
	}

	@Override
	public Set<String> getRemoved() {
		return this.removed;
	}

	@Override
	public Set<String> getMissing() {
		return this.missing;
	}

	@Override
	public Set<String> getModified() {
		return this.modified;
	}

	@Override
	public Set<String> getUntracked() {
		return this.untracked;
	}

	@Override
	public Set<String> getUntrackedFolders() {
		return this.untrackedFolders;
	}

	@Override
	public Set<String> getConflicting() {
		return this.conflicting;
	}

	@Override
	public String toString() {
		// Only the clean flag is printed, not the path sets.
		return "GitStatus [isClean=" + isClean + "]";
	}

}
