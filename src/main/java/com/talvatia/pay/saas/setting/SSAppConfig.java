/*
 * Hands out one shared instance of each settings category through static getters, so every caller
 * works with the same objects. The cashier discount config is the only one that can be replaced:
 * AppSettingManager.applyNetSetting sets it through the package-private setter after a cloud load.
 * The background image is an ordinary setting (L3_BJT), read and written through AppSettingConfig.
 */
package com.talvatia.pay.saas.setting;

import com.talvatia.pay.saas.setting.constants.SettingKey;
import com.talvatia.pay.saas.setting.model.CashierDisConfig;
import com.talvatia.pay.saas.setting.model.DeviceConfig;
import com.talvatia.pay.saas.setting.model.ExtraSetConfig;
import com.talvatia.pay.saas.setting.model.GeneralConfig;
import com.talvatia.pay.saas.setting.model.LabelPrintConfig;
import com.talvatia.pay.saas.setting.model.ProductConfig;
import com.talvatia.pay.saas.setting.model.ShopConfig;
import com.talvatia.pay.saas.setting.model.TableConfig;
import com.talvatia.pay.saas.setting.model.TicketPrintConfig;

/**
 * 按类别读取当前设置。各 Config 每次读取都取当前值，改设置后不用刷新；
 * 收银员打折权限来自门店云端设置（AppSettingManager.loadNetSetting）
 */
public class SSAppConfig {
    /**
     * assets 里的背景图目录
     */
    public static final String PIC_FOLDER = "page_bg";

    /**
     * These instances are built once when the class loads and are never reassigned. Per the class
     * comment, they read current values on each access, so they need no refresh.
     */
    private static final GeneralConfig generalConfig = new GeneralConfig();
    private static final ShopConfig shopConfig = new ShopConfig();
    private static final ProductConfig productConfig = new ProductConfig();
    private static final DeviceConfig deviceConfig = new DeviceConfig();
    private static final TicketPrintConfig ticketConfig = new TicketPrintConfig();
    private static final TableConfig tableConfig = new TableConfig();
    private static final LabelPrintConfig labelPrintConfig = new LabelPrintConfig();
    private static final ExtraSetConfig extraSetConfig = new ExtraSetConfig();
    /**
     * Not final because a cloud load replaces it. It starts as a default instance, so
     * getCashierDisConfig has a value before any load.
     */
    private static CashierDisConfig cashierDisConfig = new CashierDisConfig();

    public static GeneralConfig getGeneralConfig() {
        return generalConfig;
    }

    public static ShopConfig getShopConfig() {
        return shopConfig;
    }

    public static ProductConfig getProductConfig() {
        return productConfig;
    }

    public static DeviceConfig getDeviceConfig() {
        return deviceConfig;
    }

    public static TicketPrintConfig getTicketConfig() {
        return ticketConfig;
    }

    public static TableConfig getTableConfig() {
        return tableConfig;
    }

    public static LabelPrintConfig getLabelPrintConfig() {
        return labelPrintConfig;
    }

    public static ExtraSetConfig getExtraSetConfig() {
        return extraSetConfig;
    }

    /**
     * 当前收银员的打折权限，未从云端取到时所有限制都关闭
     */
    public static CashierDisConfig getCashierDisConfig() {
        return cashierDisConfig;
    }

    /**
     * Package-private, so only code in this package can swap the config. A null argument becomes a
     * new default instance, so the getter never returns null.
     */
    static void setCashierDisConfig(CashierDisConfig config) {
        cashierDisConfig = config == null ? new CashierDisConfig() : config;
    }

    /**
     * 界面背景图（assets 内路径，如 "page_bg/1.jpg"），"" 为默认背景
     */
    public static String getPageImg() {
        // L3_BJT is hidden and local (not isNet), so it never appears on the settings page and is
        // never uploaded.
        return AppSettingConfig.getString(SettingKey.L3_BJT);
    }

    public static void updateImage(String imgKey) {
        // Only AppSettingConfig.putData is called here. There is no saveAll or updateValue as in
        // AppSettingManager.saveLocalSetting.
        AppSettingConfig.putData(SettingKey.L3_BJT, imgKey);
    }
}
