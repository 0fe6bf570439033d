/*
 * Starface stand-in (stubs/), persistence: one property of an address book entry, its key and
 * value.
 */
package de.vertico.starface.frontend.addressbook.form;

public class DataEntry {
	private final String name;
	private final String value;

	public DataEntry(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
