/*
 * Declares a counted label: a base name plus a predecessor counter and its own counter.
 */
package com.velrarix.td5.buildexecutor.dependency;

public interface GitNamingHandling {
	long getIndex();
	long getIndexOfPredecessor();
	String getCtrName();
	GitNamingHandling getNext();
	GitNamingHandling adapt(GitNamingHandling nextBranchName);
}
