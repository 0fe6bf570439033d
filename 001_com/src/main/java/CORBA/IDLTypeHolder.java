/*
 * Holds an IDLType reference for out and inout parameters, handing the typecode, reading and
 * writing of value to IDLTypeHelper.
 */
package CORBA;

import org.omg.CORBA.portable.Streamable;

public final class IDLTypeHolder
	implements Streamable
{

  public IDLType value;

  public IDLTypeHolder()
    {
    }

  public IDLTypeHolder(IDLType initial)
    {
      value = initial;
    }

  public org.omg.CORBA.TypeCode _type()
    {
      return IDLTypeHelper.type();
    }

  public void _read(org.omg.CORBA.portable.InputStream in)
    {
      // Overwrites value with what the helper reads.
      value = IDLTypeHelper.read(in);
    }

  public void _write(org.omg.CORBA.portable.OutputStream _out)
    {
      IDLTypeHelper.write(_out, value);
    }
}
