/*
 * Wraps one Policy reference as a Streamable so it can be carried as an out or inout value;
 * reading, writing and the type code all go through PolicyHelper. The value stays null until set
 * by the constructor or by _read.
 */
package CORBA;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class PolicyHolder implements Streamable {

  public CORBA.Policy value;

  public PolicyHolder() {
  }

  public PolicyHolder(CORBA.Policy val) {
    value = val;
  }

  @Override
  public org.omg.CORBA.TypeCode _type() {
    return CORBA.PolicyHelper.type();
  }

  @Override
  public void _read(InputStream in) {
    value = CORBA.PolicyHelper.read(in);
  }

  @Override
  public void _write(OutputStream _out) {
    CORBA.PolicyHelper.write(_out, value);
  }

}
