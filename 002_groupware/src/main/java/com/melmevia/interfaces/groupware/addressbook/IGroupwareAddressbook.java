package com.melmevia.interfaces.groupware.addressbook;

import com.melmevia.interfaces.groupware.exceptions.GroupwareException;

import java.util.List;

/**
 * An interface representing the access to a groupware addressbook.
 *
 */
public interface IGroupwareAddressbook {

	/**
	 * Shared and personal folders are queried by separate methods, each taking a folder name.
	 */
	List<IContact> getContactsFromSharedFolder(String folderName, boolean recursive) throws GroupwareException;
	
	List<IContact> getContactsFromPersonalFolder(String folderName, boolean recursive) throws GroupwareException;
	
}
