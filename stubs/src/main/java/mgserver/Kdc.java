/*
 * KDC stand-in (stubs/): Apache Kerby's simple KDC on this machine for realm CORP.EXAMPLE, with a
 * user principal and the MG server stand-in's service principal, whose key goes to a keytab.
 */
package mgserver;

import java.io.File;

import org.apache.kerby.kerberos.kerb.KrbException;
import org.apache.kerby.kerberos.kerb.server.SimpleKdcServer;

public class Kdc {
	public static final String REALM = "CORP.EXAMPLE";

	/**
	 * Starts the KDC on the port (TCP and UDP) with USER/PASSWORD and SERVICE, and writes the
	 * service's key to the keytab; the KDC's work files go beside it.
	 */
	public static SimpleKdcServer start(int port, File keytab, String service, String user, String password) throws KrbException {
		SimpleKdcServer kdc = new SimpleKdcServer();
		kdc.setWorkDir(keytab.getAbsoluteFile().getParentFile());
		kdc.setKdcRealm(REALM);
		kdc.setKdcTcpPort(port);
		kdc.setKdcUdpPort(port);
		kdc.init();
		kdc.createPrincipal(user, password);
		kdc.createPrincipal(service);
		kdc.exportPrincipal(service, keytab);
		kdc.start();
		return kdc;
	}

	/**
	 * Usage: Kdc PORT KEYTAB SERVICE USER PASSWORD
	 */
	public static void main(String[] args) throws Exception {
		start(Integer.parseInt(args[0]), new File(args[1]), args[2], args[3], args[4]);
		System.out.println("KDC for " + REALM + " listening on port " + args[0]);
	}
}
