/*
 * Concrete, empty subclass that ConnAttributeFactory instantiates to give incoming values a class.
 */
package MG.Server.Core.MgsAPI;

public class ConnAttributeImpl extends ConnAttribute 
{
    private static final long serialVersionUID = -5441647835459131199L;
    public ConnAttributeImpl()
    {
    }
}
