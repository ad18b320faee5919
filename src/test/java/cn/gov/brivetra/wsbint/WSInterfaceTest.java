/*
 * Runs the WSInterface client against an Axis server started in this JVM, which is stopped after
 * all tests. The tests cover a registered user who is found again, the counter in repeated
 * revocation replies, and the locator refusing an unknown port name.
 */
package cn.gov.brivetra.wsbint;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import javax.xml.rpc.ServiceException;

import org.apache.axis.transport.http.SimpleAxisServer;
import org.ca.bean.CCertInfo;
import org.ca.bean.CCrlInfo;
import org.ca.bean.CUserInfo;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The client, WSInterfaceServiceLocator, against the service stand-in started in this JVM.
 */
public class WSInterfaceTest {

	static SimpleAxisServer server;

	static WSInterface client;

	@BeforeClass
	public static void setUp() throws Exception {
		// Port 0 lets the server pick a free port; the actual port is read back from its socket to
		// build the endpoint.
		server = WSInterfaceSoapBindingImpl.start(0, true);
		WSInterfaceServiceLocator locator = new WSInterfaceServiceLocator();
		locator.setWSInterfaceEndpointAddress("http://localhost:" + server.getServerSocket().getLocalPort()
				+ "/axis/services/WSInterface");
		client = locator.getWSInterface();
	}

	@AfterClass
	public static void tearDown() {
		server.stop();
	}

	@Test
	public void registeredUserIsFoundAndOthersAreNot() throws Exception {
		CUserInfo user = new CUserInfo();
		user.setCaInfo("CA");
		user.setPaperType("1");
		user.setPaperID("110101");
		user.setCommonName("单位");
		// The reference in element 1 of the answer is passed on to getSingleCertInfo.
		String[] answer = client.certRequestInfoSyn(user, "2");
		assertEquals("0", answer[0]);
		CCertInfo info = client.getSingleCertInfo("CA", "1", "110101", "单位", answer[1]);
		assertEquals("单位", info.getCommonName());
		assertEquals("110101", info.getPaperID());
		// Same CA, type and name but a different paper ID must give no result.
		assertNull(client.getSingleCertInfo("CA", "1", "999999", "单位", answer[1]));
	}

	@Test
	public void revocationIsSent() throws Exception {
		CCrlInfo crl = new CCrlInfo();
		crl.setCaName("CA");
		String[] first = client.crlInfoSyn(crl, "2");
		String[] second = client.crlInfoSyn(crl, "2");
		assertEquals("0", first[0]);
		// Element 1 of the second answer must be one greater than that of the first. Only the
		// difference is checked, because the server keeps its count across the tests in this
		// class.
		assertEquals(Integer.parseInt(first[1]) + 1, Integer.parseInt(second[1]));
	}

	@Test
	public void unknownPortNameIsRefused() {
		// Only the WSInterface port name is accepted; any other name throws ServiceException.
		assertThrows(ServiceException.class,
				() -> new WSInterfaceServiceLocator().setEndpointAddress("Other", "http://localhost/"));
	}
}
