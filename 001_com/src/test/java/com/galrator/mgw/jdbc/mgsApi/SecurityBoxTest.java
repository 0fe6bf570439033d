package com.galrator.mgw.jdbc.mgsApi;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Base64;

import org.junit.jupiter.api.Test;

class SecurityBoxTest {
	/** No server certificate: the messages go under the session key alone. */
	@Test
	void withoutServerCertificateTheSessionKeyDecrypts() {
		SecurityBox sb = new SecurityBox("AAAA", "./mg_jdbc_ks");
		assertFalse(sb.hasServerCert());
		assertEquals("Ahoj Tester", sb.decrypt(sb.encrypt("Ahoj Tester")));
		assertEquals("", sb.decrypt(Base64.getEncoder().encodeToString(new byte[32])));
	}
}
