/*
 * Holds one purchase of a membership level: buyer, level before and after, payment and shop
 * details, and whether a refund is allowed. The display getters for the card number, phone and
 * level name give "--" for null or empty values, and getPayTypeSContent turns the payType code
 * into a localized label. Both isAlreadyPay and isPaySuccess test payState for "00"; payStatus is
 * a separate field that no check reads. Equality and hashing use only changeOrderNo and openId, so
 * two records with those fields equal match in sets and maps whatever their other fields hold.
 */
package com.talvatia.pay.saas.model.vipModels;

import android.text.TextUtils;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.BaseModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.Objects;

public class BuyLevelInfoModel extends BaseModel {

    public boolean isAlreadyPay() {
        return "00".equals(payState);
    }

    public String getOfflineCardNo() {
        // TextUtils.isEmpty treats null and "" alike, so either gives the "--" placeholder; the
        // setter stores the raw value.
        if (TextUtils.isEmpty(offlineCardNo)) {
            return "--";
        }
        return offlineCardNo;
    }

    public String getPayTypeSContent() {
        String payTypeName;
        // payType must not be null, because a switch on a null String throws NullPointerException
        // before any case is tried; any other unlisted code, for example "05", gets the generic
        // other label.
        switch (payType) {
            case "00":
                payTypeName = I18nUtils.getString(R.string.wei_xin_zhi_fu);
                break;
            case "01":
                payTypeName = I18nUtils.getString(R.string.dialogs_ali_pay);
                break;
            case "02":
                payTypeName = I18nUtils.getString(R.string.xian_jin_zhi_fu);
                break;
            case "03":
                payTypeName = I18nUtils.getString(R.string.zi_ding_yi_zhi_fu);
                break;
            case "04":
                payTypeName = I18nUtils.getString(R.string.yin_lian_zhi_fu);
                break;
            default:
                payTypeName = I18nUtils.getString(R.string.other);
                break;
        }
        return payTypeName;
    }
    /**
     * Fields not marked public are package-private, so classes in this package can read and write
     * them directly, bypassing the getters that give "--".
     */
    String payStatus;
    String payState;
    public String openId;//购买用户
    String offlineCardNo;//会员卡号
    String phone;//手机号
    String  userName;//用户名
    /**
     * Numeric level values before and after; afterLevelName carries the display name, and there is
     * no name field for the earlier level.
     */
    long beforeLevelValue;//开通之前的等级
    public  String changeOrderNo;//改变的订单号
    long afterLevelValue;//开通之后是的等级
    String afterLevelName;//等级名称
    public  String payType;//支付类型
    long payAmt;//支付金额
    String payTime;//支付时间
    String shopId;
    String shopName;
    String clearingShopId;
    String clearingShopName;
    String payChannel;// 交易支付渠道

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getClearingShopId() {
        return clearingShopId;
    }

    public String getClearingShopName() {
        return clearingShopName;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setClearingShopId(String clearingShopId) {
        this.clearingShopId = clearingShopId;
    }

    public void setClearingShopName(String clearingShopName) {
        this.clearingShopName = clearingShopName;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        if (TextUtils.isEmpty(phone)) {
            return "--";
        }
        return phone;
    }


    public long getBeforeLevelValue() {
        return beforeLevelValue;
    }

    public long getAfterLevelValue() {
        return afterLevelValue;
    }

    public String getAfterLevelName() {
        if (TextUtils.isEmpty(afterLevelName)) {
            return "--";
        }
        return afterLevelName;
    }

    public long getPayAmt() {
        return payAmt;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setOfflineCardNo(String offlineCardNo) {
        this.offlineCardNo = offlineCardNo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setBeforeLevelValue(long beforeLevelValue) {
        this.beforeLevelValue = beforeLevelValue;
    }

    public void setAfterLevelValue(long afterLevelValue) {
        this.afterLevelValue = afterLevelValue;
    }

    public void setAfterLevelName(String afterLevelName) {
        this.afterLevelName = afterLevelName;
    }

    public void setPayAmt(long payAmt) {
        this.payAmt = payAmt;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;

    }
    /**
     * Same test as isAlreadyPay, so the two always agree.
     */
    public boolean isPaySuccess(){
        //支付成功
        return "00".equals(payState);
    }

    public boolean isCanRefund() {
        return isCanRefund;
    }

    public void setCanRefund(boolean canRefund) {
        isCanRefund = canRefund;
    }

    /**
     * Public as well as wrapped by isCanRefund and setCanRefund, so it can change without the
     * setter; it starts false.
     */
    public boolean isCanRefund = false;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BuyLevelInfoModel that = (BuyLevelInfoModel) o;
        // Null-safe through Objects.equals, so two records with both keys null are equal.
        return Objects.equals(changeOrderNo, that.changeOrderNo) && Objects.equals(openId, that.openId);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal records get equal hashes; changing either
        // field after a record is added to a HashSet leaves it filed under the old hash.
        return Objects.hash(changeOrderNo, openId);
    }
}
