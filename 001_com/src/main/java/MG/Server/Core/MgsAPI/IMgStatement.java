/*
 * Declares the remote operations of a prepared statement. A caller prepares a statement string,
 * sets parameters by index, executes, then fetches rows and reads columns or output parameters
 * into MgItemHolder out-parameters. Rows can also be stepped with SetCurrentRowIndex and changed
 * with UpdateRow. The metadata and value accessors at the end declare no exception.
 */
package MG.Server.Core.MgsAPI;

import Ch.Elca.Iiop.GenericUserException;

/**
 * <p>This interface is a Java mapping for the CORBA IDL entity IMgStatement.</p>
 */
public interface IMgStatement extends org.omg.CORBA.portable.IDLEntity
{
    /**
     * aValue is a holder because the item is returned through it, while the MgReturn reports
     * status.
     */
    public MgReturn GetColumn(int aIndex, MgItemHolder aValue) throws GenericUserException;
    public MgReturn GetParameter(int aIndex, MgItemHolder aValue) throws GenericUserException;
    /**
     * aIsNull lets a parameter be set to null independently of the MgItem passed.
     */
    public MgReturn SetParameter(int aIndex, MgItem aValue, boolean aIsNull) throws GenericUserException;
    public MgReturn Prepare(java.lang.String aStatementStr) throws GenericUserException;
    public MgReturn Execute() throws GenericUserException;
    public int GetRowCount() throws GenericUserException;
    public MgReturn Fetch() throws GenericUserException;
    public MgError GetLastError() throws GenericUserException;
    /**
     * The boolean argument selects the direction of the move, with true meaning next.
     */
    public MgReturn SetCurrentRowIndex(boolean aNext) throws GenericUserException;
    public MgReturn UpdateRow() throws GenericUserException;
    public MG.Server.Core.MgsAPI.MgItemInfo[] Columns();
    public MG.Server.Core.MgsAPI.MgItemInfo[] Parameters();
    public void Parameters(MG.Server.Core.MgsAPI.MgItemInfo[] _val);
    public MG.Server.Core.MgsAPI.MgItem[] ColumnValues();
    public MG.Server.Core.MgsAPI.MgItem[] ParameterValues();
    public void ParameterValues(MG.Server.Core.MgsAPI.MgItem[] _val);
}
