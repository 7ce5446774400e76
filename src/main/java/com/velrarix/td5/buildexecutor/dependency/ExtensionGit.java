/*
 * Declares the Git operations the build dependency check uses: listing branches and tags, status,
 * checkout, staging, committing, tagging and cleaning.
 */
package com.velrarix.td5.buildexecutor.dependency;

import java.util.Set;

public interface ExtensionGit{

	void checkoutWithCreate(String inputPrepareBranchName);

	void commitAndTag(String processExecutionSuccess, String tag);

	void addAll();

	void commit(String tag);

	StatusGit getStatus();

	Set<String> getTagList();

	Set<String> getBranchList();

	void tag(String name);

	void close();

	void clean();
	
}
