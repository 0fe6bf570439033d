package com.melmevia.interfaces.groupware.addressbook;

import com.melmevia.interfaces.groupware.Phonenumber;
import com.melmevia.interfaces.groupware.exceptions.GroupwareItemParsingException;

/**
 * A contact is read through typed fields. Getters throw GroupwareItemParsingException when the
 * item cannot be read.
 */
public interface IContact {

	public enum TextField implements ContactField {
		Firstname, Lastname, Title, Company, JobTitle, Email, Messanger, Street, Zipcode, City, State, Birthday, Country, Url
	} 
	
	public enum PhoneField implements ContactField {
		PrimaryPhonenumber,
		MobileNumber,
		PrivatePhonenumber,
		SecondPhonenumber,
		ThirdPhonenumber,
		Fax
	} 
	
	// for typesafe abstraction over both TextField and PhoneField 
	public interface ContactField {}
	
	String getId() throws GroupwareItemParsingException;


	/**
	 * Only returns the first found value of a field. Could return null.
	 * Be aware that if you like to retrieve the urls, that this
	 * is also a field of a contact.
	 *  
	 * @param field the type of field to be retrieved.
	 * @return the value of the field or null if it is null.
	 */
	String getField(TextField field) throws GroupwareItemParsingException;
	
	/**
	 * Returns the phone number of the given field. Could return null.
	 */
	Phonenumber getField(PhoneField field) throws GroupwareItemParsingException;

	/**
	 * This returns a String for both field kinds, including phone fields.
	 */
	String getField(ContactField field) throws GroupwareItemParsingException;

}
