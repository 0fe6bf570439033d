/*
 * Describes a 17-column function-parameter layout, FUNCTION_CAT through SPECIFIC_NAME, that mixes
 * SMALLINT codes, INTEGER sizes and VARCHAR names. The source check refuses every result set, so
 * populate on this type ends in the base class SQLException before any row is inserted.
 */
package com.galrator.mgw.jdbc.metadataResultsets;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public class FunctionColumnsResultSet extends AbstractResultSet {

	private static final long serialVersionUID = 8145207119065393764L;

	public FunctionColumnsResultSet() throws SQLException {
		super();
	}

	@Override
	protected boolean _checkSrcResultSet(ResultSet srcResultSet) throws SQLException {
		return false;
	}

	@Override
	protected void _populateSchema() throws SQLException {
		_setColumnCount(17);
		setColumn(1, "FUNCTION_CAT", Types.VARCHAR, 200, true);
		setColumn(2, "FUNCTION_SCHEM", Types.VARCHAR, 200, true);
		setColumn(3, "FUNCTION_NAME", Types.VARCHAR, 200, false);
		setColumn(4, "COLUMN_NAME", Types.VARCHAR, 200, false);
		// COLUMN_TYPE and DATA_TYPE are both declared SMALLINT here, whereas the columns and
		// procedure-column layouts declare DATA_TYPE as INTEGER.
		setColumn(5, "COLUMN_TYPE", Types.SMALLINT, 0, false);
		setColumn(6, "DATA_TYPE", Types.SMALLINT, 0, false);
		setColumn(7, "TYPE_NAME", Types.VARCHAR, 200, false);
		setColumn(8, "PRECISION", Types.INTEGER, 0, false);
		setColumn(9, "LENGTH", Types.INTEGER, 0, false);
		setColumn(10, "SCALE", Types.SMALLINT, 0, false);
		setColumn(11, "RADIX", Types.SMALLINT, 0, false);
		setColumn(12, "NULLABLE", Types.SMALLINT, 0, false);
		// REMARKS and SPECIFIC_NAME use width 250 rather than the 200 given to the other name
		// columns.
		setColumn(13, "REMARKS", Types.VARCHAR, 250, true);
		setColumn(14, "CHAR_OCTET_LENGTH", Types.INTEGER, 0, true);
		setColumn(15, "ORDINAL_POSITION", Types.INTEGER, 0, false);
		setColumn(16, "IS_NULLABLE", Types.VARCHAR, 10, false);
		setColumn(17, "SPECIFIC_NAME", Types.VARCHAR, 250, false);
	}

	@Override
	protected void _updateColumn(int i, ResultSet sourceRs) throws SQLException {

	}
}
