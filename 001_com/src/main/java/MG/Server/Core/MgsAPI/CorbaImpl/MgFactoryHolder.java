/*
 * Holder that carries one MgFactory reference for out and inout CORBA parameters, and reads and
 * writes it through MgFactoryHelper.
 */
package MG.Server.Core.MgsAPI.CorbaImpl;

public final class MgFactoryHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until it is set by the constructor or by _read.
   */
  public MgFactory value;

  public MgFactoryHolder() {
  }
  public MgFactoryHolder(MgFactory initial) {
    value = initial;
  }
  public org.omg.CORBA.TypeCode _type() {
    return MgFactoryHelper.type();
  }
  public void _read(org.omg.CORBA.portable.InputStream in) {
    value = MgFactoryHelper.read(in);
  }
  public void _write(org.omg.CORBA.portable.OutputStream _out) {
    MgFactoryHelper.write(_out,value);
  }
}
