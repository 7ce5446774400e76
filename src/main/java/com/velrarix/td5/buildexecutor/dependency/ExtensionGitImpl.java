/*
 * Wraps a JGit repository in a working directory and exposes branch, tag, status, checkout,
 * staging, commit, tag and clean operations, turning failures of JGit commands into GitException.
 * Every operation after construction holds the monitor of the shared Git instance. Java monitors
 * are reentrant, so composite calls such as commitAndTag and checkoutWithCreate keep the lock
 * across their inner calls. Branch and tag names are returned and accepted in short form, without
 * the refs/ prefixes.
 */
package com.velrarix.td5.buildexecutor.dependency;

import java.io.Closeable;
import java.nio.file.Path;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.api.Status;
import org.eclipse.jgit.lib.Ref;

public class ExtensionGitImpl implements ExtensionGit, Closeable {

	private Git git;

	public ExtensionGitImpl(Path inputDir) {
		// The class-wide lock keeps two instances from initialising a repository at the same time;
		// the per-instance lock cannot be used yet because git is still unset.
		synchronized (ExtensionGitImpl.class) {
			try {
				java.io.File workingDir = inputDir.toFile();
				git = Git.init().setDirectory(workingDir).call();
			} catch (Exception e) {
				throw new GitException(e);
			}
		}
	}

	public Set<String> getBranchList() {
		Set<String> returnValues;
		synchronized (git) {
			returnValues = new LinkedHashSet<String>();
			try {
				List<Ref> branchList = git.branchList().call();
				for (Ref branch : branchList) {
					// Strips the ref prefix, so refs/heads/build#1#5 becomes build#1#5, the form
					// checkoutWithCreate compares against.
					returnValues.add(branch.getName().replaceFirst("refs/heads/", ""));
				}
			} catch (Exception e) {
				throw new GitException(e);
			}
		}
		return returnValues;
	}

	public Set<String> getTagList() {
		Set<String> returnValues;
		synchronized (git) {
			returnValues = new LinkedHashSet<String>();
			try {
				List<Ref> tagList = git.tagList().call();
				for (Ref tag : tagList) {
					returnValues.add(tag.getName().replaceFirst("refs/tags/", ""));
				}
			} catch (Exception e) {
				throw new GitException(e);
			}
		}
		return returnValues;
	}

	@Override
	public void commit(String message) {
		synchronized (git) {
			try {
				// setAll stages changes to files already tracked; new files need addAll first.
				git.commit().setMessage(message).setAll(true).call();
			} catch (Exception e) {
				throw new GitException(e);
			}
		}

	}

	@Override
	public StatusGit getStatus() {
		StatusGit git;
		synchronized (this.git) {
			try {
				Status status = this.git.status().call();
				git = GitStatusIml.create(status);
			} catch (Exception e) {
				throw new GitException(e);
			}
		}
		return git;
	}

	@Override
	public void tag(String name) {
		synchronized (git) {
			// A null name skips tagging without error.
			if (null != name) {
				// an existing tag with the same name is overwritten
				try {
					this.git.tag().setName(name).setForceUpdate(true).call();
				} catch (Exception e) {
					throw new GitException(e);
				}
			}
		}
	}

	@Override
	public void commitAndTag(String comment, String tagName) {
		synchronized (git) {
			commit(comment);
			tag(tagName);
		}
	}

	@Override
	public void checkoutWithCreate(String branchName) {
		synchronized (git) {
			try {
				// Re-enters the same monitor, and its short names compare directly with
				// branchName.
				Set<String> branches = this.getBranchList();

				if (branches.contains(branchName)) {
					this.git.checkout().setForce(true).setName(branchName).call();
				} else {
					this.git.checkout().setCreateBranch(true).setForce(true).setName(branchName).call();
				}
			} catch (Exception e) {
				throw new GitException(e);
			}
		}
	}

	@Override
	public void addAll() {
		synchronized (git) {
			try {
				// The pattern . stages every file under the working tree, including untracked
				// ones.
				this.git.add().addFilepattern(".").call();
			} catch (Exception e) {
				throw new GitException(e);
			}
		}
	}

	@Override
	public void close() {
		synchronized (git) {
			this.git.close();
		}
	}
	@Override
	public void clean() {
		synchronized (git) {
			try {
				this.git.clean().setForce(true).setCleanDirectories(true).call();
			} catch (Exception e) {
				throw new GitException(e);
			}
		}
	}
}
