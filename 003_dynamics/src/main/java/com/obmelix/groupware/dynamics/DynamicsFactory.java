/*
 * Builds Dynamics CRM groupware connections, fixing account and port once per factory and taking
 * server and credentials per call, so each getInstance returns a new, independently configured
 * instance.
 */
package com.obmelix.groupware.dynamics;

import com.melmevia.interfaces.groupware.IGroupware;
import com.melmevia.interfaces.groupware.IGroupwareFactory;
import com.melmevia.interfaces.groupware.exceptions.GroupwareException;

/**
 * Creates instances of {@link DynamicsGroupware}
 * 
 * 
 */
public class DynamicsFactory implements IGroupwareFactory {
	final String account;
	final int port;
	
	public DynamicsFactory(String account, int port) {
		super();
		this.account = account;
		this.port = port;
	}

	/**
	 * Construction can fail with GroupwareException if the bridge driver class cannot be loaded.
	 */
	@Override
	public IGroupware getInstance(String server, String username,
			String password) throws GroupwareException {
		return new DynamicsGroupware(server, port, username, password, account);
	}

	@Override
	public String getHumanReadable() {
		return "MS Dynamics CRM";
	}
}
