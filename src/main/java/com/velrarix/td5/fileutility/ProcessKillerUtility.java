/*
 * Works with Windows processes. getProcessID reads a process's native handle by reflection and
 * asks kernel32 for its ID, and the two kill methods run taskkill on a given ID.
 */
package com.velrarix.td5.fileutility;

import com.sun.jna.Pointer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;

public class ProcessKillerUtility {

	public static Integer getProcessID(Process p) {

		Integer pid = null;

		if (p != null) {
			Field field;
			Class className = p.getClass();
			if (className != null) {
				field = null;
				try {
					// Reflection on the private "handle" field of the Process implementation; if
					// the field does not exist, pid stays null.
					field = className.getDeclaredField("handle");
				} catch (SecurityException e) {
					System.out.println("SecurityException");
				} catch (NoSuchFieldException e) {
					System.out.println("NoSuchFieldException");
				}
				if (field != null) {
					field.setAccessible(true);
					long handl = 0;
					try {
						handl = Long.valueOf(field.getLong(p));
					} catch (IllegalArgumentException e) {
						System.out.println("IllegalArgumentException");
					} catch (IllegalAccessException e) {
						System.out.println("IllegalAccessException");
					}
					Kernel32 kernel = Kernel32.INSTANCE;
					W32API.HANDLE handle = new W32API.HANDLE();
					handle.setPointer(Pointer.createConstant(handl));
					pid = kernel.GetProcessId(handle);
				}

			}

		}
		return pid;
	}

	public static void killChildProcess(int pid) {

		// /T also ends every child process started by the target; /F forces termination.
		String killCmd = "taskkill /F /T /PID " + pid;
		Runtime rt = Runtime.getRuntime();
		Process procss = null;
		try {
			procss = rt.exec(killCmd);
		} catch (IOException e) {
			System.out.println("IOException");
			throw new UncheckedIOException(e);
		}

		try {
			if (procss != null) {
				// Waits for taskkill to finish before destroying its process object, so the kill
				// has completed on return unless the wait is interrupted.
				procss.waitFor();
			}
		} catch (InterruptedException e) {
			System.out.println("InterruptedException");
			Thread.currentThread().interrupt();
		}
		if (procss != null) {
			procss.destroy();
		}
	}

	public static void killProcess(int pid) {

		// Unlike killChildProcess, this leaves child processes of the target running.
		String killCmd = "taskkill /F /PID " + pid;
		Runtime rt = Runtime.getRuntime();

		Process procss = null;
		try {
			procss = rt.exec(killCmd);
		} catch (IOException e) {
			System.out.println("IOException");
			throw new UncheckedIOException(e);
		}

		try {
			if (procss != null) {
				procss.waitFor();
			}
		} catch (InterruptedException e) {
			System.out.println("InterruptedException");
			Thread.currentThread().interrupt();
		}
		if (procss != null) {
			procss.destroy();
		}
	}
}
