/*
 * Checked exception carrying either the caller's message or a fixed Chinese default.
 */
package org.zaldatec.SOF.Exception;

public class SOR_NoSuchAlgorithmException extends Exception{
    public SOR_NoSuchAlgorithmException(String Msg){
      super(Msg);
    }
    public SOR_NoSuchAlgorithmException(){
        super("算法不可用异常");
    }
}
