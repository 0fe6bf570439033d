package com.galrator.mgw.jdbc.metadataResultsets;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Result set for DatabaseMetaData.getSchemas() 
 *
 */
public class SchemasResultSet extends AbstractResultSet {
	
	/**
	 * populate resultset using data in source resultset to positioned at row (there is only one row here)
	 * 
     * @param srcResultSet ResultSet result set from wich data is taken
	 */
	@Override
	public void populate(final ResultSet srcResultSet, final int row ) throws SQLException 
	{
		// Only row 0 adds a row; every later row returns at once, so this result set never holds
		// more than one row.
		if (row != 0)
			return ;
		
		// The row is built on the insert row and saved by insertRow; moveToCurrentRow then puts
		// the cursor back where it was.
		moveToInsertRow();					
		_updateColumn(1, srcResultSet);
		_updateColumn(2, srcResultSet);
		insertRow();
		moveToCurrentRow();
	}

	/**
	 * @throws SQLException
	 */
	public SchemasResultSet() throws SQLException
	{
		super();
	}
	
	/**
	 * check the correctness of source result set
	 * 
     * @param srcResultSet ResultSet
     * @return "true" if everything fine, else return "false"
     */
	@Override
	protected boolean  _checkSrcResultSet(final ResultSet srcResultSet) throws SQLException
	{
		// Only a source with exactly five columns passes the check.
		return (srcResultSet.getMetaData().getColumnCount() == 5);
	}

	/**
     * add columns to the result set
     */
	@Override
	protected void  _populateSchema() throws SQLException
	{	
		// Two columns, so the setColumn indexes below run 1 to 2.
		_setColumnCount(2);
			
		setColumn(1, "TABLE_SCHEM", Types.VARCHAR, 200, false);
		setColumn(2, "TABLE_CATALOG", Types.VARCHAR, 200, true);
	}
	
	/**
	 * populate result set with data from source result set
	 * 
	 * @param column number
	 * @param source result set
	 */
	@Override
	protected void  _updateColumn(final int column, final ResultSet sourceRs) throws SQLException
	{
		// TABLE_SCHEM and TABLE_CATALOG are always empty
		if (column <= 2)
		{
			updateString(column, "");
		}
	}
	
	private final static long serialVersionUID = 7143449574707324298L;
}
