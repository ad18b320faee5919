/*
 * Checked exception that stores a caller message or a built-in Chinese default.
 */
package org.zaldatec.SOF.Exception;

public class SOR_JDOMException extends Exception{
  public SOR_JDOMException(String Msg){
    super(Msg);
  }

  public SOR_JDOMException(){
    super("XML解析异常");
  }
}
