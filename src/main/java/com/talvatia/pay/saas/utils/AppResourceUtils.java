package com.talvatia.pay.saas.utils;

import com.talvatia.pay.baselibrary.LanguageUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;

/**
 * Icons and colours shared by several lists.
 */
public class AppResourceUtils {

    /**
     * Text colour of a selected tab or item, and of an unselected one.
     */
    public static int textSelectedColor = LanguageUtils.getColor(R.color.text_selected_color);
    public static int textNormalColor = LanguageUtils.getColor(R.color.text_normal_color);

    /**
     * The icon of a group-buy coupon platform (groupPayChannel): Meituan "3", Douyin "7", others
     * the generic coupon icon.
     */
    public static int getCouponIcon(String groupPayChannel) {
        if ("3".equals(groupPayChannel)) {
            return R.mipmap.order_meituan;
        }
        if ("7".equals(groupPayChannel)) {
            return R.mipmap.order_douyin;
        }
        return R.mipmap.order_verity_coupon;
    }

    /**
     * The local icon of a pay method: its own icon when set, else the scan-pay, card-terminal or
     * generic icon.
     */
    public static int getPayTypeIcon(PayTypeModel model) {
        if (model == null) {
            return R.mipmap.paytype_default;
        }
        if (model.icon != 0) {
            return model.icon;
        }
        if (model.isScanPay() || model.isExtScanType()) {
            return R.mipmap.paytype_scan;
        }
        if (model.isPosPay()) {
            return R.mipmap.paytype_pos;
        }
        return R.mipmap.paytype_default;
    }
}
