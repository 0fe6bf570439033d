package MG.Server.Core.MgsAPI;

import Ch.Elca.Iiop.GenericUserException;

/**
 * <p>This interface is a Java mapping for the CORBA IDL entity IMgFactory.</p>
 */
public interface IMgFactory extends org.omg.CORBA.portable.IDLEntity
{
    /**
     * Failures surface as GenericUserException rather than through an MgReturn code.
     */
    public MG.Server.Core.MgsAPI.IMgConnection CreateMgConnection() throws GenericUserException;
}
