/*
 * Checked exception; the no-argument constructor supplies a fixed Chinese message.
 */
package org.zaldatec.SOF.Exception;

public class SOR_Pkcs7SignException  extends Exception{
  public SOR_Pkcs7SignException(String Msg){
    super(Msg);
  }

  public SOR_Pkcs7SignException(){
    super("PKCS#7签名异常");
  }
}
