/*
 * Empty abstract type with no members; it only names a type.
 */
package CORBA;

public abstract class Environment
{
}
