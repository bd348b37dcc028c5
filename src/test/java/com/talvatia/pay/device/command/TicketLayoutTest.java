/*
 * Checks the pure text layout used for tickets: how many characters a line holds, how wide a
 * string prints, padding and wrapping, and how column lines are cut into cells. Each test calls
 * static TicketLayout methods or builds a line bean and compares the returned strings, so widths,
 * spaces and row counts are checked exactly.
 */
package com.talvatia.pay.device.command;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/**
 * Ticket layout: characters per line from the paper width (80mm 48, 76mm 42, narrower 32, double width halves),
 * CJK characters two wide, long texts wrapped by display width, column widths from ratios with the rest to the last
 * column, one space between columns, long cells wrapped inside their column, 0-ratio columns left out.
 */
public class TicketLayoutTest {

    @Test
    public void charactersPerLineFollowPaperWidthAndTextSize() {
        // 80mm paper holds 48 normal characters, 76mm holds 42 and 58mm falls to 32.
        assertEquals(48, TicketLayout.lineChars(80));
        assertEquals(42, TicketLayout.lineChars(76));
        assertEquals(32, TicketLayout.lineChars(58));
        // FONT_SIZE_BIG doubles the width, so 80mm gives 48 / 2 = 24 and 58mm gives 32 / 2 = 16.
        assertEquals(24, TicketLayout.lineChars(80, TicketTextSize.FONT_SIZE_BIG));
        assertEquals(16, TicketLayout.lineChars(58, TicketTextSize.FONT_SIZE_BIG));
        // double height only keeps the width
        assertEquals(48, TicketLayout.lineChars(80, TicketTextSize.FONT_SIZE_HEIGHT_X1));
    }

    @Test
    public void cjkCharactersCountTwice() {
        assertEquals(4, TicketLayout.displayWidth("Cola"));
        // Each CJK character is two wide, so two of them match the four Latin letters of "Cola";
        // "A可乐B" is 1 + 2 + 2 + 1 = 6.
        assertEquals(4, TicketLayout.displayWidth("可乐"));
        assertEquals(6, TicketLayout.displayWidth("A可乐B"));
        // null counts as an empty string rather than failing.
        assertEquals(0, TicketLayout.displayWidth(null));
    }

    @Test
    public void padAlignsInsideTheWidth() {
        assertEquals("ab    ", TicketLayout.pad("ab", 6, TicketAlign.LEFT));
        assertEquals("    ab", TicketLayout.pad("ab", 6, TicketAlign.RIGHT));
        // Centering splits the spare space: 6 - 2 = 4 gives two spaces on each side; for "可乐", 6 -
        // 4 = 2 gives one on each side, because padding works in display width.
        assertEquals("  ab  ", TicketLayout.pad("ab", 6, TicketAlign.CENTER));
        assertEquals(" 可乐 ", TicketLayout.pad("可乐", 6, TicketAlign.CENTER));
        // too long: left as it is
        assertEquals("abcdefg", TicketLayout.pad("abcdefg", 6, TicketAlign.RIGHT));
    }

    @Test
    public void longTextsWrapByDisplayWidth() {
        // Ten characters at 4 wide give lines of 4, 4 and 2.
        assertEquals(Arrays.asList("abcd", "efgh", "ij"), TicketLayout.wrap("abcdefghij", 4));
        // a CJK character never splits: 5 wide fits two of them per line
        assertEquals(Arrays.asList("宫保", "鸡丁", "饭"), TicketLayout.wrap("宫保鸡丁饭", 5));
        // An explicit newline starts a new line even when the text fits.
        assertEquals(Arrays.asList("line1", "line2"), TicketLayout.wrap("line1\nline2", 48));
        // null wraps to one empty line, not to an empty list.
        assertEquals(Arrays.asList(""), TicketLayout.wrap(null, 10));
    }

    @Test
    public void simpleLineWrapsAtTheLineWidthOfItsSize() {
        // Builds a 30-character name, wider than the 24 of a big 80mm line and narrower than the
        // 48 of a normal one.
        StringBuilder name = new StringBuilder();
        for (int i = 0; i < 30; i++) {
            name.append('x');
        }
        SimpleLineBean big = new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, name.toString());
        List<String> lines = TicketLayout.simpleLines(big, 80);
        assertEquals(2, lines.size());
        // The second line is 6 long, so simpleLines returns the wrapped text itself and does not
        // pad it out for CENTER.
        assertEquals(24, lines.get(0).length());
        assertEquals(6, lines.get(1).length());
        SimpleLineBean normal = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.CENTER, name.toString());
        assertEquals(1, TicketLayout.simpleLines(normal, 80).size());
    }

    @Test
    public void columnWidthsFollowRatiosAndTheRestGoesToTheLastColumn() {
        // Ratios 3:1:1:1 sum to 6, so each share is 48 / 6 = 8 and the widths are 24, 8, 8, 8 with
        // nothing left over.
        assertArrayEquals(new int[]{24, 8, 8, 8}, TicketLayout.columnWidths(new int[]{3, 1, 1, 1}, 48));
        // 32 / 3 gives 10 per column with 2 left over, which the last column takes: 10, 10, 12.
        assertArrayEquals(new int[]{10, 10, 12}, TicketLayout.columnWidths(new int[]{1, 1, 1}, 32));
        // A 0 ratio gets width 0 while the others split the line: 32 / 2 = 16 each.
        assertArrayEquals(new int[]{16, 0, 16}, TicketLayout.columnWidths(new int[]{1, 0, 1}, 32));
    }

    @Test
    public void aLastColumnWithRatioZeroIsLeftOutWhenTheWidthDoesNotDivideEvenly() {
        ColumnLineBean bean = new ColumnLineBean(new String[]{"Cola", "2", "X"},
                new TicketAlign[]{TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT}, new int[]{2, 1, 0});
        // 58mm gives 32 characters, which 2:1:0 does not divide evenly, yet the "X" of the
        // zero-ratio last column never shows, so the remainder does not revive it.
        List<String> rows = TicketLayout.columnLines(bean, 58);
        assertEquals(1, rows.size());
        assertFalse(rows.get(0), rows.get(0).contains("X"));
    }

    @Test
    public void columnsArePaddedAlignedAndSeparated() {
        ColumnLineBean bean = new ColumnLineBean(new String[]{"Cola", "2", "6.00"},
                new TicketAlign[]{TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT}, new int[]{2, 1, 1});
        // Each column but the last gives up one character to the separating space: "Cola" takes 11
        // spaces, "2" is centered in 7 with three spaces on each side, and "6.00" is right aligned
        // in 8 after four spaces, for 15 + 1 + 7 + 1 + 8 = 32.
        List<String> rows = TicketLayout.columnLines(bean, 58);
        // 32 chars: widths 16/8/8, content 15/7/8
        assertEquals(Arrays.asList("Cola" + spaces(11 + 1 + 3) + "2" + spaces(3 + 1 + 4) + "6.00"), rows);
        assertEquals(32, rows.get(0).length());
    }

    @Test
    public void longGoodsNamesWrapInsideTheirColumn() {
        ColumnLineBean bean = new ColumnLineBean(new String[]{"Kung Pao Chicken Rice", "1", "28.00"},
                new TicketAlign[]{TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT}, new int[]{2, 1, 1});
        List<String> rows = TicketLayout.columnLines(bean, 58);
        assertEquals(2, rows.size());
        // The name is cut at 15 characters in the middle of a word, so wrapping goes by width, not
        // by word.
        assertEquals("Kung Pao Chicke" + spaces(1 + 3) + "1" + spaces(3 + 1 + 3) + "28.00", rows.get(0));
        // On the continuation row the empty cells are still filled with spaces: 6 + 9 for the
        // name, then 7 and 8 blank, which keeps the row 32 wide.
        assertEquals("n Rice" + spaces(9 + 1 + 7 + 1 + 8), rows.get(1));
    }

    @Test
    public void cjkNamesWrapInsideTheirColumnByDisplayWidth() {
        ColumnLineBean bean = new ColumnLineBean(new String[]{"宫保鸡丁盖浇饭", "x1"},
                new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{1, 1});
        List<String> rows = TicketLayout.columnLines(bean, 58);
        // first column 16 wide, 15 for text: seven CJK characters are 14 wide and fit
        assertEquals(1, rows.size());
        // Display width, not length, is checked, since the row mixes two-wide CJK characters with
        // spaces.
        assertEquals(32, TicketLayout.displayWidth(rows.get(0)));
        // widths is a public field that columnLines reads again on each call, so changing it here
        // lays out the same bean anew; 1:3 of 32 gives 8 and 24.
        bean.widths = new int[]{1, 3};
        // Each name row is 6 wide plus one pad; "x1" sits only on the first row after 22 spaces in
        // the 24-wide column, and "饭" alone is 2 wide, padded by 5.
        rows = TicketLayout.columnLines(bean, 58);
        // first column 8 wide, 7 for text: three characters a row
        assertEquals(Arrays.asList("宫保鸡" + spaces(1 + 1 + 22) + "x1", "丁盖浇" + spaces(1 + 1 + 24),
                "饭" + spaces(5 + 1 + 24)), rows);
    }

    @Test
    public void zeroRatioColumnsAreLeftOut() {
        ColumnLineBean bean = new ColumnLineBean(new String[]{"Tea", "hidden", "3.00"},
                new TicketAlign[]{TicketAlign.LEFT, TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{1, 0, 1});
        List<String> rows = TicketLayout.columnLines(bean, 58);
        // The zero-ratio column adds neither text nor a separator: "Tea" is padded to 15, then one
        // space, then "3.00" right aligned in 16.
        assertEquals(Arrays.asList("Tea" + spaces(12 + 1 + 12) + "3.00"), rows);
    }

    @Test
    public void missingRatiosShareTheLineEqually() {
        ColumnLineBean bean = new ColumnLineBean(new String[]{"a", "b"}, null, null);
        // With no ratios the two columns get 16 each, and with no aligns both cells sit to the
        // left, so "b" is followed by 15 spaces.
        assertEquals(Arrays.asList("a" + spaces(14 + 1) + "b" + spaces(15)), TicketLayout.columnLines(bean, 58));
    }

    @Test
    public void doubleWidthColumnsUseHalfTheCharacters() {
        ColumnLineBean bean = new ColumnLineBean(TicketTextSize.FONT_SIZE_BIG, new String[]{"Tea", "3"},
                new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{1, 1});
        List<String> rows = TicketLayout.columnLines(bean, 80);
        // BIG text on 80mm paper gives rows of 24 characters instead of 48.
        assertEquals(24, rows.get(0).length());
    }

    /**
     * Builds a run of n spaces so that expected rows show their padding counts.
     */
    private static String spaces(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(' ');
        }
        return b.toString();
    }
}
