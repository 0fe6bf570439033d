import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.DriverManager;
import java.util.Random;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import mgserver.StandIn;

/**
 * SimpleExample's attachment and message methods, which main does not call, against the stand-in's
 * procedures.
 */
class SimpleExampleTest {
	static final String MESSAGE = "AAMkAGEwNzAwOWEwLTIyN2UtNDI3ZS05ZTViLWY2ZGYwNGJjMzJiZgBGAAAAAADaSW76mtBSS6LITIhZ8mz9BwCn2JXQzaUET44AKzvfRPy5AAAAAAARAACn2JXQzaUET44AKzvfRPy5AABXmv4cAAA=";

	@Test
	void attachmentGoesInAsAStreamAndComesBackIntoAFile(@TempDir Path dir) throws Exception {
		Class.forName("com.galrator.mgw.jdbc.MgDriver");
		try (StandIn server = StandIn.start()) {
			SimpleExample e = new SimpleExample();
			e.m_conn = DriverManager.getConnection(server.url("UID=administrator;ACC=ACCOUNT_ADMINISTRATION;PWD=PASSWORD"));
			byte[] picture = new byte[3000];
			new Random(12).nextBytes(picture);
			Path file = Files.write(dir.resolve("picture.jpg"), picture);
			e.InsertAttachment(file.toString(), MESSAGE);
			e.SaveAttachment(MESSAGE + "/" + file);
			// SaveAttachment writes attachment.jpg into the working directory, not into dir, so
			// the test deletes that file itself.
			assertArrayEquals(picture, Files.readAllBytes(Path.of("attachment.jpg")));
			Files.delete(Path.of("attachment.jpg"));
			e.SaveMessageMsg(MESSAGE, dir.resolve("message.eml").toString());
			assertTrue(Files.readString(dir.resolve("message.eml")).startsWith("From: administrator@corp.example\r\n"));
			e.m_conn.close();
		}
	}
}
