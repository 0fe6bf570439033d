/*
 * Client-side proxy for a remote IMgStatement, using the same request, invoke, read and release
 * cycle as the connection stub. Arguments go out in declaration order, replies are read in the
 * server's write order, and each attempt's reply stream is released in finally. Index arguments
 * are sent as given, with no range check in the stub. Operations route user exceptions through
 * _userException to GenericUserException, while attribute accessors turn every user exception into
 * RuntimeException.
 */
package MG.Server.Core.MgsAPI;

import Ch.Elca.Iiop.GenericUserException;
import Ch.Elca.Iiop.GenericUserExceptionHelper;

import org.omg.BoxedArray.MG.Server.Core.MgsAPI.seq1_MgItemHelper;
import org.omg.BoxedArray.MG.Server.Core.MgsAPI.seq1_MgItemInfoHelper;
import org.omg.CORBA.WStringValueHelper;

/**
 * Client stub of IMgStatement. Out items come back after the result; Columns, Parameters,
 * ColumnValues and ParameterValues are attributes read with _get_ and written with _set_.
 */
public class _IMgStatementStub extends org.omg.CORBA.portable.ObjectImpl
        implements IMgStatement
{
    /**
     * Single-entry list that _ids() hands back to identify this stub's interface.
     */
    private String[] ids = {"IDL:MG/Server/Core/MgsAPI/IMgStatement:1.0"};
    public String[] _ids()
    {
        return ids;
    }

    /**
     * Operation GetColumn
     */
    public MgReturn GetColumn(int aIndex, MgItemHolder aValue)
        throws GenericUserException
    {
        // The loop repeats only after a RemarshalException.
        while(true)
        {
            // Kept outside the try so finally can release it. It remains null when the call fails
            // before a reply exists.
            org.omg.CORBA.portable.InputStream _is = null;
            try
            {
                // The true flag requests a reply, so results and user exceptions both come back.
                org.omg.CORBA.portable.OutputStream _os = _request("GetColumn", true);
                // The index is a signed 32-bit CORBA long sent unchecked; which values are valid,
                // and where counting starts, is up to the server.
                _os.write_long(aIndex);
                _is = _invoke(_os);
                MgReturn _result = MgReturnHelper.read(_is);
                // Fills the caller's holder, which must be non-null. If decoding the MgReturn
                // fails, the holder keeps its previous value.
                aValue.value = MgItemHelper.read(_is);
                return _result;
            }
            catch (org.omg.CORBA.portable.RemarshalException _rm)
            {
                // retry the request
            }
            catch (org.omg.CORBA.portable.ApplicationException _ax)
            {
                // For a GenericUserException reply aValue is left untouched, because the holder is
                // written only after a normal reply.
                throw _userException(_ax);
            }
            finally
            {
                _releaseReply(_is);
            }
        }
    }

    /**
     * Operation GetParameter
     */
    public MgReturn GetParameter(int aIndex, MgItemHolder aValue)
        throws GenericUserException
    {
        // The loop repeats only after a RemarshalException.
        while(true)
        {
            org.omg.CORBA.portable.InputStream _is = null;
            try
            {
                org.omg.CORBA.portable.OutputStream _os = _request("GetParameter", true);
                // Same wire shape as GetColumn: one long goes out, and an MgReturn and an item
                // come back. Only the operation name differs.
                _os.write_long(aIndex);
                _is = _invoke(_os);
                MgReturn _result = MgReturnHelper.read(_is);
                aValue.value = MgItemHelper.read(_is);
                return _result;
            }
            catch (org.omg.CORBA.portable.RemarshalException _rm)
            {
                // retry the request
            }
            catch (org.omg.CORBA.portable.ApplicationException _ax)
            {
                throw _userException(_ax);
            }
            finally
            {
                _releaseReply(_is);
            }
        }
    }

    /**
     * Operation SetParameter
     */
    public MgReturn SetParameter(int aIndex, MgItem aValue, boolean aIsNull)
        throws GenericUserException
    {
        // The loop repeats only after a RemarshalException.
        while(true)
        {
            org.omg.CORBA.portable.InputStream _is = null;
            try
            {
                org.omg.CORBA.portable.OutputStream _os = _request("SetParameter", true);
                // The wire order is index, item, null flag. The server reads them in this order,
                // so the writes must not be reordered.
                _os.write_long(aIndex);
                MgItemHelper.write(_os, aValue);
                // The flag travels apart from the item, so aValue is marshalled whatever aIsNull
                // says.
                _os.write_boolean(aIsNull);
                _is = _invoke(_os);
                MgReturn _result = MgReturnHelper.read(_is);
                return _result;
            }
            catch (org.omg.CORBA.portable.RemarshalException _rm)
            {
                // retry the request
            }
            catch (org.omg.CORBA.portable.ApplicationException _ax)
            {
                throw _userException(_ax);
            }
            finally
            {
                _releaseReply(_is);
            }
        }
    }

    /**
     * Operation Prepare
     */
    public MgReturn Prepare(java.lang.String aStatementStr)
        throws GenericUserException
    {
        // The loop repeats only after a RemarshalException.
        while(true)
        {
            org.omg.CORBA.portable.InputStream _is = null;
            try
            {
                org.omg.CORBA.portable.OutputStream _os = _request("Prepare", true);
                ((org.omg.CORBA_2_3.portable.OutputStream)_os).write_value(aStatementStr, new WStringValueHelper());
                // The statement text has just been written as a boxed wide-string value, which
                // needs the CORBA_2_3 cast above.
                _is = _invoke(_os);
                MgReturn _result = MgReturnHelper.read(_is);
                return _result;
            }
            catch (org.omg.CORBA.portable.RemarshalException _rm)
            {
                // retry the request
            }
            catch (org.omg.CORBA.portable.ApplicationException _ax)
            {
                throw _userException(_ax);
            }
            finally
            {
                _releaseReply(_is);
            }
        }
    }

    /**
     * Operation Execute
     */
    public MgReturn Execute()
        throws GenericUserException
    {
        // The loop repeats only after a RemarshalException.
        while(true)
        {
            org.omg.CORBA.portable.InputStream _is = null;
            try
            {
                // The request carries no body. Anything Prepare or SetParameter set up was sent by
                // those calls and is not resent here.
                org.omg.CORBA.portable.OutputStream _os = _request("Execute", true);
                _is = _invoke(_os);
                MgReturn _result = MgReturnHelper.read(_is);
                return _result;
            }
            catch (org.omg.CORBA.portable.RemarshalException _rm)
            {
                // retry the request
            }
            catch (org.omg.CORBA.portable.ApplicationException _ax)
            {
                throw _userException(_ax);
            }
            finally
            {
                _releaseReply(_is);
            }
        }
    }

    /**
     * Operation GetRowCount
     */
    public int GetRowCount()
        throws GenericUserException
    {
        // The loop repeats only after a RemarshalException.
        while(true)
        {
            org.omg.CORBA.portable.InputStream _is = null;
            try
            {
                org.omg.CORBA.portable.OutputStream _os = _request("GetRowCount", true);
                _is = _invoke(_os);
                // The reply is a bare signed 32-bit long, returned without interpretation.
                int _result = _is.read_long();
                return _result;
            }
            catch (org.omg.CORBA.portable.RemarshalException _rm)
            {
                // retry the request
            }
            catch (org.omg.CORBA.portable.ApplicationException _ax)
            {
                throw _userException(_ax);
            }
            finally
            {
                _releaseReply(_is);
            }
        }
    }

    /**
     * Operation Fetch
     */
    public MgReturn Fetch()
        throws GenericUserException
    {
        // The loop repeats only after a RemarshalException.
        while(true)
        {
            org.omg.CORBA.portable.InputStream _is = null;
            try
            {
                // The reply is only the MgReturn, so row data has to be read separately, for
                // example through GetColumn or ColumnValues.
                org.omg.CORBA.portable.OutputStream _os = _request("Fetch", true);
                _is = _invoke(_os);
                MgReturn _result = MgReturnHelper.read(_is);
                return _result;
            }
            catch (org.omg.CORBA.portable.RemarshalException _rm)
            {
                // retry the request
            }
            catch (org.omg.CORBA.portable.ApplicationException _ax)
            {
                throw _userException(_ax);
            }
            finally
            {
                _releaseReply(_is);
            }
        }
    }

    /**
     * Operation GetLastError
     */
    public MgError GetLastError()
        throws GenericUserException
    {
        // The loop repeats only after a RemarshalException.
        while(true)
        {
            org.omg.CORBA.portable.InputStream _is = null;
            try
            {
                org.omg.CORBA.portable.OutputStream _os = _request("GetLastError", true);
                _is = _invoke(_os);
                // Queries this statement object's error, separate from IMgConnection's
                // GetLastError, which is an operation on another object.
                MgError _result = MgErrorHelper.read(_is);
                return _result;
            }
            catch (org.omg.CORBA.portable.RemarshalException _rm)
            {
                // retry the request
            }
            catch (org.omg.CORBA.portable.ApplicationException _ax)
            {
                throw _userException(_ax);
            }
            finally
            {
                _releaseReply(_is);
            }
        }
    }

    /**
     * Operation SetCurrentRowIndex
     */
    public MgReturn SetCurrentRowIndex(boolean aNext)
        throws GenericUserException
    {
        // The loop repeats only after a RemarshalException.
        while(true)
        {
            org.omg.CORBA.portable.InputStream _is = null;
            try
            {
                org.omg.CORBA.portable.OutputStream _os = _request("SetCurrentRowIndex", true);
                // Sends only a direction flag, not a position, so the target row is decided on the
                // server side.
                _os.write_boolean(aNext);
                _is = _invoke(_os);
                MgReturn _result = MgReturnHelper.read(_is);
                return _result;
            }
            catch (org.omg.CORBA.portable.RemarshalException _rm)
            {
                // retry the request
            }
            catch (org.omg.CORBA.portable.ApplicationException _ax)
            {
                throw _userException(_ax);
            }
            finally
            {
                _releaseReply(_is);
            }
        }
    }

    /**
     * Operation UpdateRow
     */
    public MgReturn UpdateRow()
        throws GenericUserException
    {
        // The loop repeats only after a RemarshalException.
        while(true)
        {
            org.omg.CORBA.portable.InputStream _is = null;
            try
            {
                // The request carries no row data, so any values involved must have reached the
                // server through earlier calls.
                org.omg.CORBA.portable.OutputStream _os = _request("UpdateRow", true);
                _is = _invoke(_os);
                MgReturn _result = MgReturnHelper.read(_is);
                return _result;
            }
            catch (org.omg.CORBA.portable.RemarshalException _rm)
            {
                // retry the request
            }
            catch (org.omg.CORBA.portable.ApplicationException _ax)
            {
                throw _userException(_ax);
            }
            finally
            {
                _releaseReply(_is);
            }
        }
    }

    /**
     * Attribute _get_Columns
     */
    public MgItemInfo[] Columns()
    {
        // The loop repeats only after a RemarshalException.
        while(true)
        {
            org.omg.CORBA.portable.InputStream _is = null;
            try
            {
                org.omg.CORBA.portable.OutputStream _os = _request("_get_Columns", true);
                _is = _invoke(_os);
                // Column descriptions arrive as a boxed MgItemInfo sequence read with
                // seq1_MgItemInfoHelper, then cast to the array type.
                MgItemInfo[] _result = (MgItemInfo[])((org.omg.CORBA_2_3.portable.InputStream)_is).read_value(new seq1_MgItemInfoHelper());
                return _result;
            }
            catch (org.omg.CORBA.portable.RemarshalException _rm)
            {
                // retry the request
            }
            catch (org.omg.CORBA.portable.ApplicationException _ax)
            {
                // As an attribute accessor it declares no user exceptions, so even a
                // GenericUserException reply surfaces as a RuntimeException carrying its id.
                throw new RuntimeException("Unexpected exception " + _ax.getId());
            }
            finally
            {
                _releaseReply(_is);
            }
        }
    }

    /**
     * Attribute _get_Parameters
     */
    public MgItemInfo[] Parameters()
    {
        // The loop repeats only after a RemarshalException.
        while(true)
        {
            org.omg.CORBA.portable.InputStream _is = null;
            try
            {
                org.omg.CORBA.portable.OutputStream _os = _request("_get_Parameters", true);
                _is = _invoke(_os);
                // Same encoding as Columns: a boxed MgItemInfo sequence.
                MgItemInfo[] _result = (MgItemInfo[])((org.omg.CORBA_2_3.portable.InputStream)_is).read_value(new seq1_MgItemInfoHelper());
                return _result;
            }
            catch (org.omg.CORBA.portable.RemarshalException _rm)
            {
                // retry the request
            }
            catch (org.omg.CORBA.portable.ApplicationException _ax)
            {
                throw new RuntimeException("Unexpected exception " + _ax.getId());
            }
            finally
            {
                _releaseReply(_is);
            }
        }
    }

    /**
     * Attribute _set_Parameters
     */
    public void Parameters(MgItemInfo[] _val)
    {
        // The loop repeats only after a RemarshalException.
        while(true)
        {
            org.omg.CORBA.portable.InputStream _is = null;
            try
            {
                // Same name as the getter, told apart by its argument. It sends _set_Parameters
                // with the array as a boxed sequence.
                org.omg.CORBA.portable.OutputStream _os = _request("_set_Parameters", true);
                ((org.omg.CORBA_2_3.portable.OutputStream)_os).write_value(_val, new seq1_MgItemInfoHelper());
                // The reply is empty, but _invoke still waits for it so that errors are reported
                // here.
                _is = _invoke(_os);
                // finally releases the empty reply even though the method returns here.
                return;
            }
            catch (org.omg.CORBA.portable.RemarshalException _rm)
            {
                // retry the request
            }
            catch (org.omg.CORBA.portable.ApplicationException _ax)
            {
                throw new RuntimeException("Unexpected exception " + _ax.getId());
            }
            finally
            {
                _releaseReply(_is);
            }
        }
    }

    /**
     * Attribute _get_ColumnValues
     */
    public MgItem[] ColumnValues()
    {
        // The loop repeats only after a RemarshalException.
        while(true)
        {
            org.omg.CORBA.portable.InputStream _is = null;
            try
            {
                org.omg.CORBA.portable.OutputStream _os = _request("_get_ColumnValues", true);
                _is = _invoke(_os);
                // Values use seq1_MgItemHelper, unlike the descriptions in Columns. Mixing up the
                // two helpers would misread the reply.
                MgItem[] _result = (MgItem[])((org.omg.CORBA_2_3.portable.InputStream)_is).read_value(new seq1_MgItemHelper());
                return _result;
            }
            catch (org.omg.CORBA.portable.RemarshalException _rm)
            {
                // retry the request
            }
            catch (org.omg.CORBA.portable.ApplicationException _ax)
            {
                throw new RuntimeException("Unexpected exception " + _ax.getId());
            }
            finally
            {
                _releaseReply(_is);
            }
        }
    }

    /**
     * Attribute _get_ParameterValues
     */
    public MgItem[] ParameterValues()
    {
        // The loop repeats only after a RemarshalException.
        while(true)
        {
            org.omg.CORBA.portable.InputStream _is = null;
            try
            {
                org.omg.CORBA.portable.OutputStream _os = _request("_get_ParameterValues", true);
                _is = _invoke(_os);
                // Same boxed MgItem sequence encoding as ColumnValues.
                MgItem[] _result = (MgItem[])((org.omg.CORBA_2_3.portable.InputStream)_is).read_value(new seq1_MgItemHelper());
                return _result;
            }
            catch (org.omg.CORBA.portable.RemarshalException _rm)
            {
                // retry the request
            }
            catch (org.omg.CORBA.portable.ApplicationException _ax)
            {
                throw new RuntimeException("Unexpected exception " + _ax.getId());
            }
            finally
            {
                _releaseReply(_is);
            }
        }
    }

    /**
     * Attribute _set_ParameterValues
     */
    public void ParameterValues(MgItem[] _val)
    {
        // The loop repeats only after a RemarshalException.
        while(true)
        {
            org.omg.CORBA.portable.InputStream _is = null;
            try
            {
                // Replaces all parameter values in one request, whereas SetParameter sends one
                // index and item at a time.
                org.omg.CORBA.portable.OutputStream _os = _request("_set_ParameterValues", true);
                ((org.omg.CORBA_2_3.portable.OutputStream)_os).write_value(_val, new seq1_MgItemHelper());
                _is = _invoke(_os);
                return;
            }
            catch (org.omg.CORBA.portable.RemarshalException _rm)
            {
                // retry the request
            }
            catch (org.omg.CORBA.portable.ApplicationException _ax)
            {
                throw new RuntimeException("Unexpected exception " + _ax.getId());
            }
            finally
            {
                _releaseReply(_is);
            }
        }
    }

    /**
     * GenericUserException is the only user exception the operations decode. Any other repository
     * id becomes a RuntimeException.
     */
    private GenericUserException _userException(org.omg.CORBA.portable.ApplicationException _ax)
    {
        // The exception stream still begins with the repository id, which
        // GenericUserExceptionHelper.read skips before reading name and message.
        if (_ax.getId().equals(GenericUserExceptionHelper.id()))
            return GenericUserExceptionHelper.read(_ax.getInputStream());
        // Reached for any other id. Because it throws here, the callers' throw statements only
        // ever receive a GenericUserException.
        throw new RuntimeException("Unexpected exception " + _ax.getId());
    }

} // class _IMgStatementStub
