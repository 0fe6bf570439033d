/*
 * Declares read access to one output value: a null test, its MgType, the value as an Object, and
 * typed getters for primitives, BigDecimal, Date, String, byte arrays and byte or character
 * streams.
 */
package com.galrator.mgw.jdbc.mgsApi;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;

public interface ValueOUT{
	
	public abstract boolean isNull();
	
	public abstract MgType getMgType() throws SQLException;
	
	public abstract Object getObject() throws SQLException;
	
	/**
	 * The primitive, decimal and date getters declare no checked exception; only getMgType,
	 * getObject and the String and byte getters may throw SQLException.
	 */
	public abstract boolean getBoolean();
    
    public abstract byte getByte();
    
    public abstract short getShort();
    
    public abstract int getInt();
    
    public abstract long getLong();
    
    public abstract float getFloat();
    
    public abstract double getDouble();
    
    public abstract BigDecimal getDecimal();
    
    public abstract Date getDate(Calendar cal);
    
    public abstract String getString() throws SQLException;
    
    public abstract byte[] getByteArray() throws SQLException;
    
    public abstract InputStream getByteArrayInputStream() throws SQLException;
    
    public abstract Reader getStringReader() throws SQLException;

}
