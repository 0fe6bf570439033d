package com.obmelix.starface.autoimport.module;

import com.obmelix.starface.autoimport.AddressbookHelper;
import com.obmelix.starface.autoimport.FlushAndPushStrategy;
import com.obmelix.starface.autoimport.SyncStrategy;
import com.melmevia.interfaces.groupware.IGroupware;
import com.melmevia.interfaces.groupware.IGroupwareFactory;
import com.melmevia.interfaces.groupware.addressbook.IContact;
import com.melmevia.interfaces.groupware.exceptions.GroupwareException;

import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;

import java.util.List;

/**
 * Common logic for any of the AutoImporters for the General Addressbook
 * 
 */
public abstract class ImportContactsAbstract {

	/**
	 * Creates a new groupware instance, using the given factory
	 * (casting it beforehand to the correct interface for safety).
	 * 
	 * @param context
	 * @param factoryInput
	 * @param server
	 * @param username
	 * @param password
	 * @return the groupware instance
	 * @throws Exception
	 */
	protected IGroupware getIGroupware(
		IRuntimeEnvironment context,
		Object factoryInput,
		String server,
		String username,
		String password
	)
	throws Exception {
		// The cast is checked so that a wrong input object is logged before the run aborts.
		IGroupwareFactory factory;
		try {
			factory = (IGroupwareFactory)factoryInput;
		} catch(ClassCastException cce) {
			context.getLog().error("Groupware factory input invalid");
			throw new RuntimeException();
		}
			
		try {
			return factory.getInstance(server, username, password);
		} catch (GroupwareException ge) {
			context.getLog().error("Error while trying to access groupware");
			// Message and cause are logged separately. The rethrown exception carries no detail,
			// and callers catch it and simply return.
			if (ge.getMessage() != null) {
				context.getLog().error(ge.getMessage());
			}
			if (ge.getCause() != null && ge.getCause().getMessage() != null) {
				context.getLog().error(ge.getCause().getMessage());
			}
			context.getLog().debug(ge);
			throw new RuntimeException();
		}
        
	}
	


	/**
	 * Auf öffentliches Verzeichnis, Zielordner 0 / keine Empfängergruppe
	 * 
	 * @param context
	 * @param contacts Kontakte, die ins Verzeichnis importiert werden sollen
	 * @throws Exception
	 */
	protected void importContactsIntoPublicAddressbook(
		IRuntimeEnvironment context,
		List<IContact> contacts
	) throws Exception {
		// accountId 0 routes both the delete and the insert to the public addressbook.
		importContacts(context, contacts, 0);
	}

	/**
	 * Auf privates Verzeichnis, Zielordner 0, Empfängergruppe bekannt
	 * 
	 * @param context
	 * @param contacts Kontakte, die ins Verzeichnis importiert werden sollen
	 * @param userId ID to note as owner
	 * @throws Exception
	 */
	protected void importContactsIntoPrivateAddressbook(
		IRuntimeEnvironment context,
		List<IContact> contacts,
		int userId
	) throws Exception {
		// userId must be non-zero, otherwise this replaces the public addressbook instead.
		importContacts(context, contacts, userId);
	}


	private void importContacts(
			IRuntimeEnvironment context,
			List<IContact> contacts,
			int userId
	) throws Exception {
		context.getLog().info("Starting import for " + contacts.size() + " entries into public addressbook");
		AddressbookHelper addressbookHelper = (AddressbookHelper) context.provider().fetch(AddressbookHelper.class);
		
		SyncStrategy strategy = new FlushAndPushStrategy(addressbookHelper);
		// The folder id is always 0, so public imports always replace folder 0.
		strategy.syncIContactsIntoAddressbook(contacts, 0, userId);
		
		context.getLog().info("Import finished");
	}

}
