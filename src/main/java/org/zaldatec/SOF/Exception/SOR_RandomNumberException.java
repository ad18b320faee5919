/*
 * Checked exception that stores a caller message, or a fixed Chinese one otherwise.
 */
package org.zaldatec.SOF.Exception;

public class SOR_RandomNumberException extends Exception{
  public SOR_RandomNumberException(String Msg){
    super(Msg);
  }

  public SOR_RandomNumberException(){
    super("产生随机数时发生异常");
  }
}
