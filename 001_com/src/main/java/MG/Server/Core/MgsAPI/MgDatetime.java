/*
 * Carries a date and time as a CORBA value type with ten public fields. _write encodes the fields
 * one by one in a fixed alphabetical order, and _read decodes them in the same order.
 * MgDatetimeHelper supplies the TypeCode.
 */
package MG.Server.Core.MgsAPI;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.StreamableValue;

public abstract class MgDatetime
    implements StreamableValue
{
    // default data members
    public short Day;
    public int Fraction;
    public short Hour;
    public boolean IsUtc;
    public short Minute;
    public short Month;
    public short Second;
    public short UtcOffsetHour;
    public short UtcOffsetMinutes;
    public short Year;


    /**
     * Lists only this type's own repository id, the same id that MgDatetimeHelper uses.
     */
    private String[] _truncatable_ids =
    {
        "IDL:MG/Server/Core/MgsAPI/MgDatetime:1.0"
    };


    @Override
	public void _write(OutputStream os)
    {
        // Unsigned wire fields keep the bit patterns of Java short and int as they are. For
        // example, a ushort above 32767 reads back as a negative short, and a ulong above
        // 2147483647 reads back as a negative int.
        os.write_ushort(Day);
        os.write_ulong(Fraction);
        os.write_ushort(Hour);
        os.write_boolean(IsUtc);
        os.write_ushort(Minute);
        os.write_ushort(Month);
        os.write_ushort(Second);
        os.write_short(UtcOffsetHour);
        os.write_short(UtcOffsetMinutes);
        os.write_short(Year);
    }


    @Override
	public void _read(InputStream is)
    {
        // Must read in exactly the order _write wrote, or every later field is misread.
        Day=is.read_ushort();
        Fraction=is.read_ulong();
        Hour=is.read_ushort();
        IsUtc=is.read_boolean();
        Minute=is.read_ushort();
        Month=is.read_ushort();
        Second=is.read_ushort();
        UtcOffsetHour=is.read_short();
        UtcOffsetMinutes=is.read_short();
        Year=is.read_short();
    }


    @Override
	public String[] _truncatable_ids()
    {
        return _truncatable_ids;
    }


    @Override
	public TypeCode _type()
    {
        return MgDatetimeHelper.type();
    }

} // class MgDatetime
