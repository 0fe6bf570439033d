/*
 * Declares no operations, so Current adds nothing beyond a plain object.
 */
package CORBA;

public interface CurrentOperations
{

}
