package com.galrator.mgw.jdbc;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.io.Reader;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;

import org.junit.jupiter.api.Test;

import com.galrator.mgw.jdbc.errors.MgServerErrorException;

class MgStatementTest extends ConnectedToStandIn {
	@Test
	void queryAndUpdateGiveRowsAndCounts() throws Exception {
		Statement st = con.createStatement();
		assertEquals(0, st.executeUpdate("create table t (id int, name varchar(20))"));
		assertEquals(2, st.executeUpdate("insert into t values (1, 'one'), (2, 'two')"));
		assertFalse(st.execute("update t set name = 'uno' where id = 1"));
		assertEquals(1, st.getUpdateCount());
		// the end of JDBC's results loop: no more results and no update count
		assertFalse(st.getMoreResults());
		assertEquals(-1, st.getUpdateCount());
		assertTrue(st.execute("select id, name from t order by id"));
		ResultSet rs = st.getResultSet();
		assertTrue(rs.next());
		assertEquals(1, rs.getInt("ID"));
		assertEquals("uno", rs.getString(2));
		assertTrue(rs.next());
		assertEquals("two", rs.getString("name"));
		assertFalse(rs.next());
	}

	@Test
	void serverErrorCarriesTheServersMessage() throws Exception {
		MgServerErrorException e = assertThrows(MgServerErrorException.class,
				() -> con.createStatement().executeQuery("select * from no_such_table"));
		assertTrue(e.getMessage().toUpperCase().contains("NO_SUCH_TABLE"), e.getMessage());
		assertEquals("42S02", e.getSQLState());
	}

	@Test
	void preparedInsertAndSelect() throws Exception {
		PreparedStatement ins = con.prepareStatement("insert into Note (Subject, Body, ParentName) values (?, ?, ?)");
		ins.setString(1, "prepared");
		ins.setNull(2, Types.VARCHAR);
		ins.setString(3, "p");
		assertEquals(1, ins.executeUpdate());
		PreparedStatement sel = con.prepareStatement("select ID, Body, Subject from Note where Subject = ? and ID > ?");
		sel.setString(1, "prepared");
		sel.setInt(2, 0);
		ResultSet rs = sel.executeQuery();
		assertTrue(rs.next());
		assertTrue(rs.getInt(1) > 1);
		assertNull(rs.getString("Body"));
		assertTrue(rs.wasNull());
		assertEquals("prepared", rs.getString(3));
		assertFalse(rs.wasNull());
		assertFalse(rs.next());
	}

	@Test
	void aStreamParameterThatCannotBeReadIsAnError() throws Exception {
		PreparedStatement ins = con.prepareStatement("insert into Note (Subject, Body, ParentName) values (?, ?, ?)");
		// Every read throws, unlike a Reader over a working source. setCharacterStream is expected
		// to fail at once, with the IOException's message in its SQLException.
		Reader unreadable = new Reader() {
			public int read(char[] cbuf, int off, int len) throws IOException {
				throw new IOException("disk gone");
			}

			public void close() {
			}
		};
		SQLException e = assertThrows(SQLException.class, () -> ins.setCharacterStream(2, unreadable));
		assertTrue(e.getMessage().contains("disk gone"), e.getMessage());
	}
}
