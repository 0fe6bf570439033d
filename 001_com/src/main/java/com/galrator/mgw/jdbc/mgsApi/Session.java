/*
 * Opens a Connection from connection attributes; failures surface as SQLException.
 */
package com.galrator.mgw.jdbc.mgsApi;

import java.sql.SQLException;

public interface Session {

	public abstract Connection getConnection(ConnectionAttributes attributes) throws SQLException;
	
	
}
