/*
 * Exposes a single short constant named value, fixed at 4.
 */
package CORBA;

public interface UNSUPPORTED_POLICY_VALUE  {
  short value = (short)(4);
};
