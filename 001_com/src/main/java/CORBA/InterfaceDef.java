package CORBA;

import org.omg.CORBA.portable.IDLEntity;

/**
 * 
 *           This is the derived interface definition for interfaces used for
 *           remote invocations. The InterfaceDef object represents an interface
 *           defined in IDL. This is an interface for remote procedure calls.
 */
public interface InterfaceDef
	extends InterfaceDefOperations,
		org.omg.CORBA.Object,
		IDLEntity
{
}
