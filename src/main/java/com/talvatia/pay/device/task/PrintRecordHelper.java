/*
 * Builds and stores one print record per ticket or label: newRecord fills it from the bean with
 * code -1, save writes it when the bean asks for records, and finish sets the final code and
 * message and saves again. The first save of a label also caches its bitmap under the record id,
 * and the first save of any record notifies the device manager.
 */
package com.talvatia.pay.device.task;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.command.ESCTicketHelps;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.PrintRecordModel;
import com.talvatia.pay.saas.utils.PrintLabelCacheUtils;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 打印记录：每张小票/标签打印前记一条（printCode -1 准备打印），打印后更新结果。
 * 标签的图片按记录 id 缓存，小票保存行的 JSON 供预览。
 */
public final class PrintRecordHelper {
    private static final String TAG = "PrintRecordHelper";

    private PrintRecordHelper() {
    }

    /**
     * 模板类型的名称（"07" 为结账单），未知类型原样返回
     */
    public static String printTypeName(String printType) {
        if (TextUtils.isEmpty(printType)) {
            return "";
        }
        Integer res = DataConstants.TicketTemplateType.templateTypeMap.get(printType);
        // A mapped type code gives its translated name; an unmapped one shows as the raw code.
        return res == null ? printType : I18nUtils.getString(res);
    }

    public static PrintRecordModel newRecord(TicketPrintBean bean, String printerName) {
        PrintRecordModel record = new PrintRecordModel();
        long now = System.currentTimeMillis();
        record.setBeanId(bean.getBeanId());
        record.setOrderNo(bean.orderNo);
        record.setMealCode(bean.mealCode);
        record.setTableName(bean.tableName);
        record.setPrintType(printTypeName(bean.getPrintType()));
        record.setPrinterName(printerName);
        String appSn = LMAppConfig.appSn == null ? "" : LMAppConfig.appSn;
        // With no origin set, the print is attributed to this till.
        String from = TextUtils.isEmpty(bean.fromAppSn) ? appSn : bean.fromAppSn;
        record.setSerialNo(from);
        // Source 2 when kdsUsbPrintter is set, 0 for this till, 1 otherwise; for example, a
        // fromAppSn from another device gives 1.
        record.setSourceType(bean.kdsUsbPrintter ? 2 : (from.equals(appSn) ? 0 : 1));
        record.setPrintCode(-1);
        // 1 for labels and 0 for tickets; only tickets store the line text and JSON.
        record.setTicketType(bean.isLabelCmd() ? 1 : 0);
        record.setTicketWidth(bean.getWidth());
        if (!bean.isLabelCmd()) {
            record.setLineStr(bean.getLineStr(""));
            record.setEscJson(ESCTicketHelps.lineListToJson(bean.getLineList()));
        }
        record.setPrintTime(now);
        record.setUpdateTime(now);
        return record;
    }

    /**
     * 保存（或更新）记录；标签在第一次保存时缓存图片。保存失败只记日志，不影响打印。
     */
    public static void save(PrintRecordModel record, TicketPrintBean bean, boolean isNew) {
        // A bean that opts out skips both the save and the notification.
        if (!bean.needSavePrintRecord) {
            return;
        }
        try {
            record.setUpdateTime(System.currentTimeMillis());
            SqliteProductManager.getInstance().saveOrUpdatePrintRecord(record);
            if (isNew && bean.isLabelCmd()) {
                Bitmap bitmap = bean.getLabelCmd().getLabelBitmap();
                // The file is named by the record id as it stands after the save above.
                PrintLabelCacheUtils.saveBitmapToFile(record.getId() + "", bitmap);
            }
            if (isNew) {
                SSDeviceManager.getInstance().notifyPrintRecordSaved(bean);
            }
        } catch (Exception e) {
            Log.e(TAG, "save print record failed", e);
        }
    }

    public static void finish(PrintRecordModel record, TicketPrintBean bean, int code, String msg) {
        // Updates the record from newRecord in place, then saves with isNew false so that neither
        // the bitmap nor the notification repeats.
        record.setPrintCode(code);
        record.setPrintMsg(msg);
        save(record, bean, false);
    }
}
