/*
 * Declares a calendar entry that is read and changed through getters and setters: reads fail with
 * GroupwareItemParsingException, writes with GroupwareItemWriteException, and save, which is
 * handed an IGroupware, may throw any GroupwareException.
 */
package com.melmevia.interfaces.groupware.calendar;

import com.melmevia.interfaces.groupware.IGroupware;
import com.melmevia.interfaces.groupware.exceptions.GroupwareException;
import com.melmevia.interfaces.groupware.exceptions.GroupwareItemParsingException;
import com.melmevia.interfaces.groupware.exceptions.GroupwareItemWriteException;

public interface IAppointment {

	public enum AppointmentStatus {
		FREE, BUSY, UNAVAILABLE, TENTATIVE
	}
	
	String getId() throws GroupwareItemParsingException;
	
	String getSubject() throws GroupwareItemParsingException;
	
	void setSubject(String subject) throws GroupwareItemWriteException;

	AppointmentStatus getStatus() throws GroupwareItemParsingException;
	
	void setStatus(AppointmentStatus status) throws GroupwareItemWriteException;
	
	void save(IGroupware groupware) throws GroupwareException;
	
}
