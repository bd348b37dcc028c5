/*
 * Builds the point-calculation request for an order through the static getInstance factory, which
 * copies the member ids, pay types and amounts from the OrderModel.
 */
package com.talvatia.pay.saas.params.vip;

import android.text.TextUtils;

import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.params.BaseParams;

public class CountPointParams extends BaseParams {
    public String openId = ""; //会员id
    public String preCardNo = ""; //会员卡ID
    public String paySsn = ""; //刷卡支付单号
    public String payType; //支付方式
    public long payAmt = 0; //支付金额
    public String mixedPayType = ""; //混合支付方式
    public long mixedPayAmt = 0; //混合支付金额
    public long orderNo;
    public String tmTalvatiaId = "";

    public static CountPointParams getInstance(OrderModel orderModel) {
        CountPointParams params = new CountPointParams();
        params.orderNo = orderModel.getOrderNo();
        params.openId = orderModel.getOpenid();
        params.preCardNo = orderModel.getPreCardNo();
        // When the order has no paySsn of its own, the first pay record of type "YFK" that is not
        // refunded supplies it. If no record matches, paySsn keeps its default empty string.
        if (TextUtils.isEmpty(orderModel.getPaySsn())) {
            // 取第一笔未退款的 YFK 支付记录的流水号
            for (OrderPayModel payModel : orderModel.getPayRecordList()) {
                if ("YFK".equals(payModel.getPayType()) && !payModel.isRefund()) {
                    params.paySsn = payModel.getPaySsn();
                    break;
                }
            }
        } else {
            params.paySsn = orderModel.getPaySsn();
        }
        // This is the net paid amount: for example, payAmt 10000 with refundAmt 2500 gives 7500.
        params.payAmt = orderModel.getPayAmt() - orderModel.getRefundAmt();
        params.mixedPayType = orderModel.getPayTypeExtra();
        params.mixedPayAmt = orderModel.getPayAmtExtra();
        params.tmTalvatiaId = orderModel.getTmTalvatiaId();
        params.payType = orderModel.getPayType();
        return params;
    }
}
