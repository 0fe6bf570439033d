/*
 * Value type that carries a decimal number as four 32-bit words: a flags word holding scale and
 * sign, and a 96-bit magnitude split into Hi, Mid and Lo. _read and _write move the words on a
 * CORBA stream. toBigDecimal and fromBigDecimal convert between the words and a BigDecimal.
 */
package _System;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.sql.SQLException;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.StreamableValue;

public abstract class Decimal implements StreamableValue{
	
	private static String[] _truncatable_ids = {DecimalHelper.id()};
	
	public int Flags = 0;
	public int Hi    = 0;
	public int Lo    = 0;
	public int Mid   = 0;
	
	
	/**
	 * The wire order is Flags, Hi, Lo, Mid rather than field order, and _read must keep exactly
	 * the same order.
	 */
	public void _write(OutputStream os){
		os.write_ulong(Flags);
		os.write_ulong(Hi);
		os.write_ulong(Lo);
		os.write_ulong(Mid);				
	}
	
	public void _read(InputStream is){
		Flags = is.read_ulong();
		Hi = is.read_ulong();
		Lo = is.read_ulong();
		Mid = is.read_ulong();
	}
	
	
	public String[] _truncatable_ids() {
		return _truncatable_ids;
	}
	
	public TypeCode _type(){
		return DecimalHelper.type();
	}
	
	/**
	 * 
	 * @return Scale factor
	 */
	public int scale(){
		// The scale sits in bits 16 to 23; for example, Flags 0x00020000 gives a scale of 2.
		return (Flags >> 16) & 0xFF;
	}
	/**
	 * 
	 * @return -1 if the number is negative, otherwise 1
	 */
	public int sign(){
		// The sign is bit 31, so a set bit makes Flags negative as an int.
		return (Flags<0)? -1:1;
	}
	
	public void scale(int val){		
		Flags &= ~0xFF0000;
		Flags |= (val<<16)&0xff0000;
	}
	
	public void sign(int val){
		if(val<0){
			Flags |= 0x80000000;
		}else{
			Flags &= 0x7fffffff;
		}
	}
	
	/**
	 * The number as text, which is what a string getter reads from a value.
	 */
	public String toString(){
		return toBigDecimal().toString();
	}
	
	public BigDecimal toBigDecimal(){	
		byte[] array = new byte[16];
		ByteBuffer buffer = ByteBuffer.wrap(array);
		// The first four bytes stay zero, so BigInteger never reads the 16-byte big-endian value
		// as negative.
		buffer.position(4);
		buffer.putInt(Hi);
		buffer.putInt(Mid);
		buffer.putInt(Lo);
		BigDecimal ret = new BigDecimal( new BigInteger( buffer.array() ),scale() );
		if( sign() < 0 ) ret = ret.negate();
		return ret;
	}
	
	public void fromBigDecimal(BigDecimal val) throws SQLException{
		// The scale field holds 0 to 255, so a negative scale (1E+3) is first made 0 (1000).
		if(val.scale()<0) val = val.setScale(0);
		scale(val.scale());
		sign(val.signum());
		BigInteger bint = val.unscaledValue();
		if(bint.signum()<0) bint = bint.negate();
		
		// left-pad the magnitude to whole 32-bit words
		byte[] raw = bint.toByteArray();
		// Rounds up to whole words. For example, 1234 gives the raw bytes 04 D2, which are padded
		// to 00 00 04 D2, one word.
		byte[] padded = new byte[(raw.length + 3) / 4 * 4];
		System.arraycopy(raw, 0, padded, padded.length - raw.length, raw.length);
		IntBuffer ibuff = ByteBuffer.wrap( padded ).asIntBuffer();
		int count = ibuff.remaining();
		// Only three words fit, so any extra leading words must be zero. This accepts the extra
		// sign byte that toByteArray adds when the top magnitude bit is set: 13 bytes padded to
		// 16.
		if(count>3){
			while(count>3){
				if(ibuff.get()!=0)
					throw new SQLException("Can not convert BigDecimal to MgDecimal. Is too big.");
				count--;
			}
		}
		
		Lo = Mid = Hi = 0;
		// The cases fall through, so words fill from the lowest upward; 12.34 ends as Lo 1234, Mid
		// and Hi 0, scale 2.
		switch (count){
		case 3: Hi    = ibuff.get();
		case 2: Mid   = ibuff.get();
		case 1: Lo    = ibuff.get();
		}
	}
	
	
}
