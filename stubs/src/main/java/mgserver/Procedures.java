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
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.h2.tools.SimpleResultSet;

public class Procedures {
	private static final Pattern EXEC = Pattern.compile("\\s*exec(?:ute)?\\s+([\\w.]+)\\s*(.*)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
	/** One argument: [bracketed], 'quoted', or anything else up to a comma or blank. */
	private static final Pattern ARGUMENT = Pattern.compile("\\[((?:[^\\]]|\\]\\])*)\\]|'(?:[^']|'')*'|[^,\\s\\['][^,\\s]*");
	/** The arguments as the server reads them: none, or one argument, then more after commas. */
	private static final Pattern ARGUMENTS = Pattern.compile("(?:(?:" + ARGUMENT + ")(?:\\s*,\\s*(?:" + ARGUMENT + "))*)?\\s*");

	/**
	 * The SQL H2 runs for what the driver sent: "EXEC name args" becomes "CALL name(args)", with a
	 * bracketed argument passed as a string; anything else, arguments without their commas too,
	 * stays as it is, and H2 refuses it as the server would.
	 */
	static String translate(String sql) {
		Matcher exec = EXEC.matcher(sql);
		if (!exec.matches() || !ARGUMENTS.matcher(exec.group(2)).matches()) {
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
	 * SpSysOdbcTables [catalog],[schema],[table],[types]: an empty part matches everything, the types
	 * are a comma separated list, and H2's BASE TABLE is the driver's TABLE.
	 */
	public static ResultSet tables(Connection c, String catalog, String schema, String table, String types) throws SQLException {
		return query(c, "SELECT * FROM (SELECT TABLE_CATALOG TABLE_CAT, TABLE_SCHEMA TABLE_SCHEM, TABLE_NAME,"
				+ " CASE TABLE_TYPE WHEN 'BASE TABLE' THEN 'TABLE' ELSE TABLE_TYPE END TABLE_TYPE, REMARKS FROM INFORMATION_SCHEMA.TABLES) T"
				+ " WHERE TABLE_CAT LIKE COALESCE(?, '%') AND TABLE_SCHEM LIKE COALESCE(?, '%') AND TABLE_NAME LIKE COALESCE(?, '%')"
				+ " AND (? IS NULL OR LOCATE(',' || TABLE_TYPE || ',', ',' || ? || ',') > 0) ORDER BY TABLE_TYPE, TABLE_SCHEM, TABLE_NAME",
				orNull(catalog), orNull(schema), orNull(table), orNull(types), types);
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

	/** ps with the given values bound in order. */
	private static PreparedStatement bind(PreparedStatement ps, Object... values) throws SQLException {
		for (int i = 0; i < values.length; i++) {
			ps.setObject(i + 1, values[i]);
		}
		return ps;
	}

	/** The rows of sql with the given values bound in order. */
	private static ResultSet query(Connection c, String sql, Object... values) throws SQLException {
		return bind(c.prepareStatement(sql), values).executeQuery();
	}

	/**
	 * Runs an insert that selects from the message that href names, and says whether it ran. It
	 * does not run when H2 calls a procedure only for its columns (when the statement is prepared,
	 * with NULL arguments); an href that names no message is an error.
	 */
	private static boolean insertFromMessage(Connection c, String href, PreparedStatement insert) throws SQLException {
		if (c.getMetaData().getURL().equals("jdbc:columnlist:connection")) {
			return false;
		}
		if (insert.executeUpdate() == 0) {
			throw new SQLException("No message " + href);
		}
		return true;
	}

	/**
	 * SP_SELECT_ATTACHMENTS messageId, withContent: the attachments of a message, their content only
	 * when asked for.
	 */
	public static ResultSet selectAttachments(Connection c, String messageId, boolean withContent) throws SQLException {
		return query(c, "SELECT Name, ContentType, CASE WHEN ? THEN Content END Content FROM attachments WHERE MessageId = ? ORDER BY ID",
				withContent, messageId);
	}

	/**
	 * SP_SAVE_ATTACHMENT href, withContent, buffer, mode: the attachment that href names. An
	 * attachment's href is "message ID/attachment name"; its content comes back whole in the third
	 * column, OutBuffer (the stand-in leaves the buffer and the mode alone).
	 */
	public static ResultSet saveAttachment(Connection c, String href, boolean withContent, byte[] buffer, int mode) throws SQLException {
		return query(c, "SELECT Name, ContentType, CASE WHEN ? THEN Content END OutBuffer FROM attachments WHERE MessageId || '/' || Name = ?",
				withContent, href);
	}

	/**
	 * SP_INSERT_ATTACHMENT messageHref, content, name, contentType, ...: stores the content as a new
	 * attachment of the message (a message's href is its ID) and returns the attachment's href,
	 * name and content type. The last four arguments are taken and not used.
	 */
	public static ResultSet insertAttachment(Connection c, String messageHref, byte[] content, String name, String contentType,
			boolean inline, int mode, String hrefName, boolean withResult) throws SQLException {
		PreparedStatement ps = bind(c.prepareStatement("INSERT INTO attachments (MessageId, Name, ContentType, Content)"
				+ " SELECT ID, ?, ?, ? FROM Message WHERE ID = ?", Statement.RETURN_GENERATED_KEYS), name, contentType, content, messageHref);
		Integer id = null;
		if (insertFromMessage(c, messageHref, ps)) {
			ResultSet key = ps.getGeneratedKeys();
			key.next();
			id = key.getInt(1);
		}
		return query(c, "SELECT MessageId || '/' || Name Href, Name, ContentType FROM attachments WHERE ID = ?", id);
	}

	/**
	 * SP_SAVE_MESSAGE_MSG and SP_SAVE_MESSAGE_EML id, buffer, mode, withContent: the message's ID
	 * and its stored content in OutBuffer (the stand-in keeps one content for both formats).
	 */
	public static ResultSet saveMessage(Connection c, String id, byte[] buffer, int mode, boolean withContent) throws SQLException {
		return query(c, "SELECT ID, CASE WHEN ? THEN Content END OutBuffer FROM Message WHERE ID = ?", withContent, id);
	}

	/**
	 * SP_COPY_ITEM_FOLDER href, folder, name, mode: copies the message into the folder and returns
	 * the copy's subject, folder and href (outTargetHref), a new ID. The name and mode are not used.
	 */
	public static ResultSet copyItem(Connection c, String href, String folder, String name, int mode) throws SQLException {
		String target = UUID.randomUUID().toString();
		insertFromMessage(c, href, bind(c.prepareStatement("INSERT INTO Message (ID, [FROM], [TO], Subject, Folder, Content)"
				+ " SELECT ?, [FROM], [TO], Subject, ?, Content FROM Message WHERE ID = ?"), target, folder, href));
		return query(c, "SELECT Subject, Folder, ID outTargetHref FROM Message WHERE ID = ?", target);
	}
}
