/*
 * Checks that an engine using the card as signing device, with software time stamping, signs
 * PKCS#10 requests, data, files, PKCS#7 and XML with the card's key. setUp(String) writes the
 * settings and creates the engine through Fixture. It keeps the device name, which the PKCS#10
 * test passes on to GenPkcs10. The card's public key comes from a key pair generated through the
 * card's JCE provider. Every signature check below uses that key.
 */
package org.zaldatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.security.KeyPairGenerator;
import java.security.PublicKey;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.xml.security.signature.XMLSignature;
import org.apache.xml.security.utils.Constants;
import org.bouncycastle.asn1.x509.X509Name;
import org.bouncycastle.jce.PKCS10CertificationRequest;
import org.bouncycastle.util.encoders.Base64;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.zaldatec.SOF.Exception.SOR_CertificateException;

/**
 * The engine with SigningDeviceID=PCI1: the crypto card through provider FishermanJCE.
 */
public class CardTest {

	static String device;

	static SOF_SecurityEngineDeal sof;

	static PublicKey card;

	@BeforeClass
	public static void setUp() throws Exception {
		setUp("PCI1");
	}

	static void setUp(String signingDevice) throws Exception {
		device = signingDevice;
		sof = Fixture.engine(device, "soft");
		// Each verification below depends on this being the public half of the key the engine
		// signs with.
		card = KeyPairGenerator.getInstance("RSA", "FishermanJCE").generateKeyPair().getPublic();
	}

	@Test
	public void pkcs10RequestIsForTheDnAndSignedByTheCard() throws Exception {
		String dn = "CN=Card User, O=Org, C=CN";
		PKCS10CertificationRequest request = new PKCS10CertificationRequest(
				Base64.decode(sof.GenPkcs10(dn, device)));
		assertEquals(new X509Name(dn), request.getCertificationRequestInfo().getSubject());
		// Verified through provider BC, which Fixture registers when the class loads.
		assertTrue(request.verify(card, "BC"));
		// A subject string that is not a DN must be refused with SOR_CertificateException.
		assertThrows(SOR_CertificateException.class, () -> sof.GenPkcs10("not a DN", device));
	}

	@Test
	public void dataAndFilesAreSignedByTheCard() throws Exception {
		// Data is signed as its UTF-8 bytes, and the card's signature comes back byte-reversed, so
		// reversed is true.
		assertTrue(Fixture.verifies(card, "数据".getBytes("UTF-8"), sof.SOF_SignData("数据"), true));
		File file = File.createTempFile("data", ".txt");
		Files.write(file.toPath(), "file data".getBytes());
		assertTrue(Fixture.verifies(card, "file data".getBytes(), sof.SOF_SignFile(file.getPath()), true));
		// The PciP1 result must decode to 128 bytes.
		assertEquals(128, Base64.decode(new org.zaldatec.Test().PciP1()).length);
	}

	@Test
	public void pkcs7AndXmlAreSignedByTheCard() throws Exception {
		// Selector 1 reads back the signed content, which must equal the input.
		assertEquals("数据", sof.SOF_GetP7SignDataInfo(sof.SOF_SignDataByP7("数据"), 1));
		String xml = sof.SOF_SignDataXML("<doc><item>hello</item></doc>");
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Namespace awareness is needed for the lookup of the Signature element by its namespace.
		factory.setNamespaceAware(true);
		Document doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
		Element signature = (Element) doc.getElementsByTagNameNS(Constants.SignatureSpecNS, "Signature").item(0);
		assertTrue(new XMLSignature(signature, "").checkSignatureValue(card));
	}
}
