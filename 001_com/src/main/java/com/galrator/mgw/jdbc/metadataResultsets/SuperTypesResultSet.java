/*
 * Describes the six VARCHAR columns of a super-types metadata result: a type's catalog, schema and
 * name, followed by the same three parts of its supertype, where only the two names may not be
 * null. No source is accepted and no column value is written by these overrides.
 */
package com.galrator.mgw.jdbc.metadataResultsets;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Result set for DatabaseMetaData.getSuperTypes() 
 *
 */
public class SuperTypesResultSet extends AbstractResultSet {

	/*
	 * (non-Javadoc)
	 * @see com.galrator.mgw.jdbc.metadataResultsets.AbstractResultSet#_checkSrcResultSet(java.sql.ResultSet)
	 */
	@Override
	protected boolean _checkSrcResultSet(final ResultSet srcResultSet) throws SQLException {
		// Answers false whatever columns the source has.
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see com.galrator.mgw.jdbc.metadataResultsets.AbstractResultSet#_populateSchema()
	 */
	@Override
	protected void _populateSchema() throws SQLException {

		_setColumnCount( 6 );		
		
		// The last argument is the nullable flag: true for the catalog and schema parts, false for
		// both names.
		setColumn( 1, "TYPE_CAT", Types.VARCHAR, 200, true );
		setColumn( 2, "TYPE_SCHEM", Types.VARCHAR, 200, true );
		setColumn( 3, "TYPE_NAME", Types.VARCHAR, 200, false );
		setColumn( 4, "SUPERTYPE_CAT", Types.VARCHAR, 200, true );
		setColumn( 5, "SUPERTYPE_SCHEM", Types.VARCHAR, 200, true );
		setColumn( 6, "SUPERTYPE_NAME", Types.VARCHAR, 200, false );	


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
	public SuperTypesResultSet() throws SQLException {
		super();
	}

	private static final long serialVersionUID = -8799838036851474186L;
}
