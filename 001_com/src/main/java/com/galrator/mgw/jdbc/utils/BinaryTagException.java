package com.galrator.mgw.jdbc.utils;

import java.sql.SQLException;

/**
 * Extends SQLException so tag parsing errors pass through JDBC method signatures. The constructors
 * mirror SQLException's reason, SQLState, vendor code and cause forms.
 */
public class BinaryTagException extends SQLException {

	private static final long serialVersionUID = 7915810816474252803L;

	public BinaryTagException()
	{
		super();
	}

	public BinaryTagException(String arg0)
	{
		super(arg0);
	}

	public BinaryTagException(Throwable arg0)
	{
		super(arg0);
	}

	public BinaryTagException(String arg0, String arg1)
	{
		super(arg0, arg1);
	}

	public BinaryTagException(String arg0, Throwable arg1)
	{
		super(arg0, arg1);
	}

	public BinaryTagException(String arg0, String arg1, int arg2)
	{
		super(arg0, arg1, arg2);
	}

	public BinaryTagException(String arg0, String arg1, Throwable arg2)
	{
		super(arg0, arg1, arg2);
	}

	public BinaryTagException(String arg0, String arg1, int arg2, Throwable arg3)
	{
		super(arg0, arg1, arg2, arg3);
	}
}
