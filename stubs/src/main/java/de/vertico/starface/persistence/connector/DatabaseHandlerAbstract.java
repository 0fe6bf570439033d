/*
 * Starface stand-in (stubs/), persistence: base of the database handlers, with a log and
 * connections to the address book database.
 */
package de.vertico.starface.persistence.connector;

import de.starface.core.component.annotation.ComponentField;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.apache.log4j.Logger;

public abstract class DatabaseHandlerAbstract {
	protected final Logger log = Logger.getLogger(getClass());

	@ComponentField
	private DataSource database;

	public Connection getConnection() throws SQLException {
		return database.getConnection();
	}

	/**
	 * The rows of a query with the given parameters, each as its column values.
	 */
	List<Object[]> query(String sql, Object... parameters) throws SQLException {
		try (Connection connection = getConnection(); PreparedStatement statement = connection.prepareStatement(sql)) {
			for (int i = 0; i < parameters.length; i++) {
				statement.setObject(i + 1, parameters[i]);
			}
			ResultSet resultSet = statement.executeQuery();
			List<Object[]> rows = new ArrayList<Object[]>();
			while (resultSet.next()) {
				Object[] row = new Object[resultSet.getMetaData().getColumnCount()];
				for (int i = 0; i < row.length; i++) {
					row[i] = resultSet.getObject(i + 1);
				}
				rows.add(row);
			}
			return rows;
		}
	}
}
