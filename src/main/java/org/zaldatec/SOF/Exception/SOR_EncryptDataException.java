/*
 * Checked exception that stores a caller message or a built-in Chinese default.
 */
package org.zaldatec.SOF.Exception;

public class SOR_EncryptDataException extends Exception{
  public SOR_EncryptDataException(String Msg){
    super(Msg);
  }

  public SOR_EncryptDataException(){
    super("数据加密失败");
  }
}
