/*
 * Checked exception carrying either the caller's message or a fixed Chinese default.
 */
package org.zaldatec.SOF.Exception;

public class SOR_Pkcs7VerifySignException extends Exception{
  public SOR_Pkcs7VerifySignException(String Msg){
    super(Msg);
  }

  public SOR_Pkcs7VerifySignException(){
    super("PKCS#7验证签名异常");
  }
}
