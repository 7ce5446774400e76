/*
 * Runs a caller-supplied action again and again until it completes without throwing, pausing
 * between failures and, if an observer is set, calling it before each pause. A failure on the last
 * allowed attempt is rethrown as a TD5Exception that carries the custom message and the cause's
 * message.
 */
package com.velrarix.td5.util;

import com.velrarix.td5.exceptions.TD5Exception;

/**
 * This class repeats the execution of the specified {@link ActionRepeater}
 * until it succeeds or the number of tries is used up.
 */
public class ActionRepeaterImpl {
	private int noOfTriesForFileDeletion = 1000;
	private int sleepTime = 250;
	private final int repeatLimitingCount;
	private final ActionRepeater actionRepeater;
	private final String customMessageForException;
	private ILogObserver logObserver;

	public ActionRepeaterImpl(final ActionRepeater actionRepeater, final String customMessageForException) {
		this.actionRepeater = actionRepeater;
		this.customMessageForException = customMessageForException;
		// With the default of 1000 tries, the last attempt index is 999.
		this.repeatLimitingCount = noOfTriesForFileDeletion - 1;
	}

	public ActionRepeaterImpl(final ActionRepeater actionRepeater, final String customMessageForException,
			final int noOfTriesForDirectoryDeletion, final int sleepTime, final ILogObserver logObserver) {
		this.actionRepeater = actionRepeater;
		this.customMessageForException = customMessageForException;
		this.noOfTriesForFileDeletion = noOfTriesForDirectoryDeletion;
		this.sleepTime = sleepTime;
		this.logObserver = logObserver;
		// This is computed after the tries field is overwritten, so the limit follows the supplied
		// count; for example, 3 tries gives attempt indexes 0, 1 and 2, and a failure at index 2
		// throws.
		this.repeatLimitingCount = noOfTriesForFileDeletion - 1;
	}

	public void executeAction() throws TD5Exception {
		int noOfTries = 0;
		// A count of zero or less never runs the action and returns without error.
		while( noOfTries < noOfTriesForFileDeletion) {
			try {
				actionRepeater.execute();
				break;
			} catch (Exception ex){
				handleActionExecutionException(noOfTries, ex, logObserver);
			}
			++noOfTries;
		}
	}

	private void handleActionExecutionException(final int noOfTries, final Exception actionExecutionException,
			final ILogObserver logObserver) throws TD5Exception {
		if(noOfTries == repeatLimitingCount){
			throw new TD5Exception(customMessageForException + ". Caused by ["+actionExecutionException.getMessage()+"].");
		}
		else{
			try {
				if(null != logObserver){
					logObserver.logData();
				}
				// An interruption during the pause ends the retries; any other exception is swallowed,
				// and the next attempt follows.
				Thread.sleep(sleepTime);
			} catch(InterruptedException e){
				Thread.currentThread().interrupt();
				throw new TD5Exception(customMessageForException + ". Interrupted while waiting to retry.");
			} catch(Exception e){}
		}
	}
}
