/*
 * Combines the policy operations with the CORBA object and IDL entity types.
 */
package CORBA;

import org.omg.CORBA.portable.IDLEntity;

public interface Policy extends PolicyOperations, org.omg.CORBA.Object, IDLEntity{

}
