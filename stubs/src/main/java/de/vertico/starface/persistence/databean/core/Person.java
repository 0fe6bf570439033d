/*
 * Starface stand-in (stubs/), persistence: a person entry of the address book with its
 * properties (persondata) under their address book keys.
 */
package de.vertico.starface.persistence.databean.core;

import java.util.Collections;
import java.util.Map;

public class Person {
	private final int id;
	private final long accountid;
	private Map<String, String> persondata = Collections.emptyMap();

	public Person(int id, long accountid) {
		this.id = id;
		this.accountid = accountid;
	}

	public int getId() {
		return id;
	}

	public long getAccountid() {
		return accountid;
	}

	public void setPersondata(Map<String, String> persondata) {
		this.persondata = persondata;
	}

	public String getFirstname() {
		return persondata.get("firstname");
	}

	public String getFamilyname() {
		return persondata.get("familyname");
	}

	/**
	 * Empty while the persondata is not loaded or has no e-mail.
	 */
	public String getEmailFromPersonData() {
		return persondata.getOrDefault("e-mail", "");
	}
}
