/*
 * Carries a DomainManager reference for out and inout parameters, with the typecode, reading and
 * writing of value all handed to DomainManagerHelper.
 */
package CORBA;

import org.omg.CORBA.portable.Streamable;

public final class DomainManagerHolder
	implements Streamable
{

  public DomainManager value;

  public DomainManagerHolder()
    {
    }

  public DomainManagerHolder(DomainManager initial)
    {
      value = initial;
    }

  public org.omg.CORBA.TypeCode _type()
    {
      return DomainManagerHelper.type();
    }

  public void _read(org.omg.CORBA.portable.InputStream in)
    {
      // Replaces value with the reference the helper reads.
      value = DomainManagerHelper.read(in);
    }

  public void _write(org.omg.CORBA.portable.OutputStream _out)
    {
      DomainManagerHelper.write(_out, value);
    }
}
