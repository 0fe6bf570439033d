/*
 * Starface stand-in (stubs/), module runtime: marks a field of a component that the component
 * provider fills with another component it fetches.
 */
package de.starface.core.component.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ComponentField {
}
