/*
 * Models a fixed set of data-type codes as shared singleton objects, each pairing a public int
 * constant with one instance built from it. from_int turns an integer read from a stream or store
 * into the matching shared instance, and toString turns an instance back into its constant name.
 * Both accept only 0 to 17 and throw BAD_PARAM for anything else. readResolve sends Java
 * deserialization through from_int, so a deserialized object is swapped for the shared instance
 * with the same code.
 */
package MG.Server.Core.MgsAPI;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

/**
 * Implements IDLEntity, which extends java.io.Serializable, so instances can travel through Java
 * serialization as well as through MgDataTypeHelper's CORBA streams.
 */
public final class MgDataType
    implements IDLEntity
{
    /**
     * Integer code of this instance. The -1 initializer is always overwritten by the constructor,
     * and nothing else in the class assigns the field.
     */
    private        int __value = -1;

    /**
     * Each int constant is paired with a shared instance on the next line. The codes run from 0 to
     * 17 with no gaps, which is exactly the range that from_int and toString accept.
     */
    public static final int _MgDataType_MgSbyte = 0;
    public static final MgDataType MgDataType_MgSbyte = new MgDataType(_MgDataType_MgSbyte);
    public static final int _MgDataType_MgByte = 1;
    public static final MgDataType MgDataType_MgByte = new MgDataType(_MgDataType_MgByte);
    public static final int _MgDataType_MgInt16 = 2;
    public static final MgDataType MgDataType_MgInt16 = new MgDataType(_MgDataType_MgInt16);
    public static final int _MgDataType_MgUInt16 = 3;
    public static final MgDataType MgDataType_MgUInt16 = new MgDataType(_MgDataType_MgUInt16);
    public static final int _MgDataType_MgInt32 = 4;
    public static final MgDataType MgDataType_MgInt32 = new MgDataType(_MgDataType_MgInt32);
    public static final int _MgDataType_MgUInt32 = 5;
    public static final MgDataType MgDataType_MgUInt32 = new MgDataType(_MgDataType_MgUInt32);
    public static final int _MgDataType_MgInt64 = 6;
    public static final MgDataType MgDataType_MgInt64 = new MgDataType(_MgDataType_MgInt64);
    public static final int _MgDataType_MgUInt64 = 7;
    public static final MgDataType MgDataType_MgUInt64 = new MgDataType(_MgDataType_MgUInt64);
    public static final int _MgDataType_MgSingle = 8;
    public static final MgDataType MgDataType_MgSingle = new MgDataType(_MgDataType_MgSingle);
    public static final int _MgDataType_MgDouble = 9;
    public static final MgDataType MgDataType_MgDouble = new MgDataType(_MgDataType_MgDouble);
    public static final int _MgDataType_MgDecimal = 10;
    public static final MgDataType MgDataType_MgDecimal = new MgDataType(_MgDataType_MgDecimal);
    public static final int _MgDataType_MgChar = 11;
    public static final MgDataType MgDataType_MgChar = new MgDataType(_MgDataType_MgChar);
    public static final int _MgDataType_MgBoolean = 12;
    public static final MgDataType MgDataType_MgBoolean = new MgDataType(_MgDataType_MgBoolean);
    public static final int _MgDataType_MgString = 13;
    public static final MgDataType MgDataType_MgString = new MgDataType(_MgDataType_MgString);
    public static final int _MgDataType_MgDateTime = 14;
    public static final MgDataType MgDataType_MgDateTime = new MgDataType(_MgDataType_MgDateTime);
    public static final int _MgDataType_MgByteArray = 15;
    public static final MgDataType MgDataType_MgByteArray = new MgDataType(_MgDataType_MgByteArray);
    public static final int _MgDataType_MgUndefined = 16;
    public static final MgDataType MgDataType_MgUndefined = new MgDataType(_MgDataType_MgUndefined);
    /**
     * The value 17 equals the number of constants declared before it, yet it is still a valid code
     * that from_int and toString accept.
     */
    public static final int _MgDataType_MgTypeCount = 17;
    public static final MgDataType MgDataType_MgTypeCount = new MgDataType(_MgDataType_MgTypeCount);


    /**
     * Returns the integer code that MgDataTypeHelper writes to the stream, for example 13 for
     * MgDataType_MgString.
     */
    public int value()
    {
        return __value;
    }

    /**
     * Maps a code to its shared instance without allocating, e.g. from_int(4) returns
     * MgDataType_MgInt32. Negative values and values above 17 fall through to the default branch.
     */
    public static MgDataType from_int(int value)
    {
        switch (value) {
        case 0:
            return MgDataType_MgSbyte;

        case 1:
            return MgDataType_MgByte;

        case 2:
            return MgDataType_MgInt16;

        case 3:
            return MgDataType_MgUInt16;

        case 4:
            return MgDataType_MgInt32;

        case 5:
            return MgDataType_MgUInt32;

        case 6:
            return MgDataType_MgInt64;

        case 7:
            return MgDataType_MgUInt64;

        case 8:
            return MgDataType_MgSingle;

        case 9:
            return MgDataType_MgDouble;

        case 10:
            return MgDataType_MgDecimal;

        case 11:
            return MgDataType_MgChar;

        case 12:
            return MgDataType_MgBoolean;

        case 13:
            return MgDataType_MgString;

        case 14:
            return MgDataType_MgDateTime;

        case 15:
            return MgDataType_MgByteArray;

        case 16:
            return MgDataType_MgUndefined;

        case 17:
            return MgDataType_MgTypeCount;

        default:
            throw new BAD_PARAM();
        }
    }


    /**
     * Gives the constant name for the stored code, e.g. an instance holding 15 prints
     * MgDataType_MgByteArray. These cases must stay in step with the constants above.
     */
    @Override
    public String toString()
    {
        switch (__value) {
        case 0:
            return "MgDataType_MgSbyte";

        case 1:
            return "MgDataType_MgByte";

        case 2:
            return "MgDataType_MgInt16";

        case 3:
            return "MgDataType_MgUInt16";

        case 4:
            return "MgDataType_MgInt32";

        case 5:
            return "MgDataType_MgUInt32";

        case 6:
            return "MgDataType_MgInt64";

        case 7:
            return "MgDataType_MgUInt64";

        case 8:
            return "MgDataType_MgSingle";

        case 9:
            return "MgDataType_MgDouble";

        case 10:
            return "MgDataType_MgDecimal";

        case 11:
            return "MgDataType_MgChar";

        case 12:
            return "MgDataType_MgBoolean";

        case 13:
            return "MgDataType_MgString";

        case 14:
            return "MgDataType_MgDateTime";

        case 15:
            return "MgDataType_MgByteArray";

        case 16:
            return "MgDataType_MgUndefined";

        case 17:
            return "MgDataType_MgTypeCount";

        default:
            throw new BAD_PARAM();
        }
    }


    /**
     * Stores the code without checking its range. The shared instances above are the only ones
     * this file creates.
     */
    protected MgDataType(int value)
    {
        __value = value;
    }


    /**
     * Java deserialization calls this and replaces the freshly read object with the shared
     * instance for the same code, so identity comparisons keep working. An out-of-range code
     * surfaces here as BAD_PARAM.
     */
    Object readResolve()
        throws ObjectStreamException
    {
        return from_int(value());
    }

} // class MgDataType
