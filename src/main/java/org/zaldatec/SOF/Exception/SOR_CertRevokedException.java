/*
 * Checked exception that stores a caller message or a built-in Chinese default.
 */
package org.zaldatec.SOF.Exception;

public class SOR_CertRevokedException extends Exception{
  public SOR_CertRevokedException(String Msg){
    super(Msg);
  }

  public SOR_CertRevokedException(){
    super("证书已经被吊销");
  }
}
