/*
 * Checked exception; the no-argument constructor supplies a fixed Chinese message.
 */
package org.zaldatec.SOF.Exception;

public class SOR_KeyStoreException extends Exception{
  public SOR_KeyStoreException(String Msg){
    super(Msg);
  }

  public SOR_KeyStoreException(){
    super("KeyStore异常");
  }
}
