/*
 * Checked exception carrying either a caller-supplied message or a fixed default.
 */
package org.zaldatec.SOF.Exception;

public class SOR_RsaEncryptException extends Exception{
  public SOR_RsaEncryptException(String Msg){
    super(Msg);
  }

  public SOR_RsaEncryptException(){
    super("RSA公钥加密异常");
  }
}
