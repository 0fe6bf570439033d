/*
 * Adapts the server's CORBA error struct to the driver's MgError interface, reading its fields on
 * each call and turning the integer SQL state into a SqlState through fromInt.
 */
package com.galrator.mgw.jdbc.mgsApi.corba;

import com.galrator.mgw.jdbc.errors.MgError;
import com.galrator.mgw.jdbc.errors.SqlState;

public class MgErrorCorba implements MgError
{

	MG.Server.Core.MgsAPI.MgError _error;

	public MgErrorCorba(MG.Server.Core.MgsAPI.MgError error)
	{
		_error = error;
	}

	public String getExceptionMessage()
	{
		return _error.ExceptionMessage;
	}

	public String getExceptionStackTrace()
	{
		return _error.ExceptionStackTrace;
	}

	public String getMessage()
	{
		return _error.Message;
	}

	public SqlState getSqlState()
	{
		return SqlState.fromInt(_error.SqlState);
	}

	public int getVendorErrorCode()
	{
		return _error.ErrorCode;
	}

}
