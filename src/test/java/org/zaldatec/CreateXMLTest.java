/*
 * Checks the XML that CreateXML builds for a certificate query, a user bean and a revocation bean,
 * each with a GBK XML declaration in front. The bean tests fill every property through named, so
 * each value spells its own property name and shows which field went into which element.
 */
package org.zaldatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;

import org.ca.bean.CCrlInfo;
import org.ca.bean.CUserInfo;
import org.junit.Test;

public class CreateXMLTest {

	static final String HEAD = "<?xml version=\"1.0\" encoding=\"GBK\"?>";

	/**
	 * Sets each String property of bean to its own name and returns the names.
	 */
	static String[] named(Object bean) throws Exception {
		// Stopping at Object.class leaves out getClass, so only the bean's own properties are
		// listed. Each of them needs a setter that takes a String, or the invoke call fails.
		PropertyDescriptor[] properties = Introspector.getBeanInfo(bean.getClass(), Object.class)
				.getPropertyDescriptors();
		String[] names = new String[properties.length];
		for (int i = 0; i < properties.length; i++) {
			names[i] = properties[i].getName();
			properties[i].getWriteMethod().invoke(bean, names[i]);
		}
		return names;
	}

	@Test
	public void certQueryXmlEscapesItsFields() {
		// &, < and > become entities. The arguments run paper type, paper ID, common name, CA
		// name, while the elements run CommonName, PaperType, PaperID, CAName.
		assertEquals(HEAD + "<CCert-Info><CommonName>a&amp;b</CommonName><PaperType>1</PaperType>"
				+ "<PaperID>&lt;2&gt;</PaperID><CAName>CA</CAName></CCert-Info>",
				new CreateXML().createCCertXMLSourceData("1", "<2>", "a&b", "CA"));
	}

	@Test
	public void userXmlWritesEveryField() throws Exception {
		CUserInfo user = new CUserInfo();
		String[] names = named(user);
		String xml = new CreateXML().createCUserXmlSourceData(user);
		for (int i = 0; i < names.length; i++) {
			assertTrue(names[i], xml.contains(">" + names[i] + "</"));
		}
		assertTrue(xml.contains("<TransPertype>transPertype</TransPertype><TransPaperID>transPaperID<"));
		// Clearing two fields shows the two null cases: TradeType gets the text null, and Fax gets
		// an empty element.
		user.setFax(null);
		user.setTradeType(null);
		xml = new CreateXML().createCUserXmlSourceData(user);
		assertTrue(xml.startsWith(HEAD + "<CUser-info><TradeType>null</TradeType>"));
		assertTrue(xml.contains("<Fax></Fax>"));
	}

	@Test
	public void crlXmlWritesEveryField() throws Exception {
		CCrlInfo crl = new CCrlInfo();
		named(crl);
		assertEquals(HEAD + "<CCrl-info><CaName>caName</CaName><CRLName>crlName</CRLName>"
				+ "<CrlData>crlData</CrlData><Num>num</Num><AllNum>allNum</AllNum>"
				+ "<TradeTime>tradeTime</TradeTime></CCrl-info>", new CreateXML().createCCRLXmlSourceData(crl));
	}
}
