/*
 * Declares an 8-column layout for best-row-identifier metadata, SCOPE through PSEUDO_COLUMN, which
 * the base class constructor builds; any source result set passes the check.
 */
package com.galrator.mgw.jdbc.metadataResultsets;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public class BestRowIdentifierResultSet extends AbstractResultSet {

	private static final long serialVersionUID = -6993949019008688929L;

	public BestRowIdentifierResultSet() throws SQLException {
		super();
	}

	@Override
	protected boolean _checkSrcResultSet(ResultSet srcResultSet) throws SQLException {
		return true;
	}

	@Override
	protected void _populateSchema() throws SQLException {
		_setColumnCount(8);
		// In the base setColumn the final boolean maps to columnNullable or columnNoNulls, so
		// SCOPE, for instance, is marked as never null.
		setColumn(1, "SCOPE", Types.SMALLINT, 0, false);
		setColumn(2, "COLUMN_NAME", Types.VARCHAR, 200, false);
		setColumn(3, "DATA_TYPE", Types.INTEGER, 0, false);
		setColumn(4, "TYPE_NAME", Types.VARCHAR, 200, false);
		setColumn(5, "COLUMN_SIZE", Types.INTEGER, 0, false);
		setColumn(6, "BUFFER_LENGTH", Types.INTEGER, 0, true);
		setColumn(7, "DECIMAL_DIGITS", Types.SMALLINT, 0, true);
		setColumn(8, "PSEUDO_COLUMN", Types.SMALLINT, 0, false);
	}

	@Override
	protected void _updateColumn(int i, ResultSet sourceRs) throws SQLException {

	}

}
