/*
 * Answers JDBC metadata questions for one connection. Most methods return a fixed value, or a
 * metadata result set built with no arguments, without calling the server. Six methods build an
 * EXEC call to a system stored procedure from their arguments and run it on the stored connection:
 * getColumns, getTables, getPrimaryKeys, getProcedures, getProcedureColumns and getTypeInfo.
 * getColumns and getTables hand the connection and SQL text to the result set's populate. The
 * other four create a Statement here, execute it and pass its result set to populate before
 * closing the statement. Every method first logs at trace level through the shared logger.
 */
package com.galrator.mgw.jdbc;

import com.galrator.mgw.jdbc.metadataResultsets.AttributesResultSet;
import com.galrator.mgw.jdbc.metadataResultsets.BestRowIdentifierResultSet;
import com.galrator.mgw.jdbc.metadataResultsets.CatalogsResultSet;
import com.galrator.mgw.jdbc.metadataResultsets.ClientInfoPropertiesResultSet;
import com.galrator.mgw.jdbc.metadataResultsets.ColumnPriviledgesResultSet;
import com.galrator.mgw.jdbc.metadataResultsets.ColumnsResultSet;
import com.galrator.mgw.jdbc.metadataResultsets.CrossReferenceResultSet;
import com.galrator.mgw.jdbc.metadataResultsets.ExportedKeysResultSet;
import com.galrator.mgw.jdbc.metadataResultsets.FunctionColumnsResultSet;
import com.galrator.mgw.jdbc.metadataResultsets.FunctionsResultSet;
import com.galrator.mgw.jdbc.metadataResultsets.ImportedKeysResultSet;
import com.galrator.mgw.jdbc.metadataResultsets.IndexInfoResultSet;
import com.galrator.mgw.jdbc.metadataResultsets.PrimaryKeysResultSet;
import com.galrator.mgw.jdbc.metadataResultsets.ProcedureColumnsResultSet;
import com.galrator.mgw.jdbc.metadataResultsets.ProceduresResultSet;
import com.galrator.mgw.jdbc.metadataResultsets.SchemasResultSet;
import com.galrator.mgw.jdbc.metadataResultsets.SuperTablesResultSet;
import com.galrator.mgw.jdbc.metadataResultsets.SuperTypesResultSet;
import com.galrator.mgw.jdbc.metadataResultsets.TablePrivilegesResultSet;
import com.galrator.mgw.jdbc.metadataResultsets.TableTypesResultSet;
import com.galrator.mgw.jdbc.metadataResultsets.TablesResultSet;
import com.galrator.mgw.jdbc.metadataResultsets.TypeInfoResultSet;
import com.galrator.mgw.jdbc.metadataResultsets.UDTResultSet;
import com.galrator.mgw.jdbc.metadataResultsets.VersionColumnsResultSet;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.RowIdLifetime;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.log4j.Logger;

public class MgDatabaseMetaData implements DatabaseMetaData {

	/**
	 * Static, so all instances share one logger; the trace calls emit nothing unless trace level
	 * is enabled for this class.
	 */
	static Logger log = Logger.getLogger(MgDatabaseMetaData.class);
	
	/**
	 * The connection given here is kept in _conn. getConnection returns it, and every query method
	 * runs on it. Nothing in this class closes it.
	 */
	public MgDatabaseMetaData(MgConnection mgConnection) {
		log.trace(null);
		this._conn = mgConnection;
	}



	/**
	 * The field is written after the constructor, but its null initializer runs before the
	 * constructor body, so the constructor's assignment is the value that stands. It is typed as a
	 * plain Connection, so only standard Connection methods are called on it.
	 */
	private Connection _conn = null;
	
	/**
	 * A fixed answer with no server call. Only a few capability answers in this class are true;
	 * this is one of them.
	 */
	@Override
	public boolean allProceduresAreCallable() throws SQLException {
		log.trace(null);
		return true;
	}

	@Override
	public boolean allTablesAreSelectable() throws SQLException {
		log.trace(null);
		return true;
	}

	@Override
	public boolean autoCommitFailureClosesAllResultSets() throws SQLException {
		log.trace(null);
		return true;
	}

	@Override
	public boolean dataDefinitionCausesTransactionCommit() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean dataDefinitionIgnoredInTransactions() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean deletesAreDetected(int type) throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean doesMaxRowSizeIncludeBlobs() throws SQLException {
		log.trace(null);
		return true;
	}

	/**
	 * The filter arguments reach only the trace message. The returned result set is built with no
	 * arguments, so no filter can affect what it holds.
	 */
	@Override
	public ResultSet getAttributes(String catalog, String schemaPattern,
			String typeNamePattern, String attributeNamePattern)
			throws SQLException {
		log.trace("B:" + new Object[]{catalog, schemaPattern, typeNamePattern, attributeNamePattern}.toString());
		return new AttributesResultSet();
	}

	/**
	 * None of the arguments are used or logged; the caller gets a result set built with no
	 * arguments.
	 */
	@Override
	public ResultSet getBestRowIdentifier(String catalog, String schema,
			String table, int scope, boolean nullable) throws SQLException {
		log.trace("B:");
		return new BestRowIdentifierResultSet();
	}

	@Override
	public String getCatalogSeparator() throws SQLException {
		log.trace(null);
		return ".";
	}

	@Override
	public String getCatalogTerm() throws SQLException {
		log.trace(null);
		return "catalog";
	}

	/**
	 * Takes no input and makes no server call; the catalogs result set is built with no arguments.
	 */
	@Override
	public ResultSet getCatalogs() throws SQLException {
		log.trace("B:");
		return new CatalogsResultSet();
	}

	@Override
	public ResultSet getClientInfoProperties() throws SQLException {
		log.trace("B:");
		return new ClientInfoPropertiesResultSet();
	}

	@Override
	public ResultSet getColumnPrivileges(String catalog, String schema,
			String table, String columnNamePattern) throws SQLException {
		log.trace("B:" + new Object[]{catalog, schema, table, columnNamePattern}.toString());
		return new ColumnPriviledgesResultSet();
	}

	/**
	 * Only the table-name pattern reaches the server; catalog, schema and column pattern are
	 * ignored. A null pattern becomes the empty literal ''. For example, O'Neil yields Exec
	 * SpSysOdbcColumns 'O''Neil'.
	 */
	@Override
	public ResultSet getColumns(String catalog, String schemaPattern,
			String tableNamePattern, String columnNamePattern)
			throws SQLException {
		log.trace(null);
		ColumnsResultSet rs = new ColumnsResultSet();
		//single quotes are doubled so the name stays inside the literal
		String sql = "Exec SpSysOdbcColumns '" + ( tableNamePattern==null?"":tableNamePattern.replace("'", "''")) + "'";
		// populate is given the connection, not a result set, so it runs the SQL itself; no
		// Statement is created or closed in this method.
		rs.populate(_conn, sql);
		return rs;
	}

	/**
	 * Returns the same object that was passed to the constructor.
	 */
	@Override
	public Connection getConnection() throws SQLException {
		log.trace(null);
		return _conn;
	}

	/**
	 * All six arguments go only to the trace message; the result set is built with no arguments.
	 */
	@Override
	public ResultSet getCrossReference(String parentCatalog,
			String parentSchema, String parentTable, String foreignCatalog,
			String foreignSchema, String foreignTable) throws SQLException {
		log.trace("B:" + new Object[]{parentCatalog, parentSchema, parentTable, foreignCatalog, foreignSchema, foreignTable}.toString());
		return new CrossReferenceResultSet();
	}

	/**
	 * The major version 1 and minor version 2 match the product version string "1.2" below, so
	 * change them together.
	 */
	@Override
	public int getDatabaseMajorVersion() throws SQLException {
		log.trace(null);
		return 1;
	}

	@Override
	public int getDatabaseMinorVersion() throws SQLException {
		log.trace(null);
		return 2;
	}

	@Override
	public String getDatabaseProductName() throws SQLException {
		log.trace(null);
		return "Media Gateway Server";
	}

	@Override
	public String getDatabaseProductVersion() throws SQLException {
		log.trace(null);
		return "1.2";
	}

	/**
	 * Reporting TRANSACTION_NONE matches supportsTransactions and
	 * supportsTransactionIsolationLevel, which both return false.
	 */
	@Override
	public int getDefaultTransactionIsolation() throws SQLException {
		log.trace(null);
		return Connection.TRANSACTION_NONE;
	}

	/**
	 * The driver major version 0 and minor version 1 match the driver version string "0.1" below.
	 */
	@Override
	public int getDriverMajorVersion() {
		log.trace(null);
		return 0;
	}

	@Override
	public int getDriverMinorVersion() {
		log.trace(null);
		return 1;
	}

	@Override
	public String getDriverName() throws SQLException {
		log.trace(null);
		return "MgJdbc";
	}

	@Override
	public String getDriverVersion() throws SQLException {
		log.trace(null);
		return "0.1";
	}

	@Override
	public ResultSet getExportedKeys(String catalog, String schema, String table)
			throws SQLException {
		log.trace("B:" + new Object[]{catalog,schema,table}.toString());
		return new ExportedKeysResultSet();
	}

	/**
	 * Returns null rather than an empty string. So do getNumericFunctions, getSQLKeywords,
	 * getSearchStringEscape, getStringFunctions, getSystemFunctions and getTimeDateFunctions, so
	 * callers that split or join these values must handle null.
	 */
	@Override
	public String getExtraNameCharacters() throws SQLException {
		log.trace(null);
		return null;
	}

	@Override
	public ResultSet getFunctionColumns(String catalog, String schemaPattern,
			String functionNamePattern, String columnNamePattern)
			throws SQLException {
		log.trace("B:" + new Object[]{catalog, schemaPattern, functionNamePattern, columnNamePattern}.toString());
		return new FunctionColumnsResultSet();
	}

	@Override
	public ResultSet getFunctions(String catalog, String schemaPattern,
			String functionNamePattern) throws SQLException {
		log.trace("B:" + new Object[]{catalog, schemaPattern, functionNamePattern}.toString());
		return new FunctionsResultSet();
	}

	/**
	 * A backtick is reported to callers as the identifier quote. The EXEC statements built in this
	 * class do not use it; they quote their arguments with square brackets or single quotes.
	 */
	@Override
	public String getIdentifierQuoteString() throws SQLException {
		log.trace(null);
		return "`";
	}

	@Override
	public ResultSet getImportedKeys(String catalog, String schema, String table)
			throws SQLException {
		log.trace("B:" + new Object[]{catalog, schema, table}.toString());
		return new ImportedKeysResultSet();
	}

	@Override
	public ResultSet getIndexInfo(String catalog, String schema, String table,
			boolean unique, boolean approximate) throws SQLException {
		log.trace("B:" + new Object[]{catalog, schema, table, unique, approximate}.toString());
		return new IndexInfoResultSet();
	}

	/**
	 * The JDBC version is reported as 0.0, separate from the driver and database versions above.
	 */
	@Override
	public int getJDBCMajorVersion() throws SQLException {
		log.trace(null);
		return 0;
	}

	@Override
	public int getJDBCMinorVersion() throws SQLException {
		log.trace(null);
		return 0;
	}

	@Override
	public int getMaxBinaryLiteralLength() throws SQLException {
		log.trace(null);
		return 0x1FFFFFF5;
	}

	/**
	 * 128 is reported for catalog, column and schema name lengths. The table name length and most
	 * other getMax methods return 0, which under the DatabaseMetaData contract means no limit or
	 * not known.
	 */
	@Override
	public int getMaxCatalogNameLength() throws SQLException {
		log.trace(null);
		return 128;
	}

	/**
	 * 0 means no limit or not known.
	 */
	@Override
	public int getMaxCharLiteralLength() throws SQLException {
		log.trace(null);
		return 0;
	}

	@Override
	public int getMaxColumnNameLength() throws SQLException {
		log.trace(null);
		return 128;
	}

	@Override
	public int getMaxColumnsInGroupBy() throws SQLException {
		log.trace(null);
		return 0;
	}

	@Override
	public int getMaxColumnsInIndex() throws SQLException {
		log.trace(null);
		return 0;
	}

	@Override
	public int getMaxColumnsInOrderBy() throws SQLException {
		log.trace(null);
		return 0;
	}

	@Override
	public int getMaxColumnsInSelect() throws SQLException {
		log.trace(null);
		return 0;
	}

	@Override
	public int getMaxColumnsInTable() throws SQLException {
		log.trace(null);
		return 0;
	}

	@Override
	public int getMaxConnections() throws SQLException {
		log.trace(null);
		return 0;
	}

	@Override
	public int getMaxCursorNameLength() throws SQLException {
		log.trace(null);
		return 0;
	}

	@Override
	public int getMaxIndexLength() throws SQLException {
		log.trace(null);
		return 0;
	}

	@Override
	public int getMaxProcedureNameLength() throws SQLException {
		log.trace(null);
		return 0;
	}

	@Override
	public int getMaxRowSize() throws SQLException {
		log.trace(null);
		return 0;
	}

	@Override
	public int getMaxSchemaNameLength() throws SQLException {
		log.trace(null);
		return 128;
	}

	@Override
	public int getMaxStatementLength() throws SQLException {
		log.trace(null);
		return 18;
	}

	@Override
	public int getMaxStatements() throws SQLException {
		log.trace(null);
		return 0;
	}

	@Override
	public int getMaxTableNameLength() throws SQLException {
		log.trace(null);
		return 0;
	}

	@Override
	public int getMaxTablesInSelect() throws SQLException {
		log.trace(null);
		return 0;
	}

	@Override
	public int getMaxUserNameLength() throws SQLException {
		log.trace(null);
		return 0;
	}

	@Override
	public String getNumericFunctions() throws SQLException {
		log.trace(null);
		return null;
	}

	/**
	 * Only the table name reaches the server; catalog and schema are ignored. Single quotes are
	 * doubled so the name stays inside the literal, and a null table becomes ''. For example, a'b
	 * yields Exec SPSYSODBCPRIMARYKEYS 'a''b'.
	 */
	@Override
	public ResultSet getPrimaryKeys(String catalog, String schema, String table)
			throws SQLException {	
		log.trace(null);
		log.trace(null);
		// The table name is a format argument, not part of the format string, so a % in a name is
		// copied literally.
		String sql = String.format("Exec SPSYSODBCPRIMARYKEYS '%s'",table==null?"":table.replace("'", "''"));		

		PrimaryKeysResultSet ret = new PrimaryKeysResultSet();
		// The statement is closed in finally, so it is released even when execute or populate
		// throws. The result set is closed explicitly only on the success path, after populate has
		// read it.
		Statement stmt = _conn.createStatement();
		try {
			// The boolean from execute is ignored. Under JDBC, getResultSet returns null when the
			// first result is an update count, so the procedure is expected to produce rows first.
			stmt.execute(sql);
			ret.populate(stmt.getResultSet());
			stmt.getResultSet().close();
		} finally {
			stmt.close();
		}
						
		return ret;
	}



	/**
	 * Only the procedure-name pattern reaches the server, single-quoted with embedded quotes
	 * doubled; catalog, schema and column pattern are ignored. Statement handling matches
	 * getPrimaryKeys.
	 */
	@Override
	public ResultSet getProcedureColumns(String catalog, String schemaPattern,
			String procedureNamePattern, String columnNamePattern)
			throws SQLException {
		log.trace(null);
		String sql = String.format("EXEC SPSYSODBCPROCEDURECOLUMNS '%s'",procedureNamePattern==null?"":procedureNamePattern.replace("'", "''"));		

		ProcedureColumnsResultSet ret = new ProcedureColumnsResultSet();
		Statement stmt = _conn.createStatement();
		try {
			stmt.execute(sql);
			ret.populate(stmt.getResultSet());
			stmt.getResultSet().close();
		} finally {
			stmt.close();
		}
						
		return ret;
	}

	@Override
	public String getProcedureTerm() throws SQLException {
		log.trace(null);
		return "procedure";
	}



	/**
	 * All three arguments are sent, each in its own brackets, and a null becomes empty brackets.
	 * For example, catalog null, schema dbo and pattern p]x yield EXEC SPSYSODBCPROCEDURES
	 * [],[dbo],[p]]x].
	 */
	@Override
	public ResultSet getProcedures(String catalog, String schemaPattern,
			String procedureNamePattern) throws SQLException {
		log.trace(null);
		//closing brackets are doubled so each name stays inside its brackets
		String sql = String.format("EXEC SPSYSODBCPROCEDURES [%s],[%s],[%s]",
				catalog==null?"":catalog.replace("]", "]]"),
				schemaPattern==null?"":schemaPattern.replace("]", "]]"),
				procedureNamePattern==null?"":procedureNamePattern.replace("]", "]]"));

		ProceduresResultSet ret = new ProceduresResultSet();
		// As in getPrimaryKeys, populate reads the result set before the explicit close, and
		// finally closes the statement even if execute or populate throws.
		Statement stmt = _conn.createStatement();
		try {
			stmt.execute(sql);
			ret.populate(stmt.getResultSet());
			stmt.getResultSet().close();
		} finally {
			stmt.close();
		}
						
		return ret;
	}


	/**
	 * Reports close-at-commit holdability, while supportsResultSetHoldability returns false for
	 * every value.
	 */
	@Override
	public int getResultSetHoldability() throws SQLException {
		log.trace(null);
		return ResultSet.CLOSE_CURSORS_AT_COMMIT;
	}

	/**
	 * Returns null rather than a RowIdLifetime constant, so callers must check before comparing.
	 */
	@Override
	public RowIdLifetime getRowIdLifetime() throws SQLException {
		log.trace(null);
		return null;
	}

	@Override
	public String getSQLKeywords() throws SQLException {
		log.trace(null);
		return null;
	}

	@Override
	public int getSQLStateType() throws SQLException {
		log.trace(null);
		return 0;
	}

	@Override
	public String getSchemaTerm() throws SQLException {
		log.trace(null);
		return "schema";
	}


	/**
	 * Delegates with both filters null. Both overloads return a schemas result set built with no
	 * arguments.
	 */
	@Override
	public ResultSet getSchemas() throws SQLException {
		log.trace(null);
		return getSchemas(null, null);
	}

	/**
	 * catalog and schemaPattern are unused apart from the method signature.
	 */
	@Override
	public ResultSet getSchemas(String catalog, String schemaPattern)
			throws SQLException {
		log.trace(null);
		return new SchemasResultSet();
	}

	@Override
	public String getSearchStringEscape() throws SQLException {
		log.trace(null);
		return null;
	}

	@Override
	public String getStringFunctions() throws SQLException {
		log.trace(null);
		return null;
	}

	/**
	 * Both this method and getSuperTypes below log their arguments and return result sets built
	 * with no arguments.
	 */
	@Override
	public ResultSet getSuperTables(String catalog, String schemaPattern,
			String tableNamePattern) throws SQLException {
		log.trace("B:" + new Object[]{catalog, schemaPattern, tableNamePattern}.toString());
		return new SuperTablesResultSet();
	}

	@Override
	public ResultSet getSuperTypes(String catalog, String schemaPattern,
			String typeNamePattern) throws SQLException {
		log.trace("B:" + new Object[]{catalog, schemaPattern, typeNamePattern}.toString());
		return new SuperTypesResultSet();
	}

	@Override
	public String getSystemFunctions() throws SQLException {
		log.trace(null);
		return null;
	}

	@Override
	public ResultSet getTablePrivileges(String catalog, String schemaPattern,
			String tableNamePattern) throws SQLException {
		log.trace("B:" + new Object[]{catalog, schemaPattern, tableNamePattern}.toString());
		return new TablePrivilegesResultSet();
	}

	@Override
	public ResultSet getTableTypes() throws SQLException {
		log.trace("B:");
		return new TableTypesResultSet();
	}

	/**
	 * Sends catalog, schema, table and types as four bracketed arguments, with each ']' doubled.
	 * For example, catalog null, schema dbo, table a]b and types {"TABLE"} yield exec
	 * SpSysOdbcTables [],[dbo],[a]]b],[TABLE].
	 */
	@Override
	public ResultSet getTables(String catalog, String schemaPattern,
			String tableNamePattern, String[] types)
			throws SQLException {	
		log.trace(null);
		TablesResultSet rs = new TablesResultSet();
		
		// Catalog, schema, table and the type list each go into their own bracketed part, and
		// the parts are separated by commas, as the procedure's arguments.
		String sql = "exec SpSysOdbcTables ";
		
		//Add catalog
		sql += "[" + (catalog == null?"":catalog.replace("]", "]]")) + "],";
		
		//Add schema
		sql += "[" + (schemaPattern == null?"":schemaPattern.replace("]", "]]")) + "],";
		
		//Add Table.
		sql += "[" + (tableNamePattern == null?"":tableNamePattern.replace("]", "]]")) + "],";
		
		//Add types.
		sql += "[";
		
		// Each type is appended with a trailing comma and the last comma is removed, so
		// {"TABLE","VIEW"} gives [TABLE,VIEW]. A null element adds an empty entry, so
		// {null,"VIEW"} gives [,VIEW]. A null or empty array leaves [].
		if (types != null)
		{		
			int i;
			for (i = 0; i < types.length; i++) {
				sql += (types[i] == null?"":types[i].replace("]", "]]")) + ",";
			}
			// After the loop, i equals types.length, so the strip runs only when at least one
			// entry was appended. Without this check, an empty array would lose the opening '['
			// instead of a comma.
			if (i > 0)			
				sql = sql.substring(0,sql.length()-1); //strip off last comma.
		}
		
		sql += "]";
		
		// As in getColumns, running the SQL and handling the statement are left to populate.
		rs.populate(_conn, sql);
		return rs;
	}

	@Override
	public String getTimeDateFunctions() throws SQLException {
		log.trace(null);
		return null;
	}

	/**
	 * Asks the server for type information with the fixed argument '0'. No filter comes from the
	 * caller.
	 */
	@Override
	public ResultSet getTypeInfo() throws SQLException {
		
		log.trace(null);
		TypeInfoResultSet rs = new TypeInfoResultSet();
		String sql = "Exec SpSysOdbcTypes '0'";

		// This method has no explicit result-set close. Under JDBC, closing the statement in
		// finally also closes its current result set, so populate must finish reading before it
		// returns.
		Statement stmt = _conn.createStatement();
		try {
			stmt.execute(sql);
			rs.populate(stmt.getResultSet());
		} finally {
			stmt.close();
		}
		
		return rs;
	}

	/**
	 * The int array of types goes only to the trace message; the returned result set is built with
	 * no arguments.
	 */
	@Override
	public ResultSet getUDTs(String catalog, String schemaPattern,
			String typeNamePattern, int[] types)
			throws SQLException {
		log.trace("B:" + new Object[]{catalog, schemaPattern, typeNamePattern, types}.toString());
		return new UDTResultSet();
	}

	/**
	 * The URL and the user name (below) are not taken from the connection; both come back as null.
	 */
	@Override
	public String getURL() throws SQLException {
		log.trace(null);
		return null;
	}

	@Override
	public String getUserName() throws SQLException {
		log.trace(null);
		return null;
	}

	@Override
	public ResultSet getVersionColumns(String catalog, String schema,
			String table) throws SQLException {
		log.trace("B:" + new Object[]{catalog, schema, table}.toString());
		return new VersionColumnsResultSet();
	}

	/**
	 * False for every result-set type. The other inserts, updates, deletes and visibility checks
	 * below answer the same way, whatever the argument.
	 */
	@Override
	public boolean insertsAreDetected(int type) throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean isCatalogAtStart() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean isReadOnly() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean locatorsUpdateCopy() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean nullPlusNonNullIsNull() throws SQLException {
		log.trace(null);
		return false;
	}

	/**
	 * All four null-ordering answers are false, so no null sort position is reported.
	 */
	@Override
	public boolean nullsAreSortedAtEnd() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean nullsAreSortedAtStart() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean nullsAreSortedHigh() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean nullsAreSortedLow() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean othersDeletesAreVisible(int type) throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean othersInsertsAreVisible(int type) throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean othersUpdatesAreVisible(int type) throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean ownDeletesAreVisible(int type) throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean ownInsertsAreVisible(int type) throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean ownUpdatesAreVisible(int type) throws SQLException {
		log.trace(null);
		return false;
	}

	/**
	 * All six identifier-case answers are false, so callers get no rule for how unquoted or quoted
	 * names are stored.
	 */
	@Override
	public boolean storesLowerCaseIdentifiers() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean storesLowerCaseQuotedIdentifiers() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean storesMixedCaseIdentifiers() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean storesMixedCaseQuotedIdentifiers() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean storesUpperCaseIdentifiers() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean storesUpperCaseQuotedIdentifiers() throws SQLException {
		log.trace(null);
		return false;
	}

	/**
	 * The ANSI-92 levels, the ODBC grammar levels and most SQL features below are reported as
	 * unsupported. Tools that consult these may limit the SQL they generate.
	 */
	@Override
	public boolean supportsANSI92EntryLevelSQL() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsANSI92FullSQL() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsANSI92IntermediateSQL() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsAlterTableWithAddColumn() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsAlterTableWithDropColumn() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsBatchUpdates() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsCatalogsInDataManipulation() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsCatalogsInIndexDefinitions() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsCatalogsInPrivilegeDefinitions()
			throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsCatalogsInProcedureCalls() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsCatalogsInTableDefinitions() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsColumnAliasing() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsConvert() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsConvert(int fromType, int toType)
			throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsCoreSQLGrammar() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsCorrelatedSubqueries() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsDataDefinitionAndDataManipulationTransactions()
			throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsDataManipulationTransactionsOnly()
			throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsDifferentTableCorrelationNames() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsExpressionsInOrderBy() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsExtendedSQLGrammar() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsFullOuterJoins() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsGetGeneratedKeys() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsGroupBy() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsGroupByBeyondSelect() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsGroupByUnrelated() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsIntegrityEnhancementFacility() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsLikeEscapeClause() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsLimitedOuterJoins() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsMinimumSQLGrammar() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsMixedCaseIdentifiers() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsMixedCaseQuotedIdentifiers() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsMultipleOpenResults() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsMultipleResultSets() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsMultipleTransactions() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsNamedParameters() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsNonNullableColumns() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsOpenCursorsAcrossCommit() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsOpenCursorsAcrossRollback() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsOpenStatementsAcrossCommit() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsOpenStatementsAcrossRollback() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsOrderByUnrelated() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsOuterJoins() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsPositionedDelete() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsPositionedUpdate() throws SQLException {
		log.trace(null);
		return false;
	}

	/**
	 * False for every type and concurrency pair, whatever the arguments.
	 */
	@Override
	public boolean supportsResultSetConcurrency(int type, int concurrency)
			throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsResultSetHoldability(int holdability)
			throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsResultSetType(int type) throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsSavepoints() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsSchemasInDataManipulation() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsSchemasInIndexDefinitions() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsSchemasInPrivilegeDefinitions() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsSchemasInProcedureCalls() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsSchemasInTableDefinitions() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsSelectForUpdate() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsStatementPooling() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsStoredFunctionsUsingCallSyntax() throws SQLException {
		log.trace(null);
		return false;
	}

	/**
	 * The only supports method here that returns true, which matches the metadata queries above
	 * that run as EXEC calls.
	 */
	@Override
	public boolean supportsStoredProcedures() throws SQLException {
		log.trace(null);
		return true;
	}

	@Override
	public boolean supportsSubqueriesInComparisons() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsSubqueriesInExists() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsSubqueriesInIns() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsSubqueriesInQuantifieds() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsTableCorrelationNames() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsTransactionIsolationLevel(int level)
			throws SQLException {
		log.trace(null);
		return false;
	}

	/**
	 * Matches the TRANSACTION_NONE default isolation and the false answer for every isolation
	 * level.
	 */
	@Override
	public boolean supportsTransactions() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsUnion() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean supportsUnionAll() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean updatesAreDetected(int type) throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean usesLocalFilePerTable() throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public boolean usesLocalFiles() throws SQLException {
		log.trace(null);
		return false;
	}

	/**
	 * isWrapperFor is false for any interface, and unwrap returns null rather than throwing, so
	 * unwrap results must be null-checked.
	 */
	@Override
	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		log.trace(null);
		return false;
	}

	@Override
	public <T> T unwrap(Class<T> iface) throws SQLException {
		log.trace(null);
		return null;
	}

	/**
	 * Returns null rather than a result set, unlike the other result-set methods in this class,
	 * which always return a new object.
	 */
	@Override
	public ResultSet getPseudoColumns(String catalog, String schemaPattern,
			String tableNamePattern, String columnNamePattern)
			throws SQLException {
		log.trace("B:");
		return null;
	}

	/**
	 * False, consistent with supportsGetGeneratedKeys.
	 */
	@Override
	public boolean generatedKeyAlwaysReturned() throws SQLException {
		log.trace(null);
		return false;
	}

}
