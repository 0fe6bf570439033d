/*
 * Exercises the driver's URL handling: the class is loaded by name and the driver is fetched from
 * DriverManager. The tests then check that foreign URLs are declined, that quoted values may hold
 * semicolons, that malformed attribute lists give the SQL_01S00 state, and that getPropertyInfo
 * returns the parsed values.
 */
package com.galrator.mgw.jdbc;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import com.galrator.mgw.jdbc.errors.SqlState;

class MgDriverUrlTest {

	private Driver driver() throws Exception {
		Class.forName("com.galrator.mgw.jdbc.MgDriver");
		return DriverManager.getDriver("jdbc:MgDriver:HOST=h");
	}

	@Test
	void foreignUrlIsLeftToOtherDrivers() throws Exception {
		Driver d = driver();
		assertFalse(d.acceptsURL("jdbc:h2:mem:x"));
		// Under the JDBC contract a driver returns null from connect for a URL it does not handle,
		// so DriverManager can try the next driver.
		assertNull(d.connect("jdbc:h2:mem:x", null));
		assertTrue(d.acceptsURL("jdbc:MgDriver:HOST='a;b';UID=u"));
	}

	@Test
	void malformedUrlGivesInvalidAttributeState() throws Exception {
		Driver d = driver();
		SQLException unclosed = assertThrows(SQLException.class, () -> d.connect("jdbc:MgDriver:HOST='host;UID=u", null));
		assertEquals(SqlState.SQL_01S00.getName(), unclosed.getSQLState());
		// acceptsURL parses the attributes too, so a key without a value already throws here.
		SQLException noValue = assertThrows(SQLException.class, () -> d.acceptsURL("jdbc:MgDriver:HOST=h;UID"));
		assertEquals(SqlState.SQL_01S00.getName(), noValue.getSQLState());
		SQLException noHost = assertThrows(SQLException.class, () -> d.connect("jdbc:MgDriver:UID=u;PWD=p;ACC=a", null));
		assertTrue(noHost.getMessage().contains("Host is not defined"));
	}

	@Test
	void propertyInfoListsTheParsedAttributes() throws Exception {
		DriverPropertyInfo[] infos = driver().getPropertyInfo("jdbc:MgDriver:HOST='db host';PORT=9000;ACC=sales", null);
		DriverPropertyInfo host = Arrays.stream(infos).filter(i -> i.name.equals("HOST")).findFirst().orElseThrow();
		// The quotes are stripped from the value and the space inside them is kept.
		assertEquals("db host", host.value);
		assertTrue(Arrays.stream(infos).anyMatch(i -> i.name.equals("PORT") && "9000".equals(i.value)));
		assertTrue(Arrays.stream(infos).anyMatch(i -> i.name.equals("ACC") && "sales".equals(i.value)));
		// IMPERSONATEACCOUNT is listed with "false" even though the URL does not set it.
		assertTrue(Arrays.stream(infos).anyMatch(i -> i.name.equals("IMPERSONATEACCOUNT") && "false".equals(i.value)));
	}
}
