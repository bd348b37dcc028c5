/*
 * Builds tickets and labels from line beans and compares the bytes from ESCTicketHelps, EscCmd and
 * LabelCmd with hand-built expectations. Some tests compare the whole output exactly; others find
 * byte runs and check their order. The helpers bytes, concat, indexOf and count do the byte work,
 * and text checks decode the output as GBK. Worked layouts: a 58 mm ticket holds 32 normal-size
 * characters a line or 16 big ones, and a 40 mm label has 304 usable dots at 12 dots a character.
 */
package com.talvatia.pay.device.command;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;

import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.BarCodeBean;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.QrcodeBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.List;

/**
 * The bytes the printers get: ESC/POS for tickets (init, align, size, bold, GBK text, barcode, QR, raster, feed and
 * cut per copy; hidden lines left out) and TSPL for labels (SIZE/GAP/DIRECTION/CLS, TEXT, PRINT with the copies).
 * Also the ticket lines' JSON kept with print records.
 */
@RunWith(RobolectricTestRunner.class)
public class PrinterCommandTest {
    private static final Charset GBK = Charset.forName("GBK");

    /**
     * Casts each int to byte, so values from 128 to 255 become negative bytes with the same bits;
     * this lets commands be written as 0x1D or 255.
     */
    private static byte[] bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            b[i] = (byte) values[i];
        }
        return b;
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            out.write(p, 0, p.length);
        }
        return out.toByteArray();
    }

    /**
     * Searches for part in data starting at from; the labelled continue drops a start position at
     * its first mismatch. Returns -1 when part is longer than what is left.
     */
    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /**
     * Restarts one past each hit, so overlapping matches are counted too.
     */
    private static int count(byte[] data, byte[] part) {
        int n = 0;
        int i = -1;
        while ((i = indexOf(data, part, i + 1)) >= 0) {
            n++;
        }
        return n;
    }

    @Test
    public void textLineIsAlignSizeBoldTextThenReset() {
        TicketPrintBean ticket = new TicketPrintBean();
        ticket.setWidth(58);
        ticket.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, "可乐", true, false));
        // Expected bytes for one big, centred, bold line: init, then align, size, bold and red-off
        // settings, the GBK text and a line feed. Size, bold and align are then reset so the next
        // line starts plain, and the feed and cut close the copy.
        byte[] expected = concat(
                bytes(0x1B, 0x40),
                bytes(0x1B, 0x61, 1), bytes(0x1D, 0x21, 0x11), bytes(0x1B, 0x45, 1), bytes(0x1B, 0x72, 0),
                "可乐".getBytes(GBK), bytes(0x0A),
                bytes(0x1D, 0x21, 0), bytes(0x1B, 0x45, 0), bytes(0x1B, 0x61, 0),
                bytes(0x1B, 0x64, 4), bytes(0x1D, 0x56, 66, 0));
        assertArrayEquals(expected, ESCTicketHelps.toBytes(ticket));
    }

    @Test
    public void redLinesSwitchRedOnAndOff() {
        TicketPrintBean ticket = new TicketPrintBean();
        ticket.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "Note", false, true));
        byte[] data = ESCTicketHelps.toBytes(ticket);
        // Each search starts at 0, so off is the first red-off in the output; it must still come
        // after the text. This rules out red-off being written before the line.
        int on = indexOf(data, bytes(0x1B, 0x72, 1), 0);
        int text = indexOf(data, "Note".getBytes(GBK), 0);
        int off = indexOf(data, bytes(0x1B, 0x72, 0), 0);
        assertTrue(on >= 0 && on < text && text < off);
    }

    @Test
    public void columnLinesArePrintedLaidOut() {
        TicketPrintBean ticket = new TicketPrintBean();
        ticket.setWidth(58);
        ticket.addLineBean(new ColumnLineBean(new String[]{"Tea", "3.00"},
                new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{1, 1}));
        String text = new String(ESCTicketHelps.toBytes(ticket), GBK);
        // Two equal shares of 32 characters: "Tea" on the left, "3.00" on the right, so 32 - 3 - 4
        // = 25 spaces between them.
        assertTrue(text.contains("Tea" + spaces(25) + "3.00\n"));
    }

    @Test
    public void hiddenLinesAreLeftOut() {
        TicketPrintBean ticket = new TicketPrintBean();
        // Size HIDE removes both the simple and the column line, while the normal line after them
        // is still printed.
        ticket.addLineBean(new SimpleLineBean(TicketTextSize.HIDE, TicketAlign.LEFT, "secret"));
        ticket.addLineBean(new ColumnLineBean(TicketTextSize.HIDE, new String[]{"hiddenA", "hiddenB"}, null, null));
        ticket.addLineBean(new SimpleLineBean(TicketAlign.LEFT, "shown"));
        String text = new String(ESCTicketHelps.toBytes(ticket), GBK);
        assertFalse(text.contains("secret"));
        assertFalse(text.contains("hidden"));
        assertTrue(text.contains("shown"));
    }

    @Test
    public void everyCopyStartsWithInitAndEndsWithCut() {
        TicketPrintBean ticket = new TicketPrintBean();
        ticket.setPrintCount(3);
        ticket.addLineBean(new SimpleLineBean(TicketAlign.LEFT, "x"));
        byte[] data = ESCTicketHelps.toBytes(ticket);
        // Three copies mean three inits and three cuts. count scans the whole output, so an extra
        // init or cut anywhere would fail this.
        assertEquals(3, count(data, bytes(0x1B, 0x40)));
        assertEquals(3, count(data, bytes(0x1D, 0x56, 66, 0)));
    }

    @Test
    public void barcodeIsCode128WithHeightWidthAndHri() {
        // Content is prefixed with {B, and the length byte counts the prefix: 7 bytes for
        // "{B12345". Height 80, width 2 and HRI position 2 are set first.
        byte[] data = new EscCmd().barcode128("12345", 80, 2).toBytes();
        byte[] content = "{B12345".getBytes(GBK);
        byte[] expected = concat(bytes(0x1D, 0x68, 80), bytes(0x1D, 0x77, 2), bytes(0x1D, 0x48, 2),
                bytes(0x1D, 0x6B, 73, content.length), content, bytes(0x0A));
        assertArrayEquals(expected, data);
        // out-of-range sizes are clamped
        byte[] clamped = new EscCmd().barcode128("1", 999, 0).toBytes();
        assertEquals((byte) 255, clamped[2]);
        assertEquals(1, clamped[5]);
    }

    @Test
    public void qrCodeStoresDataWithItsLengthThenPrints() {
        // The store command's length is the data length plus 3, low byte first: the 14 bytes of
        // the URL give 17, 0. Module size 6 is set, and the print command must come after the
        // store.
        byte[] data = new EscCmd().qrCode("https://t.cn/x", 6).toBytes();
        byte[] content = "https://t.cn/x".getBytes(GBK);
        int len = content.length + 3;
        byte[] store = concat(bytes(0x1D, 0x28, 0x6B, len, 0, 49, 80, 48), content);
        assertTrue(indexOf(data, bytes(0x1D, 0x28, 0x6B, 3, 0, 49, 67, 6), 0) >= 0);
        assertTrue(indexOf(data, store, 0) >= 0);
        assertTrue(indexOf(data, bytes(0x1D, 0x28, 0x6B, 3, 0, 49, 81, 48), 0) > indexOf(data, store, 0));
    }

    @Test
    public void barcodeAndQrLinesOfATicketAreSent() {
        TicketPrintBean ticket = new TicketPrintBean();
        ticket.addLineBean(new BarCodeBean("987654"));
        QrcodeBean qr = new QrcodeBean();
        qr.qrData = "ORDER-1";
        ticket.addLineBean(qr);
        byte[] data = ESCTicketHelps.toBytes(ticket);
        // Checked with > 0 because every ticket opens with the init bytes, so a match can never be
        // at position 0.
        assertTrue(indexOf(data, "{B987654".getBytes(GBK), 0) > 0);
        assertTrue(indexOf(data, "ORDER-1".getBytes(GBK), 0) > 0);
    }

    @Test
    public void rasterPacksDarkPixelsEightToAByte() {
        // A 10 × 2 bitmap takes ceil(10 / 8) = 2 bytes a row, with the high bit for the leftmost
        // pixel. Row 0 has pixels 0 and 9, giving 0x80, 0x40; row 1 has pixel 1, giving 0x40,
        // 0x00. The header gives width in bytes and height in rows, each low byte first, and a
        // line feed ends the image.
        Bitmap bitmap = Bitmap.createBitmap(10, 2, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        bitmap.setPixel(0, 0, Color.BLACK);
        bitmap.setPixel(9, 0, Color.BLACK);
        bitmap.setPixel(1, 1, Color.BLACK);
        byte[] data = new EscCmd().raster(bitmap, 576).toBytes();
        byte[] expected = bytes(0x1D, 0x76, 0x30, 0, 2, 0, 2, 0,
                0x80, 0x40,
                0x40, 0x00,
                0x0A);
        assertArrayEquals(expected, data);
    }

    @Test
    public void rasterWiderThanThePaperIsScaledDown() {
        // 800 wide onto 384 dots: 384 / 8 = 48 bytes a row and 100 × 384 / 800 = 48 rows. data[4]
        // and data[6] are the low bytes of width and height, and the length is the 8-byte header
        // plus 48 × 48 image bytes plus the line feed.
        Bitmap bitmap = Bitmap.createBitmap(800, 100, Bitmap.Config.ARGB_8888);
        byte[] data = new EscCmd().raster(bitmap, 384).toBytes();
        // 384 dots = 48 bytes a row, height scaled to 48
        assertEquals(48, data[4]);
        assertEquals(48, data[6]);
        assertEquals(8 + 48 * 48 + 1, data.length);
    }

    @Test
    public void separatorFillsTheLineWithTheTitleInTheMiddle() {
        TicketPrintBean ticket = new TicketPrintBean();
        ticket.setWidth(58);
        // At 58 mm an empty title gives 32 dashes. With "Total", the 27 dashes left over split 13
        // before and 14 after. The big font halves the line to 16.
        assertEquals(dashes(32), ticket.getLineStr(""));
        assertEquals(dashes(13) + "Total" + dashes(14), ticket.getLineStr("Total"));
        assertEquals(dashes(16), ticket.getLineStr("", TicketTextSize.FONT_SIZE_BIG));
    }

    @Test
    public void ticketLinesSurviveTheirJson() {
        TicketPrintBean ticket = new TicketPrintBean();
        ticket.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, "Shop"));
        ticket.addLineBean(new ColumnLineBean(new String[]{"Tea", "3.00"},
                new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{2, 1}));
        ticket.addLineBean(new BarCodeBean("123"));
        // The beans read back from the JSON keep their type, text, size, alignment and column
        // widths, and a ticket rebuilt from them prints byte for byte the same.
        String json = ESCTicketHelps.lineListToJson(ticket.getLineList());
        List<AbstractLineBean> back = ESCTicketHelps.jsonToLineList(json);
        assertEquals(3, back.size());
        SimpleLineBean title = (SimpleLineBean) back.get(0);
        assertEquals("Shop", title.text);
        assertEquals(TicketTextSize.FONT_SIZE_BIG, title.textSize);
        assertEquals(TicketAlign.CENTER, title.align);
        ColumnLineBean row = (ColumnLineBean) back.get(1);
        assertArrayEquals(new int[]{2, 1}, row.widths);
        assertEquals(TicketAlign.RIGHT, row.aligns[1]);
        assertEquals("123", ((BarCodeBean) back.get(2)).content);
        TicketPrintBean again = new TicketPrintBean();
        again.addLineBeanList(back);
        assertArrayEquals(ESCTicketHelps.toBytes(ticket), ESCTicketHelps.toBytes(again));
    }

    @Test
    public void labelIsTsplWithSizeDirectionTextAndCopies() {
        // Two copies give PRINT 1,2. Text starts at x 8, y 8, and a normal line moves y on by 30
        // to 38; the big font prints with scale 2,2. endPrint appends PRINT and marks the label
        // ended.
        LabelCmd label = new LabelCmd(2);
        label.applyText("Milk Tea");
        label.applyText("Big", TicketTextSize.FONT_SIZE_BIG);
        label.endPrint();
        String tspl = new String(label.getBytes(), GBK);
        assertEquals("SIZE 40 mm,30 mm\r\nGAP 2 mm,0 mm\r\nDIRECTION 0\r\nCLS\r\n"
                + "TEXT 8,8,\"TSS24.BF2\",0,1,1,\"Milk Tea\"\r\n"
                + "TEXT 8,38,\"TSS24.BF2\",0,2,2,\"Big\"\r\n"
                + "PRINT 1,2\r\n", tspl);
        assertTrue(label.isEnded());
    }

    @Test
    public void priceLabelsPrintReversedAndAtLeastOnce() {
        // A price label (second argument true) prints with DIRECTION 1. Asked for 0 copies, it
        // still ends with PRINT 1,1, while getCopies keeps reporting 0.
        LabelCmd label = new LabelCmd(0, true);
        String tspl = new String(label.getBytes(), GBK);
        assertTrue(tspl.contains("DIRECTION 1\r\n"));
        assertTrue(tspl.endsWith("PRINT 1,1\r\n"));
        assertEquals(0, label.getCopies());
    }

    @Test
    public void labelTextWrapsOnlyWhenAsked() {
        // 40mm = 320 dots, 304 usable: 25 ASCII characters of 12 dots a line
        String text = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123";
        // The 30 characters are 5 over the 25 that fit. Unwrapped, the text stays one TEXT command
        // and y still moves one line to 38. Wrapped, it splits after Y, and "Z0123" goes on a
        // second TEXT at y 38.
        LabelCmd cut = new LabelCmd(1);
        cut.applyText(text, false, TicketTextSize.FONT_SIZE_NORMAL);
        assertEquals(1, count(cut.getBytes(), "TEXT ".getBytes(GBK)));
        assertEquals(38, cut.getPrintY());
        LabelCmd wrapped = new LabelCmd(1);
        wrapped.applyText(text, true, TicketTextSize.FONT_SIZE_NORMAL);
        String tspl = new String(wrapped.getBytes(), GBK);
        assertTrue(tspl.contains("\"ABCDEFGHIJKLMNOPQRSTUVWXY\""));
        assertTrue(tspl.contains("TEXT 8,38,\"TSS24.BF2\",0,1,1,\"Z0123\""));
    }

    @Test
    public void labelColumnsAreAlignedInsideTheirShare() {
        LabelCmd label = new LabelCmd(1);
        // Shares of 1:1 split the usable width in half; the left column starts at the margin x 8.
        label.addTexts(new String[]{"Tea", "9.5"}, new Paint.Align[]{Paint.Align.LEFT, Paint.Align.RIGHT},
                new int[]{1, 1}, TicketTextSize.FONT_SIZE_NORMAL);
        String tspl = new String(label.getBytes(), GBK);
        // 304 usable dots, 152 a column; "9.5" is 36 dots: x = 8 + 152 + 116
        assertTrue(tspl.contains("TEXT 8,8,\"TSS24.BF2\",0,1,1,\"Tea\""));
        assertTrue(tspl.contains("TEXT 276,8,\"TSS24.BF2\",0,1,1,\"9.5\""));
    }

    @Test
    public void copiedLabelKeepsTheTextAndTakesItsOwnEnd() {
        // copyLabelCmd keeps the text already applied, but text added to the copy does not reach
        // the original.
        LabelCmd label = new LabelCmd(1);
        label.applyText("Order 12");
        LabelCmd copy = label.copyLabelCmd();
        copy.applyText("1/2");
        assertFalse(new String(label.getBytes(), GBK).contains("1/2"));
        String tspl = new String(copy.getBytes(), GBK);
        assertTrue(tspl.contains("Order 12") && tspl.contains("1/2"));
    }

    private static String spaces(int n) {
        return repeat(' ', n);
    }

    private static String dashes(int n) {
        return repeat('-', n);
    }

    /**
     * Builds the expected padding and separator strings for the ticket layout checks.
     */
    private static String repeat(char c, int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(c);
        }
        return b.toString();
    }
}
