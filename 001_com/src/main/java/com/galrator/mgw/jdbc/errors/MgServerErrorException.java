/*
 * Turns an MgError into a java.sql.SQLException carrying its message and bare SQLState code.
 */
package com.galrator.mgw.jdbc.errors;

import java.sql.SQLException;

public class MgServerErrorException extends SQLException {
	private static final long serialVersionUID = -2877489378184936085L;

	public MgServerErrorException (MgError err) {
		super (err.getMessage (), err.getSqlState ().getValue (), err.getVendorErrorCode ());
	}
	
	/**
	 * This SQLException constructor leaves the vendor code at 0.
	 */
	public MgServerErrorException (MgError err, Throwable cause) {
		super (err.getMessage (), err.getSqlState ().getValue (), cause);
	}
}
