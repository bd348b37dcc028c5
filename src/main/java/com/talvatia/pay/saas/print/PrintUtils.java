/*
 * Static helpers for building print jobs. They map template size codes and field ids, load and
 * cache the shop image, and build QR image rows. They also convert units with the application's
 * display metrics, resolve cashier names and format label times and shelf life. Other helpers
 * decide which kitchen printer an order line goes to and sum shift discounts. Reading tickets are
 * turned into a JSON snapshot and back, and journal, audit and reading lines are appended to files
 * in the app's private "ph_journal" directory. The logo cache and the file appends share the class
 * monitor. Most helpers read global state (application context, logged-in user, data manager), so
 * the application must be set up before they run.
 */
package com.talvatia.pay.saas.print;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.bean.TicketImageBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.cloud.CloudPrintHelper;
import com.talvatia.pay.device.command.ESCTicketHelps;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.FieldExtraKey;
import com.talvatia.pay.saas.constants.FieldKey;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.model.CashierShiftStatisticsModel;
import com.talvatia.pay.saas.model.GoodsDisStatisModel;
import com.talvatia.pay.saas.model.OrderSpecModel;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.print.template.BaseTemplate;
import com.talvatia.pay.saas.print.template.PrintField;
import com.talvatia.pay.saas.print.template.PrintFieldExtra;
import com.talvatia.pay.saas.print.template.TemplateType;
import com.talvatia.pay.saas.print.view.PrintCanvas;
import com.talvatia.pay.saas.utils.BitmapUtils;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.FileUtils;
import com.talvatia.pay.saas.utils.FyQRCodeUtil;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 打印的公共规则：字号代码、列字段、二维码与 logo 图片、收银员名称、标签上的时间与保质期、
 * 商品与打印机的绑定、单位换算，以及菲律宾的电子日志（journal / audit trail 文本文件）。
 */
public class PrintUtils {
    /**
     * Prefix for log messages, used when a journal append fails.
     */
    private static final String TAG = "PrintUtils";

    // ---- 字号与字段 ----

    /**
     * 字号代码："00" 不打印，"02" 倍高，"03" 倍宽倍高，其它（"01"、空）标准
     */
    public static TicketTextSize getTextSize(String code) {
        // A switch on a null String would throw NullPointerException, so a null code falls back to
        // normal size first.
        if (code == null) {
            return TicketTextSize.FONT_SIZE_NORMAL;
        }
        switch (code) {
            case PrintField.SIZE_HIDE:
                return TicketTextSize.HIDE;
            case "02":
                return TicketTextSize.FONT_SIZE_HEIGHT_X1;
            case "03":
                return TicketTextSize.FONT_SIZE_BIG;
            default:
                return TicketTextSize.FONT_SIZE_NORMAL;
        }
    }

    /**
     * 多列字段中占一列的子字段（其余子字段是选项，如分组、序号、套餐前缀）
     */
    public static boolean isGoodsColumnValueField(PrintField child) {
        // A null child or null id counts as not taking a column, so callers simply skip it.
        if (child == null || child.fieldId == null) {
            return false;
        }
        // Only the ids listed below are option flags; any other id, including one added to
        // FieldKey later, is treated as a column.
        switch (child.fieldId) {
            case isMergeSameGoods:
            case basketName:
            case productType:
            case productTypeAmt:
            case productTypeCount:
            case goodsBreak:
            case dishIndex:
            case showPackagePre:
            case goodsDisPercentage:
            case attrs:
            case attrGroupLine:
            case attrGroupSimpleLine:
            case showAttrPrice:
            case showAttrCoupon:
            case goodsNumPrefix:
            case unit:
                return false;
            default:
                return true;
        }
    }

    /**
     * 多列字段在字段列表中显示的分组名
     */
    public static String getFieldGroupName(PrintField field) {
        // The goods-name column group is labelled with the localized "product" string instead of
        // the field's own display name.
        if (field.fieldId == FieldKey.goodsName) {
            return I18nUtils.getString(R.string.product);
        }
        return field.getShowName();
    }

    /**
     * 二维码下方的提示：模板备注，没有时为该二维码的默认提示
     */
    public static String getFieldRemark(PrintField field, BaseTemplate template) {
        // For fields whose key is in QrKeyList, the first FieldKeyStrEnum entry with that key
        // supplies the text, even when a remark is set. The text uses the template's main locale,
        // or the app's current locale when template is null; with no matching entry the remark is
        // used.
        if (field.fieldId != null && TemplateType.QrKeyList.contains(field.key)) {
            for (FieldKeyStrEnum e : FieldKeyStrEnum.values()) {
                if (e.getFieldId().equals(field.key)) {
                    Locale locale = template == null ? I18nUtils.getCurrentLocale() : template.getMainLocale();
                    return e.getStr(locale);
                }
            }
        }
        // A null remark becomes "", so callers can concatenate without null checks.
        return field.remark == null ? "" : field.remark;
    }

    /**
     * 附加属性的勾选值（没有设置时为该属性的默认值）
     */
    public static boolean getExtraCheckValue(PrintField field, FieldExtraKey extraKey) {
        // A null field and an extra that was never set both fall back to extraKey.defaultValue.
        PrintFieldExtra extra = field == null ? null : field.getExtra(extraKey);
        Object value = extra == null ? extraKey.defaultValue : extra.getValue();
        // Booleans are used as they are; any other value is true only if its string form is
        // exactly "1" or "true", so "TRUE", 1.0 or null give false.
        return value instanceof Boolean ? (Boolean) value : "1".equals(String.valueOf(value)) || "true".equals(String.valueOf(value));
    }

    // ---- 图片 ----

    private static Bitmap logoCache;
    /**
     * Only one bitmap is cached, keyed by path, scale and both limits; asking for two sizes in
     * turn reloads the file each time. The same instance is handed to every caller, so callers
     * must not recycle it.
     */
    private static String logoCacheKey;

    /**
     * 清除缓存的 logo（logo 文件更新后）
     */
    public static synchronized void clearLogo() {
        // The next getLogoImage call reads the file again.
        logoCache = null;
        logoCacheKey = null;
    }

    /**
     * 字段的图片（商户 logo 等，存于 FileUtils.getShopPic(key)），按 scale 缩放并限制在 maxWidth*maxHeight 内；没有图片时为 null
     */
    public static synchronized Bitmap getLogoImage(float scale, int maxWidth, int maxHeight, Context context, PrintField field) {
        // field must not be null; the path is derived only from field.key.
        String path = FileUtils.getShopPic(field.key);
        String cacheKey = path + "|" + scale + "|" + maxWidth + "|" + maxHeight;
        // On a cache hit the file is not checked again, so a changed file is only seen after
        // clearLogo.
        if (cacheKey.equals(logoCacheKey) && logoCache != null) {
            return logoCache;
        }
        // A missing file returns null and leaves the previous cache entry in place.
        if (!new File(path).isFile()) {
            return null;
        }
        Bitmap bitmap = BitmapUtils.getImage(path, false);
        if (bitmap == null) {
            return null;
        }
        // The tighter of the two limits wins: limits 384x120 at scale 1 and a 768x200 image give
        // min(0.5, 0.6) = 0.5, so the result is 384x100.
        float ratio = Math.min(maxWidth * scale / bitmap.getWidth(), maxHeight * scale / bitmap.getHeight());
        // Images are only shrunk, never enlarged; Math.max keeps each side at least 1 pixel.
        if (ratio < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * ratio)),
                    Math.max(1, (int) (bitmap.getHeight() * ratio)), true);
        }
        logoCache = bitmap;
        logoCacheKey = cacheKey;
        return bitmap;
    }

    /**
     * 等比缩放到宽 width
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width) {
        // The same instance is returned unchanged for null, a non-positive width or a width that
        // already matches.
        if (bitmap == null || width <= 0 || bitmap.getWidth() == width) {
            return bitmap;
        }
        // Integer arithmetic, multiplied before dividing: 300x150 scaled to width 200 gives
        // 150*200/300 = 100.
        int height = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * 二维码图片行：80mm 纸 240 点，更窄 200 点；内容为空或无法编码时为 null
     */
    public static TicketImageBean createTicketQrBean(PrintField field, String content, int widthMm) {
        // A null result means no QR row, and callers must skip it.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // The threshold is 76 mm, so 80 mm paper gets a 240-point square and 58 mm paper gets 200.
        int size = widthMm >= 76 ? 240 : 200;
        Bitmap qr = FyQRCodeUtil.createQRCodeBitmap(content, size, size);
        if (qr == null) {
            return null;
        }
        // Without a field the image is centred.
        TicketImageBean bean = new TicketImageBean(field == null ? TicketAlign.CENTER : field.align, qr);
        bean.logoType = 2;
        // Records which field the image came from; null when no field was given.
        bean.fieldKey = field == null ? null : field.key;
        return bean;
    }

    // ---- 尺寸 ----

    public static float mmToPx(float mm) {
        // All three conversions use the application's display metrics, so they need
        // CustomApplicaiton.applicaiton to be set, and the results depend on screen density.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, mm,
                CustomApplicaiton.applicaiton.getResources().getDisplayMetrics());
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 3 dp at density
        // 1.5 gives 4.5 + 0.5 = 5.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                CustomApplicaiton.applicaiton.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static float textSpToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                CustomApplicaiton.applicaiton.getResources().getDisplayMetrics());
    }

    /**
     * dp 值对应的像素（整数）
     */
    public static int getDimenValue(int dp) {
        // Integer form of dpToPx, with the same rounding.
        return dpToPx(dp);
    }

    // ---- 收银员 ----

    /**
     * 收银员名称：当前登录的收银员，或门店员工列表中的员工；找不到时为 id 本身
     */
    public static String getCashierName(String cashierId) {
        // An empty or null id prints as an empty name.
        if (TextUtils.isEmpty(cashierId)) {
            return "";
        }
        UserModel user = LoginCtrl.getInstance().getUserModel();
        // The logged-in cashier is checked first; if that cashier's name is blank, the id is used.
        if (user != null && cashierId.equals(user.getCashierId())) {
            return TextUtils.isEmpty(user.getCashierName()) ? cashierId : user.getCashierName();
        }
        // Next the store's cashier list is searched; entries with an empty name are skipped and
        // the first match wins.
        List<CashierInfoModel> list = DataManager.getInstance().getWholesaleCashierInfoList();
        if (list != null) {
            for (CashierInfoModel model : list) {
                if (cashierId.equals(model.getCashierId()) && !TextUtils.isEmpty(model.getCashierName())) {
                    return model.getCashierName();
                }
            }
        }
        // An id that cannot be resolved is printed as it is, so the field is never blank.
        return cashierId;
    }

    public static String getCurrentCashierName() {
        // With nobody logged in the result is "".
        UserModel user = LoginCtrl.getInstance().getUserModel();
        return user == null ? "" : getCashierName(user.getCashierId());
    }

    // ---- 标签 ----

    /**
     * 标签上的打印时间：字段备注为日期格式（如 "yyyy-MM-dd"）时按它，否则为 "yyyy-MM-dd HH:mm"
     */
    public static String getLabelPrintTime(PrintField field) {
        String pattern = field == null ? null : field.remark;
        // The remark is used only if it consists of the listed date letters and separators:
        // "yyyy/MM/dd" is accepted, while "EEE" or a quoted literal falls back to the default
        // format.
        if (!TextUtils.isEmpty(pattern) && pattern.matches("[yMdHhms:\\-/. 年月日时分秒]+")) {
            try {
                // A new formatter is built per call, so nothing is shared between threads; an
                // invalid pattern is caught and also falls back.
                return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
            } catch (IllegalArgumentException ignored) {
            }
        }
        return DateFormatCacher.PRINT_DATE_TIME_FORMAT.format(new Date());
    }

    /**
     * 保质期（天数）的文字，如 "3" 得 "3天"；非数字原样返回
     */
    public static String parseGoodsShelfLife(String period) {
        if (TextUtils.isEmpty(period)) {
            return "";
        }
        try {
            // Surrounding spaces are trimmed: " 2.5 " parses as 2.5 and gets the localized day
            // suffix appended.
            double days = Double.parseDouble(period.trim());
            return StringHelp.formatDoubleCount(days) + I18nUtils.getString(R.string.tian);
        } catch (NumberFormatException e) {
            // Non-numeric text is returned exactly as given, untrimmed.
            return period;
        }
    }

    /**
     * 商品描述：去掉 HTML 标签与多余空白
     */
    public static String parseGoodsDesc(String desc) {
        if (TextUtils.isEmpty(desc)) {
            return "";
        }
        // Tags become spaces before whitespace is collapsed, so "<p>A</p><p>B</p>" becomes "A B";
        // &nbsp; is the only entity replaced.
        return desc.replaceAll("<[^>]*>", " ").replace("&nbsp;", " ").replaceAll("\\s+", " ").trim();
    }

    // ---- 打印机绑定 ----

    /**
     * 商品是否绑定到这台后厨打印机：按打印机的绑定方式（商品、商品分组、做法规格、档口）
     */
    public static boolean isBindPrint(PrintDeviceModel device, OrderProductModel orderProduct, ProductModel product, boolean isThirdOrder) {
        // Without a device or an order line nothing is bound.
        if (device == null || orderProduct == null) {
            return false;
        }
        String goodsId = String.valueOf(orderProduct.getGoodsId());
        // The binding modes are checked in a fixed order (product type, practice spec, stall);
        // only when none of them is set is the plain goods-id list used.
        if (device.isProductTypeBind()) {
            // Every type id in the product's array is tried first, then its single typeId; a
            // missing product means no type match.
            long[] types = product == null ? null : product.getTypeIdArray();
            if (types != null) {
                for (long type : types) {
                    // The device lists hold ids as strings, so numeric ids are compared through
                    // String.valueOf.
                    if (device.getTypesList().contains(String.valueOf(type))) {
                        return true;
                    }
                }
            }
            return product != null && product.getTypeId() != null && device.getTypesList().contains(product.getTypeId());
        } else if (device.isPracticeBind()) {
            for (OrderSpecModel spec : orderProduct.getSpecList()) {
                // A spec matches if either its detail id or its spec id is in the bound list.
                if (device.getBindPrintSpecIdList().contains(String.valueOf(spec.getSpecDetailId()))
                        || device.getBindPrintSpecIdList().contains(String.valueOf(spec.getSpecId()))) {
                    return true;
                }
            }
            return false;
        } else if (device.isStalls()) {
            // Stall mode needs the product and its stall list; otherwise the line is not bound.
            if (product == null || product.getStallsList() == null) {
                return false;
            }
            for (String stall : product.getStallsList()) {
                if (device.getStallsList().contains(stall)) {
                    return true;
                }
            }
            return false;
        }
        // In goods mode the string form of the goods id must appear in the device's goods list.
        return device.getGoodsList().contains(goodsId);
    }

    /**
     * 商品（按 id）是否绑定到这台打印机
     */
    public static boolean hasGoodPrintDevice(long goodsId, PrintDeviceModel device) {
        // A bare order line with only the goods id is built, so binding is judged from the goods
        // id and the product found in the local SQLite store, which may be null.
        OrderProductModel orderProduct = new OrderProductModel();
        orderProduct.setGoodsId(goodsId);
        ProductModel product = SqliteProductManager.getInstance().findProduct(goodsId);
        return isBindPrint(device, orderProduct, product, false);
    }

    // ---- 交接班 ----

    /**
     * 班次的优惠金额（分，扣除退款）：first 会员优惠，second 其它优惠
     */
    public static Pair<Double, Double> getShiftDiscountAmt(CashierShiftStatisticsModel model) {
        double member = 0;
        double other = 0;
        if (model != null && model.goodsDisStatisList != null) {
            for (GoodsDisStatisModel dis : model.goodsDisStatisList) {
                // Refunds are taken off per entry: 500 discounted minus 200 refunded adds 300.
                double amt = dis.getTotalDisAmt() - dis.getRefundTotalDisAmt();
                String type = dis.getCustomDiscountType();
                // The type is matched case-insensitively with Locale.ROOT, so locale-specific case
                // rules cannot break "MEMBER"; a null type counts as other.
                if (type != null && type.toUpperCase(Locale.ROOT).contains("MEMBER")) {
                    member += amt;
                } else {
                    other += amt;
                }
            }
        }
        return new Pair<>(member, other);
    }

    // ---- X/Z 读数小票快照 ----

    /**
     * 小票快照（上传的读数记录）：PrintDataInfoModel 的 JSON
     */
    public static String createReadingPrintPayload(TicketPrintBean bean) {
        // Inverse of createReadingPrintBean: the ESC bean is converted to its cloud form and
        // serialized to JSON.
        return ObjectJsonMapper.toJson(CloudPrintHelper.convertEscToCloud(bean));
    }

    public static TicketPrintBean createReadingPrintBean(String payload) {
        TicketPrintBean bean = CloudPrintHelper.convertCloudToEsc(payload);
        if (bean == null) {
            // A payload that cannot be converted is reported as IllegalArgumentException, so
            // callers restoring a snapshot must catch it.
            throw new IllegalArgumentException("empty payload");
        }
        // A bean rebuilt from a snapshot prints one copy, whatever count was stored.
        bean.setPrintCount(1);
        return bean;
    }

    // ---- 菲律宾电子日志 ----

    private static File phFile(String name) {
        // The directory lives under the app's internal files directory and is created on first
        // use.
        File dir = new File(CustomApplicaiton.applicaiton.getFilesDir(), "ph_journal");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, name);
    }

    /**
     * Opens in append mode; being synchronized keeps lines from different threads apart. A write
     * failure is only logged and the caller is not told.
     */
    private static synchronized void appendLine(String file, String line) {
        try (FileWriter writer = new FileWriter(phFile(file), true)) {
            writer.write(line);
            writer.write("\n");
        } catch (IOException e) {
            XLog.e(TAG + " append " + file + " failed", e);
        }
    }

    private static String now() {
        // Every journal, audit and reading row is stamped with the shared print date-time format.
        return DateFormatCacher.PRINT_DATE_TIME_FORMAT.format(new Date());
    }

    private static String csv(String s) {
        // Commas and newlines become spaces, so each value stays in one CSV column on one line;
        // null becomes an empty column.
        return s == null ? "" : s.replace(",", " ").replace("\n", " ");
    }

    /**
     * 登录时写入 journal 的抬头（商户、设备、时间）
     */
    public static void appendPHJournalHeader() {
        UserModel user = LoginCtrl.getInstance().getUserModel();
        // With no user, the shop name and TIN are written empty but the row is still added.
        appendLine("journal.txt", "==== " + now() + " " + csv(user == null ? "" : user.getShopName())
                + " TIN:" + csv(user == null ? "" : user.getTaxNumber()) + " SN:" + csv(LMAppConfig.appSn));
    }

    /**
     * 一张读数小票的文字写入 journal
     */
    public static void appendPHJournalRecord(TicketPrintBean bean) {
        // Each record starts with a timestamped header carrying the print type, followed by the
        // ticket's text lines as they are, without csv cleaning.
        StringBuilder builder = new StringBuilder("---- " + now() + " " + csv(bean.getPrintType()) + "\n");
        for (String line : ESCTicketHelps.toTextLines(bean)) {
            builder.append(line).append('\n');
        }
        // The trailing newline is trimmed because appendLine adds its own.
        appendLine("journal.txt", builder.toString().trim());
    }

    /**
     * 审计记录：时间,收银员,动作,模块,对象,数据,说明
     */
    public static void appendPHAuditTrailRecord(String action, String module, String target, String data, String desc) {
        // Always seven comma-separated columns, for example "time,cashier,LOGIN,SYSTEM,,,Login".
        appendLine("audit_trail.txt", now() + "," + csv(getCurrentCashierName()) + "," + csv(action) + "," + csv(module)
                + "," + csv(target) + "," + csv(data) + "," + csv(desc));
    }

    public static void appendPHAuditTrailRecordLogin(boolean afterXReading) {
        // Target and data are null, so those columns are empty.
        appendPHAuditTrailRecord("LOGIN", "SYSTEM", null, null, afterXReading ? "Login after X reading" : "Login");
    }

    /**
     * 订单的顾客信息（老人/残障优惠）确认记录
     */
    public static void appendPHOrderTrailRecord(Object weakInfo, Object disCalcData) {
        // Commas inside the JSON become spaces in the data column; the description only says
        // whether recalculation data was passed.
        appendPHAuditTrailRecord("ORDER_DISCOUNT", "ORDER", null, ObjectJsonMapper.toJson(weakInfo), disCalcData == null ? "" : "recalculated");
    }

    public static void appendPHXReadingRecord(long presentAccumulatedSales) {
        // X rows have three columns: time, "X" and the accumulated sales formatted from fen.
        appendLine("reading.txt", now() + ",X," + StringHelp.formatPrintMoneyFen(presentAccumulatedSales));
    }

    public static void appendPHZReadingRecord(CashierShiftStatisticsModel model, boolean isReset) {
        // With a model the row is "time,Z,amount,counter,flag"; without one it is "time,Z,,flag",
        // one column shorter.
        appendLine("reading.txt", now() + ",Z," + (model == null ? "" : StringHelp.formatPrintMoneyFen(model.presentAccumulatedSales)
                + "," + model.zCounterNo) + "," + (isReset ? "reset" : ""));
    }

    // ---- 日本发票标签 ----

    /**
     * 日本领收书标签图：模板中显示的字段按示例值（任务已填入订单数据）自上而下画出
     */
    public static Bitmap getJPInvoiceBitmap(OrderModel orderModel, BaseTemplate template) {
        // The label size in mm times DOTS_PER_MM gives the bitmap size in dots; Math.max keeps
        // each side at least 1 mm, so createBitmap never gets zero.
        int width = Math.max(1, template.getLabelWidth()) * PrintCanvas.DOTS_PER_MM;
        int height = Math.max(1, template.getLabelHeight()) * PrintCanvas.DOTS_PER_MM;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Black text is drawn on an opaque white background.
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        // y is the running position for fields without a fixed position, starting 8 dots from the
        // top.
        float y = 8;
        for (PrintField field : template.getShowSortList()) {
            // Disabled fields and fields without demo text take no space; printFieldParam must not
            // be null.
            if (!field.printFieldParam.enable || TextUtils.isEmpty(field.demoText)) {
                continue;
            }
            // Only the big size draws at 40; every other size draws at 24.
            float size = field.printTextSize == TicketTextSize.FONT_SIZE_BIG ? 40 : 24;
            paint.setTextSize(size);
            paint.setFakeBoldText(field.isBold);
            float textWidth = paint.measureText(field.demoText);
            // Centred text is placed by its measured width; right and left alignment keep an 8-dot
            // margin from the edge.
            float x = field.align == TicketAlign.CENTER ? (width - textWidth) / 2 : field.align == TicketAlign.RIGHT ? width - textWidth - 8 : 8;
            // The baseline is one text size below the top of the line: a fixed y in mm converted
            // to dots, or else the running y. The first flowed 24-size field has its baseline at
            // 32.
            float drawY = field.y > 0 ? field.y * PrintCanvas.DOTS_PER_MM + size : y + size;
            canvas.drawText(field.demoText, x, drawY, paint);
            // The next flowed field starts 6 dots below this baseline, also after a field with a
            // fixed position.
            y = drawY + 6;
        }
        return bitmap;
    }

    // ---- 后厨打印记录 ----

    /**
     * 记一次后厨打印（订单、打印机、每个商品的结果），返回记录 id
     */
    public static long addOrderPrintItemRecord(Map<String, PrintDeviceModel> printMap, OrderModel orderModel,
                                               List<OrderProductModel> productList, boolean isCloud, boolean isReplenish,
                                               String channel, List<String> noIpList, List<String> unBindDeskList,
                                               List<String> unBindChannelList, List<String> unBindGoodsTypeList, long recordId) {
        // Delegates to PrintRecordHelps and returns the record id it produces.
        return PrintRecordHelps.addOrderPrintItemRecord(printMap, orderModel, productList, isReplenish, channel,
                noIpList, unBindDeskList, unBindGoodsTypeList, recordId);
    }

    public static long updateOrderPrintItem(long recordId, Map<String, PrintDeviceModel> printMap, List<String> noIpList,
                                            List<String> unBindDeskList, List<String> unBindChannelList, List<String> unBindGoodsTypeList,
                                            List<OrderProductModel> productList, long orderId) {
        // Delegates the update to PrintRecordHelps and returns its result.
        return PrintRecordHelps.updateOrderPrintItem(recordId, printMap, noIpList, unBindDeskList, unBindGoodsTypeList, productList);
    }

    public static void updateGoodsItemRecord(PrintDeviceModel device, List<OrderProductModel> productList, long recordId) {
        // Records the per-goods results for one device under the given record.
        PrintRecordHelps.updateGoodsItemRecord(device, productList, recordId);
    }
}
