/*
 * Holds the cryptographic state for one driver-to-server session: a random 128-bit AES session key
 * made at construction, the server's X.509 certificate parsed from base64, and a negotiation level
 * that picks which key decrypts. getSecretKey wraps the session key under the server's RSA public
 * key. encrypt and decrypt turn UTF-8 text into MIME base64 of a 16-byte IV followed by AES/CBC
 * ciphertext, and back again. While the level is 1, incoming messages are decrypted with a key
 * derived from their IV and the raw certificate bytes; updateNegoLevel moves past that stage. Most
 * failures are printed and give empty or null results instead of exceptions.
 */
package com.galrator.mgw.jdbc.mgsApi;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SecurityBox {

	/**
	 * Decoded bytes of the server certificate; the level-1 key derivation indexes into it, and
	 * updateNegoLevel clears it.
	 */
	byte[] rawData;

	/**
	 * 0 until a server certificate is parsed, 1 after that, 2 after updateNegoLevel;
	 * generateSessionKey switches on it, and decryptData derives its key only at 1.
	 */
	private int negoLevel = 0;

	private X509Certificate serverCert = null;
	private X509Certificate driverCert = null;
	private SecretKey sessionKey = null;

	private Base64.Decoder b64decoder = Base64.getMimeDecoder();
	/**
	 * MIME style: lines of at most 76 characters split by a single newline; the MIME decoder
	 * accepts those line breaks back.
	 */
	private Base64.Encoder b64encoder = Base64.getMimeEncoder(76, new byte[] { '\n' });

	/**
	 * Static, so it is shared by every instance; only loadKeyStore assigns it.
	 */
	private static KeyStore ks = null;

	private static Charset charset = Charset.forName("UTF-8");
	/**
	 * Static and reassigned on each level-0 key generation, so all instances reuse one field.
	 */
	private static KeyGenerator keyGen;

	
	public SecurityBox(String serverCertbase64, String ksPath) {

		// Errors are only printed, so the object can come out with no server certificate and still
		// at level 0; canCreateSecureSession reports that case.
		try {

			// Must run before setServerCert: at level 0 the salt is ignored and a fresh random AES
			// key is generated, whereas after the certificate is parsed the level is 1 and the
			// same call would derive a key instead.
			sessionKey = (SecretKey) generateSessionKey(randomSalt());
			setServerCert(serverCertbase64);
			setDriverCert();
			
		} catch (IOException e) {
			e.printStackTrace();
		} catch (KeyStoreException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (CertificateException e) {
			e.printStackTrace();
		}
	}

	public boolean hasServerCert() {

		if (null != this.serverCert) {
			return true;
		}
		return false;
	}

	public boolean hasDriverCert() {
		if (null != this.driverCert) {
			return true;
		}

		return false;
	}

	public boolean hasSessionKey() {
		if (null != this.sessionKey) {
			return true;
		}
		return false;

	}

	/**
	 * getSecretKey needs both the server public key and the session key; a driver certificate is
	 * not required.
	 */
	public boolean canCreateSecureSession() {
		if (this.hasServerCert() && this.hasSessionKey()) {
			return true;
		}

		return false;

	}

	
	public String getSecretKey() {

		String strSecretKey = null;

		if (canCreateSecureSession()) {

			// RSA with OAEP (SHA-1, MGF1) wraps the 16 raw AES key bytes; the result is MIME
			// base64, or null when no secure session can be made.
			byte[] encryptedSessionKey = encryptData(sessionKey.getEncoded(), serverCert.getPublicKey(),"RSA/ECB/OAEPWithSHA1AndMGF1Padding");

			strSecretKey = b64encoder.encodeToString(encryptedSessionKey);

		}

		return strSecretKey;
	}

	public String encrypt(String msg) {

		if (null == msg || msg.isEmpty()) {
			return "";
		}

		byte[] data = msg.getBytes(charset);

		// encryptData puts the 16-byte IV first; e.g. a 5-byte message pads to one 16-byte block,
		// giving 32 bytes before base64.
		byte[] encData = encryptData(data, sessionKey, "AES/CBC/PKCS5Padding");

		return b64encoder.encodeToString(encData);

	}

	public String decrypt(String encMsg) {

		if (null == encMsg || encMsg.isEmpty()) {
			return "";
		}

		byte[] encData;
		try {

			// Input that is not valid base64 throws IllegalArgumentException, which is caught
			// below.
			encData = b64decoder.decode(encMsg);

			byte[] data = decryptData(encData, sessionKey, "AES/CBC/PKCS5Padding");

			// A message that fails to decrypt (null) gives "", as one that fails to decode does.
			return data == null ? "" : new String(data, charset);

		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}

		return "";

	}

	public String getDriverPublicCert() {

		String b64ret = "";
		if (hasDriverCert()) {

			try {

				// Encodes the certificate's to-be-signed portion.
				byte[] cert = driverCert.getTBSCertificate();
				b64ret = b64encoder.encodeToString(cert);

			} catch (CertificateEncodingException e) {
				e.printStackTrace();
			}

		}

		return b64ret;

	}

	private Key generateSessionKey(byte[] salt) throws NoSuchAlgorithmException {

		// Level 0 makes a random key, level 1 derives one from the salt, and any other level
		// returns the current session key unchanged.
		switch (negoLevel) {
		case 0:

			keyGen = KeyGenerator.getInstance("AES");
			keyGen.init(128);
			sessionKey = keyGen.generateKey();
			return sessionKey;

		case 1:

			// Cloned so the caller's array, which decryptData still passes to IvParameterSpec,
			// stays unchanged.
			byte[] saltclone = salt.clone();

			// Derive the key by mixing each salt byte with a byte of the raw server certificate
			for (int i = 0; i < saltclone.length; ++i) {

				// Each byte is XORed with the certificate byte at (i + unsigned salt byte + 256)
				// mod length; e.g. i = 3, salt byte 0x05 and a 1000-byte certificate give index
				// 264. Only position i changes, so each index uses that byte's own original value.
				saltclone[i] = (byte) (saltclone[i]
						^ rawData[(i + (saltclone[i] & 0xff) + 256) % rawData.length]);
			}

			// The key length equals the salt length, 16 bytes here, so the key is AES-128.
			return new SecretKeySpec(saltclone, "AES");
		}

		return sessionKey;

	}

	private void setDriverCert() throws KeyStoreException {

		driverCert = null;

	}

	private void setServerCert(String serverCertbase64) throws IOException, CertificateException {

		serverCert = null;

		// negoLevel is only raised if decoding and parsing both succeed; a parse failure leaves
		// level 0 with rawData already set.
		rawData = b64decoder.decode(serverCertbase64);
		CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
		this.serverCert = (X509Certificate) certFactory.generateCertificate(new ByteArrayInputStream(rawData));
		this.negoLevel++;
	}

	private void loadKeyStore(String ksPath) throws KeyStoreException, IOException, NoSuchAlgorithmException,
			CertificateException {

		char[] password = "<keystore-password>".toCharArray();

		FileInputStream fis = null;

		try {

			fis = new FileInputStream(ksPath);
			// ks is static, so loading here replaces the store for every instance.
			ks = KeyStore.getInstance(KeyStore.getDefaultType());
			ks.load(fis, password);

		} finally {

			// An empty store is not kept: ks ends up null, the same as if nothing had been loaded.
			if (ks.size() == 0) {
				ks = null;
			}
			if (fis != null) {
				fis.close();
			}
		}
	}

	private byte[] encryptData(byte[] byteDataToEncrypt, Key secretKey, String Algorithm) {

		ByteArrayOutputStream output = new ByteArrayOutputStream();

		try {

			Cipher cipher = Cipher.getInstance(Algorithm);

			// No IV is passed, so the AES cipher picks a random one at init; it is written first
			// so decryptData can read it back.
			if (Algorithm.startsWith("AES")) {
				cipher.init(Cipher.ENCRYPT_MODE, secretKey);
				AlgorithmParameters params = cipher.getParameters();
				byte[] iv = params.getParameterSpec(IvParameterSpec.class).getIV();
				output.write(iv);

			} else if (Algorithm.startsWith("RSA")) {
				cipher.init(Cipher.ENCRYPT_MODE, secretKey);
			}

			// Failures are caught below, so the returned array may be empty or hold just the IV.
			byte[] byteCipherText = cipher.doFinal(byteDataToEncrypt);
			output.write(byteCipherText);
		} catch (NoSuchAlgorithmException noSuchAlgo) {
			System.out.println(" No Such Algorithm exists " + noSuchAlgo);
		} catch (NoSuchPaddingException noSuchPad) {
			System.out.println(" No Such Padding exists " + noSuchPad);
		} catch (InvalidKeyException invalidKey) {
			System.out.println(" Invalid Key " + invalidKey);
		} catch (BadPaddingException badPadding) {
			System.out.println(" Bad Padding " + badPadding);
		} catch (IllegalBlockSizeException illegalBlockSize) {
			System.out.println(" Illegal Block Size " + illegalBlockSize);
			illegalBlockSize.printStackTrace();
		} catch (Exception exp) {
			exp.printStackTrace();
		}
		return output.toByteArray();
	}

	/**
	 * For AES it expects the layout encryptData writes, 16-byte IV then ciphertext; on a caught
	 * failure it returns null, which decrypt turns into "".
	 */
	private byte[] decryptData(byte[] byteCipherText, Key secretKey, String Algorithm) {

		byte[] byteDecryptedText = null;
		try {

			Cipher cipher = Cipher.getInstance(Algorithm);

			if (Algorithm.startsWith("AES")) {

				ByteBuffer encData = ByteBuffer.wrap(byteCipherText);

				// 16 is the AES block size, matching the IV length encryptData writes.
				byte[] iv = new byte[16];
				encData.get(iv);

				byteCipherText = new byte[encData.remaining()];
				encData.get(byteCipherText);

				// Until the session key is sent (level 1) the server's messages are under the key
				// derived from the IV and its certificate; otherwise under the key passed in.
				cipher.init(Cipher.DECRYPT_MODE, negoLevel == 1 ? generateSessionKey(iv) : secretKey, new IvParameterSpec(iv));

			} else if (Algorithm.startsWith("RSA")) {

				cipher.init(Cipher.DECRYPT_MODE, secretKey);
			}

			byteDecryptedText = cipher.doFinal(byteCipherText);

		} catch (NoSuchAlgorithmException noSuchAlgo) {
			System.out.println(" No Such Algorithm exists " + noSuchAlgo);
		} catch (NoSuchPaddingException noSuchPad) {
			System.out.println(" No Such Padding exists " + noSuchPad);
		} catch (InvalidKeyException invalidKey) {
			System.out.println(" Invalid Key " + invalidKey);
			invalidKey.printStackTrace();
		} catch (BadPaddingException badPadding) {
			System.out.println(" Bad Padding " + badPadding);
			badPadding.printStackTrace();
		} catch (IllegalBlockSizeException illegalBlockSize) {
			System.out.println(" Illegal Block Size " + illegalBlockSize);
			illegalBlockSize.printStackTrace();
		} catch (InvalidAlgorithmParameterException e) {
			e.printStackTrace();
		}

		return byteDecryptedText;
	}

	private byte[] randomSalt() {

		UUID uuid = UUID.randomUUID();

		// Two longs written big-endian fill the 16 bytes, with the most significant half first.
		ByteBuffer bb = ByteBuffer.wrap(new byte[16]);
		bb.putLong(uuid.getMostSignificantBits());
		bb.putLong(uuid.getLeastSignificantBits());

		return bb.array();

	}
	
	/**
	 * Moves past the derived-key stage so decryptData uses sessionKey; the derivation no longer
	 * needs rawData, so it is released.
	 */
	public void updateNegoLevel(){
		negoLevel++;
		rawData = null;
	}


}
