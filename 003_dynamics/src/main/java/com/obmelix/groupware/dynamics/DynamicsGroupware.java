/*
 * Reads active CRM contacts through a JDBC bridge driver and wraps each row as a DynamicsContact.
 * The constructor builds the connection URL from server, port, credentials and account, and loads
 * the driver class. Each contact query then opens its own connection, runs one fixed SELECT, maps
 * the columns to constructor arguments in order, and closes everything. The personal-folder and
 * appointment lookups always throw.
 */
package com.obmelix.groupware.dynamics;

import com.melmevia.interfaces.groupware.IGroupware;
import com.melmevia.interfaces.groupware.addressbook.IContact;
import com.melmevia.interfaces.groupware.calendar.IAppointment;
import com.melmevia.interfaces.groupware.exceptions.GroupwareException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Connects MS Dyamics CRM via the CONNECT Bridge
 * 
 * 
 */
public class DynamicsGroupware implements IGroupware {
	/**
	 * The LEFT JOIN keeps contacts that have no parent account, giving them a null companyname,
	 * and only rows whose statuscode is '1' are returned. Columns are read back by label, so the
	 * aliases here must match the getString names below.
	 */
	private static final String GET_ALL_CONTACTS_SQL = "SELECT contact.contactid, contact.firstname, contact.lastname, account.name AS companyname, contact.salutation, contact.jobtitle, contact.birthdate, address1_line1, address1_postalcode, address1_city, address1_stateorprovince, address1_country, contact.emailaddress1, websiteurl, contact.telephone1, contact.telephone2, contact.telephone3, contact.mobilephone, contact.fax FROM contact LEFT JOIN account ON contact.parentcustomerid = account.accountid WHERE contact.statuscode = '1'";
	private final String connectionstring;

	public DynamicsGroupware(String server, int port,
			String username, String password, String account)
			throws GroupwareException {
		// Port is formatted with %s, so an int such as 2000 yields PORT=2000; the finished string
		// is reused unchanged by every query.
		connectionstring = String.format(
				"jdbc:MgDriver:HOST=%s;PORT=%s;IMPL=CORBA;UID=%s;PWD=%s;ACC=%s;",
				server, port, username, password, account);
		try {
			// Loading the class lets its static initialiser register the driver so DriverManager
			// can resolve the jdbc:MgDriver URL, and a missing driver surfaces here rather than at
			// the first query.
			Class.forName("com.galrator.mgw.jdbc.MgDriver");
		} catch (ClassNotFoundException e) {
			throw new GroupwareException("Unable to load SQL driver for Connect Bridge", e);
		}
	}

	@Override
	public List<IContact> getContactsFromSharedFolder(String foldername,
			boolean recursive) throws GroupwareException {
		Connection dbConnection = null;
		Statement statement = null;
		ResultSet resultSet = null;
		try {
			// A fresh connection is opened on each call, and nothing is cached between calls.
			dbConnection = DriverManager.getConnection(connectionstring);
			statement = dbConnection.createStatement();
			resultSet = statement.executeQuery(GET_ALL_CONTACTS_SQL);
			// The fetch size only sets the initial capacity; zero is valid, and the list grows as
			// rows arrive.
			List<IContact> contacts = new ArrayList<IContact>(resultSet
					.getFetchSize());
			while (resultSet.next()) {
				// Birthdates become day.month.four-digit-year strings, and SQL NULL stays null.
				SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
				Date birthdate = resultSet.getDate("birthdate");
				String birthdayString = birthdate == null ? null : dateFormat
						.format(birthdate);
				DynamicsContact dynamicsContact = new DynamicsContact(resultSet
						.getString("contactid"),
						resultSet.getString("firstname"), // firstname
						resultSet.getString("lastname"), // lastname
						resultSet.getString("companyname"), // companyname
						resultSet.getString("salutation"), // title
						resultSet.getString("jobtitle"), // jobtitle
						birthdayString, // birthday
						resultSet.getString("address1_line1"), // street
						resultSet.getString("address1_postalcode"), // zipcode
						resultSet.getString("address1_city"), // city
						resultSet.getString("address1_stateorprovince"), // state
						resultSet.getString("address1_country"), // country
						resultSet.getString("emailaddress1"), // email
						resultSet.getString("websiteurl"), // url
						resultSet.getString("telephone1"), // primaryPhone
						resultSet.getString("telephone2"), // secondPhone
						resultSet.getString("telephone3"), // thirdPhone
						resultSet.getString("mobilephone"), // mobilePhone
						resultSet.getString("fax"));
				contacts.add(dynamicsContact);
			}
			return contacts;
		} catch (SQLException e) {
			throw new GroupwareException("Errors in database communication", e);
		} finally {
			// Resources close in reverse order of acquisition, each behind a null check because an
			// earlier step may have failed before that resource was assigned.
			if (resultSet != null) {
				try {
					resultSet.close();
				} catch (SQLException e) {
					throw new GroupwareException(
							"Unable to close result set", e);
				}
			}
			if (statement != null) {
				try {
					statement.close();
				} catch (SQLException e) {
					throw new GroupwareException("Unable to close statement", e);
				}
			}
			if (dbConnection != null) {
				try {
					dbConnection.close();
				} catch (SQLException e) {
					throw new GroupwareException(
							"Unable to close database connection", e);
				}
			}
		}
	}

	@Override
	public List<IContact> getContactsFromPersonalFolder(String userEmail,
			boolean recursive) throws GroupwareException {
		throw new GroupwareException("Not implemented");
	}

	@Override
	public List<IAppointment> getAppointmentsBetween(String email, java.util.Date begin,
			java.util.Date end) throws GroupwareException {
		throw new GroupwareException("Not implemented");
	}
}
