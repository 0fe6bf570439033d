/*
 * Describes a server error as MgServerErrorException reads it: message, state, vendor code.
 */
package com.galrator.mgw.jdbc.errors;

public interface MgError {
	public int getVendorErrorCode();
	public String getExceptionMessage();
	public String getExceptionStackTrace();
	public String getMessage();
	public SqlState getSqlState();
}
