/*
 * Creates an empty ConnAttributeImpl and has the CORBA 2.3 input stream fill it, so incoming
 * ConnAttribute values get a concrete class.
 */
package MG.Server.Core.MgsAPI;

import java.io.Serializable;

import org.omg.CORBA.portable.ValueFactory;
import org.omg.CORBA_2_3.portable.InputStream;

public class ConnAttributeFactory implements ValueFactory 
{
    public ConnAttributeFactory() { }

    public Serializable read_value(InputStream is)
    {
        ConnAttributeImpl result = new ConnAttributeImpl();
        return is.read_value(result);
    }
}
