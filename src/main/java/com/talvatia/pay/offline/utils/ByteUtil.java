/*
 * Decodes a ByteBuffer's remaining bytes as UTF-8 and returns the text, or null if decoding fails.
 */
package com.talvatia.pay.offline.utils;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;

public class ByteUtil {
    /**
     * ByteBuffer转String
     */
    public static String byteBufferToString(ByteBuffer buffer) {
        try {
            CharBuffer data;
            Charset charSet = Charset.forName("UTF-8");
            CharsetDecoder decoder = charSet.newDecoder();
            data = decoder.decode(buffer);
            // Decoding consumes the buffer, and flip moves the position back to 0 with the limit
            // at the end of the decoded bytes, so they can be read again.
            buffer.flip();
            return data.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
