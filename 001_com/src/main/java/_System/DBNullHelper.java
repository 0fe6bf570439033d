/*
 * Moves DBNull values in and out of CORBA. insert and extract wrap a value in an Any, and type()
 * lazily builds its value TypeCode from the repository id in _id. read and write hand that same id
 * to the CORBA 2.3 value streams.
 */
package _System;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.ValueMember;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class DBNullHelper {
	/**
	 * Built on the first call to type() and then reused.
	 */
	private static TypeCode type = null;
	  private static String _id = "IDL:_System/DBNull:1.0";

	  public static void insert (Any a, DBNull v) {
	    // The TypeCode comes from v itself, so a null v fails here with NullPointerException.
	    a.insert_Value (v, v._type ());
	  }

	  public static DBNull extract (org.omg.CORBA.Any a) {
	    return (DBNull)a.extract_Value ();
	  }

	  public static TypeCode type () {
	    if (null == type) {
	    	// No members: DBNull writes nothing.
	    	type = ORB.init().create_value_tc(_id,"DBNull",org.omg.CORBA.VM_NONE.value, null, new ValueMember[0]);
	    }
	    return type;
	  }

	  public static String id () {
	    return _id;
	  }

	  public static DBNull read (InputStream is) {
		  // Both read and write cast to the CORBA 2.3 stream types, so a stream of any other kind
		  // gives ClassCastException.
		  return (DBNull)((org.omg.CORBA_2_3.portable.InputStream)is).read_value( _id );
	  }

	  public static void write (OutputStream os, DBNull val) {
	    ((org.omg.CORBA_2_3.portable.OutputStream)os).write_value(val, _id);
	  }

}
