package org.omg.BoxedArray._System;

import java.io.Serializable;

import org.omg.CORBA.portable.ValueFactory;
import org.omg.CORBA_2_3.portable.InputStream;

/**
 * Creates seq1_octet values when they are read from a CORBA stream.
 */
public class seq1_octetFactory implements ValueFactory
{
    public Serializable read_value(InputStream is)
    {
        return is.read_value(new seq1_octet());
    }
}
