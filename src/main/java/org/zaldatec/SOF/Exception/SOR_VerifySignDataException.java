/*
 * Checked exception carrying either the caller's message or a fixed Chinese default.
 */
package org.zaldatec.SOF.Exception;

public class SOR_VerifySignDataException extends Exception{
  public SOR_VerifySignDataException(String Msg){
    super(Msg);
  }

  public SOR_VerifySignDataException(){
    super("验证签名数据失败");
  }
}
