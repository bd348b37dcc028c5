package com.talvatia.pay.saas.constants;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.DataLevelModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Codes of orders, pay types, channels, devices and templates, as the cloud and the LAN server send
 * them (strings compared as they are, leading zeros count).
 */
public class DataConstants {

    /**
     * How a takeaway order is cancelled; code is what the cloud is sent.
     */
    public enum CancelType {
        /** The shop cancels an accepted order. */
        CANCEL("01"),
        /** The shop refuses a new order. */
        REFUSE("02");

        public final String code;

        CancelType(String code) {
            this.code = code;
        }
    }

    /**
     * Which products a product screen lists.
     */
    public enum SCREEN_PRODUCT {
        ALL_PRODUCT,
        /** Goods only, no raw materials. */
        NO_MARERIAL,
        /** Raw materials only. */
        RAW_MARERIAL
    }

    /**
     * Orders the order-notify screen lists: being made, and waiting to be picked up.
     */
    public enum OrderNotifyType {
        ORDER_NOTIFY_WORK,
        ORDER_NOTIFY_GET
    }

    /**
     * Order sources (channelType, see OrderModel).
     */
    public static class ChannelType {
        /** The shop's own mini programs. */
        public static final List<String> FyMinApp = Arrays.asList("00", "05", "06");
        /** Delivery platforms whose orders are looked up by their platform order. */
        public static final List<String> cellChannelQueryList = Arrays.asList(
                "02", "03", "04", "09", "14", "15", "16", "17", "18", "19", "20", "21");
        /** Overseas delivery platforms: code and the name shown for it. */
        public static final Map<String, String> OVERSEAS_THIRD_CHANNEL;

        static {
            Map<String, String> map = new LinkedHashMap<>();
            map.put("51", "DoorDash");
            map.put("52", "Uber Eats");
            map.put("53", "Grubhub");
            map.put("55", "foodpanda");
            map.put("56", "Deliveroo");
            map.put("57", "Deliverect");
            OVERSEAS_THIRD_CHANNEL = Collections.unmodifiableMap(map);
        }
    }

    /**
     * Order states (see OrderModel).
     */
    public static class OrderStatus {
        /** Paid states: paid waiting to be accepted, paid, delivering, completed. */
        public static final List<String> canRefundStates = Arrays.asList("02", "03", "04", "05");
        /** States of light orders sent to the KDS (paid and later, cancelled, refunded). */
        public static final List<String> kdsPushStates = Arrays.asList("02", "03", "04", "05", "06", "07");
    }

    /**
     * Pay types (payType codes of payments).
     */
    public static class SSPayType {
        /** Payments through the pay platform's scan pay. */
        public static final List<String> SCAN_RESULT_PAY_LIST = Arrays.asList(
                "WECHAT", "LETPAY", "WXTSLET", "WXWMLET", "JSAPI", "ALIPAY", "FWC", "UNIONPAY",
                "NPPPAY", "GRABPAY", "PAYNOW", "SGQR", "scte");
        /** Payments that can only be refunded whole (times card). */
        public static final List<String> NO_PART_REFUND_PAYLIST = Arrays.asList("TC");
    }

    /**
     * Pay types of card terminals.
     */
    public static class DevicePayType {
        /** The Taiwan transit card, paid on its reader with a per-payment limit. */
        public static final String TW_PAY_TYPE_NAME = "悠遊卡";
    }

    /**
     * Whole-order discount rule types (disType).
     */
    public static class DiscountItemType {
        /** Rules that take a rate off the order (full-amount discount), not an amount. */
        public static final List<String> MULTIPLY_DIS_LIST = Arrays.asList("02");
    }

    /**
     * Member discount types (see ConstHelps.getMemberDiscountTypeStr): "1" member price, "2" level
     * discount, "3" member activity.
     */
    public static class DiscountType {
        /** Types a till can use as the default for a logged-in member. */
        public static final String[] SHOW_DISCOUNT_TYPES = {"1", "2", "3"};
    }

    /**
     * customDiscountType / cashierCouponId of the Philippine senior citizen (SC), PWD, solo parent
     * and NAAC discounts.
     */
    public static class OrderCustomDiscountType {
        public static final List<String> SC_DISCOUNT_LIST_TYPE = Arrays.asList(
                "ORDER_SC_DISCOUNT", "ORDER_PWD_DISCOUNT", "ORDER_SP_DISCOUNT", "ORDER_NA_DISCOUNT");
    }

    /**
     * The same discounts as taken back by a refund.
     */
    public static class RefundOrderCustomDiscountType {
        public static final List<String> REFUND_SC_LIST_TYPE = Arrays.asList(
                "REFUND_ORDER_SC_DISCOUNT", "REFUND_ORDER_PWD_DISCOUNT", "REFUND_ORDER_SP_DISCOUNT", "REFUND_ORDER_NA_DISCOUNT");
    }

    /**
     * queryType of the shift report: "01" the whole shop, LOCAL_QUERY this till's cashier.
     */
    public static class ShiftChangeType {
        public static final String LOCAL_QUERY = "00";
    }

    /**
     * Kitchen ticket cut types of a printer: "01" one ticket per dish, "02" one ticket per order,
     * "03" one ticket per dish and count.
     */
    public static class PrintCutType {
        /** Types that print each dish on its own ticket. */
        public static final List<String> ONE_GROUP_LIST = Arrays.asList("01", "03");
    }

    /**
     * Preset dining-time limits: milliseconds (as TableTimeModel keeps them) and their label.
     */
    public static class TableTimeType {
        public static final Map<Long, String> timeMap = new LinkedHashMap<>();

        static {
            long[] minutes = {60, 90, 120, 150, 180};
            for (long m : minutes) {
                timeMap.put(m * 60000, m + I18nUtils.getString(R.string.fen_zhong));
            }
        }
    }

    /**
     * Ticket printer makers (tmModel / ticket company setting): code and name.
     */
    public static class TmModelType {
        public static final Map<String, String> DEVICE_TYPE_MAP = new LinkedHashMap<>();
        /** Makers whose network printers print raster images. */
        public static final List<String> BITMAP_PRINT_LIST = Arrays.asList("01", "02", "03", "06");

        static {
            DEVICE_TYPE_MAP.put("00", "ESC/POS");
            DEVICE_TYPE_MAP.put("01", "Xprinter");
            DEVICE_TYPE_MAP.put("02", "Gprinter");
            DEVICE_TYPE_MAP.put("03", "Sunmi");
            DEVICE_TYPE_MAP.put("04", "Epson");
            DEVICE_TYPE_MAP.put("05", "Star");
            DEVICE_TYPE_MAP.put("06", "HPRT");
        }
    }

    /**
     * Label printer makers (label company settings): code and name; price labels have their own
     * list.
     */
    public static class LabelPrintCompany {
        public static final Map<String, String> DEVICE_COMPANY_MAP = new LinkedHashMap<>();
        public static final Map<String, String> PRICE_DEVICE_COMPANY_MAP = new LinkedHashMap<>();

        static {
            DEVICE_COMPANY_MAP.put("00", "TSPL");
            DEVICE_COMPANY_MAP.put("01", "Xprinter");
            DEVICE_COMPANY_MAP.put("02", "Gprinter");
            DEVICE_COMPANY_MAP.put("06", "HPRT");

            PRICE_DEVICE_COMPANY_MAP.put("00", "TSPL");
            PRICE_DEVICE_COMPANY_MAP.put("01", "Xprinter");
            PRICE_DEVICE_COMPANY_MAP.put("02", "Gprinter");
        }
    }

    /**
     * Print template types: code and the string of its name (templateTypeMap), and the same as a
     * two-level tree of groups (level 0: "label", "ticket", "report") and types (level 1).
     */
    public interface TicketTemplateType {
        Map<String, Integer> templateTypeMap = TemplateTypes.names();
        Map<String, DataLevelModel> templateTypeEntityMap = TemplateTypes.entities(templateTypeMap);

        final class TemplateTypes {
            private static final String[] LABEL = {"01", "011", "012", "013", "014", "200"};
            private static final String[] REPORT = {"09", "11", "12", "13", "14", "22", "23", "28", "203", "204"};

            private TemplateTypes() {
            }

            static Map<String, Integer> names() {
                Map<String, Integer> map = new LinkedHashMap<>();
                map.put("01", R.string.shang_pin_biao_qian);
                map.put("011", R.string.zhi_zuo_biao_qian);
                map.put("012", R.string.yu_bao_zhuang_biao_qian);
                map.put("013", R.string.xiao_qi_biao_qian);
                map.put("014", R.string.jia_ge_biao_qian);
                map.put("200", R.string.ri_ben_shou_ju_biao_qian);
                map.put("07", R.string.jie_zhang_dan);
                map.put("20", R.string.tang_shi_dan);
                map.put("27", R.string.wai_mai_dan);
                map.put("02", R.string.gu_ke_lian);
                map.put("104", R.string.wai_mai_gu_ke_lian);
                map.put("03", R.string.zhi_zuo_dan);
                map.put("19", R.string.chu_da_dan);
                map.put("103", R.string.chu_da_bu_dan);
                map.put("21", R.string.chu_da_tui_cai_dan);
                map.put("15", R.string.luo_cai_dan);
                map.put("04", R.string.tui_kuan_dan);
                map.put("08", R.string.huan_zhuo_dan);
                map.put("16", R.string.huan_cai_dan);
                map.put("17", R.string.tui_cai_dan);
                map.put("18", R.string.yu_yue_dan);
                map.put("10", R.string.hui_yuan_chong_zhi_dan);
                map.put("101", R.string.qu_jiu_dan);
                map.put("24", R.string.fa_piao_dan);
                map.put("25", R.string.pi_fa_dan);
                map.put("201", R.string.ri_ben_dian_cai_dan);
                map.put("202", R.string.mei_guo_dian_cai_dan);
                map.put("400", R.string.ji_liang_ding_dan);
                map.put("09", R.string.jiao_jie_ban_dan);
                map.put("11", R.string.pan_dian_bao_biao);
                map.put("12", R.string.shi_duan_tong_ji);
                map.put("13", R.string.dan_pin_xiao_shou_tong_ji);
                map.put("14", R.string.shou_kuan_tong_ji);
                map.put("22", R.string.ding_dan_qu_dao_tong_ji);
                map.put("23", R.string.kds_can_pin_wan_cheng_tong_ji);
                map.put("28", R.string.dai_cao_zuo_tong_ji);
                map.put("203", R.string.x_reading);
                map.put("204", R.string.z_reading);
                return Collections.unmodifiableMap(map);
            }

            static Map<String, DataLevelModel> entities(Map<String, Integer> names) {
                List<String> labels = Arrays.asList(LABEL);
                List<String> reports = Arrays.asList(REPORT);
                Map<String, DataLevelModel> map = new LinkedHashMap<>();
                map.put("label", new DataLevelModel("label", I18nUtils.getString(R.string.biao_qian), 0, null));
                map.put("ticket", new DataLevelModel("ticket", I18nUtils.getString(R.string.xiao_piao), 0, null));
                map.put("report", new DataLevelModel("report", I18nUtils.getString(R.string.bao_biao), 0, null));
                for (Map.Entry<String, Integer> entry : names.entrySet()) {
                    String key = entry.getKey();
                    String group = labels.contains(key) ? "label" : reports.contains(key) ? "report" : "ticket";
                    map.put(key, new DataLevelModel(key, I18nUtils.getString(entry.getValue()), 1, group));
                }
                return Collections.unmodifiableMap(map);
            }
        }
    }
}
