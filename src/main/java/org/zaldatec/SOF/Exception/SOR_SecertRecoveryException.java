/*
 * Checked exception that stores a caller message, or a fixed Chinese one otherwise.
 */
package org.zaldatec.SOF.Exception;

public class SOR_SecertRecoveryException extends Exception{
  public SOR_SecertRecoveryException(String Msg){
    super(Msg);
  }

  public SOR_SecertRecoveryException(){
    super("门限恢复失败");
  }
}
