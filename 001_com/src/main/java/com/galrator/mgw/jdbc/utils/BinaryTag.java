/*
 * Wraps one tag in a little-endian ByteBuffer whose index 0 is the tag's first byte, since every
 * getter reads at absolute offsets. Wrapping an existing buffer sets its limit to the tag's end.
 * That lets getTagData slice the data region and lets nextTag slice whatever follows, so tag lists
 * are walked by passing nextTag into the next constructor. A negative size field marks a null
 * value that carries no data bytes.
 */
package com.galrator.mgw.jdbc.utils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/*
 * Class that used to represent common Binary Tag attributes
 * TAG_TYPE (2 bytes)
 * TAG_SIZE (4 bytes)
 * 
 * Responsibility:
 * 	Get TAG_TYPE.
 * 	Get TAG_SIZE.
 * 	Create a new Tag, backed by a ByteBuffer.
 * 		
 * */
public class BinaryTag {

	protected static final int TAG_TYPE_INDEX = 0;
	protected static final int TAG_SIZE_INDEX = TAG_TYPE_INDEX + 2;
	protected static final int TAG_DATA_INDEX = TAG_SIZE_INDEX + 4;
	protected ByteBuffer _tag = null;

	/*
	 * Constructors that build a new tag from raw data
	 */
	public BinaryTag(short type, byte[] binaryData) {
		int len = binaryData == null ? -1 : binaryData.length;
		_createTag(type, binaryData, 0, len);
	}

	public BinaryTag(short type, byte[] binaryData, int offset, int length) {
		_createTag(type, binaryData, offset, length);
	}
	
	public BinaryTag(ByteBuffer tag) {
		_tag = tag;
		_tag.order(ByteOrder.LITTLE_ENDIAN);
		// The limit becomes the tag's end: a size field of 10 gives limit 16, and a null tag ends
		// right after its 6-byte header.
		_tag.limit(getTagSize());
	}
	
	public short getTagType() {
		return _tag.getShort(TAG_TYPE_INDEX);
	}
	
	public int getTagDataSize() {
		int size = _tag.getInt(TAG_SIZE_INDEX);
		
		if (size < 0)
		{
			size = 0;
		}
		return size;
	}
	
	public int getTagSize() {
		int size = _tag.getInt(TAG_SIZE_INDEX);
		
		if (size < 0)
		{
			size = 0;
		}
		return TAG_DATA_INDEX + size;
	}
	
	public ByteBuffer getTagData() {
		_tag.position(TAG_DATA_INDEX);
		return  _tag.slice().order(_tag.order());
	}
	
	public boolean isNull() {
		if (_tag.getInt(TAG_SIZE_INDEX) < 0) {
			return true;
		}
		return false;
	}
	
	public boolean isTerminator() {
		if (getTagType() == 0) {
			return true;
		}
		return false;
	}

	/**
	 * clear lifts the limit to capacity so the slice can start at the tag's end and run to the
	 * buffer's end; the limit is then restored, and the position stays at the old limit.
	 */
	public ByteBuffer nextTag() {
		
		int limit = _tag.limit();
		
		_tag.clear();
		_tag.position(limit);
		ByteBuffer ret = _tag.slice();
		_tag.limit(limit);
		return ret;
	}

	public static BinaryTag wrapTag(byte[] binaryTag) {
		return new BinaryTag(ByteBuffer.wrap(binaryTag));
	}

	/**
	 * The tag at offset; the slice makes it begin at index 0, as the absolute reads expect.
	 */
	public static BinaryTag wrapTag(byte[] binaryTag, int offset, int length) {
		return new BinaryTag(ByteBuffer.wrap(binaryTag, offset, length).slice());
	}

	protected void _createTag(short type, byte[] binaryData, int offset, int length) {
		_tag = BinaryTag.createTagBuffer(type, binaryData, offset, length);
	}

	protected static ByteBuffer createTagBuffer(short type, byte[] binaryData, int offset, int length) {
		int len = length; 
		ByteBuffer tag = null;
		
		// Null data or a negative length is stored as size -1 with no data bytes, which isNull
		// then reports.
		if (binaryData == null || length < 0) {
			len = 0;
			length = -1;
		}
		
		tag = ByteBuffer.allocate(TAG_DATA_INDEX + len);
		tag.order(ByteOrder.LITTLE_ENDIAN);

		tag.putShort(type);
		tag.putInt(length);

        if (len > 0) {
			tag.put(binaryData, offset, len);
		}
        
        tag.clear();
        
        return tag;
	}
}
