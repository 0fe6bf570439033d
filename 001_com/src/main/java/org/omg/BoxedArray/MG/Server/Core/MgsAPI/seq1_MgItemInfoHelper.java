/*
 * Converts arrays of MgItemInfo values to and from CORBA streams and Any values, as a boxed value
 * type wrapping an unbounded sequence. The static type code, id, read and write hold the logic.
 * The BoxedValueHelper methods and seq1_MgItemInfoHolder forward to them.
 */
package org.omg.BoxedArray.MG.Server.Core.MgsAPI;

import MG.Server.Core.MgsAPI.MgItemInfo;

import java.io.IOException;
import java.io.Serializable;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.ValueMember;
import org.omg.CORBA.portable.BoxedValueHelper;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class seq1_MgItemInfoHelper implements BoxedValueHelper
{
    /**
     * A bound of 0 declares an unbounded sequence; the element type code identifies MgItemInfo
     * only by repository id and name.
     */
    private static TypeCode _type = ORB.init ().create_value_box_tc
            (id (),
            "seq1_MgItemInfo",
            ORB.init ().create_sequence_tc
               (0, ORB.init ().create_value_tc
                   ("IDL:MG/Server/Core/MgsAPI/MgItemInfo:1.0", "MgItemInfo", org.omg.CORBA.VM_NONE.value, null, new ValueMember[0])));

    public static TypeCode type ()
    {
      return _type;
    }

    public static void insert (Any any, MgItemInfo[] s)
    {
        any.insert_Value(s, type ());
    }

    public static MgItemInfo[] extract(Any any)
    {
        return (MgItemInfo[])any.extract_Value ();
    }

    public static String id ()
    {
        return "IDL:org/omg/BoxedArray/MG/Server/Core/MgsAPI/seq1_MgItemInfo:1.0";
    }

    public static MgItemInfo[] read (InputStream istream)
    {
        int _len0 = istream.read_long ();
        try {
            int x = istream.available();
            // Checks the length against the available bytes: 2 available with a length of 5 throws
            // MARSHAL, while 0 available or an IOException leaves the check out.
            if (x > 0 && _len0 > x)
                throw new MARSHAL("Sequence length too large. Only " + x + " available and trying to assign " + _len0);
        } catch (IOException ex) {}
        MgItemInfo value[] = new MgItemInfo[_len0];
        // Each element is read as a value with the MgItemInfo repository id, which needs a CORBA
        // 2.3 input stream for the cast.
        for (int _o1 = 0;_o1 < value.length; ++_o1)
            value[_o1] = (MgItemInfo) ((org.omg.CORBA_2_3.portable.InputStream) istream)
                    .read_value ("IDL:MG/Server/Core/MgsAPI/MgItemInfo:1.0");
        return value;
    }

    public static void write (OutputStream ostream, MgItemInfo[] value)
    {
        // Emits the element count, then each element as a value, in the layout read expects; the
        // array must not be null.
        ostream.write_long (value.length);
        for (int _i0 = 0;_i0 < value.length; ++_i0)
            ((org.omg.CORBA_2_3.portable.OutputStream) ostream).write_value (value[_i0]);
    }

    @Override
    public Serializable read_value (InputStream is)
    {
        return read (is);
    }

    @Override
    public void write_value (OutputStream os, Serializable val)
    {
        write (os, (MgItemInfo[])val);
    }

    //
    // get_id - return the value type id (RepositoryId)

    @Override
    public String get_id ()
    {
        return id ();
    }
}
