package com.galrator.mgw.jdbc.errors;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class SqlStateTest {
	/** The server sends a state by its index; each index must give back its own state. */
	@Test
	void everyIndexMapsBackToItsOwnState() {
		for (int i = 0; i <= SqlState.SQL_STATE_UNDEFINED.getIntValue(); i++) {
			assertEquals(i, SqlState.fromInt(i).getIntValue());
		}
		assertEquals("08S01", SqlState.fromInt(SqlState.SQL_08S01.getIntValue()).getValue());
	}
}
