/*
 * Registers a JDBC driver for URLs that start with jdbc:MgDriver, turns the URL and Properties
 * into ConnectionAttributes, and opens sessions through a CORBA SessionManager, wrapping each one
 * in an MgConnection. Loading the class fills a shared static info map with thread names and
 * class-loader package names, reads manifest data and registers one instance with DriverManager.
 * The first connect on an instance adds its callers' stack frames to the same map. queryAppInfo
 * runs QCmd queries over that map and caches their results. Each instance also notifies its
 * observers every minute and reconfigures log4j when it is built.
 */
package com.galrator.mgw.jdbc;

import com.galrator.mgw.jdbc.errors.SqlState;
import com.galrator.mgw.jdbc.mgsApi.Attribute;
import com.galrator.mgw.jdbc.mgsApi.ConnectionAttributes;
import com.galrator.mgw.jdbc.mgsApi.SessionManager;
import com.galrator.mgw.jdbc.utils.QCmd;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.security.CodeSigner;
import java.security.CodeSource;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class MgDriver extends Observable implements Driver {
	static private String specificationInfo;
	static private String specificationTitle;
	static private String implementationVersion;
	static private String implementationTitle;

	private Timer _keepAliveTimer = null;

	/**
	 * Runs on the timer's background thread and marks the driver changed first, because
	 * Observable.notifyObservers does nothing unless setChanged was called since the last
	 * notification.
	 */
	private class KeepAliveTask extends TimerTask {

		@Override
		public void run() {
			setChanged();
			notifyObservers();
		}
	}

	static Logger log = Logger.getLogger(MgDriver.class);
	/**
	 * Keyed by the hash code of the stored string, so adding the same string twice keeps one
	 * entry. A different string with an equal hash replaces the earlier value but keeps its place
	 * in insertion order.
	 */
	private static Map<Integer, String> info = new LinkedHashMap<Integer, String>();
	private static Map<Integer, String> resultCache;

	/**
	 * Each Package getter returns null when the jar manifest lacks that attribute, so the version
	 * and title getters below may return null.
	 */
	private static void obtainManifestInfo() {
		specificationInfo = MgDriver.class.getPackage().getSpecificationVersion();
		specificationTitle = MgDriver.class.getPackage().getSpecificationTitle();
		implementationVersion = MgDriver.class.getPackage().getImplementationVersion();
		implementationTitle = MgDriver.class.getPackage().getImplementationTitle();
	}

	/**
	 * Writes only to a file that already exists and is writable, replacing its contents with every
	 * info value, one per line, in insertion order.
	 */
	private static void writeInfo(String fileName) {
		try {
			PrintWriter out;
			Iterator<String> i;
			File file = new File(fileName);

			if (!file.exists() || !file.canWrite())
				return;

			FileWriter outFile = new FileWriter(fileName, false);
			out = new PrintWriter(outFile);
			i = info.values().iterator();
			while (i.hasNext())
				out.println(i.next());
			out.close();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Walks every live thread, storing "Thread: <name>" and handing the same info map to an
	 * MgClassLoader built around that thread's context class loader.
	 */
	private static void buildApplicationInfo() {
		String name;
		Thread thread;
		Map<Thread, StackTraceElement[]> threads;
		Iterator<Thread> it;
		MgClassLoader loader;

		threads = Thread.getAllStackTraces();
		it = threads.keySet().iterator();
		while (it.hasNext()) {
			thread = it.next();
			name = new StringBuilder("Thread: ").append(thread.getName()).toString();
			info.put(name.hashCode(), name);
			loader = new MgClassLoader(thread.getContextClassLoader());
			loader.storePackageNames(info);
		}
	}

	public static String getVersion() {
		return getImplementationVersion();
	}

	public static String getSpecificationInfo() {
		return MgDriver.specificationInfo;
	}

	public static String getSpecificationTitle() {
		return MgDriver.specificationTitle;
	}

	public static String getImplementationVersion() {
		return MgDriver.implementationVersion;
	}

	public static String getImplementationTitle() {
		return MgDriver.implementationTitle;
	}


	public static synchronized String queryAppInfo(String appInfoCondition) {
		return queryAppInfo(appInfoCondition, "");
	}

	/**
	 * Uses only the class lock, the same lock UpdateInfoByConnectCaller takes before it changes
	 * info, so a query never sees the map half updated.
	 */
	public static synchronized String queryAppInfo(String appInfoCondition, String cmdCfg) {
		String ret = "";
		QCmd cmd;
		Iterator<String> it;
		// The key is built from the raw arguments before cmdCfg is replaced by an empty string.
		// ("abc", "") uses the hash of "abc", but ("abc", null) uses the hash of "abcnull", so the
		// two calls get separate cache entries.
		int hashCode = new StringBuilder(String.valueOf(appInfoCondition)).append(cmdCfg).toString().hashCode();
		boolean continueProcessing;

		if (cmdCfg == null)
			cmdCfg = "";

		if (appInfoCondition == null || appInfoCondition.isEmpty())
			return ret;

		if (resultCache.containsKey(hashCode)) {
			return resultCache.get(hashCode);
		}

		cmd = new QCmd(appInfoCondition, cmdCfg);

		it = info.values().iterator();
		continueProcessing = true;
		// QCmd.process returning false ends the scan early. Entries after that point are never
		// offered to the command.
		while (it.hasNext() && continueProcessing)
			continueProcessing = cmd.process(it.next());

		ret = cmd.getResult();

		// Cached results are never removed. Entries added to info later do not change an answer
		// that is already cached for the same arguments.
		resultCache.put(hashCode, ret);

		return ret;
	}

	static {
		// Registering creates a driver instance, so the constructor's timer, log4j setup and
		// system property all take effect when the class loads. An SQLException from registration
		// is ignored, and resultCache is still created afterwards.
		try {
			buildApplicationInfo();

			obtainManifestInfo();

			DriverManager.registerDriver(new MgDriver());
		}
		catch (SQLException ignore) {
		}
		resultCache = new HashMap<Integer, String>();
	}

	public MgDriver() {

		// 60 seconds = 1 minute
		_keepAliveTimer = new Timer(new StringBuilder(MgDriver.class.getName()).append("#KeepAliveTimer").toString(), true);
		// The timer is a daemon, so it does not keep the JVM alive. The first notification comes
		// after 60 seconds, then one every 60 seconds.
		_keepAliveTimer.schedule(new KeepAliveTask(), 60 * 1000, 60 * 1000);

		// _smFactory is declared at the bottom of the class but is an instance field initializer,
		// so it is already set when the constructor body runs.
		_smFactory.put("CORBA", new com.galrator.mgw.jdbc.mgsApi.corba.SessionManager());

		{ // Defered Log4j initialization
			Properties properties = new Properties();

			// Sends the driver package logger at INFO to two rolling files. R keeps only TRACE
			// events in log/trace.log (1000KB, 10 backups), and R1 keeps DEBUG and above in
			// log/error.log (100KB, 1 backup).
			properties.setProperty("log4j.logger.com.galrator.mgw.jdbc", "INFO, R, R1"); // Enable
																							// this
																							// line
																							// for
																							// file
																							// log
			properties.setProperty("log4j.logger.com.galrator.mgw.jdbc.MgsAPI.CORBA", "OFF");

			properties.setProperty("log4j.appender.stdout", "org.apache.log4j.ConsoleAppender");
			properties.setProperty("log4j.appender.stdout.layout", "org.apache.log4j.PatternLayout");
			properties.setProperty("log4j.appender.stdout.layout.ConversionPattern", "%5p [%t] (%F:%L) - %m%n");

			// Creates the log directory relative to the working directory, where both file
			// appenders write.
			new File("log").mkdir();

			properties.setProperty("log4j.appender.R", "org.apache.log4j.RollingFileAppender");
			properties.setProperty("log4j.appender.R.File", "log/trace.log");

			properties.setProperty("log4j.appender.R.filter.TRACE_LEVEL", "org.apache.log4j.varia.LevelRangeFilter");
			properties.setProperty("log4j.appender.R.filter.TRACE_LEVEL.LevelMin", "TRACE");
			properties.setProperty("log4j.appender.R.filter.TRACE_LEVEL.LevelMax", "TRACE");

			properties.setProperty("log4j.appender.R.MaxFileSize", "1000KB");
			properties.setProperty("log4j.appender.R.MaxBackupIndex", "10");

			properties.setProperty("log4j.appender.R.layout", "org.apache.log4j.PatternLayout");
			properties.setProperty("log4j.appender.R.layout.ConversionPattern", "%p %t %c.%M - %m%n");

			properties.setProperty("log4j.appender.R1", "org.apache.log4j.RollingFileAppender");
			properties.setProperty("log4j.appender.R1.File", "log/error.log");
			properties.setProperty("log4j.appender.R1.threshold", "DEBUG");

			properties.setProperty("log4j.appender.R1.MaxFileSize", "100KB");
			properties.setProperty("log4j.appender.R1.MaxBackupIndex", "1");

			properties.setProperty("log4j.appender.R1.layout", "org.apache.log4j.PatternLayout");
			properties.setProperty("log4j.appender.R1.layout.ConversionPattern", "%p %t %c - %m%n");

			PropertyConfigurator.configure(properties);
		}

		// Sets a JVM-wide property for the CORBA transport, so it affects every ORB in the
		// process, not only this driver's connections.
		System.setProperty("com.sun.CORBA.transport.ORBTCPReadTimeouts", "1:60000:300:1");
	}

	@Override
	protected void finalize() throws Throwable {
		// Stops the keep-alive thread and detaches every observer when the instance is garbage
		// collected.
		if (_keepAliveTimer != null) {
			_keepAliveTimer.cancel();
		}

		deleteObservers();
	}

	@Override
	public boolean acceptsURL(String url) throws SQLException {
		ConnectionAttributes attributes;

		// No Properties are passed, so only the URL is checked. A URL with the jdbc:MgDriver
		// prefix but a malformed rest throws from the parser instead of returning false.
		attributes = _parseUrlInfo(url, null);

		if (attributes == null)
			return (false);
		else
			return (true);
	}

	@Override
	public Connection connect(String url, Properties info) throws SQLException {
		ConnectionAttributes attributes;
		com.galrator.mgw.jdbc.mgsApi.Connection con;

		attributes = _parseUrlInfo(url, info);

		// Returning null for a foreign URL follows the JDBC contract and lets DriverManager try
		// other drivers.
		if (attributes == null)
			return (null);

		if (!attributes.isServerDefined()) {
			SqlState state = SqlState.SQL_01S00;
			throw new SQLException(new StringBuilder(String.valueOf(state.getDescription())).append(" (Host is not defined well.)").toString(), state
					.getName());
		}

		if (!attributes.isUserDefined()) {
			SqlState state = SqlState.SQL_01S00;
			throw new SQLException(new StringBuilder(String.valueOf(state.getDescription())).append(" (User is not defined well.)").toString(), state
					.getName());
		}

		if (!attributes.isAccountDefined()) {
			SqlState state = SqlState.SQL_01S00;
			throw new SQLException(new StringBuilder(String.valueOf(state.getDescription())).append(" (Account is not defined well.)").toString(), state
					.getName());
		}

		// Runs before the connection is created, so caller frames are recorded even if connecting
		// fails.
		UpdateInfoByConnectCaller();

		con = _createConnection(attributes);
		MgConnection ret = new MgConnection(this, con);

		log.trace(new StringBuilder("E:").append(ret.toString()).toString());

		return ret;

	}

	@Override
	public int getMajorVersion() {
		return 1;
	}

	@Override
	public int getMinorVersion() {
		return 2;
	}

	@Override
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) throws SQLException {
		ConnectionAttributes attributes;
		Attribute attr;
		Iterator<Attribute> it;
		DriverPropertyInfo driverPropertyInfo;
		DriverPropertyInfo[] ret;
		Vector<DriverPropertyInfo> driverPropertyInfos;

		attributes = _parseUrlInfo(url, info);

		if (attributes == null)
			return (new DriverPropertyInfo[] {});

		driverPropertyInfos = new Vector<DriverPropertyInfo>(attributes.size());

		// A trial connection is opened only when host and user are known. An SQLException is
		// rethrown only if the connection did not end up open, and close runs in either case.
		if (attributes.isServerDefined() && attributes.isUserDefined()) {
			com.galrator.mgw.jdbc.mgsApi.Connection con = _createConnection(attributes);
			try {
				con.open();
			}
			catch (SQLException e) {
				if (con.isOpen())
					// MGW successfully connected, need to disconnect
					; // OK
				else
					throw e;
			}
			finally {
				con.close();
			}
		}

		it = attributes.values().iterator();
		while (it.hasNext()) {
			attr = it.next();
			// Each attribute becomes one entry: the required flag is the inverse of isOptional,
			// and choices stays null when the attribute has no value list.
			driverPropertyInfo = new DriverPropertyInfo(attr.getFullName(), attr.getPublicOneValue());
			List<String> list = attr.getList();
			if (list == null) {
				driverPropertyInfo.choices = null;
			}
			else {
				driverPropertyInfo.choices = list.toArray(new String[list.size()]);
			}
			driverPropertyInfo.description = attr.getDescription();
			driverPropertyInfo.required = !attr.isOptional();
			driverPropertyInfos.add(driverPropertyInfo);
		}

		ret = new DriverPropertyInfo[driverPropertyInfos.size()];
		driverPropertyInfos.toArray(ret);

		return (ret);
	}

	@Override
	public boolean jdbcCompliant() {
		return (false);
	}

	@Override
	public java.util.logging.Logger getParentLogger() throws java.sql.SQLFeatureNotSupportedException {
		SqlState state = SqlState.SQL_HYC00;
		throw new java.sql.SQLFeatureNotSupportedException(new StringBuilder(String.valueOf(state.getDescription())).append(" (java.util.logging is not used.)").toString(),
				state.getName());
	}

	private ConnectionAttributes _parseUrlInfo(String url, Properties info) throws SQLException {
		ConnectionAttributes attributes;
		String parts[];

		attributes = new ConnectionAttributes();

		// The limit of 3 keeps later colons inside the third part. "jdbc:MgDriver" alone gives two
		// parts and returns empty attributes, so acceptsURL is true but connect then fails the
		// host check.
		parts = url.split(":", 3);
		if ((parts.length < 2) || (parts[0].trim().compareTo("jdbc") != 0) || (parts[1].trim().compareTo("MgDriver") != 0)) {
			return (null);
		}

		if (parts.length == 3) {
			if (info != null) {
				String key;
				String value;
				Iterator<Object> it = info.keySet().iterator();
				while (it.hasNext()) {
					key = (String) it.next();
					value = info.getProperty(key);
					// The JDBC standard keys user and password, in any case, are renamed to UID
					// and PWD. All properties are set before the URL text is parsed.
					if (key.compareToIgnoreCase("user") == 0)
						key = "UID";
					else if (key.compareToIgnoreCase("password") == 0)
						key = "PWD";

					attributes.setValue(key, value, true);
				}
			}

			try {
				attributes.ParseConnectionString(parts[2]);
			}
			catch (ConnectionAttributes.ParserException e) {
				SqlState state = SqlState.SQL_01S00;
				throw new SQLException(new StringBuilder(String.valueOf(state.getDescription())).append(" (Parsing error.)").toString(),
						state.getName(), e);
			}
		}

		return (attributes);

	}

	private com.galrator.mgw.jdbc.mgsApi.Connection _createConnection(ConnectionAttributes attributes) throws SQLException {
		int logLevel = 1;
		String logLevelStr = "1";

		try {
			// LOG selects the level of the whole package logger: 0 turns it off, 1 means INFO and
			// 10 means TRACE. A value such as "abc" fails to parse and leaves level 1, while "5"
			// parses and reaches the default branch, which throws.
			if (attributes.containsKey("LOG")) {
				logLevelStr = attributes.getValue("LOG");
				logLevel = Integer.parseInt(logLevelStr);
			}
		}
		catch (Exception e) {
			log.info(new StringBuilder("Incorrect Log level. Default level has been used [INFO] - ").append(e.toString())
					.toString());
		}
		finally {
			Logger logger = Logger.getLogger(getClass().getPackage().getName());
			switch (logLevel) {
			case 0:
				logger.setLevel(Level.OFF);
				break;
			case 1:
				logger.setLevel(Level.INFO);
				break;
			case 10:
				logger.setLevel(Level.TRACE);
				break;
			default:
				throw new SQLException("Invalid log level value.");
			}
		}

		SessionManager sm;
		String clearedUrl;

		clearedUrl = attributes.toString();

		log.trace(new StringBuilder("B:connect(url[").append(clearedUrl).append("]").toString());

		// Only the CORBA manager is registered, so every session comes from it.
		sm = _smFactory.get("CORBA");

		return (sm.getSession(attributes).getConnection(attributes));
	}

	private boolean connectCallerProcessed = false;

	/**
	 * The instance lock together with the flag makes this run once per driver instance; a second
	 * connect on the same driver skips it.
	 */
	private synchronized void UpdateInfoByConnectCaller() {
		if (!connectCallerProcessed) {
			StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
			// The loop stops three frames before the end of the trace, so the outermost three
			// frames are skipped as well. With a trace of 10 frames, count is 7 and frames 3 to 6
			// are recorded.
			int count = stackTraceElements.length - 3;
			String infostr = "";

			// The static info is shared by all instances and read by queryAppInfo, so it is
			// changed and written under the class lock that queryAppInfo holds.
			synchronized (MgDriver.class) {
				/* start from 3 to skip getStackTrace, UpdateInfoByConnectCaller and connect */
				for (int i = 3; i < count; i++) {
					infostr = stackElementToInfo(i, stackTraceElements[i]);
					info.put(infostr.hashCode(), infostr);
				}
				// Writes only if that file already exists and is writable, as writeInfo requires.
				writeInfo("/temp/info.info");
			}
			connectCallerProcessed = true;
		}
	}

	private String stackElementToInfo(int idx, StackTraceElement element)
	{
		// Produces "Stack [idx] CN=... PN=... L=... S=...", with each signer followed by a comma.
		// NULL marks a missing code source or signer array.
		StringBuilder sb = new StringBuilder("Stack [");
		sb.append(idx).append("]");

			try {

				Class<?> clazz = Class.forName(element.getClassName());
				sb.append(" CN=").append(clazz.getName());
				sb.append(" PN=").append(clazz.getPackage().getName());
				CodeSource source = null;

				// A failure to read the code source is ignored and leaves source null, which
				// prints "L=NULL S=NULL".
				try { source = clazz.getProtectionDomain().getCodeSource(); } catch (Exception e) {}

				sb.append(" L=");
				if (source!=null) {
					sb.append(source.getLocation());
					CodeSigner[] signers = source.getCodeSigners();

					sb.append(" S=");
					if (signers!=null)
						for (int i=0; i<signers.length; i++) {
							CodeSigner signer = signers[i];
							sb.append(signer.toString()).append(",");
						}
					else sb.append("NULL");
				}
				else sb.append("NULL S=NULL");

			} catch (Exception e) {
				// Any failure, such as a class that cannot be loaded, ends the text with EX= and
				// the exception message, after whatever was appended before it.
				sb.append(" EX=").append(e.getMessage());
			}


			return sb.toString();
	}

	private HashMap<String, SessionManager> _smFactory = new HashMap<String, SessionManager>();

}
