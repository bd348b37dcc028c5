/*
 * Renders expiry-date labels from a fixed label template, sends them to the label printer, and
 * then stores the printed date records. work() first copies the template into orderProperty. It
 * then reads each cart entry's ProductVaildDateModel from extModel and calls printValidLabel once
 * per requested copy. printValidLabel fills the template's fields, draws images and text into one
 * bitmap sized from the label dimensions, and enqueues that bitmap as a label command.
 * vaildDateProduct builds a similar label from text commands and drawn lines instead of the
 * template, and it also needs orderProperty set because it reads the print type from it.
 */
package com.talvatia.pay.saas.print.task;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Size;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.LabelPrintBean;
import com.talvatia.pay.device.command.LabelCmd;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.FieldKey;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductVaildDateModel;
import com.talvatia.pay.saas.print.PrintUtils;
import com.talvatia.pay.saas.print.template.BaseTemplate;
import com.talvatia.pay.saas.print.template.PrintField;
import com.talvatia.pay.saas.print.template.PrintTemplateManager;
import com.talvatia.pay.saas.print.view.EditTemplateView;
import com.talvatia.pay.saas.print.view.PrintCanvas;
import com.talvatia.pay.saas.utils.BitmapUtils;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.FileUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class ValidLabelQueueTask extends PrintQueueTask {

    /**
     * Working copy of the template, replaced by befourInit at the start of each work() call;
     * printValidLabel reads the label size and print type from it.
     */
    BaseTemplate orderProperty;

    private List<CartProductModel> labelModelList;
    /**
     * Number of identical printer jobs sent per rendered label; it is private and assigned only
     * here, so each bitmap is enqueued once.
     */
    private int count = 1;
    public ValidLabelQueueTask(List<CartProductModel> labelModelList) {
        this.labelModelList = labelModelList;
    }

    /**
     * Stores a copy of the template. If the lookup returns null or the copy throws, the exception
     * is caught and logged and orderProperty keeps its previous value; on a fresh task that value
     * is null, so work() returns early.
     */
    private void befourInit() {
        BaseTemplate template = PrintTemplateManager.getTemplast().getTemplate("013");
        try {
            orderProperty = (template.copyTemplate());
        } catch (Exception e) {
            Log.d("PrintQueueTask", "print label error: " + e);
        }
    }

    @Override
    public void work() {
        printLog("打印效期标签");
        befourInit();
        // Nothing is printed or saved when there are no cart entries or the template could not be
        // prepared.
        if (labelModelList == null || labelModelList.size() == 0 || count <= 0 || orderProperty == null){
            return;
        }
        List<ProductVaildDateModel> validDateModels = new ArrayList<>(labelModelList.size());
        for (CartProductModel model: labelModelList) {
            // Every cart entry must carry a ProductVaildDateModel in extModel; any other type
            // makes this cast throw and stops the rest of the batch.
            ProductVaildDateModel dateModel = (ProductVaildDateModel) model.extModel;
            // getPrintCount sets the repetitions: entries with counts 2 and 3 give five
            // printValidLabel calls, with indexes 0,1 and then 0,1,2. An entry with count 0 prints
            // nothing but is still saved below.
            for (int i = 0; i < dateModel.getPrintCount(); i++) {
                printValidLabel(i, dateModel);
            }
            validDateModels.add(dateModel);
        }
        // All records are saved in one batch after every label has been enqueued, not one entry at
        // a time.
        SqliteProductManager.getInstance().saveOrUpdateProductVaildDateList(validDateModels);
    }

    /**
     * i is the zero-based copy index, which is printed on the label as i + 1.
     */
    private void printValidLabel(int i, ProductVaildDateModel extModel) {
        Size labelSize = new Size(orderProperty.getLabelWidth(), orderProperty.getLabelHeight());
        final EditTemplateView templateView = new EditTemplateView(CustomApplicaiton.applicaiton);
        templateView.setTemplate(orderProperty);
        templateView.setTemplateLabelSize(labelSize);
        PrintCanvas canvas = templateView.getCanvas();
        canvas.resetPrintText();
        canvas.setIsPrint(true);

        Collection<PrintField> fields = templateView.getPrintFieldList();
        ProductModel productModel = extModel.getProductModel();
        // Fields are matched by fieldId; any field not listed keeps the text it already had in the
        // template.
        for (PrintField field: fields) {
            switch (field.fieldId) {
                case goodsName:
                    field.demoText = extModel.getGoodsName();
                    break;
                case goodsSpec:
                    String goodsSpec = productModel.getFormulaSpec();
                    if (TextUtils.isEmpty(goodsSpec)) {
                        field.demoText = "";
                    } else {
                        field.demoText = goodsSpec;
                    }
                    break;
                case goodsDesc:
                    String desc = productModel.getGoodsDesc();
                    if (TextUtils.isEmpty(desc)) {
                        field.demoText = "";
                    } else {
                        field.demoText = PrintUtils.parseGoodsDesc(desc);
                    }
                    break;
                case storageCondition:
                    // saveType is used directly as an index into TEXTS, so it must lie within that
                    // array's bounds.
                    field.demoText = ProductConst.VaildDateSaveType.TEXTS[extModel.getSaveType()];
                    break;
                case validTime:
                    // getVaildDate is treated as epoch milliseconds.
                    field.demoText = DateFormatCacher.PRINT_DATE_TIME_FORMAT.format(new Date(extModel.getVaildDate()));
                    break;
                case expirationDate:
                    field.title = I18nUtils.getString(R.string.xiao_qi);
                    field.demoText = extModel.getShelfLifeStr();
                    break;
                case invoiceName:
                    field.demoText = I18nUtils.getString(R.string.shi_pin_xiao_qi);
                    break;
                case shopName:
                    field.demoText = LoginCtrl.getInstance().getUserModel().getShopName();
                    break;
                case printTime:
                    field.demoText = PrintUtils.getLabelPrintTime(field);
                    break;
                case printIndex:
                    // For i = 0 the text is the order_print_print_time_start_text string, then 1,
                    // then the zhang string.
                    field.demoText = I18nUtils.getString(R.string.order_print_print_time_start_text) + (i + 1) + I18nUtils.getString(R.string.zhang);
                    break;
                case remark:
                case topRemark:
                case otherRemark:
                    // A remark field keeps any remark already set; only an empty one is filled
                    // from the template's sample text.
                    if (TextUtils.isEmpty(field.remark)) {
                        field.remark = field.demoText;
                    }
                    break;
            }
        }

        // The canvas size and layout must be settled here, before the image positions in
        // imageParams and the canvas width are read below.
        canvas.handleValidCanvasSize();
        canvas.onDraw();

        Canvas labelCanvas = new Canvas();

        // The bitmap is the label size in millimetres times DOTS_PER_MM in each direction. It is
        // filled white so areas with nothing drawn print blank.
        Bitmap bitmap = Bitmap.createBitmap(labelSize.getWidth() * PrintCanvas.DOTS_PER_MM, labelSize.getHeight() * PrintCanvas.DOTS_PER_MM, Bitmap.Config.ARGB_8888);
        labelCanvas.setBitmap(bitmap);
        labelCanvas.drawColor(CustomApplicaiton.applicaiton.getResources().getColor(R.color.white));

        // Ratio from the view canvas to the print bitmap. For example, a 320-pixel-wide bitmap and
        // a 640-pixel-wide canvas give 0.5, which halves every position and image size.
        float labelScale = (float) (labelSize.getWidth() * PrintCanvas.DOTS_PER_MM) / templateView.getCanvas().getWidth();
        if (!canvas.imageParams.isEmpty()) {
            //绘制图片内容
            for (PrintField imageField : canvas.imageParams.values()) {
                Bitmap bitmapDraw;
                // The merchant logo comes from the stored shop picture only when the user has a
                // receipt logo and that file decodes. Otherwise the canvas supplies the bitmap, as
                // it does for other image fields.
                if (FieldKey.mchntLogo.key.equals(imageField.key)) {
                    String logo = LoginCtrl.getInstance().getUserModel().getReceiptLogo();
                    if (!TextUtils.isEmpty(logo)) {
                        Bitmap logoBitmap = BitmapUtils.getImage(FileUtils.getShopPic(imageField.key), false);
                        if (logoBitmap != null) {
                            int logoWidth = (int) (canvas.getLogoWidth() * labelScale);
                            bitmapDraw = PrintUtils.scaleBitmap(logoBitmap, logoWidth);
                        } else {
                            bitmapDraw = canvas.getImageBitmap(imageField, labelScale);
                        }
                    } else {
                        bitmapDraw = canvas.getImageBitmap(imageField, labelScale);
                    }
                } else {
                    // Non-logo image fields pass through handleImageExtra before their scaled
                    // bitmap is fetched.
                    canvas.handleImageExtra(imageField);
                    bitmapDraw = canvas.getImageBitmap(imageField, labelScale);
                }
                if (bitmapDraw != null) {
                    // Positions are multiplied by labelScale here by hand, because the canvas is
                    // not scaled yet.
                    labelCanvas.drawBitmap(bitmapDraw, labelScale * imageField.printFieldParam.printTextX, labelScale * imageField.printFieldParam.printTextY, new Paint());
                }
            }
        }

        // Scaling is applied only after the images are drawn; scaling earlier would apply the
        // factor to their already-scaled positions a second time. The view then draws its text
        // over the images at print resolution.
        labelCanvas.scale(labelScale, labelScale);

        templateView.draw(labelCanvas);

        // Each job gets its own LabelCmd built from the same bitmap, given the label size in
        // millimetres and the template's print type.
        for (int j = 0; j < count; j++) {
            LabelCmd labelCmd = new LabelCmd(1);
            labelCmd.applyBitmap(labelSize.getWidth(), labelSize.getHeight(), bitmap);
            SSDeviceManager.getInstance().getLabelTask().execute(new LabelPrintBean(labelCmd, orderProperty.getType()));
        }
    }

    /**
     * Builds a label from text commands: a centred title, four label/value rows split by
     * horizontal lines, a vertical divider and a surrounding box. It then enqueues one copy per
     * print count.
     */
    private void vaildDateProduct(CartProductModel cartProductModel, ProductVaildDateModel model) {
        model.setPrintTime(System.currentTimeMillis());
        LabelCmd label = new LabelCmd(1);
        label.applyTextCenter(I18nUtils.getString(R.string.function_good_vaild_date));
        label.addEmptyLine();
        // The frame starts 5 units above the first row and ends 5 units below the last one
        // (bottom).
        int top = label.getPrintY() - 5;
        int pointX = label.getPointX();
        // The value column starts 120 units right of the row start; the vertical divider at 114
        // sits just left of it.
        int vlX = pointX + 120;

        // A name longer than seven characters is cut to its first seven, so a ten-character name
        // prints only its first seven.
        String productName = model.getGoodsName().length() > 7 ? model.getGoodsName().substring(0, 7) : model.getGoodsName();
        label.addTextValue(I18nUtils.getString(R.string.pin_ming), -1, productName, vlX, -1);
        label.addLineHorizontal();

        label.addTextValue(I18nUtils.getString(R.string.cun_chu_tiao_jian_3), -1, ProductConst.VaildDateSaveType.TEXTS[model.getSaveType()], vlX, -1);
        label.addLineHorizontal();

        label.addTextValue(I18nUtils.getString(R.string.da_yin_shi_jian_2), -1, DateFormatCacher.PRINT_DATE_TIME_FORMAT.format(new Date()), vlX, 1);
        label.addLineHorizontal();

        label.addTextValue(I18nUtils.getString(R.string.guo_qi_shi_jian_3), -1, DateFormatCacher.PRINT_DATE_TIME_FORMAT.format(new Date(model.getVaildDate())), vlX, 1);
        int bottom = label.getPrintY() + 5;
        label.addLineVertical(pointX + 114, top, bottom);

        // The box spans from the line start to two units past the maximum width, and from top to
        // bottom.
        label.addBox(label.getLineX(), top, label.getMaxWidth() - label.getLineX() + 2, bottom);

        for (int i = 0; i < model.getPrintCount(); i++) {
            // Each copy starts from a duplicate of the shared layout, so its index line and end
            // command are appended only to that copy and do not build up on label.
            LabelCmd copy = label.copyLabelCmd();
            copy.applyTextCenter(I18nUtils.getString(R.string.order_print_print_time_start_text) + (i + 1) + I18nUtils.getString(R.string.zhang));
            copy.endPrint();
            SSDeviceManager.getInstance().getLabelTask().execute(new LabelPrintBean(copy, orderProperty.getType()));
        }

    }

}
