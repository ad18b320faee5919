/*
 * Checked exception carrying either a caller-supplied message or a fixed default.
 */
package org.zaldatec.SOF.Exception;

public class SOR_DecryptDataException extends Exception{
  public SOR_DecryptDataException(String Msg){
    super(Msg);
  }

  public SOR_DecryptDataException(){
    super("数据解密失败");
  }
}
