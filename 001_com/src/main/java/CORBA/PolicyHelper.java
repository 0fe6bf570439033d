/*
 * Converts between plain CORBA object references and this package's Policy interface: it supplies
 * its TypeCode and repository id and reads and writes references on portable streams.
 */
package CORBA;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;

public final class PolicyHelper
{
  public static org.omg.CORBA.TypeCode type()
    {
      return ORB.init().create_interface_tc(id(), "Policy");
    }

  public static String id()
    {
      return "IDL:omg.org/CORBA/Policy:1.0";
    }

  public static Policy read(org.omg.CORBA.portable.InputStream _in)
    {
      // Because read narrows the decoded reference, a remote one raises BAD_PARAM.
      return narrow(_in.read_Object());
    }

  public static void write(org.omg.CORBA.portable.OutputStream _out, Policy s)
    {
      _out.write_Object(s);
    }

  public static Policy narrow(org.omg.CORBA.Object obj)
    {
      // No stub exists for this interface, so only local objects narrow.
      if (obj == null || obj instanceof Policy)
        return (Policy)obj;
      throw new BAD_PARAM("Narrow failed");
    }
}
