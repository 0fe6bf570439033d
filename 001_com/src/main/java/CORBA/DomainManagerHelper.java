/*
 * Converts DomainManager references to and from Any values and portable streams, and narrows
 * generic object references to that type. Both read and extract route through narrow, so inbound
 * references are checked against the repository id, while write and insert pass the reference on
 * unchanged.
 */
package CORBA;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ObjectImpl;

public final class DomainManagerHelper
{
  public static void insert(Any any, DomainManager s)
    {
      any.insert_Object(s);
    }

  public static DomainManager extract(Any any)
    {
      return narrow(any.extract_Object());
    }

  public static org.omg.CORBA.TypeCode type()
    {
      return ORB.init().create_interface_tc(id(), "DomainManager");
    }

  public static String id()
    {
      return "IDL:omg.org/CORBA/DomainManager:1.0";
    }

  public static DomainManager read(org.omg.CORBA.portable.InputStream _in)
    {
      return narrow(_in.read_Object(_DomainManagerStub.class));
    }

  public static void write(org.omg.CORBA.portable.OutputStream _out, DomainManager s)
    {
      _out.write_Object(s);
    }

  public static DomainManager narrow(org.omg.CORBA.Object obj)
    {
      // Null passes through and a local DomainManager is cast. Only then is the possibly remote
      // _is_a check made, with BAD_PARAM thrown if it fails.
      if (obj == null)
        return null;
      else
        if (obj instanceof DomainManager)
          return (DomainManager)obj;
      else
        if (obj._is_a(id()))
          {
            // The stub reuses the source's delegate, so its calls reach the same object.
            _DomainManagerStub stub = new _DomainManagerStub();
            stub._set_delegate(((ObjectImpl)obj)._get_delegate());
            return stub;
          }
      else
        throw new BAD_PARAM("Narrow failed");
    }

  public static DomainManager unchecked_narrow(org.omg.CORBA.Object obj)
    {
      // Skips the _is_a round trip, so any non-null reference that is not already a DomainManager
      // is wrapped.
      if (obj == null)
        return null;
      else
        if (obj instanceof DomainManager)
          return (DomainManager)obj;
      else
        {
          _DomainManagerStub stub = new _DomainManagerStub();
          stub._set_delegate(((ObjectImpl)obj)._get_delegate());
          return stub;
        }
    }
}
