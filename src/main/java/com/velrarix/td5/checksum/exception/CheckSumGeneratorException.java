/*
 * Generator-side exception that passes its message to the TD5Exception base and adds no state of
 * its own.
 */
package com.velrarix.td5.checksum.exception;

import com.velrarix.td5.exceptions.TD5Exception;

public class CheckSumGeneratorException  extends TD5Exception {
	
	private static final long serialVersionUID = -5936670499307593486L;
	
	public CheckSumGeneratorException(String message) {
		super(message);
	}
}
