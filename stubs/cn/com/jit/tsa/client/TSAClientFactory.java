/*
 * Stand-in for the time-stamp server's client library, which can't be had here: the clients it
 * hands out stamp in-process (see TSAClient), so the settings (ServerURL, TSAType) name no server.
 */
package cn.com.jit.tsa.client;

import java.util.Properties;

public class TSAClientFactory {

	public static TSAClientFactory newInstance(Properties props) {
		return new TSAClientFactory();
	}

	public TSAClient getTSAClient() {
		return new TSAClient();
	}
}
