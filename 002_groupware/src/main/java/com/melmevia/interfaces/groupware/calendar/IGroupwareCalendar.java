/*
 * Lists the appointments of a named calendar between two dates, failing with GroupwareException.
 */
package com.melmevia.interfaces.groupware.calendar;

import com.melmevia.interfaces.groupware.exceptions.GroupwareException;

import java.util.Date;
import java.util.List;

public interface IGroupwareCalendar {

	List<IAppointment> getAppointmentsBetween(String calendarName, Date start, Date end) throws GroupwareException;
	
}
