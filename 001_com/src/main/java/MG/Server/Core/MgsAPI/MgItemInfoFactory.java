/*
 * Creates an empty MgItemInfoImpl and lets the CORBA 2.3 stream fill its state when unmarshalling.
 */
package MG.Server.Core.MgsAPI;

public class MgItemInfoFactory
            implements org.omg.CORBA.portable.ValueFactory
{
  public java.io.Serializable read_value(
                   org.omg.CORBA_2_3.portable.InputStream is)
  {
    MgItemInfo result = new MgItemInfoImpl();
    return is.read_value(result);
  }
}
