/*
 * Checked exception carrying either a caller-supplied message or a fixed default.
 */
package org.zaldatec.SOF.Exception;

public class SOR_CertEncodeException extends Exception{
  public SOR_CertEncodeException(String Msg){
    super(Msg);
  }

  public SOR_CertEncodeException(){
    super("证书编码格式错误");
  }
}
