/*
 * Accessors for this device's peripheral settings. Each getter queries AppSettingConfig by its
 * SettingKey when called, and no value is held in this class. Integer keys hold device or
 * connection types. String keys hold USB identifiers, Bluetooth addresses or vendor codes. Only
 * the NFC block and card options have setters, and these write back through
 * AppSettingConfig.putData.
 */
package com.talvatia.pay.saas.setting.model;

import static com.talvatia.pay.saas.setting.AppSettingConfig.getBoolean;
import static com.talvatia.pay.saas.setting.AppSettingConfig.getInt;
import static com.talvatia.pay.saas.setting.AppSettingConfig.getString;

import com.talvatia.pay.saas.setting.AppSettingConfig;
import com.talvatia.pay.saas.setting.constants.SettingKey;

/**
 * 本机外设设置（读当前设置值）。*Device 为连接方式（DeviceConnectType.value，电子秤为秤的类型），
 * 未设置为 -1；Usb* 为 USB 设备标识，Bl* 为蓝牙地址，*Company 为厂家代码
 */
public class DeviceConfig {

    // ---- 小票打印机 ----

    public int getTicketDevice() {
        // Connection type for the main ticket printer; the other printer roles below use their own
        // keys, so each can be connected differently.
        return getInt(SettingKey.L3_XPDYJ);
    }

    public String getUsbTicket() {
        // USB identifier for the ticket printer, separate from the label and price-label USB keys.
        return getString(SettingKey.L3_USBDYJ);
    }

    public String getBlTicket() {
        // Bluetooth address, returned as a plain string.
        return getString(SettingKey.L3_BLDYJ);
    }

    public String getTicketCompany() {
        return getString(SettingKey.L3_DYJCJ);
    }

    /**
     * 外卖小票打印机
     */
    public int getTicketCellDevice() {
        return getInt(SettingKey.L3_WMXPDYJ);
    }

    public String getTicketCellCompany() {
        // Vendor code paired with getTicketCellDevice, kept apart from getTicketCompany.
        return getString(SettingKey.L3_WMDYJCJ);
    }

    /**
     * 网单小票打印机
     */
    public int getTicketTakeawayDevice() {
        // Only a connection type is stored for this printer; this class has no USB, Bluetooth or
        // vendor getter for it.
        return getInt(SettingKey.L3_WDXPDYJ);
    }

    /**
     * 排队单小票打印机
     */
    public int getTicketQueueDevice() {
        // Like the printer above, this one has a connection type only.
        return getInt(SettingKey.L3_PDDXPDYJ);
    }

    public boolean isPrintSocketChecked() {
        return getBoolean(SettingKey.L3_WLDYJJCMS);
    }

    // ---- 标签、价签 ----

    public int getLabelDevice() {
        // Label printer connection type; label printers have their own USB, Bluetooth and vendor
        // keys below.
        return getInt(SettingKey.L3_BQDYJ);
    }

    public String getUsbLabel() {
        return getString(SettingKey.L3_USBBQJ);
    }

    public String getBlLabel() {
        return getString(SettingKey.L3_BLBQJ);
    }

    public String getLabelCompany() {
        return getString(SettingKey.L3_BQDYJCJ);
    }

    public int getPriceLabelDevice() {
        // The price-label printer has a USB identifier and a vendor code, but this class has no
        // Bluetooth getter for it.
        return getInt(SettingKey.L3_JPDYJ);
    }

    public String getUsbTspl() {
        return getString(SettingKey.L3_USBJQDYJ);
    }

    public String getLabelPriceCompany() {
        return getString(SettingKey.L3_JQDYJCJ);
    }

    // ---- 秤、餐盘 ----

    public int getBalanceDevice() {
        // Scale type as an int; the scale's USB identifier comes separately from getUsbWeight.
        return getInt(SettingKey.L3_DZC);
    }

    public String getUsbWeight() {
        return getString(SettingKey.L3_USBDZC);
    }

    public int getPriceBarDevice() {
        // Integer device setting with no matching USB getter in this class.
        return getInt(SettingKey.L3_TMC);
    }

    public int getPlateDevice() {
        return getInt(SettingKey.L3_ZNCP);
    }

    public boolean isOpenPlate() {
        // Enable switch, read from a different key than the plate device type returned by
        // getPlateDevice.
        return getBoolean(SettingKey.L3_KQZNCP);
    }

    public String getUsbPlate() {
        return getString(SettingKey.L3_USBZNCP);
    }

    // ---- 客显屏 ----

    public String getLcdPath() {
        // Port path for the customer display, used together with getLcdBaudrate, which gives the
        // line speed.
        return getString(SettingKey.L3_KXPDK);
    }

    public int getLcdBaudrate() {
        // Returned as stored, for example 9600; no range check is applied here.
        return getInt(SettingKey.L3_KXPBTL);
    }

    // ---- NFC ----

    /**
     * 读卡的块号（扇区 × 4 + 块）
     */
    public int getNfcBlockIndex() {
        // Example: sector 2, block 1 gives 2 × 4 + 1 = 9.
        return getInt(SettingKey.L3_DKQSQ);
    }

    public void setNfcBlockIndex(int blockIndex) {
        // Pass the combined block index, not the sector number; the value is written at once
        // through putData.
        AppSettingConfig.putData(SettingKey.L3_DKQSQ, blockIndex);
    }

    public boolean isNfcCardId() {
        return getBoolean(SettingKey.L3_NFCDQKID);
    }

    public void setNfcCardId(boolean nfcCardId) {
        // Stores the flag under the same key that isNfcCardId reads.
        AppSettingConfig.putData(SettingKey.L3_NFCDQKID, nfcCardId);
    }

    public boolean isNfcCardNumber() {
        return getBoolean(SettingKey.L3_NFCDQKIDSZ);
    }

    public void setNfcCardNumber(boolean nfcCardNumber) {
        // Stores the flag under the same key that isNfcCardNumber reads.
        AppSettingConfig.putData(SettingKey.L3_NFCDQKIDSZ, nfcCardNumber);
    }

    // ---- AI 识别 ----

    /**
     * AI 识别商品的厂家（AiCompanyType 的值），"" 为未设置
     */
    public String getAiMatchCompany() {
        return getString(SettingKey.L3_AISBSP);
    }

    public boolean isOpenMatchProduct() {
        // Enable switch for AI matching, read independently of the vendor returned by
        // getAiMatchCompany.
        return getBoolean(SettingKey.L3_KQAISBSP);
    }

    // ---- 叫号屏 ----

    public boolean isNotifyOrderOnlyShop() {
        // The call-screen options below are independent flags and texts; none of these getters
        // checks first whether the call screen is in use.
        return getBoolean(SettingKey.L3_JHBTS);
    }

    public boolean isNotifyOrderOnlyCashier() {
        return getBoolean(SettingKey.L3_JHBSYY);
    }

    public boolean isNotifyOrderIncludeDelivery() {
        return getBoolean(SettingKey.L3_JHBSCD);
    }

    public boolean isNotifyOrderVoiceCompatMode() {
        return getBoolean(SettingKey.L3_JHBJRMS);
    }

    public String getNotifyOrderLanguage() {
        // Language setting returned as a raw string.
        return getString(SettingKey.L3_JHBYYSZ);
    }

    public String getGetListTitle() {
        // Titles are returned as stored, and an empty value is not replaced with a default here.
        return getString(SettingKey.L3_JHBQCBT);
    }

    public String getWorkListTitle() {
        return getString(SettingKey.L3_JHBZZBT);
    }

    /**
     * 叫号屏刷新间隔（秒），0 为不开启
     */
    public int getNotifyOrderSpce() {
        // Read as a plain int, with no clamping, unlike getPayTypeColumn.
        return getInt(SettingKey.L3_JHBPL);
    }
}
