/*
 * Holds one bill's state (its bill model, payments keyed by string, product lines) and derives its
 * amounts. calcPartPayAmt sums the product line totals, adds tax, service fee and a
 * caller-supplied adjustment, and subtracts the bill model's coupon amount. It then subtracts the
 * paid sum from orderPayMap, stores the outstanding amount and writes both totals back into
 * billModel. isAllPayDone and hasPartialPay read waitPayAmt, so they reflect only the last
 * calcPartPayAmt call.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.jarmodel.OrderBillPayModel;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import lombok.Data;

@Data
public class OrderBillInfoData {
    private String billNo;
    private String tableTermName;
    private OrderBillPayModel billModel;
    private LinkedHashMap<String, OrderPayModel> orderPayMap = new LinkedHashMap<>();
    private LinkedHashMap<String, OrderBillPayModel> billPayMap = new LinkedHashMap<>();
    private List<BillProductData> detailList = new ArrayList<>();
    private int sort;
    private long totalCouponAmt;
    /** 应付金额 */
    private long totalPayAmt;
    /** 待付金额 */
    private long waitPayAmt;
    /** 部分支付金额 */
    private long partPayAmt;

    /**
     * Returns the bill model's coupon amount, which calcPartPayAmt subtracts from the total, or 0
     * when there is no bill model.
     */
    public long getWipeZeroAmt(){
        if(billModel == null){
            return 0;
        }
        return billModel.getCouponAmt();
    }

    /**
     * An empty payment map gives false even when waitPayAmt is 0, so a bill with nothing paid is
     * never reported as done.
     */
    public boolean isAllPayDone() {
        return waitPayAmt <= 0 && !orderPayMap.isEmpty();
    }

    public boolean hasPartialPay(){
        return !orderPayMap.isEmpty() && waitPayAmt > 0;
    }

    /**
     * The first payment in insertion order, or null when there is none.
     */
    public OrderPayModel getFirstOrderPayModel(){
        OrderPayModel orderPayModel = null;
        if(orderPayMap != null && !orderPayMap.isEmpty()){
            orderPayModel = orderPayMap.values().iterator().next();
        }
        return orderPayModel;
    }

    public long getPaidAmt(){
        long amt = 0;
        if(orderPayMap != null){
            for(OrderPayModel payModel: orderPayMap.values()){
                amt += payModel.getRealPayAmt();
            }
        }
        return amt;
    }

    public long calcPartPayAmt(long billModify){

        long productAmt = 0;
        if(detailList != null){
            for(BillProductData billProductData: detailList){
                productAmt += billProductData.getBillTotalAmt();
            }
        }
        long taxFee = billModel != null ? billModel.getTaxFee():0;
        long serviceFee = billModel != null ? billModel.getServiceFee():0;
        totalPayAmt = productAmt + taxFee + serviceFee + billModify - getWipeZeroAmt();
        waitPayAmt = totalPayAmt - getPaidAmt();
        partPayAmt = totalPayAmt - getPaidAmt();
        if(billModel!= null){
            billModel.setTotalPayAmt(totalPayAmt);
            billModel.setPayAmt(partPayAmt);
        }
        return partPayAmt;
    }
}
