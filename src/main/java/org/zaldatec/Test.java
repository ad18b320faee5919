/*
 * Holds four ways of producing a signature string over short text. Each one catches any exception,
 * prints it and returns an empty string. The PciP1 method reverses the signature bytes with
 * bytesReverseOrder before Base64-encoding them, and main does nothing.
 */
package org.zaldatec;

import cn.com.jit.assp.dsign.DSign;

import java.security.KeyPair;
import java.security.SecureRandom;
import java.security.Signature;
import java.util.Date;

import org.bouncycastle.util.encoders.Base64;

public class Test {

	public static void main(String[] args) {
	}
	

	public String SignServerP1() {
		try {
			DSign ds = new DSign();
			// The static init runs on every call, after the instance is already created.
			DSign.init("c:\\cssconfig.properties");
			String certID = "test";
			String digestAlg = "SHA-1";
			byte[] srccode = "1111".getBytes();
			String signReturn = ds.p1Sign(certID, digestAlg, srccode); // 对原文数据做P1签名
			return signReturn;
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	public String PciP1() {
		try {
			Signature sig = null;
			// If key or signer setup fails here, the error is printed and sig stays null. The
			// sig.update call then throws, and the outer catch returns "".
			try {

				SecureRandom rand1 = SecureRandom.getInstance("RandomRSAPubKey1","FishermanJCE");
				java.security.KeyPairGenerator RSA = java.security.KeyPairGenerator.getInstance("RSA", "FishermanJCE");
				RSA.initialize(1024, rand1);

				KeyPair key = RSA.generateKeyPair();
				
				// When the first generator yields no private key, a second random-source name is
				// tried once, and its result is used without checking.
				if(key.getPrivate()==null){
					rand1 = SecureRandom.getInstance("RandomRSA1","FishermanJCE"); //去产生一随机产生器
					RSA = java.security.KeyPairGenerator.getInstance("RSA", "FishermanJCE"); 
					RSA.initialize(1024, rand1);
					key = RSA.generateKeyPair();
				}
				sig = Signature.getInstance("SHA1WithRSA","FishermanJCE");
				sig.initSign(key.getPrivate(), rand1);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// The signed data is the current time in milliseconds followed by a fixed suffix, so
			// each call signs different data.
			sig.update((new Date().getTime()+"ezca").getBytes());
			byte[] signed = sig.sign();
			String SignValue = new String(Base64.encode(bytesReverseOrder(signed)));
			return SignValue;
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
	
	/**
	 * Returns a new array with the bytes in reverse order and leaves the input unchanged. For
	 * example, {1,2,3} becomes {3,2,1}: at i=0, b[0] goes to index 2. An empty array yields an
	 * empty array.
	 */
	public static byte[] bytesReverseOrder(byte[] b) {  
        int length = b.length;  
  
        byte[] result = new byte[length];  
        for (int i = 0; i < length; ++i) {  
            result[length - i - 1] = b[i];  
        }  
  
        return result;  
    }


	
	public String SoftP1() {
		SOF_SecurityEngineDeal sof = null;
		try {
			/** 获取SOF_SecurityEngineDeal 句柄 * */
			sof = SOF_SecurityEngineDeal.SOF_GetInstance(null);
			// Signs the same timestamp-plus-suffix text as PciP1.
			return sof.SOF_SignData((new Date().getTime()+"ezca"));
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	public String SoftP7() { 
		SOF_SecurityEngineDeal sof = null;
		try {
			/** 获取SOF_SecurityEngineDeal 句柄 * */
			sof = SOF_SecurityEngineDeal.SOF_GetInstance(null);

			return sof.SOF_SignDataByP7((new Date().getTime()+"ezca"));
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
