package mgserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.Properties;
import java.util.Random;

/**
 * Test helper: the MG server stand-in in-process on a free port (below 32768, as the driver
 * parses PORT as a short), with the shipped settings and the given overrides.
 */
public final class StandIn implements AutoCloseable {
	public final MgServer server;
	public final int port;

	private StandIn(MgServer server, int port) {
		this.server = server;
		this.port = port;
	}

	public static StandIn start(String... overrides) throws Exception {
		Properties settings = new Properties();
		File shipped = new File("mgserver/server.properties").getAbsoluteFile();
		try (FileInputStream in = new FileInputStream(shipped)) {
			settings.load(in);
		}
		settings.setProperty("data", new File(shipped.getParentFile(), "data.sql").getPath());
		settings.setProperty("keystore", new File(shipped.getParentFile(), settings.getProperty("keystore")).getPath());
		for (String o : overrides) {
			settings.setProperty(o.substring(0, o.indexOf('=')), o.substring(o.indexOf('=') + 1));
		}
		File file = File.createTempFile("mgserver", ".properties");
		file.deleteOnExit();
		try (FileOutputStream out = new FileOutputStream(file)) {
			settings.store(out, null);
		}
		int port = freePort();
		return new StandIn(new MgServer(file.getPath()).start(port), port);
	}

	public static int freePort() throws IOException {
		Random random = new Random();
		while (true) {
			int port = 20000 + random.nextInt(10000);
			try (ServerSocket s = new ServerSocket(port)) {
				return port;
			} catch (IOException busy) {
				// try another
			}
		}
	}

	/** A driver URL for this server, followed by the given attributes. */
	public String url(String attributes) {
		return "jdbc:MgDriver:HOST=localhost;PORT=" + port + ";" + attributes;
	}

	public void close() throws Exception {
		server.stop();
	}
}
