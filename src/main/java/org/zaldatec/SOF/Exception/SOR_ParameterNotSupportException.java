/*
 * Checked exception carrying either the caller's message or a fixed Chinese default.
 */
package org.zaldatec.SOF.Exception;

public class SOR_ParameterNotSupportException extends Exception{
  public SOR_ParameterNotSupportException(String Msg){
    super(Msg);
  }

  public SOR_ParameterNotSupportException(){
    super("不支持的参数");
  }
}
