/*
 * MG server stand-in (stubs/): one statement. Prepare compiles the SQL on H2, Execute runs it and
 * keeps the rows, Fetch and ColumnValues hand them out as the driver reads them; strings and byte
 * arrays longer than one chunk continue through GetColumn, and parameters through SetParameter.
 */
package mgserver;

import MG.Server.Core.MgsAPI.IMgStatementPOA;
import MG.Server.Core.MgsAPI.MgDataType;
import MG.Server.Core.MgsAPI.MgDatetime;
import MG.Server.Core.MgsAPI.MgDatetimeHelper;
import MG.Server.Core.MgsAPI.MgDatetimeImpl;
import MG.Server.Core.MgsAPI.MgError;
import MG.Server.Core.MgsAPI.MgErrorImpl;
import MG.Server.Core.MgsAPI.MgItem;
import MG.Server.Core.MgsAPI.MgItemHelper;
import MG.Server.Core.MgsAPI.MgItemHolder;
import MG.Server.Core.MgsAPI.MgItemImpl;
import MG.Server.Core.MgsAPI.MgItemInfo;
import MG.Server.Core.MgsAPI.MgItemInfoImpl;
import MG.Server.Core.MgsAPI.MgReturn;

import _System.Decimal;
import _System.DecimalHelper;
import _System.DecimalImpl;

import com.galrator.mgw.jdbc.errors.SqlState;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.omg.BoxedArray.System.seq1_octetHelper;
import org.omg.BoxedArray._System.seq1_octet;
import org.omg.CORBA.Any;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.WStringValueHelper;

/**
 * A single row cursor (row) and per-column offsets (sent) are shared by Fetch, ColumnValues and
 * GetColumn, and Fetch resets the offsets on each new row. Prepare must come first: without it
 * Execute fails with HY010. Prepare counts the question marks outside quotes and brackets in the
 * SQL as sent (before translation) and describes each one as a nullable string named P1, P2 and so
 * on. Execute binds the parameters array in order, then reads the whole result into memory or
 * keeps the update count. Each SQLException becomes the MgError that GetLastError returns. In
 * binary mode, ColumnValues packs rows from the current one onward and advances the cursor itself,
 * stopping after a row with a full chunk or at the last row.
 */
class StatementServant extends IMgStatementPOA {
	/** The driver asks for the next chunk only after a full one of these sizes. */
	static final int STRING_CHUNK_SIZE = 256 * 1024 - 1;
	static final int BYTEARRAY_CHUNK_SIZE = 512 * 1024;

	private final ConnectionServant connection;
	private PreparedStatement statement;
	private MgItemInfo[] parameterInfos = new MgItemInfo[0];
	private Object[] parameters = new Object[0];
	private MgItemInfo[] columns = new MgItemInfo[0];
	private final List<Object[]> rows = new ArrayList<Object[]>();
	private int row = -1;
	private int updateCount = -1;
	/** How much of each column of the current row has been sent. */
	private int[] sent = new int[0];
	private MgError lastError = error(0, "", "00000");

	StatementServant(ConnectionServant connection) {
		this.connection = connection;
	}

	static MgError error(int code, String message, String sqlState) {
		MgError e = new MgErrorImpl();
		e.ErrorCode = code;
		e.Message = message;
		e.ExceptionMessage = message;
		e.ExceptionStackTrace = "";
		e.SqlState = SqlState.SQL_HY000.getIntValue();
		for (int i = 0; i < 200; i++) {
			if (SqlState.fromInt(i) != null && SqlState.fromInt(i).getValue().equals(sqlState)) {
				e.SqlState = i;
			}
		}
		return e;
	}

	static MgError error(SQLException e) {
		return error(e.getErrorCode(), e.getMessage(), e.getSQLState());
	}

	private MgReturn fail(SQLException e) {
		lastError = error(e);
		return MgReturn.MgReturn_FAIL;
	}

	static MgDatetime datetime(Calendar cal) {
		MgDatetime dt = new MgDatetimeImpl();
		dt.Year = (short) cal.get(Calendar.YEAR);
		dt.Month = (short) (cal.get(Calendar.MONTH) + 1);
		dt.Day = (short) cal.get(Calendar.DAY_OF_MONTH);
		dt.Hour = (short) cal.get(Calendar.HOUR_OF_DAY);
		dt.Minute = (short) cal.get(Calendar.MINUTE);
		dt.Second = (short) cal.get(Calendar.SECOND);
		dt.Fraction = cal.get(Calendar.MILLISECOND);
		dt.UtcOffsetHour = (short) (cal.get(Calendar.ZONE_OFFSET) / (60 * 60 * 1000));
		dt.UtcOffsetMinutes = (short) ((cal.get(Calendar.ZONE_OFFSET) % (60 * 60 * 1000)) / (60 * 1000));
		return dt;
	}

	static MgDatetime datetime(java.util.Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return datetime(cal);
	}

	static Decimal decimal(BigDecimal value) {
		Decimal d = new DecimalImpl();
		try {
			d.fromBigDecimal(value);
		} catch (SQLException e) {
			throw new org.omg.CORBA.DATA_CONVERSION(e.getMessage());
		}
		return d;
	}

	static MgDataType mgType(int sqlType) {
		switch (sqlType) {
		case Types.TINYINT: return MgDataType.MgDataType_MgByte;
		case Types.SMALLINT: return MgDataType.MgDataType_MgInt16;
		case Types.INTEGER: return MgDataType.MgDataType_MgInt32;
		case Types.BIGINT: return MgDataType.MgDataType_MgInt64;
		case Types.REAL: return MgDataType.MgDataType_MgSingle;
		case Types.FLOAT: case Types.DOUBLE: return MgDataType.MgDataType_MgDouble;
		case Types.DECIMAL: case Types.NUMERIC: return MgDataType.MgDataType_MgDecimal;
		case Types.BIT: case Types.BOOLEAN: return MgDataType.MgDataType_MgBoolean;
		case Types.DATE: case Types.TIME: case Types.TIMESTAMP: case Types.TIMESTAMP_WITH_TIMEZONE: return MgDataType.MgDataType_MgDateTime;
		case Types.BINARY: case Types.VARBINARY: case Types.LONGVARBINARY: case Types.BLOB: return MgDataType.MgDataType_MgByteArray;
		default: return MgDataType.MgDataType_MgString;
		}
	}

	/**
	 * Puts a value into an Any the way the driver's getters extract it.
	 */
	private Any any(Object value) {
		Any a = connection.server.orb.create_any();
		if (value instanceof String) {
			WStringValueHelper.insert(a, (String) value);
		} else if (value instanceof Integer) {
			a.insert_long((Integer) value);
		} else if (value instanceof Long) {
			a.insert_longlong((Long) value);
		} else if (value instanceof Short) {
			a.insert_short((Short) value);
		} else if (value instanceof Byte) {
			a.insert_octet((Byte) value);
		} else if (value instanceof Double) {
			a.insert_double((Double) value);
		} else if (value instanceof Float) {
			a.insert_float((Float) value);
		} else if (value instanceof Boolean) {
			a.insert_boolean((Boolean) value);
		} else if (value instanceof BigDecimal) {
			DecimalHelper.insert(a, decimal((BigDecimal) value));
		} else if (value instanceof java.util.Date) {
			MgDatetimeHelper.insert(a, datetime((java.util.Date) value));
		} else if (value instanceof byte[]) {
			seq1_octetHelper.insert(a, (byte[]) value);
		}
		return a;
	}

	private MgItem item(Object value) {
		MgItem item = new MgItemImpl();
		item.value = any(value);
		return item;
	}

	/**
	 * Takes a value out of an Any the driver filled.
	 */
	static Object value(Any a) {
		switch (a.type().kind().value()) {
		case TCKind._tk_boolean: return a.extract_boolean();
		case TCKind._tk_octet: return a.extract_octet();
		case TCKind._tk_short: return a.extract_short();
		case TCKind._tk_long: return a.extract_long();
		case TCKind._tk_longlong: return a.extract_longlong();
		case TCKind._tk_float: return a.extract_float();
		case TCKind._tk_double: return a.extract_double();
		case TCKind._tk_value: case TCKind._tk_value_box:
			Object v = a.extract_Value();
			if (v instanceof seq1_octet) {
				return ((seq1_octet) v).value;
			} else if (v instanceof Decimal) {
				return ((Decimal) v).toBigDecimal();
			} else if (v instanceof MgDatetime) {
				MgDatetime dt = (MgDatetime) v;
				Calendar cal = Calendar.getInstance();
				cal.clear();
				cal.set(dt.Year, dt.Month - 1, dt.Day, dt.Hour, dt.Minute, dt.Second);
				cal.set(Calendar.MILLISECOND, dt.Fraction);
				return new Timestamp(cal.getTimeInMillis());
			}
			return v;
		default:
			return null;
		}
	}

	private static int placeholders(String sql) {
		int count = 0;
		char quote = 0;
		for (char c : sql.toCharArray()) {
			if (quote != 0) {
				quote = c == quote ? 0 : quote;
			} else if (c == '\'' || c == '"' || c == '[') {
				quote = c == '[' ? ']' : c;
			} else if (c == '?') {
				count++;
			}
		}
		return count;
	}

	public MgReturn Prepare(String aStatementStr) {
		closeStatement();
		try {
			statement = connection.db.prepareStatement(Procedures.translate(aStatementStr));
		} catch (SQLException e) {
			return fail(e);
		}
		int count = placeholders(aStatementStr);
		parameterInfos = new MgItemInfo[count];
		parameters = new Object[count];
		for (int i = 0; i < count; i++) {
			parameterInfos[i] = info("P" + (i + 1), MgDataType.MgDataType_MgString, 0, true, i, null, null);
		}
		return MgReturn.MgReturn_SUCCESS;
	}

	private MgItemInfo info(String name, MgDataType type, int length, boolean nullable, int offset, String table, String schema) {
		MgItemInfo info = new MgItemInfoImpl();
		info.ItemName = name;
		info.Type = type;
		info.Lenght = length;
		info.IsNull = nullable;
		info.Offset = offset;
		info.ParentName = table;
		info.SchemaName = schema;
		info.DefaultValue = any(name);
		return info;
	}

	/**
	 * Drops the rows, update count and columns of the last execution.
	 */
	private void clearResult() {
		rows.clear();
		row = -1;
		updateCount = -1;
		columns = new MgItemInfo[0];
	}

	private void closeStatement() {
		clearResult();
		try {
			if (statement != null) {
				statement.close();
			}
		} catch (SQLException e) {
			lastError = error(e);
		}
		statement = null;
	}

	public MgReturn Execute() {
		clearResult();
		if (statement == null) {
			return fail(new SQLException("No statement is prepared.", "HY010"));
		}
		try {
			for (int i = 0; i < parameters.length; i++) {
				statement.setObject(i + 1, parameters[i]);
			}
			if (statement.execute()) {
				readRows(statement.getResultSet());
			} else {
				updateCount = statement.getUpdateCount();
			}
			return MgReturn.MgReturn_SUCCESS;
		} catch (SQLException e) {
			return fail(e);
		}
	}

	private void readRows(ResultSet rs) throws SQLException {
		ResultSetMetaData md = rs.getMetaData();
		int count = md.getColumnCount();
		columns = new MgItemInfo[count];
		for (int i = 0; i < count; i++) {
			columns[i] = info(md.getColumnLabel(i + 1), mgType(md.getColumnType(i + 1)), md.getPrecision(i + 1),
					md.isNullable(i + 1) != ResultSetMetaData.columnNoNulls, i, md.getTableName(i + 1), md.getSchemaName(i + 1));
			columns[i].DefaultValue = any(md.getColumnName(i + 1));
		}
		while (rs.next()) {
			Object[] values = new Object[count];
			for (int i = 0; i < count; i++) {
				switch (columns[i].Type.value()) {
				case MgDataType._MgDataType_MgString: values[i] = rs.getString(i + 1); break;
				case MgDataType._MgDataType_MgByteArray: values[i] = rs.getBytes(i + 1); break;
				case MgDataType._MgDataType_MgDateTime:
					values[i] = md.getColumnType(i + 1) == Types.TIME ? rs.getTime(i + 1) : rs.getTimestamp(i + 1);
					break;
				case MgDataType._MgDataType_MgByte: values[i] = rs.getByte(i + 1); break;
				case MgDataType._MgDataType_MgInt16: values[i] = rs.getShort(i + 1); break;
				default: values[i] = rs.getObject(i + 1);
				}
				values[i] = rs.wasNull() ? null : values[i];
			}
			rows.add(values);
		}
		rs.close();
	}

	public int GetRowCount() {
		return updateCount;
	}

	public MgReturn Fetch() {
		if (row + 1 >= rows.size()) {
			return MgReturn.MgReturn_SQL_NO_DATA;
		}
		row++;
		sent = new int[columns.length];
		return MgReturn.MgReturn_SUCCESS;
	}

	/**
	 * The next chunk of a string or byte array, or null when all of it has been sent.
	 */
	private Object nextChunk(int column) {
		Object v = rows.get(row)[column];
		int from = sent[column];
		if (v instanceof String) {
			String s = (String) v;
			if (from > 0 && from >= s.length()) {
				return null;
			}
			sent[column] = Math.min(s.length(), from + STRING_CHUNK_SIZE);
			return s.substring(from, sent[column]);
		}
		if (v instanceof byte[]) {
			byte[] b = (byte[]) v;
			if (from > 0 && from >= b.length) {
				return null;
			}
			sent[column] = Math.min(b.length, from + BYTEARRAY_CHUNK_SIZE);
			return Arrays.copyOfRange(b, from, sent[column]);
		}
		return v;
	}

	/**
	 * The first chunk of each value of the current row.
	 */
	private Object[] firstChunks() {
		Object[] chunks = new Object[columns.length];
		for (int i = 0; i < columns.length; i++) {
			sent[i] = 0;
			chunks[i] = nextChunk(i);
		}
		return chunks;
	}

	/**
	 * Packed rows when the settings and the driver ask for them: one item holding an item with the
	 * packed bytes of the rows from the current one on. A set ends after a row with a full chunk,
	 * so GetColumn continues the current row.
	 */
	public MG.Server.Core.MgsAPI.MgItem[] ColumnValues() {
		if (connection.server.isOn("binaryResultSets") && connection.value("CI", "DRIVER_INFO").contains("SupportBinaryRS")) {
			BinaryPacker packer = new BinaryPacker();
			boolean full;
			do {
				Object[] chunks = firstChunks();
				packer.row(columns, chunks);
				full = false;
				for (Object chunk : chunks) {
					full |= chunk instanceof String && ((String) chunk).length() == STRING_CHUNK_SIZE
							|| chunk instanceof byte[] && ((byte[]) chunk).length == BYTEARRAY_CHUNK_SIZE;
				}
			} while (!full && Fetch() == MgReturn.MgReturn_SUCCESS);
			MgItem packed = new MgItemImpl();
			packed.value = connection.server.orb.create_any();
			MgItemHelper.insert(packed.value, item(packer.toByteArray()));
			return new MgItem[] { packed };
		}
		Object[] chunks = firstChunks();
		MgItem[] items = new MgItem[columns.length];
		for (int i = 0; i < columns.length; i++) {
			items[i] = item(chunks[i]);
		}
		return items;
	}

	public MgReturn GetColumn(int aIndex, MgItemHolder aValue) {
		Object chunk = row >= 0 && aIndex < columns.length ? nextChunk(aIndex) : null;
		aValue.value = item(chunk);
		return chunk == null ? MgReturn.MgReturn_SQL_NO_DATA : MgReturn.MgReturn_SUCCESS;
	}

	public MgReturn GetParameter(int aIndex, MgItemHolder aValue) {
		aValue.value = item(aIndex < parameters.length ? parameters[aIndex] : null);
		return MgReturn.MgReturn_SUCCESS;
	}

	/**
	 * Appends a further chunk to a string or byte array parameter.
	 */
	public MgReturn SetParameter(int aIndex, MgItem aValue, boolean aIsNull) {
		Object chunk = value(aValue.value);
		Object previous = parameters[aIndex];
		if (previous instanceof String && chunk instanceof String) {
			parameters[aIndex] = previous + (String) chunk;
		} else if (previous instanceof byte[] && chunk instanceof byte[]) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			out.write((byte[]) previous, 0, ((byte[]) previous).length);
			out.write((byte[]) chunk, 0, ((byte[]) chunk).length);
			parameters[aIndex] = out.toByteArray();
		} else {
			parameters[aIndex] = chunk;
		}
		return MgReturn.MgReturn_SUCCESS;
	}

	public MgError GetLastError() {
		return lastError;
	}

	/**
	 * The driver calls this when it closes the statement: the rows are dropped.
	 */
	public MgReturn SetCurrentRowIndex(boolean aNext) {
		rows.clear();
		row = -1;
		return MgReturn.MgReturn_SUCCESS;
	}

	public MgReturn UpdateRow() {
		return MgReturn.MgReturn_FAIL;
	}

	public MgItemInfo[] Columns() {
		return columns;
	}

	public MgItemInfo[] Parameters() {
		return parameterInfos;
	}

	public void Parameters(MgItemInfo[] _val) {
		parameterInfos = _val;
	}

	public MgItem[] ParameterValues() {
		MgItem[] items = new MgItem[parameters.length];
		for (int i = 0; i < parameters.length; i++) {
			items[i] = item(parameters[i]);
		}
		return items;
	}

	public void ParameterValues(MgItem[] _val) {
		parameters = new Object[_val.length];
		for (int i = 0; i < _val.length; i++) {
			parameters[i] = value(_val[i].value);
		}
	}
}
