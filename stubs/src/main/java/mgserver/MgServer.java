/*
 * MG server stand-in (stubs/): a JacORB server that answers the driver's hand-built IOR (object
 * key "Connect") with an MgFactory, and runs the SQL it receives on an in-memory H2 database in
 * MSSQLServer mode. Users, passwords, accounts and the handshake come from a settings file.
 */
package mgserver;

import MG.Server.Core.MgsAPI.ConnAttributeFactory;
import MG.Server.Core.MgsAPI.IMgConnection;
import MG.Server.Core.MgsAPI.MgDatetimeFactory;
import MG.Server.Core.MgsAPI.MgErrorFactory;
import MG.Server.Core.MgsAPI.MgItemFactory;
import MG.Server.Core.MgsAPI.MgItemInfoFactory;
import MG.Server.Core.MgsAPI.CorbaImpl.MgFactoryPOA;

import _System.DBNullDefaultFactory;
import _System.DecimalFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;

import org.omg.BoxedArray._System.seq1_octetFactory;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

public class MgServer {
	private static final AtomicInteger databases = new AtomicInteger();

	final Properties settings = new Properties();
	final File settingsDir;
	final String dbUrl;
	org.jacorb.orb.ORB orb;
	POA poa;
	private Connection keeper;
	/** The stand-in's key and certificate when encryption is on, else null. */
	KeyStore.PrivateKeyEntry serverKey;

	/**
	 * Loads the settings and creates the database from the data file they name.
	 */
	public MgServer(String settingsFile) throws IOException, SQLException {
		File file = new File(settingsFile).getAbsoluteFile();
		try (FileInputStream in = new FileInputStream(file)) {
			settings.load(in);
		}
		settingsDir = file.getParentFile();
		dbUrl = "jdbc:h2:mem:mgserver" + databases.incrementAndGet() + ";MODE=MSSQLServer;DB_CLOSE_DELAY=-1";
		keeper = DriverManager.getConnection(dbUrl);
		try (PreparedStatement ps = keeper.prepareStatement("RUNSCRIPT FROM ?")) {
			ps.setString(1, resolve(settings.getProperty("data", "data.sql")).getPath());
			ps.execute();
		}
	}

	File resolve(String name) {
		File f = new File(name);
		return f.isAbsolute() ? f : new File(settingsDir, name);
	}

	/**
	 * Overrides a setting given as KEY=VALUE; the settings are read when they are used, so this
	 * works before start.
	 */
	void set(String keyValue) {
		settings.setProperty(keyValue.substring(0, keyValue.indexOf('=')), keyValue.substring(keyValue.indexOf('=') + 1));
	}

	boolean isOn(String key) {
		return Boolean.parseBoolean(settings.getProperty(key, "false"));
	}

	/**
	 * True when UID has password PWD in account ACC, or in any account when acc is null.
	 */
	boolean checkPassword(String uid, String pwd, String acc) {
		for (String key : settings.stringPropertyNames()) {
			String[] parts = key.split("\\.", 3);
			if (parts.length == 3 && parts[0].equals("account") && parts[2].equalsIgnoreCase(uid)
					&& (acc == null || parts[1].equalsIgnoreCase(acc)) && settings.getProperty(key).equals(pwd)) {
				return true;
			}
		}
		return false;
	}

	Connection openDatabase() throws SQLException {
		return DriverManager.getConnection(dbUrl);
	}

	/**
	 * Starts the ORB on the port and serves the factory under the object key "Connect".
	 */
	public MgServer start(int port) throws Exception {
		Properties props = new Properties();
		props.setProperty("org.omg.CORBA.ORBClass", "org.jacorb.orb.ORB");
		props.setProperty("org.omg.CORBA.ORBSingletonClass", "org.jacorb.orb.ORBSingleton");
		props.setProperty("OAPort", Integer.toString(port));
		props.setProperty("jacorb.log.default.verbosity", "0");
		security(props);
		orb = (org.jacorb.orb.ORB) org.omg.CORBA.ORB.init(new String[0], props);
		orb.register_value_factory("IDL:MG/Server/Core/MgsAPI/ConnAttribute:1.0", new ConnAttributeFactory());
		orb.register_value_factory("IDL:MG/Server/Core/MgsAPI/MgItemInfo:1.0", new MgItemInfoFactory());
		orb.register_value_factory("IDL:MG/Server/Core/MgsAPI/MgItem:1.0", new MgItemFactory());
		orb.register_value_factory("IDL:MG/Server/Core/MgsAPI/MgError:1.0", new MgErrorFactory());
		orb.register_value_factory("IDL:org/omg/BoxedArray/_System/seq1_octet:1.0", new seq1_octetFactory());
		orb.register_value_factory("IDL:_System/DBNull:1.0", new DBNullDefaultFactory());
		orb.register_value_factory("IDL:MG/Server/Core/MgsAPI/MgDatetime:1.0", new MgDatetimeFactory());
		orb.register_value_factory("IDL:_System/Decimal:1.0", new DecimalFactory());
		poa = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
		poa.the_POAManager().activate();
		MgFactoryPOA factory = new MgFactoryPOA() {
			public IMgConnection CreateMgConnection() {
				return new ConnectionServant(MgServer.this)._this(orb);
			}
		};
		orb.addObjectKey("Connect", poa.servant_to_reference(factory));
		return this;
	}

	/**
	 * Loads the stand-in's key when encryption is on, and listens for IIOP/SSL on sslPort with
	 * that keystore unless sslPort is 0 (plain IIOP stays open on the port).
	 */
	private void security(Properties props) throws Exception {
		String keystore = resolve(settings.getProperty("keystore")).getPath();
		String password = settings.getProperty("keystorePassword");
		if (isOn("encryption")) {
			serverKey = ServerSecurity.load(new File(keystore), password);
		}
		if (!settings.getProperty("sslPort", "0").equals("0")) {
			props.setProperty("OASSLPort", settings.getProperty("sslPort"));
			props.setProperty("jacorb.security.support_ssl", "on");
			props.setProperty("jacorb.security.ssl.always_open_unsecured_address", "on");
			props.setProperty("jacorb.ssl.socket_factory", "org.jacorb.security.ssl.sun_jsse.SSLSocketFactory");
			props.setProperty("jacorb.ssl.server_socket_factory", "org.jacorb.security.ssl.sun_jsse.SSLServerSocketFactory");
			props.setProperty("jacorb.security.keystore", keystore);
			props.setProperty("jacorb.security.keystore_password", password);
		}
	}

	public void stop() throws SQLException {
		orb.shutdown(true);
		keeper.close();
	}

	/**
	 * Usage: MgServer PORT SETTINGS-FILE [KEY=VALUE ...], the pairs overriding settings.
	 */
	public static void main(String[] args) throws Exception {
		MgServer server = new MgServer(args[1]);
		for (int i = 2; i < args.length; i++) {
			server.set(args[i]);
		}
		server.start(Integer.parseInt(args[0]));
		System.out.println("MG server stand-in listening on port " + args[0]);
		server.orb.run();
	}
}
