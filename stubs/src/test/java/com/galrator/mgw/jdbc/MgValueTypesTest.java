package com.galrator.mgw.jdbc;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.Reader;
import java.io.StringReader;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import mgserver.StandIn;

/**
 * Every value type through the driver's setters and getters, with the rows sent plainly and
 * packed as a binary result set.
 */
class MgValueTypesTest {
	static final String COLUMNS = "b tinyint, s smallint, i int not null, l bigint, f real, d double, m decimal(12,3), "
			+ "z bit, v varchar(100), c varchar(1000), t timestamp, dt date, tm time, y varbinary(100)";
	static final String INSERT = "insert into types values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	static final BigDecimal M = new BigDecimal("-12345.678");
	static final String V = "Grüße, €";
	static final String C = "long text ".repeat(60);
	static final Timestamp T = Timestamp.valueOf("2026-12-01 09:15:30.125");
	static final Date DT = Date.valueOf("2026-12-03");
	static final Time TM = Time.valueOf("14:30:05");
	static final byte[] Y = { 0, 1, -1, 127, -128 };

	static Connection connect(StandIn server) throws Exception {
		Class.forName("com.galrator.mgw.jdbc.MgDriver");
		return DriverManager.getConnection(server.url(MgConnectionTest.ADMIN));
	}

	@ParameterizedTest
	@ValueSource(booleans = { false, true })
	void everyTypeGoesInThroughSettersAndComesBackThroughGetters(boolean binary) throws Exception {
		try (StandIn server = StandIn.start("binaryResultSets=" + binary); Connection con = connect(server)) {
			con.createStatement().executeUpdate("create table types (" + COLUMNS + ")");
			PreparedStatement ps = con.prepareStatement(INSERT);
			ps.setByte(1, (byte) -7);
			ps.setShort(2, (short) 300);
			ps.setInt(3, 1);
			ps.setLong(4, 1L << 40);
			ps.setFloat(5, 1.5f);
			ps.setDouble(6, 2.25);
			ps.setBigDecimal(7, M);
			ps.setBoolean(8, true);
			ps.setString(9, V);
			ps.setCharacterStream(10, new StringReader(C));
			ps.setTimestamp(11, T);
			ps.setDate(12, DT);
			ps.setTime(13, TM);
			ps.setBytes(14, Y);
			assertEquals(1, ps.executeUpdate());
			ps = con.prepareStatement(INSERT);
			Object[] objects = { (byte) -7, (short) 300, 2, 1L << 40, 1.5f, 2.25, M, true, V, C, T, DT, TM };
			for (int i = 0; i < objects.length; i++) {
				ps.setObject(i + 1, objects[i]);
			}
			ps.setBinaryStream(14, new ByteArrayInputStream(Y));
			assertEquals(1, ps.executeUpdate());
			ps = con.prepareStatement(INSERT);
			// 0 is Types.NULL. Column 3 is declared not null, so setInt below replaces that null
			// with 3.
			int[] types = { Types.TINYINT, Types.SMALLINT, 0, Types.BIGINT, Types.REAL, Types.DOUBLE, Types.DECIMAL, Types.BIT,
					Types.VARCHAR, Types.VARCHAR, Types.TIMESTAMP, Types.DATE, Types.TIME, Types.VARBINARY };
			for (int i = 0; i < types.length; i++) {
				ps.setNull(i + 1, types[i]);
			}
			ps.setInt(3, 3);
			assertEquals(1, ps.executeUpdate());

			ResultSet rs = con.prepareStatement("select * from types order by i").executeQuery();
			ResultSetMetaData md = rs.getMetaData();
			assertEquals(14, md.getColumnCount());
			// The expected types are LONGVARCHAR for varchar(1000) and TIMESTAMP for the date and
			// time columns, unlike the VARCHAR, DATE and TIME of their declarations.
			int[] sqlTypes = { Types.TINYINT, Types.SMALLINT, Types.INTEGER, Types.BIGINT, Types.REAL, Types.DOUBLE, Types.DECIMAL,
					Types.BIT, Types.VARCHAR, Types.LONGVARCHAR, Types.TIMESTAMP, Types.TIMESTAMP, Types.TIMESTAMP, Types.VARBINARY };
			for (int i = 1; i <= 14; i++) {
				String name = COLUMNS.split(", ")[i - 1].split(" ")[0].toUpperCase();
				assertEquals(name, md.getColumnName(i));
				assertEquals(name, md.getColumnLabel(i));
				assertEquals(sqlTypes[i - 1], md.getColumnType(i), name);
				assertEquals(i == 3 ? ResultSetMetaData.columnNoNulls : ResultSetMetaData.columnNullable, md.isNullable(i), name);
			}
			assertEquals(100, md.getColumnDisplaySize(9));
			assertEquals(1000, md.getColumnDisplaySize(10));

			for (int id = 1; id <= 2; id++) {
				assertTrue(rs.next());
				assertRow(rs, id);
			}
			assertTrue(rs.next());
			assertEquals(3, rs.getInt("I"));
			assertFalse(rs.wasNull());
			for (int i = 1; i <= 14; i++) {
				if (i != 3) {
					assertNull(rs.getObject(i), "column " + i);
					assertTrue(rs.wasNull());
				}
			}
			assertEquals(0, rs.getByte(1));
			assertEquals(0, rs.getShort("S"));
			assertEquals(0, rs.getLong(4));
			assertEquals(0f, rs.getFloat(5));
			assertEquals(0d, rs.getDouble("D"));
			assertFalse(rs.getBoolean(8));
			assertTrue(rs.wasNull());
			assertNull(rs.getBigDecimal(7));
			assertNull(rs.getString("V"));
			assertNull(rs.getCharacterStream(10));
			assertNull(rs.getTimestamp(11, Calendar.getInstance()));
			assertNull(rs.getDate("DT"));
			assertNull(rs.getTime(13));
			assertNull(rs.getBytes(14));
			assertNull(rs.getBinaryStream("Y"));
			assertTrue(rs.wasNull());
			assertFalse(rs.next());
		}
	}

	/**
	 * Rows 1 and 2 hold the same values (but for I); each getter is read by index and by label.
	 */
	static void assertRow(ResultSet rs, int id) throws Exception {
		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata"));
		assertEquals(-7, rs.getByte(1));
		assertEquals(-7, rs.getByte("B"));
		assertEquals((byte) -7, rs.getObject(1));
		assertEquals(300, rs.getShort(2));
		assertEquals(300, rs.getInt("S"));
		assertEquals(300, rs.getLong(2));
		assertEquals((short) 300, rs.getObject("s"));
		assertEquals(id, rs.getInt(3));
		assertEquals(id, rs.getLong("I"));
		assertEquals(id, rs.getObject(3));
		assertEquals(1L << 40, rs.getLong(4));
		assertEquals(1L << 40, rs.getObject("L"));
		assertEquals(1.5f, rs.getFloat(5));
		assertEquals(1.5f, rs.getObject("F"));
		assertEquals(2.25, rs.getDouble(6));
		assertEquals(2.25, rs.getObject("D"));
		assertEquals(M, rs.getBigDecimal(7));
		assertEquals(M, rs.getBigDecimal("M"));
		// getLong cuts -12345.678 toward zero, giving -12345 and not -12346.
		assertEquals(-12345, rs.getLong("M"));
		assertTrue(rs.getBoolean(8));
		assertEquals(true, rs.getObject("Z"));
		assertEquals(V, rs.getString(9));
		assertEquals(V, rs.getObject("V"));
		assertEquals(C, rs.getString("C"));
		assertEquals(C, read(rs.getCharacterStream(10)));
		assertFalse(rs.wasNull());
		assertEquals(T, rs.getTimestamp(11));
		assertEquals(T, rs.getTimestamp("T"));
		assertEquals(inZone(T, cal), rs.getTimestamp(11, cal));
		assertEquals(inZone(T, cal), rs.getTimestamp("T", cal));
		assertEquals(T.getTime(), ((java.util.Date) rs.getObject(11)).getTime());
		assertEquals(DT.toString(), rs.getDate(12).toString());
		assertEquals(DT.toString(), rs.getDate("DT").toString());
		assertEquals(inZone(DT, cal), rs.getDate(12, cal).getTime());
		assertEquals(inZone(DT, cal), rs.getDate("DT", cal).getTime());
		assertEquals(TM.toString(), rs.getTime(13).toString());
		assertEquals(TM.toString(), rs.getTime("TM").toString());
		assertEquals(inZone(TM, cal), rs.getTime(13, cal).getTime());
		assertEquals(inZone(TM, cal), rs.getTime("TM", cal).getTime());
		assertArrayEquals(Y, rs.getBytes(14));
		assertArrayEquals(Y, rs.getBytes("Y"));
		assertArrayEquals(Y, (byte[]) rs.getObject(14));
		assertArrayEquals(Y, rs.getBinaryStream("Y").readAllBytes());
		assertFalse(rs.wasNull());
	}

	/** The same wall-clock fields read in the zone of cal, as the Calendar getters read them. */
	static long inZone(java.util.Date local, Calendar cal) {
		// For T, the fields 09:15:30.125 are set again in Asia/Kolkata (UTC+05:30), so the result
		// names 03:45:30.125 UTC whatever the default zone is.
		Calendar fields = Calendar.getInstance();
		fields.setTime(local);
		Calendar c = (Calendar) cal.clone();
		// clear empties every field of the clone, so only the fields set below count. MILLISECOND
		// is set on its own because this set overload stops at seconds.
		c.clear();
		c.set(fields.get(Calendar.YEAR), fields.get(Calendar.MONTH), fields.get(Calendar.DAY_OF_MONTH),
				fields.get(Calendar.HOUR_OF_DAY), fields.get(Calendar.MINUTE), fields.get(Calendar.SECOND));
		c.set(Calendar.MILLISECOND, fields.get(Calendar.MILLISECOND));
		return c.getTimeInMillis();
	}

	static Timestamp inZone(Timestamp local, Calendar cal) {
		return new Timestamp(inZone((java.util.Date) local, cal));
	}

	/** Reads one character at a time, to the -1 that ends the stream. */
	static String read(Reader reader) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (int c; (c = reader.read()) >= 0;) {
			sb.append((char) c);
		}
		return sb.toString();
	}

	@ParameterizedTest
	@ValueSource(booleans = { false, true })
	void largeValuesTravelInChunks(boolean binary) throws Exception {
		String text = "Grüße, € and αβγ; ".repeat(20000).substring(0, 300000);
		byte[] data = new byte[1024 * 1024];
		new Random(6).nextBytes(data);
		try (StandIn server = StandIn.start("binaryResultSets=" + binary); Connection con = connect(server)) {
			con.createStatement().executeUpdate("create table big (id int, v clob, y blob)");
			PreparedStatement ps = con.prepareStatement("insert into big values (?, ?, ?)");
			ps.setInt(1, 1);
			ps.setString(2, text);
			ps.setBytes(3, data);
			assertEquals(1, ps.executeUpdate());
			// executed again: the values set stay whole
			ps.setInt(1, 3);
			assertEquals(1, ps.executeUpdate());
			// a NULL set in place of a large value
			ps.setInt(1, 4);
			ps.setBytes(3, data);
			// setNull replaces the large value just set, so row 4 reads back a null blob while row
			// 3 keeps the data.
			ps.setNull(3, Types.BLOB);
			assertEquals(1, ps.executeUpdate());
			assertEquals(1, con.createStatement().executeUpdate("insert into big values (2, 'short', null)"));
			ResultSet rs = con.createStatement().executeQuery("select v, y from big order by id");
			assertTrue(rs.next());
			assertEquals(text, rs.getString(1));
			assertEquals(text, read(rs.getCharacterStream(1)));
			// Reading the value again after the character stream still gives the whole text, so
			// reading the stream does not use it up.
			assertEquals(text, rs.getString(1));
			assertTrue(Arrays.equals(data, rs.getBytes(2)));
			assertTrue(Arrays.equals(data, rs.getBytes(2)));
			assertTrue(rs.next());
			assertEquals("short", rs.getString(1));
			assertNull(rs.getBytes(2));
			assertTrue(rs.next());
			assertEquals(text, rs.getString(1));
			assertTrue(Arrays.equals(data, rs.getBytes(2)));
			assertTrue(rs.next());
			assertNull(rs.getBytes(2));
			assertFalse(rs.next());
		}
	}
}
