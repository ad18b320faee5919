/*
 * Stand-in for FishermanJCE, the JCA provider of a PCI crypto card: the card is a device that
 * can't be had here. Like the card, it holds one RSA key pair of 1024 bits, made once per process:
 * KeyPairGenerator "RSA" hands out that pair whatever random source it is given, SecureRandom
 * "RandomRSAPubKey1" and "RandomRSA1" are the JDK's SecureRandom, and Signature "SHA1WithRSA"
 * signs and verifies with the JDK's SHA1withRSA. It is registered like the card's provider, by
 * the security properties file stubs/fisherman.security.
 */
package fisherman;

import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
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

public final class FishermanJCE extends Provider {

	private static KeyPair cardKeys;

	public FishermanJCE() {
		super("FishermanJCE", "1.0", "PCI crypto card provider (stand-in)");
		put("SecureRandom.RandomRSAPubKey1", CardRandom.class.getName());
		put("SecureRandom.RandomRSA1", CardRandom.class.getName());
		put("KeyPairGenerator.RSA", CardKeyPairGenerator.class.getName());
		put("Signature.SHA1WithRSA", CardSignature.class.getName());
	}

	/**
	 * The card's key pair.
	 */
	static synchronized KeyPair cardKeys() throws NoSuchAlgorithmException {
		if (cardKeys == null) {
			KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
			generator.initialize(1024);
			cardKeys = generator.generateKeyPair();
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
			} catch (NoSuchAlgorithmException e) {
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
