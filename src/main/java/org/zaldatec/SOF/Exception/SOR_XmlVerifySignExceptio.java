/*
 * Checked exception for XML signature-verification failures; callers must declare or catch it.
 */
package org.zaldatec.SOF.Exception;

public class SOR_XmlVerifySignExceptio extends Exception {
	public SOR_XmlVerifySignExceptio(String Msg) {
		super(Msg);
	}

	public SOR_XmlVerifySignExceptio() {
		super("xml验签名异常");
	}
}
