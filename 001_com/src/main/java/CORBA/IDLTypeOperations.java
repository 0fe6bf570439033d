package CORBA;

/**
 * 
 *             Definition for the IDLType Interface.  The IDLType
 *             object represents objects that can be used as the
 *             types for constants, attributes, and operation return
 *             values.  IDLType is the base interface for all
 *             types.
 * 
 *             The types include:  primitives, strings, sequences,
 *             arrays, user-defined types (structs, unions, enums)
 *             as well as interface and value types.
 */
public interface IDLTypeOperations
{
}
