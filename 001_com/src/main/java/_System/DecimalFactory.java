/*
 * Value factory that reads a Decimal from the stream into a new DecimalImpl, whose _read fills it.
 */
package _System;

import java.io.Serializable;

import org.omg.CORBA.portable.ValueFactory;
import org.omg.CORBA_2_3.portable.InputStream;

public class DecimalFactory implements ValueFactory{

	public DecimalFactory() {
		super();		
	}

	public Serializable read_value(InputStream is) {
		Decimal instance = new DecimalImpl();
		return is.read_value( instance );
	}

}
