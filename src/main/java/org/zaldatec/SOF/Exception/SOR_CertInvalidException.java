/*
 * Checked exception carrying either the caller's message or a fixed Chinese default.
 */
package org.zaldatec.SOF.Exception;

public class SOR_CertInvalidException extends Exception{
  public SOR_CertInvalidException(String Msg){
    super(Msg);
  }

  public SOR_CertInvalidException(){
    super("证书无效，不是可信ca颁发的证书");
  }
}
