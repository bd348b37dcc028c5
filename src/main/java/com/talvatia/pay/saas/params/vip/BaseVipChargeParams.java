/*
 * Defines the payment fields shared by member payments (recharge, level purchase, card purchase
 * and coupon package purchase), with one nested subclass per kind adding its own amounts and ids.
 * Every constructor takes the member model and copies its openId and preCardNo, and terminal is
 * read from LMAppConfig.appSn when the object is built. setPayTypeModel maps the selected payment
 * option onto payType and selectMerType. resetThirdPayInfo clears the per-attempt channel data
 * before a new charge.
 */
package com.talvatia.pay.saas.params.vip;

import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;

import java.util.ArrayList;
import java.util.List;

public class BaseVipChargeParams {

    public String payType; // 支付方式
    public long balance; // 余额流水号
    public String payChannel; // 具体通道
    public String barCode; // 条码
    public boolean isUseMainScan = false; // 是否使用主扫
    public String mainScanOrderNo; // 主扫订单号
    public String selectMerType; // 展示时具体通道
    public String remark; // 备注
    public String terminal = LMAppConfig.appSn; // 终端号
    public String thirdMchntId; // 第三方商户号
    public String thirdChannelSsn; // 第三方流水号
    public String payWay; // 支付产品
    public String promoterNo; // 推广员编号
    public String openId; // 会员id
    public String phone; // 会员电话
    public String preCardNo; // 会员卡id

    // 原订单号
    public String mchntOrderNo;

    public BaseVipChargeParams(MemberInfoModel mMemberInfoModel) {
        this.openId = mMemberInfoModel.getOpenId();
        this.preCardNo = mMemberInfoModel.getPreCardNo();
    }

    /**
     * A null model leaves all fields unchanged. payType is overwritten only when the model reports
     * isPosPay, so for other models the previous payType stays. selectMerType is replaced with the
     * model's channel for every non-null model.
     */
    public void setPayTypeModel(PayTypeModel model) {
        if (model == null) {
            return;
        }
        if (model.isPosPay()) {
            payType = model.getPayId();
        }
        selectMerType = model.getPayChannel();
    }

    /**
     * 充值、续费需要清空上次支付记录
     */
    public void resetThirdPayInfo() {
        // Clears only the four third-party fields; payType, barCode and the main-scan fields keep
        // their values.
        payChannel = null;
        payWay = null;
        thirdMchntId = null;
        thirdChannelSsn = null;
    }

    public static class VipChargeParams extends BaseVipChargeParams {
        public long ruleId; // 规则id
        public long chargeAmt = 0; // 充值金额
        public long freeAmt = 0; // 赠送金额
        public long freePoint = 0; // 赠送积分
        public String assistMealIdCard = ""; // 代餐身份证
        public String assistMealName = ""; // 代餐姓名
        public String specialOrderType = null; // 00 充值， 02 绑储

        public VipChargeParams(MemberInfoModel mMemberInfoModel) {
            super(mMemberInfoModel);
        }
    }

    public static class VipBuyLevelParams extends BaseVipChargeParams {
        public String levelId; // 该参数为 String 将 long 的levelId 转为 String
        public int levelValue; // 用于刷新订单

        public VipBuyLevelParams(MemberInfoModel mMemberInfoModel) {
            super(mMemberInfoModel);
        }
    }

    public static class VipBuyCardParams extends BaseVipChargeParams {

        public long cardAmt = -1;// 购买卡金额
        public int userCardId;
        public int chargeRuleId;
        public int timesCardId;

        public VipBuyCardParams(MemberInfoModel mMemberInfoModel) {
            super(mMemberInfoModel);
        }
    }

    public static class VipBuyCouponPkgParams extends BaseVipChargeParams {

        public List<PackItem> packList;
        public String packId;
        /**
         * payAmt is a boxed Long with no initializer, so it stays null until it is set, and
         * unboxing it before then throws a NullPointerException.
         */
        public Long payAmt;

        public static class PackItem {
            public long packId;
            public int num;

            public PackItem(long packId, int num) {
                this.packId = packId;
                this.num = num;
            }
        }

        public VipBuyCouponPkgParams(MemberInfoModel mMemberInfoModel) {
            super(mMemberInfoModel);
            packList = new ArrayList<>();
        }
    }
}
