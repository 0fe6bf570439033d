/*
 * Starface stand-in (stubs/), module runtime: the host's part of running a module function. It
 * creates the function by class name, sets its @InputVar fields from name=value arguments (the
 * OBJECT input is a DynamicsFactory of the arguments account and port), executes it in this
 * runtime environment and prints the address book afterwards.
 */
package starface;

import com.obmelix.groupware.dynamics.DynamicsFactory;

import de.starface.core.component.StarfaceComponentProvider;
import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.InputVar;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.h2.jdbcx.JdbcDataSource;

public class ModuleRunner implements IRuntimeEnvironment {
	private static final AtomicInteger databases = new AtomicInteger();
	private static final Logger log = Logger.getLogger(ModuleRunner.class);

	private final JdbcDataSource addressBook = new JdbcDataSource();
	private final StarfaceComponentProvider provider = new StarfaceComponentProvider(addressBook);

	/**
	 * A new address book database, created from the shipped schema and data.
	 */
	public ModuleRunner() throws SQLException {
		addressBook.setURL("jdbc:h2:mem:addressbook" + databases.incrementAndGet() + ";DB_CLOSE_DELAY=-1");
		try (Connection connection = addressBook.getConnection()) {
			connection.createStatement().execute("RUNSCRIPT FROM 'classpath:/starface/addressbook.sql'");
		}
	}

	public Logger getLog() {
		return log;
	}

	public StarfaceComponentProvider provider() {
		return provider;
	}

	/**
	 * Runs the function with the arguments (name=value) in a new runtime environment and returns
	 * that environment.
	 */
	public static ModuleRunner run(String className, String... args) throws Exception {
		Map<String, String> values = new HashMap<String, String>();
		for (String arg : args) {
			values.put(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
		}
		IBaseExecutable function = (IBaseExecutable) Class.forName(className).getConstructor().newInstance();
		for (Field field : function.getClass().getFields()) {
			InputVar input = field.getAnnotation(InputVar.class);
			String value = values.get(field.getName());
			if (input != null && input.type() == VariableType.OBJECT) {
				field.set(function, new DynamicsFactory(values.get("account"), Integer.parseInt(values.get("port"))));
			} else if (input != null && value != null) {
				field.set(function, field.getType() == int.class ? Integer.valueOf(value)
						: field.getType() == boolean.class ? Boolean.valueOf(value) : value);
			}
		}
		ModuleRunner environment = new ModuleRunner();
		function.execute(environment);
		return environment;
	}

	/**
	 * Each person row: id, folder, accountid, the accounts of its personacl links and its
	 * properties.
	 */
	public List<String> addressBook() throws SQLException {
		List<String> rows = new ArrayList<String>();
		try (Connection connection = addressBook.getConnection()) {
			ResultSet resultSet = connection.createStatement().executeQuery("SELECT CONCAT_WS(' ', id, 'folder=' || folder, 'accountid=' || accountid,"
					+ " 'acl=' || (SELECT LISTAGG(acaccountid, ',') FROM personacl WHERE personid = p.id),"
					+ " (SELECT LISTAGG(CONCAT(name, '=', content), ', ') WITHIN GROUP (ORDER BY name) FROM personproperty WHERE personid = p.id))"
					+ " FROM person p ORDER BY id");
			while (resultSet.next()) {
				rows.add(resultSet.getString(1));
			}
		}
		return rows;
	}

	/**
	 * Usage: ModuleRunner FUNCTION-CLASS name=value... (the function's inputs, and account and
	 * port of the DynamicsFactory)
	 */
	public static void main(String[] args) throws Exception {
		// The function's log in full, the rest (driver, handlers) from INFO up.
		Logger.getRootLogger().addAppender(new ConsoleAppender(new PatternLayout("%p %m%n")));
		Logger.getRootLogger().setLevel(Level.INFO);
		log.setLevel(Level.DEBUG);
		for (String row : run(args[0], Arrays.copyOfRange(args, 1, args.length)).addressBook()) {
			System.out.println(row);
		}
	}
}
