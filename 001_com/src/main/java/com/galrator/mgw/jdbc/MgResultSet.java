/*
 * Presents a statement object from the mgsApi corba package to callers as a JDBC ResultSet that is
 * forward-only and read-only. next() forwards to the statement's fetch(). Each typed getter asks
 * the statement for the current row's ValueOUT by column index, converts it, and records whether
 * it was SQL NULL so wasNull() can report it. Label-based overloads turn the label into an index
 * and delegate to the index form. Metadata comes from an inner view that reads ColumnInfo from the
 * same statement on every call, while positioning, update and several type getters only log a
 * trace and return a fixed value.
 */
package com.galrator.mgw.jdbc;

import com.galrator.mgw.jdbc.mgsApi.ColumnInfo;
import com.galrator.mgw.jdbc.mgsApi.MgType;
import com.galrator.mgw.jdbc.mgsApi.ValueOUT;
import com.galrator.mgw.jdbc.mgsApi.corba.Statement;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Holds no row data of its own: every value is pulled from _stmt when asked for, so a getter's
 * result depends on which row the statement was last fetched to, and two calls for the same column
 * can differ if next() ran in between.
 */
public class MgResultSet implements ResultSet
{
    /**
     * Shared by all instances of the outer class; the inner metadata class declares its own
     * logger. Most methods trace on entry with a null message, and the data getters also trace
     * their column and result.
     */
    static Logger log = Logger.getLogger(MgResultSet.class);
    
    /**
     * Non-static inner class, so each metadata object reads the enclosing result set's _stmt at
     * call time instead of copying column details. Column numbers are passed straight to
     * getColumnInfo with no range check here; how an out-of-range index fails and whether
     * numbering starts at 1 are decided by the statement.
     */
    private class MgResultSetMetaData implements ResultSetMetaData
    {
        /**
         * A per-instance logger, so each getMetaData call builds one along with the new metadata
         * object.
         */
        Logger log = Logger.getLogger(MgResultSetMetaData.class);

        @Override
        public String getCatalogName(int column) throws SQLException
        {
            log.trace(null);

            // The same empty string for every column, with no lookup, so even an invalid column
            // number does not fail here.
            return "";
        }

        @Override
        public String getColumnClassName(int column) throws SQLException
        {
            log.trace(null);

            // Null for every column; callers cannot learn the Java class of a column's values from
            // this view.
            return null;
        }

        @Override
        public int getColumnCount() throws SQLException
        {
            log.trace(null);

            // The count comes from the statement, which also bounds the valid column numbers for
            // the other methods here.
            return _stmt.getColumnCount();
        }

        @Override
        public int getColumnDisplaySize(int column) throws SQLException
        {
            log.trace(null);

            ColumnInfo columnInfo = _stmt.getColumnInfo(column);
            
            // Display size is the ColumnInfo length as reported, with no adjustment for sign,
            // decimal point or type.
            return columnInfo.getLength();
        }

        @Override
        public String getColumnLabel(int column) throws SQLException
        {
            log.trace(null);            

            ColumnInfo columnInfo = _stmt.getColumnInfo(column);
            
            // Label and name come from different ColumnInfo fields (getName here, getBaseName in
            // getColumnName), so the two need not match for the same column.
            return columnInfo.getName();
        }

        @Override
        public String getColumnName(int column) throws SQLException
        {
            log.trace(null);            

            ColumnInfo columnInfo = _stmt.getColumnInfo(column);
            
            return columnInfo.getBaseName();
        }

        @Override
        public int getColumnType(int column) throws SQLException
        {
            log.trace("B: column=" + column);

            // Starts at 0 but is always overwritten; if getColumnInfo throws, the exception
            // propagates and nothing is returned.
            int ret = 0;
            
            ColumnInfo columnInfo = _stmt.getColumnInfo(column);

            // ColumnInfo's SQL type is passed through unchanged as the JDBC type code, with no
            // mapping from MgType done in this class.
            ret = columnInfo.getSqlType();

            log.trace("E: ret=" + ret);
            
            return ret;
        }

        @Override
        public String getColumnTypeName(int column) throws SQLException
        {
            log.trace("B: column=" + column);

            String ret = null;

            ColumnInfo columnInfo = _stmt.getColumnInfo(column);

            // The type name comes from the column's MgType rather than from ColumnInfo itself, so
            // columns of the same MgType report the same name.
            ret = columnInfo.getMgType().getName();
         
            log.trace("E: ret=" + ret);

            return ret;
        }

        @Override
        public int getPrecision(int column) throws SQLException
        {
            log.trace(null);

            ColumnInfo columnInfo = _stmt.getColumnInfo(column);

            // Precision is read from the column's MgType object, not from a ColumnInfo field;
            // getScale below follows the same route.
            return columnInfo.getMgType().getPrecision();
        }

        @Override
        public int getScale(int column) throws SQLException
        {
            log.trace(null);
            
            ColumnInfo columnInfo = _stmt.getColumnInfo(column);

            return columnInfo.getMgType().getScale();
        }

        @Override
        public String getSchemaName(int column) throws SQLException
        {
            log.trace(null);

            ColumnInfo columnInfo = _stmt.getColumnInfo(column);

            // Schema name is taken from ColumnInfo as given; unlike getCatalogName it does perform
            // a lookup, so an invalid column can fail here.
            return columnInfo.getSchemaName();
        }

        @Override
        public String getTableName(int column) throws SQLException
        {
            log.trace(null);

            ColumnInfo columnInfo = _stmt.getColumnInfo(column);

            // The table name is ColumnInfo's parent name.
            return columnInfo.getParentName();
        }

        @Override
        public boolean isAutoIncrement(int column) throws SQLException
        {
            log.trace(null);

            ColumnInfo columnInfo = _stmt.getColumnInfo(column);

            // Auto-increment is read per column from ColumnInfo.
            return columnInfo.isAutoIncrement();
        }

        @Override
        public boolean isCaseSensitive(int column) throws SQLException
        {
            log.trace(null);

            // Fixed false for every column, whatever its type.
            return false;
        }

        @Override
        public boolean isCurrency(int column) throws SQLException
        {
            log.trace(null);

            // Fixed false for every column.
            return false;
        }

        @Override
        public boolean isDefinitelyWritable(int column) throws SQLException
        {
            // Returns false for every column without consulting ColumnInfo, independent of
            // isWritable.
            log.trace(null);
            
            // TODO: Implement this method.
            return false;
        }

        @Override
        public int isNullable(int column) throws SQLException
        {
            log.trace(null);

            ColumnInfo columnInfo = _stmt.getColumnInfo(column);

            // Maps the boolean onto the ResultSetMetaData constants columnNullable (1) and
            // columnNoNulls (0); columnNullableUnknown (2) is never returned, since ColumnInfo
            // always answers yes or no.
            return columnInfo.isNullable() ? columnNullable : columnNoNulls;
        }

        @Override
        public boolean isReadOnly(int column) throws SQLException
        {
            log.trace(null);

            ColumnInfo columnInfo = _stmt.getColumnInfo(column);

            // Read-only status comes from ColumnInfo; isWritable below is derived from this
            // result.
            return columnInfo.isReadOnly();
        }

        @Override
        public boolean isSearchable(int column) throws SQLException
        {
            // Fixed false for every column.
            log.trace(null);

            // TODO: Implement this method.
            return false;
        }

        @Override
        public boolean isSigned(int column) throws SQLException
        {
            log.trace(null);

            // Chains through ColumnInfo and MgType in one expression with no null checks, so a
            // missing ColumnInfo or type surfaces as a runtime exception.
            return _stmt.getColumnInfo(column).getMgType().isSigned();
        }

        @Override
        public boolean isWritable(int column) throws SQLException
        {
            log.trace(null);

            // Defined as the negation of isReadOnly, so it repeats that method's lookup and trace;
            // a column that is not read-only counts as writable here even though
            // isDefinitelyWritable stays false.
            return !isReadOnly(column);
        }

        @Override
        public boolean isWrapperFor(Class<?> iface) throws SQLException
        {
            // Reports false for every interface, including ResultSetMetaData itself.
            log.trace(null);

            // TODO: Implement this method.
            return false;
        }

        @Override
        public <T> T unwrap(Class<T> iface) throws SQLException
        {
            // Returns null for every requested interface.
            log.trace(null);

            // TODO: Implement this method.
            return null;
        }
    }

    /**
     * Set once in the constructor and never reassigned in this class. It supplies row values,
     * column lookup, metadata and cursor movement.
     */
    private Statement _stmt;
    /**
     * Updated only by getters that actually read a row value. Methods that return a fixed null,
     * such as getBlob or getArray, leave it untouched, so wasNull() after them reports the earlier
     * read. It is false before any read.
     */
    private boolean _wasNull;
    
    public MgResultSet(Statement stmt)
    {
        // Stores the statement without a null check; a null statement surfaces as a
        // NullPointerException on the first call that uses it, such as next, findColumn, a getter
        // or a metadata method.
        log.trace(null);
        
        _stmt = stmt;
    }

    @Override
    public boolean absolute(int row) throws SQLException
    {
        log.trace(null);

        // Does not move the cursor and always reports false, as for a forward-only result.
        return false;
    }

    @Override
    public void afterLast() throws SQLException
    {
        // Does nothing beyond the trace; the cursor stays where fetch() left it.
        log.trace(null);
    }

    @Override
    public void beforeFirst() throws SQLException
    {
        // Does nothing beyond the trace.
        log.trace(null);
    }

    @Override
    public void cancelRowUpdates() throws SQLException
    {
        // Nothing to cancel, since the update methods record no changes.
        log.trace(null);
    }

    @Override
    public void clearWarnings() throws SQLException
    {
        // Nothing to clear; getWarnings always returns null.
        log.trace(null);
    }

    @Override
    public void close() throws SQLException
    {
        // Only traces: _stmt is neither released nor reset, and isClosed keeps returning false
        // afterwards.
        log.trace(null);
    }

    @Override
    public void deleteRow() throws SQLException
    {
        // Does nothing beyond the trace.
        log.trace(null);
    }

    @Override
    public int findColumn(String columnLabel) throws SQLException
    {
        log.trace(null);
        
        // Label lookup is delegated entirely to the statement, including how an unknown label is
        // reported. Most label overloads go through here, but getString and getTime call
        // _stmt.findColumn directly and skip this trace.
        return _stmt.findColumn(columnLabel);
    }

    @Override
    public boolean first() throws SQLException
    {
        log.trace(null);

        // Always false, with no repositioning.
        return false;
    }

    @Override
    public Array getArray(int columnIndex) throws SQLException
    {
        log.trace(null);

        // Null for every column, whether or not the value is SQL NULL, and _wasNull is left
        // unchanged.
        return null;
    }

    @Override
    public Array getArray(String columnLabel) throws SQLException
    {
        // Still runs findColumn, so an unknown label can fail even though the index form ignores
        // the column.
        return getArray(findColumn(columnLabel));
    }

    @Override
    public InputStream getAsciiStream(int columnIndex) throws SQLException
    {
        log.trace(null);

        // Null for every column; use getCharacterStream or getString for text.
        return null;
    }

    @Override
    public InputStream getAsciiStream(String columnLabel) throws SQLException
    {
        return getAsciiStream(findColumn(columnLabel));
    }

    /**
     * Follows the same pattern as the other value getters: fetch the ValueOUT, set _wasNull, then
     * convert. Unlike getInt, there is no switch on MgType; any conversion is left to
     * ValueOUT.getDecimal.
     */
    @Override
    public BigDecimal getBigDecimal(int columnIndex) throws SQLException
    {
        log.trace(null);

        ValueOUT rowValue = _stmt.getRowValue(columnIndex);

        // On SQL NULL the result is null and the flag is set, so callers can test either.
        if (rowValue.isNull())
        {
            _wasNull = true;

            return null;
        }

        _wasNull = false;

        // Reached only for non-NULL values, after the flag has been cleared.
        return rowValue.getDecimal();
    }

    @Override
    public BigDecimal getBigDecimal(String columnLabel) throws SQLException
    {
        return getBigDecimal(findColumn(columnLabel));
    }

    @SuppressWarnings("deprecation")
    @Override
    public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException
    {
        BigDecimal val = getBigDecimal(columnIndex);

        if (val == null)
            return null;

        // Digits beyond the scale are rounded half up: 1.2 to scale 3 gives 1.200 and 1.25 to
        // scale 1 gives 1.3. A NULL column has already returned above, with wasNull set by the
        // inner call.
        return val.setScale(scale, RoundingMode.HALF_UP);
    }

    @SuppressWarnings("deprecation")
    @Override
    public BigDecimal getBigDecimal(String columnLabel, int scale) throws SQLException
    {
        return getBigDecimal(findColumn(columnLabel), scale);
    }

    /**
     * Binary columns are read through the ValueOUT byte-array stream; the traces bracket the call
     * with the column number and the resulting stream object.
     */
    @Override
    public InputStream getBinaryStream(int columnIndex) throws SQLException
    {
        log.trace("B: column=" + columnIndex);
        
        InputStream ret = null;

        ValueOUT rowValue = _stmt.getRowValue(columnIndex);
        
        // SQL NULL gives a null stream rather than an empty one.
        if (rowValue.isNull())
        {
            _wasNull = true;
            return ret;
        }
        
        _wasNull = false;
        
        // The stream comes from ValueOUT.getByteArrayInputStream, which decides how it relates to
        // getBytes for the same column.
        ret = rowValue.getByteArrayInputStream();
        
        log.trace("E: ret=" + ret);

        return ret;
    }

    @Override
    public InputStream getBinaryStream(String columnLabel) throws SQLException
    {
        return getBinaryStream(findColumn(columnLabel));
    }

    @Override
    public Blob getBlob(int columnIndex) throws SQLException
    {
        log.trace(null);

        // Null for every column, with _wasNull untouched; getBytes or getBinaryStream read binary
        // content instead.
        return null;
    }

    @Override
    public Blob getBlob(String columnLabel) throws SQLException
    {
        return getBlob(findColumn(columnLabel));
    }

    /**
     * A NULL column yields false, the same as a stored false, so callers must check wasNull to
     * tell them apart.
     */
    @Override
    public boolean getBoolean(int columnIndex) throws SQLException
    {
        log.trace("B: column=" + columnIndex);
        
        boolean ret = false;

        ValueOUT rowValue = _stmt.getRowValue(columnIndex);
        
        if (rowValue.isNull())
        {
            _wasNull = true;
            return ret;
        }
        
        _wasNull = false;
        
        // Conversion is left to ValueOUT.getBoolean, with no MgType check here.
        ret = rowValue.getBoolean();
        
        log.trace("E: ret=" + ret);
        
        return ret;
    }

    @Override
    public boolean getBoolean(String columnLabel) throws SQLException
    {
        return getBoolean(findColumn(columnLabel));
    }

    @Override
    public byte getByte(int columnIndex) throws SQLException
    {
        log.trace("B: column=" + columnIndex);
  
        // 0 is returned for SQL NULL, indistinguishable from a stored 0 without wasNull.
        byte ret = 0;

        ValueOUT rowValue = _stmt.getRowValue(columnIndex);
        
        if (rowValue.isNull())
        {
            _wasNull = true;
            return ret;
        }
        
        _wasNull = false;
        
        // Any range or type conversion happens inside ValueOUT.getByte; this method does not
        // switch on MgType the way getInt does.
        ret = rowValue.getByte();
        
        log.trace("E: ret=" + ret);
        
        return ret;
    }

    @Override
    public byte getByte(String columnLabel) throws SQLException
    {
        return getByte(findColumn(columnLabel));
    }

    @Override
    public byte[] getBytes(int columnIndex) throws SQLException
    {
        log.trace("B: column=" + columnIndex);
        
        // SQL NULL returns null rather than an empty array.
        byte[] ret = null;

        ValueOUT rowValue = _stmt.getRowValue(columnIndex);
        
        if (rowValue.isNull())
        {
            _wasNull = true;
            return ret;
        }
        
        _wasNull = false;
        
        // The array comes straight from ValueOUT.getByteArray.
        ret = rowValue.getByteArray();
        
        // String concatenation of a byte array logs its type and identity hash, not its contents.
        log.trace("E: ret=" + ret);
        
        return ret;
    }

    @Override
    public byte[] getBytes(String columnLabel) throws SQLException
    {
        // The label form traces once here and again in getBytes.
        log.trace(null);
        
        return getBytes(findColumn(columnLabel));
    }

    @Override
    public Reader getCharacterStream(int columnIndex) throws SQLException
    {
        log.trace("B: column=" + columnIndex);
        
        Reader ret = null;

        ValueOUT rowValue = _stmt.getRowValue(columnIndex);
        
        // SQL NULL gives a null Reader.
        if (rowValue.isNull())
        {
            _wasNull = true;
            return ret;
        }
        
        _wasNull = false;
        
        // Text is exposed through the ValueOUT string reader rather than by wrapping getString's
        // result here.
        ret = rowValue.getStringReader();
        
        log.trace("E: ret=" + ret);

        return ret;
    }

    @Override
    public Reader getCharacterStream(String columnLabel) throws SQLException
    {
        log.trace(null);
        
        return getCharacterStream(findColumn(columnLabel));
    }

    @Override
    public Clob getClob(int columnIndex) throws SQLException
    {
        log.trace(null);

        // Null for every column; text content is available from getString or getCharacterStream.
        return null;
    }

    @Override
    public Clob getClob(String columnLabel) throws SQLException
    {
        log.trace(null);
        
        // The label is still resolved before the index form returns null.
        return getClob(findColumn(columnLabel));
    }

    @Override
    public int getConcurrency() throws SQLException
    {
        log.trace(null);

        // Matches the update methods, which change nothing.
        return CONCUR_READ_ONLY;
    }

    @Override
    public String getCursorName() throws SQLException
    {
        log.trace(null);

        // Positioned updates have no cursor name to use, so null is returned.
        return null;
    }

    @Override
    public Date getDate(int columnIndex) throws SQLException
    {
        // A fresh default Calendar (JVM default time zone and locale) is built on every call,
        // which is the same as passing null to the two-argument form.
        return getDate(columnIndex, Calendar.getInstance());
    }

    @Override
    public Date getDate(String columnLabel) throws SQLException
    {
        // Goes label, then index, then the Calendar form, so the default Calendar is chosen in the
        // middle step.
        return getDate(findColumn(columnLabel));
    }

    @Override
    public Date getDate(int columnIndex, Calendar cal) throws SQLException
    {
        log.trace(null);

        // Null is replaced so that ValueOUT.getDate always receives a Calendar.
        if (cal == null)
            cal = Calendar.getInstance();

        ValueOUT rowValue = _stmt.getRowValue(columnIndex);

        // On SQL NULL, null is returned and the Calendar is not used.
        if (rowValue.isNull())
        {
            _wasNull = true;

            return null;
        }

        _wasNull = false;

        // Built from the millisecond value of whatever ValueOUT.getDate(cal) returns; getTime and
        // getTimestamp use that same call, so the three differ only in wrapper type.
        return new Date(rowValue.getDate(cal).getTime());
    }

    @Override
    public Date getDate(String columnLabel, Calendar cal) throws SQLException
    {
        log.trace(null);

        // The Calendar is passed on unchanged, including null, which the index form then replaces.
        return getDate(findColumn(columnLabel), cal);
    }

    @Override
    public double getDouble(int columnIndex) throws SQLException
    {
        log.trace("B: column=" + columnIndex);
        
        // SQL NULL yields 0.0 here.
        double ret = 0.0;
        
        ValueOUT rowValue = _stmt.getRowValue(columnIndex);
        
        if (rowValue.isNull())
        {
            _wasNull = true;
            return ret;
        }
        
        _wasNull = false;
        
        // Conversion is left to ValueOUT.getDouble without an MgType check here.
        ret = rowValue.getDouble();
        
        log.trace("E: ret=" + ret);

        return ret;
    }

    @Override
    public double getDouble(String columnLabel) throws SQLException
    {
        // Resolves the label, then reads by index.
        log.trace(null);
        
        return getDouble(findColumn(columnLabel));
    }

    @Override
    public int getFetchDirection() throws SQLException
    {
        log.trace(null);

        // A fixed 0 whatever the statement does; setFetchDirection stores nothing, so this never
        // changes.
        return 0;
    }

    @Override
    public int getFetchSize() throws SQLException
    {
        log.trace(null);

        // Always 0; setFetchSize ignores its argument.
        return 0;
    }

    @Override
    public float getFloat(int columnIndex) throws SQLException
    {
        log.trace("B: column=" + columnIndex);
        
        // 0 for SQL NULL, so wasNull separates a NULL from a stored zero.
        float ret = 0f;
        
        ValueOUT rowValue = _stmt.getRowValue(columnIndex);
        
        if (rowValue.isNull())
        {
            _wasNull = true;
            return ret;
        }
        
        _wasNull = false;
        
        // Conversion is left to ValueOUT.getFloat.
        ret = rowValue.getFloat();
        
        log.trace("E: ret=" + ret);

        return ret;
    }

    @Override
    public float getFloat(String columnLabel) throws SQLException
    {
        log.trace("B: column=" + columnLabel);

        // Traces the label and the result around the index call.
        float ret =  getFloat(findColumn(columnLabel));
        
        log.trace("E: ret=" + ret);

        return ret;
    }

    @Override
    public int getHoldability() throws SQLException
    {
        log.trace(null);

        // A fixed 0 for every result.
        return 0;
    }

    @Override
    public int getInt(int columnIndex) throws SQLException
    {
        // Left at 0 on the NULL path; the non-NULL path always assigns it or throws.
        int ret = 0;

        log.trace("B: column=" + columnIndex);

        ValueOUT rowValue = _stmt.getRowValue(columnIndex);
        
        // NULL returns 0 with the flag set, and no type check happens on that path.
        if (rowValue.isNull())
        {
            ret = 0;
            _wasNull = true;
        }
        else
        {
            // Only the three integer MgTypes are accepted: Int16 widens, Int32 is taken as is,
            // Int64 is range-checked. Floating, decimal, string and every other type throw
            // SQLException, unlike getLong, which accepts any Number from getObject.
            switch(rowValue.getMgType().getIntValue())
            {
                case MgType._MgInt16:
                    ret = rowValue.getShort();
                    break;
                case MgType._MgInt32:
                    ret = rowValue.getInt();
                    break;
                case MgType._MgInt64:
                    // Narrowing check before the cast: 3000000000 is above Integer.MAX_VALUE
                    // (2147483647) and throws, while -5 passes and is returned as -5; without the
                    // check the cast would silently wrap 3000000000 to -1294967296.
                    long val = rowValue.getLong();
                    if(val > Integer.MAX_VALUE || val < Integer.MIN_VALUE)
                        throw new SQLException("Not possible convert Long value to Int value");
                
                    ret = (int)val;
                    break;
                default:
                    // Any other type is rejected outright rather than converted.
                    throw new SQLException("Not possible convert the value to integer");
            }
            
            // Cleared only after a successful conversion; when an SQLException is thrown, the flag
            // keeps whatever the previous getter set.
            _wasNull = false;
        }
        
        log.trace("E: ret=" + ret);
    
        return ret;
    }

    @Override
    public int getInt(String columnLabel) throws SQLException
    {
        log.trace("B: column=" + columnLabel);

        // The label is resolved first, then both the label and the result are traced.
        int ret =  getInt(findColumn(columnLabel));
        
        log.trace("E: ret=" + ret);

        return ret;
    }

    @Override
    public long getLong(int columnIndex) throws SQLException
    {
        log.trace("B: column=" + columnIndex);
        
        long ret;
        
        // Cleared before the read, unlike getInt; if the Number cast below throws, the flag has
        // already been reset to false.
        _wasNull = false;

        ValueOUT rowValue = _stmt.getRowValue(columnIndex);
        
        if (rowValue.isNull())
        {
            ret = 0;
            _wasNull = true;
        }
        else
        {
        	// MgInt64 values are read directly. Every other value must come back from getObject as
        	// a Number (byte, short, int, float, double or decimal); a decimal or floating value
        	// loses its fraction. Any other object type fails the cast with ClassCastException,
        	// not SQLException.
        	if(rowValue.getMgType() == MgType.MgInt64)
        		ret =  rowValue.getLong();
        	else
        		ret =  ((Number)rowValue.getObject()).longValue();
        }

        log.trace("E: ret=" + ret);

        return ret;
    }

    @Override
    public long getLong(String columnLabel) throws SQLException
    {
        log.trace("B: column=" + columnLabel);

        // Traces the label and the result around the index call.
        long ret =  getLong(findColumn(columnLabel));
        
        log.trace("E: ret=" + ret);

        return ret;
    }

    @Override
    public ResultSetMetaData getMetaData() throws SQLException
    {
        log.trace(null);

        // A new view is built on every call rather than cached; it holds no column data, so two
        // views of the same result set give the same answers.
        return new MgResultSetMetaData();
    }

    @Override
    public Reader getNCharacterStream(int columnIndex) throws SQLException
    {
        // Returns null for every column without reading the value or touching _wasNull.
        log.trace(null);

        // TODO: Implement this.
        return null;
    }

    @Override
    public Reader getNCharacterStream(String columnLabel) throws SQLException
    {
        return getNCharacterStream(findColumn(columnLabel));
    }

    @Override
    public NClob getNClob(int columnIndex) throws SQLException
    {
        log.trace(null);
        
        // Null for every column.
        return null;
    }

    @Override
    public NClob getNClob(String columnLabel) throws SQLException
    {
        return getNClob(findColumn(columnLabel));
    }

    /**
     * Returns null for every column; getString reads the same text through the normal path.
     */
    @Override
    public String getNString(int columnIndex) throws SQLException
    {
        log.trace(null);

        // TODO: Implement this method.
        return null;
    }

    @Override
    public String getNString(String columnLabel) throws SQLException
    {
        return getNString(findColumn(columnLabel));
    }

    @Override
    public Object getObject(int columnIndex) throws SQLException
    {
        log.trace("B: column=" + columnIndex);
        
        Object ret;
        
        // Cleared first, so any non-NULL value leaves the flag false.
        _wasNull = false;

        ValueOUT rowValue = _stmt.getRowValue(columnIndex);
        
        // No conversion here: the caller gets ValueOUT.getObject's result as is, and the same
        // object is what getLong casts to Number.
        if (rowValue.isNull())
        {
            ret = null;
            _wasNull = true;
        }
        else
            ret = rowValue.getObject();

        log.trace("E: ret=" + ret);

        return ret;
    }

    @Override
    public Object getObject(String columnLabel) throws SQLException
    {
        log.trace("B: column=" + columnLabel);

        // Traces the label and the result around the index call.
        Object ret =  getObject(findColumn(columnLabel));
        
        log.trace("E: ret=" + ret);

        return ret;
    }

    @Override
    public Object getObject(int columnIndex, Map<String, Class<?>> map)
            throws SQLException
    {
        log.trace(null);

        // The type map is ignored and null is returned for every column, even a non-NULL one,
        // without reading the value or changing _wasNull.
        return null;
    }

    @Override
    public Object getObject(String columnLabel, Map<String, Class<?>> map)
            throws SQLException
    {
        return getObject(findColumn(columnLabel), map);
    }

    @Override
    public <T> T getObject(int columnIndex, Class<T> type) throws SQLException
    {
        log.trace(null);

        // Null for every column and requested class; no conversion is attempted.
        return null;
    }

    @Override
    public <T> T getObject(String columnLabel, Class<T> type)
            throws SQLException
    {
        return getObject(findColumn(columnLabel), type);
    }

    @Override
    public Ref getRef(int columnIndex) throws SQLException
    {
        log.trace(null);

        // Null for every column.
        return null;
    }

    @Override
    public Ref getRef(String columnLabel) throws SQLException
    {
        log.trace(null);
        
        return getRef(findColumn(columnLabel));
    }

    @Override
    public int getRow() throws SQLException
    {
        log.trace(null);

        // Always 0: no row counter is kept here, because the position lives in the statement.
        return 0;
    }

    @Override
    public RowId getRowId(int columnIndex) throws SQLException
    {
        log.trace(null);

        // Null for every column.
        return null;
    }

    @Override
    public RowId getRowId(String columnLabel) throws SQLException
    {
        log.trace(null);

        return getRowId(findColumn(columnLabel));
    }

    @Override
    public SQLXML getSQLXML(int columnIndex) throws SQLException
    {
        log.trace(null);
        
        // Null for every column.
        return null;
    }

    @Override
    public SQLXML getSQLXML(String columnLabel) throws SQLException
    {
        return getSQLXML(findColumn(columnLabel));
    }

    @Override
    public short getShort(int columnIndex) throws SQLException
    {
        log.trace("B: column=" + columnIndex);

        // 0 for SQL NULL.
        short ret = 0;

        ValueOUT rowValue = _stmt.getRowValue(columnIndex);
        
        if (rowValue.isNull())
        {
            _wasNull = true;
            return ret;
        }
        
        _wasNull = false;
        
        // Conversion is left to ValueOUT.getShort with no MgType check; getInt relies on the same
        // call for MgInt16 columns.
        ret = rowValue.getShort();
        
        log.trace("E: ret=" + ret);

        return ret;
    }

    @Override
    public short getShort(String columnLabel) throws SQLException
    {
        return getShort(findColumn(columnLabel));
    }

    @Override
    public java.sql.Statement getStatement() throws SQLException
    {
        // Null, so the owning JDBC statement cannot be reached from the result set.
        log.trace(null);

        // TODO: Implement this method.
        return null;
    }

    @Override
    public String getString(int columnIndex) throws SQLException
    {
        log.trace("B: column=" + columnIndex);
        
        String ret = null;

        // Any column type is read through ValueOUT.getString; there is no MgType switch.
        ValueOUT rowValue = _stmt.getRowValue(columnIndex);

        if (rowValue.isNull())
        {
            _wasNull = true;
            return ret;
        }
        
        _wasNull = false;

        // Reached only for non-NULL values; SQL NULL returned null above with the flag set.
        ret = rowValue.getString();
        
        log.trace("E: ret=" + ret);

        return ret;
    }

    @Override
    public String getString(String columnLabel) throws SQLException
    {
        // Calls _stmt.findColumn directly, bypassing this class's findColumn and its trace, with
        // the same index as the result.
        return getString(_stmt.findColumn(columnLabel));
    }

    @SuppressWarnings("deprecation")
    @Override
    public Time getTime(int columnIndex) throws SQLException
    {
        // Uses a fresh default Calendar, like getDate and getTimestamp without one.
        return getTime(columnIndex, Calendar.getInstance());
    }

    @SuppressWarnings("deprecation")
    @Override
    public Time getTime(String columnLabel) throws SQLException
    {
        // The label is resolved on the statement, then the index form supplies the default
        // Calendar.
        return getTime(_stmt.findColumn(columnLabel));
    }

    @SuppressWarnings("deprecation")
    @Override
    public Time getTime(int columnIndex, Calendar cal) throws SQLException
    {
        log.trace(null);
        
        // Null is replaced before use, as in getDate.
        if (cal == null)
            cal = Calendar.getInstance();

        ValueOUT rowValue = _stmt.getRowValue(columnIndex);
        
        if (rowValue.isNull())
        {
            _wasNull = true;
            return null;
        }
        
        _wasNull = false;
        
        // Wraps the millisecond value of the same ValueOUT.getDate(cal) call that getDate and
        // getTimestamp use.
        return new Time(rowValue.getDate(cal).getTime());
    }

    @SuppressWarnings("deprecation")
    @Override
    public Time getTime(String columnLabel, Calendar cal) throws SQLException
    {
        return getTime(_stmt.findColumn(columnLabel), cal);
    }

    @Override
    public Timestamp getTimestamp(int columnIndex) throws SQLException
    {
        // Uses a fresh default Calendar on each call.
        return getTimestamp(columnIndex, Calendar.getInstance());
    }

    @Override
    public Timestamp getTimestamp(String columnLabel) throws SQLException
    {
        return getTimestamp(findColumn(columnLabel));
    }

    @SuppressWarnings("deprecation")
    @Override
    public Timestamp getTimestamp(int columnIndex, Calendar cal)
            throws SQLException
    {
        log.trace("B: columnIndex=" + columnIndex + "cal=" + cal);
        
        // Null is replaced so ValueOUT.getDate always receives a Calendar.
        if (cal == null)
            cal = Calendar.getInstance();

        ValueOUT rowValue = _stmt.getRowValue(columnIndex);
        
        if (rowValue.isNull())
        {
            _wasNull = true;
            return null;
        }
        
        _wasNull = false;
        
        // Built from a millisecond count, so precision finer than a millisecond in the source date
        // cannot appear in the result.
        Timestamp ret = new Timestamp(rowValue.getDate(cal).getTime());
        
        log.trace("E: ret=" + ret);

        return ret;
    }

    @SuppressWarnings("deprecation")
    @Override
    public Timestamp getTimestamp(String columnLabel, Calendar cal)
            throws SQLException
    {
        return getTimestamp(findColumn(columnLabel), cal);
    }

    @Override
    public int getType() throws SQLException
    {
        log.trace(null);

        // Fixed forward-only type, matching previous, absolute, relative, first and last, which
        // all return false.
        return TYPE_FORWARD_ONLY;
    }

    @Override
    public URL getURL(int columnIndex) throws SQLException
    {
        log.trace(null);

        // Null for every column.
        return null;
    }

    @Override
    public URL getURL(String columnLabel) throws SQLException
    {
        return getURL(findColumn(columnLabel));
    }

    @SuppressWarnings("deprecation")
    @Override
    public InputStream getUnicodeStream(int columnIndex) throws SQLException
    {
        log.trace(null);
        
        // Null for every column; getCharacterStream reads text instead.
        return null;
    }

    @Override
    public InputStream getUnicodeStream(String columnLabel) throws SQLException
    {
        return getUnicodeStream(findColumn(columnLabel));
    }

    @Override
    public SQLWarning getWarnings() throws SQLException
    {
        // No warnings are collected, so this always returns null, and clearWarnings has nothing to
        // clear.
        log.trace(null);

        // TODO: Implement this method.
        return null;
    }

    @Override
    public void insertRow() throws SQLException
    {
        // Does nothing; the result is read-only.
        log.trace(null);
    }

    @Override
    public boolean isAfterLast() throws SQLException
    {
        log.trace(null);

        // Always false, even after next() has returned false at the end of the rows, since no
        // position is tracked here.
        return false;
    }

    @Override
    public boolean isBeforeFirst() throws SQLException
    {
        log.trace(null);

        // Always false, even before the first next() call.
        return false;
    }

    @Override
    public boolean isClosed() throws SQLException
    {
        log.trace(null);

        // Always false, including after close(), which releases nothing.
        return false;
    }

    @Override
    public boolean isFirst() throws SQLException
    {
        log.trace(null);

        // Always false; the row position is not tracked.
        return false;
    }

    @Override
    public boolean isLast() throws SQLException
    {
        log.trace(null);

        // Always false.
        return false;
    }

    @Override
    public boolean last() throws SQLException
    {
        log.trace(null);

        // Always false, with no movement.
        return false;
    }

    @Override
    public void moveToCurrentRow() throws SQLException
    {
        // Does nothing; there is no insert row to leave.
        log.trace(null);
    }

    @Override
    public void moveToInsertRow() throws SQLException
    {
        // Does nothing; insertRow also does nothing.
        log.trace(null);
    }

    @Override
    public boolean next() throws SQLException
    {
        log.trace("B:");
        
        // This class stores no row position of its own. fetch() on the statement moves it, and
        // every getter reads whatever row _stmt holds at that moment. The result of fetch() is
        // passed through unchanged as the answer to next().
        boolean ret = _stmt.fetch();
        
        // Traces the outcome of the fetch before returning it.
        log.trace("E: ret=" + ret);

        return ret;
    }

    @Override
    public boolean previous() throws SQLException
    {
        log.trace(null);

        // Always false: the cursor only moves forward through fetch().
        return false;
    }

    @Override
    public void refreshRow() throws SQLException
    {
        // Does nothing; getters already read the statement's current row on each call.
        log.trace(null);
    }

    @Override
    public boolean relative(int rows) throws SQLException
    {
        log.trace(null);

        // Always false, with no movement.
        return false;
    }

    @Override
    public boolean rowDeleted() throws SQLException
    {
        log.trace(null);

        // Always false, because no row changes are ever recorded.
        return false;
    }

    @Override
    public boolean rowInserted() throws SQLException
    {
        log.trace(null);

        // Always false.
        return false;
    }

    @Override
    public boolean rowUpdated() throws SQLException
    {
        log.trace(null);

        // Always false.
        return false;
    }

    @Override
    public void setFetchDirection(int direction) throws SQLException
    {
        // The requested direction is discarded; getFetchDirection keeps reporting 0.
        log.trace(null);
    }

    @Override
    public void setFetchSize(int rows) throws SQLException
    {
        // The requested size is discarded; getFetchSize keeps reporting 0.
        log.trace(null);
    }

    @Override
    public void updateArray(int columnIndex, Array x) throws SQLException
    {
        // Every update method in this class only traces: it neither throws nor stores the value,
        // consistent with CONCUR_READ_ONLY, and a later getter still returns the statement's
        // original value.
        log.trace(null);
    }

    @Override
    public void updateArray(String columnLabel, Array x) throws SQLException
    {
        // Label overloads of the update methods do not call findColumn, so an unknown label passes
        // without error, unlike the getter overloads.
        log.trace(null);
    }

    @Override
    public void updateAsciiStream(int columnIndex, InputStream x)
            throws SQLException
    {
        // Ignores the stream and does not read or close it.
        log.trace(null);
    }

    @Override
    public void updateAsciiStream(String columnLabel, InputStream x)
            throws SQLException
    {
        log.trace(null);
    }

    @Override
    public void updateAsciiStream(int columnIndex, InputStream x, int length)
            throws SQLException
    {
        log.trace(null);
    }

    @Override
    public void updateAsciiStream(String columnLabel, InputStream x, int length)
            throws SQLException
    {
        log.trace(null);
    }

    @Override
    public void updateAsciiStream(int columnIndex, InputStream x, long length)
            throws SQLException
    {
        log.trace(null);
    }

    @Override
    public void updateAsciiStream(String columnLabel, InputStream x, long length)
            throws SQLException
    {
        log.trace(null);
    }

    @Override
    public void updateBigDecimal(int columnIndex, BigDecimal x)
            throws SQLException
    {
        // The value is discarded; getBigDecimal still reads the row from the statement.
        log.trace(null);
    }

    @Override
    public void updateBigDecimal(String columnLabel, BigDecimal x)
            throws SQLException
    {
        log.trace(null);
    }

    @Override
    public void updateBinaryStream(int columnIndex, InputStream x)
            throws SQLException
    {
        // The stream is neither read nor closed here; its owner must close it.
        log.trace(null);
    }

    @Override
    public void updateBinaryStream(String columnLabel, InputStream x)
            throws SQLException
    {
        log.trace(null);
    }

    @Override
    public void updateBinaryStream(int columnIndex, InputStream x, int length)
            throws SQLException
    {
        log.trace(null);
    }

    @Override
    public void updateBinaryStream(String columnLabel, InputStream x, int length)
            throws SQLException
    {
        log.trace(null);
    }

    @Override
    public void updateBinaryStream(int columnIndex, InputStream x, long length)
            throws SQLException
    {
        log.trace(null);
    }

    @Override
    public void updateBinaryStream(String columnLabel, InputStream x,
            long length) throws SQLException
    {
        log.trace(null);
    }

    @Override
    public void updateBlob(int columnIndex, Blob x) throws SQLException
    {
        // The Blob is discarded.
        log.trace(null);
    }

    @Override
    public void updateBlob(String columnLabel, Blob x) throws SQLException
    {
        log.trace(null);
    }

    @Override
    public void updateBlob(int columnIndex, InputStream inputStream)
            throws SQLException
    {
        // The stream is neither read nor closed.
        log.trace(null);
    }

    @Override
    public void updateBlob(String columnLabel, InputStream inputStream)
            throws SQLException
    {
        log.trace(null);
    }

    @Override
    public void updateBlob(int columnIndex, InputStream inputStream, long length)
            throws SQLException
    {
        log.trace(null);
    }

    @Override
    public void updateBlob(String columnLabel, InputStream inputStream,
            long length) throws SQLException
    {
        log.trace(null);
    }

    @Override
    public void updateBoolean(int columnIndex, boolean x) throws SQLException
    {
        // The value is discarded.
        log.trace(null);
    }

    @Override
    public void updateBoolean(String columnLabel, boolean x) throws SQLException
    {
        log.trace(null);
    }

    @Override
    public void updateByte(int columnIndex, byte x) throws SQLException
    {
        // The value is discarded.
        log.trace(null);
    }

    @Override
    public void updateByte(String columnLabel, byte x) throws SQLException
    {
        log.trace(null);
    }

    @Override
    public void updateBytes(int columnIndex, byte[] x) throws SQLException
    {
        // The array is neither copied nor kept.
        log.trace(null);
    }

    @Override
    public void updateBytes(String columnLabel, byte[] x) throws SQLException
    {
        log.trace(null);
    }

    @Override
    public void updateCharacterStream(int columnIndex, Reader x)
            throws SQLException
    {
        // The Reader is neither read nor closed.
        log.trace(null);
    }

    @Override
    public void updateCharacterStream(String columnLabel, Reader reader)
            throws SQLException
    {
        log.trace(null);
    }

    @Override
    public void updateCharacterStream(int columnIndex, Reader x, int length)
            throws SQLException
    {
        log.trace(null);
    }

    @Override
    public void updateCharacterStream(String columnLabel, Reader reader,
            int length) throws SQLException
    {
        log.trace(null);
    }

    @Override
    public void updateCharacterStream(int columnIndex, Reader x, long length)
            throws SQLException
    {
        log.trace(null);
    }

    @Override
    public void updateCharacterStream(String columnLabel, Reader reader,
            long length) throws SQLException
    {
        log.trace(null);
    }

    @Override
    public void updateClob(int columnIndex, Clob x) throws SQLException
    {
        // The Clob is discarded.
        log.trace(null);
    }

    @Override
    public void updateClob(String columnLabel, Clob x) throws SQLException
    {
        log.trace(null);
    }

    @Override
    public void updateClob(int columnIndex, Reader reader) throws SQLException
    {
        log.trace(null);
    }

    @Override
    public void updateClob(String columnLabel, Reader reader)
            throws SQLException
    {
        log.trace(null);
    }

    @Override
    public void updateClob(int columnIndex, Reader reader, long length)
            throws SQLException
    {
        log.trace(null);
    }

    @Override
    public void updateClob(String columnLabel, Reader reader, long length)
            throws SQLException
    {
        log.trace(null);
    }

    @Override
    public void updateDate(int columnIndex, Date x) throws SQLException
    {
        // The date is discarded; no Calendar handling applies.
        log.trace(null);
    }

    @Override
    public void updateDate(String columnLabel, Date x) throws SQLException
    {
        log.trace(null);
    }

    @Override
    public void updateDouble(int columnIndex, double x) throws SQLException
    {
        // The value is discarded.
        log.trace(null);

    }

    @Override
    public void updateDouble(String columnLabel, double x) throws SQLException
    {
        log.trace(null);
    }

    @Override
    public void updateFloat(int columnIndex, float x) throws SQLException
    {
        // The value is discarded.
        log.trace(null);
    }

    @Override
    public void updateFloat(String columnLabel, float x) throws SQLException
    {
        log.trace(null);
    }

    @Override
    public void updateInt(int columnIndex, int x) throws SQLException
    {
        // The value is discarded, so no range check runs, unlike getInt's Int64 check.
        log.trace(null);
    }

    @Override
    public void updateInt(String columnLabel, int x) throws SQLException
    {
        log.trace(null);
    }

    @Override
    public void updateLong(int columnIndex, long x) throws SQLException
    {
        // The value is discarded.
        log.trace(null);
    }

    @Override
    public void updateLong(String columnLabel, long x) throws SQLException
    {
        log.trace(null);
    }

    @Override
    public void updateNCharacterStream(int columnIndex, Reader x)
            throws SQLException
    {
        // The Reader is neither read nor closed.
        log.trace(null);
    }

    @Override
    public void updateNCharacterStream(String columnLabel, Reader reader)
            throws SQLException
    {
        log.trace(null);
    }

    @Override
    public void updateNCharacterStream(int columnIndex, Reader x, long length)
            throws SQLException
    {
        log.trace(null);
    }

    @Override
    public void updateNCharacterStream(String columnLabel, Reader reader,
            long length) throws SQLException
    {
        log.trace(null);
    }

    @Override
    public void updateNClob(int columnIndex, NClob nClob) throws SQLException
    {
        // The NClob is discarded.
        log.trace(null);
    }

    @Override
    public void updateNClob(String columnLabel, NClob nClob)
            throws SQLException
    {
        log.trace(null);
    }

    @Override
    public void updateNClob(int columnIndex, Reader reader) throws SQLException
    {
        log.trace(null);
    }

    @Override
    public void updateNClob(String columnLabel, Reader reader)
            throws SQLException
    {
        log.trace(null);
    }

    @Override
    public void updateNClob(int columnIndex, Reader reader, long length)
            throws SQLException
    {
        log.trace(null);
    }

    @Override
    public void updateNClob(String columnLabel, Reader reader, long length)
            throws SQLException
    {
        log.trace(null);
    }

    @Override
    public void updateNString(int columnIndex, String nString)
            throws SQLException
    {
        // The string is discarded.
        log.trace(null);
    }

    @Override
    public void updateNString(String columnLabel, String nString)
            throws SQLException
    {
        log.trace(null);
    }

    @Override
    public void updateNull(int columnIndex) throws SQLException
    {
        // Does not mark the column NULL; wasNull after a later read still reflects the statement's
        // value.
        log.trace(null);
    }

    @Override
    public void updateNull(String columnLabel) throws SQLException
    {
        log.trace(null);
    }

    @Override
    public void updateObject(int columnIndex, Object x) throws SQLException
    {
        // The object is discarded without any type conversion.
        log.trace(null);
    }

    @Override
    public void updateObject(String columnLabel, Object x) throws SQLException
    {
        log.trace(null);
    }

    @Override
    public void updateObject(int columnIndex, Object x, int scaleOrLength)
            throws SQLException
    {
        // Both the object and the scale or length are ignored.
        log.trace(null);
    }

    @Override
    public void updateObject(String columnLabel, Object x, int scaleOrLength)
            throws SQLException
    {
        log.trace(null);
    }

    @Override
    public void updateRef(int columnIndex, Ref x) throws SQLException
    {
        // The Ref is discarded.
        log.trace(null);
    }

    @Override
    public void updateRef(String columnLabel, Ref x) throws SQLException
    {
        log.trace(null);
    }

    @Override
    public void updateRow() throws SQLException
    {
        // Nothing is sent to the statement, since no pending changes exist.
        log.trace(null);
    }

    @Override
    public void updateRowId(int columnIndex, RowId x) throws SQLException
    {
        // The RowId is discarded.
        log.trace(null);
    }

    @Override
    public void updateRowId(String columnLabel, RowId x) throws SQLException
    {
        log.trace(null);
    }

    @Override
    public void updateSQLXML(int columnIndex, SQLXML xmlObject)
            throws SQLException
    {
        // The SQLXML value is discarded.
        log.trace(null);
    }

    @Override
    public void updateSQLXML(String columnLabel, SQLXML xmlObject)
            throws SQLException
    {
        log.trace(null);
    }

    @Override
    public void updateShort(int columnIndex, short x) throws SQLException
    {
        // The value is discarded.
        log.trace(null);
    }

    @Override
    public void updateShort(String columnLabel, short x) throws SQLException
    {
        log.trace(null);
    }

    @Override
    public void updateString(int columnIndex, String x) throws SQLException
    {
        // The value is discarded.
        log.trace(null);
    }

    @Override
    public void updateString(String columnLabel, String x) throws SQLException
    {
        log.trace(null);
    }

    @Override
    public void updateTime(int columnIndex, Time x) throws SQLException
    {
        // The time is discarded.
        log.trace(null);
    }

    @Override
    public void updateTime(String columnLabel, Time x) throws SQLException
    {
        log.trace(null);
    }

    @Override
    public void updateTimestamp(int columnIndex, Timestamp x)
            throws SQLException
    {
        // The timestamp is discarded.
        log.trace(null);
    }

    @Override
    public void updateTimestamp(String columnLabel, Timestamp x)
            throws SQLException
    {
        log.trace(null);
    }
    
    @Override
    public boolean wasNull() throws SQLException
    {
        log.trace("B:");
        
        log.trace("E: ret=" + _wasNull);
        
        // Reports the flag from the last getter that read a value. For example, getInt on a NULL
        // column returns 0 and this returns true, and a following getString on a non-NULL column
        // makes it false again.
        return _wasNull;
    }

    @Override
    public boolean isWrapperFor(Class<?> iface) throws SQLException
    {
        log.trace(null);

        // False for every interface, including ResultSet itself.
        return false;
    }

    @Override
    public <T> T unwrap(Class<T> iface) throws SQLException
    {
        log.trace(null);

        // Null for every requested interface, so callers cannot reach _stmt through unwrap.
        return null;
    }
}
