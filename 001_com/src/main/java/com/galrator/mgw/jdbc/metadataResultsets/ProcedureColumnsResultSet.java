/*
 * Adapts a 19-column procedure-parameter source into a 20-column layout whose last column is
 * SPECIFIC_NAME. The source check admits only results with exactly 19 columns. The per-column hook
 * copies positions 1 to 19 by index and, while handling position 3, also writes the same value
 * into position 20.
 */
package com.galrator.mgw.jdbc.metadataResultsets;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public class ProcedureColumnsResultSet extends AbstractResultSet {

	private static final long serialVersionUID = 7727711218045899842L;

	public ProcedureColumnsResultSet() throws SQLException {
		super();
	}

	@Override
	protected boolean _checkSrcResultSet(ResultSet srcResultSet) throws SQLException {
		// A source of any other width fails, making populate throw its SQLException before the
		// insert row is entered.
		if (srcResultSet.getMetaData().getColumnCount() == 19)
			return true;
		else
			return false;

	}

	@Override
	protected void _populateSchema() throws SQLException {
		_setColumnCount(20);
		setColumn(1, "PROCEDURE_CAT", Types.VARCHAR, 200, true);
		setColumn(2, "PROCEDURE_SCHEM", Types.VARCHAR, 200, true);
		setColumn(3, "PROCEDURE_NAME", Types.VARCHAR, 200, false);
		setColumn(4, "COLUMN_NAME", Types.VARCHAR, 200, false);
		setColumn(5, "COLUMN_TYPE", Types.SMALLINT, 0, false);
		setColumn(6, "DATA_TYPE", Types.INTEGER, 0, false);
		setColumn(7, "TYPE_NAME", Types.VARCHAR, 50, false);
		setColumn(8, "PRECISION", Types.INTEGER, 0, false);
		setColumn(9, "LENGTH", Types.INTEGER, 0, false);
		setColumn(10, "SCALE", Types.SMALLINT, 0, false);
		setColumn(11, "RADIX", Types.SMALLINT, 0, false);
		setColumn(12, "NULLABLE", Types.SMALLINT, 0, false);
		setColumn(13, "REMARKS", Types.VARCHAR, 200, false);
		setColumn(14, "COLUMN_DEF", Types.VARCHAR, 200, true);
		setColumn(15, "SQL_DATA_TYPE", Types.INTEGER, 0, false);
		setColumn(16, "SQL_DATETIME_SUB", Types.INTEGER, 0, false);
		setColumn(17, "CHAR_OCTET_LENGTH", Types.INTEGER, 0, true);
		setColumn(18, "ORDINAL_POSITION", Types.INTEGER, 0, false);
		setColumn(19, "IS_NULLABLE", Types.VARCHAR, 50, false);
		setColumn(20, "SPECIFIC_NAME", Types.VARCHAR, 200, false);
	}

	@Override
	protected void _updateColumn(int i, ResultSet sourceRs) throws SQLException {
		// Position 20 has no source column, so the loop's final call, at i 20, writes nothing and
		// leaves the value that was set earlier at i 3.
		if (i < 20) {
			// the procedure name doubles as SPECIFIC_NAME
			if (i == 3) {
				this.updateObject(20, sourceRs.getObject(i));
			}
			this.updateObject(i, sourceRs.getObject(i));
		}
	}

}
