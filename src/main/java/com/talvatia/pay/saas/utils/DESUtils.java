/*
 * Encrypts and decrypts strings with DES under a fixed built-in key and carries the ciphertext as
 * uppercase hex. encryptDB(String) encrypts the string's bytes and hex-encodes them;
 * decryptDB(String) hex-decodes and then decrypts, so it only accepts output of encryptDB. Both
 * return an empty string for null or empty input and pass any cipher or hex error on to the caller
 * as an exception.
 */
package com.talvatia.pay.saas.utils;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DESUtils {

    private static final String ALGORITHM = "DES";
    private static final String DES_KEY = "http://www.vendor.example";

    public static final String decryptDB(String src) throws Exception {
        // hex 解码
        if (src == null || src.length() < 1) {
            return "";
        }
        // getBytes and new String both use the platform default charset, so both directions must
        // run with the same default.
        return new String(decryptDB(hex2byte(src.getBytes()), DESUtils.DES_KEY.getBytes()));
    }

    public static final String encryptDB(String src) throws Exception {

        if (src == null || src.length() < 1) {
            return "";
        }
        return byte2hex(encryptDB(src.getBytes(), DESUtils.DES_KEY.getBytes()));
    }

    /**
     * DES加密数据
     *
     * @param datasource 数据源
     * @param password   密钥
     * @return 返回加密后的数据
     */
    private static byte[] encryptDB(byte[] datasource, byte[] password) throws Exception {
        SecureRandom random = new SecureRandom();
        // DESKeySpec uses the first 8 bytes of the key array and rejects a shorter one.
        DESKeySpec desKey = new DESKeySpec(password);
        // 创建一个密匙工厂，然后用它把DESKeySpec转换成一个SecretKey对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DESUtils.ALGORITHM);
        // The Cipher created next from the bare algorithm name uses the provider's default mode
        // and padding; decryptDB builds its Cipher the same way, so the two stay compatible.
        SecretKey securekey = keyFactory.generateSecret(desKey);
        // Cipher对象实际完成加密操作
        Cipher cipher = Cipher.getInstance(DESUtils.ALGORITHM);
        // 用密匙初始化Cipher对象
        cipher.init(Cipher.ENCRYPT_MODE, securekey, random);
        // 正式执行加密操作
        return cipher.doFinal(datasource);
    }

    /**
     * DES解密数据
     *
     * @param src      数据源
     * @param password 密钥，至少8字节
     * @return 返回解密后的原始数据
     */
    private static byte[] decryptDB(byte[] src, byte[] password) throws Exception {
        SecureRandom random = new SecureRandom();
        DESKeySpec desKey = new DESKeySpec(password);
        // 创建一个密匙工厂，然后用它把DESKeySpec转换成一个SecretKey对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DESUtils.ALGORITHM);
        SecretKey securekey = keyFactory.generateSecret(desKey);
        // Cipher对象实际完成解密操作
        Cipher cipher = Cipher.getInstance(DESUtils.ALGORITHM);
        // 用密匙初始化Cipher对象
        cipher.init(Cipher.DECRYPT_MODE, securekey, random);
        // 正式执行解密操作
        return cipher.doFinal(src);
    }

    public static byte[] hex2byte(byte[] b) {
        if ((b.length % 2) != 0) {
            // Each byte needs two hex characters, so an odd length cannot be decoded.
            throw new IllegalArgumentException(I18nUtils.getString(R.string.zhang_du_bu_shi_ou_shu));
        }
        byte[] b2 = new byte[b.length / 2];
        for (int n = 0; n < b.length; n += 2) {
            String item = new String(b, n, 2);
            // Parsed as a value from 0 to 255 and then cast, e.g. "FF" gives 255 and then byte -1.
            b2[n / 2] = (byte) Integer.parseInt(item, 16);
        }
        return b2;
    }

    public static String byte2hex(byte[] b) // 二进制转字符串
    {
        String hex = "";
        for (int n = 0; n < b.length; n++) {
            // Masking with 0xFF turns byte -1 into 255, giving "ff"; a one-digit result such as
            // "a" is padded to "0a", and the whole string is upper-cased at the end.
            String stmp = Integer.toHexString(b[n] & 0xFF);
            hex = hex + ((stmp.length() == 1) ? "0" + stmp : stmp);
        }
        return hex.toUpperCase();
    }


    private static String getStr(String str) {
        int length = str.length();
        if (length < 8) {
            while (length < 8) {
                str += "?";
                length = str.length();
            }
        }
        if (length > 8) {
            while (length > 8) {
                str = str.substring(0, 8);
                length = str.length();
            }
        }
        return str;
    }

}
