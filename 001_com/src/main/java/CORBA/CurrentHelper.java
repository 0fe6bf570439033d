/*
 * Converts Current references to and from Any values and portable streams, and narrows generic
 * references. Both read and extract go through narrow, so inbound references are checked against
 * id().
 */
package CORBA;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ObjectImpl;

public final class CurrentHelper
{
	public static void insert(Any any, Current s)
	{
		any.insert_Object(s);
	}

	public static Current extract(Any any)
	{
		return narrow(any.extract_Object());
	}

	public static org.omg.CORBA.TypeCode type()
	{
		return ORB.init().create_interface_tc(id(), "Current");
	}

	public static String id()
	{
		return "IDL:omg.org/CORBA/Current:1.0";
	}

	public static Current read(org.omg.CORBA.portable.InputStream _in)
	{
		return narrow(_in.read_Object(_CurrentStub.class));
	}

	public static void write(org.omg.CORBA.portable.OutputStream _out, Current s)
	{
		_out.write_Object(s);
	}

	public static Current narrow(org.omg.CORBA.Object obj)
	{
		// Null returns null and a local Current is cast. Any other reference is accepted only if
		// _is_a confirms the id; otherwise BAD_PARAM is thrown.
		if (obj == null)
			return null;
		else
			if (obj instanceof Current)
				return (Current) obj;
			else
				if (obj._is_a(id()))
				{
					_CurrentStub stub = new _CurrentStub();
					stub._set_delegate(((ObjectImpl) obj)._get_delegate());
					return stub;
				}
				else
					throw new BAD_PARAM("Narrow failed");
	}

	public static Current unchecked_narrow(org.omg.CORBA.Object obj)
	{
		// Unlike narrow, this wraps the reference without an _is_a check.
		if (obj == null)
			return null;
		else
			if (obj instanceof Current)
				return (Current) obj;
			else
			{
				_CurrentStub stub = new _CurrentStub();
				stub._set_delegate(((ObjectImpl) obj)._get_delegate());
				return stub;
			}
	}
}
