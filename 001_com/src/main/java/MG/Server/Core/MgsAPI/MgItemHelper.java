/*
 * Connects MgItem values to Any containers and CORBA_2_3 streams under one repository id. It also
 * caches a value TypeCode whose single member is of kind any, matching the one Any field.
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

public abstract class MgItemHelper
{
    private static TypeCode type = null;


    public static void insert(Any a, MgItem v)
    {
        // v must be non-null because its _type() is used.
        a.insert_Value(v, v._type());
    }


    public static MgItem extract(Any a)
    {
        // Another value type in the Any causes ClassCastException.
        return (MgItem)a.extract_Value();
    }


    public static TypeCode type()
    {
        // Built on the first call and reused after that.
        if (type== null) {
            type = ORB.init().create_value_tc(
                "IDL:MG/Server/Core/MgsAPI/MgItem:1.0",
                "MgItem",
                VM_NONE.value,
                null,
                new ValueMember[]{
                    new ValueMember(
                        "",
                        "IDL:*primitive*:1.0",
                        "MgItem",
                        "1.0",
                        ORB.init().get_primitive_tc(TCKind.from_int(TCKind._tk_any)),
                        null,
                        PUBLIC_MEMBER.value
                    )
                }
            );
        }
        return type;
    }


    public static String id()
    {
        return "IDL:MG/Server/Core/MgsAPI/MgItem:1.0";
    }


    public static MgItem read(InputStream is)
    {
        // The stream must be a CORBA_2_3 InputStream; the result is cast to MgItem.
        return (MgItem)((org.omg.CORBA_2_3.portable.InputStream)is).read_value("IDL:MG/Server/Core/MgsAPI/MgItem:1.0");
    }


    /**
     * The stream must be a CORBA_2_3 OutputStream; val is marshalled under the same id.
     */
    public static void write(OutputStream os, MgItem val)
    {
        ((org.omg.CORBA_2_3.portable.OutputStream)os).write_value(val, "IDL:MG/Server/Core/MgsAPI/MgItem:1.0");
    }


} // class MgItemHelper
