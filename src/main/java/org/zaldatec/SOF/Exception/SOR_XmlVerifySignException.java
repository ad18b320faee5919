/*
 * Checked exception for failed XML signature verification; the no-argument constructor supplies a
 * fixed message.
 */
package org.zaldatec.SOF.Exception;

public class SOR_XmlVerifySignException extends Exception {
	public SOR_XmlVerifySignException(String Msg) {
		super(Msg);
	}

	public SOR_XmlVerifySignException() {
		super("XML验签名异常");
	}
}
