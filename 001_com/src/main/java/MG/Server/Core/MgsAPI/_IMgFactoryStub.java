/*
 * Client proxy for IMgFactory. When the target is remote, the call marshals a CreateMgConnection
 * request and reads back an IMgConnection. When it is in the same process, the call goes to the
 * servant directly.
 */
package MG.Server.Core.MgsAPI;

/**
 * Interface definition: IMgFactory.
 */
public class _IMgFactoryStub extends org.omg.CORBA.portable.ObjectImpl
        implements IMgFactory
{
    private String[] ids = {"IDL:MG/Server/Core/MgsAPI/IMgFactory:1.0"};
    public String[] _ids()
    {
        return ids;
    }

    final public static java.lang.Class _opsClass = IMgFactory.class;
    /**
     * Operation CreateMgConnection
     */
    public IMgConnection CreateMgConnection()
        throws Ch.Elca.Iiop.GenericUserException
    {
        // The loop exists only so a RemarshalException can resend the request; any other outcome
        // returns or throws.
        while(!this._is_local())
        {
            org.omg.CORBA.portable.InputStream _is = null;
            org.omg.CORBA.portable.OutputStream _os = null;
            try
            {
                // true means a reply is expected.
                _os = _request("CreateMgConnection",true);
                _is = _invoke(_os);
                IMgConnection _result;
                _result = MG.Server.Core.MgsAPI.IMgConnectionHelper.read(_is);
                return _result;
            }
            catch (org.omg.CORBA.portable.RemarshalException _rm)
            {
                // retry the request
            }
            catch (org.omg.CORBA.portable.ApplicationException _ax)
            {
                String _id = _ax.getId();
                try
                {
                    // Only GenericUserException is unmarshalled and rethrown as a checked
                    // exception; any other id becomes a RuntimeException.
                    if (_id.equals("IDL:Ch/Elca/Iiop/GenericUserException:1.0"))
                        throw Ch.Elca.Iiop.GenericUserExceptionHelper.read(_ax.getInputStream());
                    else
                    throw new RuntimeException("Unexpected exception " + _id);
                }
                finally
                {
                    // The exception stream is closed whether or not the id matched.
                    try
                    {
                        _ax.getInputStream().close();
                    }
                    catch (java.io.IOException e)
                    {
                        throw new RuntimeException("Unexpected exception " + e.toString());
                    }
                }
            }
            finally
            {
                // Runs on every pass, including a retry, so each attempt releases its own streams.
                if (_os != null)
                    try
                    {
                        _os.close();
                    }
                    catch (java.io.IOException e)
                    {
                        throw new RuntimeException("Unexpected exception " + e.toString());
                    }
                _releaseReply(_is);
            }
        }
        // A null servant means local dispatch is unavailable, reported as UNKNOWN.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "CreateMgConnection", _opsClass );
        if (_so == null) 
            throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!"); 
        IMgFactory _localServant = (IMgFactory) _so.servant;
        IMgConnection _result;
        try
        {
            _result = _localServant.CreateMgConnection(        );
        }
        finally
        {
            // Always runs, even if the servant throws, so the preinvoke is always paired with a
            // postinvoke.
            _servant_postinvoke(_so);
        }
        return _result;
    }

} // class _IMgFactoryStub
