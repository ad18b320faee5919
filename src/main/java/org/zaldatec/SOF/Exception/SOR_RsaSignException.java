/*
 * Checked exception; the no-argument constructor supplies a fixed Chinese message.
 */
package org.zaldatec.SOF.Exception;

public class SOR_RsaSignException extends Exception{
  public SOR_RsaSignException(String Msg){
    super(Msg);
  }

  public SOR_RsaSignException(){
    super("RSA签名异常");
  }
}
