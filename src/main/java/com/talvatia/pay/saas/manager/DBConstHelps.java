package com.talvatia.pay.saas.manager;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.translate.I18nUtils;

/**
 * Texts of the codes kept in the local database (pay types, ticket templates, printers) and the
 * till's offline-ordering flag that the LAN messages carry.
 */
public class DBConstHelps {

    private static volatile boolean isOfflineMode;

    public static boolean isIsOfflineMode() {
        return isOfflineMode;
    }

    public static void setIsOfflineMode(boolean offlineMode) {
        isOfflineMode = offlineMode;
    }

    /**
     * The name of a pay type code (ConstHelps' names); an unknown code is returned as it is, null
     * as "".
     */
    public static String getPayTypeStr(String payType) {
        return ConstHelps.getPayTypeStr(payType);
    }

    /**
     * The built-in name of a pay type code, as getPayTypeStr.
     */
    public static String getDetaultPayTypeStr(String payType) {
        return ConstHelps.getPayTypeStr(payType);
    }

    /**
     * The name of a ticket template code (e.g. "23": the KDS dish-finish report); "" for an unknown
     * code.
     */
    public static String getTemplateName(String type) {
        Integer res = type == null ? null : DataConstants.TicketTemplateType.templateTypeMap.get(type);
        return res == null ? "" : I18nUtils.getString(res);
    }

    /**
     * What a printer prints on, e.g. "标签 40*30mm" for a label printer and "小票 80mm" for a ticket
     * printer; "" without a printer.
     */
    public static String getTicketPrintTypeStr(PrintDeviceModel model) {
        if (model == null) {
            return "";
        }
        if (model.isLabelDevice()) {
            return I18nUtils.getString(R.string.biao_qian) + " " + model.getLabelWidthStr();
        }
        return I18nUtils.getString(R.string.xiao_piao) + " " + model.getWidth() + "mm";
    }
}
