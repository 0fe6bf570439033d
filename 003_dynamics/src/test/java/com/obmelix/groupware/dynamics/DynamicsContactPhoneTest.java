/*
 * Checks phone normalisation in DynamicsContact. The PhoneField getter gives an object whose text
 * is "+", the country code and the digits, and the ContactField getter gives that text directly or
 * "" when the number is absent. A number that cannot be parsed throws
 * GroupwareItemParsingException naming the input.
 */
package com.obmelix.groupware.dynamics;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.melmevia.interfaces.groupware.addressbook.IContact.ContactField;
import com.melmevia.interfaces.groupware.addressbook.IContact.PhoneField;
import com.melmevia.interfaces.groupware.exceptions.GroupwareItemParsingException;

class DynamicsContactPhoneTest {

	private DynamicsContact contact(String primary, String mobile) {
		return new DynamicsContact("id", "Jane", "Doe", null, null, null, null, null, null, null, null, null, null, null,
				primary, null, "0049 (30) 555-1", mobile, null);
	}

	@Test
	void validNumbersAreNormalised() throws Exception {
		// "+49 (0)30 123-45" loses the "(0)" and its punctuation to become "+493012345", and in
		// "0171/99 88" the leading 0 turns into +49, giving "+491719988".
		DynamicsContact c = contact("+49 (0)30 123-45", "0171/99 88");
		assertEquals("+493012345", c.getField(PhoneField.PrimaryPhonenumber).toString());
		assertEquals("+491719988", c.getField(PhoneField.MobileNumber).toString());
		assertEquals("+49305551", c.getField((ContactField) PhoneField.ThirdPhonenumber));
		assertNull(c.getField(PhoneField.Fax));
		assertEquals("", c.getField((ContactField) PhoneField.Fax));
	}

	@Test
	void illegalNumberIsAParsingError() {
		DynamicsContact c = contact("call me", null);
		GroupwareItemParsingException e = assertThrows(GroupwareItemParsingException.class,
				() -> c.getField(PhoneField.PrimaryPhonenumber));
		assertTrue(e.getMessage().contains("call me"));
	}
}
