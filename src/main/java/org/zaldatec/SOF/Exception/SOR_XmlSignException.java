/*
 * Checked exception carrying either a caller-supplied message or a fixed default.
 */
package org.zaldatec.SOF.Exception;

public class SOR_XmlSignException extends Exception{
  public SOR_XmlSignException(String Msg){
    super(Msg);
  }

  public SOR_XmlSignException(){
    super("XML签名异常");
  }
}
