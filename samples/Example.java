import org.zaldatec.SOF_SecurityEngineDeal;

/**
 * The engine as a library, in the mode d:/ezca/keystore.properties names (soft as shipped).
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
	}
}
