/*
 * Checked GroupwareException declared by the IAppointment setters when writing an item fails; its
 * constructors forward message and cause to the superclass.
 */
package com.melmevia.interfaces.groupware.exceptions;

public class GroupwareItemWriteException extends GroupwareException {

	private static final long serialVersionUID = 1L;

	public GroupwareItemWriteException() {
		super();
	}

	public GroupwareItemWriteException(String message) {
		super(message);
	
	}

	public GroupwareItemWriteException(String message, Throwable cause) {
		super(message, cause);
	
	}

	public GroupwareItemWriteException(Throwable cause) {
		super(cause);
	
	}

}
