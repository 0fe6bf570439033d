/*
 * Obtains a Session either from a connection string or from connection attributes, reporting
 * failures as SQLException.
 */
package com.galrator.mgw.jdbc.mgsApi;

import java.sql.SQLException;

public interface SessionManager{

	public abstract com.galrator.mgw.jdbc.mgsApi.Session getSession(String connectionString) throws SQLException;
	
	public abstract com.galrator.mgw.jdbc.mgsApi.Session getSession(ConnectionAttributes attributes) throws SQLException;

	
	
}
