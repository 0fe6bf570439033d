/*
 * MG server stand-in (stubs/): its stored procedures. The driver sends "EXEC name args" (and the
 * metadata calls "Exec SpSysOdbc... ..." with quoted or bracketed arguments); Prepare runs them on
 * H2 as "CALL name(args)" of the Java aliases that data.sql creates for the methods below.
 */
package mgserver;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.h2.tools.SimpleResultSet;

public class Procedures {
	private static final Pattern EXEC = Pattern.compile("\\s*exec(?:ute)?\\s+([\\w.]+)\\s*(.*)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
	/** One argument: [bracketed], 'quoted', or anything else up to a comma or blank. */
	private static final Pattern ARGUMENT = Pattern.compile("\\[((?:[^\\]]|\\]\\])*)\\]|'(?:[^']|'')*'|[^,\\s\\['][^,\\s]*");

	/**
	 * The SQL H2 runs for what the driver sent: "EXEC name args" becomes "CALL name(args)", with a
	 * bracketed argument passed as a string; anything else stays as it is.
	 */
	static String translate(String sql) {
		Matcher exec = EXEC.matcher(sql);
		if (!exec.matches()) {
			return sql;
		}
		List<String> args = new ArrayList<String>();
		Matcher arg = ARGUMENT.matcher(exec.group(2));
		while (arg.find()) {
			args.add(arg.group(1) == null ? arg.group() : "'" + arg.group(1).replace("]]", "]").replace("'", "''") + "'");
		}
		return "CALL " + exec.group(1) + "(" + String.join(", ", args) + ")";
	}

	private static String orNull(String s) {
		return s == null || s.isEmpty() ? null : s;
	}

	/**
	 * The first count columns of rs, followed by the added columns left empty.
	 */
	private static ResultSet firstColumns(ResultSet rs, int count, String... added) throws SQLException {
		ResultSetMetaData md = rs.getMetaData();
		SimpleResultSet out = new SimpleResultSet();
		for (int i = 1; i <= count; i++) {
			out.addColumn(md.getColumnLabel(i), md.getColumnType(i), md.getPrecision(i), md.getScale(i));
		}
		for (String name : added) {
			out.addColumn(name, Types.SMALLINT, 5, 0);
		}
		while (rs.next()) {
			Object[] row = new Object[count + added.length];
			for (int i = 0; i < count; i++) {
				row[i] = rs.getObject(i + 1);
			}
			out.addRow(row);
		}
		return out;
	}

	/**
	 * SpSysOdbcTables [catalog][schema][table][types]: an empty part matches everything, the types
	 * are a comma separated list, and H2's BASE TABLE is the driver's TABLE.
	 */
	public static ResultSet tables(Connection c, String catalog, String schema, String table, String types) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT * FROM (SELECT TABLE_CATALOG TABLE_CAT, TABLE_SCHEMA TABLE_SCHEM, TABLE_NAME,"
				+ " CASE TABLE_TYPE WHEN 'BASE TABLE' THEN 'TABLE' ELSE TABLE_TYPE END TABLE_TYPE, REMARKS FROM INFORMATION_SCHEMA.TABLES) T"
				+ " WHERE TABLE_CAT LIKE COALESCE(?, '%') AND TABLE_SCHEM LIKE COALESCE(?, '%') AND TABLE_NAME LIKE COALESCE(?, '%')"
				+ " AND (? IS NULL OR LOCATE(',' || TABLE_TYPE || ',', ',' || ? || ',') > 0) ORDER BY TABLE_TYPE, TABLE_SCHEM, TABLE_NAME");
		Object[] values = { orNull(catalog), orNull(schema), orNull(table), orNull(types), types };
		for (int i = 0; i < values.length; i++) {
			ps.setObject(i + 1, values[i]);
		}
		return ps.executeQuery();
	}

	/** SpSysOdbcColumns 'table': the 18 columns of ODBC's SQLColumns. */
	public static ResultSet columns(Connection c, String table) throws SQLException {
		return firstColumns(c.getMetaData().getColumns(null, null, orNull(table), null), 18);
	}

	/** SPSYSODBCPRIMARYKEYS 'table' */
	public static ResultSet primaryKeys(Connection c, String table) throws SQLException {
		return c.getMetaData().getPrimaryKeys(null, null, table);
	}

	/** SPSYSODBCPROCEDURES [catalog],[schema],[procedure]: the 8 columns of ODBC's SQLProcedures. */
	public static ResultSet procedures(Connection c, String catalog, String schema, String procedure) throws SQLException {
		return firstColumns(c.getMetaData().getProcedures(orNull(catalog), orNull(schema), orNull(procedure)), 8);
	}

	/** SPSYSODBCPROCEDURECOLUMNS 'procedure': the 19 columns of ODBC's SQLProcedureColumns. */
	public static ResultSet procedureColumns(Connection c, String procedure) throws SQLException {
		return firstColumns(c.getMetaData().getProcedureColumns(null, null, orNull(procedure), null), 19);
	}

	/** SpSysOdbcTypes '0' (all types): the 19 columns of ODBC's SQLGetTypeInfo. */
	public static ResultSet types(Connection c, String type) throws SQLException {
		return firstColumns(c.getMetaData().getTypeInfo(), 18, "INTERVAL_PRECISION");
	}

	/**
	 * SP_SELECT_ATTACHMENTS messageId, withContent: the attachments of a message, their content only
	 * when asked for.
	 */
	public static ResultSet selectAttachments(Connection c, String messageId, boolean withContent) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT Name, ContentType, CASE WHEN ? THEN Content END Content"
				+ " FROM attachments WHERE MessageId = ? ORDER BY ID");
		ps.setBoolean(1, withContent);
		ps.setString(2, messageId);
		return ps.executeQuery();
	}
}
