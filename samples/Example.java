import cn.gov.brivetra.wsbint.WSInterface;
import cn.gov.brivetra.wsbint.WSInterfaceServiceLocator;
import org.ca.bean.CCertInfo;
import org.ca.bean.CCrlInfo;
import org.ca.bean.CUserInfo;
import org.zaldatec.SOF_SecurityEngineDeal;

/**
 * The engine as a library, in the mode d:/ezca/keystore.properties names: SigningDeviceID soft (as
 * shipped), PCI1 or PWDMachine, with TSADeviceID soft (SignServer mode has no certificate of the
 * engine's own to start from); the native signing entry, and, given the CA service's address, its
 * three calls.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		SOF_SecurityEngineDeal sof = SOF_SecurityEngineDeal.SOF_GetInstance(null);
		String cert = sof.SOF_GetServerCertificate(2);

		String signature = sof.SOF_SignData("hello");
		System.out.println("PKCS#1 verifies: " + sof.SOF_VerifySignedData(cert, "hello", signature));

		String p7 = sof.SOF_SignDataByP7("hello");
		System.out.println("PKCS#7 verifies: " + sof.SOF_VerifySignedDataByP7(p7)
				+ ", content " + sof.SOF_GetP7SignDataInfo(p7, 1));

		String xml = sof.SOF_SignDataXML("<doc><item>hello</item></doc>");
		System.out.println("XML signature verifies: " + sof.SOF_VerifySignedDataXML(xml));

		String stamp = sof.SOF_CreateTimeStampResponse(sof.SOF_CreateTimeStampRequest("hello"));
		System.out.println("time stamp holds: " + sof.SOF_VerifyTimeStamp("hello", stamp)
				+ ", made " + sof.SOF_GetTimeStampInfo(stamp, 1));

		System.out.println("PKCS#10 request from the card: " + sof.GenPkcs10("CN=Sample, C=CN", "PCI1"));

		System.out.println("EZCAAPI.sign: " + EZCAAPI.sign("hello".getBytes(), 1));

		if (args.length > 0) {
			WSInterfaceServiceLocator locator = new WSInterfaceServiceLocator();
			locator.setWSInterfaceEndpointAddress(args[0]);
			WSInterface ca = locator.getWSInterface();
			CUserInfo user = new CUserInfo();
			user.setCaInfo("Sample CA");
			user.setPaperType("1");
			user.setPaperID("110101");
			user.setCommonName("Sample Org");
			String ref = ca.certRequestInfoSyn(user, "1")[1];
			CCertInfo info = ca.getSingleCertInfo("Sample CA", "1", "110101", "Sample Org", ref);
			System.out.println("request " + ref + " found: " + info.getCommonName());
			CCrlInfo crl = new CCrlInfo();
			crl.setCaName("Sample CA");
			System.out.println("revocation sent: " + ca.crlInfoSyn(crl, "1")[0]);
		}
	}
}
