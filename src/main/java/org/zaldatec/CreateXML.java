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
		// The declaration names GBK, but the result is a Java String; whoever converts it to bytes
		// must use GBK for the declaration to hold.
		String strXML = "<?xml version=\"1.0\" encoding=\"GBK\"?>";

		strXML += "<CCert-Info>";
		// For a null argument escapeXml returns null, which the concatenation writes as the text
		// null, e.g. <CommonName>null</CommonName>.
		strXML += "<CommonName>" + escapeXml(commonName) + "</CommonName>";
		strXML += "<PaperType>" + escapeXml(paperType) + "</PaperType>";
		strXML += "<PaperID>" + escapeXml(paperID) + "</PaperID>";
		strXML += "<CAName>" + escapeXml(caName) + "</CAName>";
		strXML += "</CCert-Info>";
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

		xmlCUser += "<CUser-info>";
		xmlCUser += "<TradeType>" + escapeXml(tradeType) + "</TradeType>";
		xmlCUser += "<CaInfo>" + escapeXml(caInfo) + "</CaInfo>";
		xmlCUser += "<CertType>" + escapeXml(certType) + "</CertType>";
		xmlCUser += "<UserId>" + escapeXml(userId) + "</UserId>";
		xmlCUser += "<CommonName>" + escapeXml(commonName) + "</CommonName>";
		xmlCUser += "<PaperType>" + escapeXml(paperType) + "</PaperType>";
		xmlCUser += "<PaperID>" + escapeXml(paperID) + "</PaperID>";
		xmlCUser += "<ProvinceName>" + escapeXml(provinceName) +
				"</ProvinceName>";
		xmlCUser += "<LocalityName>" + escapeXml(localityName) +
				"</LocalityName>";
		xmlCUser += "<UnitName>" + escapeXml(unitName) + "</UnitName>";
		xmlCUser += "<DepartmentName>" + escapeXml(departmentName) +
				"</DepartmentName>";
		xmlCUser += "<PostalAddress>" + escapeXml(postalAddress) +
				"</PostalAddress>";
		xmlCUser += "<PostalCode>" + escapeXml(postalCode) + "</PostalCode>";
		xmlCUser += "<AgentMan>" + escapeXml(agentMan) + "</AgentMan>";
		xmlCUser += "<TelephoneNumber>" + escapeXml(telephoneNumber) +
				"</TelephoneNumber>";
		xmlCUser += "<Fax>" + escapeXml(fax) + "</Fax>";
		xmlCUser += "<E_mail>" + escapeXml(e_mail) + "</E_mail>";
		xmlCUser += "<MobileTelephone>" + escapeXml(mobileTelephone) +
				"</MobileTelephone>";
		xmlCUser += "<InsuranceNumber>" + escapeXml(insuranceNumber) +
				"</InsuranceNumber>";
		xmlCUser += "<IcregistCode>" + escapeXml(icregistCode) +
				"</IcregistCode>";
		xmlCUser += "<LeagalPerson>" + escapeXml(leagalPerson) +
				"</LeagalPerson>";
		xmlCUser += "<TaxRegisterID>" + escapeXml(taxRegisterID) +
				"</TaxRegisterID>";
		xmlCUser += "<ExtendValue1>" + escapeXml(extendValue1) +
				"</ExtendValue1>";
		xmlCUser += "<EncCertData>" + escapeXml(encCertData) + "</EncCertData>";
		xmlCUser += "<SignCertData>" + escapeXml(signCertData) +
				"</SignCertData>";
		xmlCUser += "<TransName>" + escapeXml(transName) + "</TransName>";
		xmlCUser += "<TransTel>" + escapeXml(transTel) + "</TransTel>";
		xmlCUser += "<TransEmail>" + escapeXml(transEmail) + "</TransEmail>";
		xmlCUser += "<TransMobile>" + escapeXml(transMobile) + "</TransMobile>";
		xmlCUser += "<TransPertype>" + escapeXml(transPertype) +
				"</TransPertype>";
		xmlCUser += "<TransPaperID>" + escapeXml(transPaperID) +
				"</TransPaperID>";
		xmlCUser += "<TradeTime>" + escapeXml(tradeTime) + "</TradeTime>";
		xmlCUser += "</CUser-info>";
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

		xmlCrl += "<CCrl-info>";
		xmlCrl += "<CaName>" + escapeXml(caName) + "</CaName>";
		// XML tag names are case-sensitive; CaName and CRLName here differ in case from CAName in
		// the certificate query.
		xmlCrl += "<CRLName>" + escapeXml(crlName) + "</CRLName>";
		xmlCrl += "<CrlData>" + escapeXml(crlData) + "</CrlData>";
		xmlCrl += "<Num>" + escapeXml(num) + "</Num>";
		xmlCrl += "<AllNum>" + escapeXml(allNum) + "</AllNum>";
		xmlCrl += "<TradeTime>" + escapeXml(tradeTime) + "</TradeTime>";
		xmlCrl += "</CCrl-info>";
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
