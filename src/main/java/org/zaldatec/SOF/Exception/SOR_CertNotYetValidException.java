/*
 * Checked exception; without an argument it falls back to a fixed Chinese message.
 */
package org.zaldatec.SOF.Exception;

public class SOR_CertNotYetValidException extends Exception{
  public SOR_CertNotYetValidException(String Msg){
    super(Msg);
  }

  public SOR_CertNotYetValidException(){
    super("证书未生效");
  }
}
