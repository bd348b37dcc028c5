/*
 * Turns a MemberInfoModel into display strings in one pass at construction: phone through
 * StringHelp.keepPhoneScreat, balance through StringHelp.formatSymbolMoneyFen, and points as text.
 * Later setters replace these strings directly with no reformatting.
 */
package com.talvatia.pay.saas.model.vipModels;

import android.text.TextUtils;

import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.model.BaseModel;
import com.talvatia.pay.saas.utils.StringHelp;

public class PresentationVipInfoModel extends BaseModel {

    private String vipName;
    public String phone;
    public String balance;
    public String cardNo;
    public String headURL;
    public String points;

    /**
     * The member model must be non-null, since every field is read from it here.
     */
    public PresentationVipInfoModel(MemberInfoModel memberInfoModel){
        this.vipName = memberInfoModel.getShowName();
        this.phone = StringHelp.keepPhoneScreat(memberInfoModel.getPhone());
        this.balance = StringHelp.formatSymbolMoneyFen(memberInfoModel.getBalance());
        this.cardNo = memberInfoModel.getOfflineCardNo();
        this.headURL = memberInfoModel.getImgUrl();
        // Concatenating with an empty string turns the point total into its decimal text.
        this.points = memberInfoModel.getTotalPoint() + "";
    }

    /**
     * Name, card number and phone all return "--" when vipName is null or empty, so a blank name
     * hides all three even if they hold values.
     */
    public String getVipName() {
        return TextUtils.isEmpty(vipName)?"--":vipName;
    }

    public String getCardNo() {
        return TextUtils.isEmpty(vipName)?"--":cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getHeadURL() {
        return headURL;
    }

    public void setHeadURL(String headURL) {
        this.headURL = headURL;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public String getPhone() {
        return TextUtils.isEmpty(vipName)?"--":phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
