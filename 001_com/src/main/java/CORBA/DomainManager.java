package CORBA;

import org.omg.CORBA.portable.IDLEntity;

/**
 * 
 *             This interface is responsible for managing the Domain to which
 *             it belongs.
 */
public interface DomainManager
	extends DomainManagerOperations,
		org.omg.CORBA.Object,
		IDLEntity
{
}
