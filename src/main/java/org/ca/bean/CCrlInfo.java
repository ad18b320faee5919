/*
 * Plain bean with six String properties that crlInfoSyn sends, and no checks; each setter stores
 * its argument as given, null included. CreateXMLTest expects CreateXML to write them in field
 * order: CaName, CRLName, CrlData, Num, AllNum and TradeTime.
 */
package org.ca.bean;

/**
 * 撤销证书信息（CreateXML 生成 CCrl-info，WSInterface.crlInfoSyn 提交）。
 */
public class CCrlInfo implements java.io.Serializable {

	private String caName;
	private String crlName;
	private String crlData;
	private String num;
	private String allNum;
	private String tradeTime;

	public String getCaName() {
		return caName;
	}

	public void setCaName(String caName) {
		this.caName = caName;
	}

	public String getCrlName() {
		return crlName;
	}

	public void setCrlName(String crlName) {
		this.crlName = crlName;
	}

	public String getCrlData() {
		return crlData;
	}

	public void setCrlData(String crlData) {
		this.crlData = crlData;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public String getAllNum() {
		return allNum;
	}

	public void setAllNum(String allNum) {
		this.allNum = allNum;
	}

	public String getTradeTime() {
		return tradeTime;
	}

	public void setTradeTime(String tradeTime) {
		this.tradeTime = tradeTime;
	}
}
