/*
 * Converts a JKS keystore file into a PKCS12 file. It loads the source store, reads the key and
 * certificate chain stored under one fixed alias, and copies them into a new in-memory PKCS12
 * store under the same alias. It then writes that store to disk and deletes the entry from the
 * in-memory copy. Any exception is printed and main returns normally.
 */
package org.zaldatec;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.cert.Certificate;

public class DempPfx {

	/**
	 * The command-line arguments are ignored. The file paths, passwords and alias are all fixed in
	 * local variables.
	 */
	public static void main(String[] args) {
		String p7b = "MIIIewYJKoZIhvcNAQcCoIIIbDCCCGgCAQExADALBgkqhkiG9w0BBwGggghQMIIDCTCCAnKgAwIBAgIQWIt7r/qC+JvwvLgQmUBabzANBgkqhkiG9w0BAQUFADB1MRowGAYDVQQDExFDaG9uZ3FpbmcgUm9vdCBDQTE2MDQGA1UEChMtQ2hvbmdxaW5nIENlcnRpZmljYXRlIEF1dGhvcml0eSBDZW50ZXIgQ08uTFREMRIwEAYDVQQIEwlDSE9OR1FJTkcxCzAJBgNVBAYTAkNOMB4XDTAzMDYyNTA5NTIwOVoXDTEzMDYyMjA5NTIwOVowcTELMAkGA1UEBhMCQ04xEjAQBgNVBAgTCUNIT05HUUlORzE2MDQGA1UEChMtQ2hvbmdxaW5nIENlcnRpZmljYXRlIEF1dGhvcml0eSBDZW50ZXIgQ08uTFREMRYwFAYDVQQDEw1DaG9uZ3FpbmcgIENBMIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCOBaoT0GvhKuApxMThe0DLNyZteDbLmqytCIkvBpImmBkZSKOHEEjzmh1ZKiHDM86nbd+oc/LpmH7MgMUCNh1XFc1abHCnrW6CwHT+J/i35DbvMnMqOeUU5xftV0rdU90CVnyJ48yt843hiPVwPeCxYn3YrYCjvCwxdfeGQlPRewIDAQABo4GdMIGaMB8GA1UdIwQYMBaAFMFCUmnhMZWN4Ql4nlAkr6+QopXnMB0GA1UdDgQWBBR60137rtQEDU5F84ErIiLTz/xSFjAMBgNVHRMEBTADAQEBMEoGA1UdHwRDMEEwP6A9oDukOTA3MQ0wCwYDVQQDEwRjcmwwMQwwCgYDVQQLEwNjcmwxDDAKBgNVBAsTAzEwMTEKMAgGA1UECxMBMTANBgkqhkiG9w0BAQUFAAOBgQCCwoiHlJwYaYp74CMDcHmMDzsLi6hQA4pfcQxAzBFaDOkbjp4oLiRAd3Ng1jXMAnhNpRJFgmhx305JveWU0oqL5vMUAjwGXnMsWokTWvmycgXaSvOLXBMI/ysiDoi7NPJ7QoS3Wkj0uA2oXguo1+2UGWfYDYn78rIgNlUNrOzWnjCCAp4wggIHoAMCAQICEDLwLZqbyCWPT04XQ+k6qKIwDQYJKoZIhvcNAQEFBQAwdTEaMBgGA1UEAxMRQ2hvbmdxaW5nIFJvb3QgQ0ExNjA0BgNVBAoTLUNob25ncWluZyBDZXJ0aWZpY2F0ZSBBdXRob3JpdHkgQ2VudGVyIENPLkxURDESMBAGA1UECBMJQ0hPTkdRSU5HMQswCQYDVQQGEwJDTjAeFw0wMzA2MjQwMjI4MjdaFw0xNzAzMDIwMjI4MjdaMHUxGjAYBgNVBAMTEUNob25ncWluZyBSb290IENBMTYwNAYDVQQKEy1DaG9uZ3FpbmcgQ2VydGlmaWNhdGUgQXV0aG9yaXR5IENlbnRlciBDTy5MVEQxEjAQBgNVBAgTCUNIT05HUUlORzELMAkGA1UEBhMCQ04wgZ8wDQYJKoZIhvcNAQEBBQADgY0AMIGJAoGBAKwtCXNIXq4geJSxZQgGOfDkCUdkqSIEfl4/5ZK2gwCOEfcvDaZEmucesNTgCoZcOgJnkiUryF16AN4wUPcES7k0QcJB+Qi6TakM+HBGPRKnBVuTUYPBrDheSas3kXEqsZcBswverjYWAUcR0nFJKP7i4v8yrIMzKgB0Ve2VXKafAgMBAAGjLzAtMB0GA1UdDgQWBBTBQlJp4TGVjeEJeJ5QJK+vkKKV5zAMBgNVHRMEBTADAQEBMA0GCSqGSIb3DQEBBQUAA4GBAH/BPUWnS34epG3jgVrbw9Pggwl0CArM5z0qdh2516WTp7sm5n9NHZ8sBsIp0vHY7s5yuvk1a/xReISj56WXgt2m+ScmYyKT9g9q4o0eKJvpt1iWD3QA3S7BgMhoR+/eghm5yrrfMuupLv7ex5FnsNU8FFPlZK7V0IoKvmUJQl5cMIICnTCCAgagAwIBAgIQVbZdiGgbg0OqVdgCDhxONzANBgkqhkiG9w0BAQUFADBxMQswCQYDVQQGEwJDTjESMBAGA1UECBMJQ0hPTkdRSU5HMTYwNAYDVQQKEy1DaG9uZ3FpbmcgQ2VydGlmaWNhdGUgQXV0aG9yaXR5IENlbnRlciBDTy5MVEQxFjAUBgNVBAMTDUNob25ncWluZyAgQ0EwHhcNMTAwOTE5MTIxMTA5WhcNMTEwOTE5MTIxMTA5WjAhMQswCQYDVQQGEwJDTjESMBAGA1UEAxMJdGVzdFBGWDAxMIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCj9HbN0ES/Tua9thrHb61L0a9HwhvGTC6B2fqWhByQ54FHbBH4bJ9CnbR9oAs01QV/oscBHD2GqvH4LMoKbhg1Z3xny1p2CqVNWWyqnb3c4FR+q5XGt1FPBqHKx7yiUA7TtYVcefwkyyRaC/l6UEQVuQfki/JxrQOGsJUgWK7vBQIDAQABo4GFMIGCMB8GA1UdIwQYMBaAFHrTXfuu1AQNTkXzgSsiItPP/FIWMDMGA1UdHwQsMCowKKAmoCSGImh0dHA6Ly93d3cuZGZ6eGNhLmNvbS9jcmwvY3JsOS5jcmwwCwYDVR0PBAQDAgQwMB0GA1UdDgQWBBTFMg1YfOnzJ/bgvfb4GQY+jgdP7zANBgkqhkiG9w0BAQUFAAOBgQAjVhqRHDatU4hWaw6YzdF2oi32RVGt7uVBlU27y2+ipOUazXyjIzSRakFJe/FGTcZoLcV0WCcqYtE1te2D4G3GmRHyXvuIjp32ObMjv5pNHAZMQF13oFUb+BF0DzqlDC3Gd5+GmwebrPYsy3NliJocAlPsHiD80QZ4kwGTaZYoDDEA";
		String pri = "MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgGHTzJCWBU1py8ZXD1Y4e87NfgcvZdXo3gEW1YBFnXB+cmJDHDtvWozUqynf5QowM8pLbKBIH+qaqDrLTwa5grliczpLDBvdTfUKcMZgY2QiCmrijsmMP1yumd9CY8RglyMzEVDXyG6fQp1/AAILInV+HnWZJV6I+FD4vWmD2jntOCCoi8DWgUGNKNLlZPP88/lyYrLyUi1o5XiLkDvCfhTtA4nTFdSrAJsPZj82sKisqbaGvD3RLbDqC0eJC7afXtkmDJFp2t3qZUYTzr494uHKCZaju5r8skkFOW9r9RhAuqVTDykJN5/L1C6G3tkI0M2XHKKHH0neD1KFmO6kqqgkLkiCCNqxvZ2QyJogRDQBJBhglLjsWnJLsaBvKFqVH51ETRaZ5w/v+APxD4cnRi9V/wzmA8A/PHBUeHq1yfd9JpVezOtpOmgDXues8YaFMOXWBC9/iNNJzzyggvKDis2xLtJiHlrE2RqgT7/IHk75DzBec7Yh1ufda9UQk/l3D9iAq+2qpgMmY+IO9hQL0Wvwzo6JyKkyuEerd2uvzCfg2p8VvhZKddLqG2l+1LziGJsrTfVlVPHhEF3auwu7rk5DjJAVdtsMOxERj42HbqWxr9s2g3pWnZ3sdqHgNmzB8kckTEsn2HqLTtOLQiK1025alvmMV94kHQ8nNAj3bbTBnyWbgi+h0iNjxACNOIj0xrSali5OUPKGwMBvHZ7R6lLIyaYP1E38gGrVMGJKepIgJtF7kQ7aunrTOL2I/gdHNSXdDHO4dUvkHTmXsUQwo6JkdL4sdxmY0TONZ==";
		String CertStr = "MIICnTCCAgagAwIBAgIQVbZdiGgbg0OqVdgCDhxONzANBgkqhkiG9w0BAQUFADBxMQswCQYDVQQGEwJDTjESMBAGA1UECBMJQ0hPTkdRSU5HMTYwNAYDVQQKEy1DaG9uZ3FpbmcgQ2VydGlmaWNhdGUgQXV0aG9yaXR5IENlbnRlciBDTy5MVEQxFjAUBgNVBAMTDUNob25ncWluZyAgQ0EwHhcNMTAwOTE5MTIxMTA5WhcNMTEwOTE5MTIxMTA5WjAhMQswCQYDVQQGEwJDTjESMBAGA1UEAxMJdGVzdFBGWDAxMIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCj9HbN0ES/Tua9thrHb61L0a9HwhvGTC6B2fqWhByQ54FHbBH4bJ9CnbR9oAs01QV/oscBHD2GqvH4LMoKbhg1Z3xny1p2CqVNWWyqnb3c4FR+q5XGt1FPBqHKx7yiUA7TtYVcefwkyyRaC/l6UEQVuQfki/JxrQOGsJUgWK7vBQIDAQABo4GFMIGCMB8GA1UdIwQYMBaAFHrTXfuu1AQNTkXzgSsiItPP/FIWMDMGA1UdHwQsMCowKKAmoCSGImh0dHA6Ly93d3cuZGZ6eGNhLmNvbS9jcmwvY3JsOS5jcmwwCwYDVR0PBAQDAgQwMB0GA1UdDgQWBBTFMg1YfOnzJ/bgvfb4GQY+jgdP7zANBgkqhkiG9w0BAQUFAAOBgQAjVhqRHDatU4hWaw6YzdF2oi32RVGt7uVBlU27y2+ipOUazXyjIzSRakFJe/FGTcZoLcV0WCcqYtE1te2D4G3GmRHyXvuIjp32ObMjv5pNHAZMQF13oFUb+BF0DzqlDC3Gd5+GmwebrPYsy3NliJocAlPsHiD80QZ4kwGTaZYoDA==";
		
		String srcFile="D:\\temp\\RAServer" ;
		// The source password is used twice: to check the keystore file and to unlock the key
		// entry. The conversion therefore only works when the key's password equals the store
		// password.
		String srcPasswd="changeit";
		// The destination password protects both the PKCS12 file and the key entry inside it.
		String destPasswd="123456";
		
		try {
			// If no provider supports the type, getInstance throws KeyStoreException, which the
			// outer catch prints.
			KeyStore inputKeyStore = KeyStore.getInstance("JKS");
			// 读入待转换的密钥库文件
			FileInputStream fis = new FileInputStream(srcFile);
			// 口令
			char[] srcPwd = null;
			char[] destPwd = null;
			// 空口令按未定义处理
			if (srcPasswd==null || srcPasswd.trim().equals("")) {
				srcPwd = null;
			} else {
				srcPwd = srcPasswd.toCharArray();
				
			}
			// The destination password follows the same blank-to-null rule as the source.
			if (destPasswd==null||destPasswd.trim().equals("")) {
				destPwd = null;
			} else {
				destPwd = destPasswd.toCharArray();
			}

			// 装入待转换的密钥库文件
			try {
				// The store must be loaded before getKey or getCertificateChain; calling either on
				// an unloaded KeyStore throws KeyStoreException.
				inputKeyStore.load(fis,srcPwd);
			} finally {
				// The stream is closed whether or not load has read it.
				fis.close();
			}
			
			// 建立新的PKCS12密钥库
			
			KeyStore outputKeyStore=KeyStore.getInstance("PKCS12");
			// Loading with a null stream creates an empty store, and it must be initialised this
			// way before setKeyEntry can be called.
			outputKeyStore.load(null, destPwd);
				
			// If this alias is absent or is not a key entry, getKey returns null.
			String keyAlias = "tomcat";
			// 读入密钥
			Key key = inputKeyStore.getKey(keyAlias, srcPwd);
			// 读入证书链
			Certificate[] certChain = inputKeyStore.getCertificateChain(keyAlias);
			// 添加密钥和证书链到新的密钥库
			outputKeyStore.setKeyEntry(keyAlias, key, destPwd, certChain);
			// 保存新的密钥库文件
			String fName="d:\\test.pfx";
			// The output file is created, or truncated if it already exists.
			FileOutputStream out = new FileOutputStream(fName);
			try {
				// The store is written with the destination password as its integrity password,
				// and the stream is closed even if writing fails.
				outputKeyStore.store(out,destPwd);
			} finally {
				out.close();
			}
			
			// This only removes the entry from the in-memory store, after the file is written, so
			// the saved file is unaffected.
			outputKeyStore.deleteEntry(keyAlias);
			
		} catch (Exception e) {
			// The stack trace goes to standard error, and main still ends without rethrowing.
			e.printStackTrace();
		}
		
	}

}
