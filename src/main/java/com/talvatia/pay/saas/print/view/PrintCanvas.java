/*
 * Lays out and draws a template either as a label or as a ticket preview. For labels,
 * handleLabelCanvasSize walks the fields in list order, places each one in dots and stores the
 * result in its printFieldParam; image fields also go into imageParams. draw then renders the text
 * from those positions and, outside printing, the images. For tickets, the whole preview is a
 * bitmap built lazily through TemplatePreview and cached until the template, the width or onDraw
 * clears it.
 */
package com.talvatia.pay.saas.print.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Size;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.command.ESCTicketHelps;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.constants.FieldKey;
import com.talvatia.pay.saas.print.PrintUtils;
import com.talvatia.pay.saas.print.template.TemplateType;
import com.talvatia.pay.saas.print.TicketBitmapCreator;
import com.talvatia.pay.saas.print.template.BaseTemplate;
import com.talvatia.pay.saas.print.template.PrintField;
import com.talvatia.pay.saas.utils.FyQRCodeUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 模板的画布（单位为打印点，8 点/mm）。
 * <ul>
 * <li>标签：宽高为标签尺寸；字段在 (x, y) mm 处，没有位置的字段自上而下排列。文字字号：标准 24 点，倍高 32，倍宽倍高 48。
 * 条码、二维码、logo 等图片字段放在 imageParams，打印时由调用方按 printTextX/printTextY 画出。</li>
 * <li>小票：按模板的示例值生成一张小票（TicketBitmapCreator 画出），宽为纸宽的打印点数。</li>
 * </ul>
 */
public class PrintCanvas {
    public static final int DOTS_PER_MM = 8;
    public float marginLeft = 8;
    public float marginRight = 8;
    public boolean isDrawBg = true;
    /**
     * 图片字段（条码、二维码、logo），按 key
     */
    public final Map<String, PrintField> imageParams = new LinkedHashMap<>();

    private BaseTemplate template;
    private List<PrintField> fieldList = new ArrayList<>();
    /**
     * While printing, draw skips the background and the label images.
     */
    private boolean isPrint;
    private int labelWidthMm;
    private int labelHeightMm;
    private int ticketWidthMm = 80;
    /**
     * Cached ticket preview; null means it is rebuilt on next use.
     */
    private Bitmap ticketBitmap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void setTemplate(BaseTemplate template) {
        this.template = template;
        this.fieldList = template == null ? new ArrayList<PrintField>() : template.getNewTemplateFields();
        // Dropping the image layout and the cached preview makes the next draw rebuild both for
        // the new template.
        imageParams.clear();
        if (template != null) {
            labelWidthMm = template.getLabelWidth();
            labelHeightMm = template.getLabelHeight();
            ticketWidthMm = template.getTicketWidth();
        }
        ticketBitmap = null;
    }

    public BaseTemplate getTemplate() {
        return template;
    }

    public List<PrintField> getFieldList() {
        return fieldList;
    }

    public void setLabelSize(Size size) {
        if (size != null) {
            labelWidthMm = size.getWidth();
            labelHeightMm = size.getHeight();
        }
    }

    public void setTicketWidth(int widthMm) {
        this.ticketWidthMm = widthMm;
        ticketBitmap = null;
    }

    public boolean isLabel() {
        return template != null && template.isLabel();
    }

    public void setIsPrint(boolean isPrint) {
        this.isPrint = isPrint;
    }

    /**
     * 打印前恢复各字段的可打印状态与排版结果
     */
    public void resetPrintText() {
        for (PrintField field : fieldList) {
            field.printFieldParam.enable = true;
            field.printFieldParam.printTextX = 0;
            field.printFieldParam.printTextY = 0;
        }
        // Emptying imageParams also makes the next label draw re-run the layout, because draw lays
        // out again whenever that map is empty.
        imageParams.clear();
    }

    public PrintField getPrintFiled(String key) {
        for (PrintField field : fieldList) {
            // The first field with a matching key wins; a null key never matches.
            if (field.key != null && field.key.equals(key)) {
                return field;
            }
        }
        return null;
    }

    /**
     * 画布宽度（点）
     */
    public int getWidth() {
        // Label width in dots is mm x 8, so 40 mm gives 320; the ticket width comes from the
        // printer helper for the paper width.
        return isLabel() ? labelWidthMm * DOTS_PER_MM : ESCTicketHelps.maxDots(ticketWidthMm);
    }

    public int getHeight() {
        if (isLabel()) {
            return labelHeightMm * DOTS_PER_MM;
        }
        // For tickets this builds the preview bitmap if none is cached, so measuring can trigger
        // the full preview render.
        return ticketBitmap().getHeight();
    }

    /**
     * logo 的宽度（点）：标签宽度的三分之一
     */
    public float getLogoWidth() {
        return getWidth() / 3f;
    }

    private static float textSizeOf(TicketTextSize size) {
        if (size == TicketTextSize.FONT_SIZE_BIG) {
            return 48;
        } else if (size == TicketTextSize.FONT_SIZE_HEIGHT_X1) {
            return 32;
        }
        // Any size other than the big and double-height ones, normal included, maps to 24 dots.
        return 24;
    }

    private static boolean isImageField(PrintField field) {
        return TemplateType.QrKeyList.contains(field.key) || TemplateType.BarcodeKeyList.contains(field.key)
                || TemplateType.LogoKeyList.contains(field.key);
    }

    /**
     * 标签上字段的显示文字：有标题且标题与值同行时为"标题: 值"
     */
    private static String labelText(PrintField field) {
        // Uses demoText and falls back to remark only when demoText is empty; null becomes an
        // empty string.
        String text = TextUtils.isEmpty(field.demoText) ? field.remark : field.demoText;
        return text == null ? "" : text;
    }

    /**
     * 排版标签上的字段（计算每个字段的位置与字号）
     */
    public void handleLabelCanvasSize() {
        imageParams.clear();
        float flowY = marginLeft;
        int width = getWidth();
        for (PrintField field : fieldList) {
            // Hidden or disabled fields get no layout and keep their previous printFieldParam
            // values.
            if (!field.show || !field.printFieldParam.enable) {
                continue;
            }
            float size = textSizeOf(field.printTextSize);
            // A field at exactly x = 0 and y = 0 counts as unplaced and joins the flow.
            boolean positioned = field.x != 0 || field.y != 0;
            float left = positioned ? field.x * DOTS_PER_MM : marginLeft;
            float top = positioned ? field.y * DOTS_PER_MM : flowY;
            field.printFieldParam.printTextSize = size;
            if (isImageField(field)) {
                handleImageExtra(field);
                // Placed images use their own x, and unplaced ones are aligned using the width
                // from handleImageExtra. For images, Y is the top edge, unlike text, where Y is a
                // baseline.
                field.printFieldParam.printTextX = positioned ? left : alignX(field.align, field.printFieldParam.printTextWidth, width);
                field.printFieldParam.printTextY = top;
                imageParams.put(field.key, field);
                if (!positioned) {
                    // Only unplaced images push the flow down, by the image height plus a 4-dot
                    // gap.
                    flowY = top + imageHeight(field) + 4;
                }
                continue;
            }
            String text = labelText(field);
            if (TextUtils.isEmpty(text)) {
                continue;
            }
            paint.setTextSize(size);
            // 文字宽于其 x 到右边距的宽度时缩小字号，整段文字印在标签内
            float room = width - marginRight - (positioned ? left : marginLeft);
            // Example for an unplaced field on a 40 mm label: room = 320 - 8 - 8 = 304 dots. Text
            // measuring 400 at size 24 gives floor(24 * 304 / 400) = 18, and the loop below then
            // steps down one point at a time until the text fits or the size reaches 1. Text that
            // already fits keeps its size, because min never grows it.
            size = Math.min(size, (float) Math.floor(size * room / paint.measureText(text)));
            paint.setTextSize(size);
            while (size > 1 && paint.measureText(text) > room) {
                paint.setTextSize(--size);
            }
            field.printFieldParam.printTextSize = size;
            float textWidth = paint.measureText(text);
            field.printFieldParam.printTextWidth = textWidth;
            field.printFieldParam.printTextX = positioned ? left : alignX(field.align, textWidth, width);
            // drawText takes Y as a baseline, so the size is added to the top to keep the glyphs
            // below it.
            field.printFieldParam.printTextY = top + size;
            if (!positioned) {
                // Unplaced text pushes the flow down by its size plus a 6-dot gap.
                flowY = top + size + 6;
            }
        }
    }

    /**
     * 效期标签：同 handleLabelCanvasSize，备注类字段显示备注
     */
    public void handleValidCanvasSize() {
        for (PrintField field : fieldList) {
            if ((field.fieldId == FieldKey.remark || field.fieldId == FieldKey.topRemark || field.fieldId == FieldKey.otherRemark)
                    && !TextUtils.isEmpty(field.remark)) {
                // This overwrites demoText on the shared field objects, so later layouts, previews
                // and toJson see the remark as the demo text.
                field.demoText = field.remark;
            }
        }
        handleLabelCanvasSize();
    }

    private float alignX(TicketAlign align, float itemWidth, int width) {
        if (align == TicketAlign.CENTER) {
            // Centering uses the full width and ignores the margins; right alignment keeps
            // marginRight clear.
            return (width - itemWidth) / 2f;
        } else if (align == TicketAlign.RIGHT) {
            return width - marginRight - itemWidth;
        }
        return marginLeft;
    }

    private float imageHeight(PrintField field) {
        if (TemplateType.BarcodeKeyList.contains(field.key)) {
            // Barcodes are a quarter of their width tall but at least 48 dots, so 213 dots wide
            // gives about 53; QR codes and logos are square.
            return Math.max(48, field.printFieldParam.printTextWidth / 4);
        }
        return field.printFieldParam.printTextWidth;
    }

    /**
     * 图片字段的尺寸（点）：字段宽度（mm），没有设置时条码为画布宽度的 2/3，二维码与 logo 为 1/3
     */
    public void handleImageExtra(PrintField field) {
        float width = field.width > 0 ? field.width * DOTS_PER_MM
                : TemplateType.BarcodeKeyList.contains(field.key) ? getWidth() * 2f / 3f : getLogoWidth();
        field.printFieldParam.printTextWidth = Math.min(width, getWidth());
    }

    /**
     * 图片字段的图片，按 scale 放大（画布点到位图像素）；没有内容时为 null
     */
    public Bitmap getImageBitmap(PrintField field, float scale) {
        int width = Math.max(1, (int) (field.printFieldParam.printTextWidth * scale));
        // Image content prefers remark over demoText, the reverse of labelText.
        String content = TextUtils.isEmpty(field.remark) ? field.demoText : field.remark;
        if (TemplateType.BarcodeKeyList.contains(field.key)) {
            if (TextUtils.isEmpty(content)) {
                return null;
            }
            return barcode(content, width, Math.max(1, (int) (imageHeight(field) * scale)));
        }
        if (TemplateType.QrKeyList.contains(field.key)) {
            return TextUtils.isEmpty(content) ? null : FyQRCodeUtil.createQRCodeBitmap(content, width, width);
        }
        Bitmap logo = PrintUtils.getLogoImage(1f, width, width, CustomApplicaiton.applicaiton, field);
        return logo == null ? null : PrintUtils.scaleBitmap(logo, width);
    }

    private static Bitmap barcode(String content, int width, int height) {
        try {
            // The bitmap is sized from the returned matrix rather than from the request, because
            // the writer can return a wider matrix when the code needs more modules.
            BitMatrix matrix = new Code128Writer()
                    .encode(content, BarcodeFormat.CODE_128, width, height);
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 排版（标签）或重建小票预览
     */
    public void onDraw() {
        if (isLabel()) {
            handleLabelCanvasSize();
        } else {
            // Tickets only drop the cache here; the next getHeight or draw rebuilds the bitmap
            // lazily.
            ticketBitmap = null;
        }
    }

    private Bitmap ticketBitmap() {
        if (ticketBitmap == null) {
            ticketBitmap = TicketBitmapCreator.createTicketBitmap(TemplatePreview.build(template, fieldList, ticketWidthMm));
        }
        return ticketBitmap;
    }

    /**
     * 小票预览的内容
     */
    public TicketPrintBean getPreviewBean() {
        return TemplatePreview.build(template, fieldList, ticketWidthMm);
    }

    /**
     * 画到 canvas（画布坐标）。打印时标签只画文字，图片由调用方画。
     */
    public void draw(Canvas canvas) {
        if (template == null) {
            return;
        }
        // 打印时调用方已铺好白底并画了图片
        if (isDrawBg && !isPrint) {
            canvas.drawColor(Color.WHITE);
        }
        if (!isLabel()) {
            canvas.drawBitmap(ticketBitmap(), 0, 0, null);
            return;
        }
        if (imageParams.isEmpty()) {
            // An empty image map is taken as not yet laid out, so labels without image fields are
            // laid out again on every draw.
            handleLabelCanvasSize();
        }
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.BLACK);
        for (PrintField field : fieldList) {
            if (!field.show || !field.printFieldParam.enable || imageParams.containsKey(field.key)) {
                continue;
            }
            String text = labelText(field);
            if (TextUtils.isEmpty(text)) {
                continue;
            }
            // Uses the size chosen by the layout, which may be smaller than the field's nominal
            // size.
            textPaint.setTextSize(field.printFieldParam.printTextSize);
            textPaint.setFakeBoldText(field.isBold);
            canvas.drawText(text, field.printFieldParam.printTextX, field.printFieldParam.printTextY, textPaint);
        }
        if (!isPrint) {
            for (PrintField field : imageParams.values()) {
                // Images are built at scale 1 so they match canvas dots; null images are skipped.
                Bitmap image = getImageBitmap(field, 1f);
                if (image != null) {
                    canvas.drawBitmap(image, field.printFieldParam.printTextX, field.printFieldParam.printTextY, null);
                }
            }
        }
    }
}
