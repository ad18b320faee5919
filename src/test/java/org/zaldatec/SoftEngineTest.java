/*
 * Drives one engine through trust lists, algorithm settings, certificate parsing and validation,
 * several signature kinds, encryption and time stamps. The engine is built once with the soft
 * signing and time-stamp devices, and the test also runs the programs that use it. State set on
 * the engine lasts across tests, which run in any order. So a test that adds a trust list deletes
 * it in finally, because trustListsAreSetQueriedAndDeleted expects none to be set.
 */
package org.zaldatec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;
import static org.zaldatec.Fixture.base64;
import static org.zaldatec.Fixture.issue;
import static org.zaldatec.Fixture.keyPair;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.CertStore;
import java.security.cert.CertificateFactory;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Date;

import org.bouncycastle.tsp.TSPAlgorithms;
import org.bouncycastle.tsp.TimeStampRequest;
import org.bouncycastle.tsp.TimeStampResponseGenerator;
import org.bouncycastle.tsp.TimeStampTokenGenerator;
import org.bouncycastle.util.encoders.Base64;
import org.junit.BeforeClass;
import org.junit.Test;
import org.zaldatec.SOF.Exception.SOR_AlgorithmNotFoundException;
import org.zaldatec.SOF.Exception.SOR_CertEncodeException;
import org.zaldatec.SOF.Exception.SOR_EncryptDataException;
import org.zaldatec.SOF.Exception.SOR_NoCTLsException;
import org.zaldatec.SOF.Exception.SOR_ParameterException;
import org.zaldatec.SOF.Exception.SOR_ParameterNotSupportException;
import org.zaldatec.SOF.Exception.SOR_Pkcs7EncodeException;
import org.zaldatec.SOF.Exception.SOR_RandomNumberException;
import org.zaldatec.SOF.Exception.SOR_ReadFileException;
import org.zaldatec.SOF.Exception.SOR_SignDataException;
import org.zaldatec.SOF.Exception.SOR_VerifySignDataException;
import org.zaldatec.SOF.Exception.SOR_XmlEncodeException;

/**
 * The engine with SigningDeviceID=soft and TSADeviceID=soft, and the programs that use it.
 */
public class SoftEngineTest {

	/**
	 * Shared by all tests; trust lists and algorithm settings made by one test stay for the next.
	 */
	static SOF_SecurityEngineDeal sof;

	/**
	 * Base64 of Fixture.serverCert, which SOF_GetServerCertificate(2) returns and which verifies
	 * the engine's signatures.
	 */
	static String cert;

	@BeforeClass
	public static void setUp() throws Exception {
		sof = Fixture.engine("soft", "soft");
		cert = base64(Fixture.serverCert);
	}

	@Test
	public void trustListsAreSetQueriedAndDeleted() throws Exception {
		// No list is set yet, so the query throws SOR_NoCTLsException.
		assertThrows(SOR_NoCTLsException.class, () -> sof.SOF_QueryCertTrustListAltNames());
		assertTrue(sof.SOF_SetCertTrustList("a", "A"));
		sof.SOF_SetCertTrustList("b", "B");
		// Names come back joined by @ in no fixed order, so they are sorted first.
		String[] names = sof.SOF_QueryCertTrustListAltNames().split("@");
		Arrays.sort(names);
		assertEquals(Arrays.asList("a", "b"), Arrays.asList(names));
		assertEquals("B", sof.SOF_QueryCertTrustList("b"));
		assertTrue(sof.SOF_DelCertTrustList("a"));
		assertTrue(sof.SOF_DelCertTrustList("b"));
		// After the last delete, a query throws again; an empty name is refused with
		// SOR_ParameterException.
		assertThrows(SOR_NoCTLsException.class, () -> sof.SOF_QueryCertTrustList("b"));
		assertThrows(SOR_ParameterException.class, () -> sof.SOF_SetCertTrustList("", "A"));
	}

	@Test
	public void algorithmSettingsTakeOnlyTheirAlgorithms() throws Exception {
		sof.SOF_SetSignMethod("SGD_SHA1_RSA");
		assertEquals("SGD_SHA1_RSA", sof.SOF_GetSignMethod());
		// Encrypt method 513 is reported back by its name, SGD_SSF33_ECB.
		sof.SOF_SetEncryptMethod(513);
		assertEquals("SGD_SSF33_ECB", sof.SOF_GetEncryptMethod());
		assertThrows(SOR_AlgorithmNotFoundException.class, () -> sof.SOF_SetSignMethod("SGD_SM3"));
		assertThrows(SOR_ParameterNotSupportException.class, () -> sof.SOF_SetEncryptMethod(1));
	}

	@Test
	public void serverCertificateAndRandom() throws Exception {
		// SOF_GenRandom's argument is the length of the returned string, so 50 gives 50
		// characters. Two unequal 20-long results show that each call draws anew, and 0 is
		// refused.
		assertEquals(cert, sof.SOF_GetServerCertificate(2));
		assertEquals(50, sof.SOF_GenRandom(50).length());
		assertNotEquals(sof.SOF_GenRandom(20), sof.SOF_GenRandom(20));
		assertThrows(SOR_RandomNumberException.class, () -> sof.SOF_GenRandom(0));
	}

	@Test
	public void certificateDetailsReadEveryNamePart() throws Exception {
		// Expected values are the attributes Fixture gives the certificates. Issuer types 4, 5 and
		// 8 and subject types 19 to 24 each return one part, for example 19 gives CN and 24 gives
		// City.
		assertEquals("2", sof.SOF_GetCertInfo(cert, 2));
		String[] issuer = {"CN", "Org", "CA"};
		int[] issuerTypes = {4, 5, 8};
		for (int i = 0; i < issuer.length; i++) {
			assertEquals(issuer[i], sof.SOF_GetCertInfo(cert, issuerTypes[i]));
		}
		String[] subject = {"CN", "Org", "Unit", "State", "Server", "City"};
		for (int i = 0; i < subject.length; i++) {
			assertEquals(subject[i], sof.SOF_GetCertInfo(cert, 19 + i));
		}
		// An OID missing from the certificate returns an empty string; text that is not a
		// certificate throws SOR_CertEncodeException.
		assertEquals("EZCA1", sof.SOF_GetCertInfoByOid(cert, "1.2.3.4"));
		assertEquals("", sof.SOF_GetCertInfoByOid(cert, "1.2.3.5"));
		assertThrows(SOR_CertEncodeException.class, () -> sof.SOF_GetCertInfo("AAAA", 2));
		// The comma quoted inside O="A,B" must not split the name: type 21, the subject's unit,
		// still reads Unit.
		String quoted = base64(issue("O=\"A,B\", OU=Unit", keyPair().getPublic(), BigInteger.TEN, 10));
		assertEquals("Unit", sof.SOF_GetCertInfo(quoted, 21));
	}

	@Test
	public void validateCertChecksValidityTrustListAndCrl() throws Exception {
		// Codes: 1 is valid, -1 is a serial on the CRL, and -3 is expired (issued with 0 where the
		// others use 10). Once a trust list is set, -2 marks a certificate its CA did not sign.
		KeyPair keys = keyPair();
		assertEquals(1, sof.SOF_ValidateCert(cert));
		assertEquals(-1, sof.SOF_ValidateCert(base64(issue("CN=Revoked", keys.getPublic(), Fixture.REVOKED, 10))));
		assertEquals(-3, sof.SOF_ValidateCert(base64(issue("CN=Expired", keys.getPublic(), BigInteger.TEN, 0))));
		// The list holds only the CA, so the server certificate still passes and a certificate
		// signed with its own key gets -2.
		sof.SOF_SetCertTrustList("ca", caTrustList());
		try {
			assertEquals(1, sof.SOF_ValidateCert(cert));
			assertEquals(-2, sof.SOF_ValidateCert(base64(Fixture.certificate("CN=Other", keys.getPublic(),
					BigInteger.TEN, 10, null, keys.getPrivate()))));
		} finally {
			sof.SOF_DelCertTrustList("ca");
		}
	}

	/**
	 * A trust list (Base64 PKCS#7) holding the CA's certificate.
	 */
	static String caTrustList() throws Exception {
		// A one-element CertPath encoded as PKCS#7 and then Base64, the form SOF_SetCertTrustList
		// is given here.
		return new String(Base64.encode(CertificateFactory.getInstance("X.509")
				.generateCertPath(Arrays.asList(Fixture.caCert)).getEncoded("PKCS7")));
	}

	@Test
	public void signDataVerifiesForItsDataOnly() throws Exception {
		// Mixed Chinese and ASCII text checks that signing and verifying turn the string into the
		// same bytes; empty data throws instead of being signed.
		String signature = sof.SOF_SignData("签名 data");
		assertTrue(sof.SOF_VerifySignedData(cert, "签名 data", signature));
		assertFalse(sof.SOF_VerifySignedData(cert, "other", signature));
		assertThrows(SOR_SignDataException.class, () -> sof.SOF_SignData(""));
	}

	@Test
	public void signFileVerifiesForItsFileOnly() throws Exception {
		// The same signature must fail for a second file with other content; an empty path gives
		// SOR_ReadFileException.
		File file = File.createTempFile("data", ".txt");
		File other = File.createTempFile("other", ".txt");
		Files.write(file.toPath(), "file data".getBytes());
		Files.write(other.toPath(), "other data".getBytes());
		String signature = sof.SOF_SignFile(file.getPath());
		assertTrue(sof.SOF_VerifySignedFile(cert, file.getPath(), signature));
		assertFalse(sof.SOF_VerifySignedFile(cert, other.getPath(), signature));
		assertThrows(SOR_ReadFileException.class, () -> sof.SOF_SignFile(""));
	}

	@Test
	public void symmetricEncryptionRoundTrips() throws Exception {
		String encrypted = sof.SOF_EncryptData("key", "明文 text");
		assertNotEquals("明文 text", encrypted);
		assertEquals("明文 text", sof.SOF_DecryptData("key", encrypted));
		File in = File.createTempFile("plain", ".txt");
		File out = File.createTempFile("cipher", ".txt");
		File back = File.createTempFile("back", ".txt");
		// Bytes such as 0xff and a lone 0x80 are not valid UTF-8, so the round trip shows that
		// files are handled as bytes, not text.
		byte[] binary = {(byte) 0xff, 0, (byte) 0x80, 'a', (byte) 0xc3};
		Files.write(in.toPath(), binary);
		// Both output files already hold old, so the exact comparison also shows that output
		// replaces what was there rather than being appended.
		Files.write(out.toPath(), "old".getBytes());
		Files.write(back.toPath(), "old".getBytes());
		assertTrue(sof.SOF_EncryptFile("key", in.getPath(), out.getPath()));
		assertTrue(sof.SOF_DecryptFile("key", out.getPath(), back.getPath()));
		assertArrayEquals(binary, Files.readAllBytes(back.toPath()));
		assertThrows(SOR_EncryptDataException.class, () -> sof.SOF_EncryptData("", "text"));
	}

	@Test
	public void rsaEncryptionRoundTrips() throws Exception {
		// Round-trips only if the engine's private key pairs with the server certificate's public
		// key; empty plain text is refused.
		assertEquals("秘密", sof.SOF_PriKeyDecrypt(sof.SOF_PubKeyEncrypt(cert, "秘密")));
		assertThrows(SOR_EncryptDataException.class, () -> sof.SOF_PubKeyEncrypt(cert, ""));
	}

	@Test
	public void pkcs7SignatureVerifiesAndIsRead() throws Exception {
		String p7 = sof.SOF_SignDataByP7("数据");
		Fixture.assertPkcs7(sof, p7, "数据");
		assertThrows(SOR_Pkcs7EncodeException.class, () -> sof.SOF_GetP7SignDataInfo("", 1));
	}

	@Test
	public void xmlSignatureVerifiesAndIsRead() throws Exception {
		String xml = sof.SOF_SignDataXML("<doc><item>数据</item></doc>");
		assertTrue(sof.SOF_VerifySignedDataXML(xml));
		// Changing the item's text must fail verification, which shows the item lies inside what
		// is signed.
		assertFalse(sof.SOF_VerifySignedDataXML(xml.replace("数据", "数X")));
		// Info types: 1 is the signed content, 2 the value in DigestValue, 4 the signer
		// certificate in Base64, and 5 and 6 two spellings of the digest name; 7 is unsupported.
		assertTrue(sof.SOF_GetXMLSignatureInfo(xml, (short) 1).contains("<item>数据</item>"));
		assertTrue(xml.contains(">" + sof.SOF_GetXMLSignatureInfo(xml, (short) 2) + "</DigestValue>"));
		assertEquals(cert, sof.SOF_GetXMLSignatureInfo(xml, (short) 4));
		assertEquals("HASH_SHA1", sof.SOF_GetXMLSignatureInfo(xml, (short) 5));
		assertEquals("SHA1", sof.SOF_GetXMLSignatureInfo(xml, (short) 6));
		assertThrows(SOR_ParameterNotSupportException.class, () -> sof.SOF_GetXMLSignatureInfo(xml, (short) 7));
		assertThrows(SOR_XmlEncodeException.class, () -> sof.SOF_SignDataXML(""));
	}

	@Test
	public void timeStampsHoldForTheirDataOnly() throws Exception {
		// Here the request goes to SOF_CreateTimeStampResponse, which stamps under
		// Fixture.tsaCert, as info type 3 shows; GenTsp does both steps in one call.
		String response = sof.SOF_CreateTimeStampResponse(sof.SOF_CreateTimeStampRequest("时间 data"));
		assertTrue(sof.SOF_VerifyTimeStamp("时间 data", response));
		assertFalse(sof.SOF_VerifyTimeStamp("other", response));
		assertTrue(sof.SOF_GetTimeStampInfo(response, 1).matches("20\\d{13}\\d*"));
		assertEquals(128, Base64.decode(sof.SOF_GetTimeStampInfo(response, 2)).length);
		assertEquals(base64(Fixture.tsaCert), sof.SOF_GetTimeStampInfo(response, 3));
		String tsp = sof.GenTsp("gen data");
		assertTrue(sof.SOF_VerifyTimeStamp("gen data", tsp));
		assertEquals(base64(Fixture.tsaCert), sof.SOF_GetTimeStampInfo(tsp, 3));
		// Empty data throws rather than returning false. A stamp made with a fresh key but
		// carrying Fixture.tsaCert fails, so the signature is checked against that certificate.
		assertThrows(SOR_VerifySignDataException.class, () -> sof.SOF_VerifyTimeStamp("", response));
		assertFalse(sof.SOF_VerifyTimeStamp("时间 data", stamp("时间 data", keyPair().getPrivate(), Fixture.tsaCert)));
		KeyPair self = keyPair();
		X509Certificate selfCert = Fixture.certificate("CN=TSA Self", self.getPublic(), BigInteger.TEN, 10, null,
				self.getPrivate());
		// With the CA trust list set, the Fixture TSA still passes but a self-signed TSA fails;
		// the list is removed in finally.
		sof.SOF_SetCertTrustList("ca", caTrustList());
		try {
			assertTrue(sof.SOF_VerifyTimeStamp("时间 data", response));
			assertFalse(sof.SOF_VerifyTimeStamp("时间 data", stamp("时间 data", self.getPrivate(), selfCert)));
		} finally {
			sof.SOF_DelCertTrustList("ca");
		}
	}

	/**
	 * A time stamp response for data, signed with key under cert's name.
	 */
	static String stamp(String data, PrivateKey key, X509Certificate cert) throws Exception {
		// The key and cert need not match, which lets a test make a stamp whose signature does not
		// fit its certificate. The request comes from the shared engine, so setUp must have run
		// first.
		TimeStampTokenGenerator token = new TimeStampTokenGenerator(key, cert, TSPAlgorithms.SHA1, "1.2.3");
		token.setCertificatesAndCRLs(CertStore.getInstance("Collection",
				new CollectionCertStoreParameters(Arrays.asList(cert)), "BC"));
		TimeStampRequest request = new TimeStampRequest(Base64.decode(sof.SOF_CreateTimeStampRequest(data)));
		// Serial 1 and the current time go into the response, which is returned as Base64 DER.
		return new String(Base64.encode(new TimeStampResponseGenerator(token, TSPAlgorithms.ALLOWED)
				.generate(request, BigInteger.ONE, new Date(), "BC").getEncoded()));
	}

	@Test
	public void testSignersSignThroughTheEngine() throws Exception {
		org.zaldatec.Test test = new org.zaldatec.Test();
		// 128 bytes is the length of a signature under a 1024-bit RSA key.
		assertEquals(128, Base64.decode(test.SoftP1()).length);
		String p7 = test.SoftP7();
		assertTrue(sof.SOF_VerifySignedDataByP7(p7));
		assertTrue(sof.SOF_GetP7SignDataInfo(p7, 1).endsWith("ezca"));
	}

	@Test
	public void programsPrintTheirResults() throws Exception {
		// TestMoh prints true then false here, the reverse of SignServerTest; parseP7 prints aaaa.
		assertEquals("true\nfalse\n", Fixture.printed(() -> TestMoh.main(null)));
		assertEquals("true\nfalse\n", Fixture.printed(() -> SOF_SecurityEngineDeal.main(null)));
		assertEquals("aaaa", Fixture.printed(() -> parseP7.main(null)).trim());
		KeyPair keys = keyPair();
		// A JKS keystore with a fresh key and the server certificate is written for DempPfx to
		// read. The old test.pfx is deleted so the file checked is the one DempPfx writes.
		Fixture.keyStore("JKS", "tomcat", keys.getPrivate(), Fixture.serverCert, "D:\\temp\\RAServer");
		new File("d:\\test.pfx").delete();
		DempPfx.main(null);
		KeyStore pfx = KeyStore.getInstance("PKCS12");
		// The PKCS#12 file, opened with 123456, must hold the same private key under alias tomcat.
		pfx.load(new FileInputStream("d:\\test.pfx"), "123456".toCharArray());
		assertEquals(keys.getPrivate(), pfx.getKey("tomcat", "123456".toCharArray()));
	}
}
