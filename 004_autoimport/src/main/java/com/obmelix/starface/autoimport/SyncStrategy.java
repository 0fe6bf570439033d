package com.obmelix.starface.autoimport;

import com.melmevia.interfaces.groupware.addressbook.IContact;

import java.util.List;

/**
 * Operationen, die für die Ergebnis-Liste der gelesenen IContacts
 * durchgeführt werden sollen.
 * 
 * Common strategies:
 *  - Flush existing contacts in the addressbook and {@link FlushAndPushStrategy replace it by the findings}
 */
public interface SyncStrategy {
	
	/**
	 * accountId 0 targets the public folder folderId; any other value targets that account's
	 * private contacts.
	 */
	void syncIContactsIntoAddressbook(List<IContact> contacts, int folderId, int accountId) throws Exception;

}
