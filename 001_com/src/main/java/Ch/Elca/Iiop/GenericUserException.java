package Ch.Elca.Iiop;

/**
 * User exception raised by the server's operations; name and message describe the server-side
 * error.
 */
public final class GenericUserException extends org.omg.CORBA.UserException
{
    public java.lang.String name = "";
    public java.lang.String message = "";

    public GenericUserException()
    {
        super(GenericUserExceptionHelper.id());
    }

    public GenericUserException(java.lang.String name, java.lang.String message)
    {
        super(GenericUserExceptionHelper.id());
        this.name = name;
        this.message = message;
    }
} // class GenericUserException
