/*
 * Checked exception that stores a caller message or a built-in Chinese default.
 */
package org.zaldatec.SOF.Exception;

public class SOR_SecurityException extends Exception{
  public SOR_SecurityException(String Msg){
    super(Msg);
  }

  public SOR_SecurityException(){
    super("安全操作异常");
  }
}
