/**
 *@desc
 *<li>描述：为求签名目的，电子签章需调用ezca提供的API函数。
 *该类提供调用标准API的技术手段。
 */
public class EZCAAPI {
	static {
		// Runs once when the class loads; sign fails if ClientAPI cannot be loaded.
		System.loadLibrary("ClientAPI");
	}
    /*
     * 调用本地库 ClientAPI 进行签名
     */
    public static native int sign(byte[] data, int signType);
}
