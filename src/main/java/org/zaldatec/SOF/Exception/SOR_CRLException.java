/*
 * Checked exception; the no-argument constructor supplies a fixed Chinese message.
 */
package org.zaldatec.SOF.Exception;

public class SOR_CRLException  extends Exception{
  public SOR_CRLException(String Msg){
    super(Msg);
  }

  public SOR_CRLException(){
    super("CRL操作异常");
  }
}
