/*
 * Describes a 13-column index layout, TABLE_CAT through FILTER_CONDITION, with NON_UNIQUE as a BIT
 * flag and TYPE and ORDINAL_POSITION as SMALLINT codes. The source check rejects every result set,
 * so populate for this type throws before copying anything.
 */
package com.galrator.mgw.jdbc.metadataResultsets;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public class IndexInfoResultSet extends AbstractResultSet {

	private static final long serialVersionUID = 8483182197709747257L;

	public IndexInfoResultSet() throws SQLException {
		super();
	}

	@Override
	protected boolean _checkSrcResultSet(ResultSet srcResultSet) throws SQLException {
		return false;
	}

	@Override
	protected void _populateSchema() throws SQLException {
		_setColumnCount(13);
		setColumn(1, "TABLE_CAT", Types.VARCHAR, 200, true);
		setColumn(2, "TABLE_SCHEM", Types.VARCHAR, 200, true);
		setColumn(3, "TABLE_NAME", Types.VARCHAR, 200, false);
		// NON_UNIQUE is the only BIT column in these layouts and is declared non-nullable.
		setColumn(4, "NON_UNIQUE", Types.BIT, 0, false);
		setColumn(5, "INDEX_QUALIFIER", Types.VARCHAR, 200, true);
		setColumn(6, "INDEX_NAME", Types.VARCHAR, 200, true);
		setColumn(7, "TYPE", Types.SMALLINT, 0, false);
		setColumn(8, "ORDINAL_POSITION", Types.SMALLINT, 0, false);
		setColumn(9, "COLUMN_NAME", Types.VARCHAR, 200, true);
		setColumn(10, "ASC_OR_DESC", Types.VARCHAR, 10, true);
		setColumn(11, "CARDINALITY", Types.INTEGER, 0, false);
		setColumn(12, "PAGES", Types.INTEGER, 0, false);
		// FILTER_CONDITION gets the widest text column here, 500 characters, and may be null.
		setColumn(13, "FILTER_CONDITION", Types.VARCHAR, 500, true);
	}

	@Override
	protected void _updateColumn(int i, ResultSet sourceRs) throws SQLException {

	}
}
