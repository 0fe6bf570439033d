/*
 * Describes the seven VARCHAR columns of a table-privileges metadata result, one row per grantee
 * and privilege on a table. Only catalog, schema and grantor may be null. These overrides reject
 * every source and write no column values.
 */
package com.galrator.mgw.jdbc.metadataResultsets;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Result set for DatabaseMetaData.getTablePrivileges() 
 *
 */
public class TablePrivilegesResultSet extends AbstractResultSet {

	/*
	 * (non-Javadoc)
	 * @see com.galrator.mgw.jdbc.metadataResultsets.AbstractResultSet#_checkSrcResultSet(java.sql.ResultSet)
	 */
	@Override
	protected boolean _checkSrcResultSet(final ResultSet srcResultSet) throws SQLException {
		// False for any source, whatever its column count.
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see com.galrator.mgw.jdbc.metadataResultsets.AbstractResultSet#_populateSchema()
	 */
	@Override
	protected void _populateSchema() throws SQLException {

		// Seven, matching the indexes 1 to 7 defined below.
		_setColumnCount( 7 );		
		
		setColumn( 1, "TABLE_CAT", Types.VARCHAR, 200, true );
		setColumn( 2, "TABLE_SCHEM", Types.VARCHAR, 200, true );
		setColumn( 3, "TABLE_NAME", Types.VARCHAR, 200, false );
		setColumn( 4, "GRANTOR", Types.VARCHAR, 200, true );
		setColumn( 5, "GRANTEE", Types.VARCHAR, 200, false );
		// PRIVILEGE and IS_GRANTABLE get short sizes of 20 and 10, while the name columns take
		// 200.
		setColumn( 6, "PRIVILEGE", Types.VARCHAR, 20, false );
		setColumn( 7, "IS_GRANTABLE", Types.VARCHAR, 10, false );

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
	public TablePrivilegesResultSet() throws SQLException {
		super();
	}

	private static final long serialVersionUID = 3575233681053818445L;
}
