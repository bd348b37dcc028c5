package com.talvatia.pay.saas.manager;

import com.google.gson.reflect.TypeToken;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.offline.request.GroupCouponCodeReqData;
import com.talvatia.pay.offline.request.GroupRefundCouponReqData;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.jarmodel.GroupPayModel;
import com.talvatia.pay.saas.jarmodel.OneCouponPayModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.PayCouponListModel;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.server.model.MealOrderInfoModel;
import com.talvatia.saas.order.client.data.GroupPayDetail;
import com.talvatia.saas.order.client.order.GroupPayDisData;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Group-buy vouchers and coupons with the cloud: reading a scanned code, consuming vouchers on an
 * order, keeping the order's vouchers in step and revoking them.
 */
public class AppCouponManager {
    static final String PATH_QUERY = "coupon/query.action";
    static final String PATH_LIST_BY_ORDER = "coupon/listByOrder.action";
    static final String PATH_CONSUME = "coupon/consume.action";
    static final String PATH_DOUYIN_URL = "coupon/douyinUrl.action";
    static final String PATH_OFFLINE_SYNC = "coupon/offlineSync.action";
    static final String PATH_VOUCHER_QUERY = "coupon/voucherQuery.action";
    static final String PATH_REFUND = "coupon/refund.action";
    static final String PATH_ORDER_REFUND = "coupon/orderRefund.action";

    private static final Type GROUP_PAY_LIST = new TypeToken<List<GroupPayModel>>() {
    }.getType();

    private static AppCouponManager instance;

    private AppCouponManager() {
    }

    public static synchronized AppCouponManager getInstance() {
        if (instance == null) {
            instance = new AppCouponManager();
        }
        return instance;
    }

    private static void putOrder(HttpParams params, OrderModel orderModel) {
        if (orderModel != null) {
            params.put("orderNo", orderModel.getOrderNoStr());
            params.put("thirdOrderNo", orderModel.getThirdOrderNo() == null ? "" : orderModel.getThirdOrderNo());
        }
    }

    /**
     * What a scanned voucher code is: its deal, face value and how many vouchers it holds, on the
     * coupon platform srcPayType.
     */
    public void payCouponProductQuery(boolean isTimeCard, boolean mustOnline, boolean showProgress, String srcPayType,
                                      String couponCode, OnDataListener<PayCouponListModel> onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.showDialog = showProgress;
        params.put("couponCode", couponCode == null ? "" : couponCode);
        params.put("srcPayType", srcPayType == null ? "" : srcPayType);
        params.put("timeCard", isTimeCard);
        PayHttp.post(PATH_QUERY, params, PayCouponListModel.class, onDataListener);
    }

    /**
     * The vouchers already consumed under couponCode (on orderModel when given).
     */
    public void payTypesCouponListByOrder(OrderModel orderModel, String couponCode, OnDataListener<List<DiscountItemModel>> onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        putOrder(params, orderModel);
        params.put("couponCode", couponCode == null ? "" : couponCode);
        PayHttp.post(PATH_LIST_BY_ORDER, params, new TypeToken<List<DiscountItemModel>>() {
        }.getType(), onDataListener);
    }

    /**
     * Consumes the voucher(s) of info on orderModel; the answer's data is the order's consumed
     * vouchers.
     */
    public void payCouponParams(OrderModel orderModel, GroupCouponCodeReqData.GroupCouponInfoReq info,
                                OnDataListener<List<GroupPayModel>> onDataListener) {
        GroupCouponCodeReqData reqData = new GroupCouponCodeReqData(info);
        if (orderModel != null) {
            reqData.orderNo = orderModel.getOrderNo();
            reqData.thirdOrderNo = orderModel.getThirdOrderNo();
        }
        HttpParams params = HttpUtils.getHttpParamJSON(HttpUtils.getHttpParams(), reqData);
        PayHttp.post(PATH_CONSUME, params, GROUP_PAY_LIST, onDataListener);
    }

    /**
     * As payCouponParams, on the calling thread (for the LAN host).
     */
    public HttpStatus<List<GroupPayModel>> payCouponParams(GroupCouponCodeReqData reqData) {
        HttpParams params = HttpUtils.getHttpParamJSON(HttpUtils.getHttpParams(), reqData);
        params.showDialog = false;
        return PayHttp.postSync(PATH_CONSUME, params, GROUP_PAY_LIST);
    }

    /**
     * The voucher code a Douyin share link stands for (the answer's data).
     */
    public void douyinUrlParse(boolean showProgress, String url, OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.showDialog = showProgress;
        params.put("url", url == null ? "" : url);
        PayHttp.post(PATH_DOUYIN_URL, params, String.class, onDataListener);
    }

    /**
     * Consumes the queried vouchers of listModel on orderModel (all that were queried, up to the
     * count chosen).
     */
    public void couponConsumeSync(OrderModel orderModel, PayCouponListModel listModel, OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        putOrder(params, orderModel);
        params.put("couponList", ObjectJsonMapper.toJson(listModel));
        params.showDialog = false;
        PayHttp.post(PATH_CONSUME, params, GROUP_PAY_LIST, onDataListener);
    }

    /**
     * Keeps the order's vouchers in the cloud in step with the ones the pay panel holds.
     */
    public void groupCouponOfflineSync(OrderModel orderModel, GroupPayDisData groupPayDisData, OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        putOrder(params, orderModel);
        params.put("groupPayList", ObjectJsonMapper.toJson(groupPayDisData == null ? null : groupPayDisData.getGroupPayDisList()));
        params.showDialog = false;
        PayHttp.post(PATH_OFFLINE_SYNC, params, OrderModel.class, onDataListener);
    }

    /**
     * The vouchers consumed together with the voucher couponId (revoked together).
     */
    public void queryGroupVoucher(OrderModel orderModel, String couponId, OnDataListener<OneCouponPayModel> onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        putOrder(params, orderModel);
        params.put("couponCode", couponId == null ? "" : couponId);
        PayHttp.post(PATH_VOUCHER_QUERY, params, OneCouponPayModel.class, onDataListener);
    }

    /**
     * Takes the vouchers couponList off the order without revoking them on their platform.
     */
    public void offlineCouponRefund(OrderModel orderModel, GroupPayDetail detail, List<String> couponList,
                                    OnDataListener<OrderModel> onDataListener) {
        refund(orderModel, detail, couponList, false, onDataListener);
    }

    /**
     * Revokes the vouchers couponList and takes them off the order.
     */
    public void couponRefund(OrderModel orderModel, GroupPayDetail detail, List<String> couponList, OnDataListener onDataListener) {
        refund(orderModel, detail, couponList, true, onDataListener);
    }

    private void refund(OrderModel orderModel, GroupPayDetail detail, List<String> couponList, boolean revoke, OnDataListener listener) {
        HttpParams params = HttpUtils.getHttpParams();
        putOrder(params, orderModel);
        params.put("couponList", ObjectJsonMapper.toJson(couponList));
        params.put("revoke", revoke);
        if (detail != null) {
            params.put("metuanCouponId", detail.getMetuanCouponId());
            params.put("dishGroupType", detail.getDishGroupType() == null ? "" : detail.getDishGroupType());
        }
        PayHttp.post(PATH_REFUND, params, OrderModel.class, listener);
    }

    /**
     * A LAN client's voucher revoke, on the calling thread; the answer's data is the table order.
     */
    public HttpStatus<MealOrderInfoModel> orderCouponRefund(GroupRefundCouponReqData reqData) {
        HttpParams params = HttpUtils.getHttpParamJSON(HttpUtils.getHttpParams(), reqData);
        params.showDialog = false;
        return PayHttp.postSync(PATH_ORDER_REFUND, params, MealOrderInfoModel.class);
    }
}
