/*
 * Operations view of the factory, used by servants and by the tie delegate.
 */
package MG.Server.Core.MgsAPI.CorbaImpl;

import MG.Server.Core.MgsAPI.IMgFactory;

public interface MgFactoryOperations extends IMgFactory
{
} // interface MgFactoryOperations
