/*
 * Checked exception; the no-argument constructor supplies a fixed Chinese message.
 */
package org.zaldatec.SOF.Exception;

public class SOR_ParameterException extends Exception{
  public SOR_ParameterException(String Msg){
    super(Msg);
  }

  public SOR_ParameterException(){
    super("参数错误");
  }
}
