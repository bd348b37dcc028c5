/*
 * Holds a member record from a short-phone lookup; setModel copies it from a MemberInfoModel and
 * getShowVipName builds the display name. Lombok's @Data generates the accessors, equals, hashCode
 * and toString.
 */
package com.talvatia.pay.saas.model.vipModels;

import android.text.TextUtils;

import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.model.BaseModel;

import lombok.Data;

@Data
public class QueryShortPhoneVipInfoModel extends BaseModel {

    public String imgUrl = "";

    public String mchntCd = "";

    public String openId = "";

    public String phone = "";

    public String preCardNo = "";

    public String cardName = "";

    private String realName = "";

    public String firstName = "";

    private String userName = "";

    public String levelName = "--";

    public String levelValue = "";

    public Long balance;

    public void setModel(MemberInfoModel model){
        this.balance = model.getBalance();
        this.imgUrl = model.getImgUrl();
        this.levelName = model.getLevelName();
        this.levelValue = model.getLevelValue() + "";
        this.mchntCd = model.getMchntCd();
        this.openId = model.getOpenId();
        this.realName = model.getRealName();
        this.phone = model.getPhone();
        this.firstName = model.getFirstName();
        this.userName = model.getUserName();
        this.preCardNo = model.getPreCardNo();
        this.cardName = model.getCardName();
    }

    /**
     * Puts firstName and a space first when present, then realName, or userName if realName is
     * empty; e.g. firstName "A", empty realName and userName "B" give "A B". A null or empty
     * userName is replaced with "" in the field, so the result never contains "null".
     */
    public String getShowVipName(){
        String name = "";
        if (!TextUtils.isEmpty(this.firstName)){
            name += (firstName + " ");
        }
        if (!TextUtils.isEmpty(this.realName)){
            name += this.realName;
        }else {
            if (TextUtils.isEmpty(this.userName)){
                this.userName = "";
            }
            name += this.userName;
        }
        return name;
    }

}
