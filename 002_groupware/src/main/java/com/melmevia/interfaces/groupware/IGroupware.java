package com.melmevia.interfaces.groupware;

import com.melmevia.interfaces.groupware.addressbook.IGroupwareAddressbook;
import com.melmevia.interfaces.groupware.calendar.IGroupwareCalendar;

/**
 * An interface representing a groupware.
 *
 */
public interface IGroupware extends IGroupwareAddressbook, IGroupwareCalendar {}
