/*
 * Stand-in for the time-stamp client library's result: a DER TimeStampResp.
 */
package cn.com.jit.tsa.client;

import org.bouncycastle.util.encoders.Base64;

public class TSASignedResult {

	private final byte[] signedData;

	TSASignedResult(byte[] signedData) {
		this.signedData = signedData;
	}

	/**
	 * The DER-encoded RFC 3161 TimeStampResp.
	 */
	public byte[] getSignedData() {
		return signedData;
	}

	/**
	 * The response in Base64.
	 */
	public String toString() {
		return new String(Base64.encode(signedData));
	}
}
