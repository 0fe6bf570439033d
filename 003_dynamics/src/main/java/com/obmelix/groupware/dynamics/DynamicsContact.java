/*
 * Holds one CRM contact as immutable strings and serves them through the generic contact field
 * lookups. Values are fixed at construction, typically from one result row, and never change
 * afterwards. Text fields come back exactly as stored, while phone fields are parsed into
 * Phonenumber objects on every read. The ContactField overload routes to one of the two typed
 * lookups and turns phone results into strings.
 */
package com.obmelix.groupware.dynamics;

import com.melmevia.interfaces.groupware.Phonenumber;
import com.melmevia.interfaces.groupware.addressbook.IContact;
import com.melmevia.interfaces.groupware.exceptions.GroupwareItemParsingException;

/**
 * Contact read from MS Dynamics CRM by {@link DynamicsGroupware}
 * 
 * 
 */
public class DynamicsContact implements IContact {
	private final String crmId;
	private final String firstname;
	private final String lastname;
	private final String companyName;
	private final String title;
	private final String jobtitle;
	private final String birthday;
	private final String street;
	private final String zipcode;
	private final String city;
	private final String state;
	private final String country;
	private final String email;
	private final String url;
	private final String primaryPhone;
	private final String secondPhone;
	private final String thirdPhone;
	private final String mobilePhone;
	private final String fax;

	/**
	 * Arguments are stored as given and any of them may be null; a null simply comes back from the
	 * matching getter.
	 */
	public DynamicsContact(String crmId, String firstname, String lastname,
			String companyName, String title, String jobtitle,
			String birthday, String street, String zipcode, String city,
			String state, String country, String email, String url,
			String primaryPhone, String secondPhone, String thirdPhone,
			String mobilePhone, String fax) {
		this.crmId = crmId;
		this.firstname = firstname;
		this.lastname = lastname;
		this.companyName = companyName;
		this.primaryPhone = primaryPhone;
		this.mobilePhone = mobilePhone;
		this.title = title;
		this.jobtitle = jobtitle;
		this.birthday = birthday;
		this.street = street;
		this.zipcode = zipcode;
		this.city = city;
		this.state = state;
		this.country = country;
		this.email = email;
		this.url = url;
		this.secondPhone = secondPhone;
		this.thirdPhone = thirdPhone;
		this.fax = fax;
	}

	@Override
	public String getId() throws GroupwareItemParsingException {
		return this.crmId;
	}

	/**
	 * Maps each TextField constant to its stored value. Messanger has no backing field and always
	 * yields an empty string, and any constant not listed falls to the default and raises
	 * GroupwareItemParsingException.
	 */
	@Override
	public String getField(TextField textField)
			throws GroupwareItemParsingException {
		switch (textField) {
		case Company:
			return companyName;
		case Firstname:
			return firstname;
		case Lastname:
			return lastname;
		case Title:
			return title;
		case JobTitle:
			return jobtitle;
		case Birthday:
			return birthday;
		case Street:
			return street;
		case Zipcode:
			return zipcode;
		case City:
			return city;
		case State:
			return state;
		case Country:
			return country;
		case Email:
			return email;
		case Messanger:
			return "";
		case Url:
			return url;

		default:
			throw new GroupwareItemParsingException("No such field known: "
					+ textField);
		}
	}

	/**
	 * Picks the stored string for the constant, then parses it. A null stored value, and
	 * PrivatePhonenumber, which has no source, return null instead of a Phonenumber. A number that
	 * Phonenumber rejects is rethrown as GroupwareItemParsingException carrying the raw text.
	 */
	public Phonenumber getField(PhoneField phoneField)
			throws GroupwareItemParsingException {
		String number;
		switch (phoneField) {
		case PrimaryPhonenumber:
			number = this.primaryPhone;
			break;
		case SecondPhonenumber:
			number = this.secondPhone;
			break;
		case ThirdPhonenumber:
			number = this.thirdPhone;
			break;
		case PrivatePhonenumber:
			number = null;
			break;
		case MobileNumber:
			number = this.mobilePhone;
			break;
		case Fax:
			number = this.fax;
			break;

		default:
			throw new GroupwareItemParsingException("No such field known: "
					+ phoneField);
		}
		try {

			return number == null ? null : new Phonenumber(number);
		} catch (Phonenumber.IllegalPhonenumberException illPEx) {
			throw new GroupwareItemParsingException("Not a valid phone number: "
					+ number, illPEx);
		}
	}

	/**
	 * Dispatches by the exact runtime class of the field. For phone fields, a null result makes
	 * toString throw NullPointerException, which is caught so that a missing number reads as an
	 * empty string. Any other field type raises a plain RuntimeException.
	 */
	@Override
	public String getField(ContactField contactField)
			throws GroupwareItemParsingException {
		if (contactField.getClass().equals(TextField.class))
			return getField((TextField) contactField);
		else if (contactField.getClass().equals(PhoneField.class))
			try{
				return getField((PhoneField) contactField).toString();
			}catch(NullPointerException npe){
				return "";
			}
		else throw new RuntimeException("Illegal field access");
	}
}
