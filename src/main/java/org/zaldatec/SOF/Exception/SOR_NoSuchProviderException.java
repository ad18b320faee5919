/*
 * Checked exception that stores a caller message, or a fixed Chinese one otherwise.
 */
package org.zaldatec.SOF.Exception;

public class SOR_NoSuchProviderException extends Exception{
  public SOR_NoSuchProviderException(String Msg){
    super(Msg);
  }
  public SOR_NoSuchProviderException(){
    super("Provider不可用异常");
  }
}
