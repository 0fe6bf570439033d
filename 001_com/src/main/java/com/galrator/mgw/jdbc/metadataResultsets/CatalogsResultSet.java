/*
 * Describes a single-column result set of catalog names, TABLE_CAT, marked non-nullable with a
 * display width of 200, and accepts any source result set for population.
 */
package com.galrator.mgw.jdbc.metadataResultsets;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public class CatalogsResultSet extends AbstractResultSet {
	private static final long serialVersionUID = 1228819047644382925L;

	public CatalogsResultSet() throws SQLException {
		super();
	}

	@Override
	protected boolean _checkSrcResultSet(ResultSet srcResultSet) throws SQLException {
		return true;
	}

	@Override
	protected void _populateSchema() throws SQLException {
		this._setColumnCount(1);
		this.setColumn(1, "TABLE_CAT", Types.VARCHAR, 200, false);
	}

	@Override
	protected void _updateColumn(int i, ResultSet sourceRs) throws SQLException {

	}

}
