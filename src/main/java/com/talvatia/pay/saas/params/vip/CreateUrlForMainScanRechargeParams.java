/*
 * Carries the request for creating a main-scan payment URL for a member recharge or purchase. The
 * amounts and ids are held as strings, except orderAmt. The constructor copies openId and
 * preCardNo from the member model, and type takes one of the MainScanType codes.
 */
package com.talvatia.pay.saas.params.vip;

import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.model.MealAssistUserInfo;
import com.talvatia.pay.saas.params.BaseParams;

public class CreateUrlForMainScanRechargeParams extends BaseParams {
    public String openId;
    public String type; // 主扫类型，见 MainScanType
    public String balance; // 充值金额
    public String ruleId; // 规则id
    public String free; // 赠送明细
    public String freePoint; // 赠送积分
    public String levelValue; // 等级
    public String userCardId; // 用户卡片id
    public String timesCardId; // 次卡充值方案id
    public String groupName; // 分组名字
    public long orderAmt; // 实收金额

    public String shopName; // 门店名称
    public String orderNo; // 订单号
    public String preCardNo; // 预制卡号

    public String promoterNo; // 推广员编码

    public MealAssistUserInfo mealAssistUserInfo;

    public CreateUrlForMainScanRechargeParams(MemberInfoModel mMemberInfoModel) {
        this.openId = mMemberInfoModel.getOpenId();
        this.preCardNo = mMemberInfoModel.getPreCardNo();
    }

    /**
     * By language rule, fields declared in an interface are constants, so this interface only
     * groups the codes that type accepts.
     */
    public interface MainScanType {
        // 充值
        public static final String RECHARGE = "00";
        // 购买次卡
        public static final String BUY_TIME_CARD = "08";
        //购买会籍等级
        public static final String BUY_LEVEL = "13";
    }
}
