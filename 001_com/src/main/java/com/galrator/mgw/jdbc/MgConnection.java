/*
 * Wraps a lower-level connection from the mgsApi package as a JDBC Connection and tracks whether
 * it is open, why it closed, and how long it has been idle. Most JDBC calls first go through
 * touch(), which renews the idle timer, closes the connection if the timer has run out, and throws
 * SQLException with state 08003 if the connection is closed. The statement factories build
 * MgStatement, MgPreparedStatement or MgCallableStatement around a statement created by the
 * wrapped connection. A successful open registers this object as an observer of the driver, and
 * each driver notification re-checks the lifetime and the server state. Closing happens only in
 * _close, under _closeLock, which also removes the observer.
 */
package com.galrator.mgw.jdbc;

import com.galrator.mgw.jdbc.errors.SqlState;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Properties;

import org.apache.log4j.Logger;

public class MgConnection implements Connection, Observer  {

	/**
	 * Close reason codes kept in _closeReason; they choose the log level in _close and the text
	 * that getConnectionCloseReasonDesc appends to the 08003 message.
	 */
	private static final int CLOSE_REASON_USER			= 0;
	private static final int CLOSE_REASON_LIFETIME_EXPIRED		= 1;
	private static final int CLOSE_REASON_FINALIZER 	= 2;
	private static final int CLOSE_REASON_SERVER		= 3;

	static Logger log = Logger.getLogger(MgConnection.class);


	/**
	 * Statements are created from this object, and its isOpen() is polled to detect a close made
	 * by the server.
	 */
	private com.galrator.mgw.jdbc.mgsApi.Connection _con;
	/**
	 * Created together with the connection; getMetaData hands out this same instance on every
	 * call.
	 */
	private MgDatabaseMetaData _metaData = new MgDatabaseMetaData(this);
	private MgDriver _driver;

	/**
	 * Starts true and becomes false only if _con.open() returns true in the constructor; after
	 * that only _close changes it, and only back to true.
	 */
	private Boolean _isClosed = true;
	/**
	 * Guards _isClosed; the field itself is reassigned, and its Boolean values are shared by all
	 * connections, so it cannot serve as the lock.
	 */
	private final Object _closeLock = new Object();

	private LifeTime _lt;
	/**
	 * Defaults to 0, which equals CLOSE_REASON_USER, so a connection whose open() failed reports
	 * "closed by user" from touch().
	 */
	private int  _closeReason;

	/**
	 * Idle-time tracker: each successful touch() stamps the current time, and once the gap since
	 * the last stamp exceeds __lifeTime milliseconds the expired flag latches. A lifetime of 0 or
	 * less turns expiry off. All methods synchronize on the LifeTime instance.
	 */
	private class LifeTime {
		public class ExpiredException extends Exception {
			private static final long serialVersionUID = 8969528383811333154L;
			public ExpiredException() {
				super("Life time is expired.");
			}
		}

		private long __lifeTime;
		private long __lastUse;
		/**
		 * Latch: isExpired sets it and nothing clears it, so an expired tracker stays expired.
		 */
		private boolean __isExpired = false;

		@SuppressWarnings("unused")
		private LifeTime() {
			setLifeTime(0);
			__lastUse = System.currentTimeMillis();
		}

		private LifeTime(long lifetime) {
			setLifeTime(lifetime);
			__lastUse = System.currentTimeMillis();
		}

		synchronized public void setLifeTime(long lifetime) {
			__lifeTime = lifetime;
		}

		synchronized public long getLifeTime() {
			return __lifeTime;
		}

		/**
		 * Expiry is checked before stamping, so an expired tracker is never refreshed back to
		 * life.
		 */
		synchronized public void touch() throws ExpiredException {
			if (! isExpired()) {
				__lastUse = System.currentTimeMillis();
			} else {
				throw new ExpiredException();
			}
		}

		synchronized public boolean isExpired() {
			// Example: lifetime 60000, last use at t=0; a check at t=60000 gives a gap of 60000,
			// which is not greater, so the connection is still live, while a check at t=60001
			// expires it.
			if ((! __isExpired) && (0 < __lifeTime)) {
				long timeDiff = System.currentTimeMillis() - __lastUse;
				if (timeDiff > __lifeTime) {
					__isExpired = true;
				}
			}
			return __isExpired;
		}
	}

	public MgConnection(MgDriver driver, com.galrator.mgw.jdbc.mgsApi.Connection con) throws SQLException {
		/*
		 * Constructor.
		 *
		 * :Parameter
		 * 		driver:MgDriver
		 * 		con:com.galrator.mgw.jdbc.mgsApi.Connection
		 */
		log.trace("con="+con);
		// Null arguments raise IllegalArgumentException, not SQLException.
		if ((null == driver) || (null == con)) {
			throw new IllegalArgumentException("Least one of argumets (driver | con) is null.");
		}
		_driver = driver;
		_con = con;

		long lifetime = 0;
		try {
			// CLT is read as a lifetime in milliseconds. A non-numeric value falls back to the
			// attribute's default value, and if that also fails to parse, the
			// NumberFormatException leaves the constructor.
			lifetime = Long.parseLong(con.getAttributes().getValue("CLT"));
		} catch (NumberFormatException e) {
			lifetime = Long.parseLong(con.getAttributes().get("CLT", "").getDefaultValue());
			log.info("The connestion life time (CLT) is invalid. Defaut value (" + lifetime + " ms) has been set." , e);
		}
		_lt = new LifeTime(lifetime);

		// If open() does not return true, the connection stays closed and is never registered, so
		// every call guarded by touch() throws 08003.
		if (_con.open() == true) {
			_isClosed = false;
			_driver.addObserver(this);
		}
	}

	/**
	 * Renewal runs before the closed check, so a lifetime that has just run out closes the
	 * connection and the same call then throws.
	 */
	public void touch() throws SQLException {
		/*
		 * Throw SQLException when the connection is closed.
		 *  This method are called when some methods of this class are called.
		 *
		 */
		synchronized (_closeLock) {
			// _touch may call _close, which locks _closeLock again; Java monitors are reentrant,
			// so the thread that already holds the lock does not block.
			_touch();
			if (_isClosed) {
				SqlState s = SqlState.SQL_08003;
				// The message is the 08003 description followed by the close reason text, and the
				// SQLState is taken from the enum's name.
				throw new SQLException(s.getDescription() + getConnectionCloseReasonDesc(), s.getName());
			}
		}
	}

	/**
	 * Any code other than the four reasons yields an empty string.
	 */
	private String getConnectionCloseReasonDesc() {
		String ret = "";
		switch (_closeReason) {
		case CLOSE_REASON_USER:
			ret = "The connection has been closed becouse by user.";
		break;
		case CLOSE_REASON_LIFETIME_EXPIRED:
			ret = "The connection has been closed becouse LifeTime expired.";
		break;
		case CLOSE_REASON_FINALIZER:
			ret = "The connection has been closed becouse by finalizer.";
		break;
		case CLOSE_REASON_SERVER:
			ret = "The connection has been closed becouse by server.";
		break;
		}
		return ret;
	}


	/**
	 * Turns an ExpiredException into a close with the lifetime reason. If the connection is
	 * already closed, _close does nothing.
	 */
	private void _touch() {
		try {
			_lt.touch();
		} catch (LifeTime.ExpiredException e) {
			_close(CLOSE_REASON_LIFETIME_EXPIRED);
		}
	}

	public void clearWarnings() throws SQLException {
		log.trace("");
		touch();
	}

	/**
	 * Repeated calls do nothing after the first close, and the reason recorded by the first close
	 * is kept.
	 */
	public void close() throws SQLException {
		/*
		 * Close the connection.
		 */
		_close(CLOSE_REASON_USER);
	}

	/**
	 * Only the first close takes effect. The reason is stored before logging because
	 * getConnectionCloseReasonDesc reads the field.
	 */
	private void _close(int closeReason) {
	/**
	 * System internal connection close wrapper method
	 */
		synchronized (_closeLock) {
			if (!_isClosed) {
				_closeReason = closeReason;
				try{
					// Log level by reason: trace for user, info for lifetime and server, error for
					// finalizer.
					switch (_closeReason) {
					case CLOSE_REASON_USER:
						if (log.isTraceEnabled()) {
							log.trace(getConnectionCloseReasonDesc());
						}
						break;
					case CLOSE_REASON_LIFETIME_EXPIRED:
						log.info(getConnectionCloseReasonDesc());
						break;
					case CLOSE_REASON_FINALIZER:
						log.error(getConnectionCloseReasonDesc());
					break;
					case CLOSE_REASON_SERVER:
						log.info(getConnectionCloseReasonDesc());
					break;
					}
					// The finally block deregisters the observer and marks the connection closed
					// even if _con.close() throws.
					_con.close();
				} finally {
					_driver.deleteObserver(this);
					_isClosed = true;
				}
			}
		}
	}
	 @Override
     protected void finalize() throws Throwable {
		// A close made here is logged at error level, which marks a connection that was collected
		// without ever being closed.
		_close(CLOSE_REASON_FINALIZER);
		_con = null;
		super.finalize();
     }

	public void commit() throws SQLException {
		log.trace("");
		touch();
	}

	public Array createArrayOf(String typeName, Object[] elements)
			throws SQLException {
		log.trace("typeName=" + typeName + " objects=" + elements);
		touch();
		return null;
	}

	public Blob createBlob() throws SQLException {
		log.trace("");
		touch();
		return null;
	}

	public Clob createClob() throws SQLException {
		log.trace("");
		touch();
		return null;
	}

	public NClob createNClob() throws SQLException {
		log.trace("");
		touch();
		return null;
	}

	/**
	 * No touch() here, so this throws SQLFeatureNotSupportedException even on a closed connection.
	 */
	public SQLXML createSQLXML() throws SQLException {
		log.trace("");
		throw new SQLFeatureNotSupportedException();
	}

	public Statement createStatement() throws SQLException {
		// Defaults are forward-only, read-only, and close cursors at commit.
		return createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, ResultSet.CLOSE_CURSORS_AT_COMMIT);
	}

	public Statement createStatement(int resultSetType,
			int resultSetConcurrency, int resultSetHoldability)
			throws SQLException {
		/*
		 * :Parameter
		 * 		resultSetType:int
		 * 		resultSetConcurrency:int
		 * 		resultSetHoldability:int
		 */
		log.trace("resultSetType=" + resultSetType
				+ " resultSetConcurency=" + resultSetConcurrency
				+ " resultSetHoldability=" + resultSetHoldability);
		touch();
		// touch() runs first, so a closed connection throws 08003 before _con is used; _con is
		// also passed as the argument to its own createStatement.
		MgStatement stmt = new MgStatement(_con.createStatement(_con));
		stmt._setResultSetType(resultSetType);
		stmt._setResultSetConcurrency(resultSetConcurrency);
		stmt._setResultSetHoldability(resultSetHoldability);
		return stmt;
	}

	public Statement createStatement(int resultSetType,
			int resultSetConcurrency) throws SQLException {
		return createStatement(resultSetType, resultSetConcurrency, ResultSet.CLOSE_CURSORS_AT_COMMIT);
	}

	public Struct createStruct(String typeName, Object[] attributes)
			throws SQLException {
		log.trace("typeName=" + typeName + " attributes=" + attributes);
		touch();
		return null;
	}

	public boolean getAutoCommit() throws SQLException {
		log.trace("");
		touch();
		return true;
	}

	public String getCatalog() throws SQLException {
		log.trace("");
		touch();
		return null;
	}

	public Properties getClientInfo() throws SQLException {
		log.trace("");
		touch();
		return null;
	}

	public String getClientInfo(String name) throws SQLException {
		log.trace("name=" + name);
		touch();
		return null;
	}

	public int getHoldability() throws SQLException {
		log.trace("");
		touch();
		return 0;
	}

	public DatabaseMetaData getMetaData() throws SQLException {
		log.trace("");
		touch();
		return _metaData;
	}

	public int getTransactionIsolation() throws SQLException {
		log.trace("");
		touch();
		return 0;
	}

	public Map<String, Class<?>> getTypeMap() throws SQLException {
		log.trace("");
		touch();
		return null;
	}

	public SQLWarning getWarnings() throws SQLException {
		log.trace("");
		touch();
		return null;
	}

	/**
	 * Unlike touch(), this never throws for a closed connection. It first applies lifetime expiry,
	 * then polls the server, and returns the resulting flag.
	 */
	public boolean isClosed() throws SQLException {
    	_touch();
    	boolean ret = _isClosed();
    	log.trace("E: ret=" + ret);
    	return ret;
	}

	/**
	 * The server is polled only while the connection is still open; isOpen() returning false
	 * closes it with the server reason.
	 */
	private boolean _isClosed() throws SQLException {
		synchronized (_closeLock) {
			if (!_isClosed) {
				boolean droppedByServer = !_con.isOpen();
				if (droppedByServer) {
					_close(CLOSE_REASON_SERVER);
				}
			}
			return _isClosed;
		}
	}

	public boolean isReadOnly() throws SQLException {
		log.trace("");
		touch();
		return false;
	}

	public boolean isValid(int timeout) throws SQLException {
		log.trace("timeout=" + timeout);
		touch();
		return false;
	}

	public String nativeSQL(String sql) throws SQLException {
		touch();
		return null;
	}

	public CallableStatement prepareCall(String sql, int resultSetType,
			int resultSetConcurrency, int resultSetHoldability)
			throws SQLException {
		log.trace("sql=" + sql + " resultSetType=" + resultSetType
				+ " resultSetConcurency=" + resultSetConcurrency
				+ " resulSetHoldability=" + resultSetHoldability);
		touch();
		// Built like createStatement, then prepare(sql) runs after the result-set settings have
		// been applied.
		MgCallableStatement ret = new MgCallableStatement(_con.createStatement(_con));
		ret._setResultSetType(resultSetType);
		ret._setResultSetConcurrency(resultSetConcurrency);
		ret._setResultSetHoldability(resultSetHoldability);
		ret.prepare(sql);
		return ret;
	}

	public CallableStatement prepareCall(String sql, int resultSetType,
			int resultSetConcurrency) throws SQLException {
		log.trace("sql=" + sql + " resultSetType=" + resultSetType
				+ " resultSetConcurency=" + resultSetConcurrency );
		// Holdability defaults to close cursors at commit, the same as the other short overloads.
		return prepareCall(sql, resultSetType, resultSetConcurrency, ResultSet.CLOSE_CURSORS_AT_COMMIT);
	}

	public CallableStatement prepareCall(String sql) throws SQLException {
		return prepareCall(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, ResultSet.CLOSE_CURSORS_AT_COMMIT);
	}

	public PreparedStatement prepareStatement(String sql, int resultSetType,
			int resultSetConcurrency, int resultSetHoldability)
			throws SQLException {
		log.trace("sql=" + sql + " resultSetType=" + resultSetType
				+ " resultSetConcurency=" + resultSetConcurrency
				+ " resulSetHoldability=" + resultSetHoldability);
		touch();
		MgPreparedStatement ret = new MgPreparedStatement(_con.createStatement(_con));
		ret._setResultSetType(resultSetType);
		ret._setResultSetConcurrency(resultSetConcurrency);
		ret._setResultSetHoldability(resultSetHoldability);
		ret.prepare(sql);
		return ret;
	}

	public PreparedStatement prepareStatement(String sql, int resultSetType,
			int resultSetConcurrency) throws SQLException {
		return prepareStatement(sql, resultSetType, resultSetConcurrency, ResultSet.CLOSE_CURSORS_AT_COMMIT);
	}

	public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys)
			throws SQLException {
		log.trace("sql=" + sql + " autoGeneratedKeys=" + autoGeneratedKeys);
		touch();
		return null;
	}

	public PreparedStatement prepareStatement(String sql, int[] columnIndexes)
			throws SQLException {
		log.trace("sql=" + sql + " columnIndexes=" + columnIndexes);
		touch();
		return null;
	}

	public PreparedStatement prepareStatement(String sql, String[] columnNames)
			throws SQLException {
		log.trace("sql=" + sql + " columnNames=" + columnNames);
		touch();
		return null;
	}

	public PreparedStatement prepareStatement(String sql) throws SQLException {
		return prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, ResultSet.CLOSE_CURSORS_AT_COMMIT);
	}

	public void releaseSavepoint(Savepoint savepoint) throws SQLException {
		log.trace("savepoint=" + savepoint);
		touch();
	}

	public void rollback() throws SQLException {
		log.trace("");
		touch();
	}

	public void rollback(Savepoint savepoint) throws SQLException {
		log.trace("savepoint=" + savepoint);
		touch();
	}

	public void setAutoCommit(boolean autoCommit) throws SQLException {
		log.trace("autoCommit=" + autoCommit);
		touch();
	}

	public void setCatalog(String catalog) throws SQLException {
		touch();
	}

	/**
	 * Neither setClientInfo overload calls touch(), so they only log and succeed even on a closed
	 * connection.
	 */
	public void setClientInfo(Properties properties)
			throws SQLClientInfoException {
		log.trace("properties=" + properties);
	}

	public void setClientInfo(String name, String value)
			throws SQLClientInfoException {
		log.trace("name=" + name + " value=" + value);
	}

	public void setHoldability(int holdability) throws SQLException {
		log.trace("holdability=" + holdability);
		touch();
	}

	public void setReadOnly(boolean readOnly) throws SQLException {
		log.trace("readOnly=" + readOnly);
		touch();
	}

	public Savepoint setSavepoint() throws SQLException {
		log.trace("");
		touch();
		return null;
	}

	public Savepoint setSavepoint(String name) throws SQLException {
		log.trace("name=" + name);
		touch();
		return null;
	}

	public void setTransactionIsolation(int level) throws SQLException {
		log.trace("level=" + level);
		touch();
	}

	public void setTypeMap(Map<String, Class<?>> map) throws SQLException {
		log.trace("map=" + map);
		touch();
	}

	/**
	 * isWrapperFor and unwrap skip touch() as well.
	 */
	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		log.trace("iface=" + iface);
		return false;
	}

	public <T> T unwrap(Class<T> iface) throws SQLException {
		log.trace("iface=" + iface);
		return null;
	}

	public void setSchema(String schema) throws SQLException {
		log.trace("schema=" + schema);
		touch();
	}

	public String getSchema() throws SQLException {
		log.trace("");
		touch();
		return null;
	}

	/**
	 * abort and the network timeout methods throw SQLFeatureNotSupportedException without checking
	 * whether the connection is closed.
	 */
	public void abort(java.util.concurrent.Executor executor) throws SQLException {
		log.trace("executor=" + executor);
		throw new SQLFeatureNotSupportedException();
	}

	public void setNetworkTimeout(java.util.concurrent.Executor executor,
			int milliseconds) throws SQLException {
		log.trace("executor=" + executor + " milliseconds=" + milliseconds);
		throw new SQLFeatureNotSupportedException();
	}

	public int getNetworkTimeout() throws SQLException {
		log.trace("");
		throw new SQLFeatureNotSupportedException();
	}

	/**
	 * This path checks expiry with isExpired rather than touch, so a driver notification never
	 * renews the idle timer. A live connection is then polled for a server-side close.
	 */
	@Override
	public void update(Observable o, Object arg) {
		/*
		 * Called on driver notification; closes the connection when its
		 * life time has expired or the server has closed it.
		 */
		try {
			if (_lt.isExpired()) {
				_close(CLOSE_REASON_LIFETIME_EXPIRED);
			} else {
				_isClosed();
			}
		}catch (SQLException e) {
			// Observer.update cannot throw checked exceptions, so an SQLException is printed to
			// standard error and not passed on.
			e.printStackTrace();
		}
	}
}
