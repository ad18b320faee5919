/*
 * Checked exception carrying either the caller's message or a fixed Chinese default.
 */
package org.zaldatec.SOF.Exception;

public class SOR_AlgorithmNotFoundException extends Exception{

  public SOR_AlgorithmNotFoundException(String Msg){
    super(Msg);
  }

  public SOR_AlgorithmNotFoundException(){
    super("算法无效");
  }
}
