/*
 * Makes Current a CORBA object type with no operations of its own.
 */
package CORBA;

import org.omg.CORBA.portable.IDLEntity;

public interface Current
	extends CurrentOperations,
		org.omg.CORBA.Object,
		IDLEntity
{
}
