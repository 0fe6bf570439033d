/*
 * Declares an empty abstract class with no fields or methods.
 */
package CORBA;

public abstract class TypeCode {

}
