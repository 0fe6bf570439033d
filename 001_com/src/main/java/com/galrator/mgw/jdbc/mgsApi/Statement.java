/*
 * Native statement contract: prepare the SQL, execute it, then call fetch repeatedly and read the
 * current row's columns through getRowValue while fetch returns true, and close at the end.
 * Parameters are created by index as in, out or in-out values, from either a ParameterInfo or an
 * MgType, and are later looked up by the same index.
 */
package com.galrator.mgw.jdbc.mgsApi;

import java.sql.SQLException;

public interface Statement {
	
	
	public void prepare(String sql) throws SQLException;
	
	public void execute() throws SQLException;
	
	public boolean fetch() throws SQLException;

	public void close() throws SQLException;
	
	/**Gets the value for selected column on row 
	 * spotted by last fetch().
	 * @param column column index/ordinal
	 * @return the column value */
	public ValueOUT getRowValue(int column);
	

	public int getColumnCount();
	
	public ColumnInfo getColumnInfo(int column);
	
	/**
	 * Maps a column name to the index that getRowValue and getColumnInfo take.
	 */
	public int findColumn(String columnName);
	
	public ParameterInfo createParameterInfo();
	
	public ValueIN createInParameter(int paramIndex, ParameterInfo parameterInfo);

	public ValueOUT createOutParameter(int paramIndex, ParameterInfo parameterInfo);
	
	public ValueINOUT createInOutParameter(int paramIndex, ParameterInfo parameterInfo);
	
	public ValueIN createInParamValue(int paramIndex, MgType type) throws SQLException;
	
	public ValueOUT createOutParamValue(int paramIndex, MgType type);

	public ValueINOUT createInOutParamValue(int paramIndex, MgType type);
	
	
	
	public int getParameterCount();
	
	public ValueOUT getOutParamValue(int paramIndex);
	
	public ValueINOUT getInOutParamValue(int paramIndex);

	public ValueIN getInParamValue(int paramIndex);
	
	public ParameterInfo getParameterInfo(int paramIndex);
	
	public int getRowCount() throws SQLException;
	
	
	
}
