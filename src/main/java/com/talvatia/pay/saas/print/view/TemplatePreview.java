/*
 * Builds a sample receipt for previewing a template, using each field's sample text instead of
 * real data. build walks the visible top-level fields in the given order and wraps each in its
 * blank lines and separator lines. A field with column children goes to addColumns; any other
 * field goes to addField, and text formats a single field's line. Child fields are skipped at the
 * top level and appear only through their parent.
 */
package com.talvatia.pay.saas.print.view;

import android.text.TextUtils;

import com.talvatia.pay.device.bean.BarCodeBean;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketImageBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.saas.print.PrintUtils;
import com.talvatia.pay.saas.print.template.TemplateType;
import com.talvatia.pay.saas.print.template.BaseTemplate;
import com.talvatia.pay.saas.print.template.PrintField;

import java.util.ArrayList;
import java.util.List;

/**
 * 按字段的示例值生成的小票（模板预览）：字段为"标题: 示例值"，多列字段为列头加一行示例，组合字段成员合成一行，
 * 二维码与条码按示例值生成。
 */
final class TemplatePreview {

    private TemplatePreview() {
    }

    /**
     * widthMm sets the receipt width, which QR codes also use for sizing. template may be null,
     * and then no print type is set. For each field the order is: empty lines above, separator
     * lines above, content, separator lines below, empty lines below. Column fields place their
     * separator lines between the header and the sample row instead.
     */
    static TicketPrintBean build(BaseTemplate template, List<PrintField> fields, int widthMm) {
        TicketPrintBean bean = new TicketPrintBean();
        bean.setWidth(widthMm);
        if (template != null) {
            bean.setPrintType(template.getType());
        }
        for (PrintField field : fields) {
            if (!field.show || field.parentId != null) {
                continue;
            }
            for (int i = 0; i < field.emptyLineCount; i++) {
                bean.addEmptyLine();
            }
            if (field.isParent()) {
                addColumns(bean, field);
            } else {
                for (int i = 0; i < field.rowLineCount; i++) {
                    bean.addLineStr();
                }
                addField(bean, field);
                for (int i = 0; i < field.rowBottomLineCount; i++) {
                    bean.addLineStr();
                }
            }
            for (int i = 0; i < field.emptyBottomLineCount; i++) {
                bean.addEmptyLine();
            }
        }
        return bean;
    }

    private static void addField(TicketPrintBean bean, PrintField field) {
        // The sample value is demoText, or remark when demoText is empty.
        String demo = TextUtils.isEmpty(field.demoText) ? field.remark : field.demoText;
        if (TemplateType.QrKeyList.contains(field.key)) {
            // A QR field with no sample falls back to encoding its key, so the preview still shows
            // a code.
            TicketImageBean qr = PrintUtils.createTicketQrBean(field, TextUtils.isEmpty(demo) ? field.key : demo, bean.getWidth());
            bean.addLineBean(qr);
            return;
        }
        if (TemplateType.BarcodeKeyList.contains(field.key)) {
            // A barcode with no sample uses a fixed placeholder of ten zeros.
            BarCodeBean barCode = new BarCodeBean(TextUtils.isEmpty(demo) ? "0000000000" : demo);
            barCode.align = field.align;
            bean.addLineBean(barCode);
            return;
        }
        if (TemplateType.LogoKeyList.contains(field.key)) {
            // Logo fields add nothing to the preview.
            return;
        }
        // A team field prints its visible members on one line with equal widths. The first member
        // is left-aligned, the last right-aligned and any in between centred: three members give
        // LEFT, CENTER, RIGHT with widths 1, 1, 1. A single member is LEFT, because i == 0 is
        // checked first. If no member is visible, nothing is added.
        if (field.isTeamKey) {
            List<String> texts = new ArrayList<>();
            for (PrintField member : field.teamChildList) {
                if (member.show) {
                    texts.add(text(member));
                }
            }
            if (!texts.isEmpty()) {
                int n = texts.size();
                TicketAlign[] aligns = new TicketAlign[n];
                int[] widths = new int[n];
                for (int i = 0; i < n; i++) {
                    aligns[i] = i == 0 ? TicketAlign.LEFT : (i == n - 1 ? TicketAlign.RIGHT : TicketAlign.CENTER);
                    widths[i] = 1;
                }
                bean.addLineBean(new ColumnLineBean(field.printTextSize, texts.toArray(new String[0]), aligns, widths));
            }
            return;
        }
        bean.addLineBean(new SimpleLineBean(field.printTextSize, field.align, text(field), field.isBold, field.isRedPrint));
    }

    private static String text(PrintField field) {
        String demo = TextUtils.isEmpty(field.demoText) ? field.remark : field.demoText;
        // The title is left out when it is empty or equal to the sample, which avoids output like
        // "Total: Total". Otherwise a title "Total" with sample "12.00" gives "Total: 12.00". A
        // null sample becomes an empty string.
        if (TextUtils.isEmpty(field.title) || field.title.equals(demo)) {
            return demo == null ? "" : demo;
        }
        return field.title + ": " + (demo == null ? "" : demo);
    }

    private static void addColumns(TicketPrintBean bean, PrintField field) {
        // Only visible children that PrintUtils treats as goods column values become columns. If
        // there are none, the whole field is skipped, including its inner separator lines.
        List<PrintField> columns = new ArrayList<>();
        for (PrintField child : field.childList) {
            if (child.show && PrintUtils.isGoodsColumnValueField(child)) {
                columns.add(child);
            }
        }
        int n = columns.size();
        if (n == 0) {
            return;
        }
        String[] titles = new String[n];
        String[] demos = new String[n];
        int[] widths = new int[n];
        TicketAlign[] aligns = new TicketAlign[n];
        for (int i = 0; i < n; i++) {
            titles[i] = columns.get(i).getShowName();
            demos[i] = columns.get(i).demoText;
            // Weights below 1 are raised to 1, so a column with weight 0 still gets some width.
            widths[i] = Math.max(1, columns.get(i).columnWeight);
            // The first column is left-aligned and the rest are right-aligned, in both the header
            // row and the sample row.
            aligns[i] = i == 0 ? TicketAlign.LEFT : TicketAlign.RIGHT;
        }
        // The header row uses the title size converted by PrintUtils.getTextSize, while the sample
        // row uses printTextSize as it is.
        bean.addLineBean(new ColumnLineBean(PrintUtils.getTextSize(field.titleTextSize), titles, aligns, widths));
        for (int i = 0; i < field.rowLineCount; i++) {
            bean.addLineStr();
        }
        bean.addLineBean(new ColumnLineBean(field.printTextSize, demos, aligns, widths));
        for (int i = 0; i < field.rowBottomLineCount; i++) {
            bean.addLineStr();
        }
    }
}
