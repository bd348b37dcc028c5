/*
 * Renders a list of ticket line beans into one white ARGB bitmap whose width is the paper's dot
 * count. render asks drawer() to turn each bean into a Drawer, sums the Drawer heights to size the
 * bitmap, then lets each Drawer paint itself stacked below the previous one. Text lines are
 * wrapped by TicketLayout and sized from the per-character width, while images, barcodes and QR
 * codes go through imageDrawer. The shared typeface is set by init, or lazily on the first text
 * paint.
 */
package com.talvatia.pay.saas.print;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.BarCodeBean;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.QrcodeBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketImageBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.command.ESCTicketHelps;
import com.talvatia.pay.device.command.TicketLayout;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.saas.print.template.PrintTemplateManager;
import com.talvatia.pay.saas.utils.FyQRCodeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 把小票画成位图（位图打印、预览、印不出的文字）。宽度为纸宽的打印点数（80mm 576 点），排版规则同 TicketLayout：
 * 一个半角字符宽 = 点数 / 每行字符数，标准字号字高为两个半角宽。
 */
public class TicketBitmapCreator {
    /**
     * Extra pixels below every text row and every image; text baselines are placed this far above
     * the row's bottom edge.
     */
    private static final int LINE_GAP = 6;
    /**
     * Shared by all renders and guarded by the synchronized methods; calling init again replaces
     * it, so a print font loaded later is picked up.
     */
    private static Typeface typeface;

    /**
     * 准备字体（打印字体，没有时为等宽字体）
     */
    public static synchronized void init() {
        typeface = PrintTemplateManager.printFontTypeface != null ? PrintTemplateManager.printFontTypeface : Typeface.MONOSPACE;
    }

    /**
     * Falls back to init on first use so rendering works even if init was never called.
     */
    private static synchronized Typeface typeface() {
        if (typeface == null) {
            init();
        }
        return typeface;
    }

    /**
     * height() is called once while sizing the bitmap and again while drawing, so it must return
     * the same value both times.
     */
    private interface Drawer {
        int height();

        void draw(Canvas canvas, int top);
    }

    public static Bitmap createTicketBitmap(TicketPrintBean bean) {
        return render(bean.getLineList(), bean.getWidth());
    }

    public static Bitmap createLineBitmap(AbstractLineBean line, int widthMm) {
        List<AbstractLineBean> list = new ArrayList<>(1);
        list.add(line);
        return render(list, widthMm);
    }

    /**
     * For example, an 80 mm paper gives 576 dots; if TicketLayout allows 48 characters per line,
     * charWidth is 12 px. Beans whose drawer is null (hidden, empty or unsupported) take no space
     * at all.
     */
    private static Bitmap render(List<AbstractLineBean> lines, int widthMm) {
        int width = ESCTicketHelps.maxDots(widthMm);
        float charWidth = (float) width / TicketLayout.lineChars(widthMm);
        List<Drawer> drawers = new ArrayList<>();
        for (AbstractLineBean line : lines) {
            Drawer drawer = drawer(line, widthMm, width, charWidth);
            if (drawer != null) {
                drawers.add(drawer);
            }
        }
        int height = 0;
        for (Drawer drawer : drawers) {
            height += drawer.height();
        }
        // Bitmap.createBitmap rejects a zero height, so a ticket with nothing drawable still
        // yields a 1-pixel-high blank bitmap.
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        int top = 0;
        for (Drawer drawer : drawers) {
            drawer.draw(canvas, top);
            top += drawer.height();
        }
        return bitmap;
    }

    /**
     * Font size is two character widths times the height scale, and the horizontal scale undoes
     * the height doubling. With charWidth 12, a size with height scale 2 and width scale 1 gets
     * text size 48 and scaleX 0.5. Only FONT_SIZE_BIG and FONT_SIZE_HEIGHT_X1 double the height; a
     * null size uses scale 1 for both.
     */
    private static Paint textPaint(TicketTextSize size, boolean bold, float charWidth) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTypeface(typeface());
        paint.setFakeBoldText(bold);
        int wScale = size == null ? 1 : size.getWidthScale();
        int hScale = size == TicketTextSize.FONT_SIZE_BIG || size == TicketTextSize.FONT_SIZE_HEIGHT_X1 ? 2 : 1;
        paint.setTextSize(charWidth * 2 * hScale);
        paint.setTextScaleX((float) wScale / hScale);
        return paint;
    }

    /**
     * Returns the left x of text inside a cell. Example: cell 576 wide, text 100 wide, CENTER
     * gives 238 and RIGHT gives 476. Text wider than the cell gets an x left of the cell start.
     */
    private static float x(TicketAlign align, float left, float cellWidth, float textWidth) {
        if (align == TicketAlign.CENTER) {
            return left + (cellWidth - textWidth) / 2;
        } else if (align == TicketAlign.RIGHT) {
            return left + cellWidth - textWidth;
        }
        return left;
    }

    /**
     * Chooses a Drawer by bean type and returns null for hidden lines, empty content or any other
     * bean type.
     */
    private static Drawer drawer(AbstractLineBean line, int widthMm, int width, float charWidth) {
        if (line instanceof SimpleLineBean) {
            SimpleLineBean s = (SimpleLineBean) line;
            if (s.textSize == TicketTextSize.HIDE) {
                return null;
            }
            Paint paint = textPaint(s.textSize, s.textEmphasized, charWidth);
            List<String> rows = TicketLayout.simpleLines(s, widthMm);
            // Row height is truncated to whole pixels; every wrapped row of the line uses the same
            // height.
            int rowHeight = (int) (paint.getTextSize() + LINE_GAP);
            return new Drawer() {
                public int height() {
                    return rowHeight * rows.size();
                }

                public void draw(Canvas canvas, int top) {
                    for (int i = 0; i < rows.size(); i++) {
                        String text = rows.get(i);
                        // The baseline sits LINE_GAP plus the font descent above the row's bottom,
                        // so descenders end just above the gap.
                        canvas.drawText(text, x(s.align, 0, width, paint.measureText(text)), top + (i + 1) * rowHeight - LINE_GAP - paint.descent(), paint);
                    }
                }
            };
        } else if (line instanceof ColumnLineBean) {
            ColumnLineBean c = (ColumnLineBean) line;
            if (c.textSize == TicketTextSize.HIDE || c.texts == null || c.texts.length == 0) {
                return null;
            }
            Paint paint = textPaint(c.textSize, c.textEmphasized, charWidth);
            // Column widths are counted in characters of this text size, which is why draw
            // multiplies them by the width scale.
            int total = TicketLayout.lineChars(widthMm, c.textSize);
            int scale = c.textSize == null ? 1 : c.textSize.getWidthScale();
            // When widths are missing or their count differs from texts, every column gets ratio
            // 1, splitting the line evenly.
            int[] ratios = c.widths != null && c.widths.length == c.texts.length ? c.widths : new int[c.texts.length];
            if (c.widths == null || c.widths.length != c.texts.length) {
                Arrays.fill(ratios, 1);
            }
            int[] cols = TicketLayout.columnWidths(ratios, total);
            List<List<String>> cells = new ArrayList<>();
            int rowCount = 1;
            for (int i = 0; i < cols.length; i++) {
                // Every column except the last keeps one character free as a separator, but never
                // wraps at less than 1; a 10-character middle column wraps at 9.
                int content = Math.max(1, cols[i] - (i < cols.length - 1 ? 1 : 0));
                // A column with no width still holds an empty cell list so the indexes of cells
                // and cols stay aligned.
                List<String> cell = cols[i] <= 0 ? new ArrayList<String>() : TicketLayout.wrap(c.texts[i], content);
                cells.add(cell);
                // The line is as tall as its column with the most wrapped rows.
                rowCount = Math.max(rowCount, cell.size());
            }
            int rowHeight = (int) (paint.getTextSize() + LINE_GAP);
            int rows = rowCount;
            return new Drawer() {
                public int height() {
                    return rowHeight * rows;
                }

                public void draw(Canvas canvas, int top) {
                    float left = 0;
                    for (int i = 0; i < cols.length; i++) {
                        float cellWidth = cols[i] * charWidth * scale;
                        // Alignment is applied inside the content area, so right-aligned text
                        // stops before the separator gap.
                        float contentWidth = Math.max(0, cellWidth - (i < cols.length - 1 ? charWidth * scale : 0));
                        TicketAlign align = c.aligns != null && i < c.aligns.length ? c.aligns[i] : TicketAlign.LEFT;
                        List<String> cell = cells.get(i);
                        for (int r = 0; r < cell.size(); r++) {
                            String text = cell.get(r);
                            canvas.drawText(text, x(align, left, contentWidth, paint.measureText(text)),
                                    top + (r + 1) * rowHeight - LINE_GAP - paint.descent(), paint);
                        }
                        // Advances by the full cell width, gap included, so the next column starts
                        // where TicketLayout placed it.
                        left += cellWidth;
                    }
                }
            };
        } else if (line instanceof TicketImageBean) {
            TicketImageBean img = (TicketImageBean) line;
            Bitmap image = img.image;
            if (image == null) {
                return null;
            }
            // Only images wider than the paper are scaled; narrower ones keep their size and are
            // aligned.
            if (image.getWidth() > width) {
                image = PrintUtils.scaleBitmap(image, width);
            }
            return imageDrawer(image, img.align, width);
        } else if (line instanceof BarCodeBean) {
            BarCodeBean b = (BarCodeBean) line;
            // Barcode width is capped at 400 dots even on wider paper.
            Bitmap code = barcode(b.content, Math.min(width, 400), b.barHeight);
            return code == null ? null : imageDrawer(code, b.align, width);
        } else if (line instanceof QrcodeBean) {
            QrcodeBean q = (QrcodeBean) line;
            // QR side is qrSize times 40 dots, capped at the paper width; qrSize 5 gives 200.
            int size = Math.min(width, q.qrSize * 40);
            Bitmap code = TextUtils.isEmpty(q.qrData) ? null : FyQRCodeUtil.createQRCodeBitmap(q.qrData, size, size);
            return code == null ? null : imageDrawer(code, q.align, width);
        }
        return null;
    }

    private static Drawer imageDrawer(Bitmap image, TicketAlign align, int width) {
        return new Drawer() {
            public int height() {
                return image.getHeight() + LINE_GAP;
            }

            public void draw(Canvas canvas, int top) {
                canvas.drawBitmap(image, x(align, 0, width, image.getWidth()), top, null);
            }
        };
    }

    /**
     * CODE128 条码图；内容为空或无法编码时为 null
     */
    static Bitmap barcode(String content, int width, int height) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            // The bitmap follows the matrix's own dimensions, which can differ from the requested
            // width and height.
            BitMatrix matrix = new Code128Writer().encode(content, BarcodeFormat.CODE_128, width, height);
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return bitmap;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
