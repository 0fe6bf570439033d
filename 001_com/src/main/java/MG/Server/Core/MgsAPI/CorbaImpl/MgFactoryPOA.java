/*
 * Server-side skeleton. The ORB calls _invoke with an operation name, and a static table maps that
 * name to an index. The matching case calls the subclass's CreateMgConnection and writes the
 * returned connection into the reply. If that call throws GenericUserException, an exception reply
 * is sent instead.
 */
package MG.Server.Core.MgsAPI.CorbaImpl;

import MG.Server.Core.MgsAPI.IMgConnectionHelper;

public abstract class MgFactoryPOA
  extends org.omg.PortableServer.Servant
  implements org.omg.CORBA.portable.InvokeHandler, MgFactoryOperations
{
	
	  /**
	   * Maps operation names to indexes; any name missing here is rejected with BAD_OPERATION.
	   */
	  private static final java.util.Hashtable m_opsHash = new java.util.Hashtable();
	  static {
		  m_opsHash.put ("CreateMgConnection", new java.lang.Integer(0));
	  }

	  
	  /**
	   * Repository ids that this servant reports as supported through _all_interfaces.
	   */
	  private String[] ids = {"IDL:MG/Server/Core/MgsAPI/CorbaImpl/MgFactory:1.0", 
			  "IDL:MG/Server/Core/MgsAPI/IMgFactory:1.0"};

	  
	  public MgFactory _this() {
	    return MgFactoryHelper.narrow(_this_object());
	  }

	  public MgFactory _this(org.omg.CORBA.ORB orb) {
	    return MgFactoryHelper.narrow(_this_object(orb));
	  }

	  
	  
	  public org.omg.CORBA.portable.OutputStream _invoke (
	        String method, 
	        org.omg.CORBA.portable.InputStream _input, 
	        org.omg.CORBA.portable.ResponseHandler handler
	  	)
	    throws org.omg.CORBA.SystemException
	  {
	    
		// operation specific variables
	    org.omg.CORBA.portable.OutputStream _out = null;

	    // get the value from the hashtable
	    java.lang.Integer opsIndex = (java.lang.Integer)m_opsHash.get ( method );
	    if ( null == opsIndex )
	      throw new org.omg.CORBA.BAD_OPERATION(method + " not found");

	    switch ( opsIndex.intValue() )
	    {  
	        case 0:
	        try
	        {
	        	  // The normal reply is created before the call, so if CreateMgConnection throws,
	        	  // the exception reply replaces it as the returned stream.
	        	  _out = handler.createReply();
	              IMgConnectionHelper.write(_out, CreateMgConnection());
	              break;
	        }
	        catch (Ch.Elca.Iiop.GenericUserException _ex0){
	        	_out = handler.createExceptionReply();
		        Ch.Elca.Iiop.GenericUserExceptionHelper.write(_out, _ex0);
	        }
	    }

	    
	    return _out;
	  }
	  
	  public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId){
		  return ids;
	  }
}
