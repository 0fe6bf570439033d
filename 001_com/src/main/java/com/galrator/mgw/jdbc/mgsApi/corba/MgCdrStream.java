/*
 * Builds a big-endian byte buffer in a CORBA CDR style. Shorts and longs are padded with zeros to
 * a multiple of their own size from the start of the stream, then written most significant byte
 * first. Octet arrays and strings carry a 4-byte length prefix, which lets one stream be nested
 * inside another, and toHexString renders the bytes as uppercase hex.
 */
package com.galrator.mgw.jdbc.mgsApi.corba;

import java.io.ByteArrayOutputStream;

public class MgCdrStream extends ByteArrayOutputStream
{
	private static final char[] _nibbles = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

	private static byte []_zeros = new byte[8];
	/**
	 * Scratch space shared by write_short and write_long, filled and written straight away.
	 */
	private byte[] _buffer = new byte[8];

	private void align(int size)
	{
		// With 5 bytes written and size 4, three zeros are added; with 8 bytes written the count
		// equals size, so nothing is added.
		int alignCount = size - (size()% size);
		if(alignCount < size)
		{
			write(_zeros, 0, alignCount);
		}
	}

	public void write_octet(byte val)
	{
		write(val);
	}

	public void write_short(short val)
	{

		int len = shortToByteArray(val);
		align(len);
		write(_buffer, 0, len);
	}

	public void write_long(int val)
	{
		int len = intToByteArray(val);
		align(len);
		write(_buffer, 0, len);
	}


	public void write_octet_array(byte[] buffer, int beginIdx,  int endIdx)
	{
		write_long(endIdx - beginIdx);
		write(buffer, beginIdx, endIdx - beginIdx);
	}

	public void write_string(String str)
	{
		// The length counts the trailing NUL, so "ab" is written as 00 00 00 03 'a' 'b' 00 after
		// any alignment padding.
		write_long(str.length() + 1);
		write(str.getBytes(), 0, str.length());
		write(0);
	}

	public void write_innerStream(MgCdrStream s)
	{
		byte[] b = s.toByteArray();
		write_octet_array(b, 0, b.length);
	}

	public String toHexString()
	{
		StringBuffer result = new StringBuffer();
		byte[] buf = toByteArray();
        for(int i =0 ; i< buf.length; i++)
        {
        	byte b = buf[i];
        	// Masking after the shift drops sign extension, so byte 0xA5 gives "A5".
        	result.append(_nibbles[(b >> 4) & 0x0f]);
        	result.append(_nibbles[b & 0x0f]);
        }

		return result.toString();
	}

	private int intToByteArray(int value)
	{
	    _buffer[0] = (byte)(value >> 24);
	    _buffer[1] = (byte)(value >> 16);
	    _buffer[2] = (byte)(value >> 8);
	    _buffer[3] = (byte)value;

	    return 4;
	}

	private int shortToByteArray(int value)
	{
	    _buffer[0] = (byte)(value >> 8);
	    _buffer[1] = (byte)value;
	    return 2;
	}


}
