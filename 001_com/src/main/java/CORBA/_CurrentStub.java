/*
 * Minimal stub that reports the Current repository id for type checks and defines no operations of
 * its own.
 */
package CORBA;

import org.omg.CORBA.portable.ObjectImpl;

public class _CurrentStub extends ObjectImpl implements Current {
	private String[] ids = { "IDL:omg.org/CORBA/Current:1.0" };
            @Override
                        public String[] _ids()
{ return ids;
}
                        public static final Class _opsClass = CORBA.CurrentOperations.class;
}
