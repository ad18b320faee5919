/*
 * Checked exception carrying either the caller's message or a fixed Chinese default.
 */
package org.zaldatec.SOF.Exception;

public class SOR_UnrecoverableKeyException extends Exception{
  public SOR_UnrecoverableKeyException(String Msg){
    super(Msg);
  }

  public SOR_UnrecoverableKeyException(){
    super("KeyStore中密钥无法恢复异常");
  }
}
