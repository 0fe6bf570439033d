/*
 * Sync strategy that first deletes the target's existing entries and then inserts the given
 * contacts, both through one AddressbookHelper.
 */
package com.obmelix.starface.autoimport;

import com.melmevia.interfaces.groupware.addressbook.IContact;

import java.util.List;

public class FlushAndPushStrategy implements SyncStrategy {

	private AddressbookHelper helper;

	public FlushAndPushStrategy(
		AddressbookHelper helper
	) {
		this.helper = helper;
	}

	@Override
	public void syncIContactsIntoAddressbook(
		List<IContact> contacts,
		int folderId,
		int accountId
	) throws Exception {
		// If deletion throws, addEntries is never reached and the old entries remain.
		helper.deleteAllNonAccountPersons(folderId, accountId);
		helper.addEntries(contacts, folderId, accountId);
	}

}
