package com.galrator.mgw.jdbc;

import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;

import mgserver.StandIn;

/**
 * Test base: the MG server stand-in in-process for one test class, and the driver's connection to
 * it as administrator.
 */
abstract class ConnectedToStandIn {
	static StandIn server;
	static Connection con;

	@BeforeAll
	static void connect() throws Exception {
		Class.forName("com.galrator.mgw.jdbc.MgDriver");
		server = StandIn.start();
		con = DriverManager.getConnection(server.url(MgConnectionTest.ADMIN));
	}

	@AfterAll
	static void disconnect() throws Exception {
		con.close();
		server.close();
	}
}
