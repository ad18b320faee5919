/*
 * Checked exception; without an argument it falls back to a fixed Chinese message.
 */
package org.zaldatec.SOF.Exception;

public class SOR_AppNotfoundException extends Exception{

  public SOR_AppNotfoundException(String Msg){
    super(Msg);
  }

  public SOR_AppNotfoundException(){
    super("没有找到该应用");
  }
}
