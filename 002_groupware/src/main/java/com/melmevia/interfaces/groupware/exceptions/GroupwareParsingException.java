/*
 * Checked GroupwareException for parsing failures, separate from GroupwareItemParsingException;
 * neither extends the other, so catching one does not catch the other.
 */
package com.melmevia.interfaces.groupware.exceptions;

public class GroupwareParsingException extends GroupwareException {

	private static final long serialVersionUID = 1L;

	public GroupwareParsingException() {
		super();
	}

	public GroupwareParsingException(String message) {
		super(message);
	
	}

	public GroupwareParsingException(String message, Throwable cause) {
		super(message, cause);
	
	}

	public GroupwareParsingException(Throwable cause) {
		super(cause);
	
	}

}
