/*
 * Connects MgDatetime values to CORBA Any containers and portable streams, all keyed by one
 * repository id. Streams are cast to their CORBA_2_3 subclasses, which provide read_value and
 * write_value by id. type() builds a value TypeCode on first use and caches it. Its member list
 * follows the field order of MgDatetime._write, and MgDatetime._type returns this same cached
 * object.
 */
package MG.Server.Core.MgsAPI;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.PUBLIC_MEMBER;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.VM_NONE;
import org.omg.CORBA.ValueMember;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class MgDatetimeHelper
{
    /**
     * Cache for type(); it stays null until the first call.
     */
    private static TypeCode type = null;


    /**
     * Uses the value's own _type(), so v must be non-null.
     */
    public static void insert(Any a, MgDatetime v)
    {
        a.insert_Value(v, v._type());
    }


    /**
     * Casts whatever value the Any holds, so a different value type causes ClassCastException.
     */
    public static MgDatetime extract(Any a)
    {
        return (MgDatetime)a.extract_Value();
    }


    public static TypeCode type()
    {
        // The TypeCode is built only on the first call; later calls return the cached instance.
        if (type == null) {
            // Each member is given by position, with an empty name, a primitive type and public
            // access. The positions line up with MgDatetime._write: ushort Day, ulong Fraction,
            // ushort Hour, boolean IsUtc, ushort Minute, Month and Second, then short
            // UtcOffsetHour, UtcOffsetMinutes and Year. Any change to the field order there must
            // be repeated here.
            type = ORB.init().create_value_tc(
                "IDL:MG/Server/Core/MgsAPI/MgDatetime:1.0",
                "MgDatetime",
                VM_NONE.value,
                null,
                new ValueMember[]{
                    new ValueMember(
                        "",
                        "IDL:*primitive*:1.0",
                        "MgDatetime",
                        "1.0",
                        ORB.init().get_primitive_tc(TCKind.from_int(TCKind._tk_ushort)),
                        null,
                        PUBLIC_MEMBER.value
                    ),
                    new ValueMember(
                        "",
                        "IDL:*primitive*:1.0",
                        "MgDatetime",
                        "1.0",
                        ORB.init().get_primitive_tc(TCKind.from_int(TCKind._tk_ulong)),
                        null,
                        PUBLIC_MEMBER.value
                    ),
                    new ValueMember(
                        "",
                        "IDL:*primitive*:1.0",
                        "MgDatetime",
                        "1.0",
                        ORB.init().get_primitive_tc(TCKind.from_int(TCKind._tk_ushort)),
                        null,
                        PUBLIC_MEMBER.value
                    ),
                    new ValueMember(
                        "",
                        "IDL:*primitive*:1.0",
                        "MgDatetime",
                        "1.0",
                        ORB.init().get_primitive_tc(TCKind.from_int(TCKind._tk_boolean)),
                        null,
                        PUBLIC_MEMBER.value
                    ),
                    new ValueMember(
                        "",
                        "IDL:*primitive*:1.0",
                        "MgDatetime",
                        "1.0",
                        ORB.init().get_primitive_tc(TCKind.from_int(TCKind._tk_ushort)),
                        null,
                        PUBLIC_MEMBER.value
                    ),
                    new ValueMember(
                        "",
                        "IDL:*primitive*:1.0",
                        "MgDatetime",
                        "1.0",
                        ORB.init().get_primitive_tc(TCKind.from_int(TCKind._tk_ushort)),
                        null,
                        PUBLIC_MEMBER.value
                    ),
                    new ValueMember(
                        "",
                        "IDL:*primitive*:1.0",
                        "MgDatetime",
                        "1.0",
                        ORB.init().get_primitive_tc(TCKind.from_int(TCKind._tk_ushort)),
                        null,
                        PUBLIC_MEMBER.value
                    ),
                    new ValueMember(
                        "",
                        "IDL:*primitive*:1.0",
                        "MgDatetime",
                        "1.0",
                        ORB.init().get_primitive_tc(TCKind.from_int(TCKind._tk_short)),
                        null,
                        PUBLIC_MEMBER.value
                    ),
                    new ValueMember(
                        "",
                        "IDL:*primitive*:1.0",
                        "MgDatetime",
                        "1.0",
                        ORB.init().get_primitive_tc(TCKind.from_int(TCKind._tk_short)),
                        null,
                        PUBLIC_MEMBER.value
                    ),
                    new ValueMember(
                        "",
                        "IDL:*primitive*:1.0",
                        "MgDatetime",
                        "1.0",
                        ORB.init().get_primitive_tc(TCKind.from_int(TCKind._tk_short)),
                        null,
                        PUBLIC_MEMBER.value
                    )
                }
            );
        }
        return type;
    }


    /**
     * The same repository id is used in type(), read and write, and in MgDatetime's truncatable
     * ids.
     */
    public static String id()
    {
        return "IDL:MG/Server/Core/MgsAPI/MgDatetime:1.0";
    }


    /**
     * The stream must be a CORBA_2_3 InputStream. read_value unmarshals the value named by the
     * repository id, and the result is cast back to MgDatetime.
     */
    public static MgDatetime read(InputStream is)
    {
        return (MgDatetime)((org.omg.CORBA_2_3.portable.InputStream)is).read_value("IDL:MG/Server/Core/MgsAPI/MgDatetime:1.0");
    }


    /**
     * Writes val under the same id. The stream must be a CORBA_2_3 OutputStream, or the cast
     * throws ClassCastException.
     */
    public static void write(OutputStream os, MgDatetime val)
    {
        ((org.omg.CORBA_2_3.portable.OutputStream)os).write_value(val, "IDL:MG/Server/Core/MgsAPI/MgDatetime:1.0");
    }

} // class MgDatetimeHelper
