package mgserver;

import java.io.IOException;
import java.net.ServerSocket;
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
		MgServer server = new MgServer("mgserver/server.properties");
		for (String o : overrides) {
			server.set(o);
		}
		int port = freePort();
		return new StandIn(server.start(port), port);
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
