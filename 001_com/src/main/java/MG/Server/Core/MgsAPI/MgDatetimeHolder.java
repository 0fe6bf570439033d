/*
 * Streamable wrapper around one MgDatetime for out and inout parameters, with reading and writing
 * handled by MgDatetimeHelper.
 */
package MG.Server.Core.MgsAPI;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class MgDatetimeHolder
    implements Streamable
{
    public MgDatetime value;


    public MgDatetimeHolder()
    {
    }


    public MgDatetimeHolder(MgDatetime initial)
    {
        value=initial;
    }


    public void _read(InputStream is)
    {
        value = MgDatetimeHelper.read(is);
    }


    public void _write(OutputStream os)
    {
        MgDatetimeHelper.write(os, value);
    }


    /**
     * Asks the held value for its TypeCode, so value must be set before this is called.
     */
    public TypeCode _type()
    {
        return value._type();
    }

} // class MgDatetimeHolder
