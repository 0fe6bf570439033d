package com.galrator.mgw.jdbc;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.security.PrivilegedExceptionAction;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.security.auth.Subject;

import org.apache.kerby.kerberos.kerb.client.JaasKrbUtil;
import org.apache.kerby.kerberos.kerb.server.SimpleKdcServer;
import org.apache.kerby.util.NetworkUtil;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.galrator.mgw.jdbc.errors.SqlState;

import mgserver.Kdc;
import mgserver.StandIn;

/**
 * Trusted connection: the KDC stand-in on a free port (through the krb5.conf it writes), the
 * driver's ticket for host@localhost, the MG server stand-in accepting it with its keytab. The
 * JVM-wide Kerberos properties are set here and restored afterwards.
 */
class MgTrustedConnectionTest {
	static final String[] KRB5_PROPERTIES = { "java.security.krb5.conf", "java.security.krb5.kdc", "java.security.krb5.realm" };
	static final Map<String, String> saved = new HashMap<String, String>();
	@TempDir
	static File dir;
	static SimpleKdcServer kdc;

	@BeforeAll
	static void startKdc() throws Exception {
		Class.forName("com.galrator.mgw.jdbc.MgDriver");
		kdc = Kdc.start(NetworkUtil.getServerPort(), new File(dir, "mgserver.keytab"), "host/localhost", "jdoe", "secret");
		for (String key : KRB5_PROPERTIES) {
			// clearProperty returns the old value or null, and that value is saved for stopKdc.
			// The kdc and realm properties stay cleared because, when both are set, Java's
			// Kerberos uses them in place of the krb5.conf file.
			saved.put(key, System.clearProperty(key));
		}
		System.setProperty("java.security.krb5.conf", new File(dir, "krb5.conf").getPath());
	}

	@AfterAll
	static void stopKdc() throws Exception {
		kdc.stop();
		for (String key : KRB5_PROPERTIES) {
			// A property that was absent before is cleared again and not set, since setProperty
			// refuses a null value.
			if (saved.get(key) == null) {
				System.clearProperty(key);
			} else {
				System.setProperty(key, saved.get(key));
			}
		}
	}

	static StandIn standIn(String handshake) throws Exception {
		return StandIn.start("kerberos.principal=host/localhost@" + Kdc.REALM,
				"kerberos.keytab=" + new File(dir, "mgserver.keytab").getPath(), handshake);
	}

	@Test
	void trustedConnectionRunsAQuery() throws Exception {
		Subject subject = JaasKrbUtil.loginUsingPassword("jdoe@" + Kdc.REALM, "secret");
		for (String handshake : new String[] { "oldHandshake=false", "oldHandshake=true" }) {
			try (StandIn server = standIn(handshake)) {
				String url = server.url("TrustedConnection=true;ImpersonateAccount=true;ACC=ACCOUNT_ADMINISTRATION;LOG=10");
				Connection con = Subject.doAs(subject, (PrivilegedExceptionAction<Connection>) () -> DriverManager.getConnection(url));
				ResultSet rs = con.createStatement().executeQuery("SELECT name FROM users WHERE id = 1");
				assertTrue(rs.next());
				assertEquals("jdoe", rs.getString(1));
				con.close();
			}
		}
	}

	@Test
	void aTokenTheServerCannotAcceptIsRefusedWith08004() throws Exception {
		try (StandIn server = standIn("oldHandshake=false")) {
			String url = server.url("TrustedConnection=true;KBT=Ym9ndXM;ACC=ACCOUNT_ADMINISTRATION");
			SQLException e = assertThrows(SQLException.class, () -> DriverManager.getConnection(url));
			assertEquals(SqlState.SQL_08004.getName(), e.getSQLState());
		}
	}
}
