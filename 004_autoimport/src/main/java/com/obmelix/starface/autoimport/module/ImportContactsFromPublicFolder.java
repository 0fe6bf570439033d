/*
 * Reads the contacts of one shared groupware folder, named by input, and imports them into public
 * addressbook folder 0. After checking all inputs, it opens a groupware connection and reads the
 * folder, recursively if asked. It hands the list to the public import, which deletes folder 0's
 * entries that have accountid 0 and no personacl link before adding the new ones.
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
 * Reads the contacts from a public groupware folder and import it into the general StarFace addressbook.
 */
@Function(
	name = "ImportContactsFromPublicFolder",
	visibility = Visibility.Private
)
public class ImportContactsFromPublicFolder extends ImportContactsAbstract implements IBaseExecutable {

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
		label = "Public folder name"
	)
	public String foldername = "";
	
	
	@Override
	public void execute(IRuntimeEnvironment context) throws Exception {
		// Any empty string input or a null factory logs an error and ends the function without an
		// exception.
		if (
			server.isEmpty() ||
			username.isEmpty() ||
			password.isEmpty() ||
			foldername.isEmpty() ||
			factoryInput == null
		) {
			context.getLog().error("Not all necessary input data provided");
			return;
		}

		context.getLog().info("Reading contacts from public folder " + foldername);

		IGroupware iGroupware;
		try {
			// Failures are logged inside getIGroupware; the rethrown exception is swallowed here.
			iGroupware = getIGroupware(context, factoryInput, server, username, password);
		} catch (Exception e) {
			return;
		}

		List<IContact> contacts;
		try {
			// A read error ends the run before any deletion, so the addressbook keeps its entries.
			contacts = iGroupware.getContactsFromSharedFolder(foldername, recursive);
		} catch(GroupwareException e) {
			context.getLog().error(e.getMessage());
			context.getLog().debug("Exception of error follows", e);
			return;
		}

		// Other exceptions from the import, including an SQLException from the deletion step,
		// propagate to the caller.
		importContactsIntoPublicAddressbook(context, contacts);
	}

}
