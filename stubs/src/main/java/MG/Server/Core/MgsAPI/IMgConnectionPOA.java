/*
 * Server skeleton of IMgConnection for the MG server stand-in (stubs/): it unmarshals what
 * _IMgConnectionStub in 001_com marshals and calls the servant.
 */
package MG.Server.Core.MgsAPI;

import org.omg.BoxedArray.MG.Server.Core.MgsAPI.seq1_ConnAttributeHelper;
import org.omg.BoxedArray.System.seq1_octetHelper;
import org.omg.BoxedArray.System.seq1_octetHolder;
import org.omg.CORBA.WStringValueHelper;

public abstract class IMgConnectionPOA
  extends org.omg.PortableServer.Servant
  implements org.omg.CORBA.portable.InvokeHandler, IMgConnection
{
	  /**
	   * Maps an incoming operation name to its switch index below.
	   */
	  private static final java.util.Hashtable<String, Integer> m_opsHash = new java.util.Hashtable<String, Integer>();
	  static {
		  m_opsHash.put ("Connect", 0);
		  m_opsHash.put ("ConnectSSO", 1);
		  m_opsHash.put ("Disconnect", 2);
		  m_opsHash.put ("BeginTansaction", 3);
		  m_opsHash.put ("Commit", 4);
		  m_opsHash.put ("RollBack", 5);
		  m_opsHash.put ("AddStatement", 6);
		  m_opsHash.put ("GetNewStatement", 7);
		  m_opsHash.put ("GetLastError", 8);
		  m_opsHash.put ("GetAttributes", 9);
		  m_opsHash.put ("SetAttributes", 10);
		  m_opsHash.put ("_get_Attributes", 11);
		  m_opsHash.put ("_set_Attributes", 12);
		  m_opsHash.put ("_get_IsOpen", 13);
		  m_opsHash.put ("_get_ServerTime", 14);
		  m_opsHash.put ("_get_ByteArrayInterface", 15);
	  }

	  private String[] ids = {"IDL:MG/Server/Core/MgsAPI/IMgConnection:1.0"};

	  public IMgConnection _this(org.omg.CORBA.ORB orb) {
	    return IMgConnectionHelper.narrow(_this_object(orb));
	  }

	  public org.omg.CORBA.portable.OutputStream _invoke (
	        String method,
	        org.omg.CORBA.portable.InputStream _input,
	        org.omg.CORBA.portable.ResponseHandler handler
	  	)
	    throws org.omg.CORBA.SystemException
	  {
	    org.omg.CORBA.portable.OutputStream _out = null;
	    Integer opsIndex = m_opsHash.get ( method );
	    if ( null == opsIndex )
	      throw new org.omg.CORBA.BAD_OPERATION(method + " not found");

	    try
	    {
	      switch ( opsIndex.intValue() )
	      {
	        case 0:
	        {
	          String aUserName = (String)((org.omg.CORBA_2_3.portable.InputStream)_input).read_value(new WStringValueHelper());
	          String aPassword = (String)((org.omg.CORBA_2_3.portable.InputStream)_input).read_value(new WStringValueHelper());
	          MgReturn _result = Connect(aUserName, aPassword);
	          _out = handler.createReply();
	          MgReturnHelper.write(_out, _result);
	          break;
	        }
	        case 1:
	        {
	          int aSsoTokenSize = _input.read_long();
	          byte[] aSsoToken = (byte[])((org.omg.CORBA_2_3.portable.InputStream)_input).read_value(new seq1_octetHelper());
	          seq1_octetHolder aOldToken = new seq1_octetHolder((byte[])((org.omg.CORBA_2_3.portable.InputStream)_input).read_value(new seq1_octetHelper()));
	          MgReturn _result = ConnectSSO(aSsoTokenSize, aSsoToken, aOldToken);
	          _out = handler.createReply();
	          MgReturnHelper.write(_out, _result);
	          ((org.omg.CORBA_2_3.portable.OutputStream)_out).write_value(aOldToken.value, new seq1_octetHelper());
	          break;
	        }
	        case 2:
	        {
	          MgReturn _result = Disconnect();
	          _out = handler.createReply();
	          MgReturnHelper.write(_out, _result);
	          break;
	        }
	        case 3:
	        {
	          MgReturn _result = BeginTansaction();
	          _out = handler.createReply();
	          MgReturnHelper.write(_out, _result);
	          break;
	        }
	        case 4:
	        {
	          MgReturn _result = Commit();
	          _out = handler.createReply();
	          MgReturnHelper.write(_out, _result);
	          break;
	        }
	        case 5:
	        {
	          MgReturn _result = RollBack();
	          _out = handler.createReply();
	          MgReturnHelper.write(_out, _result);
	          break;
	        }
	        case 6:
	        {
	          IMgStatement aState = IMgStatementHelper.read(_input);
	          boolean _result = AddStatement(aState);
	          _out = handler.createReply();
	          _out.write_boolean(_result);
	          break;
	        }
	        case 7:
	        {
	          IMgStatement _result = GetNewStatement();
	          _out = handler.createReply();
	          IMgStatementHelper.write(_out, _result);
	          break;
	        }
	        case 8:
	        {
	          MgError _result = GetLastError();
	          _out = handler.createReply();
	          MgErrorHelper.write(_out, _result);
	          break;
	        }
	        case 9:
	        {
	          ConnAttribute[] _result = GetAttributes();
	          _out = handler.createReply();
	          ((org.omg.CORBA_2_3.portable.OutputStream)_out).write_value(_result, new seq1_ConnAttributeHelper());
	          break;
	        }
	        case 10:
	        {
	          ConnAttribute[] aAttributes = (ConnAttribute[])((org.omg.CORBA_2_3.portable.InputStream)_input).read_value(new seq1_ConnAttributeHelper());
	          SetAttributes(aAttributes);
	          _out = handler.createReply();
	          break;
	        }
	        case 11:
	        {
	          ConnAttribute[] _result = Attributes();
	          _out = handler.createReply();
	          ((org.omg.CORBA_2_3.portable.OutputStream)_out).write_value(_result, new seq1_ConnAttributeHelper());
	          break;
	        }
	        case 12:
	        {
	          ConnAttribute[] _val = (ConnAttribute[])((org.omg.CORBA_2_3.portable.InputStream)_input).read_value(new seq1_ConnAttributeHelper());
	          Attributes(_val);
	          _out = handler.createReply();
	          break;
	        }
	        case 13:
	        {
	          boolean _result = IsOpen();
	          _out = handler.createReply();
	          _out.write_boolean(_result);
	          break;
	        }
	        case 14:
	        {
	          MgDatetime _result = ServerTime();
	          _out = handler.createReply();
	          MgDatetimeHelper.write(_out, _result);
	          break;
	        }
	        case 15:
	        {
	          byte[] _result = ByteArrayInterface();
	          _out = handler.createReply();
	          ((org.omg.CORBA_2_3.portable.OutputStream)_out).write_value(_result, new seq1_octetHelper());
	          break;
	        }
	      }
	    }
	    catch (Ch.Elca.Iiop.GenericUserException _ex0)
	    {
	      // The normal reply is replaced by an exception reply.
	      _out = handler.createExceptionReply();
	      Ch.Elca.Iiop.GenericUserExceptionHelper.write(_out, _ex0);
	    }
	    return _out;
	  }

	  public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId){
		  return ids;
	  }
}
