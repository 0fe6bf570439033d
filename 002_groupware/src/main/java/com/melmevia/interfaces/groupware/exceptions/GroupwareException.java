/*
 * Checked root of the groupware exceptions; each constructor forwards an optional message and
 * cause to Exception, so callers must catch or declare it.
 */
package com.melmevia.interfaces.groupware.exceptions;

public class GroupwareException extends Exception {

	private static final long serialVersionUID = 1L;

	public GroupwareException() {
		super();
	}

	public GroupwareException(String message) {
		super(message);
	
	}

	public GroupwareException(String message, Throwable cause) {
		super(message, cause);
	
	}

	public GroupwareException(Throwable cause) {
		super(cause);
	
	}

}
