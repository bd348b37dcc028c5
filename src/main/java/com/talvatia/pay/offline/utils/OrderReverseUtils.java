/*
 * Copies stored meal-order models into offline request objects, field by field. Despite the method
 * names, each method takes the stored model and returns the request object built from it. Nothing
 * is shared between calls, and each call reads only its arguments. Only the fields set here carry
 * over, so anything else in the request keeps its default.
 */
package com.talvatia.pay.offline.utils;

import com.talvatia.pay.offline.request.OrderCreateReqData;
import com.talvatia.pay.offline.request.OrderDiscountReqData;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.server.model.MealOrderDiscountModel;
import com.talvatia.pay.server.model.MealOrderInfoModel;
import com.talvatia.pay.server.model.MealOrderProductModel;

public class OrderReverseUtils {
    /**
     * Copies the order-level header fields only. Products and discounts are not set on the request
     * by this method.
     */
    public static OrderCreateReqData OrderReqDataToOrderInfoModel(MealOrderInfoModel orderInfoModel) {
        OrderCreateReqData reqData = new OrderCreateReqData();
        reqData.setTmTalvatiaId(orderInfoModel.getTmTalvatiaId());
        reqData.setShopId(orderInfoModel.getShopId());
        reqData.setOrderType(orderInfoModel.getOrderType());
        reqData.setOrderDisAmt(orderInfoModel.getOrderDisAmt());
        reqData.setCashierDisAmt(orderInfoModel.getCashierDisAmt());
        reqData.setCashierDiscount(orderInfoModel.getCashierDiscount());
        reqData.setPayAmtExtra(orderInfoModel.getPayAmtExtra());
        reqData.setCashReceivedAmt(orderInfoModel.getCashReceivedAmt());
        reqData.setPayType(orderInfoModel.getPayType());
        reqData.setPayTypeExtra(orderInfoModel.getPayTypeExtra());
        reqData.setGuestsCount(orderInfoModel.getGuestsCount());
        reqData.setUserMemo(orderInfoModel.getUserMemo());
        reqData.setAccountMemo(orderInfoModel.getAccountMemo());
        reqData.setTableTalvatiaId(orderInfoModel.getTableTalvatiaId());
        reqData.setTableTermName(orderInfoModel.getTableTermName());
        reqData.setCashierId(orderInfoModel.getCashierId());
        // Only the exact string "1" gives true; "0", any other value or null gives false.
        reqData.setMealOrder("1".equals(orderInfoModel.getIsMealOrder()));
        reqData.setIsOrderLocked(orderInfoModel.getIsOrderLocked());
        reqData.setIsPrintSettleList(orderInfoModel.getIsPrintSettleList());
        reqData.setMealCode(orderInfoModel.getMealCode());
        return reqData;
    }

    /**
     * Copies the nine discount fields as they are, with no conversion.
     */
    public static OrderDiscountReqData discountReqDataToDiscountModel(MealOrderDiscountModel orderDiscountReqData) {
        OrderDiscountReqData discountReqData = new OrderDiscountReqData();
        discountReqData.setActualReceipts(orderDiscountReqData.getActualReceipts());
        discountReqData.setCashierCouponId(orderDiscountReqData.getCashierCouponId());
        discountReqData.setCashierDiscountAmt(orderDiscountReqData.getCashierDiscountAmt());
        discountReqData.setCashierDiscountId(orderDiscountReqData.getCashierDiscountId());
        discountReqData.setCashierDiscountName(orderDiscountReqData.getCashierDiscountName());
        discountReqData.setCashierDiscountNum(orderDiscountReqData.getCashierDiscountNum());
        discountReqData.setCashierDiscountType(orderDiscountReqData.getCashierDiscountType());
        discountReqData.setFaceValue(orderDiscountReqData.getFaceValue());
        discountReqData.setIsPartGoodsDiscount(orderDiscountReqData.getIsPartGoodsDiscount());
        return discountReqData;
    }

    /**
     * productModel is the catalog entry for the item and may be null; it only decides whether name
     * and unit fields are copied.
     */
    public static OrderCreateReqData.ProductParam productReqDataToOrderProductModel(MealOrderProductModel productReqData, ProductModel productModel) {
        OrderCreateReqData.ProductParam productParam = new OrderCreateReqData.ProductParam();
        productParam.setGoodsId(productReqData.getGoodsId());
        productParam.setGoodsPrice(productReqData.getGoodsPrice());
        productParam.setCashierDisPrice(productReqData.getCashierDisPrice());
        productParam.setGoodsCashierDiscount(productReqData.getGoodsCashierDiscount());
        productParam.setGoodsNumber(productReqData.getGoodsNumber());
        productParam.setIsWeighGoods(productReqData.getIsWeighGoods());
        productParam.setPrintSerialNo(productReqData.getPrintSerialNo());
        productParam.setPrePackageedAmt(productReqData.getPrePackageedAmt());
        productParam.setDishUserMemo(productReqData.getDishUserMemo());
        productParam.setDishCashierMemo(productReqData.getDishCashierMemo());
        // Every converted product gets dish state "1", whatever the stored item's state.
        productParam.setDishState("1");
        // Promotion fields are set only for a positive id: 25 becomes "25" with its promotion way,
        // and 0 leaves both unset.
        if (productReqData.getPromotionId() > 0) {
            productParam.setPromotionId(productReqData.getPromotionId() + "");
            productParam.setGoodsPromotionWay(productReqData.getGoodsPromotionWay());
        }
        // Name, unit and stock unit are copied only for temporary goods. For catalog goods, or
        // when productModel is null, they stay unset.
        if (productModel != null && productModel.isTempGood()) {
            productParam.setGoodsName(productReqData.getGoodsName());
            productParam.setGoodsUnit(productReqData.getGoodsUnit());
            productParam.setStockZhUnit(productReqData.getStockZhUnit());
        }
        // The calculation model is copied in every case.
        productParam.setCalcModel(productReqData.getCalcModel());
        return productParam;
    }
}
