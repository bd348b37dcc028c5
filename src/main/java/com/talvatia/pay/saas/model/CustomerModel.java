package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A shop member as the member list returns it. balance in fen.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class CustomerModel extends BaseModel {
    private String openId;
    private String mchntCd;
    private String firstName;
    private String realName;
    private String userName;
    private String phone;
    private String sex;
    private String userBirth;
    private String imgUrl;
    private String address;
    private String levelName;
    private String levelValue;
    // 会员卡号
    private String preCardNo;
    // 实体卡号
    private String offlineCardNo;
    private long balance;
    private long totalPoint;
    private int couponSum;
    private String registTime;
    // 是否已设置支付密码
    private boolean hasPwd;
    private List<CustomerLabelModel> labelList = new ArrayList<>();
    private List<CouponModel> canUseCouponList = new ArrayList<>();

    public boolean hasUserPwd() {
        return hasPwd;
    }

    /**
     * firstName and a space, then realName (or userName when realName is empty); the phone when
     * that leaves nothing. E.g. "A" and "b" give "A b".
     */
    public String getShowName() {
        String name = "";
        if (!TextUtils.isEmpty(firstName)) {
            name += firstName + " ";
        }
        if (!TextUtils.isEmpty(realName)) {
            name += realName;
        } else if (!TextUtils.isEmpty(userName)) {
            name += userName;
        }
        name = name.trim();
        return TextUtils.isEmpty(name) ? (phone == null ? "" : phone) : name;
    }
}
