/*
 * Static helpers for the Decimal value type: Any insertion and extraction, its repository id, and
 * stream reading and writing by that id. It also builds a TypeCode with four ulong members that
 * match the four words Decimal writes.
 */
package _System;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.ValueMember;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class DecimalHelper {
	/**
	 * Built on the first call to type() and reused after that.
	 */
	private static TypeCode type = null;
	  private static String _id = "IDL:_System/Decimal:1.0";

	  public static void insert (Any a, Decimal v) {
	    // Uses the value's own _type, which leads back to type() here.
	    a.insert_Value (v, v._type ());
	  }

	  public static Decimal extract (org.omg.CORBA.Any a) {
	    return (Decimal)a.extract_Value ();
	  }

	  
	  public static TypeCode type () {
	    if (null == type) {
	    	type = ORB.init().create_value_tc(_id,"Decimal",org.omg.CORBA.VM_NONE.value, null, 
	          new ValueMember[] {
	            new ValueMember("", "IDL:*primitive*:1.0", "Decimal", "1.0",
					    ORB.init ().get_primitive_tc (TCKind.from_int (TCKind._tk_ulong)),
					    null, org.omg.CORBA.PUBLIC_MEMBER.value
					    ),
					    new ValueMember("", "IDL:*primitive*:1.0", "Decimal", "1.0",
						    ORB.init ().get_primitive_tc (TCKind.from_int (TCKind._tk_ulong)),
						    null, org.omg.CORBA.PUBLIC_MEMBER.value),
						  new ValueMember("", "IDL:*primitive*:1.0", "Decimal", "1.0",
								    ORB.init ().get_primitive_tc (TCKind.from_int (TCKind._tk_ulong)),
								    null, org.omg.CORBA.PUBLIC_MEMBER.value),
								  new ValueMember("", "IDL:*primitive*:1.0", "Decimal", "1.0",
										    ORB.init ().get_primitive_tc (TCKind.from_int (TCKind._tk_ulong)),
										    null, org.omg.CORBA.PUBLIC_MEMBER.value
										    )
	    	});
	    }

	    return type;
	  }

	  public static String id () {

	    return _id;

	  }

	  public static Decimal read (InputStream is) {
		  // Needs a CORBA_2_3 stream. Reading by id lets the ORB choose the value factory
		  // registered for that id.
		  return (Decimal)((org.omg.CORBA_2_3.portable.InputStream)is).read_value( _id );
	  }

	  public static void write (OutputStream os, Decimal val) {
	    ((org.omg.CORBA_2_3.portable.OutputStream)os).write_value(val, _id);
	  }

}
