/*
 * Wraps a CORBA IMgConnection as the driver's connection and opens it by exchanging attribute sets
 * with the server. open() first tries newOpen, which reads the server's attributes and returns
 * false unless they include APP_INFO tagged SI. Otherwise it fills in security-box, client-info,
 * credential and account attributes and sends them back. When newOpen returns false, oldOpen logs
 * in with a Kerberos ticket or user and password, then runs two get/update/set attribute rounds.
 * setAttributes must be called before open, because both paths read the client attributes, and the
 * SecurityBox kept in sb decides which outgoing values are encrypted.
 */
package com.galrator.mgw.jdbc.mgsApi.corba;

import Ch.Elca.Iiop.GenericUserException;

import MG.Server.Core.MgsAPI.ConnAttribute;
import MG.Server.Core.MgsAPI.ConnAttributeImpl;
import MG.Server.Core.MgsAPI.IMgConnection;
import MG.Server.Core.MgsAPI.MgReturn;

import com.galrator.mgw.jdbc.MgConnection;
import com.galrator.mgw.jdbc.MgDriver;
import com.galrator.mgw.jdbc.errors.SqlState;
import com.galrator.mgw.jdbc.mgsApi.Attribute;
import com.galrator.mgw.jdbc.mgsApi.ConnectionAttributes;
import com.galrator.mgw.jdbc.mgsApi.SecurityBox;

import java.sql.SQLException;
import java.util.Base64;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedList;

import org.apache.log4j.Logger;
import org.ietf.jgss.GSSContext;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.GSSManager;
import org.ietf.jgss.GSSName;
import org.ietf.jgss.Oid;

public class Connection implements com.galrator.mgw.jdbc.mgsApi.Connection
{
	/**
	 * Logs under MgConnection's category rather than this class's.
	 */
	static Logger log = Logger.getLogger(MgConnection.class);

	private IMgConnection _con;
	/**
	 * Client-side attributes supplied through setAttributes; null until then, and both open paths
	 * dereference it.
	 */
	private ConnectionAttributes attributes = null;
	/**
	 * Set by createSecurityBox during newOpen and null when the server does not report
	 * SUPPORT_ENC; createClientInfo and buildMgAttributesByTag read it afterwards.
	 */
	private SecurityBox sb = null;

	public Connection(IMgConnection con)
	{
		_con = con;

	}

	/**
	 * Runs close on garbage collection; close does nothing when _con is already null.
	 */
	protected void finalize() throws Throwable
	{
		close();
		_con = null;
		super.finalize();
	}

	/**
	 * Disconnects, then releases the CORBA reference; _con is nulled so a second close is a no-op.
	 * Any exception is ignored, so this never throws, and the reference is released even when
	 * Disconnect fails.
	 */
	public void close()
	{
		try
		{
			if (_con != null)
			{
				try
				{
					_con.Disconnect();
				}
				finally
				{
					((org.omg.CORBA.Object) _con)._release();
					_con = null;
				}
			}
		}
		catch (Exception err)
		{
		}
	}

	/**
	 * Any exception, including the NullPointerException raised once close has nulled _con, is
	 * reported as not open.
	 */
	public boolean isOpen()
	{
		boolean ret = false;
		try
		{
			ret = _con.IsOpen();
		}
		catch (Exception err)
		{
			ret = false;
		}
		return ret;
	}

	/**
	 * Only a false return from newOpen falls back to oldOpen; an SQLException thrown by newOpen
	 * propagates with no fallback.
	 */
	public boolean open() throws SQLException
	{
		boolean newOpenSuccessful = newOpen();
		if(newOpenSuccessful)
		{
			return true;
		}
		return oldOpen();
	}


	/**
	 * Each handshake round reads the server's attributes, replaces every value with the local one
	 * through _updateConnAttribute, and sends the array back.
	 */
	private boolean oldOpen() throws SQLException{
		ConnAttribute[] srvAttrs = null;
		MgReturn rc;

		// Boolean.parseBoolean yields false for null or any text other than "true" in any case, so
		// a missing option counts as off.
		boolean trustedConnection = Boolean.parseBoolean(attributes.getValue("TrustedConnection", ""));
		boolean impersonateAccount = Boolean.parseBoolean(attributes.getValue("ImpersonateAccount", ""));
		try
		{
			// Try to connect
			if (trustedConnection)
			{
				String kbt;
				try
				{
					kbt = _getKerberosTicket();
				}
				catch (GSSException e)
				{
					SqlState state = SqlState.SQL_01S00;
					throw new SQLException(state.getDescription() + " (TrustedConnection is set, but it is not possible to obtain security token.)", state.getName(), e);
				}
				if (kbt == null)
				{

					SqlState state = SqlState.SQL_01S00;
					throw new SQLException(state.getDescription() + " (TrustedConnection is set, but it is not possible to obtain security token.)", state.getName());

				}

				// The literal marker goes in the user position and the Base64 ticket goes in the
				// password position.
				rc = _con.Connect("\nkerberos\n", kbt);
				// Recorded after the login, so the flag is among the local attributes when the
				// handshake rounds look values up.
				attributes.setValue("SSO", "EXTENDED_PROPERTIES", Boolean.toString(impersonateAccount), true);
			}
			else
			{
				if (impersonateAccount)
				{
					SqlState state = SqlState.SQL_01S00;
					throw new SQLException(state.getDescription() + " (Can not IpersoneteAccount when TrustedConnection is not set to true.)", state.getName());
				}
				rc = _con.Connect(attributes.getValue("UID", ""), attributes.getValue("PWD", ""));
			}
			// Every non-success return code is reported as 08004, invalid user name or password.
			if (rc == MgReturn.MgReturn_SUCCESS)
			{
				if (log.isTraceEnabled())
				{
					log.trace("Begin connection attributes handshaking.");
				}
				// change all attributes
				srvAttrs = _con.GetAttributes();
				for (int i = 0; i < srvAttrs.length; i++)
				{
					ConnAttribute attr = srvAttrs[i];
					_updateConnAttribute(attr);
				}
				_con.SetAttributes(srvAttrs);
				if (log.isTraceEnabled())
				{
					log.trace("Attributes set.");
				}

				// Client can compute its values
				// second iteration
				srvAttrs = _con.GetAttributes();
				for (int i = 0; i < srvAttrs.length; i++)
				{
					ConnAttribute attr = srvAttrs[i];
					_updateConnAttribute(attr);
				}
				_con.SetAttributes(srvAttrs);
				if (log.isTraceEnabled())
				{
					log.trace("Attributes set.");
				}
				if (log.isTraceEnabled())
				{
					log.trace("End connection attributes handshaking.");
				}
				return true;
			}
			else
			{
				SqlState state = SqlState.SQL_08004;
				throw new SQLException(state.getDescription() + " (User name or Password are invalid.)", state.getName());
			}
		}
		catch (GenericUserException e)
		{
			// Failures from any remote call are wrapped with the server's name and message but no
			// SQL state.
			throw new SQLException(e.name + ":" + e.message, e);
		}
	}


	private boolean newOpen() throws SQLException
	{

		ConnAttribute[] mgAttributes = null;

		try
		{
			mgAttributes = this._con.GetAttributes();
		}
		catch (GenericUserException e1)
		{
			throw new SQLException(e1.name + ":" + e1.message, e1);
		}

		// The create steps below must keep this order: createSecurityBox decrypts secret SI values
		// and sets sb before createClientInfo reads sb and APP_INFO, and the conversion below must
		// run after all of them.
		ConnectionAttributes serverAttributes = _convertToConnectionAttributes(mgAttributes);

		// Without APP_INFO in the SI tag, this server does not take part in the new handshake.
		if(!serverAttributes.containsKey("APP_INFO", "SI"))
		{
			return false;
		}

		// security Box
		createSecurityBox(serverAttributes);

		// client info
		createClientInfo(serverAttributes);

		//credential
		createCredentials(serverAttributes);

		//account
		createAccount(serverAttributes);

		// Only the CI, SB, CREDENTIAL, untagged and EXTENDED_PROPERTIES tags are sent back, so SI
		// attributes are not returned.
		mgAttributes = _convertToMgAttributes(serverAttributes);

		try
		{
			this._con.SetAttributes(mgAttributes);

			if (log.isTraceEnabled())
			{
				log.trace("Attributes set.");
				log.trace("End connection attributes handshaking.");
				log.trace("Connection is open:" + this._con.IsOpen());
			}
		}
		catch (GenericUserException e1)
		{
			throw new SQLException(e1.name + ":" + e1.message, e1);
		}

		// If the server has not opened the connection, open falls back to the older handshake.
		return this._con.IsOpen();
	}

	/**
	 * Copies ACC and every client EXTENDED_PROPERTIES attribute into the outgoing set, then writes
	 * SSO from the ImpersonateAccount option.
	 */
	private void createAccount(ConnectionAttributes serverAttributes)
	{
		serverAttributes.setStrValue("ACC", "", attributes.getStrValue("ACC", ""), true);
		Enumeration<Attribute> enumerator = attributes.elements("EXTENDED_PROPERTIES");

		while (enumerator.hasMoreElements())
		{
			Attribute attr = enumerator.nextElement();
			serverAttributes.put(attr);
		}

		serverAttributes.setBoolValue("SSO", "EXTENDED_PROPERTIES",	attributes.getBoolValue("ImpersonateAccount", ""), true);
	}

	/**
	 * A trusted connection sends a Kerberos ticket, and any other connection sends UID and PWD as
	 * BASIC. Impersonation without a trusted connection is rejected as 01S00. The CREDENTIAL tag
	 * is always encrypted when a secure session exists.
	 */
	private void createCredentials(ConnectionAttributes serverAttributes) throws SQLException
	{
		boolean trustedConnection = attributes.getBoolValue("TrustedConnection", "");
		boolean impersonateAccount = attributes.getBoolValue("ImpersonateAccount", "");

		if(trustedConnection){
			String kbt;
			try
			{
				kbt = _getKerberosTicket();
			}
			catch (GSSException e)
			{
				SqlState state = SqlState.SQL_01S00;
				throw new SQLException(state.getDescription() + " (TrustedConnection is set, but it is not possible to obtain security token.)", state.getName(), e);
			}
			if (kbt == null)
			{
				SqlState state = SqlState.SQL_01S00;
				throw new SQLException(state.getDescription() + " (TrustedConnection is set, but it is not possible to obtain security token.)", state.getName());
			}
			serverAttributes.setStrValue("TYPE", "CREDENTIAL", "KERBEROS" , true);
			serverAttributes.setStrValue("TOK", "CREDENTIAL", kbt, true);
		}else{
			if(impersonateAccount){
				SqlState state = SqlState.SQL_01S00;
				throw new SQLException(state.getDescription() + " (Can not IpersoneteAccount when TrustedConnection is not set to true.)", state.getName());
			}
			serverAttributes.setStrValue("TYPE", "CREDENTIAL", "BASIC", true);
			serverAttributes.setStrValue("UID", "CREDENTIAL", attributes.getStrValue("UID", ""), true);
			serverAttributes.setStrValue("PWD",	 "CREDENTIAL", attributes.getStrValue("PWD", ""), true);
		}

	}

	/**
	 * Without a security box, the driver sends an empty certificate and USE_ENC false.
	 */
	private void createClientInfo(ConnectionAttributes serverAttributes) {
		if(sb != null){
			serverAttributes.setStrValue("CERT", "CI", sb.getDriverPublicCert(), true);
			serverAttributes.setBoolValue("USE_ENC", "CI", sb.canCreateSecureSession() , true);
		}else{
			serverAttributes.setStrValue("CERT", "CI", "", true);
			serverAttributes.setBoolValue("USE_ENC", "CI", false, true);
		}

		String appInfo = queryAppInfo(serverAttributes);
		serverAttributes.setStrValue("APP_INFO", "CI", appInfo, true);

		serverAttributes.setBoolValue("USE_BLOB", "CI", false, true);
		serverAttributes.setBoolValue("USE_CLOB", "CI", false, true);
		serverAttributes.setStrValue("DRIVER_INFO", "CI", "MgJdbc, SupportBinaryRS" , true);
		serverAttributes.setStrValue("VERSION", "CI", MgDriver.getVersion(), true);
	}

	/**
	 * Treats the SI APP_INFO value as a connection string that holds QUERY and QCMD under the JDBC
	 * tag. Returns serialized attributes, with Result/jdbc holding the answer and untagged Result
	 * holding OK, WARN or FAIL.
	 */
	private String queryAppInfo(ConnectionAttributes serverAttributes)
	{
		String appInfoCondition = serverAttributes.getStrValue("APP_INFO", "SI");

		ConnectionAttributes result = new ConnectionAttributes(false);
		// containsKey in newOpen guarantees the key exists, but its value can still be empty.
		if(appInfoCondition == null || appInfoCondition.isEmpty())
		{
			result.setStrValue("Result", "jdbc", "", true);
			result.setStrValue("Result", "", "WARN - No Query Specified.", true);
			return result.toString();
		}

		ConnectionAttributes queryInfo = new ConnectionAttributes(false);
		try
		{
			queryInfo.ParseConnectionString(appInfoCondition);
			String query = queryInfo.getStrValue("QUERY", "JDBC");
			if(query == null || query.isEmpty())
			{
				query = "";
				result.setStrValue("Result", "jdbc", "", true);
				result.setStrValue("Result", "", "WARN - No Query Specified", true);
				return result.toString();
			}
			String cmdCfg = queryInfo.getStrValue("QCMD", "JDBC");

			// Single quotes are doubled inside the quoted result, so it's becomes 'it''s'.
			String queryResult = "'"+ MgDriver.queryAppInfo(query, cmdCfg).replace("'", "''") + "'";

			result.setStrValue("Result", "jdbc", queryResult, true);
			result.setStrValue("Result", "", "OK", true);

		}
		catch (ConnectionAttributes.ParserException e)
		{
			result.setStrValue("Result", "", "FAIL", true);
			result.setStrValue("Result", "jdbc", "Error parse query.", true);
		}

		return result.toString();

	}


	/**
	 * Acts only when the server reports SUPPORT_ENC. With a secure session, the SI secrets are
	 * decrypted first, then the session key and an encrypted TEST_MSG are added under SB;
	 * otherwise both are sent empty.
	 */
	private void createSecurityBox(ConnectionAttributes serverAttributes) {
		if(serverAttributes.getBoolValue("SUPPORT_ENC", "SI") == true) {
			sb = new SecurityBox(serverAttributes.getStrValue("CERT", "SI" ) , getKeyStorePath());

			if(sb.canCreateSecureSession())
			{
				decryptAttributes(serverAttributes);
				serverAttributes.setValue("SESSION_KEY", "SB", sb.getSecretKey()  , true);
				serverAttributes.setValue("TEST_MSG", "SB", sb.encrypt("TEST_MSG")  , true);
				serverAttributes.get("TEST_MSG", "SB").setSecret(true);
				sb.updateNegoLevel();
			}
			else
			{
				serverAttributes.setValue("SESSION_KEY", "SB", ""  , true);
				serverAttributes.setValue("TEST_MSG", "SB", ""  , true);
				serverAttributes.get("TEST_MSG", "SB").setSecret(false);
			}

			serverAttributes.setBoolValue("USE_SSL", "SB" , attributes.getBoolValue("SSL",""),true);
		}
		else
		{
			sb = null;
		}
	}

	/**
	 * Builds the key store path from KSL plus the fixed file name: empty gives "./" + name,
	 * "/etc/k" gives "/etc/k/" + name, and "C:\keys\" gives "C:\keys\" + name.
	 */
	private String getKeyStorePath(){
		String keyStorePath = attributes.getStrValue("KSL", "");
		String keyStoreName = ConnectionAttributes.KeyStoreFileName;

		if(keyStorePath.length() == 0){
			keyStorePath = "./" + keyStoreName;
		}else{
			if(!keyStorePath.endsWith("/") && !keyStorePath.endsWith("\\")){
				keyStorePath += "/" + keyStoreName;
			}else{
				keyStorePath += keyStoreName;
			}
		}

		return keyStorePath;
	}

	/**
	 * A null or empty array gives an empty set, which makes newOpen return false. srcAttr.Value is
	 * passed in two argument positions of the Attribute constructor.
	 */
	private ConnectionAttributes  _convertToConnectionAttributes(ConnAttribute[] attrs)
	{
		ConnectionAttributes result = new ConnectionAttributes(false);

		if(attrs == null || attrs.length <=0)
		{
			return result ;
		}

		for (ConnAttribute srcAttr :attrs)
		{
			Attribute dstAttr = new Attribute(srcAttr.Key, srcAttr.Value, srcAttr.ExtendedName, srcAttr.Value,
					                          srcAttr.Desc, srcAttr.IsEncrypted, srcAttr.IsOptional, srcAttr.List, srcAttr.IsReadOnly );
			result.put(dstAttr);
		}
		return result;
	}

	/**
	 * The last three tag groups are forced to encryption whenever a secure session exists,
	 * whatever their own secret flag says.
	 */
	private ConnAttribute[] _convertToMgAttributes(ConnectionAttributes serverAttributes)
	{
		LinkedList<ConnAttribute> retList = new LinkedList<ConnAttribute>();

		retList.addAll(buildMgAttributesByTag(serverAttributes, "CI", false));
		retList.addAll(buildMgAttributesByTag(serverAttributes, "SB", false));
		retList.addAll(buildMgAttributesByTag(serverAttributes, "CREDENTIAL", true));
		retList.addAll(buildMgAttributesByTag(serverAttributes, "", true));
		retList.addAll(buildMgAttributesByTag(serverAttributes, "EXTENDED_PROPERTIES", true));

		return retList.toArray(new ConnAttribute[0]);
	}

	/**
	 * A value is encrypted only when sb exists, can create a secure session, and the attribute is
	 * secret or the override is set.
	 */
	private LinkedList<ConnAttribute> buildMgAttributesByTag(ConnectionAttributes serverAttributes, String tag, boolean overrideIsSecret)
	{

		Enumeration<Attribute> e = serverAttributes.elements(tag);

		LinkedList<ConnAttribute> list = new LinkedList<ConnAttribute>();
		while(e.hasMoreElements()){
			Attribute srcAttr = e.nextElement();
			ConnAttribute dstAttr = new ConnAttributeImpl();
			dstAttr.Desc = srcAttr.getDescription();
			dstAttr.ExtendedName = srcAttr.getTag();

			dstAttr.IsEncrypted = (sb != null) && (sb.canCreateSecureSession()) &&
				   	              (srcAttr.isSecret() || overrideIsSecret);

			dstAttr.IsOptional = srcAttr.isOptional();
			dstAttr.IsReadOnly = srcAttr.isReadOnly();
			dstAttr.Key = srcAttr.getName();
			if(dstAttr.IsEncrypted)
				dstAttr.Value = sb.encrypt(srcAttr.getValue());
			else
				dstAttr.Value = srcAttr.getValue();

			list.add(dstAttr);
		}

		return list;

	}

	/**
	 * Merges one server attribute into the local set, adding it if unknown. The server's value
	 * becomes the local default, and what SetAttributes then sends is whatever the local getValue
	 * returns.
	 */
	private void _updateConnAttribute(ConnAttribute attr)
	{
		Attribute localAttribute = attributes.get(attr.Key, attr.ExtendedName);
		if (localAttribute == null)
		{
			//add attribute sent by the server that is not known locally
			localAttribute = new Attribute();
			localAttribute.setName(attr.Key);
			localAttribute.setTag(attr.ExtendedName);
			attributes.put(localAttribute);
		}
		localAttribute.setDefaultValue(attr.Value);
		localAttribute.setDescription(attr.Desc);
		localAttribute.setList(attr.List);
		localAttribute.setOptional(attr.IsOptional);
		localAttribute.setSecret(attr.IsEncrypted);
		attr.Value = localAttribute.getValue();
	}

	/**
	 * Masks PWD and PASSWORD keys in any case, plus encrypted values; for example a CREDENTIAL pwd
	 * entry becomes "CREDENTIAL.pwd=********".
	 */
	private String _attrToString(ConnAttribute attr)
	{
		String out = attr.ExtendedName + "." + attr.Key + "=";
		if(attr.Key.toUpperCase().equals("PWD") || attr.Key.toUpperCase().equals("PASSWORD") || attr.IsEncrypted)
			out += "********";
		else
			out += attr.Value;
		return out;
	}

	/**
	 * Decrypts only attributes that are both secret and tagged SI, case-insensitively, replacing
	 * each value in place.
	 */
	private void decryptAttributes(ConnectionAttributes serverAttributes)
	{
		Iterator<Attribute> it = serverAttributes.values().iterator();
		while(it.hasNext())
		{
			Attribute attr = it.next();
			if( attr.isSecret() && attr.getTag().compareToIgnoreCase("SI") == 0 )
			{
				attr.setValue(sb.decrypt(attr.getOneValue()));
			}
		}
	}

	/**
	 * A non-null KBT attribute, even an empty one, is returned unchanged. Otherwise a ticket is
	 * built for the host@HOST service with the Kerberos 5 mechanism, asking for mutual
	 * authentication and delegation, from one initSecContext call with empty input.
	 */
	private String _getKerberosTicket() throws GSSException
	{
		// if KBT is set then ignore user name and pass
		String attrKbt = attributes.getValue("KBT", "");
		if(attrKbt == null)
		{
			GSSManager manager = GSSManager.getInstance();

			GSSName serverName = manager.createName("host@" + attributes.getValue("HOST", ""), GSSName.NT_HOSTBASED_SERVICE);

			Oid krb5Oid = new Oid("1.2.840.113554.1.2.2");

			GSSContext context = manager.createContext(serverName, krb5Oid, null, GSSContext.INDEFINITE_LIFETIME);

			byte[] token = new byte[0];

			byte[] serviceTicket = null;

			context.requestMutualAuth(true);
			context.requestCredDeleg(true);
			serviceTicket = context.initSecContext(token, 0, token.length);

			// The MIME encoder inserts line breaks every 76 characters, so long tickets
			// contain newlines.
			attrKbt = Base64.getMimeEncoder(76, new byte[] { '\n' }).encodeToString(serviceTicket);
		}
		return attrKbt;
	}

	public void setAttributes(ConnectionAttributes attributes)
	{
		this.attributes = attributes;
	}

	public ConnectionAttributes getAttributes()
	{
		return attributes;
	}

	/**
	 * On a server error the stack trace is printed and null is returned, so callers must check for
	 * null.
	 */
	@Override
	public Statement createStatement(com.galrator.mgw.jdbc.mgsApi.Connection con)
	{
		try {
			return new  Statement(_con.GetNewStatement());
		} catch (GenericUserException e) {
			e.printStackTrace();
		}
		return null;
	}
}
