/*
 * Carries an MgItem array for CORBA out and inout parameters, with its type code and stream
 * encoding delegated to seq1_MgItemHelper.
 */
package org.omg.BoxedArray.MG.Server.Core.MgsAPI;

import MG.Server.Core.MgsAPI.MgItem;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class seq1_MgItemHolder implements Streamable
{
    public MgItem[] value;

    public seq1_MgItemHolder ()
    {
    }

    public seq1_MgItemHolder (MgItem[] initial)
    {
        value = initial;
    }

    public TypeCode _type ()
    {
        return seq1_MgItemHelper.type ();
    }

    public void _read (InputStream istream)
    {
         // Assigns a freshly read array to value.
         value = seq1_MgItemHelper.read (istream);
    }

    public void _write (OutputStream ostream)
    {
         seq1_MgItemHelper.write (ostream,value);
    }
}
