/*
 * Checked exception; without an argument it falls back to a fixed Chinese message.
 */
package org.zaldatec.SOF.Exception;

public class SOR_XmlEncodeException extends Exception{
  public SOR_XmlEncodeException(String Msg){
    super(Msg);
  }

  public SOR_XmlEncodeException(){
    super("不是合法的xml编码数据");
  }
}
