/*
 * Plain bean holding a certificate applicant's data as String properties, with no checks. Each
 * setter stores its argument as given, null included, and each getter returns it. The SOAP stub
 * registers the class for Axis bean serialization, so certRequestInfoSyn sends each getter and
 * setter pair as one element. CreateXMLTest sets every property to its own name and expects
 * CreateXML's output to carry all of them.
 */
package org.ca.bean;

/**
 * 用户证书申请信息（CreateXML 生成 CUser-info，WSInterface.certRequestInfoSyn 提交）。
 */
public class CUserInfo implements java.io.Serializable {

	/**
	 * CreateXMLTest expects TradeType to be the first element of the CUser-info XML, and a null
	 * value to be written as the text null.
	 */
	private String tradeType;
	/**
	 * The sample and the tests fill caInfo, paperType, paperID and commonName. The tests then look
	 * up the certificate by the same CA, paper type, paper ID and common name through
	 * getSingleCertInfo.
	 */
	private String caInfo;
	private String certType;
	private String userId;
	private String commonName;
	private String paperType;
	private String paperID;
	private String provinceName;
	private String localityName;
	private String unitName;
	private String departmentName;
	private String postalAddress;
	private String postalCode;
	private String agentMan;
	private String telephoneNumber;
	/**
	 * CreateXMLTest expects a null fax to be written as an empty Fax element, unlike a null
	 * tradeType.
	 */
	private String fax;
	/**
	 * The underscore stays in the property name, so Introspector reports it as e_mail, with
	 * accessors getE_mail and setE_mail.
	 */
	private String e_mail;
	private String mobileTelephone;
	private String insuranceNumber;
	private String icregistCode;
	private String leagalPerson;
	private String taxRegisterID;
	private String extendValue1;
	/**
	 * Certificate data is kept as a plain string; nothing here encodes or checks its content.
	 */
	private String encCertData;
	private String signCertData;
	private String transName;
	private String transTel;
	private String transEmail;
	private String transMobile;
	private String transPaperID;
	/**
	 * CreateXMLTest expects TransPertype to be written before TransPaperID, the reverse of the
	 * order of these fields.
	 */
	private String transPertype;
	/**
	 * Property names come from the getter and setter pairs rather than the fields. The test's
	 * named helper writes through the setters it finds, so a field without both accessors would
	 * drop out of that check.
	 */
	private String tradeTime;

	public String getTradeType() {
		return tradeType;
	}

	public void setTradeType(String tradeType) {
		this.tradeType = tradeType;
	}

	public String getCaInfo() {
		return caInfo;
	}

	public void setCaInfo(String caInfo) {
		this.caInfo = caInfo;
	}

	public String getCertType() {
		return certType;
	}

	public void setCertType(String certType) {
		this.certType = certType;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getCommonName() {
		return commonName;
	}

	public void setCommonName(String commonName) {
		this.commonName = commonName;
	}

	public String getPaperType() {
		return paperType;
	}

	public void setPaperType(String paperType) {
		this.paperType = paperType;
	}

	public String getPaperID() {
		return paperID;
	}

	public void setPaperID(String paperID) {
		this.paperID = paperID;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getLocalityName() {
		return localityName;
	}

	public void setLocalityName(String localityName) {
		this.localityName = localityName;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public String getDepartmentName() {
		return departmentName;
	}

	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	public String getPostalAddress() {
		return postalAddress;
	}

	public void setPostalAddress(String postalAddress) {
		this.postalAddress = postalAddress;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public String getAgentMan() {
		return agentMan;
	}

	public void setAgentMan(String agentMan) {
		this.agentMan = agentMan;
	}

	public String getTelephoneNumber() {
		return telephoneNumber;
	}

	public void setTelephoneNumber(String telephoneNumber) {
		this.telephoneNumber = telephoneNumber;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getE_mail() {
		return e_mail;
	}

	public void setE_mail(String e_mail) {
		this.e_mail = e_mail;
	}

	public String getMobileTelephone() {
		return mobileTelephone;
	}

	public void setMobileTelephone(String mobileTelephone) {
		this.mobileTelephone = mobileTelephone;
	}

	public String getInsuranceNumber() {
		return insuranceNumber;
	}

	public void setInsuranceNumber(String insuranceNumber) {
		this.insuranceNumber = insuranceNumber;
	}

	public String getIcregistCode() {
		return icregistCode;
	}

	public void setIcregistCode(String icregistCode) {
		this.icregistCode = icregistCode;
	}

	public String getLeagalPerson() {
		return leagalPerson;
	}

	public void setLeagalPerson(String leagalPerson) {
		this.leagalPerson = leagalPerson;
	}

	public String getTaxRegisterID() {
		return taxRegisterID;
	}

	public void setTaxRegisterID(String taxRegisterID) {
		this.taxRegisterID = taxRegisterID;
	}

	public String getExtendValue1() {
		return extendValue1;
	}

	public void setExtendValue1(String extendValue1) {
		this.extendValue1 = extendValue1;
	}

	public String getEncCertData() {
		return encCertData;
	}

	public void setEncCertData(String encCertData) {
		this.encCertData = encCertData;
	}

	public String getSignCertData() {
		return signCertData;
	}

	public void setSignCertData(String signCertData) {
		this.signCertData = signCertData;
	}

	public String getTransName() {
		return transName;
	}

	public void setTransName(String transName) {
		this.transName = transName;
	}

	public String getTransTel() {
		return transTel;
	}

	public void setTransTel(String transTel) {
		this.transTel = transTel;
	}

	public String getTransEmail() {
		return transEmail;
	}

	public void setTransEmail(String transEmail) {
		this.transEmail = transEmail;
	}

	public String getTransMobile() {
		return transMobile;
	}

	public void setTransMobile(String transMobile) {
		this.transMobile = transMobile;
	}

	public String getTransPaperID() {
		return transPaperID;
	}

	public void setTransPaperID(String transPaperID) {
		this.transPaperID = transPaperID;
	}

	public String getTransPertype() {
		return transPertype;
	}

	public void setTransPertype(String transPertype) {
		this.transPertype = transPertype;
	}

	public String getTradeTime() {
		return tradeTime;
	}

	public void setTradeTime(String tradeTime) {
		this.tradeTime = tradeTime;
	}
}
