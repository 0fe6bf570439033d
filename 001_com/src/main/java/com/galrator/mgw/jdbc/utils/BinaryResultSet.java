/*
 * Parses every row of a result-set buffer up front, starting at the buffer's first tag and
 * chaining through nextTag until a tag of type 0. getNextRow then serves the rows as a
 * forward-only cursor, returning null once past the last row.
 */
package com.galrator.mgw.jdbc.utils;

import java.nio.ByteBuffer;
import java.util.Vector;

public class BinaryResultSet extends	BinaryTag {
	private int _currentRowIndex = -1;
	private Vector<BinaryRowTag> _rows = new Vector<BinaryRowTag>();
	
	public BinaryResultSet(ByteBuffer tag) throws BinaryTagException {
		super(tag);
		
		BinaryRowTag currentValue = new BinaryRowTag(_tag);

		while (!currentValue.isTerminator()) {
			_rows.addElement(currentValue);
			currentValue = new BinaryRowTag(currentValue.nextTag());
		}
	}

	public BinaryRowTag getNextRow() {
    	_currentRowIndex++;
    	
    	if (_currentRowIndex < _rows.size()) {
    		return _rows.get(_currentRowIndex);
    	}
    	
    	return null;
    }
	
	public int rowCount() {
		return _rows.size();
	}
}
