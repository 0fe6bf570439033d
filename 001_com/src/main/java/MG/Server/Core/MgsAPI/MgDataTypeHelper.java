/*
 * Moves MgDataType values across CORBA streams and Any containers by encoding each one as its int
 * code with write_long and decoding it with read_long followed by MgDataType.from_int.
 */
package MG.Server.Core.MgsAPI;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

public final class MgDataTypeHelper
{
    /**
     * Cached enum TypeCode, built on the first call to type() and reused on every later call.
     */
    private static TypeCode _type = null;

    public static TypeCode type()
    {
        if (_type == null) {
            ORB orb = ORB.init();
            // Member names are taken by position, so entry n must name the constant whose code is
            // n. The codes that write puts on the wire depend on this order.
            _type = orb.create_enum_tc(id(),
                "MgDataType",
                new String[] {
                    "MgDataType_MgSbyte",
                    "MgDataType_MgByte",
                    "MgDataType_MgInt16",
                    "MgDataType_MgUInt16",
                    "MgDataType_MgInt32",
                    "MgDataType_MgUInt32",
                    "MgDataType_MgInt64",
                    "MgDataType_MgUInt64",
                    "MgDataType_MgSingle",
                    "MgDataType_MgDouble",
                    "MgDataType_MgDecimal",
                    "MgDataType_MgChar",
                    "MgDataType_MgBoolean",
                    "MgDataType_MgString",
                    "MgDataType_MgDateTime",
                    "MgDataType_MgByteArray",
                    "MgDataType_MgUndefined",
                    "MgDataType_MgTypeCount"
                }
            );
        }
        return _type;
    }


    public static void insert(org.omg.CORBA.Any a, MgDataType s)
    {
        // Sets the Any's TypeCode first, then writes the code to an output stream obtained from
        // the Any.
        a.type(type());
        write(a.create_output_stream(), s);
    }


    public static MgDataType extract(org.omg.CORBA.Any a)
    {
        return read(a.create_input_stream());
    }


    public static String id()
    {
        return "IDL:MG/Server/Core/MgsAPI/MgDataType:1.0";
    }


    public static MgDataType read(org.omg.CORBA.portable.InputStream istream)
    {
        // A code outside 0 to 17 on the stream makes from_int throw BAD_PARAM.
        return MgDataType.from_int(istream.read_long());
    }


    public static void write(org.omg.CORBA.portable.OutputStream ostream, MgDataType s)
    {
        // s must be non-null because its value() is read. For example, MgDataType_MgUInt16 goes
        // out as 3.
        ostream.write_long(s.value());
    }

} // class MgDataTypeHelper
