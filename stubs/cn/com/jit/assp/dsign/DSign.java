/*
 * Stand-in for the signing server's client library (DSign), which can't be had here. It does the
 * server's work in-process with the JDK and BouncyCastle, with the keys of a keystore named in its
 * own properties file:
 *   keystore.file      path of the keystore
 *   keystore.type      JKS or PKCS12 (JKS when absent)
 *   keystore.password  its password, also that of its keys
 * A certificate ID is a key alias of that keystore.
 */
package cn.com.jit.assp.dsign;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Security;
import java.security.Signature;
import java.security.cert.CertStore;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Collections;
import java.util.Properties;

import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.util.encoders.Base64;

public class DSign {

	/** The last call failed with an exception. */
	private static final int ERROR_FAILED = 1;

	/** A signature of the SignedData does not verify. */
	private static final int ERROR_NOT_VERIFIED = 2;

	static {
		Security.addProvider(new BouncyCastleProvider());
	}

	private static KeyStore keyStore;

	private static char[] password;

	private int errorCode = 0;

	private String errorMessage = "";

	/**
	 * Reads the properties file at path and loads the keystore it names.
	 */
	public static void init(String path) throws IOException, GeneralSecurityException {
		Properties props = new Properties();
		try (InputStream in = new FileInputStream(path)) {
			props.load(in);
		}
		char[] pwd = props.getProperty("keystore.password", "").toCharArray();
		KeyStore ks = KeyStore.getInstance(props.getProperty("keystore.type", "JKS"));
		try (InputStream in = new FileInputStream(props.getProperty("keystore.file"))) {
			ks.load(in, pwd);
		}
		keyStore = ks;
		password = pwd;
	}

	/**
	 * Base64 PKCS#1 signature of data by the key certID, digestAlg naming the digest ("SHA-1");
	 * null on failure, with the error kept.
	 */
	public String p1Sign(String certID, String digestAlg, byte[] data) {
		try {
			Signature signature = Signature.getInstance(digestAlg.replace("-", "") + "withRSA");
			signature.initSign(privateKey(certID));
			signature.update(data);
			return succeeded(signature.sign());
		} catch (Exception e) {
			return failed(e);
		}
	}

	/**
	 * Base64 CMS SignedData holding data and the certificate of certID; null on failure.
	 */
	public String attachSign(String certID, byte[] data) {
		try {
			X509Certificate cert = (X509Certificate) keyStore.getCertificate(certID);
			CMSSignedDataGenerator generator = new CMSSignedDataGenerator();
			generator.addSigner(privateKey(certID), cert, CMSSignedDataGenerator.DIGEST_SHA1);
			generator.addCertificatesAndCRLs(CertStore.getInstance("Collection",
					new CollectionCertStoreParameters(Collections.singletonList(cert)), "BC"));
			return succeeded(generator.generate(new CMSProcessableByteArray(data), true, "BC")
					.getEncoded());
		} catch (Exception e) {
			return failed(e);
		}
	}

	/**
	 * Checks Base64 CMS SignedData: 0 when it has signers and each verifies with its certificate,
	 * else the error code.
	 */
	public long verifyAttachedSign(byte[] signedData) {
		try {
			CMSSignedData data = new CMSSignedData(Base64.decode(signedData));
			CertStore certs = data.getCertificatesAndCRLs("Collection", "BC");
			Collection signers = data.getSignerInfos().getSigners();
			boolean verified = !signers.isEmpty();
			for (Object o : signers) {
				SignerInformation signer = (SignerInformation) o;
				Collection found = certs.getCertificates(signer.getSID());
				verified &= !found.isEmpty() && signer.verify(
						((X509Certificate) found.iterator().next()).getPublicKey(), "BC");
			}
			if (!verified) {
				return setError(ERROR_NOT_VERIFIED, "signature not verified");
			}
			return setError(0, "");
		} catch (Exception e) {
			failed(e);
			return errorCode;
		}
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	private static PrivateKey privateKey(String certID) throws GeneralSecurityException {
		return (PrivateKey) keyStore.getKey(certID, password);
	}

	private String succeeded(byte[] result) {
		setError(0, "");
		return new String(Base64.encode(result));
	}

	private String failed(Exception e) {
		setError(ERROR_FAILED, String.valueOf(e));
		return null;
	}

	private int setError(int code, String message) {
		errorCode = code;
		errorMessage = message;
		return code;
	}
}
