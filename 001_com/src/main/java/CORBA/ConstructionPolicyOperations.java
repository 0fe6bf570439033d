package CORBA;

/**
 * 
 *             Defines a method that creates a domain for an object
 *             when that object is created.  This policy is set on
 *             an interface object.
 */
public interface ConstructionPolicyOperations
	extends org.omg.CORBA.PolicyOperations
{

  /**
   * 
   *             Creates a new domain for an object when that object is
   *             created.
   *         
   * @param object The type_def that is to have a domain for
   * objects created.
   * @param constr_policy A flag that indicates whether or not
   * a default domain should be created.  This flag is TRUE if
   * a default domain is to be created and false if a default
   * domain is not to be created.
   */
  void make_domain_manager(org.omg.CORBA.InterfaceDef object, boolean constr_policy);
}
