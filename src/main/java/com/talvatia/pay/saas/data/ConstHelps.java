package com.talvatia.pay.saas.data;

import android.text.TextUtils;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.server.model.OrderUnionDetailModel;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.member.coupon.data.CouponDisDetailData;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Texts of the codes the cloud sends (pay types, channels, order states...) and the order-number
 * forms used in barcodes.
 */
public class ConstHelps {

    /**
     * Prefix of a third-party order number written into a barcode.
     */
    private static final String THIRD_ORDER_PREFIX = "T";

    private ConstHelps() {
    }

    // ------------------------------------------------------------------ pay types

    /**
     * The name of a pay type code; an unknown code is returned as it is.
     */
    public static String getPayTypeStr(String payType) {
        return getPayTypeStr(payType, null, null);
    }

    /**
     * The pay type's name in locale (null: the app's language). An order of a delivery platform
     * without a pay type was paid on the platform and gets the platform's name.
     */
    public static String getPayTypeStr(String payType, String channelType, Locale locale) {
        if (TextUtils.isEmpty(payType)) {
            return isPlatformChannel(channelType) ? getChannelTypeStr(channelType, locale) : "";
        }
        switch (payType) {
            case "GRABPAY":
                return "GrabPay";
            case "PAYNOW":
                return "PayNow";
            case "SGQR":
                return "SGQR";
            case "NPPPAY":
                return "NPP";
            case "SQUARE":
                return "Square";
        }
        int res = payTypeRes(payType);
        return res == 0 ? payType : text(res, locale);
    }

    private static int payTypeRes(String payType) {
        switch (payType) {
            case "CASH":
                return R.string.xian_jin_zhi_fu;
            case "YFK":
                return R.string.yu_e_zhi_fu;
            case "TC":
                return R.string.ci_ka_2;
            case "WECHAT":
            case "LETPAY":
            case "WXTSLET":
            case "WXWMLET":
            case "JSAPI":
                return R.string.wei_xin_zhi_fu;
            case "ALIPAY":
            case "FWC":
                return R.string.pay_type_alipay;
            case "UNIONPAY":
                return R.string.yin_lian_zhi_fu;
            case "CARD":
                return R.string.pay_type_bank_card;
            case "scte":
                return R.string.sao_ma_zhi_fu;
            case "account":
                return R.string.gua_zhang;
            default:
                return 0;
        }
    }

    // ------------------------------------------------------------------ channels and orders

    private static boolean isPlatformChannel(String channelType) {
        return channelType != null && (DataConstants.ChannelType.cellChannelQueryList.contains(channelType)
                || DataConstants.ChannelType.OVERSEAS_THIRD_CHANNEL.containsKey(channelType));
    }

    /**
     * The name of an order source; "" for an unknown code.
     */
    public static String getChannelTypeStr(String channelType) {
        return getChannelTypeStr(channelType, null);
    }

    private static String getChannelTypeStr(String channelType, Locale locale) {
        if (channelType == null) {
            return "";
        }
        switch (channelType) {
            case "00":
            case "05":
            case "06":
                return text(R.string.xiao_cheng_xu, locale);
            case "01":
                return text(R.string.shou_yin_ji, locale);
            case "02":
            case "19":
                return text(R.string.const_channel_ele_take_out, locale);
            case "03":
            case "04":
            case "21":
                return text(R.string.const_channel_mt_take_out, locale);
            case "09":
            case "13":
            case "15":
                return text(R.string.dou_yin, locale);
            case "14":
                return text(R.string.ao_mi, locale);
            case "16":
                return text(R.string.jing_dong, locale);
            case "17":
                return text(R.string.mei_tuan_shan_gou, locale);
            case "18":
                return "KT";
            case "20":
                return "Grab";
            default:
                String name = DataConstants.ChannelType.OVERSEAS_THIRD_CHANNEL.get(channelType);
                return name == null ? "" : name;
        }
    }

    /**
     * The voice clip id of the order's source: sound/order_&lt;id&gt;_name.mp3.
     */
    public static String getChannelTypeMp3(OrderModel orderModel) {
        String channelType = orderModel == null || orderModel.getChannelType() == null ? "" : orderModel.getChannelType();
        switch (channelType) {
            case "00":
            case "05":
            case "06":
                return "wx";
            case "02":
            case "19":
                return "eleme";
            case "03":
            case "04":
            case "21":
                return "meituan";
            case "09":
            case "13":
            case "15":
                return "douyin";
            case "14":
                return "aomi";
            case "16":
                return "jd";
            case "17":
                return "mtsg";
            case "18":
                return "kt";
            case "20":
                return "grab";
            default:
                return "pos";
        }
    }

    /**
     * The order's type: the platform for delivery orders, otherwise source and eat-in / takeaway
     * (e.g. "Mini program takeaway", "Dine in").
     */
    public static String getOrderTypeStr(OrderModel orderModel) {
        return getOrderTypeStr(orderModel, false);
    }

    /**
     * As getOrderTypeStr(OrderModel); a kitchen ticket (isBackTicket) of a till or mini-program
     * order only tells eat-in from packed.
     */
    public static String getOrderTypeStr(OrderModel orderModel, boolean isBackTicket) {
        if (orderModel == null) {
            return "";
        }
        String channelType = orderModel.getChannelType();
        if (isPlatformChannel(channelType)) {
            return getChannelTypeStr(channelType);
        }
        boolean takeaway = orderModel.isCellOrder() || orderModel.isUserMemoCell();
        if (isBackTicket) {
            return I18nUtils.getString(takeaway ? R.string.da_bao : R.string.tang_shi);
        }
        if (DataConstants.ChannelType.FyMinApp.contains(channelType)) {
            return I18nUtils.getString(takeaway ? R.string.xiao_cheng_xu_wai_mai : R.string.xiao_cheng_xu_tang_shi);
        }
        return I18nUtils.getString(takeaway ? R.string.da_bao : R.string.tang_shi);
    }

    /**
     * "&lt;source&gt; order", e.g. "Mini program order"; just "Order" for an unknown source.
     */
    public static String getPayOrderName(OrderModel orderModel) {
        String channel = orderModel == null ? "" : getChannelTypeStr(orderModel.getChannelType());
        return channel + I18nUtils.getString(R.string.ding_dan);
    }

    /**
     * The state of the order; a partly refunded order says so.
     */
    public static String getOrderStatusTx(OrderModel orderModel) {
        if (orderModel == null || orderModel.getOrderState() == null) {
            return I18nUtils.getString(R.string.const_order_status_unknow);
        }
        if (orderModel.isPartRefundOrder()) {
            return I18nUtils.getString(R.string.const_order_status_part_refund);
        }
        switch (orderModel.getOrderState()) {
            case "00":
            case "01":
                return I18nUtils.getString(R.string.const_order_status_wait_pay);
            case "02":
                return I18nUtils.getString(R.string.const_order_status_wait_accept);
            case "03":
                return I18nUtils.getString(R.string.const_order_status_paid);
            case "04":
                return I18nUtils.getString(R.string.const_order_status_delivering);
            case "05":
                return I18nUtils.getString(R.string.const_order_status_done);
            case "06":
                return I18nUtils.getString(R.string.const_order_status_cancel);
            case "07":
                return I18nUtils.getString(R.string.const_order_status_refund);
            case "77":
                return I18nUtils.getString(R.string.const_order_status_pay_fail);
            case "99":
                return I18nUtils.getString(R.string.const_order_status_closed);
            default:
                return I18nUtils.getString(R.string.const_order_status_unknow);
        }
    }

    /**
     * The joined tables of the order, main table first, e.g. "A1+A2"; a table joined with nothing
     * listed is marked "(joined)".
     */
    public static String getUnionTableStr(OrderModel orderModel) {
        Set<String> names = new LinkedHashSet<>();
        if (!TextUtils.isEmpty(orderModel.getDeskName())) {
            names.add(orderModel.getDeskName());
        }
        if (orderModel.getDetailList() != null) {
            for (OrderProductModel product : orderModel.getDetailList()) {
                if (product.getUnionDetailList() == null) {
                    continue;
                }
                for (OrderUnionDetailModel detail : product.getUnionDetailList()) {
                    if (!TextUtils.isEmpty(detail.getTableTermName())) {
                        names.add(detail.getTableTermName());
                    }
                }
            }
        }
        if (names.size() <= 1) {
            return TextUtils.join("+", names) + "(" + I18nUtils.getString(R.string.lian_tai) + ")";
        }
        return TextUtils.join("+", names);
    }

    // ------------------------------------------------------------------ order numbers in barcodes

    /**
     * The order number as printed in the order barcode.
     */
    public static String encodeOrderNo(OrderModel orderModel) {
        return orderModel == null ? "" : orderModel.getOrderNoStr();
    }

    /**
     * The order number in a scanned or typed code. With trim, blanks and the control characters a
     * scanner adds (line ends, tabs) are removed first.
     */
    public static String decodeOrderNo(String code, boolean trim) {
        if (code == null) {
            return "";
        }
        if (!trim) {
            return code;
        }
        StringBuilder builder = new StringBuilder(code.length());
        for (int i = 0; i < code.length(); i++) {
            char c = code.charAt(i);
            if (!Character.isWhitespace(c) && !Character.isISOControl(c)) {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * The barcode text of the order's third-party (platform) order number: "T" + the number; ""
     * without one.
     */
    public static String convertThirdOrderNo(OrderModel orderModel) {
        if (orderModel == null || TextUtils.isEmpty(orderModel.getThirdOrderNo())) {
            return "";
        }
        return THIRD_ORDER_PREFIX + orderModel.getThirdOrderNo();
    }

    /**
     * The third-party order number in a code made by convertThirdOrderNo; "" for any other code.
     */
    public static String reconvertThirdOrderNo(String code) {
        if (code == null) {
            return "";
        }
        String trimmed = code.trim();
        if (trimmed.length() > THIRD_ORDER_PREFIX.length() && trimmed.startsWith(THIRD_ORDER_PREFIX)) {
            return trimmed.substring(THIRD_ORDER_PREFIX.length());
        }
        return "";
    }

    // ------------------------------------------------------------------ members

    /**
     * The days a card may be used: weekLimit lists days "1" (Monday) to "7" (Sunday) separated by
     * commas, e.g. "1,3" gives "Mon、Wed".
     */
    public static String getWeekLimitInfo(String weekLimit) {
        if (TextUtils.isEmpty(weekLimit)) {
            return "";
        }
        int[] days = {R.string.zhou_yi, R.string.zhou_er, R.string.zhou_san, R.string.zhou_si,
                R.string.zhou_wu, R.string.zhou_liu, R.string.zhou_ri};
        StringBuilder builder = new StringBuilder();
        for (String part : weekLimit.split(",")) {
            int day;
            try {
                day = Integer.parseInt(part.trim());
            } catch (NumberFormatException e) {
                continue;
            }
            if (day < 1 || day > 7) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append("、");
            }
            builder.append(I18nUtils.getString(days[day - 1]));
        }
        return builder.toString();
    }

    /**
     * Member discount type: 1 member price, 2 level discount, 3 member activity; "" otherwise.
     */
    public static String getMemberDiscountTypeStr(int type) {
        switch (type) {
            case 1:
                return I18nUtils.getString(R.string.hui_yuan_jia);
            case 2:
                return I18nUtils.getString(R.string.hui_yuan_deng_ji_you_hui);
            case 3:
                return I18nUtils.getString(R.string.hui_yuan_huo_dong_you_hui);
            default:
                return "";
        }
    }

    public static String getMemberDiscountTypeStr(String type) {
        try {
            return getMemberDiscountTypeStr(Integer.parseInt(type));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * Coupon type: "0" goods coupon, "1" cash voucher, "3" discount coupon; otherwise unknown.
     */
    public static String getMemberCouponTypeStr(CouponDisDetailData data) {
        String type = data == null ? null : data.getCouponType();
        if (type == null) {
            return I18nUtils.getString(R.string.wei_zhi_quan);
        }
        switch (type) {
            case "0":
                return I18nUtils.getString(R.string.shang_pin_quan);
            case "1":
                return I18nUtils.getString(R.string.dai_jin_quan);
            case "3":
                return I18nUtils.getString(R.string.zhe_kou_quan);
            default:
                return I18nUtils.getString(R.string.wei_zhi_quan);
        }
    }

    /**
     * multiUse "1": can be used with other offers.
     */
    public static String getMemberMultiStr(String multiUse) {
        return I18nUtils.getString("1".equals(multiUse) ? R.string.ke_die_jia : R.string.bu_ke_die_jia);
    }

    // ------------------------------------------------------------------ reservations

    /**
     * The seating asked for: "00" hall, "01" private room; any other text is shown as written.
     */
    public static String getDeskReserveTypeStr(String demand) {
        if ("00".equals(demand)) {
            return I18nUtils.getString(R.string.da_ting);
        }
        if ("01".equals(demand)) {
            return I18nUtils.getString(R.string.bao_jian);
        }
        return demand == null ? "" : demand;
    }

    /**
     * Reservation state: "00" to confirm, "01" confirmed, "02" cancelled or refused, "03" done.
     */
    public static String getDeskReserveStatusStr(String state) {
        if (state == null) {
            return I18nUtils.getString(R.string.const_order_status_unknow);
        }
        switch (state) {
            case "00":
                return I18nUtils.getString(R.string.dai_que_ren);
            case "01":
                return I18nUtils.getString(R.string.yi_que_ren);
            case "02":
                return I18nUtils.getString(R.string.yi_qu_xiao);
            case "03":
                return I18nUtils.getString(R.string.yu_ding_yi_wan_cheng);
            default:
                return I18nUtils.getString(R.string.const_order_status_unknow);
        }
    }

    // ------------------------------------------------------------------ taxes and goods

    /**
     * taxType "01": tax included in the price; any other: added on top.
     */
    public static String getTaxFreeTypeStr(String taxType) {
        return I18nUtils.getString("01".equals(taxType) ? R.string.jia_nei_shui : R.string.jia_wai_shui);
    }

    public static String getTaxFreeTypePrintStr(String taxType) {
        return getTaxFreeTypePrintStr(taxType, null);
    }

    /**
     * As getTaxFreeTypeStr, in the ticket's language.
     */
    public static String getTaxFreeTypePrintStr(String taxType, Locale locale) {
        return text("01".equals(taxType) ? R.string.jia_nei_shui : R.string.jia_wai_shui, locale);
    }

    /**
     * The discount tag printed before a goods name: "[Gift]" for a line given away, "[80%]" (or
     * "[-20%]" where discounts are shown as the part taken off) for a discounted line, "" otherwise.
     */
    public static String getFreeProductTag(OrderProductModel productModel, Locale locale) {
        if (productModel == null || productModel.isFeeProduct()) {
            return "";
        }
        int discount = productModel.getTotalDiscount();
        if (discount <= 0) {
            return "[" + text(R.string.zeng_song, locale) + "]";
        }
        if (discount < 100) {
            return SettingConst.showOffDiscount ? "[-" + (100 - discount) + "%]" : "[" + discount + "%]";
        }
        return "";
    }

    private static String text(int res, Locale locale) {
        return locale == null ? I18nUtils.getString(res) : I18nUtils.getUniString(res, locale);
    }
}
