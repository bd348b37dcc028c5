/*
 * Request for adding products to a table order. It mixes Lombok accessors on the private fields
 * with public list fields that callers may set directly.
 */
package com.talvatia.pay.offline.request;

import com.talvatia.pay.saas.model.OrderTaxInfoModel;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class HeavyAddProductReqData extends TableBaseReqData {
    /**
     * Lombok names the accessors isPreOrder() and setPreOrder() for this boolean.
     */
    private boolean isPreOrder = false;//true:预订单  false:正常下单

    private String userMemo = "";//用户备注

    public List<OrderCreateReqData.ProductParam> detailList = new ArrayList<>();//商品列表

    /**
     * 商家优惠金额(单位分)，最多8位,不超过订单金额
     */
    private long cashierDisAmt;

    public List<OrderCommissionCalcData> commissionCalcList = new ArrayList<>(); //提成计算

    /**
     * The 6 is only the initial capacity; the list can grow past it.
     */
    public List<OrderTaxInfoModel> orderTaxInfoList = new ArrayList<>(6);  //订单多税率 下单传过来 返回给结算单的
}
