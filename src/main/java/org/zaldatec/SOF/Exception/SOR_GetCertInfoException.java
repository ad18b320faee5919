/*
 * Checked exception; without an argument it falls back to a fixed Chinese message.
 */
package org.zaldatec.SOF.Exception;

public class SOR_GetCertInfoException extends Exception{
  public SOR_GetCertInfoException(String Msg){
    super(Msg);
  }

  public SOR_GetCertInfoException(){
    super("取证书信息异常");
  }
}
