/*
 * Abstract servant base for the InterfaceDef interface that advertises a single repository id and
 * dispatches no operations: _invoke throws BAD_OPERATION naming the requested method for every
 * incoming call. The _this methods get the object reference for this servant, optionally through a
 * given ORB, and narrow it to the standard InterfaceDef type.
 */
package CORBA;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class InterfaceDefPOA extends Servant implements InvokeHandler, org.omg.CORBA.InterfaceDefOperations
{
	private String[] ids = { "IDL:omg.org/CORBA/InterfaceDef:1.0" };
  public org.omg.CORBA.InterfaceDef _this()
  {
    return org.omg.CORBA.InterfaceDefHelper.narrow(_this_object());
  }


  public org.omg.CORBA.InterfaceDef _this(ORB orb)
  {
    return org.omg.CORBA.InterfaceDefHelper.narrow(_this_object(orb));
  }


  public OutputStream _invoke(String method, InputStream _input, ResponseHandler handler) throws SystemException{
    throw new BAD_OPERATION(method + " not found");
  }

  @Override
  public String[] _all_interfaces(POA poa,byte[] obj_id){
    return ids;
  }
}
