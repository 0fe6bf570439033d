/*
 * Stores one user name and password at construction and copies them into name and password
 * callbacks on every handle call.
 */
import java.io.IOException;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;

/**
 * Answers the JAAS login module's name and password callbacks with the given credentials.
 */
public class LoginCallbackHandler implements CallbackHandler {

	private String username;
	/**
	 * Must be non-null by the time a PasswordCallback arrives, and each call hands out a fresh
	 * char array.
	 */
	private String password;

	public LoginCallbackHandler(String username, String password) {
		this.username = username;
		this.password = password;
	}

	public void handle(Callback[] callbacks) throws IOException, UnsupportedCallbackException {
		for (Callback callback : callbacks) {
			if (callback instanceof NameCallback) {
				((NameCallback) callback).setName(username);
			} else if (callback instanceof PasswordCallback) {
				((PasswordCallback) callback).setPassword(password.toCharArray());
			} else {
				// Throwing here stops the loop, so callbacks after an unsupported one stay
				// unfilled.
				throw new UnsupportedCallbackException(callback);
			}
		}
	}
}
