/*
 * Empty type standing for a result set; it declares no members.
 */
package com.galrator.mgw.jdbc.mgsApi;

public interface ResultSet {

}
