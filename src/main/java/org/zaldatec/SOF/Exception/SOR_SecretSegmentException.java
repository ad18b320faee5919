/*
 * Checked exception carrying either the caller's message or a fixed Chinese default.
 */
package org.zaldatec.SOF.Exception;

public class SOR_SecretSegmentException extends Exception{
  public SOR_SecretSegmentException(String Msg){
    super(Msg);
  }

  public SOR_SecretSegmentException(){
    super("门限分割算法失败");
  }
}
