/*
 * Wraps a ConnAttribute so it can travel as an out or inout parameter, with reading and writing
 * delegated to ConnAttributeHelper. The no-argument constructor leaves the value null.
 */
package MG.Server.Core.MgsAPI;

/** 
*Holder class for ConnAttribute
* @see org.omg.CORBA.portable.Streamable
*/
public final class ConnAttributeHolder implements org.omg.CORBA.portable.Streamable
{
    public MG.Server.Core.MgsAPI.ConnAttribute value;

    public ConnAttributeHolder() { }

    public ConnAttributeHolder(MG.Server.Core.MgsAPI.ConnAttribute initial)
    {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream aStream)
    {
        value = MG.Server.Core.MgsAPI.ConnAttributeHelper.read(aStream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream orbos)
    {
        MG.Server.Core.MgsAPI.ConnAttributeHelper.write(orbos, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        // Asks the held value for its type code, so value must be set first or a
        // NullPointerException follows.
        return value._type();
    }
}
