/*
 * Both methods query the given log4j logger's trace level; begin also reads a class and method
 * name from the current stack.
 */
package com.galrator.mgw.jdbc.utils;

import org.apache.log4j.Logger;

public class TraceHelper {

	static void begin(Logger log) {
		if (log.isTraceEnabled()) {
			String className = Thread.currentThread().getStackTrace()[1].getClassName();
			String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();			
		}
	}

	static void end(Logger log, Object ret) {
		log.isTraceEnabled();
	}
}
