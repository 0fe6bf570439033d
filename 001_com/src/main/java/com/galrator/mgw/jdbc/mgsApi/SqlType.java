/*
 * Wraps a java.sql.Types reference in a package-visible field.
 */
package com.galrator.mgw.jdbc.mgsApi;

import java.sql.Types;

public class SqlType {
	
	Types type;
	
};
