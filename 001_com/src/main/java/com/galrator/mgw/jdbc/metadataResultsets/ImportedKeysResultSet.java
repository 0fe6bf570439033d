/*
 * Inherits the 14-column foreign-key layout unchanged: schema building, source checking and column
 * copying all forward to CrossReferenceResultSet, so imported-key rows look identical to
 * cross-reference rows.
 */
package com.galrator.mgw.jdbc.metadataResultsets;

import java.sql.ResultSet;
import java.sql.SQLException;

public class ImportedKeysResultSet extends CrossReferenceResultSet {

	private static final long serialVersionUID = 2045991506669188450L;

	public ImportedKeysResultSet() throws SQLException {
		super();
	}
	
	@Override
	protected boolean _checkSrcResultSet(ResultSet srcResultSet) throws SQLException {
		return super._checkSrcResultSet(srcResultSet);
	}

	@Override
	protected void _populateSchema() throws SQLException {
		super._populateSchema();
		
	}

	@Override
	protected void _updateColumn(int i, ResultSet sourceRs) throws SQLException {
		super._updateColumn(i, sourceRs);
		
	}
	
}
