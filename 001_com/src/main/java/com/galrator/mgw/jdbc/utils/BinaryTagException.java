/*
 * Signals a malformed binary tag as an SQLException, so callers that already handle SQLException
 * also receive these failures. Each constructor passes its arguments unchanged to the SQLException
 * constructor with the same parameters, covering reason, SQLState, vendor code and cause.
 */
package com.galrator.mgw.jdbc.utils;

import java.sql.SQLException;

public class BinaryTagException extends SQLException {

	private static final long serialVersionUID = 7915810816474252803L;

	public BinaryTagException()
	{
		super();
	}

	public BinaryTagException(String reason)
	{
		super(reason);
	}

	public BinaryTagException(Throwable cause)
	{
		super(cause);
	}

	public BinaryTagException(String reason, String sqlState)
	{
		super(reason, sqlState);
	}

	public BinaryTagException(String reason, Throwable cause)
	{
		super(reason, cause);
	}

	public BinaryTagException(String reason, String sqlState, int vendorCode)
	{
		super(reason, sqlState, vendorCode);
	}

	public BinaryTagException(String reason, String sqlState, Throwable cause)
	{
		super(reason, sqlState, cause);
	}

	public BinaryTagException(String reason, String sqlState, int vendorCode, Throwable cause)
	{
		super(reason, sqlState, vendorCode, cause);
	}
}
