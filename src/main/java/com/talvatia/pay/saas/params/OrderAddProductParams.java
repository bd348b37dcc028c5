/*
 * Request for adding dishes to an existing order, extending BaseParams. Header data is private
 * behind accessors, while the print flags, showPay and detailList are public fields. Strings
 * default to empty except thirdOrderNo, which stays null until set; orderNo and cashierDisAmt
 * start at 0.
 */
package com.talvatia.pay.saas.params;

import com.talvatia.pay.offline.request.OrderCommissionCalcData;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单加菜
 */
public class OrderAddProductParams extends BaseParams {

    private long               orderNo           = 0;
    //附属订单号，关联主单
    private String             parentOrderNo     = "";
    /**
     * Exposed through isPreOrder and setPreOrder, so bean tools see a property named preOrder.
     */
    private boolean            isPreOrder        = false;
    private String             tableTalvatiaId      = "";
    private String             tableTermName     = "";
    private long               cashierDisAmt;
    private String             userMemo          = "";
    private String             thirdOrderNo;

    /**
     * Both print flags and showPay default to true, so a caller must clear them to suppress
     * printing or payment.
     */
    public boolean isPrintBackTicket = true;
    public boolean isPrintCustomerTicket = true;
    public boolean showPay = true;

    /**
     * Dish lines reuse the product entry type from OrderParams.
     */
    public List<OrderParams.ProductParam>  detailList        = new ArrayList<>();
    //点菜提成信息
    private List<OrderCommissionCalcData> commissionCalcList = new ArrayList<>();

    public List<OrderCommissionCalcData> getCommissionCalcList() {
        return commissionCalcList;
    }

    /**
     * Replaces the list reference; passing null makes getCommissionCalcList return null.
     */
    public void setCommissionCalcList( List<OrderCommissionCalcData> commissionCalcList ) {
        this.commissionCalcList = commissionCalcList;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo( long orderNo ) {
        this.orderNo = orderNo;
    }

    public boolean isPreOrder() {
        return isPreOrder;
    }

    public void setPreOrder( boolean preOrder ) {
        isPreOrder = preOrder;
    }

    public String getTableTalvatiaId() {
        return tableTalvatiaId;
    }

    public void setTableTalvatiaId( String tableTalvatiaId ) {
        this.tableTalvatiaId = tableTalvatiaId;
    }

    public String getTableTermName() {
        return tableTermName;
    }

    public void setTableTermName( String tableTermName ) {
        this.tableTermName = tableTermName;
    }

    public long getCashierDisAmt() {
        return cashierDisAmt;
    }

    public void setCashierDisAmt( long cashierDisAmt ) {
        this.cashierDisAmt = cashierDisAmt;
    }

    public String getUserMemo() {
        return userMemo;
    }

    public void setUserMemo( String userMemo ) {
        this.userMemo = userMemo;
    }

    public String getThirdOrderNo() {
        return thirdOrderNo;
    }

    public void setThirdOrderNo( String thirdOrderNo ) {
        this.thirdOrderNo = thirdOrderNo;
    }

    public String getParentOrderNo() {
        return parentOrderNo;
    }

    public void setParentOrderNo( String parentOrderNo ) {
        this.parentOrderNo = parentOrderNo;
    }
}
