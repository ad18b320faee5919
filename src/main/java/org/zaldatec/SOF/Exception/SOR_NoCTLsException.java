/*
 * Checked exception carrying either a caller-supplied message or a fixed default.
 */
package org.zaldatec.SOF.Exception;

public class SOR_NoCTLsException extends Exception{
  public SOR_NoCTLsException(String Msg){
    super(Msg);
  }

  public SOR_NoCTLsException(){
    super("没有证书信任列表");
  }
}
