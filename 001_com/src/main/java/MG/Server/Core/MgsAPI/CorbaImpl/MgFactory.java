/*
 * CORBA interface type for the factory, joining its operations with the CORBA object base.
 */
package MG.Server.Core.MgsAPI.CorbaImpl;

import MG.Server.Core.MgsAPI.IMgFactory;

public interface MgFactory extends MgFactoryOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity, IMgFactory
{
} // interface MgFactory
