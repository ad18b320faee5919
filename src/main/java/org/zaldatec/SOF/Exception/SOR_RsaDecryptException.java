/*
 * Checked exception; without an argument it falls back to a fixed Chinese message.
 */
package org.zaldatec.SOF.Exception;

public class SOR_RsaDecryptException extends Exception{
  public SOR_RsaDecryptException(String Msg){
    super(Msg);
  }

  public SOR_RsaDecryptException(){
    super("RSA私钥解密异常");
  }
}
