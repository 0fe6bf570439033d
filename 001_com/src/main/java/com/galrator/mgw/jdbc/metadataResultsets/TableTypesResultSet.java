package com.galrator.mgw.jdbc.metadataResultsets;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Result set for DatabaseMetaData.getTableTypes() 
 *
 */
public class TableTypesResultSet extends AbstractResultSet {
	
	/*
	 * (non-Javadoc)
	 * @see com.galrator.mgw.jdbc.metadataResultsets.AbstractResultSet#_checkSrcResultSet(java.sql.ResultSet)
	 */
	@Override
	protected boolean _checkSrcResultSet(final ResultSet srcResultSet) throws SQLException {
	// The source is never accepted; the single row is built without it.
	return false;
	}

	/*
	 * (non-Javadoc)
	 * @see com.galrator.mgw.jdbc.metadataResultsets.AbstractResultSet#_populateSchema()
	 */
	@Override
	protected void _populateSchema() throws SQLException {
		_setColumnCount(1);
		
		setColumn(1, "TABLE_TYPE", Types.VARCHAR, 20, false);
	}

	/*
	 * (non-Javadoc)
	 * @see com.galrator.mgw.jdbc.metadataResultsets.AbstractResultSet#_updateColumn(int, java.sql.ResultSet)
	 */
	@Override
	protected void _updateColumn(final int column, final ResultSet srcRs) throws SQLException {
		// Every column gets the fixed text "TABLE"; only column 1 exists here.
		updateString( column, "TABLE" );
	}

	/**
	 * populate resultset with its single row (the source resultset is not used)
	 * 
	 * @param srcResultSet ResultSet result set from wich data is taken
	 */
	@Override
	public void populate(final ResultSet srcResultSet, final int row ) throws SQLException 
	{
		// Both srcResultSet and row are ignored, so each call adds one more "TABLE" row.
		moveToInsertRow();					
		_updateColumn(1, srcResultSet);
		insertRow();
		moveToCurrentRow();
	}
	
	/**@throws SQLException
	 */
	public TableTypesResultSet() throws SQLException {
		super();

		// The row is filled while constructing, so no source is needed; null is passed because
		// _updateColumn here never reads it.
		populate(null);
	}

	private static final long serialVersionUID = 8416623896160356898L;
}
