/*
 * Describes an 8-column column-privilege layout, TABLE_CAT through IS_GRANTABLE, in which the
 * catalog, schema, grantor and grantability columns may be null. Because the source check answers
 * false for every input, any populate call on this type ends in the base class SQLException before
 * a row is inserted.
 */
package com.galrator.mgw.jdbc.metadataResultsets;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public class ColumnPriviledgesResultSet extends AbstractResultSet {

	private static final long serialVersionUID = 9070735167901249197L;

	public ColumnPriviledgesResultSet() throws SQLException {
		super();
	}

	@Override
	protected boolean _checkSrcResultSet(ResultSet srcResultSet) throws SQLException {
		return false;
	}

	@Override
	protected void _populateSchema() throws SQLException {
		_setColumnCount(8);
		setColumn(1, "TABLE_CAT", Types.VARCHAR, 200, true);
		setColumn(2, "TABLE_SCHEM", Types.VARCHAR, 200, true);
		setColumn(3, "TABLE_NAME", Types.VARCHAR, 200, false);
		setColumn(4, "COLUMN_NAME", Types.VARCHAR, 200, false);
		setColumn(5, "GRANTOR", Types.VARCHAR, 200, true);
		setColumn(6, "GRANTEE", Types.VARCHAR, 200, false);
		setColumn(7, "PRIVILEGE", Types.VARCHAR, 200, false);
		setColumn(8, "IS_GRANTABLE", Types.VARCHAR, 200, true);
	}

	@Override
	protected void _updateColumn(int i, ResultSet sourceRs) throws SQLException {

	}
}
