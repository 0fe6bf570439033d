package MG.Server.Core.MgsAPI;

/**
 * Concrete class the factory instantiates, because MgItem itself is abstract.
 */
public class MgItemImpl
    extends MgItem
{
} // class MgItemImpl
