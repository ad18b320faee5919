/*
 * Stand-in for the CA registration service that WSInterface calls, which can't be had here: the
 * service is run by Axis's own SimpleAxisServer on a port of this machine, deployed by
 * WSInterface.wsdd beside this file (rpc/encoded, service WSInterface, the bean QNames of
 * WSInterfaceSoapBindingStub). It keeps what it is sent in memory:
 * certRequestInfoSyn keeps the request and answers {"0", ref}, ref being the request's number;
 * crlInfoSyn keeps the revocation and answers {"0", its number};
 * getSingleCertInfo answers the certificate information of the kept request that matches all five
 * arguments (caName that of the request's caInfo), or null when none does.
 * Start: java -cp ... cn.gov.brivetra.wsbint.WSInterfaceSoapBindingImpl PORT
 * Address: http://localhost:PORT/axis/services/WSInterface
 * Axis reads this class's bytecode for parameter names and can't parse the constants of string
 * concatenation or lambdas that javac 9+ writes: this class has neither.
 */
package cn.gov.brivetra.wsbint;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.axis.configuration.FileProvider;
import org.apache.axis.transport.http.SimpleAxisServer;
import org.ca.bean.CCertInfo;
import org.ca.bean.CCrlInfo;
import org.ca.bean.CUserInfo;

public class WSInterfaceSoapBindingImpl implements WSInterface {

	private static final List<CUserInfo> requests = new ArrayList<CUserInfo>();

	private static final List<CCrlInfo> revocations = new ArrayList<CCrlInfo>();

	public String[] certRequestInfoSyn(CUserInfo user_info, String type) {
		synchronized (requests) {
			requests.add(user_info);
			return new String[] {"0", String.valueOf(requests.size())};
		}
	}

	public String[] crlInfoSyn(CCrlInfo crlInfo, String type) {
		synchronized (revocations) {
			revocations.add(crlInfo);
			return new String[] {"0", String.valueOf(revocations.size())};
		}
	}

	public CCertInfo getSingleCertInfo(String caName, String paperType, String paperId,
			String commonName, String ref) {
		synchronized (requests) {
			for (int i = 0; i < requests.size(); i++) {
				CUserInfo user = requests.get(i);
				if (String.valueOf(i + 1).equals(ref) && Objects.equals(caName, user.getCaInfo())
						&& Objects.equals(paperType, user.getPaperType())
						&& Objects.equals(paperId, user.getPaperID())
						&& Objects.equals(commonName, user.getCommonName())) {
					CCertInfo info = new CCertInfo();
					info.setCaName(caName);
					info.setPaperType(paperType);
					info.setPaperID(paperId);
					info.setCommonName(commonName);
					return info;
				}
			}
		}
		return null;
	}

	/**
	 * Starts the service on port (0: any free one) of the loopback address.
	 */
	public static SimpleAxisServer start(int port, boolean daemon) throws Exception {
		SimpleAxisServer server = new SimpleAxisServer();
		server.setMyConfig(new FileProvider(
				WSInterfaceSoapBindingImpl.class.getResourceAsStream("WSInterface.wsdd")));
		server.setServerSocket(new ServerSocket(port, 50, InetAddress.getLoopbackAddress()));
		server.start(daemon);
		return server;
	}

	public static void main(String[] args) throws Exception {
		SimpleAxisServer server = start(Integer.parseInt(args[0]), false);
		System.out.println(String.format("http://localhost:%d/axis/services/WSInterface",
				server.getServerSocket().getLocalPort()));
	}
}
