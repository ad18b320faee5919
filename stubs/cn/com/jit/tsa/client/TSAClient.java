/*
 * Stand-in for the time-stamp server's client, which can't be had here. It stamps in-process with
 * BouncyCastle: RFC 3161 time stamps over the SHA-1 imprint, granted, the TSA certificate in the
 * token. The TSA's RSA key and self-signed certificate (critical extended key usage timeStamping)
 * are made once per process.
 */
package cn.com.jit.tsa.client;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.CertStore;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.Date;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.asn1.x509.X509Extensions;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.tsp.TSPAlgorithms;
import org.bouncycastle.tsp.TimeStampRequestGenerator;
import org.bouncycastle.tsp.TimeStampResponseGenerator;
import org.bouncycastle.tsp.TimeStampTokenGenerator;
import org.bouncycastle.x509.X509V3CertificateGenerator;

public class TSAClient {

	private static final SecureRandom random = new SecureRandom();

	private static PrivateKey tsaKey;

	private static X509Certificate tsaCert;

	/**
	 * Time stamp over the SHA-1 digest of data.
	 */
	public TSASignedResult signTimeStamp(String alg, byte[] data) throws Exception {
		return signTimeStampByDigest(alg, MessageDigest.getInstance("SHA-1").digest(data));
	}

	/**
	 * Time stamp over a SHA-1 digest.
	 */
	public TSASignedResult signTimeStampByDigest(String alg, byte[] digest) throws Exception {
		makeAuthority();
		TimeStampRequestGenerator request = new TimeStampRequestGenerator();
		request.setCertReq(true);
		TimeStampTokenGenerator token = new TimeStampTokenGenerator(tsaKey, tsaCert,
				TSPAlgorithms.SHA1, "2.5.29.32.0");
		token.setCertificatesAndCRLs(CertStore.getInstance("Collection",
				new CollectionCertStoreParameters(Collections.singletonList(tsaCert)), "BC"));
		TimeStampResponseGenerator response = new TimeStampResponseGenerator(token,
				TSPAlgorithms.ALLOWED);
		return new TSASignedResult(response.generate(
				request.generate(TSPAlgorithms.SHA1, digest, new BigInteger(64, random)),
				new BigInteger(64, random), new Date(), "BC").getEncoded());
	}

	private static synchronized void makeAuthority() throws GeneralSecurityException {
		if (tsaCert != null) {
			return;
		}
		Security.addProvider(new BouncyCastleProvider());
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
		KeyPair pair = generator.generateKeyPair();
		X500Principal name = new X500Principal("CN=TSA stand-in");
		long now = System.currentTimeMillis();
		X509V3CertificateGenerator cert = new X509V3CertificateGenerator();
		cert.setSerialNumber(BigInteger.valueOf(now));
		cert.setIssuerDN(name);
		cert.setSubjectDN(name);
		cert.setNotBefore(new Date(now - 3600000L));
		cert.setNotAfter(new Date(now + 365L * 86400000L));
		cert.setPublicKey(pair.getPublic());
		cert.setSignatureAlgorithm("SHA1withRSA");
		cert.addExtension(X509Extensions.ExtendedKeyUsage, true,
				new ExtendedKeyUsage(KeyPurposeId.id_kp_timeStamping));
		tsaCert = cert.generate(pair.getPrivate(), "BC");
		tsaKey = pair.getPrivate();
	}
}
