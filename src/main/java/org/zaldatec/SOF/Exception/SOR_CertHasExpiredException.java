/*
 * Checked exception that stores a caller message, or a fixed Chinese one otherwise.
 */
package org.zaldatec.SOF.Exception;

public class SOR_CertHasExpiredException extends Exception{
  public SOR_CertHasExpiredException(String Msg){
    super(Msg);
  }

  public SOR_CertHasExpiredException(){
    super("证书已过期");
  }
}
