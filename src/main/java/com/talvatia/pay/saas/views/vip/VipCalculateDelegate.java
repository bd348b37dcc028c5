/*
 * Prepares an order for member-price calculation. setOrderModel must come first: it resets a map
 * of detail numbers to 0 and sums the pay amounts of fixed-price goods. When the order is paid in
 * more than one way, that sum is scaled by scanPay / cashierDisAmt. For example, 300 / 1000 gives
 * 0.3, so a fixed total of 500 becomes 150, with longValue dropping any fraction.
 */
package com.talvatia.pay.saas.views.vip;

import android.util.LongSparseArray;

import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;

import java.math.BigDecimal;

public class VipCalculateDelegate {

    OrderModel orderModel;
    /**
     * Keyed by detail number, and each value starts at 0L.
     */
    LongSparseArray<Long> detailMap = new LongSparseArray<>();
    long fixProductTotalAmt = 0;
    double calculateScale = 1;

    public void setOrderModel(OrderModel orderModel){
        this.orderModel = orderModel;
        detailMap.clear();
        fixProductTotalAmt = 0;

        for(OrderProductModel stt : orderModel.getDetailList()){
            if(stt.isFixedPriceGoods()){
                fixProductTotalAmt += stt.getGoodsPayAmt();
            }
            detailMap.put(stt.getDetailNo(),0L);
        }
        if(orderModel.isMorePay()) {
            this.calculateScale = orderModel.getScanPay() * 1.0 / (orderModel.getCashierDisAmt() * 1.0);
        }

        if(orderModel.isMorePay()){
            //修正商品支付金额按比分支付
            BigDecimal db = BigDecimal.valueOf(calculateScale);
            BigDecimal bg = db.multiply(BigDecimal.valueOf(fixProductTotalAmt));
            fixProductTotalAmt = bg.longValue();
        }
    }

    /**
     * Refills the zeros only when the map is empty. This relies on setOrderModel having stored an
     * order.
     */
    public LongSparseArray<Long> getDetailMap(){
        if(detailMap.size() == 0){
            for(OrderProductModel stt : orderModel.getDetailList()){
                detailMap.put(stt.getDetailNo(),0L);
            }
        }
        return detailMap;
    }

    /**
     *会员价商品总支付金额
     */
    public long getFixProductTotalAmt(){
        return fixProductTotalAmt;
    }
}
