package com.galrator.mgw.jdbc.mgsApi;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ConnectionAttributesTest {
	@Test
	void withoutDefaultsNothingIsDefined() {
		ConnectionAttributes attributes = new ConnectionAttributes(false);
		attributes.setStrValue("HOST", "", "h", true);
		assertTrue(attributes.isServerDefined());
		assertFalse(attributes.isUserDefined());
		assertFalse(attributes.isAccoutDefined());
		assertFalse(attributes.isValid4Connect());
	}
}
