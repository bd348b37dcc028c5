package com.talvatia.pay.saas.constants;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Codes of goods and their pictures, units, validity labels and proxy receipts.
 */
public class ProductConst {

    /**
     * Detail types of the surcharge lines (surcharge and service fee) in the goods statistics.
     */
    public static final List<String> ALL_PRODUCT_GOODS_SURCHARGE = Arrays.asList(
            OrderProductModel.DETAIL_TYPE_SURCHARGE,
            OrderProductModel.DETAIL_TYPE_SERVICE_FEE,
            OrderProductModel.DETAIL_TYPE_SERVICE_CHARGE);

    /**
     * Picture mode of the product grid; the key is the setting value (L3_ZYTPXSFS).
     */
    public enum ProductPicType {
        NONE("00"),
        BIG("01"),
        SMALL("03");

        private final String key;

        ProductPicType(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * Preset wait times (minutes) a dish can be held before it is made.
     */
    public interface ProductWaitType {
        List<Integer> PRODUCT_DEFAULT_TIMES = Collections.unmodifiableList(Arrays.asList(5, 10, 15, 20, 30));
    }

    /**
     * Group-buy coupon platforms (groupPayChannel): "3" Meituan/Dianping, "5" Koubei, "7" Douyin,
     * "B" JD, "G" Taobao, "L" Alipay, "M" Amap, "N" Kuaishou; "MC" is the pay platform's own
     * coupons.
     */
    public static class GroupPayChannel {
        /**
         * The platforms outside the pay platform.
         */
        public static final List<String> THIRD_COUPON_LIST = Arrays.asList("3", "5", "7", "B", "G", "L", "M", "N");
    }

    /**
     * Weight units: the unit key (stock unit / weight-unit setting) and its label, Chinese and
     * English. Insertion order is the menu order.
     */
    public static class StockUnit {
        public static final Map<String, String> weightUnitMap = new LinkedHashMap<>();
        public static final Map<String, String> weightEnUnitMap = new LinkedHashMap<>();

        static {
            weightUnitMap.put("kg", "千克");
            weightUnitMap.put("g", "克");
            weightUnitMap.put("jin", "斤");
            weightUnitMap.put("liang", "两");

            weightEnUnitMap.put("kg", "kg");
            weightEnUnitMap.put("g", "g");
            weightEnUnitMap.put("lb", "lb");
            weightEnUnitMap.put("oz", "oz");
        }
    }

    /**
     * Storage condition of a validity label; ProductVaildDateModel.saveType is the index. The cloud
     * sends them as "01".."04" (storageConditions).
     */
    public static class VaildDateSaveType {
        public static final String[] TEXTS = {
                I18nUtils.getString(R.string.chang_wen),
                I18nUtils.getString(R.string.leng_cang),
                I18nUtils.getString(R.string.leng_dong),
                I18nUtils.getString(R.string.yin_liang_gan_zao)};
    }

    /**
     * Kinds of money the till takes in on behalf of others (receiptType); the order is the order
     * of the choice buttons.
     */
    public enum ProxyReceiptType {
        TIP_REGISTER("01", R.string.xiao_fei_ru_zhang, 0),
        DELIVERY_FEE("02", R.string.pei_song_fei, 0),
        PUBLIC_TIPS("03", R.string.gong_gong_xiao_fei, 0),
        PROXY_CUSTODY("04", R.string.dai_guan_kuan, 0),
        OTHER("05", R.string.other, 0);

        private final String id;
        private final int nameRes;
        private final int descRes;

        ProxyReceiptType(String id, int nameRes, int descRes) {
            this.id = id;
            this.nameRes = nameRes;
            this.descRes = descRes;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return I18nUtils.getString(nameRes);
        }

        /**
         * The explanation shown under the choice; "" when the type has none.
         */
        public String getDesc() {
            return descRes == 0 ? "" : I18nUtils.getString(descRes);
        }

        /**
         * The type with this id, or null.
         */
        public static ProxyReceiptType fromId(String id) {
            if (id == null) {
                return null;
            }
            for (ProxyReceiptType type : values()) {
                if (type.id.equals(id)) {
                    return type;
                }
            }
            return null;
        }
    }
}
