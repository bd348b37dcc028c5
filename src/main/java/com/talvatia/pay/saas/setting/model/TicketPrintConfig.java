/*
 * Reads the ticket printing settings from AppSettingConfig on every call and keeps no copy, so a
 * changed setting applies at the next read. The boolean getters switch a ticket kind or a printed
 * detail on or off. The int getters give how many copies to print for each order source.
 */
package com.talvatia.pay.saas.setting.model;

import static com.talvatia.pay.saas.setting.AppSettingConfig.getBoolean;
import static com.talvatia.pay.saas.setting.AppSettingConfig.getInt;
import static com.talvatia.pay.saas.setting.AppSettingConfig.getString;

import com.talvatia.pay.saas.setting.constants.SettingKey;

/**
 * 小票打印设置（读当前设置值）
 */
public class TicketPrintConfig {

    /**
     * The change-dish, change-table and refund-dish getters come in pairs, one for the back ticket
     * and one for the customer ticket, each pair read from its own pair of keys.
     */
    public boolean isPrintChangeDishBackTicket() {
        return getBoolean(SettingKey.L3_ZCDYHCD);
    }

    public boolean isPrintChangeDishCustomerTicket() {
        return getBoolean(SettingKey.L3_ZCDYKHD);
    }

    public boolean isPrintChangeTableBackTicket() {
        return getBoolean(SettingKey.L3_ZTDYHCD);
    }

    public boolean isPrintChangeTableCustomerTicket() {
        return getBoolean(SettingKey.L3_ZTDYKHD);
    }

    public boolean isPrintRefundDishBackTicket() {
        return getBoolean(SettingKey.L3_TCDYHCD);
    }

    public boolean isPrintRefundDishCustomerTicket() {
        return getBoolean(SettingKey.L3_TCDYKHD);
    }

    /**
     * The package detail getters read separate keys for the back ticket and the general ticket, so
     * turning one on does not affect the other.
     */
    public boolean isPrintBackPackageDetail() {
        return getBoolean(SettingKey.L3_HCDYTCMX);
    }

    public boolean isPrintBackOrderFullName() {
        return getBoolean(SettingKey.L3_HCDYQC);
    }

    public boolean isPrintPackageDetail() {
        return getBoolean(SettingKey.L3_DYTCMX);
    }

    public boolean isPrintPackageChildType() {
        return getBoolean(SettingKey.L3_DYTCZXFZ);
    }

    public boolean isPrintPackageChildCount() {
        return getBoolean(SettingKey.L3_DYTCZXSL);
    }

    public boolean isPrintGoodsNameBitmap() {
        return getBoolean(SettingKey.L3_DYSPMCTP);
    }

    public boolean isPrintGoodsUnitSeparator() {
        return getBoolean(SettingKey.L3_DWFGF);
    }

    /**
     * 结账时"打印小票"默认勾选
     */
    public boolean isPrintPayOrderTicket() {
        // This sets only the default state of the checkbox, and the cashier can still change it at
        // checkout.
        return getBoolean(SettingKey.L3_JZDYXP);
    }

    public boolean isLevelProductPayTicket() {
        return getBoolean(SettingKey.L3_BZSPJZDY);
    }

    public boolean isMtCellTicketTemplate() {
        return getBoolean(SettingKey.L3_DKXPYMB);
    }

    public boolean isBackWinePrint() {
        return getBoolean(SettingKey.L3_QJDYXP);
    }

    /**
     * 小票上优惠券显示："1" 显示优惠名称，其它显示券类型
     */
    public String getTicketCouponType() {
        return getString(SettingKey.L3_XPYHQXSLX);
    }

    /**
     * 收银机订单
     */
    public int getPrintCount() {
        // The count getters pass the stored value through unchanged, unlike getShowNum in
        // TableConfig, so a stored 0 or a negative value reaches the caller as it is.
        return getInt(SettingKey.L3_SYJDDDYZS);
    }

    public int getMiniProgramPrintCount() {
        return getInt(SettingKey.L3_XCXDDDYZS);
    }

    public int getExpressReceiptPrintCount() {
        return getInt(SettingKey.L3_WMDDDYZS);
    }

    public int getFastPrintCount() {
        return getInt(SettingKey.L3_KSSYDYZS);
    }

    /**
     * 台卡订单
     */
    public int getTkPrintCount() {
        // The count for orders paid through table cards is read from its own key, apart from the
        // mini-program count.
        return getInt(SettingKey.L3_TKZFDYZS);
    }

    public int getRechangePrintCount() {
        return getInt(SettingKey.L3_SYJCZDYZS);
    }

    /**
     * Top-ups from other channels read their own count key, apart from top-ups made at the cash
     * register.
     */
    public int getOtherRechangePrintCount() {
        return getInt(SettingKey.L3_QTQDCZDYZS);
    }

    /**
     * 入库单，0 为不打印
     */
    public int getStockInPrintCount() {
        return getInt(SettingKey.L3_RKDDYZS);
    }
}
