/*
 * Describes the 14-column foreign-key layout, PKTABLE_CAT through DEFERRABILITY, pairing
 * primary-key and foreign-key table coordinates with KEY_SEQ and rule codes. The exported-key and
 * imported-key subclasses reuse this schema and these hooks unchanged.
 */
package com.galrator.mgw.jdbc.metadataResultsets;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public class CrossReferenceResultSet extends AbstractResultSet {

	private static final long serialVersionUID = 8855683405984939516L;

	public CrossReferenceResultSet() throws SQLException {
		super();
	}

	@Override
	protected boolean _checkSrcResultSet(ResultSet srcResultSet) throws SQLException {
		// Every source is refused, so populate throws its SQLException for this type and for each
		// subclass that defers to this check.
		return false;
	}

	@Override
	protected void _populateSchema() throws SQLException {
		_setColumnCount(14);
		setColumn(1, "PKTABLE_CAT", Types.VARCHAR, 200, true);
		setColumn(2, "PKTABLE_SCHEM", Types.VARCHAR, 200, true);
		setColumn(3, "PKTABLE_NAME", Types.VARCHAR, 200, false);
		setColumn(4, "PKCOLUMN_NAME", Types.VARCHAR, 200, false);
		setColumn(5, "FKTABLE_CAT", Types.VARCHAR, 200, true);
		setColumn(6, "FKTABLE_SCHEM", Types.VARCHAR, 200, true);
		setColumn(7, "FKTABLE_NAME", Types.VARCHAR, 200, false);
		setColumn(8, "FKCOLUMN_NAME", Types.VARCHAR, 200, false);
		// KEY_SEQ, the rule codes and DEFERRABILITY are SMALLINT columns declared non-nullable.
		setColumn(9, "KEY_SEQ", Types.SMALLINT, 0, false);
		setColumn(10, "UPDATE_RULE", Types.SMALLINT, 0, false);
		setColumn(11, "DELETE_RULE", Types.SMALLINT, 0, false);
		setColumn(12, "FK_NAME", Types.VARCHAR, 200, true);
		setColumn(13, "PK_NAME", Types.VARCHAR, 200, true);
		setColumn(14, "DEFERRABILITY", Types.SMALLINT, 0, false);
	}

	@Override
	protected void _updateColumn(int i, ResultSet sourceRs) throws SQLException {

	}
}
