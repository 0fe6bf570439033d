/*
 * Declares the fixed 21-column layout for attribute metadata rows, from TYPE_CAT through
 * SOURCE_DATA_TYPE, and plugs it into the base class copy loop. The schema is set once in the
 * constructor through the base helpers, and the source check places no condition on the incoming
 * result set.
 */
package com.galrator.mgw.jdbc.metadataResultsets;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public class AttributesResultSet extends AbstractResultSet {

	private static final long serialVersionUID = 4684033173106965862L;

	public AttributesResultSet() throws SQLException {
		super();
	}

	@Override
	protected boolean _checkSrcResultSet(ResultSet srcResultSet) throws SQLException {
		// Accepts any source regardless of its column count, so populate never throws its
		// parameter error for this type.
		return true;
	}

	@Override
	protected void _populateSchema() throws SQLException {
		// Sets all 21 slots up front; otherwise setColumn would grow the count one column at a
		// time.
		_setColumnCount(21);
		setColumn(1, "TYPE_CAT", Types.VARCHAR, 200, true);
		setColumn(2, "TYPE_SCHEM", Types.VARCHAR, 200, true);
		setColumn(3, "TYPE_NAME", Types.VARCHAR, 200, false);
		setColumn(4, "ATTR_NAME", Types.VARCHAR, 200, false);
		// Numeric columns pass a display size of 0; only VARCHAR columns get a width here.
		setColumn(5, "DATA_TYPE", Types.INTEGER, 0, false);
		setColumn(6, "ATTR_TYPE_NAME", Types.VARCHAR, 500, false);
		setColumn(7, "ATTR_SIZE", Types.INTEGER, 0, false);
		setColumn(8, "DECIMAL_DIGITS", Types.INTEGER, 0, true);
		setColumn(9, "NUM_PREC_RADIX", Types.INTEGER, 0, false);
		setColumn(10, "NULLABLE", Types.INTEGER, 0, false);
		setColumn(11, "REMARKS", Types.VARCHAR, 200, true);
		setColumn(12, "ATTR_DEF", Types.VARCHAR, 200, true);
		setColumn(13, "SQL_DATA_TYPE", Types.INTEGER, 0, true);
		setColumn(14, "SQL_DATETIME_SUB", Types.INTEGER, 0, true);
		setColumn(15, "CHAR_OCTET_LENGTH", Types.INTEGER, 0, false);
		setColumn(16, "ORDINAL_POSITION", Types.INTEGER, 0, false);
		setColumn(17, "IS_NULLABLE", Types.VARCHAR, 10, false);
		setColumn(18, "SCOPE_CATALOG", Types.VARCHAR, 200, true);
		setColumn(19, "SCOPE_SCHEMA", Types.VARCHAR, 200, true);
		setColumn(20, "SCOPE_TABLE", Types.VARCHAR, 200, true);
		setColumn(21, "SOURCE_DATA_TYPE", Types.SMALLINT, 0, true);
	}

	@Override
	protected void _updateColumn(int i, ResultSet sourceRs) throws SQLException {
	}

}
