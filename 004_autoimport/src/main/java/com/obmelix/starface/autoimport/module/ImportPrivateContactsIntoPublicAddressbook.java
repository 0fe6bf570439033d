/*
 * Copies one user's personal groupware contacts, found by email address, into public addressbook
 * folder 0. It checks inputs, opens a groupware connection with the given credentials, reads that
 * mailbox's personal folder and passes the list to the public import. That import first deletes
 * folder 0's entries that have accountid 0 and no personacl link. The result therefore replaces
 * whatever an earlier public import put there.
 */
package com.obmelix.starface.autoimport.module;

import com.melmevia.interfaces.groupware.IGroupware;
import com.melmevia.interfaces.groupware.addressbook.IContact;
import com.melmevia.interfaces.groupware.exceptions.GroupwareException;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;

import java.util.List;

/**
 * Import the contents of a single user addressbook into the central StarFace addressbook.
 */
@Function(visibility = Visibility.Private)
public class ImportPrivateContactsIntoPublicAddressbook extends ImportContactsAbstract implements IBaseExecutable {

	@InputVar(
		label = "Server",
		description = "Groupware compliant URL",
		type = VariableType.STRING
	)
	public String server = "";

	@InputVar(
		label = "username",
		description = "User to authenticate with",
		type = VariableType.STRING
	)
	public String username = "";
	
	@InputVar(
		label = "password",
		description = "Password to authenticate with",
		type = VariableType.STRING
	)
	public String password = "";

	@InputVar(
		description = "Read folder recursively?"
	)
	public boolean recursive = false;

	@InputVar(
		label = "GroupwareFactory",
		description = "A groupware factory",
		type = VariableType.OBJECT
	)
	public Object factoryInput = null;
	
	@InputVar(
		label = "Import user's email address"
	)
	public String emailAddress = "";


	@Override
	public void execute(IRuntimeEnvironment context) throws Exception {

		// Empty credentials, an empty email or a null factory log an error and return without
		// throwing.
		if (
			server.isEmpty() ||
			username.isEmpty() ||
			password.isEmpty() ||
			factoryInput == null ||
			emailAddress.isEmpty()
		) {
			context.getLog().error("Not all necessary input data provided");
			return;
		}

		IGroupware iGroupware;
		try {
			// getIGroupware logs why it failed; the exception is dropped here and the run ends.
			iGroupware = getIGroupware(context, factoryInput, server, username, password);
		} catch (Exception e) {
			return;
		}

		context.getLog().debug("Reading contacts of user with email address "
			+ emailAddress
		);

		List<IContact> contacts;
		try{
			// Only GroupwareException is caught; a failed read returns before anything is deleted.
			contacts = iGroupware.getContactsFromPersonalFolder(
				emailAddress,
				recursive
			);
		}catch(GroupwareException e){
			context.getLog().error(e.getMessage());
			context.getLog().debug("Exception of error follows", e);
			return;
		}
		
		// An SQLException from the deletion step propagates out of execute.
		importContactsIntoPublicAddressbook(context, contacts);
	}
	
}
