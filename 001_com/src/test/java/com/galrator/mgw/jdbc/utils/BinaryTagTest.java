/*
 * Checks reading a tag at an offset inside a buffer, and the MgType of value tags made from a
 * String and from a byte array.
 */
package com.galrator.mgw.jdbc.utils;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.galrator.mgw.jdbc.mgsApi.MgType;

class BinaryTagTest {
	@Test
	void aTagIsWrappedAtItsOffset() {
		// two bytes before the tag: type 14, size 2, data "ab"
		byte[] buffer = { 9, 9, 14, 0, 2, 0, 0, 0, 'a', 'b' };
		BinaryTag tag = BinaryTag.wrapTag(buffer, 2, 8);
		assertEquals(14, tag.getTagType());
		assertEquals(2, tag.getTagDataSize());
		// The tag size counts the header too: 8 is the 2 data bytes plus the 6 bytes from the
		// offset up to them.
		assertEquals(8, tag.getTagSize());
	}

	@Test
	void valueTagsCreatedFromDataReportTheirType() throws Exception {
		assertEquals(MgType.MgString, BinaryValueTag.createFrom("ab").getMgType());
		assertEquals(MgType.MgByteArray, BinaryValueTag.createFrom(new byte[] { 1 }).getMgType());
	}
}
