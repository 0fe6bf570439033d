/*
 * Starface stand-in (stubs/), persistence: the address book handler, storing entries as person
 * rows with their properties.
 */
package de.vertico.starface.persistence.connector.addressbook;

import de.vertico.starface.frontend.addressbook.form.AddressbookContact;
import de.vertico.starface.frontend.addressbook.form.DataEntry;
import de.vertico.starface.persistence.connector.DatabaseHandlerAbstract;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class AddressBookHandler extends DatabaseHandlerAbstract implements AddressBookInterface {
	public AddressBookInterface getAddressBookInterface() {
		return this;
	}

	/**
	 * A "private" entry is a person of folder 0 linked to the account through personacl; any other
	 * folder is a public folder id. Only properties under a key the address book defines
	 * (datadefault) are stored; a property without a name fails the entry.
	 */
	@Override
	public void addEntry(AddressbookContact contact, int accountId) throws AddressBookException {
		boolean personal = contact.getFolder().equals("private");
		try (Connection connection = getConnection()) {
			connection.setAutoCommit(false);
			PreparedStatement person = connection.prepareStatement("INSERT INTO person (accountid, folder) VALUES (0, ?)", Statement.RETURN_GENERATED_KEYS);
			person.setInt(1, personal ? 0 : Integer.parseInt(contact.getFolder()));
			person.executeUpdate();
			ResultSet key = person.getGeneratedKeys();
			key.next();
			int id = key.getInt(1);
			if (personal) {
				PreparedStatement acl = connection.prepareStatement("INSERT INTO personacl (personid, acaccountid) VALUES (?, ?)");
				acl.setInt(1, id);
				acl.setInt(2, accountId);
				acl.executeUpdate();
			}
			PreparedStatement property = connection.prepareStatement("INSERT INTO personproperty (personid, name, content) SELECT ?, name, ? FROM datadefault WHERE name = ?");
			for (DataEntry entry : contact.getContactProperties().values()) {
				if (entry.getName() == null) {
					throw new SQLException("A property of the entry has no name.");
				}
				property.setInt(1, id);
				property.setString(2, entry.getValue());
				property.setString(3, entry.getName());
				property.executeUpdate();
			}
			connection.commit();
		} catch (SQLException e) {
			throw new AddressBookException(e);
		}
	}
}
