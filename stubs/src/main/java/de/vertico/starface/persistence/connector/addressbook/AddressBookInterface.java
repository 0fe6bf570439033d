/*
 * Starface stand-in (stubs/), persistence: adds entries to the address book.
 */
package de.vertico.starface.persistence.connector.addressbook;

import de.vertico.starface.frontend.addressbook.form.AddressbookContact;

public interface AddressBookInterface {
	void addEntry(AddressbookContact contact, int accountId) throws AddressBookException;

	public static class AddressBookException extends Exception {
		private static final long serialVersionUID = 1L;

		public AddressBookException(Throwable cause) {
			super(cause);
		}
	}
}
