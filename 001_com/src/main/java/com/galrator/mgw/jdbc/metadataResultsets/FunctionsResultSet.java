/*
 * Describes a 6-column function layout, FUNCTION_CAT through SPECIFIC_NAME, in which only the
 * catalog and schema are nullable. Since the source check returns false for any input, populate
 * throws before reaching the insert row.
 */
package com.galrator.mgw.jdbc.metadataResultsets;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public class FunctionsResultSet extends AbstractResultSet {
	private static final long serialVersionUID = -6778183086848089801L;

	public FunctionsResultSet() throws SQLException {
		super();
	}

	@Override
	protected boolean _checkSrcResultSet(ResultSet srcResultSet) throws SQLException {
		return false;
	}

	@Override
	protected void _populateSchema() throws SQLException {
		_setColumnCount(6);
		setColumn(1, "FUNCTION_CAT", Types.VARCHAR, 200, true);
		setColumn(2, "FUNCTION_SCHEM", Types.VARCHAR, 200, true);
		setColumn(3, "FUNCTION_NAME", Types.VARCHAR, 200, false);
		setColumn(4, "REMARKS", Types.VARCHAR, 200, false);
		// FUNCTION_TYPE is the only numeric column and so carries display size 0.
		setColumn(5, "FUNCTION_TYPE", Types.SMALLINT, 0, false);
		setColumn(6, "SPECIFIC_NAME", Types.VARCHAR, 200, false);
	}

	@Override
	protected void _updateColumn(int i, ResultSet sourceRs) throws SQLException {

	}
}
