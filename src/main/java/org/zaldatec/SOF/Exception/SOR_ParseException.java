/*
 * Checked exception that stores a caller message or a built-in Chinese default.
 */
package org.zaldatec.SOF.Exception;

public class SOR_ParseException extends Exception{
  public SOR_ParseException(String Msg){
    super(Msg);
  }

  public SOR_ParseException(){
    super("解析时出现异常");
  }
}
