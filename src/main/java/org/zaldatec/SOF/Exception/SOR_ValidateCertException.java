/*
 * Checked exception that stores a caller message or a built-in Chinese default.
 */
package org.zaldatec.SOF.Exception;

public class SOR_ValidateCertException extends Exception{
  public SOR_ValidateCertException(String Msg){
    super(Msg);
  }

  public SOR_ValidateCertException(){
    super("验证证书异常");
  }
}
