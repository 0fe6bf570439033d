/*
 * Describes a 4-column client info properties layout, NAME, MAX_LEN, DEFAULT_VALUE and
 * DESCRIPTION, all marked non-nullable. Any source result set passes the check in populate.
 */
package com.galrator.mgw.jdbc.metadataResultsets;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public class ClientInfoPropertiesResultSet extends AbstractResultSet {

	private static final long serialVersionUID = 7445828858951468967L;

	public ClientInfoPropertiesResultSet() throws SQLException {
		super();
	}

	@Override
	protected boolean _checkSrcResultSet(ResultSet srcResultSet) throws SQLException {
		return true;
	}

	@Override
	protected void _populateSchema() throws SQLException {
		_setColumnCount(4);
		setColumn(1, "NAME", Types.VARCHAR, 200, false);
		// MAX_LEN is the only integer column, so it is the only one given display size 0.
		setColumn(2, "MAX_LEN", Types.INTEGER, 0, false);
		setColumn(3, "DEFAULT_VALUE", Types.VARCHAR, 200, false);
		setColumn(4, "DESCRIPTION", Types.VARCHAR, 200, false);
	}

	@Override
	protected void _updateColumn(int i, ResultSet sourceRs) throws SQLException {

	}

}
