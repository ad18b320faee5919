/*
 * Checked exception carrying either the caller's message or a fixed Chinese default.
 */
package org.zaldatec.SOF.Exception;

public class SOR_RsaVerifySignException extends Exception{
  public SOR_RsaVerifySignException(String Msg){
    super(Msg);
  }

  public SOR_RsaVerifySignException(){
    super("RSA验签名异常");
  }
}
