/*
 * Carries one connection attribute across CORBA as a streamable value made of description,
 * extended name, three flags, and key, list and value strings. _write and _read move these eight
 * fields in one fixed order: strings go as boxed wide-string values and flags as plain booleans.
 * The two methods must therefore change together, or a peer misreads every field after the first
 * difference. _type and _truncatable_ids take their repository identity from ConnAttributeHelper,
 * and concrete instances are ConnAttributeImpl objects created by ConnAttributeFactory.
 */
package MG.Server.Core.MgsAPI;

/** 
*This abstract class ConnAttribute maps the valuetype CORBA structure
*ConnAttribute.
*Value types are the CORBA 2.3 equivalent of Java Serializable.
*/
public abstract class ConnAttribute implements org.omg.CORBA.portable.StreamableValue
{
    private static final long serialVersionUID = 3317895236952431762L;
    /**
     * The only entry is this type's own repository id, so the list names no base type a receiver
     * could truncate to.
     */
    private String[] _truncatable_ids = {

        MG.Server.Core.MgsAPI.ConnAttributeHelper.id(), 

    };

    public java.lang.String Desc;
    public java.lang.String ExtendedName;
    public boolean IsEncrypted;
    public boolean IsOptional;
    public boolean IsReadOnly;
    public java.lang.String Key;
    public java.lang.String List;
    public java.lang.String Value;

    /**
     * Field order here defines the wire layout and must match _read and the member list in
     * ConnAttributeHelper.type().
     */
    public void _write(org.omg.CORBA.portable.OutputStream outStream)
    {
        ((org.omg.CORBA_2_3.portable.OutputStream) outStream).write_value(
            Desc,new org.omg.CORBA.WStringValueHelper());

        ((org.omg.CORBA_2_3.portable.OutputStream) outStream).write_value(
            ExtendedName,new org.omg.CORBA.WStringValueHelper());

        // Booleans go straight to the base stream; the cast to the CORBA 2.3 stream is needed only
        // for the boxed strings.
        outStream.write_boolean(IsEncrypted);
        outStream.write_boolean(IsOptional);
        outStream.write_boolean(IsReadOnly);

        ((org.omg.CORBA_2_3.portable.OutputStream) outStream).write_value(
            Key,new org.omg.CORBA.WStringValueHelper());

        ((org.omg.CORBA_2_3.portable.OutputStream) outStream).write_value(
            List,new org.omg.CORBA.WStringValueHelper());

        ((org.omg.CORBA_2_3.portable.OutputStream) outStream).write_value(
            Value,new org.omg.CORBA.WStringValueHelper());
    }

    /**
     * Reads in exactly the order _write wrote; each string is cast because read_value returns a
     * Serializable.
     */
    public void _read(org.omg.CORBA.portable.InputStream inStream)
    {
        Desc = (String)((org.omg.CORBA_2_3.portable.InputStream) inStream).read_value(
            new org.omg.CORBA.WStringValueHelper());

        ExtendedName = (String)((org.omg.CORBA_2_3.portable.InputStream) inStream).read_value(
            new org.omg.CORBA.WStringValueHelper());

        IsEncrypted = inStream.read_boolean();
        IsOptional = inStream.read_boolean();
        IsReadOnly = inStream.read_boolean();

        Key = (String)((org.omg.CORBA_2_3.portable.InputStream) inStream).read_value(
            new org.omg.CORBA.WStringValueHelper());

        List = (String)((org.omg.CORBA_2_3.portable.InputStream) inStream).read_value(
            new org.omg.CORBA.WStringValueHelper());

        Value = (String)((org.omg.CORBA_2_3.portable.InputStream) inStream).read_value(
            new org.omg.CORBA.WStringValueHelper());
    }

    public org.omg.CORBA.TypeCode _type()
    {
        // The type code is built once inside the helper and shared by every instance.
        return MG.Server.Core.MgsAPI.ConnAttributeHelper.type();
    }

    public String[] _truncatable_ids()  
    {
        return _truncatable_ids;
    }
}
