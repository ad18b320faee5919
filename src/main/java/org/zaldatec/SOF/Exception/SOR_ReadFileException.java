/*
 * Checked exception that stores a caller message or a built-in Chinese default.
 */
package org.zaldatec.SOF.Exception;

public class SOR_ReadFileException extends Exception{
  public SOR_ReadFileException(String Msg){
    super(Msg);
  }

  public SOR_ReadFileException(){
    super("读文件异常，可能文件不存在或没有读取权限等");
  }
}
