/*
 * Checked exception; without an argument it falls back to a fixed Chinese message.
 */
package org.zaldatec.SOF.Exception;

public class SOR_InvalidKeyException extends Exception{
  public SOR_InvalidKeyException(String Msg){
    super(Msg);
  }

  public SOR_InvalidKeyException(){
    super("无效Key");
  }
}
