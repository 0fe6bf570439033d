package MG.Server.Core.MgsAPI;

/**
 * <p>This Holder manages the marshalling and unmarshalling 
 * of IMgConnection types like _IMgConnectionStub objects in IDL 'inout' 
 * and 'out' parameters.</p>
 * <p> It is used in client call to IDL operations that have 
 * an out or an inout parameter of type IMgConnection. 
 * The contained value is initialized to a
 * 'null' state.</p>
 */
public final class IMgConnectionHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Stays null until assigned or read from a stream.
     */
    public IMgConnection value;
    public IMgConnectionHolder() {}
    public IMgConnectionHolder(IMgConnection initial)
    {
        value = initial;
    }
    public org.omg.CORBA.TypeCode _type ()
    {
        // Taken from the helper, so it works even while value is null.
        return MG.Server.Core.MgsAPI.IMgConnectionHelper.type();
    }
    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        // Replaces value with what the stream holds: a local object, a stub or null.
        value = MG.Server.Core.MgsAPI.IMgConnectionHelper.read(in);
    }
    public void _write(org.omg.CORBA.portable.OutputStream _out) 
    {
        MG.Server.Core.MgsAPI.IMgConnectionHelper.write(_out, value);
    }
}
