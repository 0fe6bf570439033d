/*
 * Concrete, empty subclass that lets MgItemInfoFactory create the abstract MgItemInfo.
 */
package MG.Server.Core.MgsAPI;

public class MgItemInfoImpl extends MgItemInfo  
{
    
}
