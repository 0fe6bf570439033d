package MG.Server.Core.MgsAPI;

/**
 * <p>This Holder manages the marshalling and unmarshalling 
 * of IMgStatement types like _IMgStatementStub objects in IDL 'inout' 
 * and 'out' parameters.</p>
 * <p> It is used in client call to IDL operations that have 
 * an out or an inout parameter of type IMgStatement. 
 * The contained value is initialized to a
 * 'null' state.</p>
 */
public final class IMgStatementHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Stays null until assigned or read from a stream.
     */
    public IMgStatement value;
    public IMgStatementHolder() {}
    public IMgStatementHolder(IMgStatement initial)
    {
        value = initial;
    }
    public org.omg.CORBA.TypeCode _type ()
    {
        // Taken from the helper, so it works even while value is null.
        return MG.Server.Core.MgsAPI.IMgStatementHelper.type();
    }
    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        // Replaces value with what the stream holds: a local object, a stub or null.
        value = MG.Server.Core.MgsAPI.IMgStatementHelper.read(in);
    }
    public void _write(org.omg.CORBA.portable.OutputStream _out) 
    {
        MG.Server.Core.MgsAPI.IMgStatementHelper.write(_out, value);
    }
}
