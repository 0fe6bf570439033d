/*
 * Opens sessions to the server by building a CORBA object reference by hand instead of looking one
 * up. getSession(String) parses a connection string into ConnectionAttributes and passes it to
 * getSession(ConnectionAttributes). That method reads the host, ports and SSL settings, checks the
 * keystore file when SSL is on, and encodes an IIOP profile and an IOR into MgCdrStream buffers.
 * It then resolves the resulting "IOR:" string through a JacORB ORB into an MgFactory, wrapped in
 * a Session. Two ORBs, plain and SSL, are each created lazily once per manager and then shared by
 * later calls; the SSL ORB takes its keystore path from _keyStorePath as it stands when that ORB
 * is first built.
 */
package com.galrator.mgw.jdbc.mgsApi.corba;

import MG.Server.Core.MgsAPI.ConnAttributeFactory;
import MG.Server.Core.MgsAPI.CorbaImpl.MgFactory;
import MG.Server.Core.MgsAPI.CorbaImpl.MgFactoryHelper;
import MG.Server.Core.MgsAPI.MgDatetimeFactory;
import MG.Server.Core.MgsAPI.MgErrorFactory;
import MG.Server.Core.MgsAPI.MgItemFactory;
import MG.Server.Core.MgsAPI.MgItemInfoFactory;

import _System.DBNullDefaultFactory;
import _System.DecimalFactory;

import com.galrator.mgw.jdbc.errors.SqlState;
import com.galrator.mgw.jdbc.mgsApi.ConnectionAttributes;

import java.io.File;
import java.sql.SQLException;
import java.util.Dictionary;
import java.util.Properties;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jacorb.orb.ORB;
import org.omg.BoxedArray._System.seq1_octetFactory;

public class SessionManager implements	com.galrator.mgw.jdbc.mgsApi.SessionManager {

	static private final String _keyStoreName = ConnectionAttributes.KeyStoreFileName;
	
	/**
	 * Recomputed on every SSL call to getSession, but getSslOrb reads it only when it first builds
	 * the SSL ORB.
	 */
	private String _keyStorePath;
	/**
	 * Written unchanged as the body of the code-sets component; nothing in this class modifies
	 * these 40 bytes.
	 */
	private byte[] tag1Data =
		{
			0x00, 0x00, 0x00, 0x00,
			0x00, 0x01, 0x00, 0x01,
			0x00, 0x00, 0x00, 0x03,
			0x00, 0x01, 0x00, 0x01,
			0x00, 0x01, 0x00, 0x20,
			0x05, 0x01, 0x00, 0x01,
			0x00, 0x01, 0x01, 0x09,
			0x00, 0x00, 0x00, 0x02,
			0x00, 0x01, 0x01, 0x00,
			0x00, 0x01, 0x01, 0x09
		};
	
	/**
	 * Each ORB is built on first use and reused by every later session of this manager.
	 */
	private org.jacorb.orb.ORB _orb = null;
	private org.jacorb.orb.ORB _sslOrb = null;
	private Dictionary<UUID, com.galrator.mgw.jdbc.mgsApi.Session> _activeSessions;
	
//===========================================================================================================================
// Implementation of SessionManager interface
//===========================================================================================================================
	@Override
    public com.galrator.mgw.jdbc.mgsApi.Session getSession(ConnectionAttributes attrs) throws java.sql.SQLException {
		boolean isSSL;
		String host;
		short port;
		short sslPort;
		// Counts the tagged components written into the IIOP profile: the code-sets component
		// always, plus the SSL component when SSL is on.
		int componentCount = 1;
		
		// parseBoolean is true only for "true" in any letter case, so a missing SSL value means a
		// plain connection.
		isSSL = Boolean.parseBoolean(attrs.getValue("SSL", ""));
		host = attrs.getValue("HOST", "");
		// PORT and SSLPORT must both parse as shorts even without SSL; an empty or out-of-range
		// value makes parseShort throw NumberFormatException, which is not turned into an
		// SQLException here.
		port = Short.parseShort(attrs.getValue("PORT", ""));
		sslPort = Short.parseShort(attrs.getValue("SSLPORT", ""));
		
		if (isSSL) {
			_keyStorePath = attrs.getValue("KSL", "");
			
			if (_keyStorePath.length() == 0) {
				_keyStorePath = "./" + _keyStoreName;
			}
			else  {
				// A separator is added only when none ends the path, so "/opt/keys" and
				// "/opt/keys/" both become "/opt/keys/" followed by the keystore file name.
				if (!_keyStorePath.endsWith("/") && !_keyStorePath.endsWith("\\")) {
					_keyStorePath += "/";
				}
				_keyStorePath += _keyStoreName;
			}
			
			// Fails with SQLState 01S00 before any ORB is fetched or created.
			if (!(new File(_keyStorePath).exists())) {
				SqlState state = SqlState.SQL_01S00;
				throw new SQLException(state.getDescription() + 
						" Keystore location [" + _keyStorePath + "] is invalid.", state.getValue());
			}

			componentCount = 2;
			// An SSLPORT of 0 means the plain port plus 1000, e.g. PORT 5000 gives SSL port 6000;
			// the short cast wraps for ports above 31767.
			if (sslPort == 0) {
				sslPort = (short) (port + 1000);
			}
		}
		
		org.jacorb.orb.ORB orb = getOrb(isSSL);

		String objectKey = "Connect";
		MgCdrStream ior = new MgCdrStream();
		MgCdrStream iiopProfile = new MgCdrStream();

//===========================================================================================================================
// Build TAG_INTERNET_IOP  tag
//===========================================================================================================================

		{
	        // The profile body is its own CDR encapsulation: a byte-order octet of 0 (big-endian),
	        // then IIOP version 1.2.
	        iiopProfile.write_octet((byte) 0);
	        iiopProfile.write_octet((byte) 1);
	        iiopProfile.write_octet((byte) 2);
	        iiopProfile.write_string(host);
	        iiopProfile.write_short(port);
	        iiopProfile.write_octet_array(objectKey.getBytes(), 0, objectKey.length());
	        // The component count must match the components written after it: code sets always,
	        // and the SSL component only when componentCount is 2.
	        iiopProfile.write_long(componentCount);
	        
	        iiopProfile.write_long(org.omg.IOP.TAG_CODE_SETS.value);
	        iiopProfile.write_octet_array(tag1Data, 0, tag1Data.length);
	        
	        if (componentCount == 2) {
	        	// The SSL transport component's body ends with sslPort, the port worked out above.
	        	iiopProfile.write_long(org.omg.SSLIOP.TAG_SSL_SEC_TRANS.value);
	        	iiopProfile.write_long(8);
	        	iiopProfile.write_long(96);
	        	iiopProfile.write_short((short)96);
	        	iiopProfile.write_short(sslPort);
	        }
		}

//===========================================================================================================================
// Build object reference 
//===========================================================================================================================
        
        ior.write_octet((byte)'\00');
        // Type id of the reference; it is the MgFactory repository id that MgFactoryHelper.narrow
        // works with.
        ior.write_string("IDL:MG/Server/Core/MgsAPI/CorbaImpl/MgFactory:1.0");
        // One tagged profile, holding the IIOP profile built above.
        ior.write_long(1);
        ior.write_long(org.omg.IOP.TAG_INTERNET_IOP.value);
        // The IIOP profile is written as a nested stream under the TAG_INTERNET_IOP tag.
        ior.write_innerStream(iiopProfile);

        // Stringified IOR form: "IOR:" followed by the hex of the encoded bytes, which
        // string_to_object turns back into a reference.
        String iorStr = "IOR:" + ior.toHexString();
        MgFactory factory = getSessionManager(orb, iorStr);
        
        if (factory == null) {
        	return null;
        }
        return new Session(factory);
    }
	
	private ORB getOrb(boolean isSSL) {
		if (isSSL) {
			return getSslOrb();
		}
		return getOrb();
	}
	
	/**
	 * Synchronized on the manager, like getOrb, so concurrent first calls build only one SSL ORB.
	 */
	private synchronized ORB getSslOrb() {
		if (_sslOrb == null) {
			Properties prop = getDefaultOrbProperties();
			
			prop.setProperty("jacorb.security.support_ssl", "on");
			
            prop.setProperty("jacorb.security.ssl.client.supported_options", "60");
            prop.setProperty("jacorb.security.ssl.client.required_options", "60");
            prop.setProperty("jacorb.ssl.socket_factory", "org.jacorb.security.ssl.sun_jsse.SSLSocketFactory");
            prop.setProperty("jacorb.ssl.server_socket_factory", "org.jacorb.security.ssl.sun_jsse.SSLServerSocketFactory");
            // The keystore password is a setting (a system property of the same name); the
            // shipped keystore's password is its default.
            prop.setProperty("jacorb.security.keystore_password", System.getProperty("jacorb.security.keystore_password", "KEYSTORE_PASSWORD"));
            // Read only here, when the ORB is first built; a later call with another KSL passes
            // its own file check, but this ORB keeps the first keystore.
            prop.setProperty("jacorb.security.keystore", _keyStorePath);
            prop.setProperty("jacorb.security.jsse.trustees_from_ks", "on");

			_sslOrb = (org.jacorb.orb.ORB) ORB.init(new String[0], prop);

			// Value factories for the valuetypes the server may return; getOrb registers the same
			// eight, so a new valuetype must be added in both methods.
			_sslOrb.register_value_factory("IDL:MG/Server/Core/MgsAPI/ConnAttribute:1.0", new ConnAttributeFactory());
			_sslOrb.register_value_factory("IDL:MG/Server/Core/MgsAPI/MgItemInfo:1.0", new MgItemInfoFactory());
			_sslOrb.register_value_factory("IDL:MG/Server/Core/MgsAPI/MgItem:1.0", new MgItemFactory());
			_sslOrb.register_value_factory("IDL:MG/Server/Core/MgsAPI/MgError:1.0", new MgErrorFactory());
			_sslOrb.register_value_factory("IDL:org/omg/BoxedArray/_System/seq1_octet:1.0", new seq1_octetFactory());
			_sslOrb.register_value_factory("IDL:_System/DBNull:1.0", new DBNullDefaultFactory());
			_sslOrb.register_value_factory("IDL:MG/Server/Core/MgsAPI/MgDatetime:1.0", new MgDatetimeFactory());
			_sslOrb.register_value_factory("IDL:_System/Decimal:1.0", new DecimalFactory());
		}

		return _sslOrb;
	}
	
	private synchronized ORB getOrb() {
		if (_orb == null) {
			Properties prop = getDefaultOrbProperties();

			_orb = (org.jacorb.orb.ORB) ORB.init(new String[0], prop);

			_orb.register_value_factory("IDL:MG/Server/Core/MgsAPI/ConnAttribute:1.0", new ConnAttributeFactory());
			_orb.register_value_factory("IDL:MG/Server/Core/MgsAPI/MgItemInfo:1.0", new MgItemInfoFactory());
			_orb.register_value_factory("IDL:MG/Server/Core/MgsAPI/MgItem:1.0", new MgItemFactory());
			_orb.register_value_factory("IDL:MG/Server/Core/MgsAPI/MgError:1.0", new MgErrorFactory());
			_orb.register_value_factory("IDL:org/omg/BoxedArray/_System/seq1_octet:1.0", new seq1_octetFactory());
			_orb.register_value_factory("IDL:_System/DBNull:1.0", new DBNullDefaultFactory());
			_orb.register_value_factory("IDL:MG/Server/Core/MgsAPI/MgDatetime:1.0", new MgDatetimeFactory());
			_orb.register_value_factory("IDL:_System/Decimal:1.0", new DecimalFactory());
		}
		
		return _orb;
	}
	
	private Properties getDefaultOrbProperties() {
		// A fresh Properties object on each call, so the SSL settings that getSslOrb adds never
		// reach the plain ORB.
		Properties prop = new Properties();
		String logLevel = "0";
		
		// Makes ORB.init create JacORB's ORB, which the casts in getOrb and getSslOrb depend on.
		prop.setProperty("org.omg.CORBA.ORBClass", "org.jacorb.orb.ORB");
		
		prop.setProperty("jacorb.security.jsse.log.verbosity", logLevel);
		prop.setProperty("jacorb.config.log.verbosity", logLevel);
		prop.setProperty("jacorb.log.default.verbosity", logLevel);
		prop.setProperty("jacorb.security.support_ssl", "off");
		prop.setProperty("jacorb.log.initializer", MgLoggingInitializer.class.getName());
		return prop;
	}

	//===========================================================================================================================
	// Implementation of SessionManager interface
	//===========================================================================================================================
	@Override
	public com.galrator.mgw.jdbc.mgsApi.Session getSession(String connectionString) throws java.sql.SQLException {
		
		ConnectionAttributes attributes = new ConnectionAttributes();
		
        try {
			// A parse failure becomes SQLState 01S00 with the parser exception as cause; a parsed
			// string then follows the same path as caller-built attributes.
			attributes.ParseConnectionString(connectionString);
		} catch (ConnectionAttributes.ParserException e) {
			SqlState state = SqlState.SQL_01S00;
			throw new SQLException(state.getDescription() + " (Parsing error.)", state.getName(), e);
		}
        
        return getSession(attributes);
	}

	private synchronized MgFactory	getSessionManager(ORB orb, String url) throws SQLException {
		
		try {
			// Any exception while turning the IOR into an object or narrowing it is printed and
			// rethrown as SQLState 08001, with the original as cause.
			org.omg.CORBA.Object obj = orb.string_to_object(url);
			return MgFactoryHelper.narrow(obj);
		}
		catch (Exception e) {
			e.printStackTrace();
	        SqlState state = SqlState.SQL_08001;
	        throw new SQLException(state.getDescription(), state.getValue(), e);
		}
	}

	private static boolean isIpAddress(String ipAddress) {
		
		String p = "^([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\."
				+ "([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.([01]?\\d\\d?|2[0-4]\\d|25[0-5])$";

		Pattern IP_PATTERN = Pattern.compile(p);
		Matcher matcher = IP_PATTERN.matcher(ipAddress);
		return matcher.matches();
	}

	private static String normalizeHostAddress(String ipAddress) {
		if (ipAddress != null) {
			if (isIpAddress(ipAddress)) {
				String[] zeros = { "", "0", "00" };
				String[] segments = ipAddress.split("\\.");
				String segment;
				ipAddress = "";
				
				for (int i = 0; i < 4; i++) {
					segment = segments[i];
					// isIpAddress guarantees 1 to 3 digits per segment, so diff is 0, 1 or 2 and
					// indexes zeros.
					int diff = 3 - segment.length();
					segment = zeros[diff] + segment;
					
					ipAddress += segment;
					if (i < 3) {
						ipAddress += ".";
					}
				}
			}
		} else {
			ipAddress = "";
		}
		return ipAddress;
	}
}
