package CORBA;

/**
 * 
 *             This interface is responsible for managing the Domain to which
 *             it belongs.
 */
public interface DomainManagerOperations
{

  /**
   * 
   *             Get a ConstructionPolicy policy from a Domain.
   *             Such a policy will be used by the Domain to create an
   *             IR object inside the Domain or create a new Domain.
   *         
   * @param pol Specifies the policy type.
   * @return The policy object representing the policy set on the
   * domain.
   */
  org.omg.CORBA.Policy get_domain_policy(int pol);
}
