/*
 * Stand-in for FishermanJCE, the JCA provider of a PCI crypto card: the card is a device that
 * can't be had here. Like the card, it holds one RSA key pair of 1024 bits, kept in its storage: the
 * file d:/ezca/card.key in the working directory (the private key, PKCS#8), read when it is there,
 * made and written the first time when it is not. KeyPairGenerator "RSA" hands out that pair
 * whatever random source it is given, SecureRandom
 * "RandomRSAPubKey1" and "RandomRSA1" are the JDK's SecureRandom, and Signature "SHA1WithRSA"
 * signs and verifies with the JDK's SHA1withRSA. It is registered like the card's provider, by
 * the security properties file stubs/fisherman.security.
 */
package fisherman;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.SecureRandomSpi;
import java.security.Signature;
import java.security.SignatureException;
import java.security.SignatureSpi;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;

public final class FishermanJCE extends Provider {

	private static final File KEY_FILE = new File("d:/ezca/card.key");

	private static KeyPair cardKeys;

	public FishermanJCE() {
		super("FishermanJCE", "1.0", "PCI crypto card provider (stand-in)");
		put("SecureRandom.RandomRSAPubKey1", CardRandom.class.getName());
		put("SecureRandom.RandomRSA1", CardRandom.class.getName());
		put("KeyPairGenerator.RSA", CardKeyPairGenerator.class.getName());
		put("Signature.SHA1WithRSA", CardSignature.class.getName());
	}

	/**
	 * The card's key pair, read from its key file, which is made the first time.
	 */
	static synchronized KeyPair cardKeys() throws GeneralSecurityException, IOException {
		if (cardKeys == null) {
			if (!KEY_FILE.exists()) {
				KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
				generator.initialize(1024);
				Files.write(KEY_FILE.toPath(), generator.generateKeyPair().getPrivate().getEncoded());
			}
			KeyFactory factory = KeyFactory.getInstance("RSA");
			RSAPrivateCrtKey key = (RSAPrivateCrtKey) factory.generatePrivate(
					new PKCS8EncodedKeySpec(Files.readAllBytes(KEY_FILE.toPath())));
			cardKeys = new KeyPair(factory.generatePublic(
					new RSAPublicKeySpec(key.getModulus(), key.getPublicExponent())), key);
		}
		return cardKeys;
	}

	public static final class CardRandom extends SecureRandomSpi {

		private final SecureRandom random = new SecureRandom();

		protected void engineSetSeed(byte[] seed) {
			random.setSeed(seed);
		}

		protected void engineNextBytes(byte[] bytes) {
			random.nextBytes(bytes);
		}

		protected byte[] engineGenerateSeed(int numBytes) {
			return random.generateSeed(numBytes);
		}
	}

	public static final class CardKeyPairGenerator extends KeyPairGeneratorSpi {

		public void initialize(int keysize, SecureRandom random) {
		}

		public KeyPair generateKeyPair() {
			try {
				return cardKeys();
			} catch (GeneralSecurityException | IOException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	public static final class CardSignature extends SignatureSpi {

		private final Signature signature;

		public CardSignature() throws NoSuchAlgorithmException {
			signature = Signature.getInstance("SHA1withRSA");
		}

		protected void engineInitVerify(PublicKey publicKey) throws InvalidKeyException {
			signature.initVerify(publicKey);
		}

		protected void engineInitSign(PrivateKey privateKey) throws InvalidKeyException {
			signature.initSign(privateKey);
		}

		protected void engineUpdate(byte b) throws SignatureException {
			signature.update(b);
		}

		protected void engineUpdate(byte[] b, int off, int len) throws SignatureException {
			signature.update(b, off, len);
		}

		protected byte[] engineSign() throws SignatureException {
			return signature.sign();
		}

		protected boolean engineVerify(byte[] sigBytes) throws SignatureException {
			return signature.verify(sigBytes);
		}

		protected void engineSetParameter(String param, Object value) {
			throw new InvalidParameterException(param);
		}

		protected Object engineGetParameter(String param) {
			throw new InvalidParameterException(param);
		}
	}
}
