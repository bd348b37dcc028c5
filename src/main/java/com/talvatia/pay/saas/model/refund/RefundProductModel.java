/*
 * Wraps one ordered product for refunding, with a check flag for selection and a refund count that
 * starts at the full ordered quantity. caleTotalRefundGoodsAmt turns that count into an amount. In
 * one pricing case it takes the whole packaged amount; otherwise it prorates the product's
 * refundable amount by count.
 */
package com.talvatia.pay.saas.model.refund;

import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;

public class RefundProductModel extends RefundBaseModel<OrderProductModel> {

    private OrderPayModel orderPayModel;
    private double count;// 退款数量
    public boolean check = false; // 是否选择该商品退换货

    public RefundProductModel(OrderProductModel orderProductModel, OrderPayModel orderPayModel) {
        super(orderProductModel);
        this.orderPayModel = orderPayModel;
        this.count = orderProductModel.getGoodsNumber();
    }

    public RefundProductModel(OrderProductModel orderProductModel) {
        super(orderProductModel);
        this.count = orderProductModel.getGoodsNumber();
    }

    public OrderPayModel getOrderPayModel() {
        return orderPayModel;
    }

    public void setOrderPayModel(OrderPayModel orderPayModel) {
        this.orderPayModel = orderPayModel;
    }

    public double getCount() {
        return count;
    }

    public void setCount(double count) {
        this.count = count;
    }

    public String getDetailPaySsn(){
        return model.getDetailPaySsn();
    }

    @Override
    public int getType() {
        return 1;
    }

    /**
     * 计算退款商品的金额
     *
     * @return
     */
    public long caleTotalRefundGoodsAmt() {
        // In this branch count is ignored: the result is the prepackaged amount plus excluded tax,
        // minus the free-in-tax amount.
        if (model.isPreAmt() && !model.isPreDiscountAmt()) {
            return model.getPrePackageedAmt() + model.getExcludedTaxAmount() - model.getFreeInTaxAmount();
        } else {
            long canRefundAmt = model.getCanRefundAmt();
            // Only a count below the ordered quantity is prorated, through a per-unit price; a
            // count equal to or above it returns the full refundable amount.
            if (model.getGoodsNumber() > count) {
                // 按退款数量折算可退金额
                long onePrice = AmtHelps.divide(model.getCanRefundAmt(), model.getGoodsNumber());
                canRefundAmt = AmtHelps.goodsTotalAmt(onePrice, count);
            }
            return canRefundAmt;
        }
    }

    public double getGoodsNumber() {
        return model.getGoodsNumber();
    }
}
