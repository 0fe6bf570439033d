/*
 * Concrete DBNull whose text form is the string NULL.
 */
package _System;

public class DBNullImpl extends DBNull{

	private static final long serialVersionUID = 5391506474802426450L;
	
	@Override
	public String toString(){
		return "NULL";
	}
}
