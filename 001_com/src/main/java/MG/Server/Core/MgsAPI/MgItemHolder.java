/*
 * Streamable wrapper for one MgItem used as an out or inout parameter, delegating reading and
 * writing to MgItemHelper.
 */
package MG.Server.Core.MgsAPI;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class MgItemHolder
    implements Streamable
{
    public MgItem value;


    public MgItemHolder()
    {
    }


    public MgItemHolder(MgItem initial)
    {
        value=initial;
    }


    public void _read(InputStream is)
    {
        value = MgItemHelper.read(is);
    }


    public void _write(OutputStream os)
    {
        MgItemHelper.write(os, value);
    }


    /**
     * Asks the held value for its TypeCode, so value must already be set.
     */
    public TypeCode _type()
    {
        return value._type();
    }
} // class MgItemHolder
