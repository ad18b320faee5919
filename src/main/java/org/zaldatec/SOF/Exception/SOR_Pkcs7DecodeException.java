/*
 * Checked exception; without an argument it falls back to a fixed Chinese message.
 */
package org.zaldatec.SOF.Exception;

public class SOR_Pkcs7DecodeException extends Exception{
  public SOR_Pkcs7DecodeException(String Msg){
    super(Msg);
  }

  public SOR_Pkcs7DecodeException(){
    super("PKCS#7解码异常");
  }
}
