/*
 * Starface stand-in (stubs/), persistence: an account's own person entry and its properties.
 */
package de.vertico.starface.persistence.connector;

import de.vertico.starface.persistence.databean.core.Person;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class PersonAndAccountHandler extends DatabaseHandlerAbstract {
	/**
	 * The person is loaded without its properties (see getPersonDataForPersonId).
	 */
	public Person getPersonByAccountid(int accountId) throws SQLException {
		return new Person((Integer) query("SELECT id FROM person WHERE accountid = ?", accountId).get(0)[0], accountId);
	}

	public Map<String, String> getPersonDataForPersonId(int personId) throws SQLException {
		Map<String, String> persondata = new HashMap<String, String>();
		for (Object[] row : query("SELECT name, content FROM personproperty WHERE personid = ?", personId)) {
			persondata.put((String) row[0], (String) row[1]);
		}
		return persondata;
	}
}
