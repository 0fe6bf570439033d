/*
 * Describes the eight columns of a version-columns metadata result: the column's name, SQL type
 * code and type name, its size, buffer length and decimal digits, and scope and pseudo-column
 * codes as SMALLINT. The source check is false for any input and the update writes nothing, so no
 * data is copied from a source.
 */
package com.galrator.mgw.jdbc.metadataResultsets;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Result set for DatabaseMetaData.getVersionColumns() 
 *
 */
public class VersionColumnsResultSet extends AbstractResultSet {

	/*
	 * (non-Javadoc)
	 * @see com.galrator.mgw.jdbc.metadataResultsets.AbstractResultSet#_checkSrcResultSet(java.sql.ResultSet)
	 */
	@Override
	protected boolean _checkSrcResultSet(final ResultSet srcResultSet) throws SQLException {
		// Same answer for every source, including null.
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see com.galrator.mgw.jdbc.metadataResultsets.AbstractResultSet#_populateSchema()
	 */
	@Override
	protected void _populateSchema() throws SQLException {

		_setColumnCount( 8 );		
		
		// Only SCOPE and DECIMAL_DIGITS accept null; the rest are declared non-null.
		setColumn( 1, "SCOPE", Types.SMALLINT, 0, true  );	//==NullAble
		setColumn( 2, "COLUMN_NAME", Types.VARCHAR, 200, false );
		setColumn( 3, "DATA_TYPE", Types.INTEGER, 0, false );
		setColumn( 4, "TYPE_NAME", Types.VARCHAR, 200, false );
		setColumn( 5, "COLUMN_SIZE", Types.INTEGER, 0, false );
		setColumn( 6, "BUFFER_LENGTH", Types.INTEGER, 0, false );
		setColumn( 7, "DECIMAL_DIGITS", Types.SMALLINT, 0, true  );	//==NullAble
		setColumn( 8, "PSEUDO_COLUMN", Types.SMALLINT, 0, false );
	}

	/*
	 * (non-Javadoc)
	 * @see com.galrator.mgw.jdbc.metadataResultsets.AbstractResultSet#_updateColumn(int, java.sql.ResultSet)
	 */
	@Override
	protected void _updateColumn(final int column, final ResultSet sourceRs)
			throws SQLException {
	}

	/**@throws SQLException
	 */
	public VersionColumnsResultSet() throws SQLException {
		super();
	}

	private static final long serialVersionUID = -1539857865939475378L;
}
