/*
 * Starface stand-in (stubs/), module runtime: what a running module function gets from the
 * runtime, its log and the component provider.
 */
package de.vertico.starface.module.core.runtime;

import de.starface.core.component.StarfaceComponentProvider;

import org.apache.log4j.Logger;

public interface IRuntimeEnvironment {
	Logger getLog();

	StarfaceComponentProvider provider();
}
