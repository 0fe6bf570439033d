/*
 * Skeleton base for Current servants: it reports the Current repository id to the POA and answers
 * every incoming request with an error, since it dispatches no operations.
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

public abstract class CurrentPOA
	extends Servant
	implements InvokeHandler,
		org.omg.CORBA.CurrentOperations
{
	private String[] ids =
	{
		"IDL:omg.org/CORBA/Current:1.0"
	};

	public org.omg.CORBA.Current _this()
	{
		// Narrows through org.omg.CORBA.CurrentHelper rather than this package's CurrentHelper.
		return org.omg.CORBA.CurrentHelper.narrow(_this_object());
	}

	public org.omg.CORBA.Current _this(ORB orb)
	{
		return org.omg.CORBA.CurrentHelper.narrow(_this_object(orb));
	}

	public OutputStream _invoke(
		String method,
		InputStream _input,
		ResponseHandler handler)
		throws SystemException
	{
		// Every operation name lands here and raises BAD_OPERATION naming the method.
		throw new BAD_OPERATION(method + " not found");
	}

	public String[] _all_interfaces(POA poa, byte[] obj_id)
	{
		return ids;
	}
}
