package com.galrator.mgw.jdbc;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.junit.jupiter.api.Test;

import com.galrator.mgw.jdbc.errors.SqlState;

import mgserver.StandIn;

class MgSecurityTest {
	@Test
	void encryptedCredentialsAreCheckedByTheServer() throws Exception {
		Class.forName("com.galrator.mgw.jdbc.MgDriver");
		try (StandIn server = StandIn.start("encryption=true")) {
			Connection con = DriverManager.getConnection(server.url(MgConnectionTest.ADMIN));
			assertEquals(2, MgConnectionTest.countAccounts(con));
			con.close();
			SQLException e = assertThrows(SQLException.class,
					() -> DriverManager.getConnection(server.url("UID=administrator;PWD=wrong;ACC=ACCOUNT_ADMINISTRATION")));
			assertEquals(SqlState.SQL_08004.getName(), e.getSQLState());
		}
	}

	@Test
	void sslConnectionRunsAQuery() throws Exception {
		Class.forName("com.galrator.mgw.jdbc.MgDriver");
		int sslPort = StandIn.freePort();
		try (StandIn server = StandIn.start("sslPort=" + sslPort)) {
			// KSL: the driver keystore the build makes is in the project's root.
			Connection con = DriverManager.getConnection(server.url(MgConnectionTest.ADMIN + ";SSL=true;SSLPORT=" + sslPort + ";KSL=.."));
			assertEquals(2, MgConnectionTest.countAccounts(con));
			con.close();
		}
	}
}
