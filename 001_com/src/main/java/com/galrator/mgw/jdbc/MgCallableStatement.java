/*
 * Implements the JDBC CallableStatement interface on top of MgPreparedStatement, passing the
 * Statement given to the constructor up to the superclass. The getters by index and by name, the
 * six registerOutParameter overloads, wasNull and the setters by name make two trace calls on the
 * shared class logger and then return a constant or nothing. This class adds no fields, so the
 * order of calls among these methods doesn't matter and no call changes what a later one returns.
 * Index-keyed setters and execution aren't overridden here, so they keep the superclass behaviour.
 */
package com.galrator.mgw.jdbc;

import com.galrator.mgw.jdbc.mgsApi.corba.Statement;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

import org.apache.log4j.Logger;

// Callable statement methods are stubs: each only traces entry and exit and
// returns a default value.
public class MgCallableStatement extends com.galrator.mgw.jdbc.MgPreparedStatement implements CallableStatement {

	/**
	 * One log4j logger, named after this class and shared by every instance, so trace output for
	 * all callable statements is turned on or off by one logger setting. While the trace level is
	 * off, each method's two trace calls do nothing beyond the level check.
	 */
	static Logger log = Logger.getLogger(MgCallableStatement.class);
	
	/**
	 * Hands the Statement to MgPreparedStatement. This class keeps no reference of its own, so any
	 * use of that Statement goes through inherited code.
	 */
	public MgCallableStatement(Statement s)
	{
		super(s);
		log.trace("B: ");
		
		log.trace("E: ");
	}

	/**
	 * Reads by index ignore the index: getArray(1) and getArray(99) both return null, and no range
	 * check throws SQLException for a bad index.
	 */
	public Array getArray(int parameterIndex) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return null;
	}

	/**
	 * Reads by name don't look up the name, so an unknown or null name gets the same null result
	 * as a valid one.
	 */
	public Array getArray(String parameterName) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return null;
	}

	/**
	 * The scale argument isn't applied. Nothing is fetched, so there is no value to round, and any
	 * scale, even a negative one, gives null.
	 */
	public BigDecimal getBigDecimal(int parameterIndex, int scale)
				throws SQLException 
	{
		log.trace("B: ");
		
		log.trace("E: ");
		return null;
	}

	public BigDecimal getBigDecimal(int parameterIndex) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return null;
	}

	public BigDecimal getBigDecimal(String parameterName) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return null;
	}

	public Blob getBlob(int parameterIndex) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return null;
	}

	public Blob getBlob(String parameterName) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return null;
	}

	/**
	 * Boolean reads return false rather than null because the return type is primitive. A caller
	 * can't tell this result from a real false.
	 */
	public boolean getBoolean(int parameterIndex) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return false;
	}

	public boolean getBoolean(String parameterName) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return false;
	}

	/**
	 * Primitive numeric getters like this one return 0, so getByte(1) gives 0 whether or not
	 * anything was registered or executed.
	 */
	public byte getByte(int parameterIndex) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return 0;
	}

	public byte getByte(String parameterName) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return 0;
	}

	/**
	 * Returns null, not an empty array, so a caller that reads the length or indexes into the
	 * result needs a null check first.
	 */
	public byte[] getBytes(int parameterIndex) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return null;
	}

	public byte[] getBytes(String parameterName) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return null;
	}

	public Clob getClob(int parameterIndex) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return null;
	}

	public Clob getClob(String parameterName) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return null;
	}

	/**
	 * The Calendar is never read, so no time-zone conversion takes place, and the result is null
	 * for any calendar passed in.
	 */
	public Date getDate(int parameterIndex, Calendar cal) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return null;
	}

	public Date getDate(int parameterIndex) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return null;
	}

	public Date getDate(String parameterName, Calendar cal) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return null;
	}

	public Date getDate(String parameterName) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return null;
	}

	/**
	 * The int literal 0 widens to 0.0 for the double return type.
	 */
	public double getDouble(int parameterIndex) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return 0;
	}

	public double getDouble(String parameterName) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return 0;
	}

	public float getFloat(int parameterIndex) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return 0;
	}

	public float getFloat(String parameterName) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return 0;
	}

	/**
	 * No Reader is created, so the caller has nothing to close.
	 */
	public Reader getCharacterStream(int parameterIndex) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return null;
	}

	public Reader getCharacterStream(String parameterName) throws SQLException 
	{
		log.trace("B: ");
		
		log.trace("E: ");
		return null;
	}

	/**
	 * getInt(1) returns 0 whatever the procedure produced. Because wasNull returns false as well,
	 * the caller sees a non-null zero.
	 */
	public int getInt(int parameterIndex) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return 0;
	}

	public int getInt(String parameterName) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return 0;
	}

	public long getLong(int parameterIndex) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return 0;
	}

	public long getLong(String parameterName) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return 0;
	}

	public NClob getNClob(int parameterIndex) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return null;
	}

	public NClob getNClob(String parameterName) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return null;
	}

	public Reader getNCharacterStream(int parameterIndex) throws SQLException 
	{
		log.trace("B: ");
		
		log.trace("E: ");
		return null;
	}

	public Reader getNCharacterStream(String parameterName) 
							throws SQLException 
	{
		log.trace("B: ");
		
		log.trace("E: ");
		return null;
	}

	public String getNString(int parameterIndex) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return null;
	}

	public String getNString(String parameterName) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return null;
	}

	/**
	 * The type map is neither read nor stored, so custom SQL type mappings have no effect on the
	 * null result.
	 */
	public Object getObject(int parameterIndex, Map<String, Class<?>> map) 
													throws SQLException 
	{
		log.trace("B: ");
		
		log.trace("E: ");
		return null;
	}

	public Object getObject(int parameterIndex) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return null;
	}

	public Object getObject(String parameterName, Map<String, Class<?>> map) 
		throws SQLException 
	{
		log.trace("B: ");
		
		log.trace("E: ");
		return null;
	}

	public Object getObject(String parameterName) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return null;
	}

	/**
	 * The generic form returns null, which Java accepts for any T. No cast or conversion uses the
	 * type argument, so a null type causes no error.
	 */
	public <T> T getObject(int parameterIndex, Class<T> type) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return null;
	}

	public <T> T getObject(String parameterName, Class<T> type) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return null;
	}

	public Ref getRef(int parameterIndex) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return null;
	}

	public Ref getRef(String parameterName) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return null;
	}

	public RowId getRowId(int parameterIndex) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return null;
	}

	public RowId getRowId(String parameterName) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return null;
	}

	/**
	 * The int literal 0 narrows to short without a cast because it is a constant that fits the
	 * short range.
	 */
	public short getShort(int parameterIndex) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return 0;
	}

	public short getShort(String parameterName) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return 0;
	}

	/**
	 * SQLXML reads return null, so no XML resource is opened.
	 */
	public SQLXML getSQLXML(int parameterIndex) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return null;
	}

	public SQLXML getSQLXML(String parameterName) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return null;
	}

	/**
	 * String reads return null, which JDBC callers usually take as SQL NULL, yet wasNull still
	 * reports false.
	 */
	public String getString(int parameterIndex) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return null;
	}

	public String getString(String parameterName) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return null;
	}

	public Time getTime(int parameterIndex, Calendar cal) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return null;
	}

	public Time getTime(int parameterIndex) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return null;
	}

	public Time getTime(String parameterName, Calendar cal) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return null;
	}

	public Time getTime(String parameterName) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return null;
	}

	/**
	 * The index and the Calendar are both ignored, and the Timestamp result is null.
	 */
	public Timestamp getTimestamp(int parameterIndex, Calendar cal) 
			throws SQLException 
	{
		log.trace("B: ");
		
		log.trace("E: ");
		return null;
	}

	public Timestamp getTimestamp(int parameterIndex) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return null;
	}

	public Timestamp getTimestamp(String parameterName, Calendar cal) 
			throws SQLException 
	{
		log.trace("B: ");
		
		log.trace("E: ");
		return null;
	}

	public Timestamp getTimestamp(String parameterName) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return null;
	}

	/**
	 * No URL object is built from any value, so the result is null for every index.
	 */
	public URL getURL(int parameterIndex) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return null;
	}

	public URL getURL(String parameterName) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return null;
	}

	/**
	 * Registration stores nothing. The sqlType and scale aren't kept, so a later getter for the
	 * same index still returns its fixed default, and an unknown sqlType such as -9999 is accepted
	 * without an exception.
	 */
	public void registerOutParameter(int parameterIndex, int sqlType, int scale)
			throws SQLException 
	{
		log.trace("B: ");
		
		log.trace("E: ");
	}

	/**
	 * The typeName isn't checked or kept, so a null or empty name is accepted like any other.
	 */
	public void registerOutParameter(
					int parameterIndex, int sqlType, String typeName)
					throws SQLException 
	{
		log.trace("B: ");
		
		log.trace("E: ");
	}

	public void registerOutParameter(int parameterIndex, int sqlType) 
							throws SQLException 
	{
		log.trace("B: ");
		
		log.trace("E: ");
	}

	public void registerOutParameter(
						String parameterName, int sqlType, int scale)
						throws SQLException 
	{
		log.trace("B: ");
		
		log.trace("E: ");
	}

	public void registerOutParameter(
							String parameterName, int sqlType, String typeName)
							throws SQLException 
	{
		log.trace("B: ");
		
		log.trace("E: ");
	}

	/**
	 * Registration by name works like the index forms: it records nothing and throws for no input.
	 */
	public void registerOutParameter(
							String parameterName, int sqlType)
							throws SQLException 
	{
		log.trace("B: ");

		log.trace("E: ");
	}

	/**
	 * Returns false even after a getter has returned null, so code that checks wasNull after
	 * getString treats that null as a real value.
	 */
	public boolean wasNull() throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
		return false;
	}

	/**
	 * Stream setters by name never read, reset or close the InputStream. The caller keeps
	 * ownership, must close it, and finds its position unchanged.
	 */
	public void setAsciiStream(String parameterName, InputStream x) 
			throws SQLException 
	{
		log.trace("B: ");
		
		log.trace("E: ");
	}

	/**
	 * The int and long length overloads ignore length, so a negative or oversized length raises no
	 * error.
	 */
	public void setAsciiStream(String parameterName, InputStream x, int length)
			throws SQLException 
	{
		log.trace("B: ");
		
		log.trace("E: ");
	}

	public void setAsciiStream(String parameterName, InputStream x, long length)
			throws SQLException 
	{
		log.trace("B: ");
		
		log.trace("E: ");
	}

	/**
	 * Setters by name keep nothing, so a value set by name is not held anywhere in this object
	 * when the statement runs.
	 */
	public void setBigDecimal(String parameterName, BigDecimal x)
			throws SQLException 
	{
		log.trace("B: ");
		
		log.trace("E: ");
	}

	public void setBinaryStream(String parameterName, InputStream x)
			throws SQLException 
	{
		log.trace("B: ");
		
		log.trace("E: ");
	}

	public void setBinaryStream(String parameterName, InputStream x, int length)
			throws SQLException 
	{
		log.trace("B: ");
		
		log.trace("E: ");
	}

	public void setBinaryStream(String parameterName, InputStream x, long length)
			throws SQLException 
	{
		log.trace("B: ");
		
		log.trace("E: ");
	}

	/**
	 * The Blob is neither read nor freed, and ownership stays with the caller.
	 */
	public void setBlob(String parameterName, Blob x) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
	}

	public void setBlob(String parameterName, InputStream inputStream)
					throws SQLException 
	{
		log.trace("B: ");
		
		log.trace("E: ");
	}

	/**
	 * The length isn't compared with the stream, so a stream shorter than length causes no
	 * failure.
	 */
	public void setBlob(String parameterName, InputStream inputStream, long length) 
			throws SQLException 
	{
		log.trace("B: ");
		
		log.trace("E: ");
	}

	public void setBoolean(String parameterName, boolean x) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
	}

	public void setByte(String parameterName, byte x) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
	}

	public void setBytes(String parameterName, byte[] x) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
	}

	/**
	 * None of the three character-stream overloads reads or closes the Reader.
	 */
	public void setCharacterStream(String parameterName, Reader reader)
				throws SQLException 
	{
		log.trace("B: ");
		
		log.trace("E: ");
	}

	public void setCharacterStream(
						String parameterName, Reader reader, int length)
						throws SQLException 
	{
		log.trace("B: ");
		
		log.trace("E: ");
	}

	public void setCharacterStream(
						String parameterName, Reader reader, long length)
						throws SQLException 
	{
		log.trace("B: ");
		
		log.trace("E: ");
	}

	public void setClob(String parameterName, Clob x) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
	}

	public void setClob(String parameterName, Reader reader)
					throws SQLException 
	{
		log.trace("B: ");
		
		log.trace("E: ");
	}

	public void setClob(String parameterName, Reader reader, long length)
					throws SQLException 
	{
		log.trace("B: ");
		
		log.trace("E: ");
	}

	/**
	 * Date setters drop the value and, in the Calendar form, the calendar too.
	 */
	public void setDate(String parameterName, Date x) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
	}

	public void setDate(String parameterName, Date x, Calendar cal)
					throws SQLException 
	{
		log.trace("B: ");
		
		log.trace("E: ");
	}

	public void setDouble(String parameterName, double x) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
	}

	public void setFloat(String parameterName, float x) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
	}

	/**
	 * After setInt("p", 5), the value 5 appears nowhere but the trace lines, and a later
	 * getInt("p") returns 0.
	 */
	public void setInt(String parameterName, int x) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
	}

	public void setLong(String parameterName, long x) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
	}

	public void setNCharacterStream(String parameterName, Reader value)
					throws SQLException 
	{
		log.trace("B: ");
		
		log.trace("E: ");
	}

	public void setNCharacterStream(String parameterName, Reader value, long length) 
		throws SQLException 
	{
		log.trace("B: ");
		
		log.trace("E: ");
	}

	/**
	 * The NClob setters keep neither the NClob nor the Reader they are given.
	 */
	public void setNClob(String parameterName, NClob value) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
	}

	public void setNClob(String parameterName, Reader reader) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
	}

	public void setNClob(String parameterName, Reader reader, long length)
					throws SQLException 
	{
		log.trace("B: ");
		
		log.trace("E: ");
	}

	public void setNString(String parameterName, String value)
					throws SQLException 
	{
		log.trace("B: ");
		
		log.trace("E: ");
	}

	/**
	 * No null marker is recorded, and the sqlType code isn't checked against java.sql.Types.
	 */
	public void setNull(String parameterName, int sqlType) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
	}

	public void setNull(String parameterName, int sqlType, String typeName)
							throws SQLException 
	{
		log.trace("B: ");
		
		log.trace("E: ");
	}

	/**
	 * The Object isn't inspected, so a value of any class is accepted without an SQLException.
	 */
	public void setObject(String parameterName, Object x) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
	}

	public void setObject(String parameterName, Object x, int targetSqlType)
							throws SQLException 
	{
		log.trace("B: ");
		
		log.trace("E: ");
	}

	/**
	 * As in the shorter overloads, targetSqlType and scale are ignored.
	 */
	public void setObject(String parameterName, Object x,
			int targetSqlType, int scale) throws SQLException 
	{
		log.trace("B: ");
		
		log.trace("E: ");
	}

	public void setRowId(String parameterName, RowId x) throws SQLException 
	{
		log.trace("B: ");
		
		log.trace("E: ");
	}

	/**
	 * The SQLXML object is neither read nor freed.
	 */
	public void setSQLXML(String parameterName, SQLXML xmlObject) 
		throws SQLException 
	{
		log.trace("B: ");
		
		log.trace("E: ");
	}

	public void setShort(String parameterName, short x) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
	}
	
	/**
	 * A null or empty string is accepted like any other value, and nothing is stored.
	 */
	public void setString(String parameterName, String x) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
	}

	public void setTime(String parameterName, Time x) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
	}

	public void setTime(String parameterName, Time x, Calendar cal)
								throws SQLException 
	{
		log.trace("B: ");
		
		log.trace("E: ");
	}

	public void setTimestamp(String parameterName, Timestamp x)
								throws SQLException 
	{
		log.trace("B: ");
		
		log.trace("E: ");
	}

	/**
	 * The Calendar form drops both the timestamp and the calendar.
	 */
	public void setTimestamp(String parameterName, Timestamp x, Calendar cal)
								throws SQLException 
	{
		log.trace("B: ");
		
		log.trace("E: ");
	}

	/**
	 * The URL is neither resolved nor kept, the same as every other value passed to the setters by
	 * name.
	 */
	public void setURL(String parameterName, URL val) throws SQLException {
		log.trace("B: ");
		
		log.trace("E: ");
	}
}
