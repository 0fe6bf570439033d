/*
 * Describes the four VARCHAR columns of a super-tables metadata result: catalog and schema may be
 * null, table and supertable names may not. The source check answers false for every source and
 * the column update writes nothing, so these overrides supply no row data.
 */
package com.galrator.mgw.jdbc.metadataResultsets;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Result set for DatabaseMetaData.getSuperTables() 
 *
 */
public class SuperTablesResultSet extends AbstractResultSet {

	/*
	 * (non-Javadoc)
	 * @see com.galrator.mgw.jdbc.metadataResultsets.AbstractResultSet#_checkSrcResultSet(java.sql.ResultSet)
	 */
	@Override
	protected boolean _checkSrcResultSet(final ResultSet srcResultSet) throws SQLException {
		// Rejects every source regardless of its shape.
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see com.galrator.mgw.jdbc.metadataResultsets.AbstractResultSet#_populateSchema()
	 */
	@Override
	protected void _populateSchema() throws SQLException {
		
		// The count is set first, then each 1-based column is defined with name, SQL type, size
		// and a nullable flag.
		_setColumnCount( 4 );

		setColumn( 1, "TABLE_CAT", Types.VARCHAR, 200, true );
		setColumn( 2, "TABLE_SCHEM", Types.VARCHAR, 200, true );
		setColumn( 3, "TABLE_NAME", Types.VARCHAR, 200, false );
		setColumn( 4, "SUPERTABLE_NAME", Types.VARCHAR, 200, false );

	}

	/*
	 * (non-Javadoc)
	 * @see com.galrator.mgw.jdbc.metadataResultsets.AbstractResultSet#_updateColumn(int, java.sql.ResultSet)
	 */
	@Override
	protected void _updateColumn(final int column, final ResultSet sourceRs)
			throws SQLException {
		// empty
	}

	/**@throws SQLException
	 */
	public SuperTablesResultSet() throws SQLException {
		super();
	}

	private static final long serialVersionUID = 8498133102625951516L;
}
