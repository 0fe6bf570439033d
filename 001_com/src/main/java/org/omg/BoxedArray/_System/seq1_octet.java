/*
 * Carries a byte array as a streamable CORBA value whose marshalling, TypeCode and repository id
 * all come from seq1_octetHelper; _read replaces value with the array just read.
 */
package org.omg.BoxedArray._System;

import org.omg.BoxedArray.System.seq1_octetHelper;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.StreamableValue;

/**
 * Value box of a byte sequence, as it is carried inside an Any; value holds the bytes.
 */
public class seq1_octet implements StreamableValue
{
    public byte[] value;

    private static String[] _truncatable_ids = {seq1_octetHelper.id()};

    public seq1_octet()
    {
    }

    public seq1_octet(byte[] initial)
    {
        // The array is stored, not copied, so later changes by the caller show in value.
        value = initial;
    }

    public void _write(OutputStream os)
    {
        seq1_octetHelper.write(os, value);
    }

    public void _read(InputStream is)
    {
        value = seq1_octetHelper.read(is);
    }

    public String[] _truncatable_ids()
    {
        return _truncatable_ids;
    }

    public TypeCode _type()
    {
        return seq1_octetHelper.type();
    }
}
