/*
 * Holds setting-type codes used as SettingKey.dataType plus static runtime flags read across the
 * app. The shop flags are reset by updateShopConst after login. diningTime and isServer are
 * rewritten by AppSettingManager.updateValue. The cloud-print flag is read live from the L3_SYXYDY
 * setting instead of being cached.
 */
package com.talvatia.pay.saas.setting.constants;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.setting.AppSettingConfig;
import com.talvatia.pay.saas.setting.bean.ShopTimeModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 设置相关的常量和运行时开关。
 * 版本开关（isChangeLanguage、isRetailApp、isJpApp）随应用版本固定；门店相关的开关在登录后由
 * {@link #updateShopConst(UserModel)} 按门店信息更新；isServer、offlineHost 随离线主机状态变化。
 */
public class SettingConst {
    // 设置项数据类型（SettingKey.dataType）
    public static final int TYPE_GROUP = 0;
    /**
     * Switch values are stored as the strings "true" and "false", matching the SettingKey
     * defaults.
     */
    public static final int TYPE_SWITCH = 1;
    public static final int TYPE_TEXT = 2;
    /**
     * Number values are stored as digit strings, for example "16" or "500".
     */
    public static final int TYPE_NUMBER = 3;
    /**
     * 设备：值为连接方式（DeviceConnectType.value），在设备弹框里设置
     */
    public static final int TYPE_DEVICE = 4;
    /**
     * 数据：JSON 等，由专门的界面维护
     */
    public static final int TYPE_DATA = 5;
    /**
     * 单选，选项见 SettingInterfaceImpl
     */
    public static final int TYPE_SELECT = 10;
    /**
     * 多选，值为逗号分隔，最多 SelectItem.selectMax 个
     */
    public static final int TYPE_MULTI_SELECT = 11;
    /**
     * 单选，选项来自门店数据（区域、打印机、支付方式）
     */
    public static final int TYPE_DATA_SELECT = 12;

    /**
     * 国际版：可切换语言
     */
    public static boolean isChangeLanguage = true;
    /**
     * Version flags carry no logic in this class; they keep their initial values unless set
     * elsewhere.
     */
    public static boolean isRetailApp = false;
    public static boolean isJpApp = false;

    /**
     * At most one country flag is true after updateShopConst, because each compares the same zone
     * string against a disjoint set of names.
     */
    public static boolean isCountryPH = false;
    public static boolean isCountrySG = false;
    public static boolean isCountryUSA = false;
    public static boolean isCountryVN = false;
    public static boolean isCountryID = false;
    public static boolean isMalaysia = false;

    /**
     * 美国境内的 America/ 时区（Indiana、Kentucky、North_Dakota 子区按前缀判断）
     */
    private static final List<String> US_AMERICA_ZONES = Arrays.asList(
            "America/New_York", "America/Detroit", "America/Chicago", "America/Menominee",
            "America/Denver", "America/Boise", "America/Phoenix", "America/Los_Angeles",
            "America/Anchorage", "America/Juneau", "America/Sitka", "America/Metlakatla",
            "America/Yakutat", "America/Nome", "America/Adak", "America/Indianapolis",
            "America/Fort_Wayne", "America/Louisville", "America/Knox_IN", "America/Shiprock",
            "America/Atka");

    /**
     * 折扣按"减 x%"显示（非中文环境），否则按"x 折"（百分比）显示
     */
    public static boolean showOffDiscount = false;
    /**
     * 重餐（桌台）经营模式
     */
    public static boolean isHeavyBusi = false;
    /**
     * 本机是离线主机
     */
    public static boolean isServer = false;
    /**
     * Starts empty. Nothing in this class assigns it.
     */
    public static String offlineHost = "";
    /**
     * 默认就餐时长（分钟）
     */
    public static int diningTime = 120;
    /**
     * 堂食营业时间，未设置时为 null
     */
    public static ShopTimeModel shopTimeModel;

    /**
     * 登录后按门店信息更新：经营模式、营业时间、所在国家（按门店时区）
     */
    public static void updateShopConst(UserModel userModel) {
        // With no user model, every shop flag keeps its current value rather than being reset.
        if (userModel == null) {
            return;
        }
        isHeavyBusi = userModel.isHeavyBusi();
        // An empty or malformed eat-in time makes shopTimeModel null (see ShopTimeModel.parse).
        shopTimeModel = ShopTimeModel.parse(userModel.getEatInOpenTime());
        // A null zone becomes "", so every country check below comes out false.
        String zone = userModel.getTimeZoneVal() == null ? "" : userModel.getTimeZoneVal().trim();
        isCountryPH = "Asia/Manila".equals(zone);
        isCountrySG = "Asia/Singapore".equals(zone);
        isCountryVN = "Asia/Ho_Chi_Minh".equals(zone) || "Asia/Saigon".equals(zone);
        isCountryID = zone.equals("Asia/Jakarta") || zone.equals("Asia/Makassar") || zone.equals("Asia/Jayapura") || zone.equals("Asia/Pontianak");
        isMalaysia = "Asia/Kuala_Lumpur".equals(zone) || "Asia/Kuching".equals(zone);
        // For example, "America/Kentucky/Louisville" matches by prefix and "US/Eastern" by the
        // "US/" prefix, while "America/Toronto" matches nothing and stays false.
        isCountryUSA = US_AMERICA_ZONES.contains(zone) || zone.startsWith("America/Indiana/")
                || zone.startsWith("America/Kentucky/") || zone.startsWith("America/North_Dakota/")
                || zone.startsWith("US/");
        // The locale is read only at this point, so switching language later does not change
        // showOffDiscount until updateShopConst runs again.
        showOffDiscount = !I18nUtils.isChineseLocale();
    }

    /**
     * 是否使用新版云打印（门店设置）
     */
    public static boolean isUseNewCloudPrint() {
        // Read from the setting store on each call, so a cloud update to L3_SYXYDY applies without
        // restart.
        return AppSettingConfig.getBoolean(SettingKey.L3_SYXYDY);
    }

    /**
     * 请求参数 cloudPrintVer："1" 新版云打印，"0" 旧版
     */
    public static String getUseNewCloudPrint() {
        return isUseNewCloudPrint() ? "1" : "0";
    }

    /**
     * 订单里的系统商品名称
     */
    public static class ProductConstName {
        /**
         * These finals are resolved once, when ProductConstName is first loaded. A later language
         * switch does not change them.
         */
        public static final String PRODUCT_MIN_FEE_NAME = I18nUtils.getString(R.string.zui_di_xiao_fei);
        public static final String PRODUCT_SERVER_FEE = I18nUtils.getString(R.string.fu_wu_fei);
        public static final String PRODUCT_TAX_FEE = I18nUtils.getString(R.string.shui_fei);
        public static final String PRODUCT_PACKAGE_NAME = I18nUtils.getString(R.string.da_bao_fei);
    }
}
