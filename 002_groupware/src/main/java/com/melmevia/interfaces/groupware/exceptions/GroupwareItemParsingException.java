/*
 * Checked GroupwareException declared by the IContact and IAppointment getters when reading an
 * item fails; its constructors forward message and cause to the superclass.
 */
package com.melmevia.interfaces.groupware.exceptions;

public class GroupwareItemParsingException extends GroupwareException {

	private static final long serialVersionUID = 1L;

	public GroupwareItemParsingException() {
		super();
	}

	public GroupwareItemParsingException(String message) {
		super(message);
	
	}

	public GroupwareItemParsingException(String message, Throwable cause) {
		super(message, cause);
	
	}

	public GroupwareItemParsingException(Throwable cause) {
		super(cause);
	
	}

}
