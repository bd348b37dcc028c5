/*
 * Builds the payload for a member recharge offered together with an order payment. The constructor
 * takes a discount-calculation response and a recharge rule, derives the amounts, generates an
 * order number, and then formats a prompt and two button texts. toJson sends only the five amount
 * and id fields and leaves the texts out. Lombok's @Data supplies the remaining accessors, and the
 * explicit getMessage and toString keep Lombok from generating its own.
 */
package com.talvatia.pay.saas.params;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.model.RechargeRuleModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.Data;

/***
 * 会员充值与支付打包类
 */
@Data
public class GoPayRechargeParams {
    private long ruleId;
    /***
     * 金额
     */
    private long consumeAmt;
    /***
     * 充值金额
     */
    private long chargeAmt;
    /***
     * 赠送金额
     */
    private long freeAmt;
    /***
     * 充值订单号
     */
    private String rechargeOrderNo;
    private String message;
    private String noRechargeTxt;
    private String rechargeTxt;

    public GoPayRechargeParams(OrderDisCalcRspData data, RechargeRuleModel model) {
        ruleId = model.getId();
        // The consume and free amounts both equal the order pay amount, so for a pay amount of
        // 2500 both fields hold 2500.
        consumeAmt = freeAmt = data.getOrderPayAmt();
        // Generated once here with the "Fy" prefix, so toJson and toString report the same number
        // for this instance.
        rechargeOrderNo = CartHelps.generateMemberOrderNo("Fy");
        // 按充值倍数计算充值金额，类型为2时以订单总金额为基数，否则以应付金额为基数
        if ("2".equals(model.getChargeMultipleAmtType())) {
            chargeAmt = AmtHelps.goodsTotalAmt(data.getOrderTotalAmt(), model.getChargeMultiple());
        } else {
            chargeAmt = AmtHelps.goodsTotalAmt(data.getShouldPayAmt(), model.getChargeMultiple());
        }
        message = String.format(I18nUtils.getString(R.string.chong_zhi_sbei_ben_dan_mian_dan_dshi_fou_can_jia_huo_dong_j),
                (StringHelp.formatDoubleCount(Double.valueOf(model.getChargeMultiple()))));
        noRechargeTxt = String.format(I18nUtils.getString(R.string.zhi_jie_zhi_fu_s), StringHelp.formatSymbolMoneyFen(data.getOrderPayAmt()));
        rechargeTxt = String.format(I18nUtils.getString(R.string.chong_zhi_bing_zhi_fu_s), StringHelp.formatSymbolMoneyFen(chargeAmt));
        XLog.d("GoPayRechargeParams 充值免单=" + this);
    }

    public CharSequence getMessage() {
        return message;
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        // A JSONException is only printed, so the caller still gets an object holding whatever
        // keys were added before the failure.
        try {
            jsonObject.put("ruleId", ruleId);
            jsonObject.put("consumeAmt", consumeAmt);
            jsonObject.put("chargeAmt", chargeAmt);
            jsonObject.put("freeAmt", freeAmt);
            jsonObject.put("rechargeOrderNo", rechargeOrderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public String toString() {
        return "GoPayRechargeParams{ruleId=" + ruleId + ", consumeAmt=" + consumeAmt + ", chargeAmt=" + chargeAmt
                + ", freeAmt=" + freeAmt + ", rechargeOrderNo='" + rechargeOrderNo + "', message='" + message
                + "', noRechargeTxt='" + noRechargeTxt + "', rechargeTxt='" + rechargeTxt + "'}";
    }
}
