/*
 * Starface stand-in (stubs/), persistence: the agents (member accounts) of a group.
 */
package de.vertico.starface.persistence.connector;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class FastAgiHandler extends DatabaseHandlerAbstract {
	/**
	 * The account ids of every member. The stand-in keeps no login or availability state, so the
	 * two flags (004 passes false, false) filter nothing.
	 */
	public List<Integer> getAgents4GroupId(int groupId, boolean loggedInOnly, boolean availableOnly) throws SQLException {
		List<Integer> agents = new ArrayList<Integer>();
		for (Object[] row : query("SELECT accountid FROM groupmember WHERE groupid = ? ORDER BY accountid", groupId)) {
			agents.add((Integer) row[0]);
		}
		return agents;
	}
}
