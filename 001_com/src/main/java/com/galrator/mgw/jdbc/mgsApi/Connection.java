package com.galrator.mgw.jdbc.mgsApi;

import java.sql.SQLException;

/**
 * Interface to a connection to MadGap file
 *
 * 
 */
public interface Connection
{

	public void	setAttributes( ConnectionAttributes attributes );							// set connection attributes
	public ConnectionAttributes getAttributes();														// returns the current attribute
	/**
	 * open reports its result as a boolean and may also throw SQLException.
	 */
	public boolean open() throws SQLException;                                         
	public void close();																			// closes the connection
	public boolean isOpen();																		// is the connection open?
	
	/**
	 * Takes the Connection to use as a parameter rather than using this one.
	 */
	public com.galrator.mgw.jdbc.mgsApi.corba.Statement createStatement(Connection c);
}
