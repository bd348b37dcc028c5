package com.talvatia.pay.saas.jarmodel.member;

import android.text.TextUtils;

import com.talvatia.saas.order.client.member.timesCard.data.TimesCardInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * A member as the cloud returns it from a member query. Balance is in fen. The balance-pay flags
 * say whether a balance payment needs the member's password (balancePayNeedVerify) or an SMS code
 * (balancePayNeedSmsCode), and whether the balance may pay without limit (balancePayNoStint).
 */
@Data
public class MemberInfoModel implements Serializable {
    private String openId = "";
    private String mchntCd = "";
    private String areaCode = "";
    private String phone = "";
    private String preCardNo = "";
    private String cardName = "";
    private String cardNum = "";
    private String offlineCardNo = "";
    private String imgUrl = "";
    private String realName = "";
    private String firstName = "";
    private String userName = "";
    private String levelName = "";
    private int levelValue;
    private long balance;
    private long totalPoint;
    private long userTotalPoint;
    private String noticeMsg = "";
    private boolean balancePayNeedVerify;
    private boolean balancePayNeedSmsCode;
    private boolean balancePayNoStint;
    /** The member level's discount on the order, percent (100: none). */
    private double levelDiscount = 100;
    /** A member of the HR (staff) card system, which has no member discount page. */
    private boolean hrMember;
    private List<MemberCouponInfo> canUseCouponList = new ArrayList<>();
    private List<TimesCardInfo> userTimesCardList = new ArrayList<>();

    /** The member's card may not be mixed with another shop card on one order. */
    public boolean defaultCardShopFlag;
    /** Set when the member is verified before paying with the balance. */
    public boolean isCustomerbefourPay;

    public boolean isHRMember() {
        return hrMember;
    }

    public boolean isbalancePayNeedSmsCode() {
        return balancePayNeedSmsCode;
    }

    /**
     * firstName and a space (when there is a first name), then realName, or userName when there is
     * no real name: "A" and "b" give "A b".
     */
    public String getShowName() {
        StringBuilder name = new StringBuilder();
        if (!TextUtils.isEmpty(firstName)) {
            name.append(firstName).append(" ");
        }
        if (!TextUtils.isEmpty(realName)) {
            name.append(realName);
        } else if (!TextUtils.isEmpty(userName)) {
            name.append(userName);
        }
        return name.toString();
    }

    /**
     * The phone with its area code in front ("60" and "123" give "60123"); the phone alone when
     * there is no area code.
     */
    public String getPhoneWithAreaCode() {
        String number = phone == null ? "" : phone;
        if (TextUtils.isEmpty(areaCode)) {
            return number;
        }
        return areaCode + number;
    }
}
