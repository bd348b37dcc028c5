/*
 * Produces MD5 digests as hex strings. MD5 hashes the platform-default bytes and returns uppercase
 * hex. MD5Encode hashes with an optional charset and returns lowercase hex through
 * byteArrayToHexString and byteToHexString. Both methods swallow exceptions.
 */
package com.talvatia.pay.saas.utils;

import java.security.MessageDigest;

public class MD5Utils {
    /**
     * Lowercase digit table used by byteToHexString.
     */
    private final static String[] hexDigIts = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};
    /*
    * 返回形式为数字跟大写字母组成的十六进制字符串
    */
    public static String MD5(String sourceStr){
        String resultStr = null;
        try {
            // getBytes() uses the platform default charset, which is UTF-8 on Android.
            byte[] temp = sourceStr.getBytes();
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(temp);
            byte[] b = md5.digest();
            int start=0;
            char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
            int j = b.length;
            char[] s = new char[j * 2];
            // start moves forward by 2 for each byte. The high nibble needs the & 0xf mask because
            // the byte is sign-extended to int. Example: 0xA3 (-93) gives 'A' then '3', and a
            // 16-byte digest gives 32 characters.
            for ( int i = 0; i < j; i++ ) {
                byte digestByte = b[i];
                int k = start + 1;
                s[start] = hexDigits[(digestByte>>>4)&0xf];
                start = k + 1;
                s[k] = hexDigits[digestByte&0xf];
            }
            resultStr = new String(s);
        } catch (Exception e) { }
        return resultStr;
    }

    /*
     * MD5加密
     * @param inStr
     * @param charset
     * @return
     */
    public static String MD5Encode ( String inStr, String charset ) {
        MessageDigest md5 = null;
        String out = null;
        try {
            // out is set before hashing, so if getBytes(charset) throws, the copy of inStr is
            // returned instead of a hash. A null inStr gives null.
            out = new String(inStr);
            md5 = MessageDigest.getInstance("MD5");
            if ( charset == null || "".equals(charset)) {
                byte[] digestData = md5.digest(out.getBytes());
                out = byteArrayToHexString(digestData);
            } else {
                byte[] digestData = md5.digest(out.getBytes(charset));
                out = byteArrayToHexString(digestData);
            }
        } catch (Exception exc) {}
        return out;
    }

    /**
     * 把byte类型的数组转换成string类型
     * @param b
     * @return
     */
    public static String byteArrayToHexString ( byte[] b ) {
        StringBuffer resultSb = new StringBuffer();
        for ( int i = 0; i < b.length; i ++ ) {
            resultSb.append(byteToHexString(b[i]));
        }
        return resultSb.toString();
    }

    /**
     * 转16进制
     * @param b
     * @return
     */
    public static String byteToHexString(byte b) {
        // Adding 256 maps negative bytes into 0..255: -1 becomes 255, and 255/16 = 15 and 255%16 =
        // 15 give "ff".
        int n = b;
        if (n < 0)
            n += 256;
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigIts[d1] + hexDigIts[d2];
    }
}
