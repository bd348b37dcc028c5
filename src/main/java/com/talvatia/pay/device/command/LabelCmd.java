package com.talvatia.pay.device.command;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.saas.utils.StringUtil;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 一张标签的 TSPL 指令。坐标单位为点（8 点/mm），默认标签 40*30mm。
 * 文本自上而下排版：每行从 getPrintY() 开始，写完后 printY 下移一行；字体 TSS24.BF2（24 点高），
 * 大字号为 2 倍。applyBitmap 时整张标签是一幅位图。endPrint 之后才有 PRINT 指令。
 */
public class LabelCmd {
    public static final int DOTS_PER_MM = 8;
    private static final int FONT_DOTS = 24;
    private static final int LINE_GAP = 6;
    private static final Charset CHARSET = Charset.forName("GBK");

    private final int copies;
    /**
     * 价签打印机（反向出纸）
     */
    private final boolean priceLabel;
    private int widthMm = 40;
    private int heightMm = 30;
    private final int marginX = 8;
    private int printY = 8;
    private final List<String> cmdList = new ArrayList<>();
    /**
     * 标签机字库（GBK）印不出的文字行转成的 BITMAP 指令
     */
    private final List<byte[]> imageCmdList = new ArrayList<>();
    /**
     * 预览用的文本行（按 y 排列）与位图
     */
    private final List<PreviewText> previewList = new ArrayList<>();
    private Bitmap bitmap;
    private byte[] bitmapCmd;
    private boolean ended;

    private static class PreviewText {
        final int x;
        final int y;
        final int mul;
        final String text;

        PreviewText(int x, int y, int mul, String text) {
            this.x = x;
            this.y = y;
            this.mul = mul;
            this.text = text;
        }
    }

    public LabelCmd(int copies) {
        this(copies, false);
    }

    public LabelCmd(int copies, boolean priceLabel) {
        this.copies = Math.max(copies, 0);
        this.priceLabel = priceLabel;
    }

    public int getCopies() {
        return copies;
    }

    public int getMaxWidth() {
        return widthMm * DOTS_PER_MM;
    }

    public int getMaxHeight() {
        return heightMm * DOTS_PER_MM;
    }

    public int getPointX() {
        return marginX;
    }

    /**
     * 框线左边的 x
     */
    public int getLineX() {
        return marginX;
    }

    public int getPrintY() {
        return printY;
    }

    private static int mul(TicketTextSize size) {
        return size == TicketTextSize.FONT_SIZE_BIG ? 2 : 1;
    }

    private static int lineHeight(int mul) {
        return FONT_DOTS * mul + LINE_GAP;
    }

    /**
     * 文字的点宽：全角字 24 点，半角 12 点
     */
    static int textDots(String text, int mul) {
        int dots = 0;
        for (int i = 0; i < text.length(); i++) {
            dots += (text.charAt(i) < 0x80 ? FONT_DOTS / 2 : FONT_DOTS) * mul;
        }
        return dots;
    }

    private void text(int x, int y, int mul, String text) {
        String safe = text.replace("\"", "'");
        previewList.add(new PreviewText(x, y, mul, safe));
        if (StringUtil.isPrintImage(safe)) {
            Bitmap image = Bitmap.createBitmap(textDots(safe, mul), lineHeight(mul), Bitmap.Config.ARGB_8888);
            drawTexts(image, Collections.singletonList(new PreviewText(0, 0, mul, safe)));
            imageCmdList.add(bitmapCmd(x, y, image, image.getWidth(), image.getHeight()));
            return;
        }
        cmdList.add("TEXT " + x + "," + y + ",\"TSS24.BF2\",0," + mul + "," + mul + ",\"" + safe + "\"");
    }

    /**
     * 按可用宽度拆行
     */
    private static List<String> wrap(String text, int maxDots, int mul) {
        List<String> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        int dots = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int w = (c < 0x80 ? FONT_DOTS / 2 : FONT_DOTS) * mul;
            if (dots + w > maxDots && line.length() > 0) {
                lines.add(line.toString());
                line.setLength(0);
                dots = 0;
            }
            line.append(c);
            dots += w;
        }
        if (line.length() > 0 || lines.isEmpty()) {
            lines.add(line.toString());
        }
        return lines;
    }

    public void applyText(String text) {
        applyText(text, false, TicketTextSize.FONT_SIZE_NORMAL);
    }

    public void applyText(String text, TicketTextSize size) {
        applyText(text, false, size);
    }

    /**
     * 左对齐的一行；wrap 为 true 时超出标签宽度的部分换到下一行，否则截断
     */
    public void applyText(String text, boolean wrap, TicketTextSize size) {
        if (text == null || text.isEmpty() || size == TicketTextSize.HIDE) {
            return;
        }
        int mul = mul(size);
        List<String> lines = wrap(text, getMaxWidth() - marginX * 2, mul);
        for (int i = 0; i < (wrap ? lines.size() : 1); i++) {
            text(marginX, printY, mul, lines.get(i));
            printY += lineHeight(mul);
        }
    }

    /**
     * 居中的一行
     */
    public void applyTextCenter(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        int x = Math.max(marginX, (getMaxWidth() - textDots(text, 1)) / 2);
        text(x, printY, 1, text);
        printY += lineHeight(1);
    }

    /**
     * 一行多列：widths 为各列宽度的比例，aligns 为各列内的对齐
     */
    public void addTexts(String[] texts, Paint.Align[] aligns, int[] widths, TicketTextSize size) {
        if (texts == null || size == TicketTextSize.HIDE) {
            return;
        }
        int mul = mul(size);
        int total = 0;
        for (int w : widths) {
            total += w;
        }
        int usable = getMaxWidth() - marginX * 2;
        int x = marginX;
        for (int i = 0; i < texts.length; i++) {
            int colWidth = total == 0 ? usable : usable * widths[i] / total;
            String t = texts[i] == null ? "" : texts[i];
            int dots = textDots(t, mul);
            int tx = x;
            if (aligns[i] == Paint.Align.CENTER) {
                tx = x + Math.max(0, (colWidth - dots) / 2);
            } else if (aligns[i] == Paint.Align.RIGHT) {
                tx = x + Math.max(0, colWidth - dots);
            }
            if (!t.isEmpty()) {
                text(tx, printY, mul, t);
            }
            x += colWidth;
        }
        printY += lineHeight(mul);
    }

    /**
     * 标题在 titleX（-1 为左边距），值在 valueX；valueLines 为值最多占的行数（-1 不限）
     */
    public void addTextValue(String title, int titleX, String value, int valueX, int valueLines) {
        int startY = printY;
        text(titleX < 0 ? marginX : titleX, startY, 1, title == null ? "" : title);
        List<String> lines = wrap(value == null ? "" : value, getMaxWidth() - marginX - valueX, 1);
        int count = valueLines < 0 ? lines.size() : Math.min(valueLines, lines.size());
        for (int i = 0; i < count; i++) {
            text(valueX, startY + i * lineHeight(1), 1, lines.get(i));
        }
        printY = startY + Math.max(1, count) * lineHeight(1);
    }

    public void addEmptyLine() {
        printY += lineHeight(1);
    }

    /**
     * 当前位置的一条横线（左右边距之间）
     */
    public void addLineHorizontal() {
        cmdList.add("BAR " + marginX + "," + (printY - LINE_GAP / 2) + "," + (getMaxWidth() - marginX * 2) + ",2");
    }

    public void addLineVertical(int x, int top, int bottom) {
        cmdList.add("BAR " + x + "," + top + ",2," + Math.max(0, bottom - top));
    }

    public void addBox(int xStart, int yStart, int xEnd, int yEnd) {
        cmdList.add("BOX " + xStart + "," + yStart + "," + xEnd + "," + yEnd + ",2");
    }

    /**
     * 整张标签为一幅位图（widthMm*heightMm），按 1 位点阵写入，深色为打印点
     */
    public void applyBitmap(int widthMm, int heightMm, Bitmap bitmap) {
        if (widthMm > 0) {
            this.widthMm = widthMm;
        }
        if (heightMm > 0) {
            this.heightMm = heightMm;
        }
        this.bitmap = bitmap;
        if (bitmap == null) {
            return;
        }
        bitmapCmd = bitmapCmd(0, 0, bitmap, Math.min(bitmap.getWidth(), getMaxWidth()), Math.min(bitmap.getHeight(), getMaxHeight()));
    }

    /**
     * 位图左上角在 (left, top) 的 BITMAP 指令，取位图的 w*h 点
     */
    private static byte[] bitmapCmd(int left, int top, Bitmap bitmap, int w, int h) {
        int widthBytes = (w + 7) / 8;
        byte[] data = new byte[widthBytes * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < widthBytes * 8; x++) {
                // TSPL BITMAP：位 1 为白，0 为打印点
                boolean black = x < w && EscCmd.isDark(bitmap.getPixel(x, y));
                if (!black) {
                    data[y * widthBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] head = ("BITMAP " + left + "," + top + "," + widthBytes + "," + h + ",0,").getBytes(CHARSET);
        out.write(head, 0, head.length);
        out.write(data, 0, data.length);
        return out.toByteArray();
    }

    public void endPrint() {
        ended = true;
    }

    public boolean isEnded() {
        return ended || bitmapCmd != null;
    }

    /**
     * 复制文本指令与位置（未 endPrint 的状态），用来给每张标签加不同的结尾
     */
    public LabelCmd copyLabelCmd() {
        LabelCmd copy = new LabelCmd(copies, priceLabel);
        copy.widthMm = widthMm;
        copy.heightMm = heightMm;
        copy.printY = printY;
        copy.cmdList.addAll(cmdList);
        copy.previewList.addAll(previewList);
        copy.imageCmdList.addAll(imageCmdList);
        copy.bitmap = bitmap;
        copy.bitmapCmd = bitmapCmd;
        return copy;
    }

    /**
     * 发往标签机的全部字节：SIZE/GAP/DIRECTION/CLS，内容，PRINT 1,copies
     */
    public byte[] getBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder head = new StringBuilder();
        head.append("SIZE ").append(widthMm).append(" mm,").append(heightMm).append(" mm\r\n");
        head.append("GAP 2 mm,0 mm\r\n");
        head.append("DIRECTION ").append(priceLabel ? 1 : 0).append("\r\n");
        head.append("CLS\r\n");
        write(out, head.toString());
        if (bitmapCmd != null) {
            out.write(bitmapCmd, 0, bitmapCmd.length);
            write(out, "\r\n");
        }
        for (String cmd : cmdList) {
            write(out, cmd + "\r\n");
        }
        for (byte[] cmd : imageCmdList) {
            out.write(cmd, 0, cmd.length);
            write(out, "\r\n");
        }
        write(out, "PRINT 1," + Math.max(copies, 1) + "\r\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(CHARSET);
        out.write(b, 0, b.length);
    }

    /**
     * 标签预览图：位图标签为原图，文本标签按指令画出
     */
    public Bitmap getLabelBitmap() {
        if (bitmap != null) {
            return bitmap;
        }
        Bitmap preview = Bitmap.createBitmap(getMaxWidth(), getMaxHeight(), Bitmap.Config.ARGB_8888);
        drawTexts(preview, previewList);
        return preview;
    }

    /**
     * 在白底位图上画出文本行
     */
    private static void drawTexts(Bitmap bitmap, List<PreviewText> texts) {
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        for (PreviewText t : texts) {
            paint.setTextSize(FONT_DOTS * t.mul);
            canvas.drawText(t.text, t.x, t.y + FONT_DOTS * t.mul, paint);
        }
    }
}
