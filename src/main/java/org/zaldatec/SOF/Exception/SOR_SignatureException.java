/*
 * Checked exception carrying either a caller-supplied message or a fixed default.
 */
package org.zaldatec.SOF.Exception;

public class SOR_SignatureException extends Exception{
  public SOR_SignatureException(String Msg){
    super(Msg);
  }

  public SOR_SignatureException(){
    super("签名异常");
  }
}
