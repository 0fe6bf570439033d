/*
 * Carries a ConnAttribute array for CORBA out and inout parameters, delegating its type code and
 * stream encoding to seq1_ConnAttributeHelper.
 */
package org.omg.BoxedArray.MG.Server.Core.MgsAPI;

import MG.Server.Core.MgsAPI.ConnAttribute;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class seq1_ConnAttributeHolder implements Streamable
{
    public ConnAttribute[] value;

    public seq1_ConnAttributeHolder ()
    {
    }

    public seq1_ConnAttributeHolder (ConnAttribute[] initial)
    {
        value = initial;
    }

    public TypeCode _type ()
    {
        return seq1_ConnAttributeHelper.type ();
    }

    public void _read (InputStream istream)
    {
         // Replaces value with a newly read array instead of filling the existing one.
         value = seq1_ConnAttributeHelper.read (istream);
    }

    public void _write (OutputStream ostream)
    {
         seq1_ConnAttributeHelper.write (ostream,value);
    }
}
