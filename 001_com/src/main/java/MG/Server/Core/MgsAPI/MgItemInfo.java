/*
 * A CORBA value type that carries the description of one named item: a default value, a direction
 * code, five constraint flags, a length, an offset, owner and schema names, and a data type.
 * _write and _read stream the thirteen fields in one fixed order, and MgItemInfoHelper's type code
 * lists its members in that same order. Changing a field's position in either method breaks the
 * wire format.
 */
package MG.Server.Core.MgsAPI;

/**
 * 所有私有成员都采用共有方式发布
*/
abstract public class MgItemInfo implements org.omg.CORBA.portable.StreamableValue
{
    /**
     * A single repository id, which is the one returned by MgItemInfoHelper.id().
     */
    private String[] _truncatable_ids = { "IDL:MG/Server/Core/MgsAPI/MgItemInfo:1.0" };
  public org.omg.CORBA.Any DefaultValue;
  public int Direction;
  public boolean IsAutoIncrement;
  public boolean IsDefault;
  public boolean IsNull;
  public boolean IsPrimary;
  public boolean IsUnique;
  public String ItemName;
  public int Lenght;
  public int Offset;
  public String ParentName;
  public String SchemaName;
  public MG.Server.Core.MgsAPI.MgDataType Type;
  /**
   * The strings go out as boxed WStringValue values, so a null name is written as a null value
   * reference rather than failing. The cast needs a CORBA 2.3 stream.
   */
  public void _write(org.omg.CORBA.portable.OutputStream os)
  {
    os.write_any(DefaultValue);
    os.write_long(Direction);
    os.write_boolean(IsAutoIncrement);
    os.write_boolean(IsDefault);
    os.write_boolean(IsNull);
    os.write_boolean(IsPrimary);
    os.write_boolean(IsUnique);
    ((org.omg.CORBA_2_3.portable.OutputStream)os).write_value
      (ItemName,new org.omg.CORBA.WStringValueHelper());
    os.write_long(Lenght);
    os.write_long(Offset);
    ((org.omg.CORBA_2_3.portable.OutputStream)os).write_value
      (ParentName,new org.omg.CORBA.WStringValueHelper());
    ((org.omg.CORBA_2_3.portable.OutputStream)os).write_value
      (SchemaName,new org.omg.CORBA.WStringValueHelper());
    MgDataTypeHelper.write    (os,Type);
  }
  /**
   * Reads fields in exactly the order _write emits them; any mismatch shifts every later field.
   */
  public void _read(org.omg.CORBA.portable.InputStream is)
  {
    DefaultValue = is.read_any();
    Direction = is.read_long();
    IsAutoIncrement = is.read_boolean();
    IsDefault = is.read_boolean();
    IsNull = is.read_boolean();
    IsPrimary = is.read_boolean();
    IsUnique = is.read_boolean();
    ItemName = (String)((org.omg.CORBA_2_3.portable.InputStream)is).read_value
 (new org.omg.CORBA.WStringValueHelper());
    Lenght = is.read_long();
    Offset = is.read_long();
    ParentName = (String)((org.omg.CORBA_2_3.portable.InputStream)is).read_value
 (new org.omg.CORBA.WStringValueHelper());
    SchemaName = (String)((org.omg.CORBA_2_3.portable.InputStream)is).read_value
 (new org.omg.CORBA.WStringValueHelper());
    Type = MgDataTypeHelper.read    (is);
  }
  public String[] _truncatable_ids() {
    return _truncatable_ids;
  }
  public org.omg.CORBA.TypeCode _type()
  {
    return MG.Server.Core.MgsAPI.MgItemInfoHelper.type();
  }
}
