/*
 * Client-side proxy that turns each ConstructionPolicy operation into a CORBA request. Every
 * method loops while the target is remote: it opens a request, writes any arguments, invokes,
 * decodes the reply and returns, closing the request stream and releasing the reply in a finally
 * block. A RemarshalException restarts the loop, which falls through to a local path if the target
 * has become colocated; there the servant is fetched with _servant_preinvoke, called directly and
 * released with _servant_postinvoke. Any application exception, and any IOException while closing
 * a stream, is rethrown as a RuntimeException.
 */
package CORBA;

import java.io.IOException;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _ConstructionPolicyStub extends ObjectImpl implements ConstructionPolicy {
	/**
	 * Pins the serialization version id; changing it stops previously serialized stubs from
	 * deserializing.
	 */
	private static final long serialVersionUID = 3797893449886454979L;
	/**
	 * Repository ids this stub answers to, the ConstructionPolicy id first and then the Policy id;
	 * _ids hands back this array itself rather than a copy, so callers share it.
	 */
	private String[] ids = { "IDL:omg.org/CORBA/ConstructionPolicy:1.0", "IDL:omg.org/CORBA/Policy:1.0" };
            @Override
                        public String[] _ids()
{ return ids;
}
                        /**
                         * Passed to _servant_preinvoke as the type a colocated servant is expected
                         * to implement, matching the cast on the local path.
                         */
                        public static final Class _opsClass = CORBA.ConstructionPolicyOperations.class;

                        /**
                         * Fetches the policy_type attribute; the getter travels under the
                         * operation name _get_policy_type, used by both the remote request and the
                         * local preinvoke.
                         */
                        public int policy_type () {
                           // Runs only while the target is remote; each retry re-checks, so a
                           // target that became colocated leaves the loop for the local path
                           // below.
                           while (!_is_local ()) {
                              InputStream _is = null;
                              OutputStream _os = null;
                                 try {
                                    // The true flag asks for a reply, so _invoke waits for the
                                    // result or an exception instead of returning at once.
                                    _os = _request ("_get_policy_type", true);
                                    _is = _invoke (_os);
                                    // read_ulong yields the 32-bit unsigned value as a Java int,
                                    // so a type of 4294967295 arrives here as -1.
                                    return _is.read_ulong ();
                                 } catch (RemarshalException _rx) {
                                    // retry; the target may have become local meanwhile
                                    continue;
                                 } catch (ApplicationException _ax) {
                                    // No user exception is handled for this operation, so any one
                                    // that arrives is unexpected; its reply stream is closed first
                                    // and only its repository id goes into the message.
                                    String _id = _ax.getId ();
                                    try {
                                       _ax.getInputStream ().close ();
                                    } catch (IOException _io) {
                                       throw new RuntimeException ("Unexpected exception " + _io.toString ());
                                    }
                                    throw new RuntimeException ("Unexpected exception " + _id);
                                 } finally {
                                    // _os stays null if _request itself threw; this block runs on
                                    // every exit from the try, including the return and the
                                    // continue.
                                    if (_os != null) {
                                       try {
                                          _os.close ();
                                       } catch (IOException _iox) {
                                          // Throwing from finally replaces any result or exception
                                          // already on its way out of the try.
                                          throw new RuntimeException ("Unexpected exception " + _iox.toString ());
                                       }
                                    }
                                    _releaseReply (_is);
                                 }
                           }
                              // Colocated path: the ORB hands the servant over directly and
                              // nothing is marshalled; a null answer means the call cannot be
                              // served locally, so it fails with UNKNOWN.
                              ServantObject _so = _servant_preinvoke ("_get_policy_type", _opsClass);
                              if (_so == null)
                                 throw new UNKNOWN ("local invocations not supported!");
                              // The cast holds because the servant was requested against
                              // _opsClass, which is this same operations type.
                              ConstructionPolicyOperations _localServant = (ConstructionPolicyOperations) _so.servant;
                              // Captured inside the try and returned after the finally, once the
                              // servant has been released.
                              int _result;
                              try {
                                 _result = _localServant.policy_type ();
                              } finally {
                                 // Every successful preinvoke must be paired with a postinvoke, so
                                 // it sits in finally and still runs when the servant throws.
                                 _servant_postinvoke (_so);
                              }
                              return _result;
                        }


                        /**
                         * Same remote and local pattern; the reply holds an object reference that
                         * PolicyHelper decodes into the standard org.omg.CORBA.Policy type, not
                         * this package's Policy.
                         */
                        public org.omg.CORBA.Policy copy () {
                           while (!_is_local ()) {
                              InputStream _is = null;
                              OutputStream _os = null;
                                 try {
                                    _os = _request ("copy", true);
                                    _is = _invoke (_os);
                                    org.omg.CORBA.Policy _result = org.omg.CORBA.PolicyHelper.read (_is);
                                    return _result;
                                 } catch (RemarshalException _rx) {
                                    continue;
                                 } catch (ApplicationException _ax) {
                                    String _id = _ax.getId ();
                                    try {
                                       _ax.getInputStream ().close ();
                                    } catch (IOException _io) {
                                       throw new RuntimeException ("Unexpected exception " + _io.toString ());
                                    }
                                    throw new RuntimeException ("Unexpected exception " + _id);
                                 } finally {
                                    if (_os != null) {
                                       try {
                                          _os.close ();
                                       } catch (IOException _iox) {
                                          throw new RuntimeException ("Unexpected exception " + _iox.toString ());
                                       }
                                    }
                                    _releaseReply (_is);
                                 }
                           }
                              ServantObject _so = _servant_preinvoke ("copy", _opsClass);
                              if (_so == null)
                                 throw new UNKNOWN ("local invocations not supported!");
                              ConstructionPolicyOperations _localServant = (ConstructionPolicyOperations) _so.servant;
                              org.omg.CORBA.Policy _result;
                              try {
                                 _result = _localServant.copy ();
                              } finally {
                                 _servant_postinvoke (_so);
                              }
                              return _result;
                        }


                        /**
                         * Arguments are written after the request is opened and before _invoke, in
                         * declaration order: the interface reference through InterfaceDefHelper,
                         * then the boolean; the receiving side must read them in that same order.
                         */
                        public void make_domain_manager (org.omg.CORBA.InterfaceDef object_type, boolean constr_policy) {
                           while (!_is_local ()) {
                              InputStream _is = null;
                              OutputStream _os = null;
                                 try {
                                    _os = _request ("make_domain_manager", true);
                                    org.omg.CORBA.InterfaceDefHelper.write (_os, object_type);
                                    _os.write_boolean (constr_policy);
                                    _is = _invoke (_os);
                                    // Nothing is read from the reply; returning here still runs
                                    // the finally block, which closes the request and releases the
                                    // reply.
                                    return;
                                 } catch (RemarshalException _rx) {
                                    continue;
                                 } catch (ApplicationException _ax) {
                                    String _id = _ax.getId ();
                                    try {
                                       _ax.getInputStream ().close ();
                                    } catch (IOException _io) {
                                       throw new RuntimeException ("Unexpected exception " + _io.toString ());
                                    }
                                    throw new RuntimeException ("Unexpected exception " + _id);
                                 } finally {
                                    if (_os != null) {
                                       try {
                                          _os.close ();
                                       } catch (IOException _iox) {
                                          throw new RuntimeException ("Unexpected exception " + _iox.toString ());
                                       }
                                    }
                                    _releaseReply (_is);
                                 }
                           }
                              ServantObject _so = _servant_preinvoke ("make_domain_manager", _opsClass);
                              if (_so == null)
                                 throw new UNKNOWN ("local invocations not supported!");
                              ConstructionPolicyOperations _localServant = (ConstructionPolicyOperations) _so.servant;
                              try {
                                 _localServant.make_domain_manager (object_type, constr_policy);
                              } finally {
                                 _servant_postinvoke (_so);
                              }
                        }


                        /**
                         * Sends no arguments and reads no result, with the same retry loop,
                         * exception wrapping and local fallback as the other operations.
                         */
                        public void destroy () {
                           while (!_is_local ()) {
                              InputStream _is = null;
                              OutputStream _os = null;
                                 try {
                                    _os = _request ("destroy", true);
                                    _is = _invoke (_os);
                                    return;
                                 } catch (RemarshalException _rx) {
                                    continue;
                                 } catch (ApplicationException _ax) {
                                    String _id = _ax.getId ();
                                    try {
                                       _ax.getInputStream ().close ();
                                    } catch (IOException _io) {
                                       throw new RuntimeException ("Unexpected exception " + _io.toString ());
                                    }
                                    throw new RuntimeException ("Unexpected exception " + _id);
                                 } finally {
                                    if (_os != null) {
                                       try {
                                          _os.close ();
                                       } catch (IOException _iox) {
                                          throw new RuntimeException ("Unexpected exception " + _iox.toString ());
                                       }
                                    }
                                    _releaseReply (_is);
                                 }
                           }
                              ServantObject _so = _servant_preinvoke ("destroy", _opsClass);
                              if (_so == null)
                                 throw new UNKNOWN ("local invocations not supported!");
                              ConstructionPolicyOperations _localServant = (ConstructionPolicyOperations) _so.servant;
                              try {
                                 _localServant.destroy ();
                              } finally {
                                 _servant_postinvoke (_so);
                              }
                        }


}
