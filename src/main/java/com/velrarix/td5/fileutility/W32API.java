package com.velrarix.td5.fileutility;

import com.sun.jna.PointerType;
import com.sun.jna.win32.StdCallLibrary;
import com.sun.jna.win32.W32APIOptions;

/**
 * Base of the JNA bindings to Windows libraries: the standard call convention, the default
 * options of the Windows API and the HANDLE type.
 */
public interface W32API extends StdCallLibrary, W32APIOptions {

	/**
	 * A Windows handle.
	 */
	class HANDLE extends PointerType {
	}
}
