/*
 * Input parameter value: a setter for each Java type, from primitives to decimals, dates, strings,
 * byte arrays and streams, plus setNull and a generic setObject.
 */
package com.galrator.mgw.jdbc.mgsApi;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.Date;

public interface ValueIN{
	
	
	
	/**
	 * Declares SQLException, as do the decimal, string, byte array, stream and reader setters; the
	 * primitive, date and null setters declare none.
	 */
	public abstract void setObject(Object obj) throws SQLException;
	
	public abstract void setBoolean(boolean val);
    
    public abstract void setByte(byte val);
    
    public abstract void setShort(short val);
    
    public abstract void setInt(int val);
    
    public abstract void setLong(long val);
    
    public abstract void setFloat(float val);
    
    public abstract void setDouble(double val);
    
    public abstract void setDecimal(BigDecimal val) throws SQLException;
    
    public abstract void setDate(Date val);
    
    public abstract void setString(String val) throws SQLException;
    
    public abstract void setNull();
    
    public abstract void setByteArray(byte val[]) throws SQLException;
    
    public abstract void setByteArrayInputStream(InputStream val)
            throws SQLException;
    
    public abstract void setStringReader(Reader val) throws SQLException;

}
