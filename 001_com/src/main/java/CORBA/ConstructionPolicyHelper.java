/*
 * Converts ConstructionPolicy references to and from Any values and portable streams, and narrows
 * generic object references to that type. Reading and extracting both pass through narrow, so
 * every inbound reference is checked against the repository id from id(), while writing and
 * inserting pass the reference on as given.
 */
package CORBA;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ObjectImpl;

public final class ConstructionPolicyHelper
{
  public static void insert(Any any, ConstructionPolicy s)
    {
      any.insert_Object(s);
    }

  public static ConstructionPolicy extract(Any any)
    {
      return narrow(any.extract_Object());
    }

  public static org.omg.CORBA.TypeCode type()
    {
      return ORB.init().create_interface_tc(id(), "ConstructionPolicy");
    }

  public static String id()
    {
      return "IDL:omg.org/CORBA/ConstructionPolicy:1.0";
    }

  public static ConstructionPolicy read(org.omg.CORBA.portable.InputStream _in)
    {
      return narrow(_in.read_Object(_ConstructionPolicyStub.class));
    }

  public static void write(org.omg.CORBA.portable.OutputStream _out, ConstructionPolicy s)
    {
      _out.write_Object(s);
    }

  public static ConstructionPolicy narrow(org.omg.CORBA.Object obj)
    {
      // The order matters: null passes through, a local instance is simply cast, and only
      // otherwise is the possibly remote _is_a check made.
      if (obj == null)
        return null;
      else
        if (obj instanceof ConstructionPolicy)
          return (ConstructionPolicy)obj;
      else
        if (obj._is_a(id()))
          {
            // The new stub shares the source object's delegate, so its calls reach the same
            // target.
            _ConstructionPolicyStub stub = new _ConstructionPolicyStub();
            stub._set_delegate(((ObjectImpl)obj)._get_delegate());
            return stub;
          }
      else
        throw new BAD_PARAM("Narrow failed");
    }

  public static ConstructionPolicy unchecked_narrow(org.omg.CORBA.Object obj)
    {
      // No _is_a check is made here, so any other non-null reference is wrapped in a stub.
      if (obj == null)
        return null;
      else
        if (obj instanceof ConstructionPolicy)
          return (ConstructionPolicy)obj;
      else
        {
          _ConstructionPolicyStub stub = new _ConstructionPolicyStub();
          stub._set_delegate(((ObjectImpl)obj)._get_delegate());
          return stub;
        }
    }
}
