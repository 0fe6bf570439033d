/*
 * Carries a ConstructionPolicy reference as an out or inout argument, and hands the typecode,
 * reading and writing of its value field to ConstructionPolicyHelper.
 */
package CORBA;

import org.omg.CORBA.portable.Streamable;

public final class ConstructionPolicyHolder
	implements Streamable
{
	public ConstructionPolicy value;
	public ConstructionPolicyHolder()
	{
	}
	public ConstructionPolicyHolder(ConstructionPolicy initial)
	{
		value = initial;
	}
	public org.omg.CORBA.TypeCode _type()
	{
		return ConstructionPolicyHelper.type();
	}
	public void _read(org.omg.CORBA.portable.InputStream in)
	{
		// Replaces value with the narrowed reference that was read.
		value = ConstructionPolicyHelper.read(in);
	}
	public void _write(org.omg.CORBA.portable.OutputStream _out)
	{
		ConstructionPolicyHelper.write(_out, value);
	}
}
