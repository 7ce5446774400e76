/*
 * Serializes file copies across processes by treating a bound local TCP port as a lock.
 * getFileLock starts a FileLockThread and joins it. That thread keeps trying to bind the port,
 * sleeping between attempts, until the bind succeeds, it is cancelled, or it times out. A
 * successful bind leaves the socket in serverSocket, and releaseCopyLock closes that socket to
 * free the port for the next waiter. stopWaitingForLock cancels a waiting thread by project name
 * through fileLockThreadMap.
 */
package com.velrarix.td5.fileutility;

import com.velrarix.td5.exceptions.TD5Exception;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Instant;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.concurrent.ConcurrentHashMap;

public class FileOperationSynchronizer {

	/**
	 * rb will be the instance of the resource bundle for sync.properties, holds the sync properties
	 */
	private static ResourceBundle rb = ResourceBundle.getBundle("sync");
	private static final int DEFAULT_PORT_NUMBER = Integer.parseInt(rb.getString("port"));
	private static final int MAX_WAIT_TIMEOUT_SEC = Integer.parseInt(rb.getString("timeout"));
	/**
	 * Passed straight to Thread.sleep, so it is in milliseconds, whereas the timeout above is
	 * compared against elapsed seconds.
	 */
	private static final int THREAD_SLEEP_TIME = Integer.parseInt(rb.getString("sleep"));
	private static final String ENV_PORT = rb.getString("env_port");
	private static final String ENV_TIMEOUT = rb.getString("env_timeout");

	/**
	 * Holds the bound socket for as long as the lock is held; it is null when no lock is held.
	 */
	private static ServerSocket serverSocket;
	/**
	 * Keyed by project name, so a second call for the same name replaces the earlier thread's
	 * entry.
	 */
	private static Map<String, FileLockThread> fileLockThreadMap = new ConcurrentHashMap<String, FileLockThread>();

	/**
	 * The method gets the file lock. The lock is used to serialize the file copy.
	 * 
	 * @param projectName
	 * @return the number of seconds spent waiting for the lock
	 * @throws TD5Exception
	 */
	public static long getFileLock(String projectName) throws TD5Exception {
		long currentTime = Instant.now().getEpochSecond();
		FileLockThread fileThread = new FileLockThread(projectName);
		fileLockThreadMap.put(projectName, fileThread);
		fileThread.start();
		try {
			// If the caller is interrupted, the worker is cancelled and joined until it actually
			// stops, even through further interrupts. The interrupt flag is then restored.
			fileThread.join();
		}
		catch (InterruptedException e) {
			e.printStackTrace();
			fileThread.setIsCanceled(true);
			while (fileThread.isAlive()) {
				try {
					fileThread.join();
				}
				catch (InterruptedException ie) {
					// keep waiting for the worker to stop
				}
			}
			Thread.currentThread().interrupt();
		}
		finally {
			// Runs on both the normal and the interrupted path, so stopWaitingForLock cannot find
			// a finished thread.
			cleanCopyLockThread(projectName);
		}
		// Reading isTimeOut here is visible without volatile because join orders it after the
		// worker's write.
		if (fileThread.getIsTimeOut()) {
			throw new TD5Exception("Acquiring the copy lock timed out. Please try again");
		}
		// Whole seconds spent waiting, e.g. started at 100 and acquired at 104 gives 4.
		return (Instant.now().getEpochSecond() - currentTime);
	}

	private static void cleanCopyLockThread(String projectName) {
		Iterator<Map.Entry<String, FileLockThread>> it = fileLockThreadMap.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, FileLockThread> entry = it.next();
			if (entry.getKey().equals(projectName)) {
				it.remove();
				break;
			}
		}
	}

	/**
	 * The method release the file lock.
	 * 
	 * @return false if the lock could not be released
	 */
	public static boolean releaseCopyLock() {
		try {
			if (serverSocket != null) {
				serverSocket.close();
				serverSocket = null;
			}
		}
		catch (IOException e) {
			return false;
		}
		return true;
	}

	public static void stopWaitingForLock(String projectName) {
		if (null != fileLockThreadMap) {
			if (fileLockThreadMap.containsKey(projectName)) {
				FileLockThread copyThread = fileLockThreadMap.get(projectName);
				if (copyThread.isAlive()) {
					copyThread.setIsCanceled(true);
				}
			}
		}
	}

	/**
	 * A successful bind keeps the socket open in serverSocket; that open socket is the held lock.
	 */
	private static boolean isPortInUse(int portNumber) {
		try {
			serverSocket = new ServerSocket(portNumber);
			return false;
		}
		catch (IOException e) {
			return true;
		}
	}

	/**
	 * Only probes the default port, closing the socket at once, so it never takes the lock.
	 */
	public static boolean isPortInUse() {
		ServerSocket ss = null;
		try {
			ss = new ServerSocket(DEFAULT_PORT_NUMBER);
			ss.setReuseAddress(true);
			return false;
		}
		catch (IOException e) {
			return true;
		}
		finally {
			if (ss != null) {
				try {
					ss.close();
				}
				catch (IOException e) {
					/* should not be thrown */
				}
			}
		}
	}

	private static int getValueFromEnv(String envKey) throws TD5Exception {
		String envValue = System.getenv().get(envKey);
		if (envValue != null) {
			envValue = envValue.trim();
			try {
				return Integer.parseInt(envValue);
			} catch (NumberFormatException e) {
				throw new TD5Exception("Illegal environment value [" + envValue + "] for the key [" + envKey + "]. Integer value expected.");
			}
		}
		// Returns 0 for an unset variable, and callers then fall back to the property value; an
		// explicit 0 also means the default.
		return 0;
	}

	static class FileLockThread extends Thread {
		volatile boolean isCanceled;
		boolean isTimeOut;

		FileLockThread(String projectName) {
			super(projectName);
		}

		@Override
		public void run() {
			int portNumber = getValueFromEnv(ENV_PORT);
			if (portNumber == 0) {
				portNumber = DEFAULT_PORT_NUMBER;
			}

			int maxWaitTimeSec = getValueFromEnv(ENV_TIMEOUT);
			if (maxWaitTimeSec == 0) {
				maxWaitTimeSec = MAX_WAIT_TIMEOUT_SEC;
			}

			long currentTime = Instant.now().getEpochSecond();
			// Each pass tries to bind first, so a free port ends the loop holding the lock. With a
			// timeout of 30, the loop exits once 30 or more seconds have elapsed after a sleep.
			while (isPortInUse(portNumber) && !isCanceled) {
				try {
					Thread.sleep(THREAD_SLEEP_TIME);
					if (Instant.now().getEpochSecond() - currentTime >= maxWaitTimeSec) {
						isTimeOut = true;
						break;
					}
				}
				catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}

		public void setIsCanceled(Boolean isCanceled) {
			this.isCanceled = isCanceled;
		}

		public boolean getIsTimeOut() {
			return isTimeOut;
		}
	}
}
