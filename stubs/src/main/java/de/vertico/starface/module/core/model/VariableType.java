/*
 * Starface stand-in (stubs/), module runtime: the kind of value a function's input variable takes.
 */
package de.vertico.starface.module.core.model;

public enum VariableType {
	STRING, OBJECT, STARFACE_GROUP
}
