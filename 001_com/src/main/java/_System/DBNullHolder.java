/*
 * Holder for one DBNull value in out and inout parameters; reading, writing and the TypeCode all
 * go through DBNullHelper.
 */
package _System;

public final class DBNullHolder implements org.omg.CORBA.portable.Streamable
{
  public DBNull value = null;

  public DBNullHolder ()
  {
  }

  public DBNullHolder (DBNull initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = DBNullHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    DBNullHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return DBNullHelper.type ();
  }

}
