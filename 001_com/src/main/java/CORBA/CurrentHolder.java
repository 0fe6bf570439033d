/*
 * Wraps a Current reference for out and inout parameters, handing the typecode, reading and
 * writing of value to CurrentHelper.
 */
package CORBA;

import org.omg.CORBA.portable.Streamable;

public final class CurrentHolder
	implements Streamable
{
	public Current value;
	public CurrentHolder()
	{
	}
	public CurrentHolder(Current initial)
	{
		value = initial;
	}
	public org.omg.CORBA.TypeCode _type()
	{
		return CurrentHelper.type();
	}
	public void _read(org.omg.CORBA.portable.InputStream in)
	{
		value = CurrentHelper.read(in);
	}
	public void _write(org.omg.CORBA.portable.OutputStream _out)
	{
		CurrentHelper.write(_out, value);
	}
}
