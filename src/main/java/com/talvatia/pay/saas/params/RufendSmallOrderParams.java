package com.talvatia.pay.saas.params;

/**扫码点餐退款请求参数**/
public class RufendSmallOrderParams extends BaseParams{
    /**
     * refundSsn and refundAmt are long values and stay 0 unless they are set.
     */
    public String orderNo;//订单号
    public long refundSsn;//退款流水号
    public long refundAmt;//退款金额
    public String approvalState;//审核结果
    public String refuseReason;//拒绝退款理由
}
