/*
 * Value type for a database null that holds no state: _read and _write move no data, so only its
 * type and identity travel on the stream.
 */
package _System;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.StreamableValue;

public abstract class DBNull implements StreamableValue{
	
	private static String[] _truncatable_ids = {DBNullHelper.id()};
	
	public String[] _truncatable_ids(){
		return _truncatable_ids;
	}
	
	@Override
	public void _read(InputStream istream) {

	}

	@Override
	public void _write(OutputStream ostream) {

		
	}

	@Override
	public TypeCode _type() {		
		return DBNullHelper.type();
	}

}
