/*
 * MG server stand-in (stubs/): one client connection. It offers both handshakes the driver has:
 * the attribute exchange (credentials sent with SetAttributes, TYPE=BASIC or KERBEROS, decrypted
 * first when the server offers encryption) and the older Connect(uid, pwd) followed by two
 * attribute rounds.
 */
package mgserver;

import Ch.Elca.Iiop.GenericUserException;

import MG.Server.Core.MgsAPI.ConnAttribute;
import MG.Server.Core.MgsAPI.ConnAttributeImpl;
import MG.Server.Core.MgsAPI.IMgConnectionPOA;
import MG.Server.Core.MgsAPI.IMgStatement;
import MG.Server.Core.MgsAPI.MgDatetime;
import MG.Server.Core.MgsAPI.MgDatetimeImpl;
import MG.Server.Core.MgsAPI.MgError;
import MG.Server.Core.MgsAPI.MgReturn;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

import org.omg.BoxedArray.System.seq1_octetHolder;

class ConnectionServant extends IMgConnectionPOA {
	final MgServer server;
	Connection db;
	private boolean open = false;
	String user;
	String account = "";
	/** Attributes by "tag.key", as last exchanged. */
	final Map<String, ConnAttribute> attributes = new LinkedHashMap<String, ConnAttribute>();
	MgError lastError = StatementServant.error(0, "", "00000");
	/** The server's side of the driver's SecurityBox, when the server offers encryption. */
	final ServerSecurity security;

	ConnectionServant(MgServer server) {
		this.server = server;
		security = server.serverKey == null ? null : new ServerSecurity(server.serverKey);
	}

	static ConnAttribute attribute(String tag, String key, String value) {
		ConnAttribute a = new ConnAttributeImpl();
		a.ExtendedName = tag;
		a.Key = key;
		a.Value = value;
		a.Desc = "";
		a.List = "";
		return a;
	}

	String value(String tag, String key) {
		ConnAttribute a = attributes.get(tag.toUpperCase() + "." + key.toUpperCase());
		return a == null || a.Value == null ? "" : a.Value;
	}

	private void login(String uid, String pwd, String acc) throws GenericUserException {
		if (!server.checkPassword(uid, pwd, acc)) {
			return;
		}
		openAs(uid);
	}

	/** Kerberos token (base64): the client's principal becomes the user. */
	private void kerberosLogin(String token) throws GenericUserException {
		String principal = KerberosAcceptor.accept(server, token);
		if (principal != null) {
			openAs(principal);
		}
	}

	private void openAs(String uid) throws GenericUserException {
		try {
			db = server.openDatabase();
		} catch (SQLException e) {
			throw new GenericUserException("SQLException", e.getMessage());
		}
		user = uid;
		open = true;
	}

	public MgReturn Connect(String aUserName, String aPassword) throws GenericUserException {
		if (aUserName.equals("\nkerberos\n")) {
			kerberosLogin(aPassword);
		} else {
			login(aUserName, aPassword, null);
		}
		if (!open) {
			return MgReturn.MgReturn_FAIL;
		}
		attributes.put(".ACC", attribute("", "ACC", ""));
		return MgReturn.MgReturn_SUCCESS;
	}

	public MgReturn ConnectSSO(int aSsoTokenSize, byte[] aSsoToken, seq1_octetHolder aOldToken) {
		return MgReturn.MgReturn_FAIL;
	}

	public MgReturn Disconnect() {
		open = false;
		try {
			if (db != null) {
				db.close();
			}
		} catch (SQLException e) {
			lastError = StatementServant.error(e);
		}
		return MgReturn.MgReturn_SUCCESS;
	}

	public MgReturn BeginTansaction() {
		return run(() -> db.setAutoCommit(false));
	}

	public MgReturn Commit() {
		return run(() -> db.commit());
	}

	public MgReturn RollBack() {
		return run(() -> db.rollback());
	}

	private interface DbWork {
		void run() throws SQLException;
	}

	private MgReturn run(DbWork work) {
		try {
			work.run();
			return MgReturn.MgReturn_SUCCESS;
		} catch (SQLException e) {
			lastError = StatementServant.error(e);
			return MgReturn.MgReturn_FAIL;
		}
	}

	public boolean AddStatement(IMgStatement aState) {
		return true;
	}

	public IMgStatement GetNewStatement() throws GenericUserException {
		if (!open) {
			throw new GenericUserException("InvalidOperationException", "The connection is not open.");
		}
		return new StatementServant(this)._this(server.orb);
	}

	public MgError GetLastError() {
		return lastError;
	}

	/**
	 * Before the login of the attribute exchange the server offers its SI attributes; APP_INFO
	 * among them tells the driver to use that handshake. After the login it lists what it holds.
	 * With encryption on it also offers CERT and sends APP_INFO encrypted (ServerSecurity).
	 */
	public ConnAttribute[] GetAttributes() {
		if (!open && !server.isOn("oldHandshake")) {
			attributes.put("SI.APP_INFO", attribute("SI", "APP_INFO", server.settings.getProperty("appInfo", "")));
			attributes.put("SI.SUPPORT_ENC", attribute("SI", "SUPPORT_ENC", Boolean.toString(security != null)));
			if (security != null) {
				security.offer(attributes);
			}
		}
		return attributes.values().toArray(new ConnAttribute[0]);
	}

	public void SetAttributes(ConnAttribute[] aAttributes) throws GenericUserException {
		if (security != null) {
			security.decrypt(aAttributes);
		}
		for (ConnAttribute a : aAttributes) {
			attributes.put(a.ExtendedName.toUpperCase() + "." + a.Key.toUpperCase(), a);
		}
		account = value("", "ACC");
		if (!value("CI", "APP_INFO").isEmpty()) {
			System.out.println("APP_INFO from " + value("CI", "DRIVER_INFO") + ": " + value("CI", "APP_INFO"));
		}
		if (!open && value("CREDENTIAL", "TYPE").equals("BASIC")) {
			login(value("CREDENTIAL", "UID"), value("CREDENTIAL", "PWD"), account);
		}
		if (!open && value("CREDENTIAL", "TYPE").equals("KERBEROS")) {
			kerberosLogin(value("CREDENTIAL", "TOK"));
		}
	}

	public ConnAttribute[] Attributes() {
		return GetAttributes();
	}

	public void Attributes(ConnAttribute[] _val) {
		try {
			SetAttributes(_val);
		} catch (GenericUserException e) {
			throw new org.omg.CORBA.NO_PERMISSION(e.message);
		}
	}

	public boolean IsOpen() {
		return open;
	}

	public MgDatetime ServerTime() {
		return StatementServant.datetime(Calendar.getInstance());
	}

	public byte[] ByteArrayInterface() {
		return new byte[0];
	}
}
