/*
 * Holds the short code 3 in the interface constant value.
 */
package CORBA;

public interface BAD_POLICY_VALUE
{

  short value = 3;
}
