/*
 * Starface stand-in (stubs/), module runtime: hands out the components (the persistence handlers)
 * a module function fetches, each created once and wired through its @ComponentField fields.
 */
package de.starface.core.component;

import de.starface.core.component.annotation.ComponentField;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

public class StarfaceComponentProvider {
	private final Map<Class<?>, Object> components = new HashMap<Class<?>, Object>();

	/**
	 * The handlers' database is itself a component, so they get it through @ComponentField too.
	 */
	public StarfaceComponentProvider(DataSource database) {
		components.put(DataSource.class, database);
	}

	/**
	 * Creates the component on its first fetch and fills the @ComponentField fields of its class
	 * and superclasses with the components of their types.
	 */
	public Object fetch(Class<?> type) throws ReflectiveOperationException {
		Object component = components.get(type);
		if (component == null) {
			component = type.getDeclaredConstructor().newInstance();
			components.put(type, component);
			for (Class<?> c = type; c != null; c = c.getSuperclass()) {
				for (Field field : c.getDeclaredFields()) {
					if (field.isAnnotationPresent(ComponentField.class)) {
						field.setAccessible(true);
						field.set(component, fetch(field.getType()));
					}
				}
			}
		}
		return component;
	}
}
