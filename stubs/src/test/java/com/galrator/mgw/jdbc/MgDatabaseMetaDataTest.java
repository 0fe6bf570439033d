package com.galrator.mgw.jdbc;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.CallableStatement;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.util.HashSet;
import java.util.Set;
import java.util.StringJoiner;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.galrator.mgw.jdbc.errors.MgServerErrorException;

/**
 * DatabaseMetaData and CallableStatement: both run procedures of the stand-in.
 */
class MgDatabaseMetaDataTest extends ConnectedToStandIn {
	@BeforeAll
	static void createSchema() throws Exception {
		con.createStatement().executeUpdate("create table meta_t (id int primary key, label varchar(20))");
		con.createStatement().executeUpdate("insert into attachments (MessageId, Name, ContentType, Content) values ('m1', 'a.txt', 'text/plain', X'41')");
	}

	/**
	 * Each row as its values under the labels, joined by ':'; a set, as the driver's metadata result
	 * sets hold their rows in reverse.
	 */
	private static Set<String> rows(ResultSet rs, String... labels) throws Exception {
		Set<String> rows = new HashSet<String>();
		while (rs.next()) {
			StringJoiner row = new StringJoiner(":");
			for (String label : labels) {
				row.add(rs.getString(label));
			}
			rows.add(row.toString());
		}
		return rows;
	}

	@Test
	void serverAnswersTablesColumnsKeysProceduresAndTypes() throws Exception {
		DatabaseMetaData md = con.getMetaData();
		assertEquals(Set.of("META_T:TABLE"), rows(md.getTables(null, "", "META%", new String[] { "TABLE" }), "TABLE_NAME", "TABLE_TYPE"));
		// 4 and 12 are Types.INTEGER and Types.VARCHAR. The P1:12 and P2:16 below are VARCHAR and
		// BOOLEAN, the string and boolean that the call test binds.
		assertEquals(Set.of("ID:4:32", "LABEL:12:20"), rows(md.getColumns(null, null, "META_T", null), "COLUMN_NAME", "DATA_TYPE", "COLUMN_SIZE"));
		assertEquals(Set.of("ID:1"), rows(md.getPrimaryKeys(null, null, "META_T"), "COLUMN_NAME", "KEY_SEQ"));
		assertEquals(Set.of("SP_SELECT_ATTACHMENTS"), rows(md.getProcedures(null, null, "SP_SELECT%"), "PROCEDURE_NAME"));
		assertEquals(Set.of("P1:12", "P2:16"),
				rows(md.getProcedureColumns(null, null, "SP_SELECT_ATTACHMENTS", null), "COLUMN_NAME", "DATA_TYPE"));
		assertTrue(rows(md.getTypeInfo(), "TYPE_NAME", "DATA_TYPE").containsAll(Set.of("INTEGER:4", "CHARACTER VARYING:12", "BOOLEAN:16")));
	}

	@Test
	void driverAnswersCatalogsSchemasTableTypesAndFacts() throws Exception {
		DatabaseMetaData md = con.getMetaData();
		assertFalse(md.getCatalogs().next());
		assertFalse(md.getSchemas().next());
		assertEquals(Set.of("TABLE"), rows(md.getTableTypes(), "TABLE_TYPE"));
		assertEquals("Media Gateway Server 1.2", md.getDatabaseProductName() + " " + md.getDatabaseProductVersion());
		assertEquals("MgJdbc 0.1", md.getDriverName() + " " + md.getDriverVersion());
		assertTrue(md.supportsStoredProcedures());
		assertSame(con, md.getConnection());
	}

	@Test
	void callWithTwoInParametersReturnsTheProceduresRows() throws Exception {
		CallableStatement cs = con.prepareCall("EXEC SP_SELECT_ATTACHMENTS ?, ?");
		cs.setString(1, "m1");
		cs.setBoolean(2, true);
		ResultSet rs = cs.executeQuery();
		assertTrue(rs.next());
		assertEquals("a.txt", rs.getString(1));
		assertArrayEquals(new byte[] { 0x41 }, rs.getBytes("Content"));
		assertFalse(rs.next());
	}

	@Test
	void callOfAMissingProcedureGivesTheServersError() throws Exception {
		MgServerErrorException e = assertThrows(MgServerErrorException.class, () -> con.prepareCall("EXEC SP_NO_SUCH ?, ?"));
		assertTrue(e.getMessage().contains("SP_NO_SUCH"), e.getMessage());
	}
}
