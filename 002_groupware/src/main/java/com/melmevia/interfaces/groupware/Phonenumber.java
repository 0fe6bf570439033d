/*
 * Normalizes a written phone number into a plus sign, country code and digits, so that differently
 * formatted forms of one number compare equal; both constructors normalize through
 * validatePhonenumber, and equals and hashCode compare only that result.
 */
package com.melmevia.interfaces.groupware;

public class Phonenumber {

	private final static String COUNTRYCODE_GERMANY = "+49";
	private final String countryCode;
	private String number;

	public Phonenumber(String number) {
		// The country code must be set before validation, which reads it when the number is
		// national.
		this.countryCode = COUNTRYCODE_GERMANY;
		this.number = validatePhonenumber(number);
	}

	public Phonenumber(String number, String countryCode) {
		this.countryCode = countryCode;
		this.number = validatePhonenumber(number);
	}

	public String validatePhonenumber(String number) {
		String temp;
		try {
			temp = number.trim();
		} catch (NullPointerException npe) {
			throw new IllegalPhonenumberException("Null is not a valid phone number");
		}
		// Example: "+49 (0)30/123-45" becomes "0049 (0)30/123-45", loses "(0)" and the separators
		// to give "00493012345", then yields "+493012345"; "030 12345" reaches the same result
		// through the national branch with the default code.
		if (temp.startsWith("+")) { // +0 (0)123 ...
			temp = "00" + temp.substring(1);
		}
		// The "(0)" trunk marker is dropped for international numbers, written with "+" or "00".
		if (temp.startsWith("00")) {
			temp = temp.replace("(0)", "");
		}

		temp = temp.replaceAll("[\\s()./-]", ""); // remove spaces and special characters

		String prefix = "";
		// handle country code
		if (temp.startsWith("00")) { // international number
			temp = temp.substring(2);
			prefix = "+";
		}
		// handle national numbers
		else if (temp.startsWith("0")) {
			temp = temp.substring(1);
			prefix = this.countryCode;
		}
		// handle our country code
		else if (temp.startsWith(this.countryCode)) {
			temp = temp.substring(this.countryCode.length());
			prefix = this.countryCode;
		}

		try {
			// Round-tripping through Long rejects empty strings, non-digits, leading zeros and
			// values beyond the long range.
			if (!temp.equals(new Long(temp).toString())) {
				throw new IllegalPhonenumberException(number + " is not a valid phone number.");
			}
		} catch (NumberFormatException nfe) {
			throw new IllegalPhonenumberException(number + " is not a valid phone number.");
		}
		return prefix + temp;
	}

	@Override
	public String toString() {
		return number;
	}

	@Override
	public int hashCode() {
		// Equality and hashing ignore countryCode, so one normalized number matches whichever code
		// was used to build it.
		return (number == null) ? 0 : number.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		Phonenumber other = (Phonenumber) obj;
		if (number == null) {
			if (other.number != null) {
				return false;
			}
		} else if (!number.equals(other.number)) {
			return false;
		}
		return true;
	}

	/**
	 * Being an inner class, it can only be created with an enclosing Phonenumber instance.
	 */
	public class IllegalPhonenumberException extends RuntimeException {

		private static final long serialVersionUID = 4557975323841163195L;

		public IllegalPhonenumberException() {
			super();
		}

		public IllegalPhonenumberException(String msg) {
			super(msg);
		}

		public IllegalPhonenumberException(Throwable t) {
			super(t);
		}

		public IllegalPhonenumberException(String msg, Throwable t) {
			super(msg, t);
		}

	}

}
