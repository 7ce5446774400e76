/*
 * Serializes tool copies across processes by treating a bound local TCP port as a lock, which is
 * held until releaseCopyLock closes the socket. getCopyLock runs a CopyLockThread that retries the
 * bind, sleeping between tries, until it succeeds, is canceled or passes the wait limit. The
 * caller blocks on that thread and gets back the seconds spent waiting. While the worker runs, it
 * is registered by project name so that stopWaitingForLock can cancel it.
 */
package com.velrarix.td5.common.utility.sync;

import com.velrarix.td5.common.synclock.exception.SyncLockException;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Instant;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.concurrent.ConcurrentHashMap;

public class ToolsCopySynchronizer {

    private static ResourceBundle rb = ResourceBundle.getBundle("sync");

    private static final int DEFAULT_PORT_NUMBER = Integer.parseInt(rb.getString("port"));

    private static final int MAX_WAIT_TIMEOUT_SEC = Integer.parseInt(rb.getString("timeout"));

    /**
     * Passed to Thread.sleep, so it is in milliseconds, while the timeout is in seconds.
     */
    private static final int THREAD_SLEEP_TIME = Integer.parseInt(rb.getString("sleep"));

    private static final String ENV_PORT = rb.getString("env_port");

    private static final String ENV_TIMEOUT = rb.getString("env_timeout");

    /**
     * The socket that stands for the lock, shared by every caller in this JVM; the private probe
     * sets it on a successful bind, and only releaseCopyLock clears it.
     */
    private static ServerSocket serverSocket;

    private static Map<String, CopyLockThread> copyLockThreadMap = new ConcurrentHashMap<String, CopyLockThread>();

    public static long getCopyLock(String projectName) throws SyncLockException {
        long currentTime = Instant.now().getEpochSecond();
        CopyLockThread copyThread = new CopyLockThread(projectName);
        // A second call for the same project name replaces the earlier map entry.
        copyLockThreadMap.put(projectName, copyThread);
        copyThread.start();
        try {
            copyThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
            copyThread.setIsCanceled(true);
            // Interrupts during this wait are swallowed because the worker must finish before the
            // socket is released below.
            while (copyThread.isAlive()) {
                try {
                    copyThread.join();
                } catch (InterruptedException ie) {
                    // keep waiting for the worker to stop
                }
            }
            // The worker may have bound the port before it saw the cancel.
            releaseCopyLock();
            Thread.currentThread().interrupt();
            throw new SyncLockException("Interrupted while waiting for the copy lock");
        } finally {
            cleanCopyLockThread(projectName);
        }
        // A cancel breaks the worker's loop without setting isTimeOut, so that case returns
        // normally here.
        if (copyThread.getIsTimeOut()) {
            throw new SyncLockException("Acquiring the copy lock timed out. Please try again");

        }
        // Whole epoch seconds spent waiting, often 0 when the port was free at once.
        return Instant.now().getEpochSecond() - currentTime;
    }

    static class CopyLockThread extends Thread {
        /**
         * Volatile because another thread writes it through stopWaitingForLock while run() polls
         * it.
         */
        volatile boolean isCanceled;
        boolean isTimeOut;

        CopyLockThread(String projectName) {
            super(projectName);
        }

        @Override
        public void run() {
            // An unset variable, or one set to 0, yields 0 and selects the bundle default.
            int portNumber = getValueFromEnv(ENV_PORT);
            if (portNumber == 0) {
                portNumber = DEFAULT_PORT_NUMBER;
            }

            int maxWaitTimeSec = getValueFromEnv(ENV_TIMEOUT);
            if (maxWaitTimeSec == 0) {
                maxWaitTimeSec = MAX_WAIT_TIMEOUT_SEC;
            }
            long currentTime = Instant.now().getEpochSecond();
            // A probe that succeeds binds the port and ends the loop with the lock held.
            while (isPortInUse(portNumber)) {
                if (isCanceled) {
                    break;
                }

                try {
                    Thread.sleep(THREAD_SLEEP_TIME);
                    // Checked only after a full sleep; with a 30 s limit and 1000 ms sleep, the
                    // wait ends on the first wake at or past 30 s.
                    if (Instant.now().getEpochSecond() - currentTime >= maxWaitTimeSec) {
                        isTimeOut = true;
                        break;
                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        public void setIsCanceled(Boolean isCanceled) {
            this.isCanceled = isCanceled;
        }

        public boolean getIsTimeOut() {
            return this.isTimeOut;
        }

    }

    /**
     * Called from getCopyLock's finally, so a finished worker can no longer be found for
     * canceling.
     */
    private static void cleanCopyLockThread(String projectName) {
        for (Iterator<Map.Entry<String, CopyLockThread>> it = copyLockThreadMap.entrySet().iterator(); it
                .hasNext();) {
            Map.Entry<String, CopyLockThread> entry = it.next();
            if (entry.getKey().equals(projectName)) {
                it.remove();
                return;

            }
        }
    }

    /**
     * Returns false only when closing fails; with no socket held it still returns true.
     */
    public static boolean releaseCopyLock() {
        try {
            if (serverSocket != null) {
                serverSocket.close();
                serverSocket = null;
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static void stopWaitingForLock(String projectName) {
        if (null != copyLockThreadMap && copyLockThreadMap.containsKey(projectName)) {
            CopyLockThread copyThread = copyLockThreadMap.get(projectName);
            if (copyThread.isAlive()) {
                copyThread.setIsCanceled(true);
            }
        }
    }

    // Binding the port acquires the lock; the socket stays open until releaseCopyLock()
    private static boolean isPortInUse(int portNumber) {
        try {
            serverSocket = new ServerSocket(portNumber);
            return false;
        } catch (IOException e) {
            return true;
        }
    }

    /**
     * Probes only the default port, not the environment override, and closes at once, so it never
     * takes the lock; it reports true while this JVM holds that port.
     */
    public static boolean isPortInUse() {
        ServerSocket ss = null;
        try {
            ss = new ServerSocket(DEFAULT_PORT_NUMBER);
            ss.setReuseAddress(true);
            return false;
        } catch (IOException e) {
            return true;
        } finally {
            if (ss != null) {
                try {
                    ss.close();
                } catch (IOException e) {

                }
            }
        }
    }

    /**
     * Trims the value, returns 0 when the variable is unset and throws SyncLockException when the
     * value is not an integer.
     */
    private static int getValueFromEnv(String envKey) throws SyncLockException {
        String envValue = System.getenv().get(envKey);
        if (envValue != null) {
            envValue = envValue.trim();
            try {
                return Integer.parseInt(envValue);
            } catch (NumberFormatException e) {
                throw new SyncLockException(
                        "Illegal environment value [" + envValue + "] for the key [" + envKey + "]. Integer value expected.");

            }
        }
        return 0;
    }

}
