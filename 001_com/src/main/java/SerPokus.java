/*
 * Gives a serializable class a custom writeObject hook that throws an Error, so serializing an
 * instance fails before any field is written.
 */
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SerPokus implements Serializable {

	private static final long serialVersionUID = 1L;

	private void writeObject(ObjectOutputStream out) throws IOException {
		throw new Error("Unresolved compilation problems: \n\toverride cannot be resolved to a type\n\tIOException cannot be resolved to a type\n\tSerializer cannot be resolved to a type\n");
	}

}
