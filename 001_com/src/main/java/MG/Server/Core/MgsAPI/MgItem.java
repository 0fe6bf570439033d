/*
 * Wraps a single CORBA Any as a value type, so a value of any type can travel inside it. _write
 * and _read stream only that Any.
 */
package MG.Server.Core.MgsAPI;

import org.omg.CORBA.Any;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.StreamableValue;

public abstract class MgItem
    implements StreamableValue
{

    // default data members
    public Any value;


    private String[] _truncatable_ids =
    {
        "IDL:MG/Server/Core/MgsAPI/MgItem:1.0"
    };


    @Override
	public void _write(OutputStream os)
    {
        // write_any sends the Any's TypeCode ahead of its contents, so _read can rebuild it
        // without knowing the type in advance.
        os.write_any(value);
    }


    @Override
	public void _read(InputStream is)
    {
        value=is.read_any();
    }


    @Override
	public String[] _truncatable_ids()
    {
        return _truncatable_ids;
    }


    @Override
	public TypeCode _type()
    {
        return MgItemHelper.type();
    }

} // class MgItem
