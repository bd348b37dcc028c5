/*
 * Holds one meal-assist user's stored-value figures, the member record they belong to, a selection
 * flag, and two payment amounts. It is a plain mutable holder: each field is set and read only
 * through its paired setter and getter, with no checks or derived values. Lombok generates equals,
 * hashCode and toString from all seven fields, so two instances compare equal only when every
 * amount and the flag match and the member records are equal by their own equals.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 助餐用户信息
 *
 */
@EqualsAndHashCode
@ToString
public class MealAssistUserInfo implements Serializable {

    //储值余额
    private long precardRestAmt;
    //充值金额
    private long rawAmt;
    //赠送金额
    private long presentedAmt;

    //会员信息
    private MemberInfoModel consumeUserInfo;
    /**
     * Selection flag. It takes part in equals and hashCode, so toggling it changes how the
     * instance compares and hashes.
     */
    private boolean checked;
    /**
     * Paired with subsidyPayAmt below and kept apart from precardRestAmt; nothing here checks one
     * against the other.
     */
    private long precardRestPayAmt;
    //补贴支付金额
    private long subsidyPayAmt;

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setConsumeUserInfo(MemberInfoModel consumeUserInfo) {
        this.consumeUserInfo = consumeUserInfo;
    }

    public void setPrecardRestAmt(long precardRestAmt) {
        this.precardRestAmt = precardRestAmt;
    }

    public void setPrecardRestPayAmt(long precardRestPayAmt) {
        this.precardRestPayAmt = precardRestPayAmt;
    }

    public void setPresentedAmt(long presentedAmt) {
        this.presentedAmt = presentedAmt;
    }

    public void setRawAmt(long rawAmt) {
        this.rawAmt = rawAmt;
    }

    public void setSubsidyPayAmt(long subsidyPayAmt) {
        this.subsidyPayAmt = subsidyPayAmt;
    }

    public long getPrecardRestAmt() {
        return precardRestAmt;
    }

    public long getRawAmt() {
        return rawAmt;
    }

    public long getPresentedAmt() {
        return presentedAmt;
    }

    public MemberInfoModel getConsumeUserInfo() {
        return consumeUserInfo;
    }

    public boolean isChecked() {
        return checked;
    }

    public long getPrecardRestPayAmt() {
        return precardRestPayAmt;
    }

    public long getSubsidyPayAmt() {
        return subsidyPayAmt;
    }
}
