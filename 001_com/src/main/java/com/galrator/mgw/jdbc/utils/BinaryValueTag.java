/*
 * Reads one typed value out of a value tag, and builds value tags for strings and byte arrays.
 * Fixed-width getters read little-endian at the data offset inherited from BinaryTag. Strings,
 * byte arrays, dates and decimals are decoded from the getTagData slice. The caller picks the
 * getter, normally from getMgType, because no getter checks the tag's type.
 */
package com.galrator.mgw.jdbc.utils;

import com.galrator.mgw.jdbc.mgsApi.MgType;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;

/*
 * Class that used to represent Binary Tag data of Value object 
 * VALUE_TAG_TYPE (2 bytes)
 * VALUE_TAG_SIZE (4 bytes)
 * VALUE_TAG_DATA(DATA_SIZE byte)
 * 
 * Responsibility:
 * 	Get NULL.
 * 	Transform Data to:
 * 		boolean
 * 		byte
 * 		short
 * 		int
 * 		long
 * 		float
 * 		double
 * 		byte array
 * 		String
 * 		Date
 * 		BigDecimal
 * */
public class BinaryValueTag extends BinaryTag {
	/**
	 * A value tag's type is its MgType code + 1 (type 0 ends a list): createFrom adds the offset
	 * to the types it writes, and getMgType takes it off again.
	 */
	private final static short VALUE_TAG_MGTYPE_OFFSET = 1;
	private final static short VALUE_TAG_MGTYPE_MIN = 1;
	private final static short VALUE_TAG_MGTYPE_MAX = 17;
	private static Charset _charCharset;
	static {
		_charCharset = Charset.forName("UTF-16LE");
	}

	public BinaryValueTag(ByteBuffer tag) throws BinaryTagException {
		super(tag);

		short tagType = getTagType();

		if (tagType < VALUE_TAG_MGTYPE_MIN
				&& tagType >= (VALUE_TAG_MGTYPE_MAX)) {
			throw new BinaryTagException("FATAL: Invalid Value Tag tyoe ["
					+ tagType + "]");
		}
	}

	public MgType getMgType() {
		MgType mgType = MgType.MgUndefined;
		try {
			// Tag type 1 maps to MgType code 0; a code that fromInt rejects comes back as
			// MgUndefined instead of an exception.
			mgType = MgType.fromInt(getTagType() - VALUE_TAG_MGTYPE_OFFSET);
		} catch (SQLException e) {
		}
		return mgType;
	}

	public boolean getBoolean() {
		// The byte is signed, so only 0x01 to 0x7F read as true; 0x00 and 0x80 to 0xFF read as
		// false.
		if (_tag.get(TAG_DATA_INDEX) > 0) {
			return true;
		}
		return false;
	}

	/**
	 * The fixed-width getters make no null or size check; an absolute read past the tag's limit
	 * throws IndexOutOfBoundsException.
	 */
	public byte getByte() {
		return _tag.get(TAG_DATA_INDEX);
	}

	public short getShort() {
		return _tag.getShort(TAG_DATA_INDEX);
	}

	public int getInt() {
		return _tag.getInt(TAG_DATA_INDEX);
	}

	public long getLong() {
		return _tag.getLong(TAG_DATA_INDEX);
	}

	public float getFloat() {
		return _tag.getFloat(TAG_DATA_INDEX);
	}

	public double getDouble() {
		return _tag.getDouble(TAG_DATA_INDEX);
	}
	
	public byte[] getByteArray() {
		if (isNull()) {
			return null;
		}
		
		ByteBuffer bb = getTagData();
		byte[] barray;
		
        // The slice's capacity equals the data size, so clearing it copies the whole data region.
        bb.clear();
        barray = new byte[bb.remaining()];
        bb.get(barray);
		return barray;
	}

	public String getString() {
		if (isNull()) {
			return null;
		}
		// One trailing NUL is dropped: the 6 data bytes of "AB" plus NUL decode to "AB".
		CharBuffer charBuffer = _charCharset.decode(getTagData());
		int size = charBuffer.length();
		
		if (size > 0 && charBuffer.get(size - 1) == '\00') {
			charBuffer.limit(size - 1);
		}
		return charBuffer.toString();
	}

	public Date getDate(Calendar cal) {
		if (cal == null) {
			cal = Calendar.getInstance();
		}
		if (isNull()) {
			return null;
		}

		short year;
		short month;
		short day;
		short hour;
		short minute;
		short second;
		int fraction;
		ByteBuffer inBuffer = getTagData();

		// Six little-endian shorts, then an int, 16 bytes in all; month is 1-based, so month 1
		// becomes Calendar month 0, and the int is used directly as milliseconds.
		year = inBuffer.getShort();
		month = inBuffer.getShort();
		day = inBuffer.getShort();
		hour = inBuffer.getShort();
		minute = inBuffer.getShort();
		second = inBuffer.getShort();
		fraction = inBuffer.getInt();
		
		cal.set(year, month - 1, day, hour, minute, second);
		cal.set(Calendar.MILLISECOND, fraction);

		return cal.getTime();
	}

	public BigDecimal getDecimal() {
		ByteBuffer inBuffer = getTagData();
		ByteBuffer outBuffer = ByteBuffer.allocate(16);
		BigDecimal ret;
		int lo;
		int mid;
		int hi;
		int flags;

		// The data holds a 96-bit magnitude as lo, mid and hi, followed by a flags word carrying
		// scale and sign.
		lo = inBuffer.getInt();
		mid = inBuffer.getInt();
		hi = inBuffer.getInt();
		flags = inBuffer.getInt();

		// Rebuilt big-endian with a zero leading int, so BigInteger reads a positive magnitude
		// even when hi's top bit is set; e.g. lo 12345 with scale 2 gives 123.45, or -123.45 when
		// flags is negative.
		outBuffer.putInt(0);
		outBuffer.putInt(hi);
		outBuffer.putInt(mid);
		outBuffer.putInt(lo);

		ret = new BigDecimal(new BigInteger(outBuffer.array()), scale(flags));
		if (sign(flags) < 0) {
			ret = ret.negate();
		}

		return ret;
	}

	public static BinaryValueTag createFrom(String str) throws BinaryTagException {
		byte[] data = null;
		int len = -1;
		
		if (str != null) {
			// A null string leaves length at -1, which produces a null tag.
			data = _charCharset.encode(str).array();
			len = data.length;
		}
		
		ByteBuffer tag = BinaryTag.createTagBuffer((short)(MgType._MgString + VALUE_TAG_MGTYPE_OFFSET), data, 0, len);
		return new BinaryValueTag(tag);
	}

	public static BinaryValueTag createFrom(byte[] data) throws BinaryTagException {
		int len = -1;
		
		if (data != null) {
			len = data.length;
		}
		
		ByteBuffer tag = BinaryTag.createTagBuffer((short)(MgType._MgByteArray + VALUE_TAG_MGTYPE_OFFSET), data, 0, len);
		return new BinaryValueTag(tag);
	}

	// Helpers for the decimal flags word: scale and sign
	final private int scale(int flags) {
		// Scale is bits 16 to 23, e.g. flags 0x00020000 gives 2; the sign is bit 31, so a negative
		// flags word means a negative value.
		return ((flags >> 16) & 0xFF);
	}

	final private int sign(int flags) {
		if (flags < 0)
			return -1;
		return 1;
	}

	final private int scale(int flags, int val) {
		flags &= ~0xFF000;
		flags |= ((val << 16) & 0xFF000);
		return flags;
	}

	final private int sign(int flags, int val) {
		if (val < 0)
			flags = flags | 0x80000000;
		else
			flags = flags & ~0x80000000;
		return flags;
	}
}
