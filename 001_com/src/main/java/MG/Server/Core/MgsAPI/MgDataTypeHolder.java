/*
 * Streamable wrapper around one MgDataType, with reading, writing and the TypeCode all routed
 * through MgDataTypeHelper.
 */
package MG.Server.Core.MgsAPI;

import org.omg.CORBA.TypeCode;

public final class MgDataTypeHolder
    implements org.omg.CORBA.portable.Streamable
{
    public MgDataType value;


    public MgDataTypeHolder()
    {
    }


    public MgDataTypeHolder(MgDataType initial)
    {
        value = initial;
    }


    /**
     * Does not touch value, so it works even while value is still null.
     */
    public TypeCode _type()
    {
        return MgDataTypeHelper.type();
    }


    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        value = MgDataTypeHelper.read(istream);
    }


    public void _write(org.omg.CORBA.portable.OutputStream ostream)
    {
        MgDataTypeHelper.write(ostream, value);
    }

} // class MgDataTypeHolder
