/*
 * Offers certificate, signature, encryption and time-stamp operations through one lazily created
 * shared instance. SOF_GetInstance reads a properties file and fills the static keys,
 * certificates, chains and CRL serial set. The instance methods then branch on SigningDeviceID or
 * TSADeviceID to do their work: sign or verify raw data, files, PKCS#7 and XML, encrypt with RC4
 * or RSA, and build or check RFC 3161 time stamps. A per-instance trust list of named Base64
 * PKCS#7 bundles feeds SOF_ValidateCert together with the expiry and CRL checks. Raw signatures
 * made on the local key paths are byte-reversed before Base64, and the verifiers here reverse them
 * back.
 */
package org.zaldatec;

import cn.com.jit.assp.css.client.util.SecurityUtil;
import cn.com.jit.assp.dsign.DSign;
import cn.com.jit.tsa.client.TSAClient;
import cn.com.jit.tsa.client.TSAClientFactory;
import cn.com.jit.tsa.client.TSASignedResult;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.Signature;
import java.security.cert.CertStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.X509CRL;
import java.security.cert.X509CRLEntry;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.xml.security.signature.XMLSignature;
import org.apache.xml.security.transforms.Transforms;
import org.apache.xml.security.utils.Constants;
import org.apache.xml.security.utils.XMLUtils;
import org.apache.xpath.CachedXPathAPI;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERTags;
import org.bouncycastle.asn1.cmp.PKIStatus;
import org.bouncycastle.asn1.cmp.PKIStatusInfo;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.tsp.TimeStampResp;
import org.bouncycastle.asn1.x509.DigestInfo;
import org.bouncycastle.asn1.x509.X509Name;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSProcessable;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.SignerInformationStore;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.jce.PKCS10CertificationRequest;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.tsp.TSPAlgorithms;
import org.bouncycastle.tsp.TSPValidationException;
import org.bouncycastle.tsp.TimeStampRequest;
import org.bouncycastle.tsp.TimeStampRequestGenerator;
import org.bouncycastle.tsp.TimeStampResponse;
import org.bouncycastle.tsp.TimeStampResponseGenerator;
import org.bouncycastle.tsp.TimeStampToken;
import org.bouncycastle.tsp.TimeStampTokenGenerator;
import org.bouncycastle.util.encoders.Base64;
import org.zaldatec.SOF.Exception.SOR_AlgorithmNotFoundException;
import org.zaldatec.SOF.Exception.SOR_AppNotfoundException;
import org.zaldatec.SOF.Exception.SOR_Base64Exception;
import org.zaldatec.SOF.Exception.SOR_CRLException;
import org.zaldatec.SOF.Exception.SOR_CertEncodeException;
import org.zaldatec.SOF.Exception.SOR_CertificateException;
import org.zaldatec.SOF.Exception.SOR_DecryptDataException;
import org.zaldatec.SOF.Exception.SOR_EncryptDataException;
import org.zaldatec.SOF.Exception.SOR_GetCertInfoException;
import org.zaldatec.SOF.Exception.SOR_GetXMLSignInfoException;
import org.zaldatec.SOF.Exception.SOR_HashException;
import org.zaldatec.SOF.Exception.SOR_IOException;
import org.zaldatec.SOF.Exception.SOR_InitException;
import org.zaldatec.SOF.Exception.SOR_InvalidKeyException;
import org.zaldatec.SOF.Exception.SOR_JDOMException;
import org.zaldatec.SOF.Exception.SOR_KeyStoreException;
import org.zaldatec.SOF.Exception.SOR_NoCTLsException;
import org.zaldatec.SOF.Exception.SOR_NoSuchAlgorithmException;
import org.zaldatec.SOF.Exception.SOR_NoSuchProviderException;
import org.zaldatec.SOF.Exception.SOR_ParameterException;
import org.zaldatec.SOF.Exception.SOR_ParameterNotSupportException;
import org.zaldatec.SOF.Exception.SOR_ParseException;
import org.zaldatec.SOF.Exception.SOR_Pkcs7DecodeException;
import org.zaldatec.SOF.Exception.SOR_Pkcs7EncodeException;
import org.zaldatec.SOF.Exception.SOR_Pkcs7SignException;
import org.zaldatec.SOF.Exception.SOR_Pkcs7VerifySignException;
import org.zaldatec.SOF.Exception.SOR_RandomNumberException;
import org.zaldatec.SOF.Exception.SOR_ReadFileException;
import org.zaldatec.SOF.Exception.SOR_RsaDecryptException;
import org.zaldatec.SOF.Exception.SOR_RsaEncryptException;
import org.zaldatec.SOF.Exception.SOR_RsaSignException;
import org.zaldatec.SOF.Exception.SOR_RsaVerifySignException;
import org.zaldatec.SOF.Exception.SOR_SecurityException;
import org.zaldatec.SOF.Exception.SOR_SignDataException;
import org.zaldatec.SOF.Exception.SOR_SignatureException;
import org.zaldatec.SOF.Exception.SOR_TsException;
import org.zaldatec.SOF.Exception.SOR_UnrecoverableKeyException;
import org.zaldatec.SOF.Exception.SOR_ValidateCertException;
import org.zaldatec.SOF.Exception.SOR_VerifySignDataException;
import org.zaldatec.SOF.Exception.SOR_WriteFileException;
import org.zaldatec.SOF.Exception.SOR_XmlEncodeException;
import org.zaldatec.SOF.Exception.SOR_XmlSignException;
import org.zaldatec.SOF.Exception.SOR_XmlVerifySignException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

import sun.security.pkcs.PKCS7;

/**
 * The keys, certificates, device IDs and CRL data are static, so every caller shares them.
 * CertTrustList and the two method strings are per instance, but SOF_GetInstance keeps handing out
 * the same object, so in practice they are shared too.
 */
public class SOF_SecurityEngineDeal {

	// 签名算法
	private String SignMethod = "";

	/**
	 * Holds the name chosen through SOF_SetEncryptMethod and stays empty until that succeeds.
	 */
	private String EncryptMethod = "";

	/**
	 * Replaced by the ksPath property in SOF_GetInstance. In "soft" mode it names a JKS file, and
	 * in "PCI1"/"PWDMachine" mode it names a file holding a Base64 certificate.
	 */
	private static String ServerCertPath = "keystore";

	/**
	 * Alias used to fetch the signing certificate and chain. The private key is found separately
	 * by scanning the key entries.
	 */
	private static String alias = "sac";

	/**
	 * Holds the decoded ksPwd value once SOF_GetInstance has run. Both the signing JKS and the TSA
	 * PKCS12 store are opened with it during initialisation.
	 */
	private static String passwd = "changeit";

	/**
	 * Set from TSAksPath. GenTsp also opens this path, but as a JKS store.
	 */
	private static String TSACertPath = "keystore";

	/**
	 * Not read from the properties file. Only GenTsp uses it, as the store and key password.
	 */
	private static String tsapasswd = "changeit";

	/**
	 * Picks the signing backend: "soft" uses the keystore key, "PCI1" and "PWDMachine" use the
	 * named JCE provider, and "SignServer" uses the DSign client. In several methods the "PCI2"
	 * branch is left empty.
	 */
	private static String SigningDeviceID = "";

	/**
	 * "soft" signs time stamps locally with Tsapriv, and "tsaServer" sends requests to the remote
	 * client at TSAUrl. Any other value makes the time-stamp creators return an empty string.
	 */
	private static String TSADeviceID = "";

	private static String TSAUrl = "";

	/**
	 * Identifier of the server-side key, passed to DSign's signing calls in "SignServer" mode.
	 */
	private static String certID = "";

	private static String configPath = "";

	private static String crlPath = "";

	/**
	 * CRL loading in SOF_GetInstance and the revocation check in SOF_ValidateCert run only when
	 * this is exactly "true".
	 */
	private static String checkcrl = "";

	// 存放证书名+证书信息
	private HashMap CertTrustList = new HashMap();

	// 签名服务创建实例
	private static DSign ds = null;

	/**
	 * The single instance handed out by SOF_GetInstance. It is reset to null when initialisation
	 * fails, so the next call tries again.
	 */
	private static SOF_SecurityEngineDeal obj = null;

	// 签名私钥
	private static PrivateKey priv = null;

	// 签名证书
	private static X509Certificate ServerCert = null;

	// 证书链
	private static Certificate[] certChain = null;

	// 时间戳签名私钥
	private static PrivateKey Tsapriv = null;

	// 时间戳签名证书
	private static X509Certificate TsaServerCert = null;

	// 时间戳证书链
	private static Certificate[] TsacertChain = null;

	/**
	 * Maps each revoked serial, written as upper-case hex without leading zeros, to itself. It
	 * stays null until a CRL has been loaded.
	 */
	private static HashMap crlHashMap = null;

	/**
	 * Joins all lines with their line terminators dropped, so a Base64 certificate split over
	 * several lines becomes one decodable string. Bytes are read in the platform default charset,
	 * and the stream is not closed here.
	 */
	private static String inputStream2String(InputStream is) throws IOException {

		BufferedReader in = new BufferedReader(new InputStreamReader(is));

		StringBuffer buffer = new StringBuffer();

		String line = "";
		while ((line = in.readLine()) != null) {
			buffer.append(line);
		}
		return buffer.toString();

	}

	/**
	 * Returns the cached instance once it exists, without rereading any configuration. Otherwise
	 * it loads the properties, builds DSign, loads the signing and TSA key material for the
	 * configured device IDs, and reads the CRL. Every failure inside, including the
	 * SOR_InitException thrown by the inner blocks, is caught by the outer handler and rethrown as
	 * SOR_IOException after obj is cleared.
	 */
	public static SOF_SecurityEngineDeal SOF_GetInstance(String appName)
			throws SOR_InitException, SOR_JDOMException, SOR_IOException,
			SOR_AppNotfoundException {

		if (obj != null) {

			return obj;
		}
		// obj is published before loading starts, and the outer catch clears it again when any
		// step fails.
		obj = new SOF_SecurityEngineDeal();

		InputStream is = null;
		try {

			// The configuration path is fixed rather than derived from appName.
			String ksini = "d:/ezca/keystore.properties";
			is = new BufferedInputStream(new FileInputStream(ksini));

			Properties bound = new Properties();
			try {
				if (is == null)
					throw new Exception("服务器证书的配置文件没有找到，配置文件名称为"
							+ ksini);

				bound.load(is);

			} catch (IOException e) {
				e.printStackTrace();
				throw e;
			}

			ServerCertPath = bound.getProperty("ksPath");
			passwd = bound.getProperty("ksPwd");
			// ksPwd is stored Base64-encoded and decoded to the real password here. A missing key
			// makes getProperty return null, and the resulting NullPointerException ends up as
			// SOR_IOException.
			passwd = new String(Base64.decode(passwd.getBytes()));
			alias = bound.getProperty("alias");
			SigningDeviceID = bound.getProperty("SigningDeviceID");
			TSADeviceID = bound.getProperty("TSADeviceID");
			TSACertPath = bound.getProperty("TSAksPath");
			TSAUrl = bound.getProperty("TSAUrl");
			certID = bound.getProperty("SignCertID");
			configPath = bound.getProperty("configPath");
			checkcrl = bound.getProperty("checkcrl");
			crlPath = bound.getProperty("crlPath");
			// DSign is created and initialised with configPath whatever the device IDs are, so
			// initialisation depends on that call succeeding even in "soft" mode.
			ds = new DSign();
			ds.init(configPath);

			// SigningDeviceID, TSADeviceID and checkcrl are compared with equals on the property
			// values. If any of them is missing, the call throws NullPointerException and
			// initialisation fails as SOR_IOException.
			if (SigningDeviceID.equals("soft")) {

				try {

					KeyStore keystores = KeyStore.getInstance("jks");

					InputStream input = new FileInputStream(ServerCertPath);

					try {

						keystores.load(input, passwd.toCharArray());

					} catch (IOException e) {

					}

					String name = "";

					// The loop keeps the last key-entry alias in enumeration order, and that alias
					// supplies the private key. The certificate and chain come from the configured
					// alias instead, so the two must refer to the same entry for signatures to
					// match ServerCert.
					Enumeration e = keystores.aliases();

					if (e != null) {
						while (e.hasMoreElements()) {
							String n = (String) e.nextElement();

							if (keystores.isKeyEntry(n)) {

								name = n;
							}
						}
					}

					try {

						ServerCert = (X509Certificate) keystores
								.getCertificate(alias);

					} catch (Exception ee) {

					}

					try {

						priv = (PrivateKey) keystores.getKey(name, passwd
								.toCharArray());

					} catch (Exception ee) {

					}
					try {
						certChain = keystores.getCertificateChain(alias);

					} catch (Exception ee) {

					}

				} catch (Exception e) {

					e.printStackTrace();

					throw new SOR_InitException();
				}

			} else if (SigningDeviceID.equals("PCI1")
					|| SigningDeviceID.equals("PWDMachine")) {

				try {

					// In this mode only a certificate is loaded, decoded from Base64 text, and it
					// becomes a one-element chain. No private key is read here.
					InputStream input = new FileInputStream(bound
							.getProperty("ksPath"));

					String cert = inputStream2String(input);
					CertificateFactory cf = CertificateFactory
							.getInstance("X.509");

					byte[] Sdata = Base64.decode(cert.getBytes());

					ByteArrayInputStream in = new ByteArrayInputStream(Sdata);

					// Code elsewhere reads certChain[0] when building PKCS#7 output, so the chain
					// must hold at least this one element.
					certChain = new Certificate[1];

					ServerCert = (X509Certificate) cf.generateCertificate(in);
					certChain[0] = ServerCert;

				} catch (Exception e) {

					e.printStackTrace();

					throw new SOR_InitException();
				}

			}
			// The TSA store is read as PKCS12 and opened with the signing password passwd, not
			// with tsapasswd.
			if (TSADeviceID.equals("soft")) {

				try {

					KeyStore keystores = KeyStore.getInstance("PKCS12");

					InputStream input = new FileInputStream(TSACertPath);

					try {

						keystores.load(input, passwd.toCharArray());

					} catch (IOException e) {

					}

					// "tsa" is the fallback alias, kept when the store lists no key entry.
					// Otherwise the last key entry found replaces it.
					String name = "tsa";

					Enumeration e = keystores.aliases();
					if (e != null) {
						while (e.hasMoreElements()) {
							String n = (String) e.nextElement();
							if (keystores.isKeyEntry(n)) {
								name = n;
							}
						}
					}

					try {
						TsaServerCert = (X509Certificate) keystores
								.getCertificate(name);

					} catch (Exception ee) {
						ee.printStackTrace();

					}

					try {

						Tsapriv = (PrivateKey) keystores.getKey(name, passwd
								.toCharArray());

					} catch (Exception ee) {
						ee.printStackTrace();

					}
					try {
						TsacertChain = keystores.getCertificateChain(name);

					} catch (Exception ee) {
						ee.printStackTrace();

					}

				} catch (Exception e) {

					e.printStackTrace();

					throw new SOR_InitException();
				}

			}

			// Builds the serial set once at start-up. A CRL that is later replaced on disk is not
			// seen until the process restarts, because obj is then cached.
			if (checkcrl.equals("true")) {

				FileInputStream fis = new FileInputStream(crlPath);
				CertificateFactory cf = CertificateFactory
						.getInstance("X.509");

				X509CRL aCrl = (X509CRL) cf.generateCRL(fis);

				Set tSet = aCrl.getRevokedCertificates();
				// getRevokedCertificates returns null for a CRL with no entries, so an empty set
				// stands in and the map ends up empty.
				Iterator tIterator = (tSet == null ? new HashSet() : tSet).iterator();

				HashMap hm = new HashMap();
				while (tIterator.hasNext()) {
					X509CRLEntry tEntry = (X509CRLEntry) tIterator.next();
					// BigInteger.toString(16) drops leading zeros and writes lower case, which
					// toUpperCase then converts. A serial of 0x0a1b is stored as "A1B", and
					// SOF_ValidateCert builds its lookup key the same way.
					String sn = tEntry.getSerialNumber().toString(16)
							.toUpperCase();
					hm.put(sn, sn);
				}
				crlHashMap = hm;
			}

		} catch (Exception e) {

			e.printStackTrace();
			obj = null;
			throw new SOR_IOException();
		}

		return obj;
	}// end

	/**************************** 信任证书链配置管理 *************************/
	public boolean SOF_SetCertTrustList(String ctlAltName, String ctlContent)
			throws SOR_ParameterException {

		// Null and empty names or contents are rejected before anything is stored.
		if (ctlAltName == null)

			throw new SOR_ParameterException();

		if (ctlContent == null)

			throw new SOR_ParameterException();

		if (ctlAltName.equals(""))

			throw new SOR_ParameterException();

		if (ctlContent.equals(""))

			throw new SOR_ParameterException();

		try {

			// HashMap.put replaces any earlier content stored under the same name, so setting a
			// name again overwrites it rather than adding a second entry.
			CertTrustList.put(ctlAltName, ctlContent);

			return true;

		} catch (Exception e) {

			throw new SOR_ParameterException();
		}

	}// end

	/**
	 * Joins all trust-list names with "@" in HashMap iteration order, which need not match
	 * insertion order. For the names "rootA" and "rootB" it returns either "rootA@rootB" or
	 * "rootB@rootA". It throws SOR_NoCTLsException when the list is empty, and SOF_ValidateCert
	 * splits the result on "@" again.
	 */
	public String SOF_QueryCertTrustListAltNames() throws SOR_NoCTLsException {

		Iterator it = CertTrustList.keySet().iterator();

		if (!it.hasNext()) {

			throw new SOR_NoCTLsException();
		}
		String AltNames = "";
		while (it.hasNext()) {

			// The first name goes in without a leading separator.
			if (AltNames.length() < 1) {

				AltNames = it.next() + "";
			} else {
				AltNames = AltNames + "@" + it.next();
			}

		}

		return AltNames;
	}// end

	/**
	 * The emptiness check comes before argument validation, so a null name against an empty list
	 * gives SOR_NoCTLsException rather than SOR_ParameterException.
	 */
	public String SOF_QueryCertTrustList(String ctlAltName)
			throws SOR_ParameterException, SOR_NoCTLsException {

		Iterator it = CertTrustList.keySet().iterator();

		if (!it.hasNext()) {

			throw new SOR_NoCTLsException();
		}

		if (ctlAltName == null)

			throw new SOR_ParameterException();

		if (ctlAltName.equals(""))

			throw new SOR_ParameterException();
		String value = "";
		try {

			// Concatenating with "" turns a missing entry into the four-character string "null"
			// rather than throwing, so an unknown name returns "null".
			value = CertTrustList.get(ctlAltName) + "";

			return value;
		} catch (Exception e) {

			throw new SOR_NoCTLsException();
		}

	}// end

	/**
	 * Arguments are validated before the emptiness check, the reverse of SOF_QueryCertTrustList.
	 * Removing a name that is not present still returns true.
	 */
	public boolean SOF_DelCertTrustList(String ctlAltName)
			throws SOR_ParameterException, SOR_NoCTLsException {

		if (ctlAltName == null)

			throw new SOR_ParameterException();

		if (ctlAltName.equals(""))

			throw new SOR_ParameterException();

		Iterator it = CertTrustList.keySet().iterator();

		if (!it.hasNext()) {

			throw new SOR_NoCTLsException();
		}

		try {

			CertTrustList.remove(ctlAltName);

			return true;
		} catch (Exception e) {

			return false;
		}

	}// end

	/**************************** 信任证书链配置管理 *************************/

	public void SOF_SetSignMethod(String signMethod)
			throws SOR_ParameterNotSupportException,
			SOR_AlgorithmNotFoundException, NullPointerException {

		// Only the exact string "SGD_SHA1_RSA" is accepted. A null or empty value throws
		// NullPointerException, and any other value throws SOR_AlgorithmNotFoundException.
		if (signMethod == null || signMethod.equals("")) {

			throw new NullPointerException();
		}

		if (!signMethod.equals("SGD_SHA1_RSA")) {

			throw new SOR_AlgorithmNotFoundException();

		}

		SignMethod = signMethod;
	}

	public String SOF_GetSignMethod() {

		return SignMethod;
	}

	public void SOF_SetEncryptMethod(int encryptMethod)
			throws SOR_ParameterNotSupportException,
			SOR_AlgorithmNotFoundException, NullPointerException {

		// 513 is the only accepted code, and it maps to the name "SGD_SSF33_ECB". Every other
		// value is rejected.
		if (encryptMethod == 513) {

			EncryptMethod = "SGD_SSF33_ECB";

		} else

			throw new SOR_ParameterNotSupportException();

	}

	public String SOF_GetEncryptMethod() {

		return EncryptMethod;
	}

	/**
	 * A certUsage of 1 is refused, and any other value returns the DER encoding of ServerCert in
	 * Base64. If initialisation left ServerCert null, getEncoded throws and surfaces as
	 * SOR_Base64Exception.
	 */
	public String SOF_GetServerCertificate(int certUsage)
			throws SOR_ParameterNotSupportException, SOR_Base64Exception {

		if (certUsage == 1) {

			throw new SOR_ParameterNotSupportException();

		}

		try {
			return new String(Base64.encode(ServerCert.getEncoded()));

		} catch (Exception e) {

			throw new SOR_Base64Exception();
		}

	}

	/**
	 * The result is len characters of Base64 text built from random UUID strings, not len random
	 * bytes. Each UUID string has 36 characters, which encode to 48 Base64 characters. Making
	 * len/35+1 chunks therefore always yields more than len characters: for len 40 that is 2
	 * chunks, giving 96 characters cut to 40.
	 */
	public String SOF_GenRandom(int len) throws SOR_RandomNumberException,
			SOR_Base64Exception {

		if (len < 1) {

			throw new SOR_RandomNumberException();
		}

		try {

			String ran = "";

			// With 48 characters per chunk, count chunks give 48·count, which exceeds 35·count and
			// so exceeds len, keeping the substring in range.
			int count = len / 35 + 1;

			for (int i = 0; i < count; i++) {

				if (ran.length() < 1) {

					ran = new String(Base64.encode(UUID.randomUUID().toString()
							.getBytes()));
				} else {

					ran = ran
							+ new String(Base64.encode(UUID.randomUUID()
									.toString().getBytes()));
				}

			}

			return ran.substring(0, len);

		}

		catch (Exception e) {

			throw new SOR_Base64Exception();

		}

	}

	/**
	 * The type codes work as follows: 1 gives the version, 2 the serial as lower-case hex, 3 the
	 * signature algorithm OID, 4–9 and 16 issuer name parts, 19–25 subject name parts, and 17
	 * notAfter. Codes 32 and 33 give the full issuer and subject DN, 34 the Base64 public key, and
	 * 36, 37, 42, 48 and 51 raw extension bytes. Any other non-negative code returns an empty
	 * string.
	 */
	public String SOF_GetCertInfo(String base64EncodeCert, int type)
			throws SOR_CertEncodeException, SOR_ParameterNotSupportException,
			SOR_Base64Exception, SOR_GetCertInfoException, NullPointerException {

		if (base64EncodeCert == null) {

			throw new NullPointerException();
		}

		if (type < 0) {

			throw new SOR_ParameterNotSupportException();
		}

		X509Certificate cert = null;

		try {

			CertificateFactory cf = CertificateFactory.getInstance("X.509");

			ByteArrayInputStream in = new ByteArrayInputStream(Base64
					.decode(base64EncodeCert.getBytes()));
			cert = (X509Certificate) cf.generateCertificate(in);
		} catch (Exception e) {

			throw new SOR_CertEncodeException();
		}

		// The serial here comes out in lower case, unlike the upper-case keys used for CRL lookup.
		if (type == 1)

			return cert.getVersion() + "";

		if (type == 2)

			return cert.getSerialNumber().toString(16);

		if (type == 3) {

			return cert.getSigAlgOID();
		}

		String Issuer = cert.getIssuerDN().toString();
		// The DN string is split on commas followed by optional spaces. An attribute value that
		// itself contains a comma is therefore cut, and only its first piece can match.
		String[] tmp = Issuer.split(",\\s*");

		// 获取颁发者属性

		for (int i = 0; i < tmp.length; i++) {

			// Prefixes are matched case-insensitively and include "=", so "C=" does not match a
			// "CN=" part and "O=" does not match "OU=". The first matching part wins.
			if ((type == 4) && tmp[i].regionMatches(true, 0, "C=", 0, 2)) {

				return tmp[i].substring(2, tmp[i].length());
			}

			if ((type == 5) && tmp[i].regionMatches(true, 0, "O=", 0, 2)) {

				return tmp[i].substring(2, tmp[i].length());
			}

			if ((type == 6) && tmp[i].regionMatches(true, 0, "OU=", 0, 3)) {

				return tmp[i].substring(3, tmp[i].length());
			}

			if ((type == 7) && tmp[i].regionMatches(true, 0, "ST=", 0, 3)) {

				return tmp[i].substring(3, tmp[i].length());
			}

			if ((type == 9) && tmp[i].regionMatches(true, 0, "L=", 0, 2)) {

				return tmp[i].substring(2, tmp[i].length());
			}

			if ((type == 8) && tmp[i].regionMatches(true, 0, "CN=", 0, 3)) {

				return tmp[i].substring(3, tmp[i].length());
			}

			if ((type == 16) && tmp[i].regionMatches(true, 0, "E=", 0, 2)) {

				return tmp[i].substring(2, tmp[i].length());
			}
		}

		// 获取使用者属性

		String Subject = cert.getSubjectDN().toString();

		String[] temp = Subject.split(",\\s*");

		for (int i = 0; i < (temp.length); i++) {

			if ((type == 19) && temp[i].regionMatches(true, 0, "C=", 0, 2)) {

				return temp[i].substring(2, temp[i].length());
			}

			if ((type == 20) && temp[i].regionMatches(true, 0, "O=", 0, 2)) {

				return temp[i].substring(2, temp[i].length());
			}

			if ((type == 21) && temp[i].regionMatches(true, 0, "OU=", 0, 3)) {

				return temp[i].substring(3, temp[i].length());
			}

			if ((type == 22) && temp[i].regionMatches(true, 0, "ST=", 0, 3)) {

				return temp[i].substring(3, temp[i].length());
			}

			if ((type == 24) && temp[i].regionMatches(true, 0, "L=", 0, 2)) {

				return temp[i].substring(2, temp[i].length());
			}

			if ((type == 23) && temp[i].regionMatches(true, 0, "CN=", 0, 3)) {

				return temp[i].substring(3, temp[i].length());
			}
			if ((type == 25) && temp[i].regionMatches(true, 0, "E=", 0, 2)) {

				return temp[i].substring(2, temp[i].length());
			}

		}

		// Dates use pattern yyyyMMddHHmmssS in the JVM default time zone. S prints milliseconds
		// without padding, so the string length varies from one certificate to another.
		if (type == 16) {
			SimpleDateFormat myFormatter = new SimpleDateFormat(
					"yyyyMMddHHmmssS");

			return myFormatter.format(cert.getNotBefore());
		}

		if (type == 17) {
			SimpleDateFormat myFormatter = new SimpleDateFormat(
					"yyyyMMddHHmmssS");

			return myFormatter.format(cert.getNotAfter());
		}

		// 获取证书基本信息
		if (type == 32) {

			return cert.getIssuerDN().toString();
		}

		if (type == 33) {

			return cert.getSubjectDN().toString();
		}
		if (type == 34) {

			return new String(Base64.encode(cert.getPublicKey().getEncoded()));

		}
		// getExtensionValue returns the DER OCTET STRING wrapper as raw bytes, which are turned
		// into a String in the default charset. When the extension is absent the call returns
		// null, and the String constructor throws NullPointerException to the caller.
		if (type == 36) {

			return new String(cert.getExtensionValue("2.5.29.35"));
		}
		if (type == 37) {

			return new String(cert.getExtensionValue("2.5.29.14"));
		}
		if (type == 42) {

			return new String(cert.getExtensionValue("2.5.29.15"));
		}
		if (type == 48) {

			return new String(cert.getExtensionValue("2.5.29.19"));
		}
		if (type == 51) {

			return new String(cert.getExtensionValue("2.5.29.31"));
		} else {

			return "";
		}

	}// end

	/**
	 * The non-short-circuit | evaluates both null tests, which is harmless here since neither has
	 * side effects.
	 */
	public String SOF_GetCertInfoByOid(String base64EncodeCert, String oid)
			throws SOR_CertEncodeException, SOR_Base64Exception,
			SOR_GetCertInfoException, NullPointerException {

		if ((base64EncodeCert == null) | (oid == null)) {

			throw new NullPointerException();
		}

		X509Certificate cert = null;

		try {

			CertificateFactory cf = CertificateFactory.getInstance("X.509");

			ByteArrayInputStream in = new ByteArrayInputStream(Base64
					.decode(base64EncodeCert.getBytes()));
			cert = (X509Certificate) cf.generateCertificate(in);
		} catch (Exception e) {

			throw new SOR_CertEncodeException();
		}

		try {

			byte[] b = cert.getExtensionValue(oid);

			// Values under 128 bytes are handled; longer ones and absent extensions both give an
			// empty string. A null from getExtensionValue throws on b.length, and the catch turns
			// that into an empty string as well.
			if (b.length < 128) {

				String t = new String(b);

				// For short values, the OCTET STRING wrapper and a short-form inner element each
				// begin with a two-byte tag and length, and substring(4) drops those four
				// characters.
				return t.substring(4, t.length());

			} else {

				return "";
			}

		} catch (Exception e) {

			return "";
		}

	}

	/*
	 * 1: 证书在有效期内验证成功
	 * 
	 * -1: 证书被吊销
	 * 
	 * -2: 证书在有效期内,但非介质设备中所信任的证书 *
	 * 
	 * -3: 证书已过期 -4: 证书未生效
	 */

	public int SOF_ValidateCert(String base64EncodeCert)
			throws SOR_CertificateException, SOR_Base64Exception,
			SOR_ValidateCertException, SOR_GetCertInfoException,
			NullPointerException {

		// The checks run in a fixed order, and the first failing one decides the result: parsing,
		// then the validity period, then the trust list, then the CRL. A null or malformed input
		// fails in the parse step as SOR_CertificateException.
		int tag = 0;
		X509Certificate cer = null;

		try {

			CertificateFactory cf = CertificateFactory.getInstance("X.509");
			ByteArrayInputStream in = new ByteArrayInputStream(Base64
					.decode(base64EncodeCert.getBytes()));
			cer = (X509Certificate) cf.generateCertificate(in);
		}

		catch (Exception e) {

			throw new SOR_CertificateException();
		}

		try {

			Date TimeNow = new Date();

			// The validity period is checked against the current system time, and only the expired
			// and not-yet-valid cases map to return codes.
			cer.checkValidity(TimeNow);
		} catch (CertificateExpiredException e) {

			return -3;
		} catch (CertificateNotYetValidException e) {

			return -4;

		}
		String trustlist = "";

		try {

			// An empty trust list throws SOR_NoCTLsException, which is swallowed here so that
			// trustlist stays empty and the trust check is skipped.
			trustlist = SOF_QueryCertTrustListAltNames();

		} catch (Exception ee) {

		}

		// Trust is checked only when at least one bundle is registered. With no bundles, a
		// certificate within its validity period goes straight to the CRL step.
		if (trustlist.length() > 0) {

			int t = 0;

			try {

				String tmp[] = trustlist.split("@");

				for (int k = 0; k < tmp.length; k++) {

					String p7b = "";

					try {

						p7b = (String) CertTrustList.get(tmp[k]);

					} catch (Exception e) {

					}

					// One matching bundle is enough to set t. Later bundles are still checked, but
					// they cannot clear the flag.
					if (this.checkTrustCert(p7b, cer)) {
						t = 1;

					}
				}
			} catch (Exception e) {

			}

			if (t == 0) {
				return -2;
			}
		}

		if (checkcrl.equals("true")) {

			try {

				// The key is built exactly as in SOF_GetInstance, upper-case hex without leading
				// zeros, so it matches the crlHashMap entries.
				String sn = cer.getSerialNumber().toString(16).toUpperCase();

				// If checkcrl is "true" but no map was built, hm is null, get throws, and the
				// result is SOR_ValidateCertException.
				HashMap hm = crlHashMap;
				String result = (String) hm.get(sn);

				if (result == null) {

					return 1;
				} else {
					return -1;
				}

			} catch (Exception e) {

				throw new SOR_ValidateCertException();
			}

		} else {

			return 1;

		}

	}

	/*
	 * 检查证书是否是在信任列表中
	 */
	private Boolean checkTrustCert(String rootCert, X509Certificate userCert) {
		// Decodes rootCert as a Base64 PKCS#7 bundle and tries each certificate's public key
		// against userCert's signature. It returns true on the first key that verifies, so trust
		// here means userCert was signed directly by a bundled certificate, one level only. A
		// bundle with no certificate list fails inside the try and returns false.
		boolean rv = false;
		if (rootCert == null || rootCert.equals("")) {
			return false;
		}
		if (userCert == null) {
			return false;
		}
		try {
			byte[] pkcs7sign = Base64.decode(rootCert);
			PKCS7 p7 = new PKCS7(pkcs7sign);
			int number = p7.getCertificates().length;
			for (int i = 0; i < number; i++) {
				X509Certificate c = p7.getCertificates()[i];
				try {
					userCert.verify(c.getPublicKey());
					return true;
				} catch (Exception err) {
					continue;
				}
			}
		} catch (Exception e) {
			return false;
		}
		return rv;
	}

	public String GenPkcs10(String CertDN, String SigningDeviceID)
			throws SOR_CertificateException {

		try {

			// The X509Name constructor is used only to check that the DN parses. An unparsable DN
			// becomes SOR_CertificateException before any key is generated.
			new X509Name(CertDN);

		} catch (Exception e) {

			throw new SOR_CertificateException();
		}

		// This parameter shadows the static SigningDeviceID, so the caller's value decides the
		// branch. Values other than "PCI1" and "PWDMachine" return an empty string.
		if (SigningDeviceID.equals("PCI1")
				|| SigningDeviceID.equals("PWDMachine")) {
			try {

				SecureRandom rand1 = SecureRandom.getInstance(
						"RandomRSAPubKey1", "FishermanJCE");

				KeyPairGenerator RSA = KeyPairGenerator.getInstance("RSA",
						"FishermanJCE");

				RSA.initialize(1024, rand1);

				KeyPair key = RSA.generateKeyPair();

				// If the first random source yields no private key, generation is retried once
				// with a different random algorithm name from the same provider.
				if (key.getPrivate() == null) {

					rand1 = SecureRandom.getInstance("RandomRSA1",
							"FishermanJCE");

					RSA = KeyPairGenerator.getInstance("RSA", "FishermanJCE");

					RSA.initialize(1024, rand1);

					key = RSA.generateKeyPair();
				}

				PrivateKey pri = key.getPrivate();
				PublicKey pub = key.getPublic();
				Security.addProvider(new BouncyCastleProvider());
				X509Name subject = new X509Name(CertDN);
				// The request is signed SHA1withRSA by the "BC" provider, which is registered on
				// the line above. Any failure is printed and the method falls through to return an
				// empty string.
				PKCS10CertificationRequest p10 = new PKCS10CertificationRequest(
						"SHA1withRSA", subject, pub, null, pri, "BC");

				return new String(Base64.encode(p10.getEncoded()));

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		return "";

	}

	public String SOF_SignData(String inData) throws SOR_SignDataException,
			SOR_Base64Exception, SOR_HashException, SOR_RsaSignException,
			NullPointerException {

		if (inData == null) {

			throw new NullPointerException();

		}
		if (inData.equals("")) {

			throw new SOR_SignDataException();

		}
		String SignValue = "";

		// Each backend signs the UTF-8 bytes of inData with SHA1withRSA. The "soft" and PCI paths
		// reverse the signature bytes before Base64, while "SignServer" returns DSign's result
		// unchanged. The empty "PCI2" branch returns an empty string, and an unknown device ID
		// throws.
		if (SigningDeviceID.equals("soft")) {

			try {
				// Security.addProvider returns -1 without change when the provider is already
				// installed, so repeating this on every call is harmless.
				Security.addProvider(new BouncyCastleProvider());
				Signature signet = Signature.getInstance("SHA1withRSA");

				signet.initSign(priv);
				signet.update(inData.getBytes("UTF-8"));
				byte[] signed = signet.sign();

				// The reversal is undone by SOF_VerifySignedData and SOF_VerifySignedFile before
				// they check a signature from these paths.
				SignValue = new String(Base64.encode(obj
						.bytesReverseOrder(signed)));

			} catch (Exception e) {
				throw new SOR_SignDataException();
			}

		}

		else if (SigningDeviceID.equals("PCI1")
				|| SigningDeviceID.equals("PWDMachine")) {
			try {
				Signature sig = null;

				// The signing key is generated just before signing, by the named provider. If
				// setup fails, sig stays null, and update throws into the outer catch as
				// SOR_SignDataException.
				try {
					SecureRandom rand1 = SecureRandom.getInstance(
							"RandomRSAPubKey1", "FishermanJCE");

					KeyPairGenerator RSA = KeyPairGenerator.getInstance("RSA",
							"FishermanJCE");

					RSA.initialize(1024, rand1);

					KeyPair key = RSA.generateKeyPair();

					if (key.getPrivate() == null) {

						throw new SOR_InvalidKeyException();
					}

					sig = Signature.getInstance("SHA1WithRSA", "FishermanJCE");

					sig.initSign(key.getPrivate(), rand1);
				} catch (Exception e) {
					e.printStackTrace();
				}

				sig.update(inData.getBytes("UTF-8"));
				byte[] signed = sig.sign();

				SignValue = new String(Base64.encode(obj
						.bytesReverseOrder(signed)));

			} catch (Exception e) {
				throw new SOR_SignDataException();
			}

		} else if (SigningDeviceID.equals("PCI2")) {

		} else if (SigningDeviceID.equals("SignServer")) {

			try {

				String digestAlg = "SHA-1";
				byte[] srccode = inData.getBytes("UTF-8");
				// p1Sign receives the raw data and the digest name. Its error code is printed
				// after the call, and the call's return value is used as the signature string.
				String signReturn = ds.p1Sign(certID, digestAlg, srccode);
				System.out.println(ds.getErrorCode());
				return signReturn;
			} catch (Exception e) {
				throw new SOR_SignDataException();
			}

		} else
			throw new SOR_SignDataException();

		return SignValue;
	}

	public boolean SOF_VerifySignedData(String base64EncodeCert, String inData,
			String signValue) throws SOR_CertEncodeException,
			SOR_VerifySignDataException, SOR_Base64Exception, SOR_HashException,
			SOR_GetCertInfoException, SOR_RsaSignException, NullPointerException {

		// inData must be non-empty, while signValue may be empty and then simply fails to verify.
		// The "SignServer" mode checks the signature bytes as given; other modes reverse them
		// first.
		if (base64EncodeCert == null || inData == null || signValue == null)
			throw new NullPointerException();

		if (inData.equals("")) {

			throw new SOR_HashException();
		}

		X509Certificate cer = null;

		try {

			CertificateFactory cf = CertificateFactory.getInstance("X.509");
			ByteArrayInputStream in = new ByteArrayInputStream(Base64
					.decode(base64EncodeCert.getBytes()));
			cer = (X509Certificate) cf.generateCertificate(in);
		} catch (Exception e) {

			e.printStackTrace();

			throw new SOR_CertEncodeException();
		}

		try {
			if (SigningDeviceID.equals("SignServer")) {
				// Literal CRLF sequences are stripped so that a line-wrapped Base64 signature
				// decodes cleanly.
				signValue = signValue.replaceAll("\\r\\n", "");
				byte[] b = Base64.decode(signValue.getBytes());
				Signature signature = Signature.getInstance("SHA1withRSA");

				signature.initVerify(cer.getPublicKey());
				signature.update(inData.getBytes("UTF-8"));
				boolean bl = false;

				bl = signature.verify(b);
				return bl;
			}

		} catch (Exception e) {

			e.printStackTrace();
			System.out.println(ds.getErrorCode());
			System.out.println(ds.getErrorMessage());
			return false;
		}

		try {
			boolean bl = false;

			byte[] b = Base64.decode(signValue.getBytes());

			Signature signature = Signature.getInstance("SHA1withRSA");

			signature.initVerify(cer.getPublicKey());
			signature.update(inData.getBytes("UTF-8"));
			// The first attempt accepts a signature computed over the data followed by one zero
			// byte. If that fails, the signature is checked again over the plain data.
			signature.update((byte) 0x00);

			// The signature is reversed back to the order expected by Signature.verify, matching
			// the reversal done by SOF_SignData.
			bl = signature.verify(bytesReverseOrder(b));

			if (bl) {
				return bl;
			} else {

				Signature signature1 = Signature.getInstance("SHA1withRSA");

				signature1.initVerify(cer.getPublicKey());
				signature1.update(inData.getBytes("UTF-8"));
				bl = signature1.verify(bytesReverseOrder(b));

				return bl;

			}

		} catch (Exception e) {

			throw new SOR_VerifySignDataException();
		}
	}

	/**
	 * The whole file is read into memory before signing. An empty path or any read error becomes
	 * SOR_ReadFileException.
	 */
	public String SOF_SignFile(String inFile) throws SOR_ReadFileException,
			SOR_HashException, SOR_RsaSignException, SOR_Base64Exception,
			NullPointerException {
		String SignValue = "";

		if (inFile == null) {

			throw new NullPointerException();
		}

		if (inFile.equals("")) {

			throw new SOR_ReadFileException();

		}

		byte[] inData = null;

		try {

			InputStream input = new FileInputStream(inFile);

			// InputStreamToByte closes the stream it is given, which is what releases this
			// FileInputStream.
			inData = obj.InputStreamToByte(input);

		} catch (Exception e) {

			throw new SOR_ReadFileException();
		}

		if (SigningDeviceID.equals("soft")) {

			try {
				Security.addProvider(new BouncyCastleProvider());
				Signature signet = Signature.getInstance("SHA1withRSA");

				signet.initSign(priv);
				signet.update(inData);
				byte[] signed = signet.sign();

				SignValue = new String(Base64.encode(obj
						.bytesReverseOrder(signed)));

			} catch (Exception e) {
				throw new SOR_RsaSignException();
			}

		}

		else if (SigningDeviceID.equals("PCI1")
				|| SigningDeviceID.equals("PWDMachine")) {
			try {
				Signature sig = null;

				SecureRandom rand1 = SecureRandom.getInstance(
						"RandomRSAPubKey1", "FishermanJCE");

				KeyPairGenerator RSA = KeyPairGenerator.getInstance("RSA",
						"FishermanJCE");

				RSA.initialize(1024, rand1);

				KeyPair key = RSA.generateKeyPair();

				if (key.getPrivate() == null) {

					throw new SOR_InvalidKeyException();
				}

				sig = Signature.getInstance("SHA1WithRSA", "FishermanJCE");

				sig.initSign(key.getPrivate(), rand1);

				sig.update(inData);
				byte[] signed = sig.sign();

				SignValue = new String(Base64.encode(obj
						.bytesReverseOrder(signed)));

			} catch (Exception e) {
				// On the PCI paths a failure is printed and the empty SignValue is returned
				// instead of an exception.
				e.printStackTrace();
			}

		} else if (SigningDeviceID.equals("PCI2")) {

		} else if (SigningDeviceID.equals("SignServer")) {

			String digestAlg = "SHA-1";
			byte[] srccode = inData;
			String signReturn = ds.p1Sign(certID, digestAlg, srccode);
			System.out.println(ds.getErrorCode());
			return signReturn;

		} else
			throw new SOR_RsaSignException();

		return SignValue;

	}

	public boolean SOF_VerifySignedFile(String base64EncodeCert, String inFile,
			String signValue) throws SOR_ReadFileException,
			SOR_CertEncodeException, SOR_VerifySignDataException,
			SOR_Base64Exception, SOR_HashException, SOR_GetCertInfoException,
			SOR_RsaVerifySignException, NullPointerException {

		// The null checks use non-short-circuit | so all three are evaluated, but the outcome
		// equals that of ||.
		if (base64EncodeCert == null | inFile == null | signValue == null) {

			throw new NullPointerException();
		}

		if (inFile.equals("")) {

			throw new SOR_ReadFileException();
		}

		X509Certificate cer = null;

		try {
			CertificateFactory cf = CertificateFactory.getInstance("X.509");
			ByteArrayInputStream in = new ByteArrayInputStream(Base64
					.decode(base64EncodeCert.getBytes()));
			cer = (X509Certificate) cf.generateCertificate(in);
		} catch (Exception e) {

			e.printStackTrace();

			throw new SOR_CertEncodeException();

		}

		byte[] inData = null;

		try {
			InputStream input = new FileInputStream(inFile);
			inData = obj.InputStreamToByte(input);

		} catch (Exception e) {
			throw new SOR_ReadFileException();

		}

		try {

			byte[] b = Base64.decode(signValue.getBytes());

			Signature signature = Signature.getInstance("SHA1withRSA");

			signature.initVerify(cer.getPublicKey());
			signature.update(inData);
			boolean bl = false;

			// Unlike SOF_VerifySignedData, there is no trailing-zero-byte attempt here.
			// "SignServer" signatures are checked as given, and all others are reversed first.
			bl = signature.verify(SigningDeviceID.equals("SignServer") ? b : bytesReverseOrder(b));
			return bl;

		} catch (Exception e) {
			e.printStackTrace();
			throw new SOR_VerifySignDataException();

		}

	}

	/**
	 * Uses RC4 keyed with key.getBytes() in the default charset. RC4 is a stream cipher, so the
	 * ciphertext is as long as the UTF-8 plaintext: "hello" gives 5 ciphertext bytes, which become
	 * 8 Base64 characters. Decrypting needs the same key string, passed to SOF_DecryptData.
	 */
	public String SOF_EncryptData(String key, String inData)
			throws SOR_EncryptDataException, SOR_IOException,
			SOR_Base64Exception, NullPointerException {

		if (key == null || inData == null) {

			throw new NullPointerException();
		}

		if (key.equals("") || inData.equals("")) {

			throw new SOR_EncryptDataException();
		}

		try {
			Security.addProvider(new BouncyCastleProvider());
			Cipher cEnc = Cipher.getInstance("RC4");
			// Any failure to build the cipher, including a key length the provider rejects,
			// surfaces as SOR_EncryptDataException.
			Key keys = new javax.crypto.spec.SecretKeySpec(key.getBytes(), "RC4");
			cEnc.init(Cipher.ENCRYPT_MODE, keys);

			return new String(Base64.encode(cEnc.doFinal(inData
					.getBytes("UTF-8"))));
		} catch (Exception e) {
			throw new SOR_EncryptDataException();
		}

	}

	public String SOF_DecryptData(String key, String inData)
			throws SOR_DecryptDataException, SOR_IOException,
			SOR_Base64Exception, NullPointerException {
		if (key == null || inData == null) {

			throw new NullPointerException();
		}

		if (key.equals("") || inData.equals("")) {

			throw new SOR_DecryptDataException();
		}

		try {
			Security.addProvider(new BouncyCastleProvider());
			Cipher cEnc = Cipher.getInstance("RC4");
			Key keys = new javax.crypto.spec.SecretKeySpec(key.getBytes(), "RC4");
			cEnc.init(Cipher.DECRYPT_MODE, keys);

			// Reverses SOF_EncryptData by Base64-decoding, RC4-decrypting with the same key, and
			// reading the result as UTF-8.
			return new String(cEnc.doFinal(Base64.decode(inData.getBytes())),
					"UTF-8");
		}

		catch (Exception e) {

			throw new SOR_DecryptDataException();
		}

	}

	/**
	 * The output file holds Base64 text of the RC4 ciphertext, not raw bytes, and SOF_DecryptFile
	 * expects exactly that form. An existing outFile is overwritten.
	 */
	public boolean SOF_EncryptFile(String key, String inFile, String outFile)
			throws SOR_ReadFileException, SOR_WriteFileException,
			SOR_EncryptDataException, SOR_Base64Exception, NullPointerException {

		if (key == null || inFile == null || outFile == null) {

			throw new NullPointerException();
		}

		if (key.equals("") || inFile.equals("") || outFile.equals("")) {

			throw new SOR_EncryptDataException();
		}

		byte[] inData = null;
		String rev = "";

		try {

			InputStream input = new FileInputStream(inFile);

			inData = obj.InputStreamToByte(input);

		} catch (Exception e) {

			throw new SOR_ReadFileException();

		}

		try {
			Security.addProvider(new BouncyCastleProvider());
			Cipher cEnc = Cipher.getInstance("RC4");
			Key keys = new javax.crypto.spec.SecretKeySpec(key.getBytes(), "RC4");
			cEnc.init(Cipher.ENCRYPT_MODE, keys);

			rev = new String(Base64.encode(cEnc.doFinal(inData)));

		} catch (Exception e) {
			e.printStackTrace();
			throw new SOR_EncryptDataException();
		}

		try {

			// FileWriter uses the default charset, which does not change Base64's ASCII
			// characters.
			FileWriter writer = new FileWriter(outFile);
			writer.write(rev);
			writer.close();
			return true;
		} catch (IOException e) {

			throw new SOR_WriteFileException();

		}

	}

	public boolean SOF_DecryptFile(String key, String inFile, String outFile)
			throws SOR_ReadFileException, SOR_WriteFileException,
			SOR_DecryptDataException, SOR_Base64Exception, NullPointerException {

		if (key == null || inFile == null || outFile == null) {

			throw new NullPointerException();
		}

		if (key.equals("") || inFile.equals("") || outFile.equals("")) {

			throw new SOR_DecryptDataException();
		}

		byte[] inData = null;

		try {

			InputStream input = new FileInputStream(inFile);

			inData = obj.InputStreamToByte(input);
			// Base64 decoding runs inside the read step, so malformed file content is reported as
			// SOR_ReadFileException.
			inData = Base64.decode(inData);

		} catch (Exception e) {

			throw new SOR_ReadFileException();

		}

		try {
			Security.addProvider(new BouncyCastleProvider());
			Cipher cEnc = Cipher.getInstance("RC4");
			Key keys = new javax.crypto.spec.SecretKeySpec(key.getBytes(), "RC4");
			cEnc.init(Cipher.DECRYPT_MODE, keys);

			inData = cEnc.doFinal(inData);

		} catch (Exception e) {

			// A cipher failure returns false here, whereas the matching encrypt method throws.
			return false;
		}

		try {

			FileOutputStream writer = new FileOutputStream(outFile);
			writer.write(inData);
			writer.close();
			return true;
		} catch (IOException e) {

			throw new SOR_WriteFileException();

		}

	}

	public String SOF_PubKeyEncrypt(String base64EncodeCert, String inData)
			throws SOR_CertEncodeException, SOR_EncryptDataException,
			SOR_Base64Exception, SOR_GetCertInfoException,
			SOR_RsaEncryptException, NullPointerException {

		if (base64EncodeCert == null || inData == null) {

			throw new NullPointerException();
		}

		if (base64EncodeCert.equals("")) {

			throw new SOR_CertEncodeException();
		}

		// The limit counts characters, not bytes. Cipher "RSA" pads with PKCS#1 v1.5, so a
		// 1024-bit key takes at most 128−11 = 117 bytes, and longer UTF-8 input passes this check
		// but fails as SOR_RsaEncryptException.
		if (inData.equals("") || inData.length() >= 128) {

			throw new SOR_EncryptDataException();
		}

		X509Certificate cer = null;

		try {

			CertificateFactory cf = CertificateFactory.getInstance("X.509");

			ByteArrayInputStream in = new ByteArrayInputStream(Base64
					.decode(base64EncodeCert.getBytes()));

			cer = (X509Certificate) cf.generateCertificate(in);

		} catch (Exception e) {

			throw new SOR_CertEncodeException();
		}

		try {

			Cipher cipher = Cipher.getInstance("RSA");

			Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.ENCRYPT_MODE, cer.getPublicKey());

			byte[] deBytes = cipher.doFinal(inData.getBytes("UTF-8"));

			return new String(Base64.encode(deBytes));

		}

		catch (Exception e) {

			throw new SOR_RsaEncryptException();
		}

	}

	public String SOF_PriKeyDecrypt(String InData)
			throws SOR_DecryptDataException, SOR_Base64Exception,
			SOR_RsaDecryptException, NullPointerException {

		if (InData == null || InData.equals("")) {

			throw new NullPointerException();
		}
		try {
			Cipher cipher = Cipher.getInstance("RSA");

			Cipher.getInstance("RSA/ECB/PKCS1Padding");

			// Decrypts with the static priv. In "PCI1" or "PWDMachine" mode that key is only set
			// once SOF_SignDataByP7 or SOF_SignDataXML has run, and until then init fails into
			// SOR_RsaDecryptException.
			cipher.init(Cipher.DECRYPT_MODE, priv);

			byte[] deBytes = cipher.doFinal(Base64.decode(InData.getBytes()));

			return new String(deBytes, "UTF-8");

		}

		catch (Exception e) {
			throw new SOR_RsaDecryptException();
		}

	}

	public String SOF_SignDataByP7(String inData) throws SOR_SignDataException,
			SOR_Pkcs7SignException, SOR_Pkcs7EncodeException,
			SOR_Base64Exception, SOR_CertificateException,
			SOR_InvalidKeyException, SOR_KeyStoreException,
			SOR_NoSuchAlgorithmException, SOR_UnrecoverableKeyException,
			SOR_SecurityException, SOR_NoSuchProviderException,
			SOR_SignatureException, NullPointerException {

		if (inData == null || inData.equals("")) {

			throw new NullPointerException();
		}

		// The CMS SignerInfo names ServerCert, while the certificate store added to the message
		// holds certChain[0]. Both come from the same keystore alias in "soft" mode.
		X509Certificate cert = ServerCert;

		if (SigningDeviceID.equals("soft")) {

			try {
				ArrayList certList = new ArrayList();

				certList.add(certChain[0]);
				Security.addProvider(new BouncyCastleProvider());
				BouncyCastleProvider provider = new BouncyCastleProvider();
				CertStore certss = CertStore.getInstance("Collection",
						new CollectionCertStoreParameters(certList), provider
								.getName());
				CMSSignedDataGenerator generator = new CMSSignedDataGenerator();
				generator.addSigner(priv, cert,
						CMSSignedDataGenerator.DIGEST_SHA1);
				generator.addCertificatesAndCRLs(certss);
				CMSProcessable content = new CMSProcessableByteArray(inData
						.getBytes("UTF-8"));
				// Passing true encapsulates the content, so the PKCS#7 output is attached and
				// SOF_GetP7SignDataInfo type 1 can extract the data again.
				CMSSignedData signedData = generator.generate(content, true,
						"BC");
				return new String(Base64.encode(signedData.getEncoded()));

			} catch (Exception e) {

				throw new SOR_SignDataException();
			}

		}
		if (SigningDeviceID.equals("PCI1")
				|| SigningDeviceID.equals("PWDMachine")) {
			try {

				SecureRandom rand2 = SecureRandom.getInstance(
						"RandomRSAPubKey1", "FishermanJCE");

				KeyPairGenerator RSA = KeyPairGenerator.getInstance("RSA",
						"FishermanJCE");

				RSA.initialize(1024, rand2);

				KeyPair key = RSA.generateKeyPair();

				if (key.getPrivate() == null) {

					throw new SOR_InvalidKeyException();
				}
				// The generated key replaces the static priv, which SOF_PriKeyDecrypt and
				// SOF_SignDataXML also read later. Control then falls through to the shared CMS
				// build below.
				priv = key.getPrivate();

			} catch (Exception e) {

				throw new SOR_SignDataException();
			}

		} else if (SigningDeviceID.equals("PCI2")) {

		} else if (SigningDeviceID.equals("SignServer")) {

			String str = "";
			try {
				// DSign builds the attached signature itself. A failure is printed and an empty
				// string is returned instead of throwing.
				str = ds.attachSign(certID, inData.getBytes("UTF-8"));
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println(ds.getErrorCode());
				System.out.println(ds.getErrorMessage());
			}
			return str;

		} else {

			throw new SOR_SignDataException();
		}

		// Reached by the "PCI1", "PWDMachine" and "PCI2" modes, and signs with whatever priv holds
		// at this point.
		try {
			ArrayList certList = new ArrayList();

			certList.add(certChain[0]);
			Security.addProvider(new BouncyCastleProvider());
			BouncyCastleProvider provider = new BouncyCastleProvider();
			CertStore certss = CertStore.getInstance("Collection",
					new CollectionCertStoreParameters(certList), provider
							.getName());
			CMSSignedDataGenerator generator = new CMSSignedDataGenerator();
			generator.addSigner(priv, cert, CMSSignedDataGenerator.DIGEST_SHA1);
			generator.addCertificatesAndCRLs(certss);
			CMSProcessable content = new CMSProcessableByteArray(inData
					.getBytes("UTF-8"));
			CMSSignedData signedData = generator.generate(content, true, "BC");
			return new String(Base64.encode(signedData.getEncoded()));

		} catch (Exception e) {
			e.printStackTrace();
			throw new SOR_Pkcs7SignException();
		}

	}

	public boolean SOF_VerifySignedDataByP7(String pkcs7SignData)
			throws SOR_VerifySignDataException, SOR_Pkcs7EncodeException,
			SOR_Base64Exception, SOR_Pkcs7VerifySignException,
			SOR_InvalidKeyException, SOR_SecurityException, SOR_CRLException,
			SOR_NoSuchProviderException, SOR_NoSuchAlgorithmException,
			SOR_SignatureException, SOR_CertificateException,
			NullPointerException {
		if (pkcs7SignData == null || pkcs7SignData.equals("")) {

			throw new NullPointerException();
		}

		// "SignServer" mode delegates to DSign, where a result of 0 means valid. All other modes
		// verify locally with the certificates embedded in the message.
		if (SigningDeviceID.equals("SignServer")) {
			try {
				long verifyResult = ds.verifyAttachedSign(pkcs7SignData.getBytes("UTF-8"));
				System.out.println("a:" + verifyResult);
				return verifyResult == 0;

			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}

		byte[] pkcs7sign = Base64.decode(pkcs7SignData);

		CMSSignedData s = null;
		CertStore certs = null;
		try {
			Security.addProvider(new BouncyCastleProvider());
			s = new CMSSignedData(pkcs7sign);
			certs = s.getCertificatesAndCRLs("Collection", "BC");
		} catch (Exception e) {

			throw new SOR_Pkcs7EncodeException();
		}

		try {
			// Every signer must find its certificate by SID and verify with that certificate's
			// key. An empty signer list, a missing certificate or a single failed signer returns
			// false.
			Collection signerList = s.getSignerInfos().getSigners();
			if (signerList.isEmpty()) {
				return false;
			}
			Iterator it = signerList.iterator();
			while (it.hasNext()) {
				SignerInformation signer = (SignerInformation) it.next();
				Collection certCollection = certs.getCertificates(signer
						.getSID());
				if (certCollection.isEmpty()) {
					return false;
				}
				X509Certificate signerCert = (X509Certificate) certCollection
						.iterator().next();
				if (!signer.verify(signerCert.getPublicKey(), "BC")) {
					return false;
				}
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

	}

	public String SOF_GetP7SignDataInfo(String pkcs7SignData, int type)
			throws SOR_VerifySignDataException, SOR_Pkcs7EncodeException,
			SOR_Base64Exception, SOR_Pkcs7SignException,
			SOR_InvalidKeyException, SOR_SecurityException, SOR_CRLException,
			SOR_NoSuchProviderException, SOR_NoSuchAlgorithmException,
			SOR_CertificateException, SOR_SignatureException,
			SOR_Pkcs7DecodeException, NullPointerException {

		// A type below 1 throws NullPointerException, and types above 3 throw
		// SOR_InvalidKeyException.
		if (pkcs7SignData == null || type < 1) {

			throw new NullPointerException();
		}
		if (pkcs7SignData.equals("")) {
			throw new SOR_Pkcs7EncodeException();
		}
		if (type != 1 && type != 2 && type != 3) {

			throw new SOR_InvalidKeyException();
		}

		try {
			Security.addProvider(new BouncyCastleProvider());
			CMSSignedData s = new CMSSignedData(Base64.decode(pkcs7SignData
					.getBytes()));
			CertStore certs = s.getCertificatesAndCRLs("Collection", "BC");
			SignerInformationStore signers = s.getSignerInfos();
			X509Certificate signerCert = null;

			// When there are several signers, the last one whose certificate is found supplies
			// signerCert.
			Iterator i = signers.getSigners().iterator();

			while (i.hasNext()) {
				SignerInformation signer = (SignerInformation) i.next();
				Collection certCollection = certs.getCertificates(signer
						.getSID());
				if (!certCollection.isEmpty()) {
					signerCert = (X509Certificate) certCollection.iterator().next();
				}

			}
			if (type == 1) {
				CMSProcessable signedContent = s.getSignedContent();
				// For a detached signature, getSignedContent is null, which ends in
				// SOR_VerifySignDataException.
				byte[] originalContent = (byte[]) signedContent.getContent();
				return new String(originalContent, "UTF-8");
			}
			if (type == 2) {

				return new String(Base64.encode(signerCert.getEncoded()));
			}
		} catch (Exception ee) {
			ee.printStackTrace();
			throw new SOR_VerifySignDataException();
		}

		// Type 3 still needs the CMS parse above to succeed first. It then re-parses the data with
		// sun.security.pkcs.PKCS7 and returns the first signer's encrypted digest.
		if (type == 3) {

			try {
				PKCS7 p7 = new PKCS7(Base64.decode(pkcs7SignData.getBytes()));
				byte[] b = p7.getSignerInfos()[0].getEncryptedDigest();
				return new String(Base64.encode(b));

			} catch (Exception ee) {
				ee.printStackTrace();

				throw new SOR_VerifySignDataException();

			}

		}
		return "";

	}

	public String SOF_SignDataXML(String inData) throws SOR_XmlEncodeException,
			SOR_SignDataException, SOR_XmlSignException, NullPointerException {
		// Library initialisation and the empty namespace prefix are set before the argument
		// checks, so they run even for invalid input.
		org.apache.xml.security.Init.init();
		try {
			org.apache.xml.security.utils.Constants
					.setSignatureSpecNSprefix("");

		} catch (org.apache.xml.security.exceptions.XMLSecurityException e2) {

			e2.printStackTrace();
			throw new SOR_XmlEncodeException();
		}

		if (inData == null)

			throw new NullPointerException();

		if (inData.equals("")) {

			throw new SOR_XmlEncodeException();
		}

		X509Certificate cert = ServerCert;

		// Only the PCI modes change the key here, replacing priv with a generated one. "soft",
		// "PCI2" and "SignServer" sign with the current static priv.
		if (SigningDeviceID.equals("soft")) {

		} else if (SigningDeviceID.equals("PCI1")
				|| SigningDeviceID.equals("PWDMachine")) {
			try {

				SecureRandom rand2 = SecureRandom.getInstance(
						"RandomRSAPubKey1", "FishermanJCE");

				KeyPairGenerator RSA = KeyPairGenerator.getInstance("RSA",
						"FishermanJCE");

				RSA.initialize(1024, rand2);

				KeyPair key = RSA.generateKeyPair();

				if (key.getPrivate() == null) {

					throw new SOR_InvalidKeyException();
				}
				priv = key.getPrivate();

			} catch (Exception e) {

				throw new SOR_XmlSignException();
			}

		} else if (SigningDeviceID.equals("PCI2")) {

		} else if (SigningDeviceID.equals("SignServer")) {

		} else {

			throw new SOR_XmlSignException();
		}

		Document doc = null;

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();

		dbf.setNamespaceAware(true);

		DocumentBuilder db = null;

		try {

			// 禁止解析外部实体
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			db = dbf.newDocumentBuilder();

		} catch (ParserConfigurationException e1) {
			e1.printStackTrace();
			throw new SOR_XmlEncodeException();
		}

		try {
			// The text is encoded to gb2312 and decoded back with the same charset, so characters
			// outside gb2312 are replaced before parsing.
			InputStream inputStream = new ByteArrayInputStream(inData
					.getBytes("gb2312"));

			Charset charset = Charset.forName("gb2312");
			Reader r = new InputStreamReader(inputStream, charset);
			org.xml.sax.InputSource source = new org.xml.sax.InputSource(r);

			doc = db.parse(source);

		} catch (FileNotFoundException e1) {

			e1.printStackTrace();
			throw new SOR_XmlEncodeException();
		} catch (SAXException e1) {

			e1.printStackTrace();
			throw new SOR_XmlEncodeException();
		} catch (IOException e1) {

			e1.printStackTrace();
			throw new SOR_XmlEncodeException();
		}

		try {

			XMLSignature sig = new XMLSignature(doc, "",
					XMLSignature.ALGO_ID_SIGNATURE_RSA_SHA1);
			Element root = doc.getDocumentElement();
			// The signature is appended under the root, and the reference "" covers the whole
			// document. The enveloped-signature transform leaves the Signature element itself out
			// of the digest.
			root.appendChild(sig.getElement());

			Transforms transforms = new Transforms(doc);
			transforms
					.addTransform(Transforms.TRANSFORM_ENVELOPED_SIGNATURE);

			sig.addDocument("", transforms);

			// KeyInfo carries both the certificate and its public key, so SOF_VerifySignedDataXML
			// can use either one.
			sig.addKeyInfo(cert);

			sig.addKeyInfo(cert.getPublicKey());

			sig.sign(priv);

			java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();

			// The output is canonicalised with comments kept, and then passed through the same
			// gb2312 round trip as the input.
			XMLUtils.outputDOMc14nWithComments(doc, baos);
			return new String(baos.toString("UTF-8").getBytes("gb2312"), "gb2312");

		} catch (Exception e) {

			throw new SOR_XmlSignException();
		}

	}

	public boolean SOF_VerifySignedDataXML(String inData)
			throws SOR_XmlEncodeException, SOR_VerifySignDataException,
			SOR_XmlVerifySignException, NullPointerException {
		org.apache.xml.security.Init.init();
		if (inData == null)

			throw new NullPointerException();

		if (inData.equals("")) {

			throw new SOR_XmlEncodeException();
		}

		Document doc = null;

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();

		dbf.setNamespaceAware(true);
		DocumentBuilder db = null;

		try {

			// 禁止解析外部实体
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			db = dbf.newDocumentBuilder();

		} catch (ParserConfigurationException e1) {

			e1.printStackTrace();
			throw new SOR_XmlEncodeException();
		}

		try {
			InputStream inputStream = new ByteArrayInputStream(inData
					.getBytes("gb2312"));

			Charset charset = Charset.forName("gb2312");
			Reader r = new InputStreamReader(inputStream, charset);
			org.xml.sax.InputSource source = new org.xml.sax.InputSource(r);

			doc = db.parse(source);

		} catch (FileNotFoundException e1) {

			e1.printStackTrace();
			throw new SOR_XmlEncodeException();
		} catch (SAXException e1) {

			e1.printStackTrace();
			throw new SOR_XmlEncodeException();
		} catch (IOException e1) {

			e1.printStackTrace();
			throw new SOR_XmlEncodeException();
		}
		System.out.println("----------------------------------------------------");
		Element sigElement = null;

		try {
			try {
				// The nsctx element binds the default namespace to the XML Signature namespace, so
				// "//:Signature" finds the first Signature element anywhere in the document.
				CachedXPathAPI xpathAPI = new CachedXPathAPI();
				org.apache.xml.security.utils.Constants
						.setSignatureSpecNSprefix("");
				Element nsctx = doc.createElementNS(null, "nsctx");
				nsctx.setAttributeNS(
						Constants.NamespaceSpecNS,
						"xmlns",
						Constants.SignatureSpecNS);

				sigElement = (Element) xpathAPI.selectSingleNode(doc,
						"//:Signature", nsctx);
			} catch (javax.xml.transform.TransformerException e) {

				e.printStackTrace();
				throw new SOR_XmlVerifySignException();
			}
			if (sigElement == null) {
				System.out.println(sigElement);
			}

			// If no Signature element was found, sigElement is null and the constructor throws,
			// which is reported as SOR_XmlVerifySignException.
			XMLSignature signature = new XMLSignature(sigElement, "");

			org.apache.xml.security.keys.KeyInfo ki = signature.getKeyInfo();
			if (ki == null) {

				// 没公钥

				return false;
			}

			// 先找证书

			X509Certificate cert = signature.getKeyInfo().getX509Certificate();
			// A certificate in KeyInfo is preferred. The bare public key is used only when no
			// certificate is present.
			if (cert != null)

			{

				return (signature.checkSignatureValue(cert));
			}

			// 找不到证书,就找公钥

			PublicKey pk = signature.getKeyInfo().getPublicKey();
			if (pk == null)

			{

				throw new SOR_XmlVerifySignException();
			}
			return signature.checkSignatureValue(pk);

		} catch (org.apache.xml.security.signature.XMLSignatureException e) {

			throw new SOR_XmlVerifySignException();
		}

		catch (org.apache.xml.security.exceptions.XMLSecurityException e) {

			e.printStackTrace();
			throw new SOR_XmlVerifySignException();
		}

	}

	/**
	 * The type codes work as follows: 1 gives the first reference's signed content, 2 its
	 * DigestValue, 3 the Base64 signature value, 4 the Base64 KeyInfo certificate, 5 the digest
	 * algorithm, and 6 the signature hash name. Any other type throws
	 * SOR_ParameterNotSupportException.
	 */
	public String SOF_GetXMLSignatureInfo(String XMLSignedData, short type)
			throws SOR_XmlEncodeException, SOR_VerifySignDataException,
			SOR_ParameterNotSupportException, SOR_GetXMLSignInfoException,
			SOR_JDOMException, NullPointerException {
		org.apache.xml.security.Init.init();
		if (XMLSignedData == null)

			throw new NullPointerException();

		if (XMLSignedData.equals("")) {

			throw new SOR_XmlEncodeException();
		}

		Document doc = null;
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setNamespaceAware(true);
		DocumentBuilder db = null;

		try {

			// 禁止解析外部实体
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			db = dbf.newDocumentBuilder();

		} catch (ParserConfigurationException e1) {

			e1.printStackTrace();
			throw new SOR_JDOMException();
		}

		try {
			InputStream inputStream = new ByteArrayInputStream(XMLSignedData
					.getBytes("gb2312"));

			Charset charset = Charset.forName("gb2312");
			Reader r = new InputStreamReader(inputStream, charset);
			org.xml.sax.InputSource source = new org.xml.sax.InputSource(r);

			doc = db.parse(source);

		} catch (SAXException e1) {

			e1.printStackTrace();
			throw new SOR_JDOMException();
		} catch (IOException e1) {

			e1.printStackTrace();
			throw new SOR_JDOMException();
		}

		Element dsElem = null;

		try {
			CachedXPathAPI xpathAPI = new CachedXPathAPI();
			try {
				org.apache.xml.security.utils.Constants
						.setSignatureSpecNSprefix("");
			} catch (org.apache.xml.security.exceptions.XMLSecurityException e) {

				e.printStackTrace();
				throw new SOR_JDOMException();
			}
			Element nsctx = doc.createElementNS(null, "nsctx");
			nsctx.setAttributeNS(
					Constants.NamespaceSpecNS,
					"xmlns",
					Constants.SignatureSpecNS);
			// The lookup matches SOF_VerifySignedDataXML and picks the first Signature element in
			// document order.
			dsElem = (Element) xpathAPI.selectSingleNode(doc, "//:Signature",
					nsctx);

		} catch (javax.xml.transform.TransformerException e) {

			e.printStackTrace();
			throw new SOR_JDOMException();
		}
		try {
			XMLSignature signature = new XMLSignature(dsElem, "");
			if (type == 1) {
				try {
					String rev = new String(signature.getSignedInfo().getSignedContentItem(0), "UTF-8");

					return new String(rev.getBytes("gb2312"), "gb2312");

				} catch (Exception e) {
					e.printStackTrace();
					throw new SOR_JDOMException();

				}

			}

			if (type == 2) {

				try {
					Element references[] = XmlOper.getElementsByName(signature
							.getSignedInfo().getElement(), "Reference");

					// The digest is returned only when there is exactly one Reference holding
					// exactly one DigestValue; otherwise the result is an empty string.
					if (references.length == 1) {

						Element digestValues[] = XmlOper.getElementsByName(
								references[0], "DigestValue");

						if (digestValues.length == 1) {

							return XmlOper.getElementValue(digestValues[0]);
						} else {

							return "";
						}

					} else {

						return "";
					}

				} catch (Exception e) {
					e.printStackTrace();
					throw new SOR_JDOMException();
				}

			}

			if (type == 3) {
				try {

					return new String(Base64.encode(signature
							.getSignatureValue()));

				} catch (Exception e) {
					e.printStackTrace();
					throw new SOR_JDOMException();

				}
			}

			if (type == 4) {

				try {

					return new String(Base64.encode(signature.getKeyInfo()
							.getX509Certificate().getEncoded()));

				} catch (Exception e) {
					e.printStackTrace();
					throw new SOR_JDOMException();
				}

			}

			if (type == 5) {

				try {

					Element references[] = XmlOper.getElementsByName(signature
							.getSignedInfo().getElement(), "Reference");

					if (references.length == 1) {

						Element digestMethods[] = XmlOper.getElementsByName(
								references[0], "DigestMethod");

						if (digestMethods.length == 1) {

							String Digeststr = XmlOper.getElementAttr(
									digestMethods[0], "Algorithm");

							// Keeps the part after '#', upper-cases it and prefixes it with
							// "HASH_". A URI ending in "#sha1" gives "HASH_SHA1".
							return "HASH_"
									+ Digeststr.substring(Digeststr
											.indexOf("#") + 1,
											Digeststr.length()).toUpperCase();
						} else {

							return "";
						}

					} else {

						return "";
					}

				} catch (Exception e) {
					e.printStackTrace();
					throw new SOR_JDOMException();
				}
			}

			if (type == 6) {
				try {
					String SignatureMethod = signature.getSignedInfo()
							.getSignatureMethodURI();

					// Keeps the part after '#' and then the part after '-'. "#rsa-sha1" first
					// becomes "RSA-SHA1" and then "SHA1".
					SignatureMethod = SignatureMethod.substring(SignatureMethod
							.indexOf("#") + 1, SignatureMethod.length())
							.toUpperCase();

					return SignatureMethod.substring(SignatureMethod
							.indexOf("-") + 1, SignatureMethod.length())
							.toUpperCase();

				} catch (Exception ee) {
					ee.printStackTrace();
					throw new SOR_JDOMException();
				}

			}

			else

			throw new SOR_ParameterNotSupportException();

		} catch (org.apache.xml.security.signature.XMLSignatureException e) {

			e.printStackTrace();
			throw new SOR_JDOMException();
		} catch (org.apache.xml.security.exceptions.XMLSecurityException e) {

			e.printStackTrace();
			throw new SOR_JDOMException();
		}

	}

	public String SOF_CreateTimeStampRequest(String inData)
			throws NullPointerException, SOR_HashException, SOR_TsException,
			SOR_Base64Exception {
		// The null check exists only in the "soft" branch. In "tsaServer" mode a null inData
		// throws inside the try and comes out as SOR_TsException, and any other device ID returns
		// an empty string.
		if (this.TSADeviceID.equals("soft")) {
			if (inData == null || inData.equals("")) {
				throw new NullPointerException();
			}
			try {
				return timeStampRequest(inData);
			} catch (Exception e) {
				throw new SOR_TsException();
			}
		} else if (this.TSADeviceID.equals("tsaServer")) {
			try {

				java.util.Properties props = new java.util.Properties();
				props.setProperty("ServerURL", TSAUrl);
				props.setProperty("TSAType", "rfc3161");

				TSAClientFactory factory = TSAClientFactory.newInstance(props);
				TSAClient client = factory.getTSAClient();

				// The remote service receives a SHA-1 digest of the UTF-8 data, and the Base64 of
				// the result's toString text is returned.
				byte[] digest = SecurityUtil.doDigest(inData
						.getBytes("UTF-8"), "SHA1");
				TSASignedResult signResultDigest = client
						.signTimeStampByDigest("SHA1", digest);

				return new String(Base64.encode(signResultDigest.toString()
						.getBytes()));

			} catch (Exception e) {

				throw new SOR_TsException();
			}

		}
		return "";
	}

	/*
	 * 对 inData 的 SHA1 摘要生成时间戳请求（Base64）
	 */
	private static String timeStampRequest(String inData) throws Exception {

		// SHA-1 gives 20 bytes. The request asks the TSA to include its certificate and uses the
		// fixed nonce 100, and its DER encoding is returned in Base64.
		byte[] sha1 = new byte[20];
		SHA1Digest Digest = new SHA1Digest();

		byte[] inBytes = inData.getBytes("UTF-8");
		Digest.update(inBytes, 0, inBytes.length);
		Digest.doFinal(sha1, 0);

		TimeStampRequestGenerator reqGen = new TimeStampRequestGenerator();
		reqGen.setCertReq(true);

		TimeStampRequest request = reqGen.generate(
				TSPAlgorithms.SHA1,
				sha1,
				BigInteger.valueOf(100));

		return new String(Base64.encode(request.getEncoded()));
	}

	/**
	 * Builds a request from inData and answers it locally with a key read from TSACertPath. That
	 * key comes from the last key entry, while the certificate comes from the alias "tsa". Any
	 * failure returns an empty string.
	 */
	public String GenTsp(String inData) {

		X509Certificate cert = null;
		// This local priv shadows the static signing key and holds the TSA key instead.
		PrivateKey priv = null;

		try {

			KeyStore keystores = KeyStore.getInstance("jks");

			InputStream input = new FileInputStream(this.TSACertPath);

			try {

				keystores.load(input, tsapasswd.toCharArray());

			} catch (IOException e) {

			}

			String name = "";

			Enumeration e = keystores.aliases();

			if (e != null) {

				while (e.hasMoreElements()) {
					String n = (String) e.nextElement();
					if (keystores.isKeyEntry(n)) {
						name = n;
					}
				}
			}

			priv = (PrivateKey) keystores.getKey(name, tsapasswd.toCharArray());

			cert = (X509Certificate) keystores.getCertificate("tsa");

			return timeStampResponse(priv, cert, timeStampRequest(inData));

		} catch (Exception e) {

		}

		return "";
	}

	public String SOF_CreateTimeStampResponse(String inData)
			throws SOR_SignDataException, SOR_Base64Exception, SOR_TsException,
			NullPointerException {

		// The two modes expect different input. "soft" needs a Base64 time-stamp request such as
		// SOF_CreateTimeStampRequest produces, while "tsaServer" sends the raw data as UTF-8 and
		// the remote side hashes it with SHA1.
		if (this.TSADeviceID.equals("soft")) {
			if (inData == null || inData.equals("")) { throw new NullPointerException(); }

			try {
				return timeStampResponse(Tsapriv, TsaServerCert, inData);
			} catch (Exception e) {
				e.printStackTrace();
				throw new SOR_TsException();
			}

		} else if (this.TSADeviceID.equals("tsaServer")) {

			if (inData == null || inData.equals("")) {
				throw new NullPointerException();
			}

			try {
				java.util.Properties props = new java.util.Properties();
				props.setProperty("ServerURL", TSAUrl);
				props.setProperty("TSAType", "rfc3161");

				TSAClientFactory factory = TSAClientFactory.newInstance(props);
				TSAClient client = factory.getTSAClient();
				TSASignedResult result = client.signTimeStamp("SHA1", inData
						.getBytes("UTF-8"));

				byte[] tsaData = result.getSignedData();

				return new String(Base64.encode(tsaData));
			} catch (Exception e) {
				throw new SOR_TsException();
			}

		}

		return "";
	}

	/*
	 * 用 key 与 cert 对时间戳请求 inData（Base64）签发时间戳应答（Base64）
	 */
	private static String timeStampResponse(PrivateKey key,
			X509Certificate cert, String inData) throws Exception {

		Security.addProvider(new BouncyCastleProvider());

		// The token is signed with SHA-1 by the given key and certificate, and the OID string is
		// used as its policy.
		TimeStampTokenGenerator tsTokenGen = new TimeStampTokenGenerator(
				key,
				cert,
				TSPAlgorithms.SHA1,
				"1.3.6.1.5.5.7.3.8");

		// The certificate store puts the TSA certificate into the token, which SOF_VerifyTimeStamp
		// and SOF_GetTimeStampInfo type 3 need in order to find the signer by SID.
		List certList = new ArrayList();
		certList.add(cert);

		CertStore certs = CertStore
				.getInstance(
						"Collection",
						new CollectionCertStoreParameters(certList),
						"BC");

		tsTokenGen.setCertificatesAndCRLs(certs);

		byte[] dis = Base64.decode(inData.getBytes());

		TimeStampRequest request = new TimeStampRequest(dis);

		TimeStampResponseGenerator tsRespGen = new TimeStampResponseGenerator(
				tsTokenGen, TSPAlgorithms.ALLOWED);
		// Every response gets the fixed serial 123456789 and the current time.
		// TSPAlgorithms.ALLOWED limits which request digest algorithms are accepted.
		TimeStampResponse tsResp = tsRespGen.generate(request,
				new BigInteger("123456789"), new Date(), "BC");

		// The token is rewrapped in a new response whose status is always GRANTED. A rejected
		// request leaves getTimeStampToken null and throws below instead.
		PKIStatusInfo pkiStatusInfo = new PKIStatusInfo(PKIStatus.GRANTED);

		byte encodedToken[] = tsResp.getTimeStampToken().getEncoded();

		ByteArrayInputStream bIn = new ByteArrayInputStream(
				encodedToken);

		ASN1InputStream aIn = new ASN1InputStream(bIn);

		ContentInfo tstTokenContentInfo = ContentInfo

				.getInstance(aIn.readObject());

		TimeStampResp tsResp1 = new TimeStampResp(pkiStatusInfo,
				tstTokenContentInfo);

		return new String(Base64.encode(tsResp1.getDEREncoded()));
	}

	public boolean SOF_VerifyTimeStamp(String content, String tsResponseData)
			throws SOR_VerifySignDataException, SOR_Base64Exception,
			SOR_TsException, SOR_HashException, NullPointerException {

		if (content == null || tsResponseData == null) {

			throw new NullPointerException();
		}
		if (content.equals("") || tsResponseData.equals(""))

		{
			throw new SOR_VerifySignDataException();
		}
		try {
			TimeStampResp resp = TimeStampResp.getInstance(new ASN1InputStream(
					Base64.decode(tsResponseData)).readObject());

			TimeStampResponse response = new TimeStampResponse(resp);

			// The imprint is compared as upper-case hex against a SHA-1 of the UTF-8 content. A
			// token whose imprint used another digest therefore compares unequal and returns
			// false.
			String dis = toHex(
					response.getTimeStampToken().getTimeStampInfo().getMessageImprintDigest())
					.toUpperCase();

			SHA1Digest Digest = new SHA1Digest();

			byte[] contentBytes = content.getBytes("UTF-8");
			Digest.update(contentBytes, 0, contentBytes.length);
			byte[] t = new byte[20];
			Digest.doFinal(t, 0);

			if (!toHex(t).toUpperCase().equals(dis)) {
				return false;
			}

			Security.addProvider(new BouncyCastleProvider());
			TimeStampToken token = response.getTimeStampToken();
			X509Certificate signer = (X509Certificate) token
					.getCertificatesAndCRLs("Collection", "BC")
					.getCertificates(token.getSID()).iterator().next();
			// A bad token signature raises TSPValidationException, which returns false. Other
			// failures, such as a missing signer certificate, become SOR_VerifySignDataException.
			token.validate(signer, "BC");

			// The TSA certificate must also pass SOF_ValidateCert with result 1, so the trust
			// list, validity period and CRL apply to it too.
			if (SOF_ValidateCert(new String(Base64.encode(signer.getEncoded()))) != 1) {
				return false;
			}

		} catch (TSPValidationException e) {
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			throw new SOR_VerifySignDataException();
		}

		return true;
	}

	public String SOF_GetTimeStampInfo(String tsResponseData, int type)
			throws SOR_VerifySignDataException,
			SOR_ParameterNotSupportException, SOR_Base64Exception,
			SOR_TsException, SOR_ParseException, NullPointerException {

		if (tsResponseData == null) {

			throw new NullPointerException();
		}
		if (tsResponseData.equals("")) {

			throw new SOR_VerifySignDataException();
		}

		try {
			Security.addProvider(new BouncyCastleProvider());
			TimeStampResp resp = TimeStampResp

					.getInstance(new ASN1InputStream(Base64.decode(tsResponseData))

					.readObject());

			TimeStampResponse response = new TimeStampResponse(resp);

			// Type 1 gives the generation time in the same yyyyMMddHHmmssS format as
			// SOF_GetCertInfo, 2 the last 128 bytes of the encoded response, and 3 the signer
			// certificate. Any other type returns an empty string.
			if (type == 1) {
				SimpleDateFormat myFormatter = new SimpleDateFormat(
						"yyyyMMddHHmmssS");

				return myFormatter.format(response.getTimeStampToken()
						.getTimeStampInfo().getGenTime());

			}
			if (type == 2) {
				byte[] res = response.getEncoded();

				// The final 128 bytes of the DER response are copied. A response shorter than that
				// produces a negative index, and the exception surfaces as SOR_ParseException.
				byte[] b = new byte[128];
				for (int k = 0; k < 128; k++) {

					b[k] = res[res.length - 128 + k];

				}
				return new String(Base64.encode(b));
			}

			if (type == 3) {
				CertStore certStore = response.getTimeStampToken()
						.getCertificatesAndCRLs("Collection", "BC");
				// When no certificate matches the SID, next() throws NoSuchElementException and
				// the result is SOR_ParseException rather than an empty string.
				X509Certificate cert = (X509Certificate) certStore
						.getCertificates(
								response.getTimeStampToken().getSID())
						.iterator()
						.next();
				if (cert == null) {
					return "";
				} else {
					return new String(Base64.encode(cert.getEncoded()));

				}

			}

		} catch (Exception e) {
			e.printStackTrace();

			throw new SOR_ParseException();
		}

		return "";

	}

	/**************************** 公用方法 ********************************/

	public byte[] getByInputStream(InputStream in) throws Exception {
		// Reads one byte at a time until end of stream and leaves the stream open for the caller.
		byte[] b = null;
		ByteArrayOutputStream s = new ByteArrayOutputStream();
		int c;
		while ((c = in.read()) != -1) {
			s.write(c);
		}
		b = s.toByteArray();
		return b;
	}

	/**
	 * Returns a new array in reverse order and leaves the input untouched: {1, 2, 3} becomes {3,
	 * 2, 1}. Applying it twice restores the original, which the sign and verify pairs depend on.
	 */
	public static byte[] bytesReverseOrder(byte[] b) {
		int length = b.length;
		byte[] result = new byte[length];
		for (int i = 0; i < length; i++) {
			result[length - i - 1] = b[i];
		}
		return result;
	}

	/**
	 * Same byte-by-byte read as getByInputStream, but it also closes the stream. The file-based
	 * methods rely on this to release the FileInputStream they open.
	 */
	private byte[] InputStreamToByte(InputStream is) throws IOException {
		ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
		int ch;
		while ((ch = is.read()) != -1) {
			bytestream.write(ch);
		}
		byte imgdata[] = bytestream.toByteArray();
		bytestream.close();
		is.close();
		return imgdata;
	}

	private static DigestInfo derDecode(byte[] encoding) throws IOException,
			CMSException {
		// CONSTRUCTED | SEQUENCE is the tag byte 0x30, so any input that does not start as a DER
		// SEQUENCE is rejected before parsing.
		if (encoding[0] != (DERTags.CONSTRUCTED | DERTags.SEQUENCE)) {
			throw new IOException("not a digest info object");
		}

		ASN1InputStream aIn = new ASN1InputStream(encoding);
		DigestInfo digInfo = new DigestInfo((ASN1Sequence) aIn.readObject());
		// Re-encoding must give exactly the input length, which rejects trailing bytes or
		// non-canonical encodings.
		if (digInfo.getEncoded().length != encoding.length) {
			throw new CMSException("malformed RSA signature");
		}

		return digInfo;
	}

	/**
	 * Writes two lower-case hex digits per byte, padding values under 0x10 with a zero. {0x0A,
	 * 0xFF} gives "0aff", and callers upper-case the result before comparing.
	 */
	public static final String toHex(byte[] hash) {
		StringBuffer buf = new StringBuffer(hash.length * 2);
		int i;

		for (i = 0; i < hash.length; i++) {
			if ((hash[i] & 0xff) < 0x10) {
				buf.append("0");

			}

			buf.append(Long.toString(hash[i] & 0xff, 16));

		}

		return buf.toString();
	}

	/**
	 * Loads a CRL from a fixed path and builds the serial map the same way SOF_GetInstance does.
	 * It then prints whether two serial strings are present in it.
	 */
	public static void main(String[] args) {
		try {
			FileInputStream fis = new FileInputStream("c:\\crl.crl");
			CertificateFactory cf = CertificateFactory.getInstance("X.509");

			X509CRL aCrl = (X509CRL) cf.generateCRL(fis);

			Set tSet = aCrl.getRevokedCertificates();
			// Unlike SOF_GetInstance, this does not guard against a CRL with no entries, where
			// getRevokedCertificates returns null. That case throws and is printed by the catch.
			Iterator tIterator = tSet.iterator();

			HashMap hm = new HashMap();
			while (tIterator.hasNext()) {
				X509CRLEntry tEntry = (X509CRLEntry) tIterator.next();

				String sn = tEntry.getSerialNumber().toString(16).toUpperCase();
				hm.put(sn, sn);

			}
			crlHashMap = hm;

			// Lookups succeed only with the stored form: upper-case hex without leading zeros.
			String ss = (String) crlHashMap.get("5407406C56771A75");
			if (ss!=null)
			{

				System.out.println("true");
			}
			else

			{
				System.out.println("false");
			}
			
			   ss = (String) crlHashMap.get("5407406C56771A751");
				if (ss!=null)
				{

					System.out.println("true");
				}
				else

				{
					System.out.println("false");
				}
				

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		String t=

"MIIKPTADAgEAMIIKNAYJKoZIhvcNAQcCoIIKJTCCCiECAQMxCzAJBgUrDgMCGgUAMIIBGwYLKoZIhvcNAQkQAQSgggEKBIIBBjCCAQICAQEGCisGAQQBhFkKAwEwITAJBgUrDgMCGgUABBQAAAAAAAAAAAAAAAAAAAAAAAAAAAICUC8YEzIwMDUwMzEwMTA1ODQzLjkzM1owBIACAfQBAf8CAWSggaikgaUwgaIxCzAJBgNVBAYTAkdCMRcwFQYDVQQIEw5DYW1icmlkZ2VzaGlyZTESMBAGA1UEBxMJQ2FtYnJpZGdlMSQwIgYDVQQKExtuQ2lwaGVyIENvcnBvcmF0aW9uIExpbWl0ZWQxJzAlBgNVBAsTHm5DaXBoZXIgRFNFIEVTTjozMjJBLUI1REQtNzI1QjEXMBUGA1UEAxMOZGVtby1kc2UyMDAtMDGgggaFMIID2TCCA0KgAwIBAgICAIswDQYJKoZIhvcNAQEFBQAwgYwxCzAJBgNVBAYTAkdCMRcwFQYDVQQIEw5DYW1icmlkZ2VzaGlyZTESMBAGA1UEBxMJQ2FtYnJpZGdlMSQwIgYDVQQKExtuQ2lwaGVyIENvcnBvcmF0aW9uIExpbWl0ZWQxGDAWBgNVBAsTD1Byb2R1Y3Rpb24gVEVTVDEQMA4GA1UEAxMHVEVTVCBDQTAeFw0wNDA2MTQxNDIzNTlaFw0wNTA2MTQxNDIzNTlaMIGiMQswCQYDVQQGEwJHQjEXMBUGA1UECBMOQ2FtYnJpZGdlc2hpcmUxEjAQBgNVBAcTCUNhbWJyaWRnZTEkMCIGA1UEChMbbkNpcGhlciBDb3Jwb3JhdGlvbiBMaW1pdGVkMScwJQYDVQQLEx5uQ2lwaGVyIERTRSBFU046MzIyQS1CNURELTcyNUIxFzAVBgNVBAMTDmRlbW8tZHNlMjAwLTAxMIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC7zUamCeLIApddx1etW5YEFrL1WXnlCd7jmMFI6RpSq056LBkF1z5LgucLY+e/c3u2Nw+XJuS3a2fKuBD7I1s/6IkVtIb/KLDjjafOnottKhprH8K41siJUeuK3PRzfZ5kF0vwB3rNvWPCBJmp7kHtUQw3RhIsJTYs7Wy8oVFHVwIDAQABo4IBMDCCASwwCQYDVR0TBAIwADAWBgNVHSUBAf8EDDAKBggrBgEFBQcDCDAsBglghkgBhvhCAQ0EHxYdT3BlblNTTCBHZW5lcmF0ZWQgQ2VydGlmaWNhdGUwHQYDVR0OBBYEFDlEe9Pd0WwQrtnEmFRI2Vmtb+lCMIG5BgNVHSMEgbEwga6AFNy1VPweOQLC65bs6/0RcUYB19vJoYGSpIGPMIGMMQswCQYDVQQGEwJHQjEXMBUGA1UECBMOQ2FtYnJpZGdlc2hpcmUxEjAQBgNVBAcTCUNhbWJyaWRnZTEkMCIGA1UEChMbbkNpcGhlciBDb3Jwb3JhdGlvbiBMaW1pdGVkMRgwFgYDVQQLEw9Qcm9kdWN0aW9uIFRFU1QxEDAOBgNVBAMTB1RFU1QgQ0GCAQAwDQYJKoZIhvcNAQEFBQADgYEASEMlrpRE1RYZPxP3530ehOYUDjgQbw0dwpPjQtLWkeJrePMzDBAbuWwpRI8dOzKP3Rnrm5rxJ7oLY2S0A9ZfV+iwFKagEHFytfnPm2Y9AeNR7a3ladKd7NFMw+5Tbk7Asbetbb+NJfCl9YzHwxLGiQbpKxgc+zYOjq74eGLKtcKhggKkMIICDQIBATCB0qGBqKSBpTCBojELMAkGA1UEBhMCR0IxFzAVBgNVBAgTDkNhbWJyaWRnZXNoaXJlMRIwEAYDVQQHEwlDYW1icmlkZ2UxJDAiBgNVBAoTG25DaXBoZXIgQ29ycG9yYXRpb24gTGltaXRlZDEnMCUGA1UECxMebkNpcGhlciBEU0UgRVNOOjMyMkEtQjVERC03MjVCMRcwFQYDVQQDEw5kZW1vLWRzZTIwMC0wMaIlCgEBMAkGBSsOAwIaBQADFQDaLe88TQvM+iMKmIXMmDSyPCZ/+KBmMGSkYjBgMQswCQYDVQQGEwJVUzEkMCIGA1UEChMbbkNpcGhlciBDb3Jwb3JhdGlvbiBMaW1pdGVkMRgwFgYDVQQLEw9Qcm9kdWN0aW9uIFRlc3QxETAPBgNVBAMTCFRlc3QgVE1DMA0GCSqGSIb3DQEBBQUAAgjF2jVbAAAAADAiGA8yMDA1MDMxMDAyNTQxOVoYDzIwMDUwMzEzMDI1NDE5WjCBjTBLBgorBgEEAYRZCgQBMT0wOzAMAgTF2jVbAgQAAAAAMA8CBAAAAAACBAAAaLkCAf8wDAIEAAAAAAIEAAKV/DAMAgTF3inbAgQAAAAAMD4GCisGAQQBhFkKBAIxMDAuMAwGCisGAQQBhFkKAwGgDjAMAgQAAAAAAgQAB6EgoQ4wDAIEAAAAAAIEAAPQkDANBgkqhkiG9w0BAQUFAAOBgQB1q4d3GNWk7oATWkpYmZaTFvapMhTwAmAtSGgFmNOZhs21iHWl/X990/HEBsduwxohfrd8Pz64hV/a76rpeJCVUfUNmbRIrsurFx6uKwe2HUHKW8grZWeCD1L8Y1pKQdrD41guv0msfOXzLWW+xe5BcJguKclN8HmT7s2odtgiMTGCAmUwggJhAgEBMIGTMIGMMQswCQYDVQQGEwJHQjEXMBUGA1UECBMOQ2FtYnJpZGdlc2hpcmUxEjAQBgNVBAcTCUNhbWJyaWRnZTEkMCIGA1UEChMbbkNpcGhlciBDb3Jwb3JhdGlvbiBMaW1pdGVkMRgwFgYDVQQLEw9Qcm9kdWN0aW9uIFRFU1QxEDAOBgNVBAMTB1RFU1QgQ0ECAgCLMAkGBSsOAwIaBQCgggEnMBoGCSqGSIb3DQEJAzENBgsqhkiG9w0BCRABBDAjBgkqhkiG9w0BCQQxFgQUi1iYx5H3ACnvngWZTPfdxGswkSkwgeMGCyqGSIb3DQEJEAIMMYHTMIHQMIHNMIGyBBTaLe88TQvM+iMKmIXMmDSyPCZ/+DCBmTCBkqSBjzCBjDELMAkGA1UEBhMCR0IxFzAVBgNVBAgTDkNhbWJyaWRnZXNoaXJlMRIwEAYDVQQHEwlDYW1icmlkZ2UxJDAiBgNVBAoTG25DaXBoZXIgQ29ycG9yYXRpb24gTGltaXRlZDEYMBYGA1UECxMPUHJvZHVjdGlvbiBURVNUMRAwDgYDVQQDEwdURVNUIENBAgIAizAWBBSpS/lH6bN/wf3E2z2X29vF2U7YHTANBgkqhkiG9w0BAQUFAASBgGvDVsgsG5I5WKjEDVHvdRwUx+8Cp10lzGF8o1h7aK5O3zQ4jLayYHea54E5+df35gG7Z3eoOy8E350J7BvHiwDLTqe8SoRlGs9VhL6LMmCcERfGSlSn61Aa15iXZ8eHMSc5JTeJl+kqy4I3FPP4m2ai8wy2fQhn7hUM8Ntg7Y2s";
		
		
	}
}
