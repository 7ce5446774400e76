/*
 * Models labels of the form name#predecessor#counter, used for Git branch and tag names, by
 * parsing them, rebuilding their canonical text and deriving related labels. Counters come either
 * from the labels themselves or from the clock. getNext yields a label in the same series whose
 * counter is the current time plus one. The static getTip methods scan existing names to find the
 * label with the highest counter for a base name. adapt and the copying constructor give a
 * different base name the same counters, which ties a tag to its branch.
 */
package com.velrarix.td5.buildexecutor.dependency;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GitNamingHandlingImpl implements GitNamingHandling {

	private final long ctr;
	private final long predecessorCtr;
	private final String vanillaName;
	private final String countedBranchNaming;
	/**
	 * The lazy first group and the anchored tail take only the last two counters, so a#b#1#2
	 * parses as name a#b, predecessor 1, counter 2.
	 */
	private static final Pattern pattern = Pattern.compile("(.*?)#(\\d+)#(\\d+)$");

	private GitNamingHandlingImpl(String countedBranchNaming) {
		Matcher matcher = pattern.matcher(countedBranchNaming);
		if (matcher.find()) {
			this.ctr = Long.parseLong(matcher.group(3));
			this.predecessorCtr = Long.parseLong(matcher.group(2));
			this.vanillaName = matcher.group(1);
		} else {
			// Without counters, both fields take the current time, read twice, so they may differ
			// by a millisecond.
			this.ctr = System.currentTimeMillis();
			this.predecessorCtr = System.currentTimeMillis();
			this.vanillaName = countedBranchNaming;
		}
		this.countedBranchNaming = this.vanillaName + "#" + this.predecessorCtr + "#" + this.ctr;
	}

	private GitNamingHandlingImpl(String vanillaName, long predecessorCtr, long ctr) {
		this.vanillaName = vanillaName;
		this.predecessorCtr = predecessorCtr;
		this.ctr = ctr;
		this.countedBranchNaming = this.vanillaName + "#" + this.predecessorCtr + "#" + this.ctr;
	}
	
	public GitNamingHandlingImpl(String vanillaName, GitNamingHandling gitNamingHandling) {
		this.vanillaName = vanillaName;
		this.predecessorCtr = gitNamingHandling.getIndexOfPredecessor();
		this.ctr = gitNamingHandling.getIndex();
		this.countedBranchNaming = this.vanillaName + "#" + this.predecessorCtr + "#" + this.ctr;
	}

	public long getIndex() {
		return this.ctr;
	}

	public long getIndexOfPredecessor() {
		return this.predecessorCtr;
	}

	public String getVanillaBranchName() {
		return this.vanillaName;
	}

	public String getCtrName() {
		return this.countedBranchNaming;
	}

	public GitNamingHandling getNext() {
		return new GitNamingHandlingImpl(this.vanillaName, this.predecessorCtr, System.currentTimeMillis() + 1);
	}

	public static GitNamingHandling getTip(String vanillaName, long predecessorCtr, Collection<String> labels) {
		long ctr = 0;
		// vanillaName is matched literally here.
		Pattern pattern = Pattern.compile("^" + Pattern.quote(vanillaName) + "#" + predecessorCtr + "#(\\d+)$");
		for (String label : labels) {
			Matcher matcher = pattern.matcher(label);
			if (matcher.find()) {
				long ctr_ = Long.parseLong(matcher.group(1));
				ctr = Math.max(ctr, ctr_);
			}
		}
		// If no label matches, the counter stays 0; for example, base b, predecessor 0 and labels
		// b#0#3, b#0#9, b#1#50 give b#0#9.
		return new GitNamingHandlingImpl(vanillaName, predecessorCtr, ctr);
	}

	public static GitNamingHandling getTip(String vanillaName, Collection<String> labels) {
		Pattern pattern = Pattern.compile("#(\\d+)");
		GitNamingHandling returnValue = null;
		List<String> stack = new ArrayList<String>();
		// zero-pad all counters so that the labels sort numerically as strings
		for (String label : labels) {
			Matcher matcher = pattern.matcher(label);
			StringBuffer sb = new StringBuffer();
			while (matcher.find()) {
				long ctr_ = Long.parseLong(matcher.group(1));
				// Padding to 20 digits, wider than any long, makes string order match numeric
				// order, so a padded #9 sorts below a padded #10.
				String ctrString = String.format("#%020d", ctr_);
				matcher.appendReplacement(sb, ctrString);
			}
			matcher.appendTail(sb);
			stack.add(sb.toString());
		}
		// Descending order puts the highest counters first for equal names, and the parser drops
		// the padding because Long.parseLong accepts leading zeros.
		Collections.sort(stack, Collections.reverseOrder());
		for (String s : stack) {
			// Only a label whose parsed name equals vanillaName matches. Returns
			// null when nothing matches.
			GitNamingHandlingImpl candidate = new GitNamingHandlingImpl(s);
			if (candidate.getVanillaBranchName().equals(vanillaName)) {
				returnValue = candidate;
				break;
			}
		}
		return returnValue;
	}

	public static long getHighestTipIndex(Collection<String> labels) {
		long ctr = 0;
		// Only a trailing #digits counts. Labels without one are ignored, and 0 is returned when
		// none qualify.
		Pattern pattern = Pattern.compile("^.*?#(\\d+)$");
		for (String label : labels) {
			Matcher matcher = pattern.matcher(label);
			if (matcher.find()) {
				long ctr_ = Long.parseLong(matcher.group(1));
				ctr = Math.max(ctr, ctr_);
			}
		}
		return ctr;
	}

	@Override
	public String toString() {
		return this.getCtrName();
	}

	public static GitNamingHandling create(String vanillaName) {
		return new GitNamingHandlingImpl(vanillaName, 0L, 0L);
	}

	@Override
	public GitNamingHandling adapt(GitNamingHandling nextBranchName) {
		return new GitNamingHandlingImpl(this.vanillaName, nextBranchName);
	}
}
