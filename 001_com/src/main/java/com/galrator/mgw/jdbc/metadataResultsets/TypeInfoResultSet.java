package com.galrator.mgw.jdbc.metadataResultsets;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Result set for DatabaseMetaData.getTypeInfo() 
 * 
 *
 */
public class TypeInfoResultSet extends AbstractResultSet {
	
	/**
	 * check the correctness of source result set
	 * 
     * @param srcResultSet ResultSet
     * @return "true" if everything fine, else return "false"
     */
	@Override
	protected boolean  _checkSrcResultSet(final ResultSet srcResultSet) throws SQLException
	{
		// The source must have 19 columns, one more than the 18 declared here.
		return (srcResultSet.getMetaData().getColumnCount() == 19 );
	}

	/**
     * add columns to the result set
     */
	@Override
	protected void  _populateSchema() throws SQLException
	{	
		// Eighteen columns, indexes 1 to 18.
		_setColumnCount( 18 );
		
		setColumn(  1, "TYPE_NAME",          Types.VARCHAR,  200, false ); 
		setColumn(  2, "DATA_TYPE",              Types.INTEGER, 0, false );
		setColumn(  3, "PRECISION",              Types.INTEGER, 0, false );
		setColumn(  4, "LITERAL_PREFIX",     Types.VARCHAR,  20, true );
		setColumn(  5, "LITERAL_SUFFIX",     Types.VARCHAR,  20, true );
		setColumn(  6, "CREATE_PARAMS",      Types.VARCHAR,  200, true );
		setColumn(  7, "NULLABLE",               Types.SMALLINT,0,false );
		setColumn(  8, "CASE_SENSITIVE",         Types.BIT,      0, false );
		setColumn(  9, "SEARCHABLE",             Types.SMALLINT,0,false );
		setColumn( 10, "UNSIGNED_ATTRIBUTE",     Types.BIT,      0, false );
		setColumn( 11, "FIXED_PREC_SCALE",       Types.BIT,      0, false );
		setColumn( 12, "AUTO_INCREMENT",         Types.BIT,      0, false );
		setColumn( 13, "LOCAL_TYPE_NAME",    Types.VARCHAR,  200, true );
		setColumn( 14, "MINIMUM_SCALE",          Types.SMALLINT,0,false );
		setColumn( 15, "MAXIMUM_SCALE",          Types.SMALLINT,0,false );
		setColumn( 16, "SQL_DATA_TYPE",          Types.INTEGER,  0, true  );	//==NullAble
		setColumn( 17, "SQL_DATETIME_SUB",       Types.INTEGER,  0, true  );
		setColumn( 18, "NUM_PREC_RADIX",         Types.INTEGER,  200, false );
	}
	
	/**
	 * populate result set with data from source result set
	 *  
	 * @param column number
	 * @param sourceRs result set
	 */
	@Override
	protected void  _updateColumn(final int column, final ResultSet sourceRs) throws SQLException
	{
		// Covers every declared column, 1 to 18, so source column 19 is never read.
		if (column < 19)
		{
			// Copied by the same index with getObject and updateObject, so no conversion to a
			// named type happens here.
			updateObject( column, sourceRs.getObject(column) ); 
		}
	}

	/**@throws SQLException
	 */
	public TypeInfoResultSet() throws SQLException
	{
		super();
	}

	private final static long serialVersionUID = -2751141234608758254L;
}
