/*
 * Parameter metadata: column information plus a direction and setters for name, MgType, SQL type
 * and length.
 */
package com.galrator.mgw.jdbc.mgsApi;

public interface ParameterInfo extends ColumnInfo {

	public int getDirection();

	public void setName(String name);

	public void setMgType(MgType mtype);

	public void setSqlType(int sqlType);

	public void setLength(int length);

}
