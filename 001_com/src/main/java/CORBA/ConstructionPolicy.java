package CORBA;

import org.omg.CORBA.portable.IDLEntity;

/**
 * 
 *             Defines a method that creates a domain for an object
 *             when that object is created.  This policy is set on
 *             an interface object.
 */
public interface ConstructionPolicy
	extends ConstructionPolicyOperations,
		org.omg.CORBA.Object,
		IDLEntity,
		org.omg.CORBA.Policy
{
}
