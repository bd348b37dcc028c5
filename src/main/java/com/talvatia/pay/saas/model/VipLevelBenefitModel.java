/*
 * Describes one membership level and its benefits: value, name, logo, experience, purchase amount,
 * discount, points and coupon flags and texts, and the coupons tied to the level. Most fields are
 * package-private with getter and setter pairs. The logo getter supplies a default color when the
 * logo is blank. The logo type decides whether the logo string is treated as a color or an image.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class VipLevelBenefitModel extends BaseModel {
    String levelId;
    // 等级值
    int levelValue;
    String levelName;
    String levelLogo;
    /**
     * Starts at -1, and no method here reads or changes it; it is public, so other code sets it
     * directly.
     */
    public int index = -1;
    // 等级logo类型 0：21号色 1：img
    private int levelLogoType;
    //等级经验值
    int levelExp;
    // 等级价格
    long purchaseAmt;
    // 是否享受会员价
    boolean memberPriceFlag;
    //享受折扣描述
    String levelDiscountsContent;
    // 是否享受等级折扣
    boolean levelDiscountsFlag;
    // 积分规则描述
    String itgRule;
    //优惠券描述
    String couponDes;
    // 是否送积分
    boolean sendItgFlag;
    // 积分奖励内容
    String sendItgContent;
    // 是否可购买
    boolean canBuyFlag;
    //等级对应优惠券
    List<CouponModel> levelCoupons = new ArrayList<>();


    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public int getLevelValue() {
        return levelValue;
    }

    public void setLevelValue(int levelValue) {
        this.levelValue = levelValue;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getLevelLogo() {
        if (TextUtils.isEmpty(levelLogo)) {
            // Writes the default back into the field, so after the first call with a blank logo,
            // the field itself holds the fixed color value instead of null.
            levelLogo = "#FFFFFD";
        }
        return levelLogo;
    }

    public boolean isImageLevelLogo() {
        // Only type 1 counts as an image; 0 and every other value, including the default 0 of an
        // unset field, fall back to the color logo.
        return 1 == levelLogoType;
    }

    public String getLevelDiscountsContent() {
        return levelDiscountsContent;
    }

    public void setLevelDiscountsContent(String levelDiscountsContent) {
        this.levelDiscountsContent = levelDiscountsContent;
    }

    public String getSendItgContent() {
        return sendItgContent;
    }

    public void setSendItgContent(String sendItgContent) {
        this.sendItgContent = sendItgContent;
    }

    public void setLevelLogo(String levelLogo) {
        this.levelLogo = levelLogo;
    }

    public int getLevelExp() {
        return levelExp;
    }

    public void setLevelExp(int levelExp) {
        this.levelExp = levelExp;
    }

    public boolean isMemberPriceFlag() {
        return memberPriceFlag;
    }

    public void setMemberPriceFlag(boolean memberPriceFlag) {
        this.memberPriceFlag = memberPriceFlag;
    }

    public boolean isLevelDiscountsFlag() {
        return levelDiscountsFlag;
    }

    public void setLevelDiscountsFlag(boolean levelDiscountsFlag) {
        this.levelDiscountsFlag = levelDiscountsFlag;
    }

    public String getItgRule() {
        return itgRule;
    }

    public void setItgRule(String itgRule) {
        this.itgRule = itgRule;
    }

    public String getCouponDes() {
        return couponDes;
    }

    public void setCouponDes(String couponDes) {
        this.couponDes = couponDes;
    }

    public boolean isSendItgFlag() {
        return sendItgFlag;
    }

    public void setSendItgFlag(boolean sendItgFlag) {
        this.sendItgFlag = sendItgFlag;
    }

    public boolean isCanBuyFlag() {
        return canBuyFlag;
    }

    public void setCanBuyFlag(boolean canBuyFlag) {
        this.canBuyFlag = canBuyFlag;
    }

    public long getPurchaseAmt() {
        return purchaseAmt;
    }

    public void setPurchaseAmt(long purchaseAmt) {
        this.purchaseAmt = purchaseAmt;
    }

    public List<CouponModel> getLevelCoupons() {
        return levelCoupons;
    }

    public void setLevelCoupons(List<CouponModel> levelCoupons) {
        this.levelCoupons = levelCoupons;
    }
}
