package MG.Server.Core.MgsAPI;

/**
 * Holder class for : MgItemInfo
 */
final public class MgItemInfoHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Internal MgItemInfo value
     */
    public MG.Server.Core.MgsAPI.MgItemInfo value;

    /**
     * Default constructor
     */
    public MgItemInfoHolder()
    { }
    /**
     * Constructor with value initialisation
     * @param initial the initials value
     */
    public MgItemInfoHolder(MG.Server.Core.MgsAPI.MgItemInfo initial)
    {
        // Stores the reference as given.
        value = initial;
    }
    /**
     * Read MgItemInfo from a marshalled stream
     * @param is the InputStream containing the MgItemInfo
     */
    public void _read(org.omg.CORBA.portable.InputStream is)
    {
        // Replaces any value held before.
        value = MgItemInfoHelper.read(is);
    }
    /**
     * Write MgItemInfo into a marshalled stream
     * @param os the OutputStream which will contain the MgItemInfo
     */
    public void _write(org.omg.CORBA.portable.OutputStream os)
    {
        MgItemInfoHelper.write(os,value);
    }
    /**
     * Return the MgItemInfo TypeCode
     * @return a TypeCode which represents the value contained in this streamable
     */
    public org.omg.CORBA.TypeCode _type()
    {
        // This dereferences value, so it fails when no value is held. MgReturnHolder._type()
        // instead asks its helper.
        return value._type();
    }
}
