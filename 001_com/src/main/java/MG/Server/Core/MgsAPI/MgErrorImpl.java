package MG.Server.Core.MgsAPI;

/**
 * Concrete class the factory instantiates, because MgError itself is abstract.
 */
public class MgErrorImpl
    extends MgError
{
} // class MgErrorImpl
