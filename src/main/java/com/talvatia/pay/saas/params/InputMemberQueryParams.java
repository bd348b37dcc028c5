/*
 * Public-field carrier for a member lookup keyed by phone, openId or preCardNo, optionally tied to
 * an order. Each constructor sets only its own keys; the rest keep defaults of empty phone and
 * openId, null preCardNo and qryUserType, orderNo 0, showProgress true and isPayOrder false.
 */
package com.talvatia.pay.saas.params;

import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.model.vipModels.QueryShortPhoneVipInfoModel;

public class InputMemberQueryParams {
    public boolean showProgress = true;
    /**
     * 是否是支付
     * */
    public boolean isPayOrder = false;
    public long    orderNo = 0;
    public String  phone   = "";
    public String openId  = "";
    public String preCardNo;
    public String qryUserType;

    public InputMemberQueryParams(String phone) {
        this.phone = phone;
    }

    /**
     * Order-based lookup: phone stays empty, and openId and preCardNo come from the order's member
     * fields.
     */
    public InputMemberQueryParams(OrderModel bean) {
        this.orderNo = bean.getOrderNo();
        this.openId = bean.getMemberOpenId();
        this.preCardNo = bean.getPreCardNo();
    }

    public InputMemberQueryParams(MemberInfoModel bean) {
        this.openId = bean.getOpenId();
        this.preCardNo = bean.getPreCardNo();
    }


    /**
     * Phone-based lookup with explicit flags; openId stays empty and preCardNo null.
     */
    public InputMemberQueryParams(boolean showProgress,boolean isPayOrder,String phone,long orderNo,String qryUserType) {
        this.showProgress = showProgress;
        this.isPayOrder = isPayOrder;
        this.phone = phone;
        this.orderNo = orderNo;
        this.qryUserType = qryUserType;
    }

    /**
     * Reads openId and preCardNo straight from the VIP model's public fields; phone stays empty.
     */
    public InputMemberQueryParams(boolean showProgress,boolean isPayOrder,long orderNo,QueryShortPhoneVipInfoModel vipInfoModel) {
        this.showProgress = showProgress;
        this.isPayOrder = isPayOrder;
        this.orderNo = orderNo;
        this.openId = vipInfoModel.openId;
        this.preCardNo = vipInfoModel.preCardNo;
    }
}
