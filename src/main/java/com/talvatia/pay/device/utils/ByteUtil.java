/*
 * Formats byte arrays as text, either as hex in a chosen case or as unsigned decimal, with an
 * optional separator between values.
 */
package com.talvatia.pay.device.utils;

/**
 * 字节数组的文本表示。
 */
public class ByteUtil {

    /**
     * 十六进制（小写），以 separator 分隔，例如 {0x0a, 0xff} 与 "-" 得 "0a-ff"
     */
    public static String bytes2HexStr(byte[] bytes, String separator) {
        return bytes2HexStr(bytes, separator, false);
    }

    public static String bytes2HexStr(byte[] bytes, String separator, boolean upperCase) {
        // A null or empty array gives ""; a null separator joins the values with nothing between
        // them.
        if (bytes == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(bytes.length * 3);
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0 && separator != null) {
                builder.append(separator);
            }
            // Masking with 0xFF turns a negative byte into 0..255, so (byte) -1 prints "ff" rather
            // than "ffffffff".
            builder.append(String.format(upperCase ? "%02X" : "%02x", bytes[i] & 0xFF));
        }
        return builder.toString();
    }

    /**
     * 无符号十进制，以 separator 分隔，例如 IP {192, 168, 1, 10} 与 "." 得 "192.168.1.10"
     */
    public static String bytes2IntStr(byte[] bytes, String separator) {
        if (bytes == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(bytes.length * 4);
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0 && separator != null) {
                builder.append(separator);
            }
            builder.append(bytes[i] & 0xFF);
        }
        return builder.toString();
    }

    /**
     * 0..255 的整数转成一个字节（例如 200 得 (byte) 0xC8）
     */
    public static byte intToByte(int value) {
        // Only the low 8 bits are kept, so values outside 0..255 wrap, e.g. 300 gives 44.
        return (byte) (value & 0xFF);
    }
}
