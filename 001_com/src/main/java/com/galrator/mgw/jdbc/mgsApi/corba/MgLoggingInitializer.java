package com.galrator.mgw.jdbc.mgsApi.corba;

import org.jacorb.config.Configuration;
import org.jacorb.config.LoggingInitializer;

public class MgLoggingInitializer extends LoggingInitializer
{
	/**
	 * The empty override keeps the base initializer's logging setup from running.
	 */
	public void init(Configuration config) {
		//just don't init jacorb anything
	}
}
