/*
 * Checked exception raised when signature verification has missing input or fails; its
 * constructors only pass message and cause to Exception.
 */
package com.bravotor.plat.communication.http.core.signature;

public class SignatureException extends Exception {

	private static final long serialVersionUID = 7095875659061064435L;

	public SignatureException() {
		super();
	}

	public SignatureException(String message, Throwable cause) {
		super(message, cause);
	}

	public SignatureException(String message) {
		super(message);
	}

	public SignatureException(Throwable cause) {
		super(cause);
	}
}
