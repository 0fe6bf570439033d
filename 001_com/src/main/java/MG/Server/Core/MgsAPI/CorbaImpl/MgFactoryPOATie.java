/*
 * Tie servant that lets an MgFactoryOperations object serve remote calls without extending
 * MgFactoryPOA. The skeleton's dispatch reaches CreateMgConnection here, and it forwards the call
 * to the delegate.
 */
package MG.Server.Core.MgsAPI.CorbaImpl;

import Ch.Elca.Iiop.GenericUserException;

import MG.Server.Core.MgsAPI.IMgConnection;

import org.omg.PortableServer.POA;

public class MgFactoryPOATie
  extends MgFactoryPOA
{
  /**
   * Can be replaced at runtime through _delegate(MgFactoryOperations); every forwarded call reads
   * the current value.
   */
  private MgFactoryOperations _delegate;

  private POA _poa;
  public MgFactoryPOATie(MgFactoryOperations delegate) {
    _delegate = delegate;
  }
  public MgFactoryPOATie(MgFactoryOperations delegate, POA poa) {
    _delegate = delegate;
    _poa = poa;
  }
  public MgFactory _this() {
    return MgFactoryHelper.narrow(_this_object());
  }
  public MgFactory _this(org.omg.CORBA.ORB orb) {
    return MgFactoryHelper.narrow(_this_object(orb));
  }
  public MgFactoryOperations _delegate() {
    return _delegate;
  }
  public void _delegate(MgFactoryOperations delegate) {
    _delegate = delegate;
  }
  public POA _default_POA() {
    // A POA given to the constructor overrides the inherited default POA.
    if (_poa != null) {
      return _poa;
    }
    else {
      return super._default_POA();
    }
  }
  public IMgConnection CreateMgConnection() throws GenericUserException {
    return _delegate.CreateMgConnection();
  }

} // class MgFactoryPOATie
