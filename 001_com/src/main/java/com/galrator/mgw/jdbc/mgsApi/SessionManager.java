package com.galrator.mgw.jdbc.mgsApi;

import java.sql.SQLException;

public interface SessionManager{

	public abstract com.galrator.mgw.jdbc.mgsApi.Session getSession(String arg0) throws SQLException;
	
	public abstract com.galrator.mgw.jdbc.mgsApi.Session getSession(ConnectionAttributes arg0) throws SQLException;

	
	
}
