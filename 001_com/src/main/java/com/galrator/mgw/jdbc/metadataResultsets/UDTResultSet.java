/*
 * Describes the seven columns of a user-defined-types metadata result: five VARCHAR name and
 * remark columns, plus DATA_TYPE as INTEGER and BASE_TYPE as SMALLINT. Every source is rejected
 * and no column value is written, so these overrides copy nothing from a source.
 */
package com.galrator.mgw.jdbc.metadataResultsets;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Result set for DatabaseMetaData.getUDTs() 
 *
 */
public class UDTResultSet extends AbstractResultSet {

	/*
	 * (non-Javadoc)
	 * @see com.galrator.mgw.jdbc.metadataResultsets.AbstractResultSet#_checkSrcResultSet(java.sql.ResultSet)
	 */
	@Override
	protected boolean _checkSrcResultSet(final ResultSet srcResultSet) throws SQLException {
		// Returns false without looking at the source.
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see com.galrator.mgw.jdbc.metadataResultsets.AbstractResultSet#_populateSchema()
	 */
	@Override
	protected void _populateSchema() throws SQLException {
		
		_setColumnCount(7);		

		setColumn(1, "TYPE_CAT", Types.VARCHAR, 200, true);	 
		setColumn(2, "TYPE_SCHEM", Types.VARCHAR, 200, true);
		setColumn(3, "TYPE_NAME", Types.VARCHAR, 200, false);  
		setColumn(4, "CLASS_NAME", Types.VARCHAR, 200, false);  
		// Numeric columns take size 0; only the VARCHAR columns carry a 200 length.
		setColumn(5, "DATA_TYPE", Types.INTEGER, 0, false);
		setColumn(6, "REMARKS", Types.VARCHAR, 200, false);
		// BASE_TYPE, like catalog and schema, is nullable; CLASS_NAME and REMARKS are not.
		setColumn(7, "BASE_TYPE", Types.SMALLINT, 0, true);		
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
	public UDTResultSet() throws SQLException {
		super();
	}

	private static final long serialVersionUID = 1288379121979367757L;
}
