/*
 * Checked exception; without an argument it falls back to a fixed Chinese message.
 */
package org.zaldatec.SOF.Exception;

public class SOR_SignDataException extends Exception{
  public SOR_SignDataException(String Msg){
    super(Msg);
  }

  public SOR_SignDataException(){
    super("签名失败");
  }
}
