package MG.Server.Core.MgsAPI;

/**
 * Concrete class the factory instantiates, because MgDatetime itself is abstract.
 */
public class MgDatetimeImpl
    extends MgDatetime
{
} // class MgDatetimeImpl
