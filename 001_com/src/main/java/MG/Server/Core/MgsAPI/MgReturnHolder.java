/*
 * A Streamable box that passes an MgReturn as an out or inout argument, delegating all marshalling
 * to MgReturnHelper.
 */
package MG.Server.Core.MgsAPI;

public final class MgReturnHolder
    implements org.omg.CORBA.portable.Streamable
{
  /**
   * Can be null until assigned. Writing a null value throws NullPointerException.
   */
  public MG.Server.Core.MgsAPI.MgReturn value;

  public MgReturnHolder ()
  {
  }
  public MgReturnHolder (MG.Server.Core.MgsAPI.MgReturn initial)
  {
    value = initial;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return MG.Server.Core.MgsAPI.MgReturnHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream in)
  {
    value = MG.Server.Core.MgsAPI.MgReturnHelper.read (in);
  }

  public void _write (org.omg.CORBA.portable.OutputStream out)
  {
    MG.Server.Core.MgsAPI.MgReturnHelper.write (out, value);
  }

}
