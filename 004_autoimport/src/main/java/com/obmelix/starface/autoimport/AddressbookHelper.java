/*
 * Deletes and re-creates addressbook contacts for the groupware import modules. Deletion runs a
 * raw SQL DELETE on the person table over a connection from the inherited database handler. It
 * targets either a public folder or one account's private entries, depending on whether the
 * account id is zero. Insertion turns each IContact into an AddressbookContact keyed by a fixed
 * field map and saves it through the injected addressbook handler. FlushAndPushStrategy calls
 * deletion first and insertion second, so each sync replaces earlier contents.
 */
package com.obmelix.starface.autoimport;

import com.melmevia.interfaces.groupware.addressbook.IContact;
import com.melmevia.interfaces.groupware.addressbook.IContact.ContactField;
import com.melmevia.interfaces.groupware.addressbook.IContact.PhoneField;
import com.melmevia.interfaces.groupware.addressbook.IContact.TextField;
import com.melmevia.interfaces.groupware.exceptions.GroupwareItemParsingException;

import de.starface.core.component.annotation.ComponentField;
import de.vertico.starface.frontend.addressbook.form.AddressbookContact;
import de.vertico.starface.frontend.addressbook.form.DataEntry;
import de.vertico.starface.persistence.connector.DatabaseHandlerAbstract;
import de.vertico.starface.persistence.connector.addressbook.AddressBookHandler;
import de.vertico.starface.persistence.connector.addressbook.AddressBookInterface;
import de.vertico.starface.persistence.connector.addressbook.AddressBookInterface.AddressBookException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.PropertyValueException;

public class AddressbookHelper extends DatabaseHandlerAbstract {

	/**
	 * Annotated for component injection; addEntries dereferences it, so it must be set before
	 * contacts are added.
	 */
	@ComponentField
	private AddressBookHandler addressbookHandler;

	/**
	 * Maps groupware fields to addressbook property keys; Firstname and Lastname have no entry, so
	 * the per-field copy skips them.
	 */
	private final static Map<ContactField, String> fieldToDatadefaultMap;

	static {
		HashMap<ContactField, String> temp = new HashMap<ContactField, String>();
		temp.put(TextField.Birthday, "birthday");
		temp.put(TextField.City, "city");
		temp.put(TextField.Company, "company");
		temp.put(TextField.Country, "country");
		temp.put(TextField.Email, "e-mail");
		temp.put(PhoneField.Fax, "fax");
		temp.put(PhoneField.PrivatePhonenumber, "homephone");
		temp.put(TextField.JobTitle, "job_title");
		temp.put(TextField.Messanger, "messager");
		temp.put(PhoneField.MobileNumber, "mobile");
		temp.put(PhoneField.PrimaryPhonenumber, "phone");
		temp.put(PhoneField.SecondPhonenumber, "phone2");
		temp.put(PhoneField.ThirdPhonenumber, "phone3");
		temp.put(TextField.Zipcode, "postcode");
		temp.put(TextField.State, "state");
		temp.put(TextField.Street, "street");
		temp.put(TextField.Title, "title");
		temp.put(TextField.Url, "url");

		fieldToDatadefaultMap = Collections.unmodifiableMap(temp);
	}

	/**
	 * An account id of 0 selects the public folder and any other value the account's private
	 * entries, where folderId is ignored. Example: (3, 0) clears public folder 3, while (3, 12)
	 * clears the entries of account 12.
	 */
	public void deleteAllNonAccountPersons(
		int folderId,
		int accountId
	) throws SQLException{
		if(accountId == 0) {
			deleteAllPublicNonAccountPersons(folderId);
		} else {
			deleteAllPrivateContactsOfAccount(accountId);
		}
	}

	public void deleteAllPublicNonAccountPersons(
		int folderId
	) throws SQLException {
		// Only rows in this folder with accountid 0, an id other than 0 and no personacl entry are
		// removed.
		executeUpdate("DELETE FROM person WHERE accountid = 0 AND folder = " + folderId
			+ " AND id != 0 AND id NOT IN (SELECT personid FROM personacl);");
	}

	public void deleteAllPrivateContactsOfAccount(
		int accountId
	) throws SQLException {
		// Matches only rows with accountid 0 and folder 0 that have a personacl entry for the
		// given account id.
		executeUpdate("DELETE FROM person WHERE accountid = 0 AND folder = 0 AND id IN (SELECT personid FROM personacl WHERE acaccountid = " + accountId + ");");
	}

	/**
	 * Runs one statement on a new connection. Statement and connection are closed even if
	 * preparing or executing it throws.
	 */
	private void executeUpdate(
		String deleteStatement
	) throws SQLException {
		// Each statement is logged in full at warn level, and so is its affected row count.
		log.warn("Starting to work on deletion statement: " + deleteStatement);
		Connection connection = getConnection();
		PreparedStatement statement = null;
		try{
			statement = connection.prepareStatement(deleteStatement);
			int affectedRows = statement.executeUpdate();
			log.warn("Executed a statement with " + affectedRows + " affected rows");
		}finally{
			// statement stays null when prepareStatement throws, so it is closed only if it was
			// created; the connection is closed in both cases.
			if (statement != null) statement.close();
			connection.close();
		}
	}

	/**
	 * Contacts are handled one by one. A parse error or one of the two caught save errors drops
	 * only that contact, while any other runtime exception ends the whole loop.
	 */
	public void addEntries(
		final List<IContact> contacts,
		final int folderId,
		final int accountId
	) {

		log.warn(
			"Attempting to add " + contacts.size() + " contacts"
		);

		final AddressBookInterface addressbookInterface = addressbookHandler.getAddressBookInterface();

		contacts_loop:
		for(IContact iContact : contacts) {
			final AddressbookContact sfContact = new AddressbookContact();

			// A new map per contact keeps properties from carrying over between contacts.
			final Map<String, DataEntry> contactProperties = new HashMap<String, DataEntry>();

			//try to set necessary fields
			try{
				// These three fields are required: a parse error on any of them skips the contact.
				// The groupware id is stored as the comment.
				contactProperties.put("firstname", new DataEntry("firstname", iContact.getField(TextField.Firstname)));
				contactProperties.put("familyname", new DataEntry("familyname", iContact.getField(TextField.Lastname)));
				contactProperties.put("comment", new DataEntry("comment", iContact.getId()));
			}catch(GroupwareItemParsingException e){
				log.warn("Skipping contact due to import problems");
				continue contacts_loop;
			}

			// All text and phone fields are tried; the helper drops empty values and fields
			// without a mapped key.
			for (ContactField field : IContact.TextField.values()) {
				addIContactFieldToContactProperties(iContact, contactProperties, field);
			}
			for (ContactField field : IContact.PhoneField.values()) {
				addIContactFieldToContactProperties(iContact, contactProperties, field);
			}

			sfContact.setContactProperties(contactProperties);
			sfContact.setPropertyAddons(Collections.emptyMap());
			// A positive account id saves to the private folder; otherwise the folder id is used
			// as text, so folderId 0 gives "0".
			sfContact.setFolder(accountId > 0 ? "private" : String.valueOf(folderId));

			try {
				addressbookInterface.addEntry(sfContact, accountId);
			}catch(AddressBookException e){
				log.error("Error importing addressbook contact", e);
			}catch(PropertyValueException pve){
				log.error("Unable to save addressbook contact", pve);
			}
		}
	}


	/**
	 * Copies one field under its mapped key. A parse error drops only this field, and a field
	 * without a key is not copied.
	 */
	private void addIContactFieldToContactProperties(
			IContact iContact,
			Map<String, DataEntry> contactProperties,
			ContactField field
	) {

		String fieldvalue;
		try {
			fieldvalue = iContact.getField(field);
		} catch (GroupwareItemParsingException parsingEx) {
			log.warn("Skipping contact property due to errors");
			return;
		}
		// Null or empty values are skipped, so no blank property is stored.
		if (fieldvalue == null || fieldvalue.isEmpty()) return;

		String starfaceFieldname = fieldToDatadefaultMap.get(field);
		// First and last name have no key here: they are already set as firstname and familyname.
		if (starfaceFieldname == null) return;
		contactProperties.put(starfaceFieldname, new DataEntry(starfaceFieldname, fieldvalue));
	}

}
