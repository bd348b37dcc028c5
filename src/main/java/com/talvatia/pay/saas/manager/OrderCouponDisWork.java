package com.talvatia.pay.saas.manager;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.offline.db.ServerDBManager;
import com.talvatia.pay.offline.exception.FyException;
import com.talvatia.pay.offline.request.CouponSyncReqData;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.server.model.MealOrderDiscountModel;
import com.talvatia.pay.server.model.MealOrderInfoModel;
import com.talvatia.pay.server.model.MealOrderProductModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The group-buy coupons of a table order on the LAN host. Built from a client's sync request, it
 * puts the request's coupons on the host's order in place of the ones it had; built from an
 * order, it takes that order as it is. With isComputing the order's amount after discounts is
 * worked out again (its goods at their cashier prices, less the cashier and coupon discounts);
 * with isSaveJson (and always for a sync request) the order is saved on the host.
 */
public class OrderCouponDisWork {
    private static final String TAG = "OrderCouponDisWork";

    private final CouponSyncReqData reqData;
    private final String openId;
    private MealOrderInfoModel orderInfoModel;
    private final boolean isComputing;
    private final boolean isSaveJson;

    public OrderCouponDisWork(CouponSyncReqData reqData) {
        this.reqData = reqData;
        this.openId = null;
        this.isComputing = true;
        this.isSaveJson = true;
    }

    public OrderCouponDisWork(String openId, MealOrderInfoModel orderInfoModel, boolean isComputing, boolean isSaveJson) {
        this.reqData = null;
        this.openId = openId;
        this.orderInfoModel = orderInfoModel;
        this.isComputing = isComputing;
        this.isSaveJson = isSaveJson;
    }

    public MealOrderInfoModel onWork() throws FyException {
        if (reqData != null) {
            orderInfoModel = findOrder();
            orderInfoModel.setGroupPayReqData(new MealOrderInfoModel.GroupPayReqData());
            orderInfoModel.getGroupPayReqData().setCashierDisList(toDiscounts(orderInfoModel, reqData.getGroupPayList()));
        }
        if (orderInfoModel == null) {
            throw new FyException(I18nUtils.getString(R.string.ding_dan_bu_cun_zai));
        }
        if (isComputing) {
            compute(orderInfoModel);
        }
        if (isSaveJson) {
            ServerDBManager.getInstance().saveOrUpdateMealOrderInfo(orderInfoModel);
        }
        XLog.d(TAG + " 同步团购券 orderNo=" + orderInfoModel.getOrderNo() + " thirdOrderNo=" + orderInfoModel.getThirdOrderNo()
                + " openId=" + openId + " orderDisAmt=" + orderInfoModel.getOrderDisAmt());
        return orderInfoModel;
    }

    private MealOrderInfoModel findOrder() throws FyException {
        MealOrderInfoModel order = null;
        if (!TextUtils.isEmpty(reqData.getThirdOrderNo())) {
            order = ServerDBManager.getInstance().findFullMealOrderInfo(reqData.getThirdOrderNo(), false);
        }
        if (order == null && reqData.getOrderNo() > 0) {
            order = ServerDBManager.getInstance().findFullMealOrderInfo(reqData.getOrderNo());
        }
        if (order == null) {
            throw new FyException(I18nUtils.getString(R.string.ding_dan_bu_cun_zai));
        }
        return order;
    }

    private static List<MealOrderDiscountModel> toDiscounts(MealOrderInfoModel order, List<CouponSyncReqData.GroupCouponInfoData> list) {
        List<MealOrderDiscountModel> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (CouponSyncReqData.GroupCouponInfoData info : list) {
            MealOrderDiscountModel model = new MealOrderDiscountModel();
            model.setThirdOrderNo(order.getThirdOrderNo());
            model.setTableId(order.getTableId());
            model.setCashierDiscountId(info.getCashierDiscountId());
            model.setCashierCouponId(info.getCashierCouponId());
            model.setCashierDiscountName(info.getCashierDiscountName());
            model.setCashierDiscountAmt(info.getCashierDiscountAmt());
            model.setCashierDiscountNum(Math.max(1, info.getCashierDiscountNum()));
            model.setCashierDiscountType(info.getCashierDiscountType());
            model.setFaceValue(info.getFaceValue());
            model.setActualReceipts(info.getActualReceipts());
            result.add(model);
        }
        return result;
    }

    /**
     * orderDisAmt: the goods (not returned) at their cashier prices, less the order's cashier
     * discounts and its coupons; never below 0 for a sale.
     */
    private static void compute(MealOrderInfoModel order) {
        long goods = 0;
        for (MealOrderProductModel product : order.getDetailList()) {
            if (!product.isDelete()) {
                goods += product.getTotalCashierAmt();
            }
        }
        long dis = order.getFullOrderDisAmt();
        if (order.getGroupPayReqData() != null && order.getGroupPayReqData().getCashierDisList() != null) {
            for (MealOrderDiscountModel model : order.getGroupPayReqData().getCashierDisList()) {
                dis += model.getCashierDiscountAmt();
            }
        }
        long payAmt = goods - dis;
        order.setOrderDisAmt(goods >= 0 ? Math.max(0, payAmt) : payAmt);
    }
}
