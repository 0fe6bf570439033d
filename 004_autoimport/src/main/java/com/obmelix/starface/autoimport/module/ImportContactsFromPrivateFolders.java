/*
 * Imports the personal groupware contacts of every member of one group, each into that member's
 * own account. Inputs are checked first, including that the group id is a group account. Then one
 * groupware connection is opened and reused for all members. For each agent account, the person
 * record is loaded and its email is used to read the personal folder. The contacts go to the
 * private import, which deletes the account's earlier entries before adding the new ones. A
 * groupware read error skips only that member.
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
import de.vertico.starface.persistence.connector.FastAgiHandler;
import de.vertico.starface.persistence.connector.GroupHandler;
import de.vertico.starface.persistence.connector.PersonAndAccountHandler;
import de.vertico.starface.persistence.databean.core.Person;

import java.util.List;

/**
 * Reads all private contacts of users of a specific groupware; imports these into the general
 * StarFace addressbook.
 * 
 */
@Function(visibility = Visibility.Private)
public class ImportContactsFromPrivateFolders extends ImportContactsAbstract implements IBaseExecutable {

	//Function Input
	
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
		label = "RelevantUserGroup",
		type = VariableType.STARFACE_GROUP
	)
	public int groupId;
	
	
	@Override
	public void execute(IRuntimeEnvironment context) throws Exception {
		// Missing input, or an id that is not a group account, logs an error and returns without
		// throwing; the group lookup runs only when the other fields are present.
		if (
			server.isEmpty() ||
			username.isEmpty() ||
			password.isEmpty() ||
			factoryInput == null ||
			! ((GroupHandler)context.provider().fetch(GroupHandler.class)).isGroupAccountId(groupId)
		) {
			context.getLog().error("Not all necessary input data provided");
			return;
		}

		IGroupware iGroupware;
		try {
			// getIGroupware logs its own failure and throws, so here the function just stops.
			iGroupware = getIGroupware(context, factoryInput, server, username, password);
        } catch (Exception e) {
            return;
        }

		PersonAndAccountHandler pah = (PersonAndAccountHandler)context.provider().fetch(PersonAndAccountHandler.class);
		FastAgiHandler fah = (FastAgiHandler)context.provider().fetch(FastAgiHandler.class);

		// Each element returned for the group is treated as an account id.
		for(int user : (List<Integer>) (List) fah.getAgents4GroupId(groupId, false, false)) {
			Person person = pah.getPersonByAccountid(user);
			// When the person has no email, its person data is reloaded by person id, because the
			// email is the folder lookup key below.
			if (person.getEmailFromPersonData().isEmpty()) {
				person.setPersondata(pah.getPersonDataForPersonId(person.getId()));
			}

			context.getLog().debug("Reading contacts of user "
				+ person.getFirstname() + " " + person.getFamilyname()
				+ " (" + person.getEmailFromPersonData() + ")"
			);

			List<IContact> contacts;
			try{
				contacts = iGroupware.getContactsFromPersonalFolder(
					person.getEmailFromPersonData(),
					recursive
				);
			}catch(GroupwareException e){
				context.getLog().error(e.getMessage());
				context.getLog().debug("Exception of error follows", e);
				continue;
			}
	
			// The account id is narrowed to int for the import; an account id of 0 would take the
			// public deletion branch.
			importContactsIntoPrivateAddressbook(context, contacts, (int)person.getAccountid());
		}
		
		context.getLog().info("Import finished for all users");
	}
	
}
