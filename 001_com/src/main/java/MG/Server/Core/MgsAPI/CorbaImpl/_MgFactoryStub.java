/*
 * Client-side stub for the factory. For a remote object, CreateMgConnection marshals a request,
 * sends it and reads back the connection reference, and repeats the request when the ORB signals a
 * remarshal. For a colocated servant, it calls the servant directly between _servant_preinvoke and
 * _servant_postinvoke.
 */
package MG.Server.Core.MgsAPI.CorbaImpl;

import Ch.Elca.Iiop.GenericUserException;
import Ch.Elca.Iiop.GenericUserExceptionHelper;

import MG.Server.Core.MgsAPI.IMgConnection;
import MG.Server.Core.MgsAPI.IMgConnectionHelper;

import java.io.IOException;

public class _MgFactoryStub
  extends org.omg.CORBA.portable.ObjectImpl
  implements MgFactory
{
	  private String[] ids = {"IDL:MG/Server/Core/MgsAPI/CorbaImpl/MgFactory:1.0", "IDL:MG/Server/Core/MgsAPI/IMgFactory:1.0"};
	  public String[] _ids() { return ids; }

	  /**
	   * Passed to _servant_preinvoke as the type the local servant is expected to have.
	   */
	  public final static Class _opsClass = MgFactoryOperations.class;

	  /**
	   * @see MG.Server.Core.MgsAPI.IMgFactory#CreateMgConnection()
	   */
	  public IMgConnection CreateMgConnection() throws GenericUserException
	  {
	    // The loop repeats only after a RemarshalException; a result or any other exception leaves
	    // it, and a local object skips it.
	    while (!this._is_local()) {
	      org.omg.CORBA.portable.InputStream _is = null;
	      org.omg.CORBA.portable.OutputStream _os = null;
	      try {
	        // The true argument marks the request as expecting a reply.
	        _os = _request("CreateMgConnection", true);
	        _is = _invoke(_os);
	        IMgConnection _result = IMgConnectionHelper.read(_is);
	        return _result;

	      }
	      catch(org.omg.CORBA.portable.RemarshalException _exRm) {
	        // server redirected invocation to another location.
	        // handling this invocation again on the next loop pass.
	      }
	      catch(org.omg.CORBA.portable.ApplicationException _ax) {
	        // exception handling
	        String _id = _ax.getId();
	        try {
	          // Only the declared user exception id is read back and rethrown; any other id
	          // becomes a RuntimeException.
	          if (_id.equals("IDL:Ch/Elca/Iiop/GenericUserException:1.0"))
	            throw GenericUserExceptionHelper.read(_ax.getInputStream());
	          else throw new java.lang.RuntimeException("Unexpected exception " + _id);
	        }
	        finally {
	          // cleanup
	          try {
	              _ax.getInputStream().close();
	          } catch (java.io.IOException e) {
	            throw new java.lang.RuntimeException("Unexpected exception " + e.toString() );
	          }
	        }
	      }
	      finally {
	        if (_os != null){
				try {
					_os.close();
				} catch (IOException e) {
					throw new java.lang.RuntimeException("Unexpected exception " + e.toString() );
				}
	        }
	        // Runs on every pass, including remarshal retries, so each reply stream is released
	        // before the next attempt.
	        _releaseReply(_is);
	      }

	    }
	      // _so is null when the ORB will not serve the call locally, and the call then ends in
	      // UNKNOWN.
	      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("CreateMgConnection", _opsClass);
	      if (_so == null) {
	        throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
	      }
	      MgFactoryOperations _localServant = (MgFactoryOperations)_so.servant;
	      IMgConnection _result;
	      try {
	        _result = _localServant.CreateMgConnection();
	      }
	      finally {
	        _servant_postinvoke(_so);
	      }
	      return _result;

	  }
	}
