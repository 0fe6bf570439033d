/*
 * Adapts an 18-column column-metadata source into a 23-column layout that ends with SCOPE_CATALOG,
 * SCOPE_SCHEMA, SCOPE_TABLE, SOURCE_DATA_TYPE and IS_AUTOINCREMENT. The source check admits only
 * results with exactly 18 columns. The per-column hook copies the first 18 positions one to one
 * and sets the remaining five to null.
 */
package com.galrator.mgw.jdbc.metadataResultsets;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public class ColumnsResultSet extends AbstractResultSet {

	private static final long serialVersionUID = 5967888518761035681L;

	public ColumnsResultSet() throws SQLException {
		super();
	}

	@Override
	protected boolean _checkSrcResultSet(ResultSet srcResultSet) throws SQLException {
		// Any other width is rejected, so populate throws before moving to the insert row; even a
		// 23-column source fails.
		if (srcResultSet.getMetaData().getColumnCount() == 18)
			return true;
		else
			return false;
	}

	@Override
	protected void _populateSchema() throws SQLException {

		_setColumnCount(23);
		setColumn(1, "TABLE_CAT", Types.VARCHAR, 200, true);
		setColumn(2, "TABLE_SCHEM", Types.VARCHAR, 200, true);
		setColumn(3, "TABLE_NAME", Types.VARCHAR, 200, true);
		setColumn(4, "COLUMN_NAME", Types.VARCHAR, 200, true);
		setColumn(5, "DATA_TYPE", Types.INTEGER, 0, false);
		setColumn(6, "TYPE_NAME", Types.VARCHAR, 50, false);
		setColumn(7, "COLUMN_SIZE", Types.INTEGER, 0, false);
		setColumn(8, "BUFFER_LENGTH", Types.INTEGER, 0, true);
		setColumn(9, "DECIMAL_DIGITS", Types.INTEGER, 0, false);
		setColumn(10, "NUM_PREC_RADIX", Types.INTEGER, 0, false);
		setColumn(11, "NULLABLE", Types.INTEGER, 0, false);
		setColumn(12, "REMARKS", Types.VARCHAR, 200, true);
		setColumn(13, "COLUMN_DEF", Types.VARCHAR, 200, true);
		setColumn(14, "SQL_DATA_TYPE", Types.INTEGER, 0, true);
		setColumn(15, "SQL_DATETIME_SUB", Types.INTEGER, 0, true);
		setColumn(16, "CHAR_OCTET_LENGTH", Types.INTEGER, 0, false);
		setColumn(17, "ORDINAL_POSITION", Types.INTEGER, 0, false);
		setColumn(18, "IS_NULLABLE", Types.VARCHAR, 10, false);
		setColumn(19, "SCOPE_CATALOG", Types.VARCHAR, 200, true);
		setColumn(20, "SCOPE_SCHEMA", Types.VARCHAR, 200, true);
		setColumn(21, "SCOPE_TABLE", Types.VARCHAR, 200, true);
		setColumn(22, "SOURCE_DATA_TYPE", Types.SMALLINT, 0, true);
		setColumn(23, "IS_AUTOINCREMENT", Types.VARCHAR, 10, false);
	}

	@Override
	protected void _updateColumn(int i, ResultSet sourceRs) throws SQLException {
		// the source has 18 columns; the newer ones stay null
		if (i < 19) {
			// Copies by position: column i of the target takes column i of the source, so i 18
			// carries IS_NULLABLE across.
			this.updateObject(i, sourceRs.getObject(i));
		} else {
			// Positions 19 to 23 receive an explicit null rather than being left unwritten.
			this.updateNull(i);
		}
	}
}
