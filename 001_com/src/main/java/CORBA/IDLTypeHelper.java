/*
 * Converts between plain CORBA object references and IDLType. It supplies the interface TypeCode
 * and repository id, reads and writes references on portable streams, and narrows remote
 * references into an _IDLTypeStub.
 */
package CORBA;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ObjectImpl;

public final class IDLTypeHelper
{
  public static org.omg.CORBA.TypeCode type()
    {
      return ORB.init().create_interface_tc(id(), "IDLType");
    }

  public static String id()
    {
      return "IDL:omg.org/CORBA/IDLType:1.0";
    }

  public static IDLType read(org.omg.CORBA.portable.InputStream _in)
    {
      return narrow(_in.read_Object());
    }

  public static void write(org.omg.CORBA.portable.OutputStream _out, IDLType s)
    {
      _out.write_Object(s);
    }

  public static IDLType narrow(org.omg.CORBA.Object obj)
    {
      if (obj == null || obj instanceof IDLType)
        return (IDLType)obj;
      if (obj._is_a(id()))
        {
          _IDLTypeStub stub = new _IDLTypeStub();
          // The new stub takes over the original reference's delegate, so both invoke the same
          // remote object.
          stub._set_delegate(((ObjectImpl)obj)._get_delegate());
          return stub;
        }
      throw new BAD_PARAM("Narrow failed");
    }
}
