/*
 * Checked exception carrying either a caller-supplied message or a fixed default.
 */
package org.zaldatec.SOF.Exception;

public class SOR_Pkcs7EncodeException extends Exception{
  public SOR_Pkcs7EncodeException(String Msg){
    super(Msg);
  }

  public SOR_Pkcs7EncodeException(){
    super("PKCS#7编码格式错误");
  }
}
