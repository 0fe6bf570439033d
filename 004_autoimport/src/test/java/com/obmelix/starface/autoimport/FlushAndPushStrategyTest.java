/*
 * Syncs one contact through FlushAndPushStrategy into the address book of a ModuleRunner and
 * expects the seed book with row 4 removed and one new row added.
 */
package com.obmelix.starface.autoimport;

import static org.junit.jupiter.api.Assertions.*;

import com.melmevia.interfaces.groupware.addressbook.IContact;
import com.obmelix.groupware.dynamics.DynamicsContact;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import starface.ModuleRunner;

class FlushAndPushStrategyTest {
	@Test
	void aPrivateImportReplacesOnlyThatAccountsEntries() throws Exception {
		ModuleRunner environment = new ModuleRunner();
		List<String> rows = environment.addressBook();
		IContact contact = new DynamicsContact("c9", "Eva", "Roth", null, null, null, null, null, null, null, null, null, null, null,
				"0711 123", null, null, null, null);
		new FlushAndPushStrategy((AddressbookHelper) environment.provider().fetch(AddressbookHelper.class))
				.syncIContactsIntoAddressbook(Collections.singletonList(contact), 0, 1);
		rows.remove("4 folder=0 accountid=0 acl=1 familyname=Alice's contact");
		// The new row gets id 100, the contact id "c9" as comment, and "0711 123" stored as
		// "+49711123".
		rows.add("100 folder=0 accountid=0 acl=1 comment=c9, familyname=Roth, firstname=Eva, phone=+49711123");
		assertEquals(rows, environment.addressBook());
	}
}
