package com.galrator.mgw.jdbc.mgsApi.corba;

import Ch.Elca.Iiop.GenericUserException;

import MG.Server.Core.MgsAPI.CorbaImpl.MgFactory;

import com.galrator.mgw.jdbc.errors.SqlState;
import com.galrator.mgw.jdbc.mgsApi.ConnectionAttributes;

import java.sql.SQLException;

public class Session implements com.galrator.mgw.jdbc.mgsApi.Session
{
	private MgFactory factory;

	public Session(MgFactory factory)
	{
		this.factory = factory;
	}

	/**
	 * The finally block releases the factory after every call, so a Session yields at most one
	 * connection. Later calls fail and are reported as 08001. A GenericUserException is printed
	 * and reported as 08001 with the server's name and message.
	 */
	public com.galrator.mgw.jdbc.mgsApi.Connection getConnection(ConnectionAttributes attributes) throws SQLException
	{
		try
		{
			com.galrator.mgw.jdbc.mgsApi.Connection mgConnection = new Connection(factory.CreateMgConnection());
			mgConnection.setAttributes(attributes);
			return mgConnection;

		}
		catch (GenericUserException e)
		{
			e.printStackTrace();
			SqlState state = SqlState.SQL_08001;
			throw new SQLException(state.getDescription() + " (" + e.name + ":" + e.message + ")", state.getValue(), e);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			SqlState state = SqlState.SQL_08001;
			throw new SQLException(state.getDescription(), state.getValue(), e);
		}
		finally{
			close();
		}
	}

	public void close()
	{
		if (factory != null)
		{
			factory._release();
			factory = null;
		}

	}
}
