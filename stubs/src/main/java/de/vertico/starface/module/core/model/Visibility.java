/*
 * Starface stand-in (stubs/), module runtime: who may call a module function.
 */
package de.vertico.starface.module.core.model;

public enum Visibility {
	Private
}
