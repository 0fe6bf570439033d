/*
 * Adapts JDBC prepared-statement calls to a wrapped remote Statement from the mgsApi layer. Each
 * typed setter asks that statement for an input-value slot at the given index, tagged with an
 * MgType, and stores the Java value in it. The execute methods run the wrapped statement, store a
 * fresh MgResultSet in the inherited _rs field, and read the column or row counts back from the
 * same statement. prepare hands SQL text to the wrapped statement, since the constructor receives
 * none.
 */
package com.galrator.mgw.jdbc;

import com.galrator.mgw.jdbc.mgsApi.MgType;
import com.galrator.mgw.jdbc.mgsApi.ValueIN;
import com.galrator.mgw.jdbc.mgsApi.corba.Statement;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Objects;

import javax.xml.ws.Holder;

import org.apache.log4j.Logger;

/**
 * Works through two fields inherited from MgStatement: _stmt, the remote statement every call is
 * forwarded to, and _rs, which the execute methods replace.
 */
public class MgPreparedStatement extends MgStatement implements PreparedStatement {

	/**
	 * One logger shared by all instances; trace lines starting with "B:" mark method entry and
	 * "E:" mark exit.
	 */
	static Logger log = Logger.getLogger(MgPreparedStatement.class);

	/**
	 * Wraps a remote statement that already exists; the SQL is supplied separately through
	 * prepare.
	 */
	public MgPreparedStatement(Statement statement) {
		super(statement);
		log.trace("B: statement="+statement);
	}

	public void addBatch() throws SQLException {
		log.trace("B: ");
		// NA
	}

	public void clearParameters() throws SQLException {
		log.trace("B: ");
		// NA
	}

	/**
	 * Returns true when the wrapped statement reports at least one result column, so a two-column
	 * SELECT gives 2 > 0, which is true, while a statement reporting zero columns gives false. _rs
	 * is replaced on every call, even when there are no columns.
	 */
	public boolean execute() throws SQLException {
		log.trace("B: ");
		_stmt.execute();
	
		_rs = new MgResultSet(_stmt);
		
		boolean rc = false;
		if (_stmt.getColumnCount()>0)
			rc = true;
		return rc;
	}

	/**
	 * Runs the same path as execute and then returns whatever the inherited getResultSet yields
	 * once _rs has been replaced.
	 */
	public ResultSet executeQuery() throws SQLException {
		log.trace("B: ");
		execute();
		ResultSet rs = getResultSet();
		log.trace("E: ret="+rs);
		return rs;
	}

	/**
	 * The update count is the wrapped statement's row count, read after execute, which has also
	 * built a result-set wrapper.
	 */
	public int executeUpdate() throws SQLException {
		log.trace("B: ");
		execute();
		int ret = _stmt.getRowCount();
		log.trace("E: ret="+ret);
		return ret;
	}

	public ResultSetMetaData getMetaData() throws SQLException {
		log.trace("B: ");
		return null;
	}

	public ParameterMetaData getParameterMetaData() throws SQLException {
		log.trace("B: ");
		return null;
	}

	public void setArray(int parameterIndex, Array x) throws SQLException {
		log.trace("B: ");
	}

	public void setAsciiStream(int parameterIndex, InputStream x)
			throws SQLException {
		log.trace("B: ");
	}

	public void setAsciiStream(int parameterIndex, InputStream x, int length)
			throws SQLException {
		log.trace("B: ");
	}

	public void setAsciiStream(int parameterIndex, InputStream x, long length)
			throws SQLException {
		log.trace("B: ");
	}

	public void setBigDecimal(int parameterIndex, BigDecimal x)
			throws SQLException {
		log.trace("B: ");
		// Every typed setter follows this two-step pattern: create a slot for the index with a
		// fixed MgType, then fill it through the matching ValueIN setter.
		ValueIN val = _stmt.createInParamValue(parameterIndex, MgType.MgDecimal);
		val.setDecimal(x);
	}

	public void setBinaryStream(int parameterIndex, InputStream x)
			throws SQLException {
		// -1L is passed as the length when the caller gives none.
		setBinaryStream(parameterIndex, x, -1L);
	}

	public void setBinaryStream(int parameterIndex, InputStream x, int length)
			throws SQLException {
		// Widens the int length so both overloads share the long version.
		setBinaryStream(parameterIndex, x, (long)length);
	}

	public void setBinaryStream(int parameterIndex, InputStream x, long length)
			throws SQLException {
		log.trace("B: parameterIndex="+parameterIndex+" length="+length);
		// The length appears only in the trace line; the stream itself is passed on as the source
		// of a byte-array value.
		ValueIN val = _stmt.createInParamValue(parameterIndex, MgType.MgByteArray);
		val.setByteArrayInputStream(x);
		log.trace("E: ");
	}

	public void setBlob(int parameterIndex, Blob x) throws SQLException {
		log.trace("B: ");
	}

	public void setBlob(int parameterIndex, InputStream inputStream)
			throws SQLException {
		log.trace("B: ");
	}

	public void setBlob(int parameterIndex, InputStream inputStream, long length)
			throws SQLException {
		log.trace("B: ");
	}

	public void setBoolean(int parameterIndex, boolean x) throws SQLException {
		log.trace("B: parameterIndex="+parameterIndex+" x="+x);
		ValueIN val = _stmt.createInParamValue(parameterIndex, MgType.MgBoolean);
		val.setBoolean(x);
		log.trace("E:");
	}

	public void setByte(int parameterIndex, byte x) throws SQLException {
		log.trace("B: ");
		ValueIN val = _stmt.createInParamValue(parameterIndex, MgType.MgByte);
		val.setByte(x);
	}

	public void setBytes(int parameterIndex, byte[] x) throws SQLException {
		log.trace("B: ");
		ValueIN val = _stmt.createInParamValue(parameterIndex, MgType.MgByteArray);
		val.setByteArray(x);
	}

	public void setCharacterStream(int parameterIndex, Reader reader)
			throws SQLException {
		log.trace("B: paramterIndex="+parameterIndex);
		// The reader is handed over as the source of an MgString value rather than read here.
		ValueIN value = _stmt.createInParamValue(parameterIndex, MgType.MgString);
		value.setStringReader(reader);
	}

	public void setCharacterStream(int parameterIndex, Reader reader,
			int length) throws SQLException {
		// NA
		log.trace("B: parameterIndex="+parameterIndex+" reader="+Objects.hashCode(reader)+"lengthInt="+length);
		setCharacterStream(parameterIndex, reader);
		log.trace("B: !!!!NOT FINISHED");
	}

	public void setCharacterStream(int parameterIndex, Reader reader,
			long length) throws SQLException {
		log.trace("B: parameterIndex="+parameterIndex+" reader="+Objects.hashCode(reader)+"lengthInt="+length);
		setCharacterStream(parameterIndex, reader);
		log.trace("B: !!!!NOT FINISHED");
	}

	public void setClob(int parameterIndex, Clob x) throws SQLException {
		log.trace("B: ");
	}

	public void setClob(int parameterIndex, Reader reader) throws SQLException {
		log.trace("B: ");
	}

	public void setClob(int parameterIndex, Reader reader, long length)
			throws SQLException {
		log.trace("B: ");
	}

	public void setDate(int parameterIndex, Date x) throws SQLException {
		log.trace("B: ");
		// setDate, setTime and setTimestamp all use the single MgDateTime kind and the same
		// setDate call, since java.sql.Date, Time and Timestamp are all subclasses of
		// java.util.Date.
		ValueIN val = _stmt.createInParamValue(parameterIndex, MgType.MgDateTime);
		val.setDate(x);
	}

	public void setDate(int parameterIndex, Date x, Calendar cal)
			throws SQLException {
		log.trace("B: ");
	}

	public void setDouble(int parameterIndex, double x) throws SQLException {
		log.trace("B: ");
		ValueIN val = _stmt.createInParamValue(parameterIndex, MgType.MgDouble);
		val.setDouble(x);
	}

	public void setFloat(int parameterIndex, float x) throws SQLException {
		log.trace("B: ");
		// A Java float maps to the MgSingle kind, while a double maps to MgDouble.
		ValueIN val = _stmt.createInParamValue(parameterIndex, MgType.MgSingle);
		val.setFloat(x);
	}

	public void setInt(int parameterIndex, int x) throws SQLException {
		log.trace("B: ");
		ValueIN val = _stmt.createInParamValue(parameterIndex, MgType.MgInt32);
		val.setInt(x);
	}

	public void setLong(int parameterIndex, long x) throws SQLException {
		log.trace("B: ");
		ValueIN val = _stmt.createInParamValue(parameterIndex, MgType.MgInt64);
		val.setLong(x);
	}

	public void setNCharacterStream(int parameterIndex, Reader value)
			throws SQLException {
		// NA
		log.trace("B: ");
	}

	public void setNCharacterStream(int parameterIndex, Reader value,
			long length) throws SQLException {
		// NA
		log.trace("B: ");
	}

	public void setNClob(int parameterIndex, NClob value) throws SQLException {
		// NA
		log.trace("B: ");
	}

	public void setNClob(int parameterIndex, Reader reader) throws SQLException {
		// NA
		log.trace("B: ");
	}

	public void setNClob(int parameterIndex, Reader reader, long length)
			throws SQLException {
		// NA
		log.trace("B: ");
	}

	public void setNString(int parameterIndex, String value) throws SQLException {
		// NA
		log.trace("B: ");
	}

	public void setNull(int parameterIndex, int sqlType) throws SQLException {
		// Delegates with a null type name; the three-argument form never reads typeName.
		setNull(parameterIndex, sqlType, null);
	}

	public void setNull(int parameterIndex, int sqlType, String typeName)
			throws SQLException {
		log.trace("B: paramterIndex="+parameterIndex+" sqlType="+sqlType);
		// The slot's type comes from converting the java.sql.Types code with fromSqlType, and the
		// value is then marked null.
		ValueIN val = _stmt.createInParamValue(parameterIndex, MgType.fromSqlType(sqlType));
		val.setNull();
		log.trace("E:");
	}

	public void setObject(int parameterIndex, Object x) throws SQLException {
		log.trace("B: ");
		
		// The Holder acts as an out-parameter, so the helper can return both the value to store
		// and the MgType it picked.
		Holder<MgType> mgType = new Holder<MgType>();
		Object o = _getSimpleTypeObject(x, mgType);
		
		ValueIN val = _stmt.createInParamValue(parameterIndex, mgType.value);
		val.setObject(o);
	}

	private Object _getSimpleTypeObject(Object x, Holder<MgType> mgType) throws SQLException {
		Object o = x;
		// The direct mapping is tried first, and the fallback conversion runs only when it yields
		// MgUndefined.
		mgType.value = MgType.fromObject(x);
		if (mgType.value==MgType.MgUndefined) {
			o = _convertToSimpleObject(x, mgType);
		}
		return o;
	}

	/**
	 * Fallback for values that fromObject cannot classify. Date, Time and Timestamp objects are
	 * returned unchanged but tagged MgDateTime. For null, the returned value is null and the type
	 * is left as fromObject set it.
	 */
	private Object _convertToSimpleObject(Object x, Holder<MgType> mgType) throws SQLException {
		Object o = null;
		if (x instanceof Date) {
			o = x;
			mgType.value = MgType.MgDateTime;
		} else if (x instanceof Time) {
			o = x;
			mgType.value = MgType.MgDateTime;
		} else if (x instanceof Timestamp) {
			o = x;
			mgType.value = MgType.MgDateTime;
		} else if(x==null) {
			// given arg is null
		} else {
			// Any other class stops setObject here, before a parameter slot is created, so a
			// failed call adds no value to the statement.
			throw new SQLException("Object of ["+x.getClass().getName()+"] is not convertable to any MgType.");
		}
		return o;
	}

	public void setObject(int parameterIndex, Object x, int targetSqlType)
			throws SQLException {
		log.trace("B: ");
	}

	public void setObject(int parameterIndex, Object x, int targetSqlType,
			int scaleOrLength) throws SQLException {
		log.trace("B: ");
	}

	public void setRef(int parameterIndex, Ref x) throws SQLException {
		log.trace("B: ");
	}

	public void setRowId(int parameterIndex, RowId x) throws SQLException {
		log.trace("B: ");
	}

	public void setSQLXML(int parameterIndex, SQLXML xmlObject)
			throws SQLException {
		log.trace("B: ");
	}

	public void setShort(int parameterIndex, short x) throws SQLException {
		log.trace("B: ");
		ValueIN val = _stmt.createInParamValue(parameterIndex, MgType.MgInt16);
		// Integer widths map one to one: short to MgInt16, int to MgInt32 and long to MgInt64.
		val.setShort(x);
	}

	public void setString(int parameterIndex, String x) throws SQLException {
		// The string value itself is kept out of the trace log; only the index is written.
		log.trace("B: parameterIndex="+parameterIndex+" x=*removed*");
		ValueIN value = _stmt.createInParamValue(parameterIndex, MgType.MgString);
		value.setString(x);
	}

	public void setTime(int parameterIndex, Time x) throws SQLException {
		log.trace("B: ");
		ValueIN val = _stmt.createInParamValue(parameterIndex, MgType.MgDateTime);
		val.setDate(x);
	}

	public void setTime(int parameterIndex, Time x, Calendar cal)
			throws SQLException {
		log.trace("B: ");
		log.trace("B: ");
	}

	public void setTimestamp(int parameterIndex, Timestamp x)
			throws SQLException {
		log.trace("B: paramterIndex="+parameterIndex+" x="+x);
		ValueIN value = _stmt.createInParamValue(parameterIndex, MgType.MgDateTime);
		value.setDate(x);
	}

	public void setTimestamp(int parameterIndex, Timestamp x, Calendar cal)
			throws SQLException {
		log.trace("B: ");
	}

	public void setURL(int parameterIndex, URL x) throws SQLException {
		log.trace("B: ");
	}

	public void setUnicodeStream(int parameterIndex, InputStream x, int length)
			throws SQLException {
		// NA
		log.trace("B: ");
	}

	/**
	 * Not part of the PreparedStatement interface; it forwards the SQL text to the wrapped
	 * statement, which the execute methods later run.
	 */
	public void prepare(String sql) throws SQLException {
		log.trace("B sql="+sql);
		_stmt.prepare(sql);
	}

}
