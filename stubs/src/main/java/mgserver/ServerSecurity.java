/*
 * MG server stand-in (stubs/): the server's side of the driver's SecurityBox for one connection.
 * The server offers its certificate (SI.CERT) and sends its secret SI values under a key mixed
 * from each message's IV and that certificate, which is what SecurityBox decrypts with before it
 * has sent its session key. The driver's AES session key comes back under the certificate's RSA
 * key (SB.SESSION_KEY, OAEP), and the values it sends encrypted are decrypted with it.
 */
package mgserver;

import Ch.Elca.Iiop.GenericUserException;

import MG.Server.Core.MgsAPI.ConnAttribute;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

class ServerSecurity {
	private static final SecureRandom random = new SecureRandom();
	private static final int IV_SIZE = 16;

	private final KeyStore.PrivateKeyEntry serverKey;
	private Key sessionKey;

	ServerSecurity(KeyStore.PrivateKeyEntry serverKey) {
		this.serverKey = serverKey;
	}

	/**
	 * The first key entry of the keystore: the stand-in's key and certificate.
	 */
	static KeyStore.PrivateKeyEntry load(File keystore, String password) throws IOException, GeneralSecurityException {
		KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
		try (FileInputStream in = new FileInputStream(keystore)) {
			ks.load(in, password.toCharArray());
		}
		return (KeyStore.PrivateKeyEntry) ks.getEntry(ks.aliases().nextElement(), new KeyStore.PasswordProtection(password.toCharArray()));
	}

	private static byte[] aes(int mode, Key key, byte[] iv, byte[] data) throws GeneralSecurityException {
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(mode, key, new IvParameterSpec(iv));
		return cipher.doFinal(data);
	}

	/**
	 * Adds SI.CERT (base64 DER) and encrypts the secret SI value APP_INFO: the IV, then AES under
	 * the IV with each byte mixed with a byte of the certificate, as SecurityBox derives it.
	 */
	void offer(Map<String, ConnAttribute> attributes) {
		try {
			byte[] cert = serverKey.getCertificate().getEncoded();
			attributes.put("SI.CERT", ConnectionServant.attribute("SI", "CERT", Base64.getEncoder().encodeToString(cert)));
			ConnAttribute appInfo = attributes.get("SI.APP_INFO");
			byte[] iv = new byte[IV_SIZE];
			random.nextBytes(iv);
			byte[] key = iv.clone();
			for (int i = 0; i < key.length; i++) {
				key[i] = (byte) (iv[i] ^ cert[(i + (iv[i] & 0xff) + 256) % cert.length]);
			}
			byte[] data = aes(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), iv, appInfo.Value.getBytes(StandardCharsets.UTF_8));
			byte[] message = Arrays.copyOf(iv, IV_SIZE + data.length);
			System.arraycopy(data, 0, message, IV_SIZE, data.length);
			appInfo.Value = Base64.getEncoder().encodeToString(message);
			appInfo.IsEncrypted = true;
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	/** An IV and AES under the session key, base64 with line breaks; empty stays empty. */
	private String decrypt(String value) throws GeneralSecurityException {
		if (value.isEmpty()) {
			return "";
		}
		byte[] data = Base64.getMimeDecoder().decode(value);
		return new String(aes(Cipher.DECRYPT_MODE, sessionKey, Arrays.copyOf(data, IV_SIZE), Arrays.copyOfRange(data, IV_SIZE, data.length)),
				StandardCharsets.UTF_8);
	}

	private static boolean is(ConnAttribute a, String name) {
		return (a.ExtendedName + "." + a.Key).equalsIgnoreCase(name);
	}

	/**
	 * Takes the session key the driver sent, decrypts the values it sent encrypted in place, and
	 * checks SB.TEST_MSG, which the driver encrypted once itself and once more as a secret value.
	 */
	void decrypt(ConnAttribute[] attributes) throws GenericUserException {
		try {
			for (ConnAttribute a : attributes) {
				if (is(a, "SB.SESSION_KEY") && !a.Value.isEmpty()) {
					Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA1AndMGF1Padding");
					rsa.init(Cipher.DECRYPT_MODE, serverKey.getPrivateKey());
					sessionKey = new SecretKeySpec(rsa.doFinal(Base64.getMimeDecoder().decode(a.Value)), "AES");
				}
			}
			for (ConnAttribute a : attributes) {
				if (a.IsEncrypted) {
					a.Value = decrypt(a.Value);
					if (is(a, "SB.TEST_MSG") && !decrypt(a.Value).equals("TEST_MSG")) {
						throw new GeneralSecurityException("The test message does not match.");
					}
				}
			}
		} catch (GeneralSecurityException | IllegalArgumentException e) {
			throw new GenericUserException("SecurityException", e.getMessage());
		}
	}
}
