/*
 * Starface stand-in (stubs/), persistence: the Starface groups, which are accounts too.
 */
package de.vertico.starface.persistence.connector;

import java.sql.SQLException;

public class GroupHandler extends DatabaseHandlerAbstract {
	public boolean isGroupAccountId(int accountId) throws SQLException {
		return !query("SELECT id FROM account WHERE id = ? AND isgroup", accountId).isEmpty();
	}
}
