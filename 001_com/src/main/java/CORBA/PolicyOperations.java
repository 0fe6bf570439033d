/*
 * Declares the policy type query, copy and destroy operations that Policy implementations provide.
 */
package CORBA;

public interface PolicyOperations  {
  int policy_type();
  org.omg.CORBA.Policy copy();
  void destroy();
}
