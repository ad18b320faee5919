/*
 * Decodes a fixed Base64 string as a CMS (PKCS#7) signed-data message with Bouncy Castle and
 * prints the signed content as text. The Bouncy Castle provider is registered first, because the
 * certificate store is later requested from the "BC" provider by name. For each signer, the signer
 * identifier is matched against the certificates embedded in the message to look up that signer's
 * certificate. Any failure along the way is caught, and its stack trace is printed.
 */
package org.zaldatec;

import java.security.Security;
import java.security.cert.CertStore;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Iterator;

import org.bouncycastle.cms.CMSProcessable;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.SignerInformationStore;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.util.encoders.Base64;

/**
 * 对pkcs7格式数据进行解析
 */
public class parseP7 
{

	public static void main( String[] args )
	{
		// Base64 text of the signed message; anything put here that does not decode to valid CMS
		// SignedData makes the constructor throw, which the catch below reports.
		String temp = "MIIFCQYJKoZIhvcNAQcCoIIE+jCCBPYCAQExDzANBgkqhkiG9w0BAQUFADAUBgkqhkiG9w0BBwGgBwQFYWFhYQCgggOUMIIDkDCCAvmgAwIBAgIQWRe9jEfbmTRhqKFrgX1+XDANBgkqhkiG9w0BAQUFADBxMQswCQYDVQQGEwJDTjESMBAGA1UECBMJQ0hPTkdRSU5HMTYwNAYDVQQKEy1DaG9uZ3FpbmcgQ2VydGlmaWNhdGUgQXV0aG9yaXR5IENlbnRlciBDTy5MVEQxFjAUBgNVBAMTDUNob25ncWluZyAgQ0EwHhcNMTAwOTE3MDY1NDIwWhcNMTEwOTE3MDY1NDIwWjB8MQswCQYDVQQGEwJDTjENMAsGA1UECB4Ekc1ehjENMAsGA1UEBx4Ekc1ehjEVMBMGA1UECh4Mkc1ehl4CU2t1H1OFMREwDwYDVQQLHghP4WBvTi1fwzElMCMGA1UEAx4cU2t1H3z7ft9tS4vVUYWQ6Gc6Z4SLwU5mADAAMTCBnzANBgkqhkiG9w0BAQEFAAOBjQAwgYkCgYEAy81tQFD/NDg3lUOXFNBRBq5/z7/erHWZrQIve5VbhUL63bPjpJBhfjlOaM5rvObfO6ffF/IFfAfG1bagf3qMH1QNLX06p+abuuSemxsZiEpV2yL1bYFWXJvTX6ruZqShSVOIemPm6ltUvE1hoMWBGpEIMMAMev0subyR+OMURK8CAwEAAaOCARwwggEYMGkGCCsGAQUFBwEBBF0wWzAwBggrBgEFBQcwAoYkaHR0cDovL3d3dy5kZnp4Y2EuY29tL0NBL2NhaXNzdWUuaHRtMCcGCCsGAQUFBzABhhtodHRwOi8vd3d3LmRmenhjYS5jb206MjA0NDMwHwYDVR0jBBgwFoAUetNd+67UBA1ORfOBKyIi08/8UhYwCQYDVR0TBAIwADAzBgNVHR8ELDAqMCigJqAkhiJodHRwOi8vd3d3LmRmenhjYS5jb20vY3JsL2NybDguY3JsMAsGA1UdDwQEAwIGwDAdBgNVHQ4EFgQUDmjDEn2tiTHvFljHCAeTkHVUCWQwHgYFKlYVAQEEFQwTRVpDQTFANTAxNEpKMDEyMzQ1NjANBgkqhkiG9w0BAQUFAAOBgQAxx9KIBspNe0HIVl1xl19QTmcfQvrpM8A3qzwI8Zlx9K9kLaA8jvUDN/piE0Yf0TQ8197TdAkuRRkhSzSe0ZFk+i/SLBbNCBHhh7Xehl+G2iyfNpxoDbVKyrK2ZOvXWOoDzZaln5ffWo++Liig6BvvqDHeM1M4avIcdPrHkNKBnTGCATAwggEsAgEBMIGFMHExCzAJBgNVBAYTAkNOMRIwEAYDVQQIEwlDSE9OR1FJTkcxNjA0BgNVBAoTLUNob25ncWluZyBDZXJ0aWZpY2F0ZSBBdXRob3JpdHkgQ2VudGVyIENPLkxURDEWMBQGA1UEAxMNQ2hvbmdxaW5nICBDQQIQWRe9jEfbmTRhqKFrgX1+XDANBgkqhkiG9w0BAQUFADANBgkqhkiG9w0BAQEFAASBgLcYe8lfupsIwJJ0+CI66cTt52efoBqY5SMK+8YvhXFbFJUqgJZqMuHMrpVJ41JZuy+0n03kxcC5seicJ3SRD+DViceOCQLGMXPcF5JZXcXF+8BBc8EuMhrkfR9UeqL7PqX2uBFQlfWQCTanMNws8sIScHI7hpLG438GqkQpplpA";
		try
		{
			// Must run before getCertificatesAndCRLs, which names the "BC" provider; addProvider
			// leaves the provider list unchanged if a provider with that name is already
			// installed.
			Security.addProvider(new BouncyCastleProvider());
			// 通过base64的P7签名报文生成CMS签名数据对象
			CMSSignedData s = new CMSSignedData(
						Base64.decode(temp.getBytes()));
			// 从签名对象中提取证书及撤销列表信息
			CertStore certs = s.getCertificatesAndCRLs("Collection", "BC");
			// 从签名对象中取得签名者信息
			SignerInformationStore signers = s.getSignerInfos();
			// 遍历所有签名者
			Iterator i = signers.getSigners().iterator();
			// A message without signer infos skips this loop entirely and still goes on to print
			// the content.
			while (i.hasNext()) {
				SignerInformation signer = (SignerInformation)i.next();
	
				// 依据签名者的ID查找签名者的证书
				Collection certCollection = certs
						.getCertificates(signer.getSID());
	
				// 取出签名者证书
				if (!certCollection.isEmpty()) {
					// Only the first certificate matching the signer identifier is taken from the
					// collection.
					X509Certificate certificate = (X509Certificate) certCollection.iterator().next();
				}
			}
	
			// 显示签名文档
			CMSProcessable signedContent = s.getSignedContent();
			// getSignedContent returns null for a detached signature, so this line would throw
			// NullPointerException and end in the catch.
			byte[] originalContent = (byte[])signedContent.getContent();
			// The bytes become text through the platform default charset, so non-ASCII content can
			// print differently from system to system.
			System.out.println(new String(originalContent));
		}
		catch(Exception e)
		{
			// Checked and runtime failures both end here, and main returns normally after printing
			// the trace.
			e.printStackTrace();	
		}
	}

}
