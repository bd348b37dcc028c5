package com.talvatia.pay.device.command;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * ESC/POS 指令（文字按 GBK 编码）。
 */
public class EscCmd {
    public static final Charset CHARSET = Charset.forName("GBK");
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public EscCmd add(int... bytes) {
        for (int b : bytes) {
            out.write(b);
        }
        return this;
    }

    public EscCmd add(byte[] bytes) {
        out.write(bytes, 0, bytes.length);
        return this;
    }

    /**
     * ESC @ 初始化
     */
    public EscCmd init() {
        return add(0x1B, 0x40);
    }

    /**
     * ESC a n 对齐
     */
    public EscCmd align(TicketAlign align) {
        return add(0x1B, 0x61, align == null ? 0 : align.getValue());
    }

    /**
     * GS ! n 字号
     */
    public EscCmd textSize(TicketTextSize size) {
        return add(0x1D, 0x21, size == null ? 0 : size.getValue());
    }

    /**
     * ESC E n 加粗
     */
    public EscCmd bold(boolean bold) {
        return add(0x1B, 0x45, bold ? 1 : 0);
    }

    /**
     * ESC r n 红色（双色打印机）
     */
    public EscCmd red(boolean red) {
        return add(0x1B, 0x72, red ? 1 : 0);
    }

    public EscCmd text(String text) {
        return add(text.getBytes(CHARSET));
    }

    public EscCmd line(String text) {
        return text(text).add(0x0A);
    }

    /**
     * ESC d n 走纸 n 行
     */
    public EscCmd feed(int lines) {
        return add(0x1B, 0x64, lines);
    }

    /**
     * GS V 66 0 走纸并半切
     */
    public EscCmd cut() {
        return add(0x1D, 0x56, 66, 0);
    }

    /**
     * CODE128 条码（GS k 73），HRI 字符印在条码下方
     */
    public EscCmd barcode128(String content, int height, int moduleWidth) {
        byte[] data = ("{B" + content).getBytes(CHARSET);
        add(0x1D, 0x68, Math.max(1, Math.min(255, height)));
        add(0x1D, 0x77, Math.max(1, Math.min(6, moduleWidth)));
        add(0x1D, 0x48, 2);
        add(0x1D, 0x6B, 73, data.length);
        return add(data).add(0x0A);
    }

    /**
     * 二维码（GS ( k，model 2，纠错等级 M）
     */
    public EscCmd qrCode(String content, int moduleSize) {
        byte[] data = content.getBytes(CHARSET);
        int len = data.length + 3;
        add(0x1D, 0x28, 0x6B, 4, 0, 49, 65, 50, 0);
        add(0x1D, 0x28, 0x6B, 3, 0, 49, 67, Math.max(1, Math.min(16, moduleSize)));
        add(0x1D, 0x28, 0x6B, 3, 0, 49, 69, 49);
        add(0x1D, 0x28, 0x6B, len & 0xFF, (len >> 8) & 0xFF, 49, 80, 48);
        add(data);
        add(0x1D, 0x28, 0x6B, 3, 0, 49, 81, 48);
        return add(0x0A);
    }

    /**
     * 深色像素（亮度低于一半且不透明）为打印点
     */
    public static boolean isDark(int color) {
        if (Color.alpha(color) < 128) {
            return false;
        }
        int luminance = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
        return luminance < 128;
    }

    /**
     * 光栅位图（GS v 0），宽度超过 maxDots 时等比缩小，图后换行
     */
    public EscCmd raster(Bitmap bitmap, int maxDots) {
        return raster(bitmap, maxDots, true);
    }

    /**
     * 光栅位图；lineFeed 为 false 时图后不换行（印成图片的文字行只占它那一行的高度）
     */
    public EscCmd raster(Bitmap bitmap, int maxDots, boolean lineFeed) {
        if (bitmap == null) {
            return this;
        }
        Bitmap image = bitmap;
        if (image.getWidth() > maxDots) {
            int height = Math.max(1, image.getHeight() * maxDots / image.getWidth());
            image = Bitmap.createScaledBitmap(image, maxDots, height, true);
        }
        int w = image.getWidth();
        int h = image.getHeight();
        int widthBytes = (w + 7) / 8;
        add(0x1D, 0x76, 0x30, 0, widthBytes & 0xFF, (widthBytes >> 8) & 0xFF, h & 0xFF, (h >> 8) & 0xFF);
        byte[] row = new byte[widthBytes];
        for (int y = 0; y < h; y++) {
            Arrays.fill(row, (byte) 0);
            for (int x = 0; x < w; x++) {
                if (isDark(image.getPixel(x, y))) {
                    row[x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
            add(row);
        }
        return lineFeed ? add(0x0A) : this;
    }

    public byte[] toBytes() {
        return out.toByteArray();
    }
}
