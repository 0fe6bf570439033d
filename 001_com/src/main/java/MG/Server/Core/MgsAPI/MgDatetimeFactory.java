/*
 * Creates the concrete MgDatetimeImpl for the abstract MgDatetime and has the stream fill that new
 * instance through read_value.
 */
package MG.Server.Core.MgsAPI;

import java.io.Serializable;

import org.omg.CORBA.portable.ValueFactory;

public class MgDatetimeFactory
    implements ValueFactory
{
    public Serializable read_value(org.omg.CORBA_2_3.portable.InputStream is)
    {
        MgDatetime instance=new MgDatetimeImpl();
        return is.read_value(instance);
    }

} // class MgDatetimeFactory
