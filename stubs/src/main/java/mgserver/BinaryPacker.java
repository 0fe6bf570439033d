/*
 * MG server stand-in (stubs/): packs fetched rows into the binary result set the driver reads with
 * utils/BinaryResultSet, BinaryRowTag and BinaryValueTag. Every tag is little-endian: type (short),
 * size (int, -1 for NULL), data. A row tag holds one value tag per column, typed MgType code + 1,
 * and a tag of type 0 ends the values of a row and the rows of the set.
 */
package mgserver;

import MG.Server.Core.MgsAPI.MgDatetime;
import MG.Server.Core.MgsAPI.MgItemInfo;

import _System.Decimal;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

class BinaryPacker {
	/** Any type but 0, which ends a list. */
	private static final short ROW_TAG = 1;
	private static final short END_TAG = 0;

	private final ByteArrayOutputStream rows = new ByteArrayOutputStream();

	/**
	 * Adds a row; values are what the plain form sends (the first chunk of long values).
	 */
	void row(MgItemInfo[] columns, Object[] values) {
		ByteArrayOutputStream row = new ByteArrayOutputStream();
		for (int i = 0; i < columns.length; i++) {
			tag(row, (short) (columns[i].Type.value() + 1), data(values[i]));
		}
		tag(row, END_TAG, new byte[0]);
		tag(rows, ROW_TAG, row.toByteArray());
	}

	byte[] toByteArray() {
		tag(rows, END_TAG, new byte[0]);
		return rows.toByteArray();
	}

	private static void tag(ByteArrayOutputStream out, short type, byte[] data) {
		ByteBuffer head = ByteBuffer.allocate(6).order(ByteOrder.LITTLE_ENDIAN);
		head.putShort(type).putInt(data == null ? -1 : data.length);
		out.write(head.array(), 0, 6);
		if (data != null) {
			out.write(data, 0, data.length);
		}
	}

	/**
	 * The value's bytes as BinaryValueTag reads them; strings are UTF-16LE with a closing NUL.
	 */
	private static byte[] data(Object v) {
		if (v == null) {
			return null;
		} else if (v instanceof String) {
			return (v + "\0").getBytes(StandardCharsets.UTF_16LE);
		} else if (v instanceof byte[]) {
			return (byte[]) v;
		}
		ByteBuffer b = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
		if (v instanceof Byte) {
			b.put((Byte) v);
		} else if (v instanceof Boolean) {
			b.put((byte) ((Boolean) v ? 1 : 0));
		} else if (v instanceof Short) {
			b.putShort((Short) v);
		} else if (v instanceof Integer) {
			b.putInt((Integer) v);
		} else if (v instanceof Long) {
			b.putLong((Long) v);
		} else if (v instanceof Float) {
			b.putFloat((Float) v);
		} else if (v instanceof Double) {
			b.putDouble((Double) v);
		} else if (v instanceof BigDecimal) {
			Decimal d = StatementServant.decimal((BigDecimal) v);
			b.putInt(d.Lo).putInt(d.Mid).putInt(d.Hi).putInt(d.Flags);
		} else if (v instanceof java.util.Date) {
			MgDatetime dt = StatementServant.datetime((java.util.Date) v);
			b.putShort(dt.Year).putShort(dt.Month).putShort(dt.Day).putShort(dt.Hour).putShort(dt.Minute).putShort(dt.Second);
			b.putInt(dt.Fraction);
		}
		return Arrays.copyOf(b.array(), b.position());
	}
}
