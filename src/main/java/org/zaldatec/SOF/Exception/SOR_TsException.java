/*
 * Checked exception; the no-argument constructor supplies a fixed Chinese message.
 */
package org.zaldatec.SOF.Exception;

public class SOR_TsException extends Exception{
  public SOR_TsException(String Msg){
    super(Msg);
  }

  public SOR_TsException(){
    super("时间戳异常");
  }
}
