/*
 * Renders a product price label from a copied print template and queues it on the label printer a
 * set number of times. work first copies the template and caches the stock unit, then fills each
 * template field from the product model, with the checked label options deciding which fields
 * print. It then draws the layout into a bitmap sized in printer dots and queues one label command
 * per copy. A field whose option is unchecked, absent or blank is disabled rather than removed, so
 * the template layout itself never changes.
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
import com.talvatia.pay.dialog.printset.LabelModel;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.FieldExtraKey;
import com.talvatia.pay.saas.constants.FieldKey;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.print.PrintUtils;
import com.talvatia.pay.saas.print.template.BaseTemplate;
import com.talvatia.pay.saas.print.template.PrintField;
import com.talvatia.pay.saas.print.template.PrintTemplateManager;
import com.talvatia.pay.saas.print.view.EditTemplateView;
import com.talvatia.pay.saas.print.view.PrintCanvas;
import com.talvatia.pay.saas.utils.BitmapUtils;
import com.talvatia.pay.saas.utils.FileUtils;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class PriceLabelQueueTask extends PrintQueueTask {
    /**
     * Working copy of the template, filled and drawn on each run; it stays null if copying failed,
     * and printing then stops.
     */
    BaseTemplate orderProperty;
    /**
     * Number of identical labels to queue; zero or a negative value prints nothing.
     */
    private int count;
    private ProductModel model;
    /**
     * Label options looked up by id in getGoodsStrByType; a null or empty list disables every
     * field that is gated on an option.
     */
    private List<LabelModel> labelModelList;
    private String unitStr;
    /**
     * When true, the unit price is parsed from the option value instead of being taken from the
     * model's spec amount.
     */
    private boolean isGoods=false;

    public PriceLabelQueueTask(List<LabelModel> labelModelList, ProductModel model,int count) {
        this.labelModelList = labelModelList;
        this.model = model;
        this.count = count;
    }

    /**
     * Copies template "014" so that changes to field text and enable flags are made on a copy
     * rather than on the template the manager holds. Any exception while copying, including a
     * missing template, is logged and leaves orderProperty unset, so printGoodsLabel returns
     * early. The stock unit is cached here for the unit field.
     */
    private void befourInit() {
        PrintTemplateManager templast = PrintTemplateManager.getTemplast();
        BaseTemplate baseTemplate = templast.getTemplate("014");
        try {
            orderProperty = baseTemplate.copyTemplate();
        }catch (Exception e){
            Log.d("PrintQueueTask", "print label error: "+e);
        }
        unitStr= model != null ? model.getStockUnitMainLanguage() : null;
    }

    @Override
    public void work() {
        // Must run first, because printGoodsLabel relies on orderProperty and unitStr being set.
        befourInit();
        printGoodsLabel();
    }

    private void printGoodsLabel() {
        if (model == null || count<=0 || orderProperty==null) {
            return;
        }
        printLog("打印价签");
        // Template size, multiplied by PrintCanvas.DOTS_PER_MM further down to get the bitmap size
        // in printer dots.
        Size labelSize = new Size(orderProperty.getLabelWidth(), orderProperty.getLabelHeight());
        EditTemplateView editTemplateView = new EditTemplateView(CustomApplicaiton.applicaiton);
        editTemplateView.setTemplate(orderProperty);
        editTemplateView.setTemplateLabelSize(labelSize);
        PrintCanvas printCanvas = editTemplateView.getCanvas();
        // Clears text left from an earlier render and puts the canvas in print mode before any
        // field is filled.
        printCanvas.resetPrintText();
        printCanvas.setIsPrint(true);
        Collection<PrintField> printFields = editTemplateView.getPrintFieldList();
        Iterator<PrintField> iterator = printFields.iterator();
        // Most cases disable the field when the matching option value is empty and otherwise set
        // demoText. A few are gated by the model instead: produceAddress on model.producer and
        // goodsDesc on the description. shopPhone is filled without any check.
        while (iterator.hasNext()) {
            PrintField field = iterator.next();
            switch (field.fieldId) {
                case shopName:
                    // The option only gates this field; the printed text is the logged-in user's
                    // shop name, not the option value.
                    if (TextUtils.isEmpty(getGoodsStrByType(1))) {
                        field.printFieldParam.enable = false;
                    } else {
                        field.demoText = LoginCtrl.getInstance().getUserModel().getShopName();
                    }
                    break;
                case shopPhone:
                    field.demoText = LoginCtrl.getInstance().getUserModel().getPhone();
                    break;
                case goodsName:
                    if (TextUtils.isEmpty(getGoodsStrByType(2))) {
                        field.printFieldParam.enable = false;
                    } else {
                        field.demoText = model.getGoodsNameMainLanguage();
                    }
                    break;
                case goodsSpec:// 规格
                    String str = getGoodsStrByType(11);
                    if (TextUtils.isEmpty(str)) {
                        field.printFieldParam.enable = false;
                    } else {
                        field.demoText = str;
                    }
                    break;
                case unit: //单位
                    // Cleared first so that a disabled unit field carries no leftover text.
                    field.demoText="";
                    if (TextUtils.isEmpty(getGoodsStrByType(6))) {
                        field.printFieldParam.enable = false;
                    } else {
                        field.demoText = unitStr;
                    }
                    break;
                case goodsUnitPrice: //商品单价
                    if (TextUtils.isEmpty(getGoodsStrByType(3))) {
                        field.printFieldParam.enable = false;
                    } else {
                        boolean show =  PrintUtils.getExtraCheckValue(field, FieldExtraKey.showSymbol);
                        boolean forceStyle = PrintUtils.getExtraCheckValue(field, FieldExtraKey.forceSymbolStyle);
                        // The spec amount is used by default; with isGoods set, the option value,
                        // for example "990", is parsed and used instead.
                        long price=model.getGoodsSpecsAmt();
                        if(isGoods){
                            price= Long.parseLong(getGoodsStrByType(3));
                        }
                        // The showSymbol extra picks the formatter that includes a currency
                        // symbol, and forceSymbolStyle is passed inverted to either formatter.
                        field.demoText = show ? StringHelp.formatPrintSymbolMoneyFen(price,!forceStyle) : StringHelp.formatPrintMoneyFen(price,!forceStyle);
                    }
                    break;
                case goodsMemberUnitPrice: //商品会员单价
                    if (TextUtils.isEmpty(getGoodsStrByType(15))) {
                        field.printFieldParam.enable = false;
                    } else {
                        boolean show = PrintUtils.getExtraCheckValue(field, FieldExtraKey.showSymbol);
                        boolean forceStyle = PrintUtils.getExtraCheckValue(field, FieldExtraKey.forceSymbolStyle);
                        // A positive member price has the total item amount added, so 800 and 200
                        // give 1000; zero or a negative value is printed unchanged.
                        long mem=model.getMemberPrice() > 0 ? model.getMemberPrice() + model.getTotalItemAmt() : model.getMemberPrice();
                        field.demoText = show ? StringHelp.formatPrintSymbolMoneyFen(mem,!forceStyle) : StringHelp.formatPrintMoneyFen(mem,!forceStyle);
                    }
                    break;
                case price: //标价
                    if (TextUtils.isEmpty(getGoodsStrByType(17))) {
                        field.printFieldParam.enable = false;
                    } else {
                        field.demoText = StringHelp.formatPrintSymbolMoneyFen(model.getPrice());
                    }
                    break;
                case produceTime: //生产日期
                    String productionDate = getGoodsStrByType(14);
                    if (TextUtils.isEmpty(productionDate)) {
                        field.printFieldParam.enable = false;
                    } else {
                        field.demoText =productionDate;
                    }
                    break;
                case expirationDate: //保质期
                    String expiration = getGoodsStrByType(8);
                    if (TextUtils.isEmpty(expiration)) {
                        field.printFieldParam.enable = false;
                    } else {
                        field.demoText = expiration;
                    }
                    break;
                case printTime: //打印日期时间
                    if (TextUtils.isEmpty(getGoodsStrByType(7))) {
                        field.printFieldParam.enable = false;
                    } else {
                        // 打印时间
                        field.demoText = PrintUtils.getLabelPrintTime(field);
                    }
                    break;
                case goodsRemark: //备注
                    String remark = getGoodsStrByType(9);
                    if (TextUtils.isEmpty(remark)) {
                        field.printFieldParam.enable = false;
                    } else {
                        field.demoText = remark;
                    }
                    break;
                case produceAddress://产地
                    if (TextUtils.isEmpty(model.producer)) {
                        field.printFieldParam.enable = false;
                    } else {
                        field.demoText = model.producer;
                    }
                    break;
                case goodsBarNum://编号
                    if (TextUtils.isEmpty(getGoodsStrByType(4))) {
                        field.printFieldParam.enable = false;
                    } else {
                        // Both the barcode number and barcode cases put the code into remark as
                        // well as demoText.
                        field.demoText = model.getBarCode();
                        field.remark = model.getBarCode();
                    }
                    break;
                case goodsBarCode://条形码
                    if (TextUtils.isEmpty(getGoodsStrByType(5))) {
                        field.printFieldParam.enable = false;
                    } else {
                        field.demoText = model.getBarCode();
                        field.remark = model.getBarCode();
                    }
                    break;
                case goodsDesc://商品描述
                    String desc = model.getGoodsDesc();
                    if (TextUtils.isEmpty(desc)) {
                        field.printFieldParam.enable = false;
                    } else {
                        // The gate checks the raw description, but the printed text is the parsed
                        // form.
                        desc = PrintUtils.parseGoodsDesc(desc);
                        field.demoText = desc;
                    }
                    break;
                case goodsLevel://商品级别
                    String level = getGoodsStrByType(12);
                    if (TextUtils.isEmpty(level)) {
                        field.printFieldParam.enable = false;
                    } else {
                        field.demoText =level;
                    }
                    break;
            }
        }
        // Recomputes the canvas size and lays out the text before the layout is rasterised.
        printCanvas.handleLabelCanvasSize();
        printCanvas.onDraw();
        // 矢量绘制标签转换位图
        Canvas canvas = new Canvas();
        // The bitmap is sized in printer dots and filled white, since a freshly created ARGB
        // bitmap is transparent.
        Bitmap bitmap = Bitmap.createBitmap(PrintCanvas.DOTS_PER_MM * labelSize.getWidth(), PrintCanvas.DOTS_PER_MM * labelSize.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        canvas.drawColor(CustomApplicaiton.applicaiton.getResources().getColor(R.color.white));

        // Maps view canvas pixels to printer dots; if the dot width is 320 and the view canvas is
        // 640 wide, the scale is 0.5.
        float scale = (float) (PrintCanvas.DOTS_PER_MM * labelSize.getWidth()) / editTemplateView.getCanvas().getWidth();
        // 绘制图片类字段
        if (!printCanvas.imageParams.isEmpty()) {
            Collection<PrintField> values = printCanvas.imageParams.values();
            for (PrintField field : values) {
                Bitmap imageBitmap = null;
                if (FieldKey.mchntLogo.key.equals(field.key)) {
                    if (!TextUtils.isEmpty(LoginCtrl.getInstance().getUserModel().getReceiptLogo())) {
                        imageBitmap = BitmapUtils.getImage(FileUtils.getShopPic(field.key), false);
                        if (imageBitmap != null) {
                            imageBitmap = PrintUtils.scaleBitmap(imageBitmap, (int) (printCanvas.getLogoWidth() * scale));
                        }
                    }
                } else {
                    printCanvas.handleImageExtra(field);
                    imageBitmap = printCanvas.getImageBitmap(field, scale);
                }
                if (imageBitmap != null) {
                    canvas.drawBitmap(imageBitmap, field.printFieldParam.printTextX * scale, field.printFieldParam.printTextY * scale, new Paint());
                }
            }
        }
        // From here the canvas is scaled, so the view's own drawing lands in dot coordinates on
        // top of the images already drawn.
        canvas.scale(scale, scale);
        editTemplateView.draw(canvas);
        // The same bitmap is reused for every copy; each copy gets a new LabelCmd and is handed to
        // the TSPL label task together with the template type.
        for (int i=0; i<count; i++){
            LabelCmd labelCmd = new LabelCmd(1, true);
            labelCmd.applyBitmap(labelSize.getWidth(), labelSize.getHeight(), bitmap);
            SSDeviceManager.getInstance().getTsplLabelTask().execute(new LabelPrintBean(labelCmd, orderProperty.getType()));
        }
    }

    /**
     * Returns the value of the first checked option with the given id. An unchecked match does not
     * end the search, so a later option with the same id that is checked can still be returned.
     * Returns "" when the list is null or empty or nothing matches. A checked option's value is
     * returned as is, possibly null, which TextUtils.isEmpty treats as empty.
     */
    private String getGoodsStrByType(int type) {
        if (labelModelList == null || labelModelList.isEmpty()) {
            return "";
        }
        for (LabelModel m : labelModelList) {
            if (m.getId() == type) {
                if (m.isCheck()) {
                    return m.getVal();
                }
            }
        }
        return "";
    }

    /**
     * Returns this so it can be chained; it must be called before work to affect the unit price.
     */
    public PriceLabelQueueTask setGoods(boolean goods) {
        isGoods = goods;
        return this;
    }
}
