/*
 * Connects MgError values to CORBA Any containers and CORBA_2_3 streams under one repository id.
 * It also builds, on first use, the value TypeCode that MgError._type returns. The five members of
 * that TypeCode follow MgError's field order by position.
 */
package MG.Server.Core.MgsAPI;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.PUBLIC_MEMBER;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.VM_NONE;
import org.omg.CORBA.ValueMember;
import org.omg.CORBA.WStringValueHelper;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class MgErrorHelper
{
    /**
     * Cache for type(); it stays null until first use.
     */
    private static TypeCode type = null;


    /**
     * v must be non-null because its _type() supplies the TypeCode.
     */
    public static void insert(Any a, MgError v)
    {
        a.insert_Value(v, v._type());
    }


    /**
     * A different value type in the Any causes ClassCastException.
     */
    public static MgError extract(Any a)
    {
        return (MgError)a.extract_Value();
    }


    public static TypeCode type()
    {
        // Built once on the first call and cached after that.
        if (type == null) {
            // Members by position: long ErrorCode, then ExceptionMessage as a WStringValue box
            // over an unbounded wide string (bound 0). ExceptionStackTrace and Message follow and
            // refer to that same box by its id through create_recursive_tc instead of building it
            // again. The last member is long SqlState.
            type = ORB.init().create_value_tc(
                "IDL:MG/Server/Core/MgsAPI/MgError:1.0",
                "MgError",
                VM_NONE.value,
                null,
                new ValueMember[]{
                    new ValueMember(
                        "",
                        "IDL:*primitive*:1.0",
                        "MgError",
                        "1.0",
                        ORB.init().get_primitive_tc(TCKind.from_int(TCKind._tk_long)),
                        null,
                        PUBLIC_MEMBER.value
                    ),
                    new ValueMember(
                        "",
                        "IDL:omg.org/CORBA/WStringValue:1.0",
                        "MgError",
                        "1.0",
                        ORB.init().create_value_box_tc(WStringValueHelper.id(), "WStringValue", ORB.init().create_wstring_tc(0)),
                        null,
                        PUBLIC_MEMBER.value
                    ),
                    new ValueMember(
                        "",
                        "IDL:omg.org/CORBA/WStringValue:1.0",
                        "MgError",
                        "1.0",
                        ORB.init().create_recursive_tc("IDL:omg.org/CORBA/WStringValue:1.0"),
                        null,
                        PUBLIC_MEMBER.value
                    ),
                    new ValueMember(
                        "",
                        "IDL:omg.org/CORBA/WStringValue:1.0",
                        "MgError",
                        "1.0",
                        ORB.init().create_recursive_tc("IDL:omg.org/CORBA/WStringValue:1.0"),
                        null,
                        PUBLIC_MEMBER.value
                    ),
                    new ValueMember(
                        "",
                        "IDL:*primitive*:1.0",
                        "MgError",
                        "1.0",
                        ORB.init().get_primitive_tc(TCKind.from_int(TCKind._tk_long)),
                        null,
                        PUBLIC_MEMBER.value
                    )
                }
            );
        }
        return type;
    }


    /**
     * Repository id shared by type(), read and write.
     */
    public static String id()
    {
        return "IDL:MG/Server/Core/MgsAPI/MgError:1.0";
    }


    /**
     * Requires a CORBA_2_3 stream. read_value unmarshals the value by this id, and the result is
     * cast to MgError.
     */
    public static MgError read(InputStream is)
    {
        return (MgError)((org.omg.CORBA_2_3.portable.InputStream)is).read_value("IDL:MG/Server/Core/MgsAPI/MgError:1.0");
    }


    /**
     * Requires a CORBA_2_3 stream; val is marshalled under the same id.
     */
    public static void write(OutputStream os, MgError val)
    {
        ((org.omg.CORBA_2_3.portable.OutputStream)os).write_value(val, "IDL:MG/Server/Core/MgsAPI/MgError:1.0");
    }

} // class MgErrorHelper
