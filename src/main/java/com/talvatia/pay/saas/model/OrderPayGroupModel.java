/*
 * Groups the payments of one pay batch for refunding and spreads a refund total across them. A
 * refund total comes from resetRefund (everything), resetZeroRefund (nothing) or customerRefundAmt
 * (checked products). setPayListRefundAmt then fills each payment in payMap order, so paySort
 * should run before it to fix which payments are refunded first. setMinPayAmts records per payment
 * the range its refund may take while the total stays reachable.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.model.refund.RefundProductModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class OrderPayGroupModel {
    public long orderNo = 0;
    public String payBatchNo = "";
    // 支付总金额
    public long totalPayAmt = 0;

    // 退款总金额
    public long refundPayAmt = 0;

    // map<支付SSN,支付数据>
    public Map<String, OrderPayModel> payMap = new LinkedHashMap<>(3);

    // 待退款商品列表
    public List<RefundProductModel> orderProductList = new LinkedList<>();

    public String getPayBatchNo(){
        return payBatchNo;
    }

    /**
     * An empty map gives true. Any payment whose type is in the no-part-refund list, or that is a
     * third-party POS payment, gives false, as does any exception raised during the check.
     */
    public boolean isCanPartRefund(){
        try {
            for(OrderPayModel orderPayModel : payMap.values()){
                if(DataConstants.SSPayType.NO_PART_REFUND_PAYLIST.contains(orderPayModel.getPayType())){
                    return false;
                }
                if(orderPayModel.isThirdPos()) {
                    return false;
                }
            }
            return true;
        }catch (Exception e){
            e.printStackTrace();
        }

        return false;
    }

    public boolean isCanRefund(){
        return orderProductList != null && orderProductList.size() > 0;
    }

    /**
     * Ascending by sort value: scan payments, then YFK, then CASH, then the batch's main payment,
     * then the rest. Collections.sort is stable, so ties keep their previous order; the map is
     * rebuilt keyed by paySsn.
     */
    public void paySort(){
        if(payMap.size() <= 1){
            return;
        }
        List<OrderPayModel> list = new ArrayList<>(payMap.values());
        payMap.clear();
        Collections.sort(list, new Comparator<OrderPayModel>() {
            @Override
            public int compare(OrderPayModel o1, OrderPayModel o2) {
                return Integer.compare(getPayTypeSortValue(o1), getPayTypeSortValue(o2));
            }
        });
        for(OrderPayModel orderPayModel : list){
            payMap.put(orderPayModel.getPaySsn(), orderPayModel);
        }
    }

    /**
     * CASH and YFK are checked before the main-payment test, so a main payment of either type
     * takes the cash or YFK value.
     */
    private int getPayTypeSortValue(OrderPayModel model){
        String payType = model.getPayType();
        if("CASH".equals(payType)){
            return -100;
        }else if("YFK".equals(payType)){
            return -200;
        }else if(DataConstants.SSPayType.SCAN_RESULT_PAY_LIST.contains(model.getPayType())){
            // 主扫
            return -300;
        }else if(model.getPayBatchNo().equals(model.getPaySsn())){
            // 主单
            return -50;
        } else {
            return 0;
        }
    }

    /**
     * Sets each payment's refund to its full amount, resets product counts to their goods numbers,
     * then recomputes the per-payment limits.
     */
    public void resetRefund(){
        refundAmtChange(false);
        setMinPayAmts();
    }

    /**
     * Zeroes every refund and resets product counts, but leaves maxPayAmt and minPayAmt as they
     * were.
     */
    public void resetZeroRefund(){
        refundAmtChange(true);
    }

    private void refundAmtChange(boolean isZeroRefund){
        refundPayAmt = 0;
        for(OrderPayModel orderPayModel : payMap.values()){
            orderPayModel.customerRefundAmt = isZeroRefund ? 0 : orderPayModel.getPayAmt();
            refundPayAmt += orderPayModel.customerRefundAmt;
        }

        for(RefundProductModel refundProductModel : orderProductList){
            refundProductModel.setCount(refundProductModel.getModel().getGoodsNumber());
        }
    }

    /**
     * Greedy fill in map order: with payments 60 and 40 and a total of 80, the first gets 60 and
     * the second 20; once the total is used up, later payments get 0.
     */
    public void setPayListRefundAmt(){
        long refundAmt = refundPayAmt;
        for(OrderPayModel orderPayModel : payMap.values()){
            if(refundAmt <= 0){
                orderPayModel.customerRefundAmt = 0;
            }else {
                if(refundAmt > orderPayModel.getPayAmt()){
                    orderPayModel.customerRefundAmt = orderPayModel.getPayAmt();
                }else {
                    orderPayModel.customerRefundAmt = refundAmt;
                }
                refundAmt -= orderPayModel.customerRefundAmt;
            }
        }
        setMinPayAmts();
    }

    /**
     * maxPayAmt is the smaller of the refund total and the payment; minPayAmt is what the others
     * cannot cover. Example: total 100, payments 60 and 40, refund 80: the first gets max 60, min
     * 40; the second max 40, min 20.
     */
    private void setMinPayAmts() {
        for(OrderPayModel orderPayModel : payMap.values()){
            orderPayModel.maxPayAmt = Math.min(refundPayAmt, orderPayModel.getPayAmt());
            orderPayModel.minPayAmt = refundPayAmt - (totalPayAmt - orderPayModel.getPayAmt());
            if(orderPayModel.minPayAmt < 0){
                orderPayModel.minPayAmt = 0;
            }
        }
    }

    /**
     * Only products marked check contribute to the refund total before it is spread across
     * payments.
     */
    public void customerRefundAmt(){
        long amt = 0;
        for(RefundProductModel refundProductModel : orderProductList){
            if(refundProductModel.check){
                amt += refundProductModel.caleTotalRefundGoodsAmt();
            }
        }
        refundPayAmt = amt;
        setPayListRefundAmt();
    }

    /**
     * Lets each payment be refunded anywhere from 0 to its full amount and presets its refund to
     * the full amount, without touching refundPayAmt.
     */
    public void customerMulitRefundAmt(){
        for(OrderPayModel orderPayModel : payMap.values()){
            orderPayModel.maxPayAmt = orderPayModel.getPayAmt();
            orderPayModel.customerRefundAmt = orderPayModel.maxPayAmt;
            orderPayModel.minPayAmt = 0;
        }
    }

    /**
     * Returns the name of the last payment in map order, or "" when there are none.
     */
    public String getPayTypeStr(){
        String payTypeStr = "";
        for(OrderPayModel orderPayModel : payMap.values()){
            payTypeStr = orderPayModel.getPayName();
        }
        return payTypeStr;
    }

}
