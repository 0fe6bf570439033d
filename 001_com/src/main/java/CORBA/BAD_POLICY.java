/*
 * Holds the short code 0 in the interface constant value.
 */
package CORBA;

public interface BAD_POLICY
{

  short value = 0;
}
