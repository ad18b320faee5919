/*
 * Checked exception that stores a caller message or a built-in Chinese default.
 */
package org.zaldatec.SOF.Exception;

public class SOR_Base64Exception extends Exception{

  public SOR_Base64Exception(String Msg){
    super(Msg);
  }

  public SOR_Base64Exception(){
    super("Base64编码异常");
  }
}
