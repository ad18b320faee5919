/*
 * Builds the test PKI and the engine's files on disk, then creates the engine. The PKI is a
 * self-signed CA, a server certificate and a time-stamping certificate issued by that CA,
 * keystores for both keys, a CRL and the settings files. settings must run before issue, crl,
 * keyStore and engine. It assigns caKeys and caCert, which those methods use to sign or to chain.
 * The public certificate statics are shared by all tests and replaced each time settings runs. The
 * class also offers a SHA1withRSA check, a PKCS#7 check and capture of System.out.
 */
package org.zaldatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Security;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Date;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.asn1.DERUTF8String;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.asn1.x509.X509Extensions;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.util.encoders.Base64;
import org.bouncycastle.x509.X509V2CRLGenerator;
import org.bouncycastle.x509.X509V3CertificateGenerator;

/**
 * Keys, certificates, a CRL and the engine's settings files, written in the working directory.
 */
public class Fixture {

	/**
	 * Serial that settings always writes into the CRL as revoked.
	 */
	public static final BigInteger REVOKED = new BigInteger("5407406C56771A75", 16);

	public static final String SERVER_DN = "CN=Server, OU=Unit, O=Org, L=City, ST=State, C=CN";

	/**
	 * One day in milliseconds: 24 × 60 × 60 × 1000 = 86400000.
	 */
	public static final long DAY = 86400000L;

	/**
	 * Null until settings runs; each run of settings replaces the key pair and the certificates
	 * below.
	 */
	public static KeyPair caKeys;

	public static X509Certificate caCert;

	public static X509Certificate serverCert;

	public static X509Certificate tsaCert;

	static {
		// Registers Bouncy Castle as provider BC, which certificate, crl and the tests name
		// explicitly.
		Security.addProvider(new BouncyCastleProvider());
	}

	public static KeyPair keyPair() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		// 1024-bit RSA, so each SHA1withRSA signature is 128 bytes.
		generator.initialize(1024);
		return generator.generateKeyPair();
	}

	/**
	 * A certificate for key, signed by signer under issuer's name (self-signed when issuer is
	 * null), valid from a day ago for the given days.
	 */
	public static X509Certificate certificate(String dn, PublicKey key, BigInteger serial, int days,
			X509Certificate issuer, PrivateKey signer) throws Exception {
		X509V3CertificateGenerator generator = new X509V3CertificateGenerator();
		long now = System.currentTimeMillis();
		generator.setSerialNumber(serial);
		generator.setSubjectDN(new X500Principal(dn));
		// When issuer is null, issuer and subject are both dn; otherwise the issuer is the issuer
		// certificate's subject.
		generator.setIssuerDN(issuer == null ? new X500Principal(dn) : issuer.getSubjectX500Principal());
		generator.setNotBefore(new Date(now - DAY));
		// For days = 3650, validity runs from one day before now to 3649 days after now.
		generator.setNotAfter(new Date(now - DAY + days * DAY));
		generator.setPublicKey(key);
		generator.setSignatureAlgorithm("SHA1withRSA");
		// Only subjects that begin with CN=TSA get the critical time-stamping extended key usage.
		if (dn.startsWith("CN=TSA")) {
			generator.addExtension(X509Extensions.ExtendedKeyUsage, true,
					new ExtendedKeyUsage(KeyPurposeId.id_kp_timeStamping));
		}
		// Every certificate carries this non-critical extension with a fixed UTF8 string.
		generator.addExtension("1.2.3.4", false, new DERUTF8String("EZCA1"));
		// For a self-signed certificate, signer must be the private half of key.
		return generator.generate(signer, "BC");
	}

	public static X509Certificate issue(String dn, PublicKey key, BigInteger serial, int days)
			throws Exception {
		// Depends on settings having set caCert and caKeys.
		return certificate(dn, key, serial, days, caCert, caKeys.getPrivate());
	}

	/**
	 * Writes the engine's settings for these devices, the keystores, the certificate file, the CRL
	 * (revoking REVOKED) and the signing-server stand-in's settings.
	 */
	public static void settings(String signingDevice, String tsaDevice) throws Exception {
		// Creates the directory for the engine's files; if it already exists, mkdirs just returns
		// false.
		new File("d:/ezca").mkdirs();
		// A new CA on each run, so certificates from an earlier settings call no longer chain to
		// caCert.
		caKeys = keyPair();
		caCert = certificate("CN=CA, O=Org, C=CN", caKeys.getPublic(), BigInteger.ONE, 3650, null,
				caKeys.getPrivate());
		KeyPair server = keyPair();
		serverCert = issue(SERVER_DN, server.getPublic(), BigInteger.valueOf(2), 3650);
		// The server key goes under alias test, with the chain server certificate then CA.
		keyStore("JKS", "test", server.getPrivate(), serverCert, "d:/ezca/server.jks");
		KeyPair tsa = keyPair();
		tsaCert = issue("CN=TSA, C=CN", tsa.getPublic(), BigInteger.valueOf(3), 3650);
		keyStore("PKCS12", "tsa", tsa.getPrivate(), tsaCert, "d:/ezca/tsa.p12");
		write("d:/ezca/server.cer", base64(serverCert));
		crl(REVOKED);
		write("c:\\cssconfig.properties", "keystore.file=d:/ezca/server.jks\nkeystore.password=changeit\n");
		// Only the soft and SignServer modes point ksPath at the JKS. Other devices get the
		// certificate file instead; for example, PCI1 gives server.cer.
		boolean keystore = signingDevice.equals("soft") || signingDevice.equals("SignServer");
		// The file is read as properties, where a backslash is an escape. The Java literal
		// therefore doubles the backslash once more, so the engine reads a single one.
		write("d:/ezca/keystore.properties", "ksPath=d:/ezca/server." + (keystore ? "jks" : "cer")
				+ "\nksPwd=Y2hhbmdlaXQ=\nalias=test\nSigningDeviceID=" + signingDevice
				+ "\nTSADeviceID=" + tsaDevice + "\nTSAksPath=d:/ezca/tsa.p12\nTSAUrl=http://localhost/tsa"
				+ "\nSignCertID=test\nconfigPath=c:\\\\cssconfig.properties\ncheckcrl=true"
				+ "\ncrlPath=c:\\\\crl.crl\n");
	}

	/**
	 * Writes the CA's CRL revoking these serials.
	 */
	public static void crl(BigInteger... revoked) throws Exception {
		// Issued under caCert's name and valid for one day; each serial is revoked at the current
		// time with reason code 1.
		X509V2CRLGenerator crl = new X509V2CRLGenerator();
		crl.setIssuerDN(caCert.getSubjectX500Principal());
		crl.setThisUpdate(new Date());
		crl.setNextUpdate(new Date(System.currentTimeMillis() + DAY));
		crl.setSignatureAlgorithm("SHA1withRSA");
		for (BigInteger serial : revoked) {
			crl.addCRLEntry(serial, new Date(), 1);
		}
		// Overwrites the CRL file, so only the serials from the latest call are revoked.
		Files.write(Paths.get("c:\\crl.crl"), crl.generate(caKeys.getPrivate(), "BC").getEncoded());
	}

	/**
	 * The engine, set up from settings for these devices.
	 */
	public static SOF_SecurityEngineDeal engine(String signingDevice, String tsaDevice) throws Exception {
		// Rewrites every file and creates a new CA before the engine instance is fetched.
		settings(signingDevice, tsaDevice);
		return SOF_SecurityEngineDeal.SOF_GetInstance(null);
	}

	/**
	 * Checks that p7 verifies, and that the engine reads back its content, the server certificate
	 * and the signer's signature.
	 */
	public static void assertPkcs7(SOF_SecurityEngineDeal sof, String p7, String content) throws Exception {
		// Selectors 1, 2 and 3 must give the content, the server certificate in Base64 and the
		// signer's signature value in Base64.
		assertTrue(sof.SOF_VerifySignedDataByP7(p7));
		assertEquals(content, sof.SOF_GetP7SignDataInfo(p7, 1));
		assertEquals(base64(serverCert), sof.SOF_GetP7SignDataInfo(p7, 2));
		// Reads the first signer directly with Bouncy Castle, to compare it with selector 3.
		SignerInformation signer = (SignerInformation) new CMSSignedData(Base64.decode(p7))
				.getSignerInfos().getSigners().iterator().next();
		assertEquals(new String(Base64.encode(signer.getSignature())), sof.SOF_GetP7SignDataInfo(p7, 3));
	}

	public static void keyStore(String type, String alias, PrivateKey key, X509Certificate cert,
			String path) throws Exception {
		KeyStore store = KeyStore.getInstance(type);
		// Loading with a null stream creates an empty keystore.
		store.load(null, null);
		// The key and the store both use the password changeit; the chain is the certificate
		// followed by the CA.
		store.setKeyEntry(alias, key, "changeit".toCharArray(), new Certificate[] {cert, caCert});
		try (OutputStream out = new FileOutputStream(path)) {
			store.store(out, "changeit".toCharArray());
		}
	}

	public static void write(String path, String text) throws Exception {
		Files.write(Paths.get(path), text.getBytes("UTF-8"));
	}

	public static String base64(Certificate cert) throws Exception {
		return new String(Base64.encode(cert.getEncoded()));
	}

	/**
	 * Whether signature (Base64, its bytes reversed when so marked) is key's SHA1withRSA
	 * signature of data.
	 */
	public static boolean verifies(PublicKey key, byte[] data, String signature, boolean reversed)
			throws Exception {
		byte[] bytes = Base64.decode(signature);
		Signature verifier = Signature.getInstance("SHA1withRSA");
		verifier.initVerify(key);
		verifier.update(data);
		// bytesReverseOrder undoes the byte reversal before the standard check; with reversed
		// false, the bytes are checked as decoded.
		return verifier.verify(reversed ? SOF_SecurityEngineDeal.bytesReverseOrder(bytes) : bytes);
	}

	public interface Job {
		void run() throws Exception;
	}

	/**
	 * What job prints on System.out.
	 */
	public static String printed(Job job) throws Exception {
		// System.out is swapped for a UTF-8 buffer while job runs and restored in finally, even
		// when job throws. Output from any thread in that window is captured.
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try {
			job.run();
		} finally {
			System.setOut(out);
		}
		// Decoded as UTF-8, matching the encoding of the capturing stream.
		return buffer.toString("UTF-8");
	}
}
