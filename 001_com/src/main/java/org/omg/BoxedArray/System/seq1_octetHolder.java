/*
 * Holder for a byte array passed as an out or inout CORBA parameter; reading, writing and the
 * TypeCode are delegated to seq1_octetHelper.
 */
package org.omg.BoxedArray.System;

public final class seq1_octetHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until it is set by the constructor or by _read.
   */
  public byte value[] = null;

  public seq1_octetHolder ()
  {
  }

  public seq1_octetHolder (byte[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = seq1_octetHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    seq1_octetHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return seq1_octetHelper.type ();
  }

}
