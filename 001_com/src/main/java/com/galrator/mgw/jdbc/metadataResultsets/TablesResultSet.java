package com.galrator.mgw.jdbc.metadataResultsets;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Result set for DatabaseMetaData.getTables()
 * 
 * 
 */
public class TablesResultSet extends AbstractResultSet {

	/**
	 * check the correctness of source result set
	 * 
	 * @param srcResultSet ResultSet
	 * @return "true" if everything fine, else return "false"
	 */
	@Override
	protected boolean _checkSrcResultSet(final ResultSet srcResultSet) throws SQLException
	{
		// Only a source with exactly five columns passes, matching the five columns copied in
		// _updateColumn.
		return (srcResultSet.getMetaData().getColumnCount() == 5);
	}
	
	/**
	 * add columns to the result set
	 */
	@Override
	protected void _populateSchema() throws SQLException {
		// Ten columns; only 1 to 5 are filled from the source.
		_setColumnCount(10);
		
		setColumn(1, "TABLE_CAT", Types.VARCHAR, 200, true);
		setColumn(2, "TABLE_SCHEM", Types.VARCHAR, 200, true);
		setColumn(3, "TABLE_NAME", Types.VARCHAR, 200, true);
		setColumn(4, "TABLE_TYPE", Types.VARCHAR, 200, true);
		setColumn(5, "REMARKS", Types.VARCHAR, 250, false);
		setColumn(6, "TYPE_CAT", Types.VARCHAR, 200, true);
		setColumn(7, "TYPE_SCHEM", Types.VARCHAR, 200, true);
		setColumn(8, "TYPE_NAME", Types.VARCHAR, 200, true);
		setColumn(9, "SELF_REFERENCING_COL_NAME", Types.VARCHAR, 200, true);
		setColumn(10, "REF_GENERATION", Types.VARCHAR, 200, true);
	}

	/*
	 * (non-Javadoc)
	 * @see com.galrator.mgw.jdbc.metadataResultsets.AbstractResultSet#_updateColumn(int, java.sql.ResultSet)
	 */
	@Override
	protected void _updateColumn(final int column, final ResultSet srcResultSet) throws SQLException
	{
		// the first five columns come from the source, the rest are null
		if (column <= 5)
		{
			// Same index in both result sets: column 3, TABLE_NAME, reads source column 3.
			updateString(column, srcResultSet.getString(column));
		}
		else
		{
			// Columns 6 to 10 are always SQL NULL.
			updateNull(column);
		}
	}

	/**
	 * @throws SQLException
	 */
	public TablesResultSet() throws SQLException {
		super();
	}

	private static final long serialVersionUID = -609568808647717765L;
}
