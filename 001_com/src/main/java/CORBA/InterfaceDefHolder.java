/*
 * Holds an InterfaceDef reference for out and inout parameters, handing the typecode, reading and
 * writing of the value field to InterfaceDefHelper.
 */
package CORBA;

import org.omg.CORBA.portable.Streamable;

public final class InterfaceDefHolder
	implements Streamable
{

  public InterfaceDef value;

  public InterfaceDefHolder()
    {
    }

  public InterfaceDefHolder(InterfaceDef initial)
    {
      value = initial;
    }

  public org.omg.CORBA.TypeCode _type()
    {
      return InterfaceDefHelper.type();
    }

  public void _read(org.omg.CORBA.portable.InputStream in)
    {
      // Overwrites value with the reference the helper reads.
      value = InterfaceDefHelper.read(in);
    }

  public void _write(org.omg.CORBA.portable.OutputStream _out)
    {
      InterfaceDefHelper.write(_out, value);
    }
}
