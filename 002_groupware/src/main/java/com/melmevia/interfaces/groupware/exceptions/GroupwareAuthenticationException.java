/*
 * Checked GroupwareException subtype for authentication failures; its constructors pass message
 * and cause unchanged to the superclass, so handlers of GroupwareException also catch it.
 */
package com.melmevia.interfaces.groupware.exceptions;

public class GroupwareAuthenticationException extends GroupwareException {

	private static final long serialVersionUID = 1L;

	public GroupwareAuthenticationException() {
		super();
	}

	public GroupwareAuthenticationException(String message) {
		super(message);
	
	}

	public GroupwareAuthenticationException(String message, Throwable cause) {
		super(message, cause);
	
	}

	public GroupwareAuthenticationException(Throwable cause) {
		super(cause);
	
	}

}
