/*
 * Server skeleton of IMgStatement for the MG server stand-in (stubs/): it unmarshals what
 * _IMgStatementStub in 001_com marshals and calls the servant.
 */
package MG.Server.Core.MgsAPI;

import org.omg.BoxedArray.MG.Server.Core.MgsAPI.seq1_MgItemHelper;
import org.omg.BoxedArray.MG.Server.Core.MgsAPI.seq1_MgItemInfoHelper;
import org.omg.CORBA.WStringValueHelper;

public abstract class IMgStatementPOA
  extends org.omg.PortableServer.Servant
  implements org.omg.CORBA.portable.InvokeHandler, IMgStatement
{
	  /**
	   * Maps an incoming operation name to its switch index below.
	   */
	  private static final java.util.Hashtable<String, Integer> m_opsHash = new java.util.Hashtable<String, Integer>();
	  static {
		  m_opsHash.put ("GetColumn", 0);
		  m_opsHash.put ("GetParameter", 1);
		  m_opsHash.put ("SetParameter", 2);
		  m_opsHash.put ("Prepare", 3);
		  m_opsHash.put ("Execute", 4);
		  m_opsHash.put ("GetRowCount", 5);
		  m_opsHash.put ("Fetch", 6);
		  m_opsHash.put ("GetLastError", 7);
		  m_opsHash.put ("SetCurrentRowIndex", 8);
		  m_opsHash.put ("UpdateRow", 9);
		  m_opsHash.put ("_get_Columns", 10);
		  m_opsHash.put ("_get_Parameters", 11);
		  m_opsHash.put ("_set_Parameters", 12);
		  m_opsHash.put ("_get_ColumnValues", 13);
		  m_opsHash.put ("_get_ParameterValues", 14);
		  m_opsHash.put ("_set_ParameterValues", 15);
	  }

	  private String[] ids = {"IDL:MG/Server/Core/MgsAPI/IMgStatement:1.0"};

	  public IMgStatement _this(org.omg.CORBA.ORB orb) {
	    return IMgStatementHelper.narrow(_this_object(orb));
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
	          int aIndex = _input.read_long();
	          MgItemHolder aValue = new MgItemHolder();
	          MgReturn _result = GetColumn(aIndex, aValue);
	          _out = handler.createReply();
	          MgReturnHelper.write(_out, _result);
	          MgItemHelper.write(_out, aValue.value);
	          break;
	        }
	        case 1:
	        {
	          int aIndex = _input.read_long();
	          MgItemHolder aValue = new MgItemHolder();
	          MgReturn _result = GetParameter(aIndex, aValue);
	          _out = handler.createReply();
	          MgReturnHelper.write(_out, _result);
	          MgItemHelper.write(_out, aValue.value);
	          break;
	        }
	        case 2:
	        {
	          int aIndex = _input.read_long();
	          MgItem aValue = MgItemHelper.read(_input);
	          boolean aIsNull = _input.read_boolean();
	          MgReturn _result = SetParameter(aIndex, aValue, aIsNull);
	          _out = handler.createReply();
	          MgReturnHelper.write(_out, _result);
	          break;
	        }
	        case 3:
	        {
	          String aStatementStr = (String)((org.omg.CORBA_2_3.portable.InputStream)_input).read_value(new WStringValueHelper());
	          MgReturn _result = Prepare(aStatementStr);
	          _out = handler.createReply();
	          MgReturnHelper.write(_out, _result);
	          break;
	        }
	        case 4:
	        {
	          MgReturn _result = Execute();
	          _out = handler.createReply();
	          MgReturnHelper.write(_out, _result);
	          break;
	        }
	        case 5:
	        {
	          int _result = GetRowCount();
	          _out = handler.createReply();
	          _out.write_long(_result);
	          break;
	        }
	        case 6:
	        {
	          MgReturn _result = Fetch();
	          _out = handler.createReply();
	          MgReturnHelper.write(_out, _result);
	          break;
	        }
	        case 7:
	        {
	          MgError _result = GetLastError();
	          _out = handler.createReply();
	          MgErrorHelper.write(_out, _result);
	          break;
	        }
	        case 8:
	        {
	          boolean aNext = _input.read_boolean();
	          MgReturn _result = SetCurrentRowIndex(aNext);
	          _out = handler.createReply();
	          MgReturnHelper.write(_out, _result);
	          break;
	        }
	        case 9:
	        {
	          MgReturn _result = UpdateRow();
	          _out = handler.createReply();
	          MgReturnHelper.write(_out, _result);
	          break;
	        }
	        case 10:
	        {
	          MgItemInfo[] _result = Columns();
	          _out = handler.createReply();
	          ((org.omg.CORBA_2_3.portable.OutputStream)_out).write_value(_result, new seq1_MgItemInfoHelper());
	          break;
	        }
	        case 11:
	        {
	          MgItemInfo[] _result = Parameters();
	          _out = handler.createReply();
	          ((org.omg.CORBA_2_3.portable.OutputStream)_out).write_value(_result, new seq1_MgItemInfoHelper());
	          break;
	        }
	        case 12:
	        {
	          MgItemInfo[] _val = (MgItemInfo[])((org.omg.CORBA_2_3.portable.InputStream)_input).read_value(new seq1_MgItemInfoHelper());
	          Parameters(_val);
	          _out = handler.createReply();
	          break;
	        }
	        case 13:
	        {
	          MgItem[] _result = ColumnValues();
	          _out = handler.createReply();
	          ((org.omg.CORBA_2_3.portable.OutputStream)_out).write_value(_result, new seq1_MgItemHelper());
	          break;
	        }
	        case 14:
	        {
	          MgItem[] _result = ParameterValues();
	          _out = handler.createReply();
	          ((org.omg.CORBA_2_3.portable.OutputStream)_out).write_value(_result, new seq1_MgItemHelper());
	          break;
	        }
	        case 15:
	        {
	          MgItem[] _val = (MgItem[])((org.omg.CORBA_2_3.portable.InputStream)_input).read_value(new seq1_MgItemHelper());
	          ParameterValues(_val);
	          _out = handler.createReply();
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
