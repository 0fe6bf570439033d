/*
 * Builds in-memory JDBC result sets whose column layout a subclass fixes and whose rows are copied
 * from another result set. The constructor lets the subclass describe its columns into a metadata
 * object and then installs it. populate validates the source through a subclass hook and, from the
 * insert row, calls _updateColumn for each target column of each copied row.
 */
package com.galrator.mgw.jdbc.metadataResultsets;

import com.sun.rowset.CachedRowSetImpl;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

import javax.sql.rowset.RowSetMetaDataImpl;

public abstract class AbstractResultSet extends CachedRowSetImpl {
	private static final long serialVersionUID = -4114984511607984608L;
	private RowSetMetaDataImpl _md;

	protected AbstractResultSet() throws SQLException {
		super();
		_md = new RowSetMetaDataImpl();
		// Runs the subclass hook during construction, after _md exists, since setColumn writes
		// into it.
		_populateSchema();
		this.setMetaData(_md);
	}

	abstract protected boolean _checkSrcResultSet(ResultSet srcResultSet) throws SQLException;

	abstract protected void _populateSchema() throws SQLException;

	abstract protected void _updateColumn(int i, ResultSet sourceRs) throws SQLException;

	protected void _setColumnCount(int cnt) throws SQLException {
		_md.setColumnCount(cnt);
	}

	protected void setColumn(int column, String name, int sqlType, int length, boolean isNullable)
			throws SQLException {

		if (_md.getColumnCount() < column)
			_md.setColumnCount(column);

		_md.setColumnLabel(column, name);
		_md.setColumnName(column, name);
		_md.setColumnType(column, sqlType);
		_md.setColumnDisplaySize(column, length);
		_md.setNullable(column, isNullable ? ResultSetMetaData.columnNullable : ResultSetMetaData.columnNoNulls);
	}

	public void populate(ResultSet srcResultSet, int start) throws SQLException {

		int rowCounter = 0;

		if (!_checkSrcResultSet(srcResultSet)) {
			throw new SQLException("Bad Paramer");
		}

		this.moveToInsertRow();
		while (srcResultSet.next()) {
			// Skipped rows are still read: with start 2, source rows 0 and 1 are passed over and
			// row 2 onward is inserted.
			if (rowCounter >= start) {
				for (int i = 1; i <= this.getMetaData().getColumnCount(); i++) {
					_updateColumn(i, srcResultSet);
				}
				this.insertRow();
			}
			rowCounter++;
		}
		this.moveToCurrentRow();
	}

	@Override
	public void populate(ResultSet srcResultSet) throws SQLException {
		this.populate(srcResultSet, 0);
	}

	public void populate(Connection con, String sql) throws SQLException {
		Statement stmt = con.createStatement();
		try {
			stmt.execute(sql);
			this.populate(stmt.getResultSet());
		} finally {
			// Closed in finally so the statement is released even when populate throws.
			stmt.close();
		}
	}
}
