/*
 * Extends the cached row set directly rather than AbstractResultSet, so none of the schema or
 * populate hooks apply to it.
 */
package com.galrator.mgw.jdbc.metadataResultsets;

import com.sun.rowset.CachedRowSetImpl;

import java.sql.SQLException;

public class PrimaryKeysResultSet extends CachedRowSetImpl {

	private static final long serialVersionUID = -5544237148745425537L;

	public PrimaryKeysResultSet() throws SQLException {
		super();
	}
}
