/*
 * Checked exception; the no-argument constructor supplies a fixed Chinese message.
 */
package org.zaldatec.SOF.Exception;

public class SOR_HashException extends Exception{
  public SOR_HashException(String Msg){
    super(Msg);
  }

  public SOR_HashException(){
    super("摘要运算出现错误");
  }
}
