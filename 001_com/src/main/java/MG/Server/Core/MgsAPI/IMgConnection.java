/*
 * Declares the remote operations of a connection: login by user name and password or by
 * single-sign-on token, disconnect, transaction control, creating and registering statements,
 * last-error lookup and attribute access. Operations that can fail in the server declare
 * GenericUserException. The accessors Attributes, IsOpen, ServerTime and ByteArrayInterface
 * declare no exception.
 */
package MG.Server.Core.MgsAPI;

import Ch.Elca.Iiop.GenericUserException;

import org.omg.BoxedArray.System.seq1_octetHolder;

/**
 * <p>This interface is a Java mapping for the CORBA IDL entity IMgConnection.</p>
 */
public interface IMgConnection extends org.omg.CORBA.portable.IDLEntity
{
    public MgReturn Connect(java.lang.String aUserName, java.lang.String aPassword) throws GenericUserException;
    /**
     * aOldToken is passed as a holder so the call can hand a token back to the caller.
     */
    public MgReturn ConnectSSO(int aSsoTokenSize, byte[] aSsoToken, seq1_octetHolder aOldToken) throws GenericUserException;
    public MgReturn Disconnect() throws GenericUserException;
    public MgReturn BeginTansaction() throws GenericUserException;
    public MgReturn Commit() throws GenericUserException;
    public MgReturn RollBack() throws GenericUserException;
    public boolean AddStatement(MG.Server.Core.MgsAPI.IMgStatement aState) throws GenericUserException;
    public MG.Server.Core.MgsAPI.IMgStatement GetNewStatement() throws GenericUserException;
    public MgError GetLastError() throws GenericUserException;
    public MG.Server.Core.MgsAPI.ConnAttribute[] GetAttributes() throws GenericUserException;
    public void SetAttributes(MG.Server.Core.MgsAPI.ConnAttribute[] aAttributes) throws GenericUserException;
    /**
     * Attributes and its setter pair is an accessor alongside GetAttributes and SetAttributes.
     */
    public MG.Server.Core.MgsAPI.ConnAttribute[] Attributes();
    public void Attributes(MG.Server.Core.MgsAPI.ConnAttribute[] _val);
    public boolean IsOpen();
    public MgDatetime ServerTime();
    public byte[] ByteArrayInterface();
}
