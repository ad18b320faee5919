/*
 * Plain bean with four String properties and no checks. Each setter stores its argument as given,
 * null included. Axis fills it from getSingleCertInfo's reply through these getter and setter
 * pairs.
 */
package org.ca.bean;

/**
 * 证书信息（CCert-Info 的四项，WSInterface.getSingleCertInfo 返回）。
 */
public class CCertInfo implements java.io.Serializable {

	private String commonName;
	private String paperType;
	private String paperID;
	private String caName;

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

	public String getCaName() {
		return caName;
	}

	public void setCaName(String caName) {
		this.caName = caName;
	}
}
