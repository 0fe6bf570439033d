/*
 * One value usable both as an input and an output parameter.
 */
package com.galrator.mgw.jdbc.mgsApi;

public interface ValueINOUT extends ValueIN, ValueOUT{

}
