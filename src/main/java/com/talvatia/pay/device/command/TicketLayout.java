/*
 * Lays out receipt text in half-width character cells so that printing and preview produce the
 * same lines. lineChars turns paper width and text size into a per-line budget, displayWidth and
 * isWide measure text, wrap breaks text by width, and pad fills a cell to a width. simpleLines
 * only wraps a plain line and leaves alignment to the printer. columnLines splits the budget with
 * columnWidths, wraps each cell inside its column, then builds full-width rows, leaving a column
 * blank once its text runs out. Every method is static and keeps no state.
 */
package com.talvatia.pay.device.command;

import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;

import java.util.ArrayList;
import java.util.List;

/**
 * 小票文字排版规则（打印与预览共用）：
 * <ul>
 * <li>标准字号一行的字符数（半角）由纸宽决定：80mm 48，76mm 42，更窄 32；倍宽字号减半。</li>
 * <li>全角字符（中日韩）占 2 个半角宽。</li>
 * <li>文本行超出一行时按显示宽度折行。</li>
 * <li>多列行：各列宽度 = 行宽 × 比例 / 比例之和（取整），余数给最后一列；除最后一列外每列留 1 个空格做间隔；
 * 列内文字超出列宽时在本列内折行，其它列在后续行留空。宽度比例为 0 的列不打印。</li>
 * </ul>
 */
public final class TicketLayout {

    /**
     * Private so the class is used only through its static methods.
     */
    private TicketLayout() {
    }

    /**
     * 标准字号下一行的半角字符数
     */
    public static int lineChars(int widthMm) {
        // 80 mm and wider gives 48, 76 to 79 gives 42, and anything narrower, including zero or
        // negative widths, falls through to 32.
        if (widthMm >= 80) {
            return 48;
        } else if (widthMm >= 76) {
            return 42;
        }
        return 32;
    }

    /**
     * 某字号下一行的半角字符数
     */
    public static int lineChars(int widthMm, TicketTextSize size) {
        // A null size counts as scale 1. FONT_SIZE_BIG has width scale 2, so 80 mm gives 48 / 2 =
        // 24. The max keeps the result at least 1, so later width arithmetic never gets zero.
        int scale = size == null ? 1 : size.getWidthScale();
        return Math.max(1, lineChars(widthMm) / scale);
    }

    /**
     * Takes a whole code point rather than a char, so characters above 0xFFFF are tested as one
     * unit. A code point in any listed range counts as two cells; everything else counts as one.
     */
    public static boolean isWide(int cp) {
        return (cp >= 0x1100 && cp <= 0x115F)
                || (cp >= 0x2E80 && cp <= 0xA4CF)
                || (cp >= 0xAC00 && cp <= 0xD7A3)
                || (cp >= 0xF900 && cp <= 0xFAFF)
                || (cp >= 0xFE30 && cp <= 0xFE4F)
                || (cp >= 0xFF00 && cp <= 0xFF60)
                || (cp >= 0xFFE0 && cp <= 0xFFE6)
                || (cp >= 0x20000 && cp <= 0x3FFFD);
    }

    /**
     * 显示宽度：全角 2，其它 1
     */
    public static int displayWidth(String text) {
        if (text == null) {
            return 0;
        }
        int count = 0;
        // Steps by code point so a surrogate pair is counted once; "a中" gives 1 + 2 = 3.
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            count += isWide(cp) ? 2 : 1;
            i += Character.charCount(cp);
        }
        return count;
    }

    /**
     * 按显示宽度折行；换行符也分行；空文本得一个空行
     */
    public static List<String> wrap(String text, int maxWidth) {
        List<String> lines = new ArrayList<>();
        if (text == null) {
            text = "";
        }
        maxWidth = Math.max(1, maxWidth);
        // The -1 limit keeps trailing empty pieces, so "a\n" wraps to "a" and "". Each piece is
        // wrapped on its own.
        for (String part : text.split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            int width = 0;
            for (int i = 0; i < part.length(); ) {
                int cp = part.codePointAt(i);
                int w = isWide(cp) ? 2 : 1;
                // Breaks only when the line already holds something, so a wide character still
                // lands on a line even when maxWidth is 1, and no empty lines are emitted. With
                // maxWidth 3, "ab中" gives "ab" (width 2 + 2 > 3) then "中".
                if (width + w > maxWidth && line.length() > 0) {
                    lines.add(line.toString());
                    line.setLength(0);
                    width = 0;
                }
                line.appendCodePoint(cp);
                width += w;
                i += Character.charCount(cp);
            }
            // Each piece adds its last line even when empty, so empty or null text yields one
            // empty line.
            lines.add(line.toString());
        }
        return lines;
    }

    /**
     * 在 width 宽内按 align 补空格
     */
    public static String pad(String text, int width, TicketAlign align) {
        // Text already as wide as width, or wider, comes back unchanged and is not cut.
        int rest = width - displayWidth(text);
        if (rest <= 0) {
            return text;
        }
        StringBuilder builder = new StringBuilder();
        int left = 0;
        if (align == TicketAlign.RIGHT) {
            left = rest;
        } else if (align == TicketAlign.CENTER) {
            // CENTER puts the smaller half on the left: rest 5 gives 2 spaces left and 3 right.
            // LEFT or a null align gives 0 on the left.
            left = rest / 2;
        }
        spaces(builder, left);
        builder.append(text);
        spaces(builder, rest - left);
        return builder.toString();
    }

    private static void spaces(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append(' ');
        }
    }

    /**
     * 各列的宽度（半角字符数）
     */
    public static int[] columnWidths(int[] ratios, int totalChars) {
        int n = ratios == null ? 0 : ratios.length;
        int[] widths = new int[n];
        int sum = 0;
        // Negative ratios count as zero in the sum.
        for (int r : ratios == null ? new int[0] : ratios) {
            sum += Math.max(0, r);
        }
        int used = 0;
        // With ratios {2,1,1} and 48 chars, the sum is 4, so the widths are 24, 12 and 48 - 36 =
        // 12. With {1,1,1} and 32, they are 10, 10 and 12 because the last column takes the
        // remainder. If all ratios are zero, each column gets totalChars / n and the last takes
        // what is left.
        for (int i = 0; i < n; i++) {
            if (i == n - 1) {
                // A last column with a ratio of zero or less gets 0 when other ratios are
                // positive, so its share is not printed.
                widths[i] = sum > 0 && ratios[i] <= 0 ? 0 : totalChars - used;
            } else {
                widths[i] = sum == 0 ? totalChars / n : totalChars * Math.max(0, ratios[i]) / sum;
            }
            used += widths[i];
        }
        return widths;
    }

    /**
     * 文本行排好的各行（未补齐；对齐由打印机的 ESC a 完成）
     */
    public static List<String> simpleLines(SimpleLineBean bean, int widthMm) {
        // Lines are not padded here; the printer's own alignment command positions them.
        return wrap(bean.text, lineChars(widthMm, bean.textSize));
    }

    /**
     * 多列行排好的各行，每行补齐到整行宽度
     */
    public static List<String> columnLines(ColumnLineBean bean, int widthMm) {
        List<String> rows = new ArrayList<>();
        String[] texts = bean.texts == null ? new String[0] : bean.texts;
        int n = texts.length;
        if (n == 0) {
            return rows;
        }
        int total = lineChars(widthMm, bean.textSize);
        int[] ratios = bean.widths;
        // A missing ratio array, or one whose length differs from the text count, falls back to
        // equal ratios.
        if (ratios == null || ratios.length != n) {
            ratios = new int[n];
            for (int i = 0; i < n; i++) {
                ratios[i] = 1;
            }
        }
        int[] widths = columnWidths(ratios, total);
        List<List<String>> cells = new ArrayList<>(n);
        int rowCount = 1;
        for (int i = 0; i < n; i++) {
            // Every column except the last gives up one cell for the gap; widths 24, 12 and 12
            // give content widths 23, 11 and 12. The max keeps a width of at least 1 for wrap.
            int content = Math.max(1, widths[i] - (i < n - 1 ? 1 : 0));
            // Zero-width columns get no lines, so they neither add rows nor appear in the output.
            List<String> cell = widths[i] <= 0 ? new ArrayList<String>() : wrap(texts[i] == null ? "" : texts[i], content);
            cells.add(cell);
            // The tallest cell sets the number of rows. Starting at 1 still yields one empty row
            // if every column has zero width.
            rowCount = Math.max(rowCount, cell.size());
        }
        for (int r = 0; r < rowCount; r++) {
            StringBuilder row = new StringBuilder();
            for (int i = 0; i < n; i++) {
                if (widths[i] <= 0) {
                    continue;
                }
                int content = Math.max(1, widths[i] - (i < n - 1 ? 1 : 0));
                List<String> cell = cells.get(i);
                // A cell with fewer lines than rowCount contributes blanks, padded to its content
                // width.
                String part = r < cell.size() ? cell.get(r) : "";
                TicketAlign align = bean.aligns != null && i < bean.aligns.length && bean.aligns[i] != null
                        ? bean.aligns[i] : TicketAlign.LEFT;
                row.append(pad(part, content, align));
                // The gap is added only when the column is wider than its content. A non-last
                // column of width 1 keeps content 1 and gets no gap.
                if (i < n - 1 && widths[i] > content) {
                    row.append(' ');
                }
            }
            rows.add(row.toString());
        }
        return rows;
    }
}
