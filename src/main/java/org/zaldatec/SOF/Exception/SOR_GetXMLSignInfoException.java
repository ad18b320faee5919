/*
 * Checked exception carrying either the caller's message or a fixed Chinese default.
 */
package org.zaldatec.SOF.Exception;

public class SOR_GetXMLSignInfoException extends Exception{
  public SOR_GetXMLSignInfoException(String Msg){
    super(Msg);
  }

  public SOR_GetXMLSignInfoException(){
    super("获取XML签名异常");
  }
}
