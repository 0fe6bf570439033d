/*
 * Creates a concrete MgItemImpl for the abstract MgItem and has the stream fill it through
 * read_value.
 */
package MG.Server.Core.MgsAPI;

import java.io.Serializable;

import org.omg.CORBA.portable.ValueFactory;

public class MgItemFactory
    implements ValueFactory
{
    public Serializable read_value(org.omg.CORBA_2_3.portable.InputStream is)
    {
        MgItem instance=new MgItemImpl();
        return is.read_value(instance);
    }

} // class MgItemFactory
