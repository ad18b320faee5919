/*
 * Stand-in for the signing server client's SecurityUtil, which can't be had here: the digest the
 * engine asks of it, made with the JDK.
 */
package cn.com.jit.assp.css.client.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SecurityUtil {

	/**
	 * The digest of data by algorithm alg ("SHA1").
	 */
	public static byte[] doDigest(byte[] data, String alg) throws NoSuchAlgorithmException {
		return MessageDigest.getInstance(alg).digest(data);
	}
}
