package com.galrator.mgw.jdbc;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.junit.jupiter.api.Test;

import com.galrator.mgw.jdbc.errors.SqlState;

import mgserver.StandIn;

class MgConnectionTest {
	static final String ADMIN = "UID=administrator;PWD=PASSWORD;ACC=ACCOUNT_ADMINISTRATION";

	static int countAccounts(Connection con) throws SQLException {
		ResultSet rs = con.createStatement().executeQuery("select count(*) from accounts");
		assertTrue(rs.next());
		return rs.getInt(1);
	}

	@Test
	void bothHandshakesOpenAConnection() throws Exception {
		Class.forName("com.galrator.mgw.jdbc.MgDriver");
		try (StandIn attributes = StandIn.start(); StandIn old = StandIn.start("oldHandshake=true")) {
			for (StandIn server : new StandIn[] { attributes, old }) {
				Connection con = DriverManager.getConnection(server.url(ADMIN));
				assertFalse(con.isClosed());
				assertEquals(2, countAccounts(con));
				con.close();
				assertTrue(con.isClosed());
			}
		}
	}

	@Test
	void logLevelSetsTheDriversLogger() throws Exception {
		Class.forName("com.galrator.mgw.jdbc.MgDriver");
		try (StandIn server = StandIn.start()) {
			DriverManager.getConnection(server.url(ADMIN + ";LOG=10")).close();
			assertEquals(Level.TRACE, Logger.getLogger("com.galrator.mgw.jdbc").getLevel());
			// LOG=7 is refused and LOG=10 gives TRACE, and a URL without LOG sets the driver's
			// logger back to INFO.
			SQLException e = assertThrows(SQLException.class, () -> DriverManager.getConnection(server.url(ADMIN + ";LOG=7")));
			assertEquals("Invalid log level value.", e.getMessage());
			DriverManager.getConnection(server.url(ADMIN)).close();
			assertEquals(Level.INFO, Logger.getLogger("com.galrator.mgw.jdbc").getLevel());
		}
	}

	@Test
	void wrongCredentialsAreRefusedWith08004() throws Exception {
		Class.forName("com.galrator.mgw.jdbc.MgDriver");
		try (StandIn server = StandIn.start(); StandIn old = StandIn.start("oldHandshake=true")) {
			for (String url : new String[] { server.url("UID=administrator;PWD=wrong;ACC=ACCOUNT_ADMINISTRATION"),
					old.url("UID=nobody;PWD=PASSWORD;ACC=ACCOUNT_ADMINISTRATION") }) {
				SQLException e = assertThrows(SQLException.class, () -> DriverManager.getConnection(url));
				assertEquals(SqlState.SQL_08004.getName(), e.getSQLState());
			}
		}
	}
}
