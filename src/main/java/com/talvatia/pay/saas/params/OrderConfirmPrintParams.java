/*
 * Carries an order number and the dish lines to confirm for printing. Each DishDetailParams names
 * a line by detail number, goods id, state, quantity, third-party detail number and chosen spec.
 * Access goes only through plain getters and setters.
 */
package com.talvatia.pay.saas.params;

import java.util.ArrayList;
import java.util.List;

public class OrderConfirmPrintParams {

    private long                 orderNo;
    /**
     * Starts as an empty list, so getDetailList is non-null until setDetailList stores a different
     * reference.
     */
    private List<DishDetailParams>     detailList = new ArrayList<DishDetailParams >();

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo( long orderNo ) {
        this.orderNo = orderNo;
    }

    public List<DishDetailParams> getDetailList() {
        return detailList;
    }

    /**
     * Stores the caller's list itself, so later changes by the caller show through getDetailList.
     */
    public void setDetailList( List<DishDetailParams> detailList ) {
        this.detailList = detailList;
    }

    public static class DishDetailParams {

        private long detailNo;          //订单详情号
        private long goodsId;           //商品编码
        private String dishState;
        /**
         * A double, so fractional quantities pass through unchanged.
         */
        private double goodsNumber;     //商品数量
        private String thirdDetailNo;   //第三方订单详情号
        private String detailModel;   //选择规格编号

        public long getDetailNo() {
            return detailNo;
        }

        public void setDetailNo( long detailNo ) {
            this.detailNo = detailNo;
        }

        public long getGoodsId() {
            return goodsId;
        }

        public void setGoodsId( long goodsId ) {
            this.goodsId = goodsId;
        }

        public double getGoodsNumber() {
            return goodsNumber;
        }

        public void setGoodsNumber( double goodsNumber ) {
            this.goodsNumber = goodsNumber;
        }

        public String getThirdDetailNo() {
            return thirdDetailNo;
        }

        public void setThirdDetailNo( String thirdDetailNo ) {
            this.thirdDetailNo = thirdDetailNo;
        }

        public String getDishState() {
            return dishState;
        }

        public void setDishState( String dishState ) {
            this.dishState = dishState;
        }

        public String getDetailModel() {
            return detailModel;
        }

        public void setDetailModel(String detailModel) {
            this.detailModel = detailModel;
        }
    }
}
