/*
 * Checked exception that stores a caller message or a built-in Chinese default.
 */
package org.zaldatec.SOF.Exception;

public class SOR_IOException extends Exception{
  public SOR_IOException(String Msg){
    super(Msg);
  }

  public SOR_IOException(){
    super("IO操作异常");
  }
}
