/*
 * Marshals the octet value box, whose TypeCode is built once when the class loads. read and write
 * carry a byte array as a CORBA long length followed by the raw octets. insert and extract pass
 * the array through an Any inside a seq1_octet, and the three BoxedValueHelper instance methods
 * delegate to the static ones.
 */
package org.omg.BoxedArray.System;

import java.io.IOException;
import java.io.Serializable;

import org.omg.BoxedArray._System.seq1_octet;
import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.BoxedValueHelper;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * BoxedValueHelper for the IDL value box seq1_octet, an array of octets.
 */
public final class seq1_octetHelper implements BoxedValueHelper
{
    /**
     * A sequence bound of 0 makes the inner TypeCode an unbounded octet sequence.
     */
    private static TypeCode _type = ORB.init ().create_value_box_tc
            (id (),
            "seq1_octet",
            ORB.init ().create_sequence_tc (0, ORB.init ().get_primitive_tc (TCKind.tk_octet)));

    public static TypeCode type ()
    {
      return _type;
    }

    /**
     * The bytes go in as a seq1_octet value, which is what extract_Value gives back on the
     * reading side.
     */
    public static void insert (Any any, byte[] s)
    {
        any.insert_Value(new seq1_octet(s), type ());
    }

    public static byte[] extract(Any any)
    {
        return ((seq1_octet)any.extract_Value ()).value;
    }

    public static String id ()
    {
        return "IDL:org/omg/BoxedArray/_System/seq1_octet:1.0";
    }

    public static byte[] read (InputStream istream)
    {
        int _len0 = istream.read_long ();
        // available() serves only as a plausibility check, and the length is trusted when it
        // returns 0 or throws IOException; with 3 bytes available, a length of 10 raises MARSHAL.
        try {
            int x = istream.available();
            if (x > 0 && _len0 > x)
                throw new MARSHAL("Sequence length too large. Only " + x + " available and trying to assign " + _len0);
        } catch (IOException ex) {}
        // A negative length read from the stream ends here in NegativeArraySizeException.
        byte value[] = new byte[_len0];
        istream.read_octet_array (value, 0, _len0);
        return value;
    }

    public static void write (OutputStream ostream, byte[] value)
    {
        ostream.write_long (value.length);
        ostream.write_octet_array (value, 0, value.length);
    }

    @Override
    public Serializable read_value (InputStream is)
    {
        return read (is);
    }

    @Override
    public void write_value (OutputStream os, Serializable val)
    {
        // Any Serializable other than a byte array fails this cast with ClassCastException.
        write (os, (byte[])val);
    }

    @Override
    public String get_id ()
    {
        return id ();
    }
}
