/*
 * Adapts an 8-column procedure source into a 9-column layout whose positions 4 to 6 are
 * placeholder columns named resedved0 to resedved2 and whose last column is SPECIFIC_NAME. The
 * source check admits only 8-column results. A switch in the per-column hook decides for each
 * position whether to copy from the source or write null.
 */
package com.galrator.mgw.jdbc.metadataResultsets;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public class ProceduresResultSet extends AbstractResultSet {

	private static final long serialVersionUID = -5094864830279510259L;
	
	public ProceduresResultSet() throws SQLException {
		super();
	}
	
	@Override
	protected boolean _checkSrcResultSet(ResultSet srcResultSet) throws SQLException {
		if (srcResultSet.getMetaData().getColumnCount() == 8)
			return true;
		else
			return false;
	}

	@Override
	protected void _populateSchema() throws SQLException {
		_setColumnCount(9);
		setColumn(1, "PROCEDURE_CAT", Types.VARCHAR, 200, true);
		setColumn(2, "PROCEDURE_SCHEM", Types.VARCHAR, 200, true);
		setColumn(3, "PROCEDURE_NAME", Types.VARCHAR, 200, false);
		setColumn(4, "resedved0", Types.VARCHAR, 1, true);
		setColumn(5, "resedved1", Types.VARCHAR, 1, true);
		setColumn(6, "resedved2", Types.VARCHAR, 1, true);
		setColumn(7, "REMARKS", Types.VARCHAR, 250, true);
		setColumn(8, "PROCEDURE_TYPE", Types.SMALLINT, 0, false);
		setColumn(9, "SPECIFIC_NAME", Types.VARCHAR, 200, false);
	}

	@Override
	protected void _updateColumn(int i, ResultSet sourceRs) throws SQLException {
		
		switch (i) {
		case 3:
			// the procedure name doubles as SPECIFIC_NAME, then falls through to copy itself
			this.updateObject(9, sourceRs.getObject(i));
		case 1:
		case 2:
		case 7:
		case 8:
			this.updateObject(i, sourceRs.getObject(i));
			break;
		default:
			// Every position without a case, including the three placeholder columns, is set to
			// null.
			this.updateNull(i);
		}
		
	}

}
