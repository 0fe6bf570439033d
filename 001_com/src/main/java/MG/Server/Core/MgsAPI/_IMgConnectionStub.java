/*
 * Client-side proxy for a remote IMgConnection. Every method builds a two-way request named after
 * the remote operation or attribute accessor, marshals its arguments in declaration order, invokes
 * it, reads the reply in the order the server writes it, and releases the reply stream in a
 * finally block. Operations pass user exception replies to _userException, which yields a
 * GenericUserException or throws RuntimeException. Attribute accessors throw RuntimeException for
 * any user exception. The stub holds no per-call state beyond its repository id list.
 */
package MG.Server.Core.MgsAPI;

import Ch.Elca.Iiop.GenericUserException;
import Ch.Elca.Iiop.GenericUserExceptionHelper;

import org.omg.BoxedArray.MG.Server.Core.MgsAPI.seq1_ConnAttributeHelper;
import org.omg.BoxedArray.System.seq1_octetHelper;
import org.omg.BoxedArray.System.seq1_octetHolder;
import org.omg.CORBA.WStringValueHelper;

/**
 * Client stub of IMgConnection. .NET methods are operations that may raise GenericUserException;
 * .NET properties are attributes read with _get_ and written with _set_.
 */
public class _IMgConnectionStub extends org.omg.CORBA.portable.ObjectImpl
        implements IMgConnection
{
    /**
     * Sole repository id this stub reports through _ids().
     */
    private String[] ids = {"IDL:MG/Server/Core/MgsAPI/IMgConnection:1.0"};
    public String[] _ids()
    {
        return ids;
    }

    /**
     * Operation Connect
     */
    public MgReturn Connect(java.lang.String aUserName, java.lang.String aPassword)
        throws GenericUserException
    {
        // The loop repeats only after a RemarshalException.
        while(true)
        {
            // Declared outside the try so the finally block can release it. It stays null if
            // _request or _invoke throws, and _releaseReply then gets null.
            org.omg.CORBA.portable.InputStream _is = null;
            try
            {
                // The true flag asks for a reply. The operation name string is what the server
                // dispatches on, so it must match the server's name exactly.
                org.omg.CORBA.portable.OutputStream _os = _request("Connect", true);
                ((org.omg.CORBA_2_3.portable.OutputStream)_os).write_value(aUserName, new WStringValueHelper());
                ((org.omg.CORBA_2_3.portable.OutputStream)_os).write_value(aPassword, new WStringValueHelper());
                // Both names go out as boxed wide-string values, which is why the casts above need
                // a CORBA_2_3 stream. _invoke then sends the request and waits for the reply.
                _is = _invoke(_os);
                // The MgReturn is decoded while the reply stream is still open; finally releases
                // the stream only after this value is built.
                MgReturn _result = MgReturnHelper.read(_is);
                return _result;
            }
            catch (org.omg.CORBA.portable.RemarshalException _rm)
            {
                // retry the request
            }
            catch (org.omg.CORBA.portable.ApplicationException _ax)
            {
                // _userException either returns the decoded GenericUserException, thrown here, or
                // throws RuntimeException itself for any other id, so this throw never receives
                // null.
                throw _userException(_ax);
            }
            finally
            {
                // Runs on success, user exception and retry alike, so each attempt's reply is
                // handed back before the next loop pass.
                _releaseReply(_is);
            }
        }
    }

    /**
     * Operation ConnectSSO
     */
    public MgReturn ConnectSSO(int aSsoTokenSize, byte[] aSsoToken, seq1_octetHolder aOldToken)
        throws GenericUserException
    {
        // The loop repeats only after a RemarshalException.
        while(true)
        {
            org.omg.CORBA.portable.InputStream _is = null;
            try
            {
                org.omg.CORBA.portable.OutputStream _os = _request("ConnectSSO", true);
                // The size goes out as a signed long ahead of the token bytes and is sent as
                // given, independent of aSsoToken.length.
                _os.write_long(aSsoTokenSize);
                ((org.omg.CORBA_2_3.portable.OutputStream)_os).write_value(aSsoToken, new seq1_octetHelper());
                ((org.omg.CORBA_2_3.portable.OutputStream)_os).write_value(aOldToken.value, new seq1_octetHelper());
                // aOldToken is in-out: its current bytes were marshalled just above, so the holder
                // must be non-null, and the server's replacement comes back in the reply.
                _is = _invoke(_os);
                // The reply order is result first, then the new token. Swapping these reads would
                // decode token bytes as an MgReturn.
                MgReturn _result = MgReturnHelper.read(_is);
                aOldToken.value = (byte[])((org.omg.CORBA_2_3.portable.InputStream)_is).read_value(new seq1_octetHelper());
                return _result;
            }
            catch (org.omg.CORBA.portable.RemarshalException _rm)
            {
                // retry the request
            }
            catch (org.omg.CORBA.portable.ApplicationException _ax)
            {
                // On a GenericUserException reply the holder assignment above never ran, so
                // aOldToken keeps the bytes the caller passed in.
                throw _userException(_ax);
            }
            finally
            {
                _releaseReply(_is);
            }
        }
    }

    /**
     * Operation Disconnect
     */
    public MgReturn Disconnect()
        throws GenericUserException
    {
        // The loop repeats only after a RemarshalException.
        while(true)
        {
            org.omg.CORBA.portable.InputStream _is = null;
            try
            {
                // The request has no body; only the operation name selects what the server does.
                org.omg.CORBA.portable.OutputStream _os = _request("Disconnect", true);
                _is = _invoke(_os);
                // The reply body holds a single MgReturn and nothing after it.
                MgReturn _result = MgReturnHelper.read(_is);
                return _result;
            }
            catch (org.omg.CORBA.portable.RemarshalException _rm)
            {
                // retry the request
            }
            catch (org.omg.CORBA.portable.ApplicationException _ax)
            {
                // GenericUserException is declared in the signature, so callers must catch it. Any
                // other user exception id surfaces as an unchecked RuntimeException.
                throw _userException(_ax);
            }
            finally
            {
                _releaseReply(_is);
            }
        }
    }

    /**
     * Operation BeginTansaction
     */
    public MgReturn BeginTansaction()
        throws GenericUserException
    {
        // The loop repeats only after a RemarshalException.
        while(true)
        {
            org.omg.CORBA.portable.InputStream _is = null;
            try
            {
                // The Java method name and this operation string share their spelling. A rename of
                // the method is harmless only while this string still matches the name the server
                // exposes.
                org.omg.CORBA.portable.OutputStream _os = _request("BeginTansaction", true);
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
     * Operation Commit
     */
    public MgReturn Commit()
        throws GenericUserException
    {
        // The loop repeats only after a RemarshalException.
        while(true)
        {
            org.omg.CORBA.portable.InputStream _is = null;
            try
            {
                // Same request shape as BeginTansaction and RollBack: an empty body with one
                // MgReturn back.
                org.omg.CORBA.portable.OutputStream _os = _request("Commit", true);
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
     * Operation RollBack
     */
    public MgReturn RollBack()
        throws GenericUserException
    {
        // The loop repeats only after a RemarshalException.
        while(true)
        {
            org.omg.CORBA.portable.InputStream _is = null;
            try
            {
                // Sent as its own request. The stub does not track whether BeginTansaction or
                // Commit ran before, so call order is up to the caller and the server.
                org.omg.CORBA.portable.OutputStream _os = _request("RollBack", true);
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
     * Operation AddStatement
     */
    public boolean AddStatement(IMgStatement aState)
        throws GenericUserException
    {
        // The loop repeats only after a RemarshalException.
        while(true)
        {
            org.omg.CORBA.portable.InputStream _is = null;
            try
            {
                org.omg.CORBA.portable.OutputStream _os = _request("AddStatement", true);
                // Marshalled with the same helper GetNewStatement reads with, so both directions
                // use one encoding of statement references.
                IMgStatementHelper.write(_os, aState);
                _is = _invoke(_os);
                // Unlike most operations here, the reply is a bare boolean rather than an
                // MgReturn.
                boolean _result = _is.read_boolean();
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
     * Operation GetNewStatement
     */
    public IMgStatement GetNewStatement()
        throws GenericUserException
    {
        // The loop repeats only after a RemarshalException.
        while(true)
        {
            org.omg.CORBA.portable.InputStream _is = null;
            try
            {
                org.omg.CORBA.portable.OutputStream _os = _request("GetNewStatement", true);
                _is = _invoke(_os);
                // IMgStatementHelper decodes the returned reference into the typed interface, and
                // calls on the result go to the statement object it refers to.
                IMgStatement _result = IMgStatementHelper.read(_is);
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
                // Each call is its own round trip, and the stub keeps no copy of a previous error.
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
     * Operation GetAttributes
     */
    public ConnAttribute[] GetAttributes()
        throws GenericUserException
    {
        // The loop repeats only after a RemarshalException.
        while(true)
        {
            org.omg.CORBA.portable.InputStream _is = null;
            try
            {
                org.omg.CORBA.portable.OutputStream _os = _request("GetAttributes", true);
                _is = _invoke(_os);
                // The sequence arrives as a boxed value type, so it is read with read_value and
                // seq1_ConnAttributeHelper and then cast back to the array type.
                ConnAttribute[] _result = (ConnAttribute[])((org.omg.CORBA_2_3.portable.InputStream)_is).read_value(new seq1_ConnAttributeHelper());
                return _result;
            }
            catch (org.omg.CORBA.portable.RemarshalException _rm)
            {
                // retry the request
            }
            catch (org.omg.CORBA.portable.ApplicationException _ax)
            {
                // This operation maps user exceptions through _userException. The Attributes()
                // getter below reads the same type but turns every user exception into
                // RuntimeException.
                throw _userException(_ax);
            }
            finally
            {
                _releaseReply(_is);
            }
        }
    }

    /**
     * Operation SetAttributes
     */
    public void SetAttributes(ConnAttribute[] aAttributes)
        throws GenericUserException
    {
        // The loop repeats only after a RemarshalException.
        while(true)
        {
            org.omg.CORBA.portable.InputStream _is = null;
            try
            {
                org.omg.CORBA.portable.OutputStream _os = _request("SetAttributes", true);
                ((org.omg.CORBA_2_3.portable.OutputStream)_os).write_value(aAttributes, new seq1_ConnAttributeHelper());
                // The reply has no body, but _invoke still waits for it so that any exception from
                // the server is raised here.
                _is = _invoke(_os);
                // Returning inside the try still runs finally, so the empty reply stream is
                // released.
                return;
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
     * Attribute _get_Attributes
     */
    public ConnAttribute[] Attributes()
    {
        // The loop repeats only after a RemarshalException.
        while(true)
        {
            org.omg.CORBA.portable.InputStream _is = null;
            try
            {
                // This is a different operation name from GetAttributes, even though both return
                // ConnAttribute arrays.
                org.omg.CORBA.portable.OutputStream _os = _request("_get_Attributes", true);
                _is = _invoke(_os);
                ConnAttribute[] _result = (ConnAttribute[])((org.omg.CORBA_2_3.portable.InputStream)_is).read_value(new seq1_ConnAttributeHelper());
                return _result;
            }
            catch (org.omg.CORBA.portable.RemarshalException _rm)
            {
                // retry the request
            }
            catch (org.omg.CORBA.portable.ApplicationException _ax)
            {
                // Attribute accessors declare no user exceptions, so any user exception reply
                // becomes a RuntimeException carrying its repository id, GenericUserException
                // included.
                throw new RuntimeException("Unexpected exception " + _ax.getId());
            }
            finally
            {
                _releaseReply(_is);
            }
        }
    }

    /**
     * Attribute _set_Attributes
     */
    public void Attributes(ConnAttribute[] _val)
    {
        // The loop repeats only after a RemarshalException.
        while(true)
        {
            org.omg.CORBA.portable.InputStream _is = null;
            try
            {
                // Told apart from the getter only by its argument. It sends _set_Attributes with
                // the new array as a boxed sequence value.
                org.omg.CORBA.portable.OutputStream _os = _request("_set_Attributes", true);
                ((org.omg.CORBA_2_3.portable.OutputStream)_os).write_value(_val, new seq1_ConnAttributeHelper());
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
     * Attribute _get_IsOpen
     */
    public boolean IsOpen()
    {
        // The loop repeats only after a RemarshalException.
        while(true)
        {
            org.omg.CORBA.portable.InputStream _is = null;
            try
            {
                org.omg.CORBA.portable.OutputStream _os = _request("_get_IsOpen", true);
                _is = _invoke(_os);
                // The reply is a single CORBA boolean with no MgReturn around it.
                boolean _result = _is.read_boolean();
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
     * Attribute _get_ServerTime
     */
    public MgDatetime ServerTime()
    {
        // The loop repeats only after a RemarshalException.
        while(true)
        {
            org.omg.CORBA.portable.InputStream _is = null;
            try
            {
                org.omg.CORBA.portable.OutputStream _os = _request("_get_ServerTime", true);
                _is = _invoke(_os);
                // Decoded with MgDatetimeHelper and returned without any conversion.
                MgDatetime _result = MgDatetimeHelper.read(_is);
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
     * Attribute _get_ByteArrayInterface
     */
    public byte[] ByteArrayInterface()
    {
        // The loop repeats only after a RemarshalException.
        while(true)
        {
            org.omg.CORBA.portable.InputStream _is = null;
            try
            {
                org.omg.CORBA.portable.OutputStream _os = _request("_get_ByteArrayInterface", true);
                _is = _invoke(_os);
                // Uses the same boxed octet-sequence encoding as the ConnectSSO tokens, read with
                // seq1_octetHelper and cast back to byte[].
                byte[] _result = (byte[])((org.omg.CORBA_2_3.portable.InputStream)_is).read_value(new seq1_octetHelper());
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
     * GenericUserException is the only user exception the operations decode. Any other repository
     * id becomes a RuntimeException.
     */
    private GenericUserException _userException(org.omg.CORBA.portable.ApplicationException _ax)
    {
        // Compares the reply's repository id with GenericUserException's. On a match the exception
        // stream, which still starts with that id, goes to GenericUserExceptionHelper.read, which
        // skips the id before reading name and message.
        if (_ax.getId().equals(GenericUserExceptionHelper.id()))
            return GenericUserExceptionHelper.read(_ax.getInputStream());
        // Thrown from inside the helper, so the callers' throw statements only ever receive a
        // GenericUserException.
        throw new RuntimeException("Unexpected exception " + _ax.getId());
    }

} // class _IMgConnectionStub
