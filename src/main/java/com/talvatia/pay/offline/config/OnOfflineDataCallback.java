/*
 * Declares the operations the offline service calls out to: desk and sub-table lookups, order
 * syncing, saving and pushing, coupon consume, refund and sync, dish finishing and weight changes,
 * KDS printing and device status, voice playback and UI notification. Most request-style methods
 * take a request data object and return an HttpStatus wrapping an order, desk or coupon model,
 * while the notification methods return void. Several names are overloaded and are told apart only
 * by parameter types: syncGroupCoupon has three forms, couponConsume two and onSyncTableOrder two.
 * KDSCallback gives bodies for six of these methods. pushOrderInfo and confirmOrderPrint declare
 * FyException.
 */
package com.talvatia.pay.offline.config;

import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.kds.KDSPrintModel;
import com.talvatia.pay.offline.exception.FyException;
import com.talvatia.pay.offline.request.CouponSyncReqData;
import com.talvatia.pay.offline.request.GroupCouponCodeReqData;
import com.talvatia.pay.offline.request.GroupRefundCouponReqData;
import com.talvatia.pay.offline.request.HeavyConfirmPrintReqData;
import com.talvatia.pay.offline.request.HeavyDishFinishReqData;
import com.talvatia.pay.offline.request.HeavyUnionTableReqData;
import com.talvatia.pay.offline.request.OrderConfirmVerityReqData;
import com.talvatia.pay.offline.request.OrderCreateReqData;
import com.talvatia.pay.offline.request.OrderMemberChangeReqData;
import com.talvatia.pay.offline.request.OrderPayChangeDepositReqData;
import com.talvatia.pay.offline.request.PushOrderInfoReqData;
import com.talvatia.pay.offline.request.QueryOrderInfoReqData;
import com.talvatia.pay.offline.request.SubTableInfoReqData;
import com.talvatia.pay.offline.request.TableBaseReqData;
import com.talvatia.pay.saas.jarmodel.GroupPayModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeskStateModel;
import com.talvatia.pay.saas.model.kds.KDSNoticeParams;
import com.talvatia.pay.server.model.MealOrderInfoModel;
import com.talvatia.pay.server.model.MealOrderProductModel;
import com.talvatia.pay.server.model.MealTableInfoModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 离线服务暴露接口
 */
public interface OnOfflineDataCallback {
    /**
     * 依据桌台号，查询子桌信息：checkCode、状态等信息
     *
     * @param requestData requestData
     */
    HttpStatus<DeskInfoModel> getSubTableInfo(SubTableInfoReqData requestData);

    /**
     * 查询mqtt消息
     *
     * @param sn sn号
     */
    void onMqttOrderChange(String sn);

    /**
     * 获取默认设置的商品估计数量
     *
     * @param tableNo tableNo
     */
    HashMap<Long, Double> getTableDefProductCountMap(String tableNo);

    /**
     * 获取桌台的预定信息
     *
     * @return Map<tableNo, DeskStateModel>
     */
    Map<String, DeskStateModel> getReserveModelMap();

    /**
     * 在线自动化退款
     */
    HttpStatus<MealOrderInfoModel> onRefundOrderDepositAmt(String billNo, MealOrderInfoModel billModel, List<MealOrderProductModel> billProdList);

    /**
     * 开始开台，同步桌台信息
     */
    HttpStatus<MealOrderInfoModel> onSyncTableOrder(MealTableInfoModel tableCode);

    /**
     * 修改订单为可补录支付
     *
     * @param requestData class OrderPayChangeDepositReqData
     */
    HttpStatus<MealOrderInfoModel> onUpdatePaySupportDeposit(OrderPayChangeDepositReqData requestData);

    /**
     * App与EDC离线工具的通信：发送的消息类容
     */
    void sendMessageToDCB(KDSNoticeParams kdsNoticeParams);

    /**
     * KDS设备连接状态
     */
    void kdsDeviceConnectStatus(boolean success, boolean fromInit, String model, long vendorId);

    /**
     * 播放语音
     */
    void playVoice(String content, OrderModel order);

    /**
     * 根据id查询订单详情
     */
    HttpStatus<MealOrderInfoModel> onSaveOrderInfo(QueryOrderInfoReqData model);

    /**
     * 通知UI更新
     */
    void notifySyncOrder(boolean isImmedSync);

    /**
     * 同步团购券
     */
    HttpStatus<MealOrderInfoModel> syncGroupCoupon(String accountMchntCd, MealOrderInfoModel orderInfo, boolean isCommit);

    /**
     * 同步团购券
     */
    HttpStatus<MealOrderInfoModel> syncGroupCoupon(String accountMchntCd, MealOrderInfoModel orderInfo, boolean isCommit, boolean isCheck);

    /**
     * 团购券 解绑、绑定
     *
     * @param requestData orderInfoModelReqData
     */
    HttpStatus<MealOrderInfoModel> syncGroupCoupon(CouponSyncReqData requestData);

    /**
     * 获取请求参数
     */
    HttpParams getSpParams(boolean isQuery);

    /**
     * 将离线订单信息发送至线上
     */
    HttpStatus<MealOrderInfoModel> offlineSendOnlineOrderInfo(QueryOrderInfoReqData reqData);


    /**
     * 离线消息入库
     * @param oModel oModel
     */
    HttpStatus<MealOrderInfoModel> heavyOfflineSyncData(MealOrderInfoModel oModel);

    /**
     * 转发KDS打印数据
     *
     * @param dataList 打印数据
     */
    void sendPrintInfo(List<KDSPrintModel> dataList);

    /**
     * 修改订单操作员和接单状态
     *
     * @param orderNo 单号
     */
    void orderHandle(String orderNo, String operaId);

    /**
     * 合台操作
     */
    HttpStatus unionTableAction(HeavyUnionTableReqData requestData);

    /**
     * 订单列表查询回调
     */
    void onOrderQueryList(List<String> dataList);

    /**
     * 状态变更后，再次查询桌台信息
     */
    HttpStatus<DeskInfoModel> onOnlineTableState(String tableCode, long orderNo);

    /**
     * 推送订单信息
     */
     void pushOrderInfo(PushOrderInfoReqData reqData) throws FyException;

    /**
     * 云门店团购券消费、撤销核销
     */
    HttpStatus<List<GroupPayModel>> couponConsume(GroupCouponCodeReqData groupCouponCodeReq);
    /**
     * Overload of couponConsume that takes the nested GroupCouponCodeReqData.GroupCouponInfoReq
     * instead of the outer request. Both overloads return an HttpStatus of a GroupPayModel list,
     * so the argument type alone decides which one a call reaches.
     */
    HttpStatus<List<GroupPayModel>> couponConsume(GroupCouponCodeReqData.GroupCouponInfoReq groupCouponCodeReq);
    /**
     * Takes a GroupRefundCouponReqData and returns an HttpStatus of MealOrderInfoModel, so the
     * caller gets the order model back rather than the GroupPayModel list that the couponConsume
     * forms return.
     */
    HttpStatus<MealOrderInfoModel> couponRefund(GroupRefundCouponReqData requestData);

    /***
     * 获取KDS的列表数据转算成json
     */
    String buildDishPrintJson(List<KDSPrintModel> kdsPrintModels);

    /**
     * 划菜完成
     */
    HttpStatus<OrderModel> finshDish(HeavyDishFinishReqData requestData);

    /**
     * 取消划菜
     */
    HttpStatus<OrderModel> cancelFinshDish(HeavyDishFinishReqData requestData);

    /**
     * 订单状态变更直推
     *
     * @param orderNo     订单号
     */
    HttpStatus<OrderModel> changeOrderState(String orderNo, String statusCheck, String typeEnum);

    /***
     * 称重支持：称重商品的称重数据变更
     * @param orderId       订单id
     * @param orderNo       订单号
     * @param orderProdId   订单商品id
     * @param prodId        商品id
     * @param prodWeight    称重商品的称重重量
     * @param newProdWeightUnit 重量单位
     * @param debugTag      当前商品的重量变更入口
     */
    HttpStatus<OrderModel> changeWeightDishCount(long orderId, String orderNo, long orderProdId, String prodId, double prodWeight, String newProdWeightUnit,String debugTag);

    /**
     * 订单会员变更
     */
    HttpStatus<MealOrderInfoModel> orderMemberChangeWork(OrderMemberChangeReqData requestData);
    /**
     * 订单税务校验
     *
     * @param oModel      查询的订单基本数据
     */
    HttpStatus<MealOrderInfoModel> orderTaxCheckWork(MealOrderInfoModel oModel, OrderConfirmVerityReqData requestData);

    /**
     * 同步桌台订单
     */
    HttpStatus<MealOrderInfoModel> onSyncTableOrder(OrderCreateReqData requestData);

    /**
     * 打印确认
     *
     * @throws FyException
     */
    HttpStatus<MealOrderInfoModel> confirmOrderPrint(HeavyConfirmPrintReqData requestData) throws FyException;

    /**
     * 反结账
     */
    HttpStatus<MealOrderInfoModel> onAntiCheckouted(TableBaseReqData resetReq);

    /**
     * 刷新服务费
     *
     * @param orderInfo 订单基本信息
     */
    boolean onRefreshServiceFree(MealOrderInfoModel orderInfo);
}
