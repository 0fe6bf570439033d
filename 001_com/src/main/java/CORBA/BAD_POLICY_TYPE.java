/*
 * Holds the short code 2 in the interface constant value.
 */
package CORBA;

public interface BAD_POLICY_TYPE
{

  short value = 2;
}
