/*
 * Streamable wrapper for one MgError passed as an out or inout parameter, with reading and writing
 * delegated to MgErrorHelper.
 */
package MG.Server.Core.MgsAPI;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class MgErrorHolder
    implements Streamable
{
    public MgError value;


    public MgErrorHolder()
    {
    }


    public MgErrorHolder(MgError initial)
    {
        value=initial;
    }


    public void _read(InputStream is)
    {
        value = MgErrorHelper.read(is);
    }


    public void _write(OutputStream os)
    {
        MgErrorHelper.write(os, value);
    }


    /**
     * Takes the TypeCode from the held value, so value must be non-null here.
     */
    public TypeCode _type()
    {
        return value._type();
    }

} // class MgErrorHolder
