/*
 * Checked exception carrying either a caller-supplied message or a fixed default.
 */
package org.zaldatec.SOF.Exception;

public class SOR_InitException extends Exception{

  public SOR_InitException(){
    super("初始化环境失败");
  }

  public SOR_InitException(String Msg){
    super(Msg);
  }
}
