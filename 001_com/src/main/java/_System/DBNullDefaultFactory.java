package _System;

import java.io.Serializable;

import org.omg.CORBA.portable.ValueFactory;
import org.omg.CORBA_2_3.portable.InputStream;

/**
 * Creates DBNull values when they are read from a CORBA stream.
 */
public class DBNullDefaultFactory implements ValueFactory{

	@Override
	public Serializable read_value(InputStream is) {
		// DBNull is abstract, so a concrete DBNullImpl is created for the stream to fill.
		return is.read_value(new DBNullImpl());				
	}

}
