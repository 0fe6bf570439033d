/*
 * Supplies GenericUserException's TypeCode and repository id and moves its two fields on portable
 * streams. read is what both MgsAPI stubs call when a reply carries this exception's id, so read
 * and write must keep the same field order.
 */
package Ch.Elca.Iiop;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

/**
 * Marshals GenericUserException: the repository id, then name and message as wide strings.
 */
public abstract class GenericUserExceptionHelper
{
    private static TypeCode _type = null;

    public static TypeCode type()
    {
        // The TypeCode is built on the first call only, and later calls return the cached one,
        // whose two members are both wide strings.
        if (_type == null)
        {
            TypeCode wstring = ORB.init().get_primitive_tc(TCKind.tk_wstring);
            _type = ORB.init().create_exception_tc(id(), "GenericUserException", new StructMember[] {
                new StructMember("name", wstring, null),
                new StructMember("message", wstring, null)
            });
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:Ch/Elca/Iiop/GenericUserException:1.0";
    }

    public static GenericUserException read(org.omg.CORBA.portable.InputStream in)
    {
        // The exception reply starts with the repository id, which the stub has already matched.
        in.read_string();
        GenericUserException result = new GenericUserException();
        result.name = in.read_wstring();
        result.message = in.read_wstring();
        return result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, GenericUserException s)
    {
        // The id is written first so that read, which skips one leading string, finds name and
        // message right after it.
        out.write_string(id());
        out.write_wstring(s.name);
        out.write_wstring(s.message);
    }
}
