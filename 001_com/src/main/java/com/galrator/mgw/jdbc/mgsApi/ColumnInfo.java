package com.galrator.mgw.jdbc.mgsApi;

import java.sql.SQLException;

/**
 * Interface to a columns in MadGap
 * 
 * 
 *
 */
public interface ColumnInfo 
{
	
	public boolean			isAutoIncrement();			// returns true if col is auto increment
	public boolean			isDefault();			// returns true if col is MadGap default designated
	public boolean			isReadOnly();			// returns true if col is readonly
	public boolean			isNullable();			// returns true if col allowd to be null
	public boolean			isPrimary();			// returns true if col is primary index
	public boolean			isUnique();			// returns true if col is unique index
	public String			getName();				// returns col name
	public String			getBaseName();			// returns col base name
	public int				getLength();			// returns col length
	public int				getOffset();			// returns col offset
	public String			getParentName();		// returns col's parent name
	public String			getSchemaName();		// returns col's schema name
	/**
	 * Only the two type getters declare SQLException.
	 */
	public MgType			getMgType() throws SQLException;			// returns col mgtype
	public int				getSqlType() throws SQLException;			// returns col sqltype
}
