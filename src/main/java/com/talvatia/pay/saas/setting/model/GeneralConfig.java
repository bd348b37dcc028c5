/*
 * Accessors for cashier-wide behaviour. Each method reads one SettingKey through the statically
 * imported AppSettingConfig getters when called, and the class keeps no state of its own. Booleans
 * toggle home-page buttons and checkout features, while string and list keys carry payment ids, a
 * cash-count mode and the currency symbol. Only getPayTypeColumn adjusts the stored value before
 * returning it.
 */
package com.talvatia.pay.saas.setting.model;

import static com.talvatia.pay.saas.setting.AppSettingConfig.getBoolean;
import static com.talvatia.pay.saas.setting.AppSettingConfig.getInt;
import static com.talvatia.pay.saas.setting.AppSettingConfig.getList;
import static com.talvatia.pay.saas.setting.AppSettingConfig.getString;

import com.talvatia.pay.saas.setting.constants.SettingKey;

import java.util.List;

/**
 * 收银通用设置（读当前设置值）
 */
public class GeneralConfig {

    public boolean isEnableIndexCash() {
        return getBoolean(SettingKey.L3_SYXJSK);
    }

    public boolean isEnableIndexCashDialog() {
        return getBoolean(SettingKey.L3_XJSKTK);
    }

    public boolean isEnableIndexMember() {
        return getBoolean(SettingKey.L3_SYHYAN);
    }

    public boolean isEnableIndexOpenBox() {
        return getBoolean(SettingKey.L3_SYKQXAN);
    }

    public boolean isEnableIndexScan() {
        return getBoolean(SettingKey.L3_SYSMSK);
    }

    public boolean isIndexShowLastPrint() {
        return getBoolean(SettingKey.L3_SYXSDYSYB);
    }

    /**
     * 结账页支付方式的列数，至少 1
     */
    public int getPayTypeColumn() {
        // Clamped so a stored 0 or negative value still gives one column: 0 becomes 1, and 3 stays
        // 3.
        return Math.max(getInt(SettingKey.L3_ZFFSXSJL), 1);
    }

    /**
     * 首页显示的其它支付方式的支付 id
     */
    public List<String> getOtherPayList() {
        // Payment id strings as returned by getList; this method does no filtering.
        return getList(SettingKey.L3_ZYQTZF);
    }

    /**
     * 结账默认选中的支付方式 id，"" 为不默认选中
     */
    public String getDefaultPayType() {
        // Returned without validation; nothing here checks it against the ids from
        // getOtherPayList.
        return getString(SettingKey.L3_JZMRZFFS);
    }

    public boolean isShowSplitBtn() {
        return getBoolean(SettingKey.L3_XSCDAN);
    }

    public boolean isShowSuctionCode() {
        return getBoolean(SettingKey.L3_FPXSSKM);
    }

    public boolean isHideSpMenu() {
        return getBoolean(SettingKey.L3_YCSHHTCD);
    }

    public boolean isEnableFacePay() {
        return getBoolean(SettingKey.L3_QYSLZF);
    }

    public boolean isEnableSpecAutoSelected() {
        return getBoolean(SettingKey.L3_GGZDXZ);
    }

    public boolean isAutoRecoverSellOut() {
        return getBoolean(SettingKey.L3_ZDHFGQ);
    }

    public boolean isScanCouponAutoVerity() {
        return getBoolean(SettingKey.L3_SMQZDHX);
    }

    /**
     * Online orders waiting for the shop are accepted by the till itself.
     */
    public boolean isAutoGetOrder() {
        return getBoolean(SettingKey.L3_ZDJD);
    }

    public boolean isTableSelectCashier() {
        return getBoolean(SettingKey.L3_ZTXZSYY);
    }

    /**
     * 登录后录入备用金
     */
    public boolean isPrettyCashMark() {
        return getBoolean(SettingKey.L3_BYJ);
    }

    public boolean isPrettyCashOpenBox() {
        // Read from its own key, separate from isPrettyCashMark.
        return getBoolean(SettingKey.L3_BYJKQX);
    }

    /**
     * 交接班现金盘点："0" 不盘点，"1" 按面额，"2" 只录总额
     */
    public String getCashInventoryMode() {
        // The mode is compared as text, so test for "1", not the number 1.
        return getString(SettingKey.L3_JJBKQXJPD);
    }

    public String getMoneySymbol() {
        // Symbol string returned as stored, with no fallback when it is empty.
        return getString(SettingKey.L3_HBFH);
    }
}
