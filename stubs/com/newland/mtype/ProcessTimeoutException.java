// Stand-in for Newland's SDK exception thrown when a device does not answer in time.
package com.newland.mtype;

public class ProcessTimeoutException extends RuntimeException {

	public ProcessTimeoutException(String message) {
		super(message);
	}
}
