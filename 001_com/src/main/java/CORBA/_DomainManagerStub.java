/*
 * Client stub that sends get_domain_policy as a two-way request carrying the policy type as an
 * unsigned long. It decodes the returned reference through org.omg.CORBA.PolicyHelper and resends
 * the request after a RemarshalException.
 */
package CORBA;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Remote stub of DomainManager; get_domain_policy goes over the wire.
 */
public class _DomainManagerStub extends ObjectImpl implements DomainManager {
	private String[] ids = { "IDL:omg.org/CORBA/DomainManager:1.0" };
	@Override
	public String[] _ids() {
		return ids;
	}

	public org.omg.CORBA.Policy get_domain_policy(int pol) {
		while (true) {
			InputStream _is = null;
			try {
				OutputStream _os = _request("get_domain_policy", true);
				_os.write_ulong(pol);
				_is = _invoke(_os);
				return org.omg.CORBA.PolicyHelper.read(_is);
			} catch (RemarshalException _rm) {
				// retry the request
			} catch (ApplicationException _ax) {
				// A user exception reply is turned into a RuntimeException naming its repository
				// id.
				throw new RuntimeException("Unexpected exception " + _ax.getId());
			} finally {
				_releaseReply(_is);
			}
		}
	}
}
