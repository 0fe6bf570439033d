/*
 * Carries an MgItemInfo array for CORBA out and inout parameters, relying on seq1_MgItemInfoHelper
 * for its type code and stream encoding.
 */
package org.omg.BoxedArray.MG.Server.Core.MgsAPI;

import MG.Server.Core.MgsAPI.MgItemInfo;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class seq1_MgItemInfoHolder implements Streamable
{
    public MgItemInfo[] value;

    public seq1_MgItemInfoHolder ()
    {
    }

    public seq1_MgItemInfoHolder (MgItemInfo[] initial)
    {
        value = initial;
    }

    public TypeCode _type ()
    {
        return seq1_MgItemInfoHelper.type ();
    }

    public void _read (InputStream istream)
    {
         // Overwrites value with the array just read from the stream.
         value = seq1_MgItemInfoHelper.read (istream);
    }

    public void _write (OutputStream ostream)
    {
         seq1_MgItemInfoHelper.write (ostream,value);
    }
}
