/*
 * Renders a product label from template "01" into a bitmap and queues it on the label printer
 * count times. work runs befourInit, which copies the template and prepares a unit suffix, and
 * then printGoodsLabel, which needs both. printGoodsLabel loads the copy into an EditTemplateView
 * and fills or disables each template field from the checked LabelModel entries, the ProductModel
 * and the logged-in user. It then draws images and the view onto a white bitmap sized in print
 * dots and sends one LabelCmd per copy. For most fields, getGoodsStrByType decides whether the
 * field prints at all.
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
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.dialog.printset.LabelModel;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.R;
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
import com.talvatia.pay.saas.utils.CalendarUtils;
import com.talvatia.pay.saas.utils.FileUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

/**
 * 打印商品标签
 */
public class GoodsLabelQueueTask extends PrintQueueTask {

    /**
     * Working copy of template "01". It stays null if copying fails, and then printGoodsLabel
     * returns without printing.
     */
    BaseTemplate orderProperty;
    /**
     * Entries looked up by id in getGoodsStrByType; an entry counts only while it is checked.
     */
    private List<LabelModel> labelModelList;
    private ProductModel model;
    //打印份数
    private int count;
    /**
     * Set in befourInit to "/" plus the stock unit, so "kg" becomes "/kg", or to "" when there is
     * no unit. It is appended to the unit price and member price lines.
     */
    private String unitStr;

    public GoodsLabelQueueTask(List<LabelModel> labelModelList, ProductModel model , int count) {
        super();
        this.labelModelList = labelModelList;
        this.model = model;
        this.count = count;
    }

    private void befourInit() {
        // If no template comes back, calling copyTemplate on it throws. The catch below turns that
        // into a log line and leaves orderProperty null.
        BaseTemplate template = PrintTemplateManager.getTemplast()
                .getTemplate("01");
        try {
            orderProperty = template.copyTemplate();
        } catch (Exception e) {
            Log.d("PrintQueueTask", "print label error: "+e);
        }

        //单位
        unitStr = model.getStockUnitMainLanguage();
        if (!TextUtils.isEmpty(unitStr)) {
            unitStr = "/" + unitStr;
        }else {
            unitStr = "";
        }
    }

    @Override
    public void work() {

        // befourInit must run first, because printGoodsLabel reads orderProperty and unitStr.
        befourInit();
        printGoodsLabel();
    }

    //打印
    private void printGoodsLabel() {
        // Nothing prints for a missing product, a zero or negative count, or a template that
        // failed to copy.
        if (model == null || count <= 0 || orderProperty == null) {
            return;
        }
        EditTemplateView editTemplateView;
        Canvas templateCanvas;
        Bitmap labelBitmap;
        printLog("打印商品标签 ");
        Size size = new Size(orderProperty.getLabelWidth(), orderProperty.getLabelHeight());
        editTemplateView = new EditTemplateView(CustomApplicaiton.applicaiton);
        editTemplateView.setTemplate(orderProperty);
        editTemplateView.setTemplateLabelSize(size);
        PrintCanvas printCanvas = editTemplateView.getCanvas();
        printCanvas.resetPrintText();
        printCanvas.setIsPrint(true);

        // 基础配置模版和真实数据的对应处理
        for (PrintField field : editTemplateView.getPrintFieldList()) {
            switch (field.fieldId) {
                case goodsName:// 商品名称
                    if (TextUtils.isEmpty(getGoodsStrByType(2))) {
                        field.printFieldParam.enable = false;
                    } else {
                        // The name text comes from the entry's value, not from ProductModel.
                        field.demoText = getGoodsStrByType(2);
                    }
                    break;
                case unit:// 单位名称
                    //单独配置的商品单位不跟随商品单价
                    field.demoText = "";
                    if (TextUtils.isEmpty(getGoodsStrByType(6))) {
                        field.printFieldParam.enable = false;
                    }
                    break;
                case goodsUnitPrice:// 商品单价
                    if (TextUtils.isEmpty(getGoodsStrByType(3))) {
                        field.printFieldParam.enable = false;
                    } else {
                        long goodsUnitPrice = model.getGoodsSpecsAmt();
                        field.demoText = I18nUtils.getString(R.string.order_print_sale_price) + StringHelp.formatPrintSymbolMoneyFen(goodsUnitPrice);
                        if (!TextUtils.isEmpty(getGoodsStrByType(6))) {  // 跟随单位的处理
                            PrintField unitFiled = printCanvas.getPrintFiled(FieldKey.unit.key);
                            // The suffix is added only when the template's unit field is found and
                            // shown, giving for example the formatted price followed by "/kg".
                            if(unitFiled != null && unitFiled.show){
                                field.demoText = I18nUtils.getString(R.string.order_print_sale_price) + StringHelp.formatPrintSymbolMoneyFen(goodsUnitPrice) + unitStr;
                            }
                        }
                    }
                    break;
                case goodsMemberUnitPrice:// 商品会员单价
                    if (TextUtils.isEmpty(getGoodsStrByType(15))) {
                        field.printFieldParam.enable = false;
                    } else {
                        // A positive member price has getTotalItemAmt added, so 1000 plus 200
                        // gives 1200. A member price of zero or below prints as 0.
                        long goodsMemberUnitPrice = model.getMemberPrice() > 0 ? model.getMemberPrice() + model.getTotalItemAmt() : 0;
                        field.demoText = I18nUtils.getString(R.string.hui_yuan_jia) + ":" +
                                StringHelp.formatPrintSymbolMoneyFen(goodsMemberUnitPrice);
                        if (!TextUtils.isEmpty(getGoodsStrByType(6))) {  // 跟随单位的处理
                            PrintField unitFiled = printCanvas.getPrintFiled(FieldKey.unit.key);
                            if(unitFiled != null && unitFiled.show){
                                field.demoText = I18nUtils.getString(R.string.hui_yuan_jia) + ":"
                                        + StringHelp.formatPrintSymbolMoneyFen(goodsMemberUnitPrice) + unitStr;
                            }
                        }
                    }
                    break;
                case price:// 划线价
                    if (TextUtils.isEmpty(getGoodsStrByType(17))) {
                        field.printFieldParam.enable = false;
                    } else {
                        field.demoText = StringHelp.formatPrintSymbolMoneyFen(model.getGoodsSpecsPrice());
                    }
                    break;
                case produceTime:// 生产日期
                    String productTime = getGoodsStrByType(14);
                    if (TextUtils.isEmpty(productTime)) {
                        field.printFieldParam.enable = false;
                    } else {
                        field.demoText = productTime;
                    }
                    break;
                case expirationDate:// 保质期
                    String period = getGoodsStrByType(8);
                    if (TextUtils.isEmpty(period)) {
                        field.printFieldParam.enable = false;
                    } else {
                        field.demoText = PrintUtils.parseGoodsShelfLife(period);
                    }
                    break;
                case expirationTime:// 有效期至
                    if (TextUtils.isEmpty(getGoodsStrByType(19))) {
                        field.printFieldParam.enable = false;
                        break;
                    }
                    String productionTime = getGoodsStrByType(14);
                    String shelfLife = getGoodsStrByType(8);
                    // The field is disabled here, but the try below still runs. An empty shelf
                    // life makes Double.parseDouble throw, and the catch then disables the field.
                    if (TextUtils.isEmpty(productionTime) || TextUtils.isEmpty(shelfLife)) {
                        field.printFieldParam.enable = false;
                    }
                    try {
                        long productionMillis = CalendarUtils.getDateLong(productionTime, true);
                        double day = Double.parseDouble(shelfLife);
                        // A shelf life below one day is raised to one, so the date printed is
                        // never earlier than production.
                        if (day < 1) {
                            day = 1;
                        }
                        // The production day counts as day one. A shelf life of 3 gives production
                        // plus 2 days, 2.5 gives plus 1.5 days, and 0.5 is raised to 1 and gives
                        // the production date itself.
                        long expirationTime = (long) ((day - 1) * CalendarUtils.getOneDayLongTime());
                        long time = productionMillis + expirationTime;
                        field.demoText = CalendarUtils.formatLongDate(time, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                        field.printFieldParam.enable = false;
                    }
                    break;
                case printTime:// 打印时间
                    if (TextUtils.isEmpty(getGoodsStrByType(7))) {
                        field.printFieldParam.enable = false;
                    } else {
                        field.demoText = PrintUtils.getLabelPrintTime(field);
                    }
                    break;
                case produceAddress:// 生产地址
                    if (TextUtils.isEmpty(model.producer)) {
                        field.printFieldParam.enable = false;
                    } else {
                        field.demoText = model.producer;
                    }
                    break;
                case goodsBarNum:// 商品条码
                    if (TextUtils.isEmpty(getGoodsStrByType(4))) {
                        field.printFieldParam.enable = false;
                    } else {
                        field.demoText = model.getBarCode();
                        field.remark = model.getBarCode();
                    }
                    break;
                case goodsBarCode:// 条形码
                    if (TextUtils.isEmpty(getGoodsStrByType(5))) {
                        field.printFieldParam.enable = false;
                    } else {
                        field.demoText = model.getBarCode();
                        field.remark = model.getBarCode();
                    }
                    break;
                case shopName:// 商户名称
                    if (TextUtils.isEmpty(getGoodsStrByType(1))) {
                        field.printFieldParam.enable = false;
                    } else {
                        field.demoText = LoginCtrl.getInstance().getUserModel().getShopName();
                    }
                    break;
                case shopPhone:// 商户电话
                    // Shop phone has no gating entry and is always filled from the logged-in user.
                    field.demoText = LoginCtrl.getInstance().getUserModel().getPhone();
                    break;
                case goodsRemark:// 备注
                    String remark = getGoodsStrByType(9);
                    if (TextUtils.isEmpty(remark)) {
                        field.printFieldParam.enable = false;
                    } else {
                        field.demoText = remark;
                    }
                    break;
                case goodsSpec: //商品规格
                    String specStr = getGoodsStrByType(11);
                    if (TextUtils.isEmpty(specStr)) {
                        field.printFieldParam.enable = false;
                    } else {
                        field.demoText = specStr;
                    }
                    break;
                case goodsDesc: //商品描述
                    String descStr = model.getGoodsDesc();
                    if (TextUtils.isEmpty(descStr)) {
                        field.printFieldParam.enable = false;
                    } else {
                        field.demoText = PrintUtils.parseGoodsDesc(descStr);
                    }
                    break;
                default:// 模板 "01" 中订单的字段（渠道、流水号、单号、备注...）不印在商品标签上
                    field.demoText = "";
                    break;
            }
        }

        // 进行打印像素处理
        printCanvas.handleLabelCanvasSize();
        printCanvas.onDraw();

        templateCanvas = new Canvas();
        // The bitmap is sized in printer dots, millimetres times PrintCanvas.DOTS_PER_MM, so a 40
        // mm width becomes 40 × DOTS_PER_MM pixels.
        int height = size.getHeight() * PrintCanvas.DOTS_PER_MM;
        int width = size.getWidth() * PrintCanvas.DOTS_PER_MM;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        templateCanvas.setBitmap(bitmap);
        templateCanvas.drawColor(CustomApplicaiton.applicaiton.getResources().getColor(R.color.white));
        // Ratio of the dot width to the view canvas width. It scales image positions and the logo
        // size, and the whole view draw below.
        float scaleValue = (float) (width) / editTemplateView.getCanvas().getWidth();

        // 加载图片
        if (!printCanvas.imageParams.isEmpty()) {
            Bitmap imageBm = null;
            // Images are drawn before templateCanvas.scale is applied, so their positions are
            // multiplied by scaleValue here by hand. imageBm is reassigned on every pass, so no
            // image carries over to the next field.
            for (PrintField field : printCanvas.imageParams.values()) {
                if (FieldKey.mchntLogo.key.equals(field.key)) {
                    // The merchant logo prints only when the user has a receipt logo. The file
                    // from FileUtils.getShopPic is then scaled to the canvas logo width in dots.
                    if (TextUtils.isEmpty(LoginCtrl.getInstance().getUserModel().getReceiptLogo())) {
                        imageBm = null;
                    } else {
                        imageBm = BitmapUtils.getImage(FileUtils.getShopPic(field.key), false);
                        if(imageBm != null){
                            imageBm = PrintUtils.scaleBitmap(imageBm,(int) ((printCanvas.getLogoWidth()) * scaleValue));
                        }
                    }
                } else {
                    imageBm = printCanvas.getImageBitmap(field, scaleValue);
                }

                if (imageBm != null) {
                    templateCanvas.drawBitmap(imageBm, field.printFieldParam.printTextX * scaleValue, field.printFieldParam.printTextY * scaleValue, new Paint());
                }
            }
        }
        // Scaling after the images lets the view draw in its own coordinates onto the dot-sized
        // bitmap, on top of the images already placed.
        templateCanvas.scale(scaleValue, scaleValue);
        editTemplateView.draw(templateCanvas);
        labelBitmap = bitmap;

        // 标签打印的处理
        for (int i = 0; i < count; i++) {
            LabelCmd cmd = new LabelCmd(1);
            cmd.applyBitmap(size.getWidth(), size.getHeight(), labelBitmap);
            SSDeviceManager.getInstance().getLabelTask().execute(new LabelPrintBean(cmd,orderProperty.getType()));
        }
    }

    // 根据type 返回商品数据
    private String getGoodsStrByType(int id) {
        // Returns the value of the first checked entry with this id. It returns "" when the list
        // is null or empty or no checked entry matches, and callers treat "" as a signal to hide
        // the field.
        if (labelModelList == null || labelModelList.isEmpty()) {
            return "";
        }
        for (LabelModel labelModel : labelModelList) {
            if (labelModel.getId() == id
                    && labelModel.isCheck()) {
                return labelModel.getVal();
            }
        }
        return "";
    }

    //获取x左边
    private float getNewX(PrintField field, PrintCanvas editTemplateView, int textWidth) {
        float newX = 8;
        float w = editTemplateView.getWidth();
        if (field.align == TicketAlign.LEFT) {
            newX = editTemplateView.marginLeft;
        } else if (field.align == TicketAlign.CENTER) {
            newX = (w / 2) - (textWidth / 2f);
        } else if (field.align == TicketAlign.RIGHT) {
            newX = w - editTemplateView.marginRight - textWidth;
        }
        return newX;
    }
}
