/*
 * Shop-level accessors that read a SettingKey when called; a few turn coded strings into booleans.
 * The pickup mode under L3_QCMS holds a code, and each of the four meal-mode methods compares it
 * with one distinct constant, so at most one of them is true for a stored value and none is true
 * for an unknown code. noZeroWiping treats an empty method the same as "07". The deposit tiers are
 * parsed from JSON on every call.
 */
package com.talvatia.pay.saas.setting.model;

import static com.talvatia.pay.saas.setting.AppSettingConfig.getBoolean;
import static com.talvatia.pay.saas.setting.AppSettingConfig.getInt;
import static com.talvatia.pay.saas.setting.AppSettingConfig.getString;

import com.talvatia.pay.saas.setting.constants.SettingKey;
import com.talvatia.pay.saas.setting.ext.DepositListModel;

import java.util.List;

/**
 * 门店设置：抹零、取餐、语音、押金等（读当前设置值）
 */
public class ShopConfig {
    /**
     * 取餐模式：自动生成牌号
     */
    static final String MEAL_CODE_AUTO = "0";
    /**
     * Pickup code entered by hand; the codes are compared as exact strings, so "01" would match
     * none of them.
     */
    static final String MEAL_CODE_INPUT = "1";
    static final String MEAL_CODE_NONE = "2";
    static final String MEAL_CODE_TABLE = "3";
    /**
     * 抹零方式：不抹零
     */
    static final String ZERO_WIPING_NONE = "07";

    /**
     * 抹零方式，见 L3_MLSZ 的选项（"07" 不抹零）
     */
    public String getZeroWipingMethod() {
        return getString(SettingKey.L3_MLSZ);
    }

    public boolean noZeroWiping() {
        String method = getZeroWipingMethod();
        // getString must not return null here, because isEmpty is called on its result directly;
        // an empty value counts as no wiping, the same as "07".
        return method.isEmpty() || ZERO_WIPING_NONE.equals(method);
    }

    /**
     * 只在现金支付时抹零
     */
    public boolean isCashZeroWiping() {
        return getBoolean(SettingKey.L3_XJML);
    }

    public boolean isPayZeroWiping() {
        // These switches are read on their own, and noZeroWiping is not checked by these getters.
        return getBoolean(SettingKey.L3_ZFML);
    }

    public boolean isTaxWipeType() {
        return getBoolean(SettingKey.L3_SFML);
    }

    public boolean isAutoMealFoodType() {
        // Each mode check reads the key again; with value "0", only this method returns true.
        return MEAL_CODE_AUTO.equals(getString(SettingKey.L3_QCMS));
    }

    public boolean isInputMealFoodType() {
        return MEAL_CODE_INPUT.equals(getString(SettingKey.L3_QCMS));
    }

    /**
     * 无需输入牌号
     */
    public boolean isFoodNoInput() {
        return MEAL_CODE_NONE.equals(getString(SettingKey.L3_QCMS));
    }

    /**
     * 以桌台号取餐（轻餐选桌台）
     */
    public boolean isLightSelectTable() {
        return MEAL_CODE_TABLE.equals(getString(SettingKey.L3_QCMS));
    }

    public boolean isMealCodeIgnore() {
        // Flag read on its own, not combined with the pickup-mode checks above.
        return getBoolean(SettingKey.L3_QCMKHL);
    }

    public boolean isOrderInputPeopleNumber() {
        return getBoolean(SettingKey.L3_XDSRJCRS);
    }

    public boolean isSelectCashierPwd() {
        return getBoolean(SettingKey.L3_XZSYYSRMM);
    }

    public boolean isPeedingInputRemark() {
        return getBoolean(SettingKey.L3_GDSRBZ);
    }

    public boolean isCouponMerge() {
        return getBoolean(SettingKey.L3_YHQHB);
    }

    public boolean isShowMemberDiscountPage() {
        return getBoolean(SettingKey.L3_XSHYYHY);
    }

    public boolean isDepositAmtRefundTicket() {
        return getBoolean(SettingKey.L3_YJTKHSFDYXP);
    }

    public List<DepositListModel> getDepositList() {
        // Parses the stored JSON on every call, so cache the result when it is used repeatedly.
        return DepositListModel.parseList(getString(SettingKey.L3_YJLB));
    }

    public boolean isFetchGoodsNeedSms() {
        return getBoolean(SettingKey.L3_CJQWXYYZM);
    }

    /**
     * 叫号屏取餐后保留的分钟数
     */
    public int getNotifyOrderDoneMinute() {
        return getInt(SettingKey.L3_JHBQCBLSJ);
    }

    // ---- 语音 ----

    public boolean isMoneyVoicePlay() {
        // Each voice prompt has its own switch, and no master voice switch in this class gates
        // them.
        return getBoolean(SettingKey.L3_SKYYBB);
    }

    public boolean isNewOrderVoicePlay() {
        return getBoolean(SettingKey.L3_XDDYYBB);
    }

    public boolean isPadOrderVoicePlay() {
        return getBoolean(SettingKey.L3_PADDDYYBB);
    }

    public boolean isTkOrderVoicePlay() {
        return getBoolean(SettingKey.L3_TKDDYYBB);
    }

    public boolean isNoNetworkVoicePlay() {
        return getBoolean(SettingKey.L3_WWLYYTS);
    }

    public boolean isScanShowBarCodeVoice() {
        return getBoolean(SettingKey.L3_SMTMYYTS);
    }

    public boolean isNoProductCall() {
        return getBoolean(SettingKey.L3_WSPYYTS);
    }

    /**
     * 收款语音播报次数
     */
    public int getVoiceBroadcastNum() {
        // Used as stored, with no lower bound, unlike getPayTypeColumn.
        return getInt(SettingKey.L3_YYBBCS);
    }

    /**
     * 呼叫取餐语音模板，见 L3_HJYYQCSZ 的选项
     */
    public String getSoundType() {
        return getString(SettingKey.L3_HJYYQCSZ);
    }

    public int getAutoCallNum() {
        // Repeat counts for automatic and customer-triggered calls come from separate keys.
        return getInt(SettingKey.L3_HJYYQCCS);
    }

    public int getCustomerCallNum() {
        return getInt(SettingKey.L3_GKHJFWBBCS);
    }

    public boolean isAutoCallPrefix() {
        // The prefix switch and the message text are separate keys, and the message is returned as
        // stored.
        return getBoolean(SettingKey.L3_ZDHJQZ);
    }

    public String getAutoCallMsg() {
        return getString(SettingKey.L3_ZDHJNR);
    }
}
