package org.zaldatec;

import org.ca.bean.CCrlInfo;
import org.ca.bean.CUserInfo;

/**
 *@desc
 *<li>描述：EZCA操作类
 */
public class CreateXML {
	/**
	 * 创建查询证书信息的XML数据
	 * 
	 * @param paperType
	 *            String
	 * @param paperID
	 *            String
	 * @param commonName
	 *            String
	 * @param caName
	 *            String
	 * @return String xml 信息
	 */
	public String createCCertXMLSourceData(String paperType, String paperID,
			String commonName, String caName) {
		// Element order and tag names are fixed here; the parameters arrive as paperType, paperID,
		// commonName, caName, which differs from the order the elements are written.
		String strXML = "";

		// The declaration names GBK, but the result is a Java String; whoever converts it to bytes
		// must use GBK for the declaration to hold.
		strXML = "<?xml version=\"1.0\" encoding=\"GBK\"?>";
		strXML = new StringBuilder(strXML).toString();

		strXML = new StringBuilder(strXML).append("<CCert-Info>").toString();
		// For a null argument escapeXml returns null, which StringBuilder writes as the text null,
		// e.g. <CommonName>null</CommonName>.
		strXML = new StringBuilder(strXML).append("<CommonName>").append(
				escapeXml(commonName)).append("</CommonName>").toString();
		strXML = new StringBuilder(strXML).append("<PaperType>").append(
				escapeXml(paperType)).append("</PaperType>").toString();
		strXML = new StringBuilder(strXML).append("<PaperID>").append(escapeXml(paperID))
				.append("</PaperID>").toString();
		strXML = new StringBuilder(strXML).append("<CAName>").append(escapeXml(caName))
				.append("</CAName>").toString();
		strXML = new StringBuilder(strXML).append("</CCert-Info>").toString();
		return strXML;
	}

	/**
	 * 创建申请证书XML信息
	 * 
	 * @param userinfo
	 *            用户证书信息对象实例
	 * @return String xml 信息
	 */
	public String createCUserXmlSourceData(CUserInfo userinfo) {

		// userinfo must be non-null. The first seven fields get no default, so a null among them
		// is written as the text null.
		String tradeType = userinfo.getTradeType(); // 手段处理类型
		String caInfo = userinfo.getCaInfo(); // CA实体信息
		String certType = userinfo.getCertType(); // 申请证书类型
		String userId = userinfo.getUserId(); // 用户唯一标识
		String commonName = userinfo.getCommonName(); // CA实体在证书中显示的名称（单位完全名称）
		String paperType = userinfo.getPaperType(); // 证件类型
		String paperID = userinfo.getPaperID(); // 证件号码
		String provinceName = userinfo.getProvinceName(); // 所属省(市/自治区)名称
		// From here on, a null field becomes an empty element, e.g. <Fax></Fax>.
		if (provinceName == null) {
			provinceName = "";
		}
		String localityName = userinfo.getLocalityName(); // 所属地区(市/县)
		if (localityName == null) {
			localityName = "";
		}
		String unitName = userinfo.getUnitName(); // 单位名称
		if (unitName == null) {
			unitName = "";
		}
		String departmentName = userinfo.getDepartmentName(); // 所属部门
		if (departmentName == null) {
			departmentName = "";
		}
		String postalAddress = userinfo.getPostalAddress(); // 地址
		if (postalAddress == null) {
			postalAddress = "";
		}
		String postalCode = userinfo.getPostalCode(); // 邮政编码(单位通信地址)
		if (postalCode == null) {
			postalCode = "";
		}
		String agentMan = userinfo.getAgentMan(); // 部门负责人
		if (agentMan == null) {
			agentMan = "";
		}
		String telephoneNumber = userinfo.getTelephoneNumber(); // 电话
		if (telephoneNumber == null) {
			telephoneNumber = "";
		}
		String fax = userinfo.getFax(); // 传真
		if (fax == null) {
			fax = "";
		}
		String e_mail = userinfo.getE_mail(); // EMail
		if (e_mail == null) {
			e_mail = "";
		}
		String mobileTelephone = userinfo.getMobileTelephone(); // 移动电话
		if (mobileTelephone == null) {
			mobileTelephone = "";
		}
		String insuranceNumber = userinfo.getInsuranceNumber(); // 保险机构基本编号
		if (insuranceNumber == null) {
			insuranceNumber = "";
		}
		String icregistCode = userinfo.getIcregistCode(); // 工商注册号
		if (icregistCode == null) {
			icregistCode = "";
		}
		String leagalPerson = userinfo.getLeagalPerson(); // 法人代表
		if (leagalPerson == null) {
			leagalPerson = "";
		}
		String taxRegisterID = userinfo.getTaxRegisterID(); // 税务登记证号
		if (taxRegisterID == null) {
			taxRegisterID = "";
		}
		String extendValue1 = userinfo.getExtendValue1(); // 组织机构代码证号
		if (extendValue1 == null) {
			extendValue1 = "";
		}
		String encCertData = userinfo.getEncCertData(); // 加密公钥信息
		if (encCertData == null) {
			encCertData = "";
		}
		String signCertData = userinfo.getSignCertData(); // 签名公钥信息
		if (signCertData == null) {
			signCertData = "";
		}
		String transName = userinfo.getTransName(); // 经办人
		if (transName == null) {
			transName = "";
		}
		String transTel = userinfo.getTransTel(); // 经办人电话
		if (transTel == null) {
			transTel = "";
		}
		String transEmail = userinfo.getTransEmail(); // 经办人Email
		if (transEmail == null) {
			transEmail = "";
		}
		String transMobile = userinfo.getTransMobile(); // 经办人移动电话
		if (transMobile == null) {
			transMobile = "";
		}
		String transPaperID = userinfo.getTransPaperID(); // 经办人证件号码
		if (transPaperID == null) {
			transPaperID = "";
		}
		String transPertype = userinfo.getTransPertype(); // 经办人证件类型
		if (transPertype == null) {
			transPertype = "";
		}
		String tradeTime = userinfo.getTradeTime(); // 交易时间
		if (tradeTime == null) {
			tradeTime = "";
		}

		// Elements are written in this fixed sequence; TransPertype comes before TransPaperID even
		// though they are read in the opposite order above.
		String xmlCUser = "<?xml version=\"1.0\" encoding=\"GBK\"?>";
		xmlCUser = new StringBuilder(xmlCUser).toString();

		xmlCUser = new StringBuilder(xmlCUser).append("<CUser-info>")
				.toString();
		xmlCUser = new StringBuilder(xmlCUser).append("<TradeType>").append(
				escapeXml(tradeType)).append("</TradeType>").toString();
		xmlCUser = new StringBuilder(xmlCUser).append("<CaInfo>").append(escapeXml(caInfo))
				.append("</CaInfo>").toString();
		xmlCUser = new StringBuilder(xmlCUser).append("<CertType>").append(
				escapeXml(certType)).append("</CertType>").toString();
		xmlCUser = new StringBuilder(xmlCUser).append("<UserId>").append(
				escapeXml(userId)).append("</UserId>").toString();
		xmlCUser = new StringBuilder(xmlCUser).append("<CommonName>").append(
				escapeXml(commonName)).append("</CommonName>").toString();
		xmlCUser = new StringBuilder(xmlCUser).append("<PaperType>").append(
				escapeXml(paperType)).append("</PaperType>").toString();
		xmlCUser = new StringBuilder(xmlCUser).append("<PaperID>").append(
				escapeXml(paperID)).append("</PaperID>").toString();
		xmlCUser = new StringBuilder(xmlCUser).append("<ProvinceName>").append(
				escapeXml(provinceName)).append("</ProvinceName>").toString();
		xmlCUser = new StringBuilder(xmlCUser).append("<LocalityName>").append(
				escapeXml(localityName)).append("</LocalityName>").toString();
		xmlCUser = new StringBuilder(xmlCUser).append("<UnitName>").append(
				escapeXml(unitName)).append("</UnitName>").toString();
		xmlCUser = new StringBuilder(xmlCUser).append("<DepartmentName>")
				.append(escapeXml(departmentName)).append("</DepartmentName>").toString();
		xmlCUser = new StringBuilder(xmlCUser).append("<PostalAddress>")
				.append(escapeXml(postalAddress)).append("</PostalAddress>").toString();
		xmlCUser = new StringBuilder(xmlCUser).append("<PostalCode>").append(
				escapeXml(postalCode)).append("</PostalCode>").toString();
		xmlCUser = new StringBuilder(xmlCUser).append("<AgentMan>").append(
				escapeXml(agentMan)).append("</AgentMan>").toString();
		xmlCUser = new StringBuilder(xmlCUser).append("<TelephoneNumber>")
				.append(escapeXml(telephoneNumber)).append("</TelephoneNumber>").toString();
		xmlCUser = new StringBuilder(xmlCUser).append("<Fax>").append(escapeXml(fax))
				.append("</Fax>").toString();
		xmlCUser = new StringBuilder(xmlCUser).append("<E_mail>").append(
				escapeXml(e_mail)).append("</E_mail>").toString();
		xmlCUser = new StringBuilder(xmlCUser).append("<MobileTelephone>")
				.append(escapeXml(mobileTelephone)).append("</MobileTelephone>").toString();
		xmlCUser = new StringBuilder(xmlCUser).append("<InsuranceNumber>")
				.append(escapeXml(insuranceNumber)).append("</InsuranceNumber>").toString();
		xmlCUser = new StringBuilder(xmlCUser).append("<IcregistCode>").append(
				escapeXml(icregistCode)).append("</IcregistCode>").toString();
		xmlCUser = new StringBuilder(xmlCUser).append("<LeagalPerson>")
				.append(escapeXml(leagalPerson)).append("</LeagalPerson>").toString();
		xmlCUser = new StringBuilder(xmlCUser).append("<TaxRegisterID>")
				.append(escapeXml(taxRegisterID)).append("</TaxRegisterID>").toString();
		xmlCUser = new StringBuilder(xmlCUser).append("<ExtendValue1>").append(
				escapeXml(extendValue1)).append("</ExtendValue1>").toString();
		xmlCUser = new StringBuilder(xmlCUser).append("<EncCertData>").append(
				escapeXml(encCertData)).append("</EncCertData>").toString();
		xmlCUser = new StringBuilder(xmlCUser).append("<SignCertData>").append(
				escapeXml(signCertData)).append("</SignCertData>").toString();
		xmlCUser = new StringBuilder(xmlCUser).append("<TransName>").append(
				escapeXml(transName)).append("</TransName>").toString();
		xmlCUser = new StringBuilder(xmlCUser).append("<TransTel>").append(
				escapeXml(transTel)).append("</TransTel>").toString();
		xmlCUser = new StringBuilder(xmlCUser).append("<TransEmail>").append(
				escapeXml(transEmail)).append("</TransEmail>").toString();
		xmlCUser = new StringBuilder(xmlCUser).append("<TransMobile>").append(
				escapeXml(transMobile)).append("</TransMobile>").toString();
		xmlCUser = new StringBuilder(xmlCUser).append("<TransPertype>").append(
				escapeXml(transPertype)).append("</TransPertype>").toString();
		xmlCUser = new StringBuilder(xmlCUser).append("<TransPaperID>").append(
				escapeXml(transPaperID)).append("</TransPaperID>").toString();
		xmlCUser = new StringBuilder(xmlCUser).append("<TradeTime>").append(
				escapeXml(tradeTime)).append("</TradeTime>").toString();
		xmlCUser = new StringBuilder(xmlCUser).append("</CUser-info>")
				.toString();
		return xmlCUser;
	}

	/**
	 * 申请撤销证书XML数据
	 * 
	 * @param crlinfo
	 *            撤销证书信息对象实例
	 * @return String
	 */
	public String createCCRLXmlSourceData(CCrlInfo crlinfo) {

		// crlinfo must be non-null; no field gets a default, so any null is written as the text
		// null.
		String caName = crlinfo.getCaName();
		String crlName = crlinfo.getCrlName();
		String crlData = crlinfo.getCrlData();
		String num = crlinfo.getNum();
		String allNum = crlinfo.getAllNum();
		String tradeTime = crlinfo.getTradeTime();
		String xmlCrl = "<?xml version=\"1.0\" encoding=\"GBK\"?>";

		xmlCrl = new StringBuilder(xmlCrl).toString();
		xmlCrl = new StringBuilder(xmlCrl).append("<CCrl-info>").toString();
		xmlCrl = new StringBuilder(xmlCrl).append("<CaName>").append(escapeXml(caName))
				.append("</CaName>").toString();
		// XML tag names are case-sensitive; CaName and CRLName here differ in case from CAName in
		// the certificate query.
		xmlCrl = new StringBuilder(xmlCrl).append("<CRLName>").append(escapeXml(crlName))
				.append("</CRLName>").toString();
		xmlCrl = new StringBuilder(xmlCrl).append("<CrlData>").append(escapeXml(crlData))
				.append("</CrlData>").toString();
		xmlCrl = new StringBuilder(xmlCrl).append("<Num>").append(escapeXml(num)).append(
				"</Num>").toString();
		xmlCrl = new StringBuilder(xmlCrl).append("<AllNum>").append(escapeXml(allNum))
				.append("</AllNum>").toString();
		xmlCrl = new StringBuilder(xmlCrl).append("<TradeTime>").append(
				escapeXml(tradeTime)).append("</TradeTime>").toString();
		xmlCrl = new StringBuilder(xmlCrl).append("</CCrl-info>").toString();
		return xmlCrl;
	}

	/**
	 * Replaces the five characters XML predefines as entities and copies every other character
	 * unchanged; null returns null. Example: a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		// Sized to the input; each replaced character adds three to five characters, so the
		// builder grows as needed.
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			// Each input character is escaped once, so text already containing &amp; becomes
			// &amp;amp;.
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&apos;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
