/*
 * Checks that attributes made with false start with no entries. Setting HOST alone defines the
 * server but neither user nor account, so the set is not valid for connecting.
 */
package com.galrator.mgw.jdbc.mgsApi;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ConnectionAttributesTest {
	@Test
	void withoutDefaultsNothingIsDefined() {
		ConnectionAttributes attributes = new ConnectionAttributes(false);
		assertTrue(attributes.isEmpty());
		assertEquals(0, attributes.size(""));
		assertFalse(attributes.keys().hasMoreElements());
		assertNull(attributes.remove("UID"));
		attributes.setStrValue("HOST", "", "h", true);
		assertTrue(attributes.isServerDefined());
		assertFalse(attributes.isUserDefined());
		assertFalse(attributes.isAccountDefined());
		assertFalse(attributes.isValid4Connect());
	}
}
