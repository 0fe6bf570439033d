/*
 * Gives static access to the ConnAttribute valuetype: its repository id, a type code built on
 * first use, insertion into and extraction from an Any, and reading and writing on CORBA 2.3
 * streams by repository id. ConnAttribute uses id() and type() for its truncatable ids and _type.
 * ConnAttributeHolder hands its streaming to read and write here.
 */
package MG.Server.Core.MgsAPI;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

/** 
* This abstract class ConnAttributeHelper is the external interface to the IDL valuetype
* ConnAttribute . Provides helper methods for reading, writing and finding IDL 
* type code of the ConnAttribute from Any 
*/
public abstract class ConnAttributeHelper 
{
    /**
     * Cached type code; it stays null until the first call to type() builds it, and later calls
     * return that same object.
     */
    private static TypeCode type = null;

    public ConnAttributeHelper() { }

    public static void insert(org.omg.CORBA.Any toAny, MG.Server.Core.MgsAPI.ConnAttribute value)
    {
        // The type code comes from the value itself, which for ConnAttribute instances is this
        // helper's type().
        toAny.insert_Value(value, value._type());
    }

    public static MG.Server.Core.MgsAPI.ConnAttribute extract(org.omg.CORBA.Any aAny)
    {
        // The cast throws ClassCastException if the Any holds a value of another class.
        return (MG.Server.Core.MgsAPI.ConnAttribute)aAny.extract_Value();
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (type == null) {
            ORB orb = ORB.init();
            // The member list follows the field order of _write: two wide-string boxes, three
            // booleans, then three more wide-string boxes. Only the first string member gets a
            // full value-box type code; the later ones refer back to it by repository id through a
            // recursive type code. VM_NONE and the null base give a concrete value type with no
            // base type.
            type = orb.create_value_tc(
                         MG.Server.Core.MgsAPI.ConnAttributeHelper.id(),
                         "ConnAttribute",
                         org.omg.CORBA.VM_NONE.value,
                         null,
                          new org.omg.CORBA.ValueMember[] {
                              new org.omg.CORBA.ValueMember("", "IDL:omg.org/CORBA/WStringValue:1.0", "ConnAttribute", "1.0", orb.create_value_box_tc("IDL:omg.org/CORBA/WStringValue:1.0", "WStringValue", orb.create_wstring_tc(0)), null, (org.omg.CORBA.PUBLIC_MEMBER.value)),
                              new org.omg.CORBA.ValueMember("", "IDL:omg.org/CORBA/WStringValue:1.0", "ConnAttribute", "1.0", orb.create_recursive_tc("IDL:omg.org/CORBA/WStringValue:1.0"), null, (org.omg.CORBA.PUBLIC_MEMBER.value)),
                              new org.omg.CORBA.ValueMember("", "IDL:*primitive*:1.0", "ConnAttribute", "1.0", orb.get_primitive_tc(TCKind.from_int(TCKind._tk_boolean)), null, (org.omg.CORBA.PUBLIC_MEMBER.value)),
                              new org.omg.CORBA.ValueMember("", "IDL:*primitive*:1.0", "ConnAttribute", "1.0", orb.get_primitive_tc(TCKind.from_int(TCKind._tk_boolean)), null, (org.omg.CORBA.PUBLIC_MEMBER.value)),
                              new org.omg.CORBA.ValueMember("", "IDL:*primitive*:1.0", "ConnAttribute", "1.0", orb.get_primitive_tc(TCKind.from_int(TCKind._tk_boolean)), null, (org.omg.CORBA.PUBLIC_MEMBER.value)),
                              new org.omg.CORBA.ValueMember("", "IDL:omg.org/CORBA/WStringValue:1.0", "ConnAttribute", "1.0", orb.create_recursive_tc("IDL:omg.org/CORBA/WStringValue:1.0"), null, (org.omg.CORBA.PUBLIC_MEMBER.value)),
                              new org.omg.CORBA.ValueMember("", "IDL:omg.org/CORBA/WStringValue:1.0", "ConnAttribute", "1.0", orb.create_recursive_tc("IDL:omg.org/CORBA/WStringValue:1.0"), null, (org.omg.CORBA.PUBLIC_MEMBER.value)),
                              new org.omg.CORBA.ValueMember("", "IDL:omg.org/CORBA/WStringValue:1.0", "ConnAttribute", "1.0", orb.create_recursive_tc("IDL:omg.org/CORBA/WStringValue:1.0"), null, (org.omg.CORBA.PUBLIC_MEMBER.value))
                          }
                     );
        }
        // Every later call returns the cached code without touching the ORB.
        return type;
    }

    public static java.lang.String id()
    {
        return "IDL:MG/Server/Core/MgsAPI/ConnAttribute:1.0";
    }

    public static MG.Server.Core.MgsAPI.ConnAttribute read(org.omg.CORBA.portable.InputStream istream)
    {
        // The stream reads a value expected under this repository id; the result is cast to
        // ConnAttribute.
        return (MG.Server.Core.MgsAPI.ConnAttribute)
            ((org.omg.CORBA_2_3.portable.InputStream) istream).read_value(MG.Server.Core.MgsAPI.ConnAttributeHelper.id());
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, MG.Server.Core.MgsAPI.ConnAttribute value)
    {
        ((org.omg.CORBA_2_3.portable.OutputStream) ostream).write_value(value, MG.Server.Core.MgsAPI.ConnAttributeHelper.id());
    }
}
