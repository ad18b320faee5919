/*
 * Runs the engine once per class against the signing-server and time-stamp-server clients. It
 * checks that data, file, PKCS#7 and time-stamp signatures round-trip through the engine's verify
 * and info methods. Signatures are also checked outside the engine against the server
 * certificate's public key.
 */
package org.zaldatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.zaldatec.Fixture.base64;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.bouncycastle.util.encoders.Base64;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The engine with SigningDeviceID=SignServer and TSADeviceID=tsaServer.
 */
public class SignServerTest {

	static SOF_SecurityEngineDeal sof;

	static String cert;

	@BeforeClass
	public static void setUp() throws Exception {
		sof = Fixture.engine("SignServer", "tsaServer");
		cert = base64(Fixture.serverCert);
	}

	@Test
	public void signDataVerifiesForItsDataOnly() throws Exception {
		String signature = sof.SOF_SignData("签名 data");
		assertTrue(sof.SOF_VerifySignedData(cert, "签名 data", signature));
		assertFalse(sof.SOF_VerifySignedData(cert, "other", signature));
	}

	@Test
	public void signFileSignsTheFile() throws Exception {
		File file = File.createTempFile("data", ".txt");
		Files.write(file.toPath(), "file data".getBytes());
		String signature = sof.SOF_SignFile(file.getPath());
		// Checks the signature over the file's bytes with the server key directly, apart from the
		// engine's own file check.
		assertTrue(Fixture.verifies(Fixture.serverCert.getPublicKey(), "file data".getBytes(), signature, false));
		assertTrue(sof.SOF_VerifySignedFile(cert, file.getPath(), signature));
	}

	@Test
	public void pkcs7SignatureVerifiesAndIsRead() throws Exception {
		String p7 = sof.SOF_SignDataByP7("数据");
		Fixture.assertPkcs7(sof, p7, "数据");
	}

	@Test
	public void programsVerifyAndSignThroughTheServer() throws Exception {
		// TestMoh prints false then true here, the reverse of the soft setup in SoftEngineTest.
		assertEquals("false\ntrue\n", Fixture.printed(() -> TestMoh.main(null)));
		String signature = new org.zaldatec.Test().SignServerP1();
		assertTrue(Fixture.verifies(Fixture.serverCert.getPublicKey(), "1111".getBytes(), signature, false));
	}

	@Test
	public void timeStampsHoldForTheirDataOnly() throws Exception {
		String response = sof.SOF_CreateTimeStampResponse("time data");
		assertTrue(sof.SOF_VerifyTimeStamp("time data", response));
		assertFalse(sof.SOF_VerifyTimeStamp("other", response));
		// Info type 1 is the stamp time: at least fifteen digits starting with 20. Type 2 decodes
		// to 128 bytes. Type 3 is the Base64 TSA certificate.
		assertTrue(sof.SOF_GetTimeStampInfo(response, 1).matches("20\\d{13}\\d*"));
		assertEquals(128, Base64.decode(sof.SOF_GetTimeStampInfo(response, 2)).length);
		X509Certificate tsa = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(
				new ByteArrayInputStream(Base64.decode(sof.SOF_GetTimeStampInfo(response, 3))));
		// The OID is the timeStamping extended key usage, which the TSA certificate carries first.
		assertEquals("1.3.6.1.5.5.7.3.8", tsa.getExtendedKeyUsage().get(0));
		// The decoded request text is itself accepted by SOF_VerifyTimeStamp, so in this setup the
		// request call already carries a stamp for the data.
		String request = new String(Base64.decode(sof.SOF_CreateTimeStampRequest("time data")));
		assertTrue(sof.SOF_VerifyTimeStamp("time data", request));
	}
}
