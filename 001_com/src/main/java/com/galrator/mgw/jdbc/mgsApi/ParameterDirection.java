/*
 * Declares an empty public class, ParameterDirection, with no fields or methods.
 */
package com.galrator.mgw.jdbc.mgsApi;

public class ParameterDirection{}
