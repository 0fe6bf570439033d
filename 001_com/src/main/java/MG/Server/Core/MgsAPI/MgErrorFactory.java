/*
 * Creates a concrete MgErrorImpl for the abstract MgError and has the stream fill that new
 * instance through read_value.
 */
package MG.Server.Core.MgsAPI;

import java.io.Serializable;

import org.omg.CORBA.portable.ValueFactory;

public class MgErrorFactory
    implements ValueFactory
{
    public Serializable read_value(org.omg.CORBA_2_3.portable.InputStream is)
    {
        MgError instance=new MgErrorImpl();
        return is.read_value(instance);
    }

} // class MgErrorFactory
