/*
 * Checked exception that stores a caller message, or a fixed Chinese one otherwise.
 */
package org.zaldatec.SOF.Exception;

public class SOR_WriteFileException extends Exception{
  public SOR_WriteFileException(String Msg){
    super(Msg);
  }

  public SOR_WriteFileException(){
    super("写文件异常，可能文件不存在或没有写权限等");
  }
}
