/*
 * Checked exception; the no-argument constructor supplies a fixed Chinese message.
 */
package org.zaldatec.SOF.Exception;

public class SOR_CertificateException  extends Exception{
  public SOR_CertificateException(String Msg){
    super(Msg);
  }

  public SOR_CertificateException(){
    super("证书操作异常");
  }
}
