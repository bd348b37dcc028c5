/*
 * Refreshes one order's discount data, either for a local order or for an MQTT message, and writes
 * the merged result to the local table cache and the server-side database. run calls its steps in
 * a fixed order. checkOrderInfo loads the local order and decides whether to fetch the order from
 * the server or to store the message's pay list. queryOrderDisInfo then fills orderDisModel, which
 * queryMemberInfo and updateLocalOrderDis both read. Any exception skips the remaining steps, but
 * the listener is told at both start and end.
 */
package com.talvatia.pay.saas.manager;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.DeviceLogUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.offline.db.ServerDBManager;
import com.talvatia.pay.offline.utils.OrderUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.jarmodel.TableCacheModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.model.MqttOrderModel;
import com.talvatia.pay.saas.model.OrderDisModel;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.server.model.MealOrderDisModel;
import com.talvatia.pay.server.model.MealOrderPayModel;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.reflect.TypeToken;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderDisChangeWork implements Runnable {

    private static final String TAG = "OrderDisChangeWork";

    /**
     * mqtt 接收到的信息
     */
    JSONObject jsonObject;

    /**
     * Set by queryMemberInfo; stays null when the discount data carries no openid, and is then
     * passed as null to saveServerOrderDis.
     */
    MemberInfoModel memberInfoModel;
    /**
     * Loaded from the local store by checkOrderInfo and possibly replaced by the server copy in
     * queryOrderInfo; may remain null, which later steps check for.
     */
    OrderModel orderModel;
    /**
     * Stays true unless a local pay record matches paySsn; it also decides whether
     * updateLocalOrderDis sends an order-change notification.
     */
    private boolean needQueryOrderInfo;
    String paySsn;
    String tableTalvatiaId;
    long orderNo;
    OnWorkInfoListener onWorkInfoListener;
    OrderDisModel orderDisModel;

    /**
     * 是不是通知支付优惠信息
     */
    private boolean isNotify;
    /**
     * 是不是查询订单优惠信息
     */
    private boolean queryOrderDisInfo; // 查询订单优惠


    /**
     * Collects one log block per run, opened by packageLogStart and closed by packageLogEnd.
     */
    StringBuffer logInfo = new StringBuffer();

    /**
     * No jsonObject is kept here, so savePayList and isNotifyPayDis do nothing; the passed order
     * is not stored, because run reloads it by orderNo.
     */
    public OrderDisChangeWork(OrderModel orderModel, OnWorkInfoListener onWorkInfoListener) {
        queryOrderDisInfo = true;
        this.onWorkInfoListener = onWorkInfoListener;
        this.paySsn = orderModel.getPaySsn();
        this.tableTalvatiaId = orderModel.getTableTalvatiaId();
        this.orderNo = orderModel.getOrderNo();
        XLog.d(TAG + " 【订单变化】，加入队列 orderModel=" + orderModel);
    }

    public OrderDisChangeWork(JSONObject jsonObject, OnWorkInfoListener onWorkInfoListener) {
        this.jsonObject = jsonObject;
        this.onWorkInfoListener = onWorkInfoListener;

        // optString and optLong give "" and 0 for missing keys, so a message without orderNo is
        // processed as order 0.
        this.paySsn = jsonObject.optString("paySsn");
        this.tableTalvatiaId = jsonObject.optString("tableTalvatiaId");
        this.orderNo = jsonObject.optLong("orderNo");

        // Only toObject "20" sets the flag; otherwise whether the change event is posted depends
        // on isNotifyPayDis.
        if ("20".equals(jsonObject.optString("toObject"))) {
            // 优惠数据通知
            queryOrderDisInfo = true;
        }
        XLog.d(TAG + " [Mqtt的订单变化]，加入队列 jsonObject=" + jsonObject + " queryOrderDisInfo=" + queryOrderDisInfo);
    }

    @Override
    public void run() {
        // Marks this job as current in the manager before any work; onWorkEnd below sits outside
        // the try, so it runs even after a failure and lets the next job start.
        onWorkInfoListener.onWorkStart(this);

        DeviceLogUtils.packageLogStart(logInfo, "重餐查询订单优惠信息orderNo=" + orderNo + " tableTalvatiaId=" + tableTalvatiaId
                + " queryOrderDisInfo=" + queryOrderDisInfo);

        try {

            // Must run first: it sets orderModel and needQueryOrderInfo, which the branch below
            // and later steps read.
            checkOrderInfo();

            DeviceLogUtils.packageLog(logInfo, " 检查支付记录paySsn=" + paySsn + " isOrderInfo=" + needQueryOrderInfo
                    + " orderModel=" + orderModel);
            if (needQueryOrderInfo) {
                queryOrderInfo();
            } else {
                savePayList();
            }

            // Throws when the server call fails, which skips the member lookup and all saving.
            queryOrderDisInfo();

            queryMemberInfo();

            DeviceLogUtils.packageLog(logInfo, "会员信息=" + memberInfoModel);

            updateLocalOrderDis();

        } catch (Exception e) {
            DeviceLogUtils.packageLog(logInfo, "执行队列任务执行失败 " + e.getMessage());
            XLog.e(TAG + " 执行队列任务执行失败 orderNo=" + orderNo + " tableTalvatiaId=" + tableTalvatiaId + " 错误原因=" + e.getMessage(), e);
        }

        onWorkInfoListener.onWorkEnd(this);

        DeviceLogUtils.packageLogEnd(logInfo);
    }

    /**
     * Stores the message's orderPayDataList under the order's third-party order number; any parse
     * or save error is printed and swallowed, so run continues.
     */
    private void savePayList() {
        if (jsonObject == null) {
            return;
        }
        try {

            String payListJson = jsonObject.optJSONArray("orderPayDataList").toString();
            List<MealOrderPayModel> orderPayModelList = ObjectJsonMapper.parseJsonList(payListJson, new TypeToken<List<MealOrderPayModel>>() {

            });
            ServerDBManager.getInstance().saveOrUpdateMealOrderPayList(orderModel.getThirdOrderNo(), orderPayModelList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查订单的支付记录
     */
    private void checkOrderInfo() {

        // Defaults to true, so a missing order, an empty pay list or no matching record all lead
        // to fetching the order from the server.
        needQueryOrderInfo = true;

        orderModel = SqliteProductManager.getInstance().findOrder("" + orderNo);

        if (orderModel==null){
            return;
        }
        if (orderModel.getPayRecordList().size()==0)
            return;

        // With hasBefourPayProduct true and a non-empty getBefourNoPayDetailList, the method
        // returns with the flag still true, so the order is refetched even if the payment is
        // known.
        if (orderModel.hasBefourPayProduct()) {
            if (!orderModel.getBefourNoPayDetailList().isEmpty()){
                // 当包含商品变化通知又包含支付通知的时候，跳过不走状态校验
                return;
            }
        }

        // For example, if paySsn matches any stored record, the flag becomes false and run stores
        // the message's pay list instead of querying the server.
        for (OrderPayModel payModel : orderModel.getPayRecordList()) {
            if (payModel.getPaySsn().equals(paySsn)) {
                // 本地已有该支付记录
                needQueryOrderInfo = false;
                break;
            }
        }

    }

    /**
     * On failure orderModel keeps its local value, possibly null; on success the server copy
     * replaces it and is saved as a temporary order.
     */
    private void queryOrderInfo() {

        MqttOrderModel data = new MqttOrderModel("" + orderNo);
        data.fromType = 2;
        data.orderStatus = "01";
        HttpStatus httpStatus = DataManager.getInstance().getOrderInfo(data);
        if (httpStatus.success) {
            orderModel = (OrderModel) httpStatus.obj;
            DeskStateManager.getInstance().saveTempOrder(orderModel);
        }
    }

    /**
     * On success the discount model is filled with openid and card number from the order, because
     * the server response lacks them; empty values on the order are not copied.
     */
    private void queryOrderDisInfo() throws Exception {

        HttpStatus httpStatus = DataManager.getInstance().queryOrderDis(orderNo);
        if (httpStatus.success) {
            orderDisModel = (OrderDisModel) httpStatus.obj;
            // 查询到的订单优惠信息没有openid等字段，需要从订单补充
            if (orderModel != null) {
                if (!TextUtils.isEmpty(orderModel.getMemberOpenId())) {
                    orderDisModel.setMemberOpenId(orderModel.getMemberOpenId());
                }
                if (!TextUtils.isEmpty(orderModel.getPreCardNo())) {
                    orderDisModel.setPreCardNo(orderModel.getPreCardNo());
                }
            }
        } else {
            throw new Exception(httpStatus.msg);
        }
    }

    /**
     * Uses the local member record only when its openid matches; otherwise it asks the server. If
     * the server call fails, the local record, possibly null or mismatched, is kept.
     */
    private void queryMemberInfo() {
        // 如果返回的优惠数据有openid
        if (orderDisModel != null && !TextUtils.isEmpty(orderDisModel.getMemberOpenId())) {

            MemberInfoModel infoModel = SqliteProductManager.getInstance().findMemberInfo(orderDisModel.getMemberOpenId(), orderNo);

            if (infoModel == null || !TextUtils.equals(infoModel.getOpenId(), orderDisModel.getMemberOpenId())) {
                // 没有本地会员信息 ，或者会员信息不一致，那么就查询
                HttpStatus httpStatus = DataManager.getInstance().queryMemberInfo(orderModel, orderDisModel);
                if (httpStatus.success) {
                    infoModel = (MemberInfoModel) httpStatus.obj;
                } else {
                    memberInfoModel = infoModel;
                    return;
                }
            }
            memberInfoModel = infoModel;
        }

    }

    /**
     * Builds a table cache record from the discount data and saves it locally and to the server
     * database. It then sends the order and discount notifications that apply.
     */
    private void updateLocalOrderDis() throws Exception {
        if (orderDisModel == null) {
            throw new Exception(I18nUtils.getString(R.string.ding_dan_you_hui_dui_xiang_wei_kong));
        }


        TableCacheModel tableCacheModel = new TableCacheModel();

        tableCacheModel.setOrderNo(orderNo);
        tableCacheModel.setOpenId(orderDisModel.getMemberOpenId());
        tableCacheModel.setTableTalvatiaId(tableTalvatiaId);
        if (orderModel != null) {
            tableCacheModel.setThirdOrderNo(orderModel.getThirdOrderNo());

            // 保存订单数据信息
            DeskStateManager.getInstance().updateOrderModel(orderModel);

        }

        // 更新码牌状态的订单的优惠信息
        tableCacheModel.updateData(orderDisModel);

        tableCacheModel.updateJson();

        DeviceLogUtils.packageLog(logInfo, "保存来自mqtt的优惠信息：" + tableCacheModel);
        SqliteProductManager.getInstance().saveOrUpdateTableCacheModel(tableCacheModel);

        saveServerOrderDis(tableCacheModel);

        // Sent only when a matching local pay record existed and the order was not refetched.
        if (!needQueryOrderInfo) {
            // 本地已有该支付记录时通知订单变化
            OrderUtils.notifyOrderMessage(orderModel);
        }

        // Posted for jobs built from an OrderModel, for MQTT messages with toObject "20", or when
        // isNotifyPayDis matches.
        if (isNotifyPayDis() || queryOrderDisInfo) {
            EventBusHelp.post(new ModelMessage(MessageType.ORDER_DIS_CHANGE, tableCacheModel));
        }

    }

    /**
     * Combines the cache record with memberInfoModel, which may be null, into the server-side
     * discount record.
     */
    private void saveServerOrderDis(TableCacheModel tableCacheModel) {
        MealOrderDisModel disModel = new MealOrderDisModel();
        disModel.copyModel(tableCacheModel);
        disModel.copyMemberInfo(memberInfoModel);
        ServerDBManager.getInstance().saveOrUpdateOrderDisModel(disModel);
    }

    /**
     * 是不是合作方支付宝(SCT) 或者 微信支付宝的交易码查询优惠
     */
    private boolean isNotifyPayDis() {
        // Finds the entry in orderPayDataList whose paySsn equals the message's, where the last
        // match wins. It returns true for an "SCT" prefix or an 11-character secondOrderNo
        // starting with 77 or 88. For example, "77123456789" gives true and "7712345" gives false.
        // With no match both stay "", so the result is false.
        if (jsonObject == null) {
            return false;
        }
        try {
            String mPaySsn = jsonObject.optString("paySsn");
            String secondOrderNo = "";
            String paySsn = "";
            JSONArray jsonArray = jsonObject.optJSONArray("orderPayDataList");
            if (jsonArray == null) {
                return false;
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jo = jsonArray.optJSONObject(i);
                if (mPaySsn.equals(jo.optString("paySsn"))) {
                    paySsn = jo.optString("paySsn");
                    secondOrderNo = jo.optString("secondOrderNo");
                }
            }
            if (paySsn.startsWith("SCT")) {// 合作方支付宝
                return true;
            } else if (secondOrderNo.length() == 11
                    && (secondOrderNo.startsWith("77") || secondOrderNo.startsWith("88"))) {// 微信，支付宝
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Called on the executor thread at the start and end of run; onWorkEnd is called whether or
     * not the steps succeeded.
     */
    public interface OnWorkInfoListener {
        void onWorkStart(OrderDisChangeWork orderDisChangeWork);

        void onWorkEnd(OrderDisChangeWork orderDisChangeWork);

    }

}
