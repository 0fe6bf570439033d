/*
 * Carries an error report as a CORBA value type made of two int codes and three text fields.
 * _write encodes them and _read decodes them in the same order that the MgErrorHelper TypeCode
 * lists them.
 */
package MG.Server.Core.MgsAPI;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.WStringValueHelper;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.StreamableValue;

public abstract class MgError
    implements StreamableValue
{
    // default data members
    public int ErrorCode;
    public String ExceptionMessage;
    public String ExceptionStackTrace;
    public String Message;
    public int SqlState;


    /**
     * Lists only this type's own repository id.
     */
    private String[] _truncatable_ids =
    {
        "IDL:MG/Server/Core/MgsAPI/MgError:1.0"
    };


    @Override
	public void _write(OutputStream os)
    {
        // The three strings go out as boxed wide-string values through WStringValueHelper, which
        // lets a null string cross the wire. This requires a CORBA_2_3 stream.
        os.write_long(ErrorCode);
        ((org.omg.CORBA_2_3.portable.OutputStream)os).write_value(ExceptionMessage, new WStringValueHelper());
        ((org.omg.CORBA_2_3.portable.OutputStream)os).write_value(ExceptionStackTrace, new WStringValueHelper());
        ((org.omg.CORBA_2_3.portable.OutputStream)os).write_value(Message, new WStringValueHelper());
        os.write_long(SqlState);
    }


    @Override
	public void _read(InputStream is)
    {
        // The order must match _write: ErrorCode, ExceptionMessage, ExceptionStackTrace, Message,
        // SqlState.
        ErrorCode=is.read_long();
        ExceptionMessage=(String)((org.omg.CORBA_2_3.portable.InputStream)is).read_value(new WStringValueHelper());
        ExceptionStackTrace=(String)((org.omg.CORBA_2_3.portable.InputStream)is).read_value(new WStringValueHelper());
        Message=(String)((org.omg.CORBA_2_3.portable.InputStream)is).read_value(new WStringValueHelper());
        SqlState=is.read_long();
    }


    @Override
	public String[] _truncatable_ids()
    {
        return _truncatable_ids;
    }


    @Override
	public TypeCode _type()
    {
        return MgErrorHelper.type();
    }

} // class MgError
