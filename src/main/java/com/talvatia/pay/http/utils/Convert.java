package com.talvatia.pay.http.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Hex, MD5 and HMAC-SHA256 helpers.
 */
public class Convert {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private Convert() {
    }

    /**
     * The MD5 of the text's UTF-8 bytes as upper-case hex; "" for null.
     */
    public static String MD5EncodeToHex(String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return bytesToHexString(digest).toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * HMAC-SHA256 of data with key (both UTF-8) as lower-case hex.
     */
    public static String hmacSHA256ToString(String data, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec((key == null ? "" : key).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return bytesToHexString(mac.doFinal((data == null ? "" : data).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lower-case hex of the bytes, e.g. {0x0A, 0xFF} gives "0aff"; "" for null.
     */
    public static String bytesToHexString(byte[] bytes) {
        return bytesToHexString(bytes, "");
    }

    /**
     * Lower-case hex of the bytes with separator between them, e.g. "0a ff".
     */
    public static String bytesToHexString(byte[] bytes, String separator) {
        if (bytes == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(bytes.length * (2 + separator.length()));
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(HEX[(bytes[i] >> 4) & 0x0F]).append(HEX[bytes[i] & 0x0F]);
        }
        return builder.toString();
    }

    /**
     * The bytes of a hex text (either case; blanks, ':' and '-' are skipped), e.g. "0A:FF" gives
     * {0x0A, 0xFF}. An odd last digit is dropped.
     */
    public static byte[] hexStringToByte(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        StringBuilder digits = new StringBuilder(hex.length());
        for (int i = 0; i < hex.length(); i++) {
            char c = hex.charAt(i);
            if (Character.digit(c, 16) >= 0) {
                digits.append(c);
            }
        }
        byte[] bytes = new byte[digits.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) ((Character.digit(digits.charAt(2 * i), 16) << 4) | Character.digit(digits.charAt(2 * i + 1), 16));
        }
        return bytes;
    }

    /**
     * The number a hex text stands for, e.g. "0A1B" gives 2587; 0 for empty or unreadable text.
     */
    public static long hexStringToLong(String hex) {
        if (hex == null || hex.trim().isEmpty()) {
            return 0;
        }
        try {
            return Long.parseUnsignedLong(hex.trim(), 16);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A reversed copy of the bytes (first becomes last).
     */
    public static byte[] byteBack(byte[] bytes) {
        if (bytes == null) {
            return new byte[0];
        }
        byte[] back = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            back[i] = bytes[bytes.length - 1 - i];
        }
        return back;
    }
}
