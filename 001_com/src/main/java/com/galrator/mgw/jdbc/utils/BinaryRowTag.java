/*
 * Splits a row tag's data region into BinaryValueTag objects, reading consecutive value tags until
 * one of type 0; a terminator row holds no values. Values are then read by zero-based index.
 */
package com.galrator.mgw.jdbc.utils;

import java.nio.ByteBuffer;
import java.util.Vector;

public class BinaryRowTag extends BinaryTag {
	private Vector<BinaryValueTag> _values =  new Vector<BinaryValueTag>();
	
	public BinaryRowTag(ByteBuffer tag) throws BinaryTagException {
		super(tag);
		
		if (!isTerminator()) {
			BinaryValueTag currentValue = new BinaryValueTag(getTagData());
			
			while (!currentValue.isTerminator()) {
				_values.addElement(currentValue);
				currentValue = new BinaryValueTag(currentValue.nextTag());
			}
		}
	}
	
	public BinaryValueTag get(int index) {
		return _values.get(index);
	}
	
	public int count() {
		return _values.size();
	}
}
