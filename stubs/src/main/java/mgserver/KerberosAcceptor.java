/*
 * MG server stand-in (stubs/): accepts the Kerberos token (base64) of a trusted connection, sent as
 * CREDENTIAL TOK or with Connect("\nkerberos\n", token), as the service principal the settings
 * name, with its key from their keytab.
 */
package mgserver;

import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.Base64;

import javax.security.auth.Subject;
import javax.security.auth.kerberos.KerberosPrincipal;
import javax.security.auth.kerberos.KeyTab;

import org.ietf.jgss.GSSContext;
import org.ietf.jgss.GSSCredential;
import org.ietf.jgss.GSSManager;

final class KerberosAcceptor {
	private KerberosAcceptor() {
	}

	/**
	 * The client's principal name, or null when the token cannot be accepted.
	 */
	static String accept(MgServer server, String token) {
		KerberosPrincipal service = new KerberosPrincipal(server.settings.getProperty("kerberos.principal"));
		Subject subject = new Subject();
		subject.getPrincipals().add(service);
		subject.getPrivateCredentials().add(KeyTab.getInstance(service, server.resolve(server.settings.getProperty("kerberos.keytab"))));
		try {
			byte[] bytes = Base64.getMimeDecoder().decode(token);
			return Subject.doAs(subject, (PrivilegedExceptionAction<String>) () -> {
				GSSContext context = GSSManager.getInstance().createContext((GSSCredential) null);
				context.acceptSecContext(bytes, 0, bytes.length);
				return context.isEstablished() ? context.getSrcName().toString() : null;
			});
		} catch (PrivilegedActionException | IllegalArgumentException e) {
			return null;
		}
	}
}
