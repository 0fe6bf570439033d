/*
 * Runs the import functions by class name through ModuleRunner with a CRM login, records what they
 * log through ModuleRunner's logger, and checks the address book and log afterwards. A public
 * import against a running CRM server swaps one earlier imported row for three CRM contacts.
 * Missing input, or groupId=1, leaves the book as seeded with one log line per run. The
 * personal-folder imports log "Not implemented" for each user.
 */
package com.obmelix.starface.autoimport.module;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import mgserver.StandIn;
import starface.ModuleRunner;

class ImportFunctionsTest {
	/**
	 * port=1 is a default that the public import test replaces with the port of the running
	 * server.
	 */
	private static final String[] CRM = { "server=localhost", "port=1", "account=CRM", "username=crmuser", "password=crmpass" };
	private static final Logger functionLog = Logger.getLogger(ModuleRunner.class);
	/**
	 * JUnit creates a new test instance for each test method by default, so every test starts with
	 * an empty log.
	 */
	private final List<String> log = new ArrayList<String>();

	/** Runs the function with the CRM login, followed (and overridden) by the given arguments. */
	private static ModuleRunner run(String function, String... args) throws Exception {
		List<String> all = new ArrayList<String>(Arrays.asList(CRM));
		all.addAll(Arrays.asList(args));
		return ModuleRunner.run("com.obmelix.starface.autoimport.module." + function, all.toArray(new String[0]));
	}

	@BeforeEach
	void captureLog() {
		functionLog.addAppender(new AppenderSkeleton() {
			protected void append(LoggingEvent event) {
				// Only the rendered message text is kept, so the assertions compare text without
				// level or logger.
				log.add(event.getRenderedMessage());
			}

			public void close() {
			}

			public boolean requiresLayout() {
				return false;
			}
		});
	}

	@AfterEach
	void releaseLog() {
		// This removes every appender on that logger, the test's own included, so captured
		// messages do not pile up across tests.
		functionLog.removeAllAppenders();
	}

	@Test
	void publicImportReplacesTheUnlinkedPublicEntriesWithTheActiveCrmContacts() throws Exception {
		List<String> kept = new ModuleRunner().addressBook();
		kept.remove("3 folder=0 accountid=0 familyname=Earlier import");
		try (StandIn crm = StandIn.start()) {
			List<String> rows = run("ImportContactsFromPublicFolder", "port=" + crm.port, "foldername=Contacts").addressBook();
			// The kept rows must stay first and in their seed order, with the imported rows
			// following them.
			assertEquals(kept, rows.subList(0, kept.size()));
			// Each CRM contact gets the next id from 100, its contact id as comment, phone numbers
			// as "+" with country code, and a birthday written as day.month.year.
			assertEquals(Arrays.asList(
					"100 folder=0 accountid=0 birthday=07.03.1980, city=Berlin, comment=c0000000-0000-0000-0000-000000000001, company=Example GmbH,"
							+ " country=Germany, e-mail=anna.berger@example.com, familyname=Berger, fax=+49301234568, firstname=Anna, job_title=Buyer,"
							+ " mobile=+491712345678, phone=+49301234567, phone2=+49301234500, phone3=+442079460000, postcode=10115, state=Berlin,"
							+ " street=Hauptstr. 1, title=Dr., url=http://www.example.com",
					"101 folder=0 accountid=0 birthday=24.12.1975, city=Hamburg, comment=c0000000-0000-0000-0000-000000000002, e-mail=ben@example.org,"
							+ " familyname=Krause, firstname=Ben, phone=+4940987654",
					"102 folder=0 accountid=0 comment=c0000000-0000-0000-0000-000000000003, company=Example GmbH, familyname=Vogel, firstname=Clara,"
							+ " job_title=Sales, mobile=+491605550001"),
					rows.subList(kept.size(), rows.size()));
		}
	}

	@Test
	void anEmptyInputOrAnAccountThatIsNoGroupStopsTheRun() throws Exception {
		List<String> seed = new ModuleRunner().addressBook();
		// Without foldername, with an empty username or with an empty password, the run stops as
		// missing input.
		assertEquals(seed, run("ImportContactsFromPublicFolder").addressBook());
		assertEquals(seed, run("ImportPrivateContactsIntoPublicAddressbook", "username=", "emailAddress=alice@corp.example").addressBook());
		assertEquals(seed, run("ImportContactsFromPrivateFolders", "password=", "groupId=10").addressBook());
		// groupId=1 stops the run with the same message, so the log holds four equal lines for the
		// four runs.
		assertEquals(seed, run("ImportContactsFromPrivateFolders", "groupId=1").addressBook());
		assertEquals(Collections.nCopies(4, "Not all necessary input data provided"), log);
	}

	@Test
	void personalFoldersAnswerNotImplementedAndLeaveTheAddressBook() throws Exception {
		List<String> seed = new ModuleRunner().addressBook();
		assertEquals(seed, run("ImportPrivateContactsIntoPublicAddressbook", "emailAddress=alice@corp.example").addressBook());
		assertEquals(seed, run("ImportContactsFromPrivateFolders", "groupId=10").addressBook());
		// The group run keeps going after a user fails: each of the two members gets the same
		// three lines before the closing line.
		assertEquals(Arrays.asList("Reading contacts of user with email address alice@corp.example", "Not implemented", "Exception of error follows",
				"Reading contacts of user Alice Adams (alice@corp.example)", "Not implemented", "Exception of error follows",
				"Reading contacts of user Bob Brown (bob@corp.example)", "Not implemented", "Exception of error follows",
				"Import finished for all users"), log);
	}
}
