/*
 * Starface stand-in (stubs/), persistence: an address book entry to be added, its properties and
 * its folder ("private" or a public folder id).
 */
package de.vertico.starface.frontend.addressbook.form;

import java.util.Map;

public class AddressbookContact {
	private Map<String, DataEntry> contactProperties;
	private Map<String, ?> propertyAddons;
	private String folder;

	public Map<String, DataEntry> getContactProperties() {
		return contactProperties;
	}

	public void setContactProperties(Map<String, DataEntry> contactProperties) {
		this.contactProperties = contactProperties;
	}

	public void setPropertyAddons(Map<String, ?> propertyAddons) {
		this.propertyAddons = propertyAddons;
	}

	public String getFolder() {
		return folder;
	}

	public void setFolder(String folder) {
		this.folder = folder;
	}
}
