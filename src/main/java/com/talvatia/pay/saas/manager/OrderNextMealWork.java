/*
 * Gets the next meal code for an order. When SettingConst.isCountryPH is set, it also gets a
 * ticket serial number (SI), stores it on the server and writes it onto the order models. The
 * first constructor only stores its inputs, and the caller then runs onSyncWork. The second
 * constructor starts the work at once and posts the HttpStatus to httpCallback through the
 * ActivityManager handler. Both paths run preCheckSuccess and then onWork, which does the SI step
 * before the meal-code step. Each value comes either from the host over HTTP or from OrderUtils
 * locally, depending on OfflineUtils state and the device MIN.
 */
package com.talvatia.pay.saas.manager;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.BaseLanguage;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.offline.exception.FyException;
import com.talvatia.pay.offline.utils.OrderUtils;
import com.talvatia.pay.offline.utils.ServerUtils;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderTicketModel;
import com.talvatia.pay.saas.model.MqttOrderModel;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.saas.utils.OfflineUtils;
import com.talvatia.pay.server.model.OrderMealCodeModel;
import com.talvatia.pay.translate.I18nUtils;

/**
 * @description: 获取主单下单所用的 取餐码，票据序号
 */
public class OrderNextMealWork {
    private static final String TAG = "OrderNextMealWork";
    private boolean isSync, isUpdateMealCode;
    private HttpParams dataParams;
    private OrderMealCodeModel mealCodeModel;
    private MqttOrderModel mqttOrderModel;
    private HttpCallback httpCallback;
    private OrderModel orderModel;
    private String mealCode, orderIndex;
    private long orderIndexVer;

    /**
     * 获取取餐码，同步
     *
     * @param dataParams
     * @param mealCodeModel
     * @param orderModel
     * @param isSync        是否同步，异步不需要传参
     */
    public OrderNextMealWork(HttpParams dataParams, OrderMealCodeModel mealCodeModel, OrderModel orderModel, boolean isSync, MqttOrderModel mqttOrderModel) {
        this.dataParams = dataParams;
        this.mealCodeModel = mealCodeModel;
        this.mqttOrderModel = mqttOrderModel;
        this.isSync = isSync;
        // The sync constructor also uses isSync as the meal-code switch, so passing false outside
        // PH mode makes onSyncWork return success without any request.
        isUpdateMealCode = isSync;
        this.orderModel = orderModel;
        XLog.d(TAG + " 同步 mealCodeModel=" + mealCodeModel);
    }

    /**
     * 获取取餐码，异步
     *
     * @param dataParams
     * @param mealCodeModel
     * @param orderModel
     * @param mqttOrderModel
     */
    public OrderNextMealWork(HttpParams dataParams, OrderMealCodeModel mealCodeModel, OrderModel orderModel, boolean isUpdateMealCode
            , MqttOrderModel mqttOrderModel, HttpCallback httpCallback) {
        this.dataParams = dataParams;
        this.mealCodeModel = mealCodeModel;
        this.mqttOrderModel = mqttOrderModel;
        this.isUpdateMealCode = isUpdateMealCode;
        this.orderModel = orderModel;
        this.httpCallback = httpCallback;
        XLog.d(TAG + " 异步 mealCodeModel=" + mealCodeModel);
        // Work starts inside the constructor, so every field, including httpCallback, must be set
        // before this call; with a null httpCallback the result is dropped.
        onAsyncWork();
    }

    private void notifyResult(HttpStatus httpStatus) {
        if (httpCallback == null) {
            return;
        }
        // Posting hands the status to the handler's thread instead of calling back on the worker
        // thread started in onAsyncWork.
        ActivityManager.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                httpCallback.onResponse(httpStatus);
            }
        });
    }

    private HttpStatus getSuccessStatus() {
        HttpStatus httpStatus = new HttpStatus<>("000000", BaseLanguage.success);
        httpStatus.success = true;
        httpStatus.obj = "";
        return httpStatus;
    }

    /**
     * 异步请求
     */
    private void onAsyncWork() {
        // When nothing has to be fetched, no thread is started, but the success status is still
        // posted, so the callback never runs inside the constructor.
        if (preCheckSuccess()) {
            notifyResult(getSuccessStatus());
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpStatus httpStatus = onSyncWork();
                notifyResult(httpStatus);
            }
        }).start();
    }

    /**
     * 同步请求
     */
    public HttpStatus onSyncWork() {
        if (preCheckSuccess()) {
            return getSuccessStatus();
        }
        try {
            return onWork();
        } catch (FyException e) {
            XLog.e(TAG + " 处理异常", e);
            // Only FyException is turned into a failed status carrying its own code and message;
            // any other exception leaves this method, and on the async thread it would end the
            // thread before notifyResult runs.
            return new HttpStatus<>(e.getCode(), e.getMessage());
        }
    }

    /**
     * 预校验，都不需要拿餐码的情况直接返回成功
     *
     * @return true 不需要
     */
    private boolean preCheckSuccess() {
        // Returns true only when the country is not PH and no meal code is requested. For example,
        // isCountryPH=false and isUpdateMealCode=true gives !(false||true)=false, so the work goes
        // on.
        return !(SettingConst.isCountryPH || isUpdateMealCode);
    }

    private HttpStatus onWork() throws FyException {
        // The SI step runs whenever PH is set, even if no meal code is wanted, and any FyException
        // from it skips the meal-code step.
        if (SettingConst.isCountryPH) {
            onTicketIndexWork();
        }
        if (!isUpdateMealCode) {
            return getSuccessStatus();
        }
        HttpStatus status = getNextMealCode();
        if (!status.success) {
            throw new FyException(status.code, status.msg);
        }
        this.mealCode = status.obj.toString();
        packageResult();
        return status;
    }

    private void onTicketIndexWork() throws FyException {
        String ticketMin = getTicketMin();
        OrderTicketModel reservationOrderTicket = PHOrderNumberReservationManager.find(
                ticketMin, mealCodeModel.getThirdOrderNo(), mealCodeModel.getOrderNo());
        boolean hasReservedTicketInfo = reservationOrderTicket != null
                && !TextUtils.isEmpty(reservationOrderTicket.getSerNo());
        boolean hasCurrentTicketInfo = orderModel != null
                && orderModel.getTicketInfo() != null
                && !TextUtils.isEmpty(orderModel.getTicketInfo().getSerNo());
        // An order that already carries a SI keeps it, unless a SI was reserved for it before
        // creation; in that case the reserved one takes over.
        if (hasCurrentTicketInfo && !hasReservedTicketInfo) {
            return;
        }
        boolean rePay = mqttOrderModel != null
                && DataConstants.OrderStatus.canRefundStates.contains(mqttOrderModel.orderStatus);
        if (!rePay && orderModel != null && orderModel.isHeavyOrder() && orderModel.isCanPay()) {
            return;
        }
        // Only a re-pay, where the MQTT order status is one of canRefundStates, goes on to assign
        // a SI.
        if (!rePay) {
            return;
        }
        HttpStatus httpStatus;
        // The MIN check comes after the reservation lookup, so with no MIN nothing is assigned or
        // completed and no error is raised.
        if (TextUtils.isEmpty(ticketMin)) {
            XLog.d("【警告】菲律宾当前设备未配置 MIN，不生成 SI");
            return;
        }
        if (hasReservedTicketInfo) {
            orderIndex = reservationOrderTicket.getSerNo();
            orderIndexVer = reservationOrderTicket.getVer();
            XLog.d("OrderNextMealWork 复用订单创建前预留 SI"
                    + " orderNo=" + mealCodeModel.getOrderNo()
                    + " thirdOrderNo=" + mealCodeModel.getThirdOrderNo()
                    + " SI=" + orderIndex);
        } else {
            httpStatus = getShopIndexCode();
            if (!httpStatus.success) {
                throw new FyException(httpStatus.code, httpStatus.msg);
            }
            orderIndex = httpStatus.obj.toString();
            // A freshly fetched SI takes the ticket version currently held for this MIN, while a
            // reserved SI keeps the version stored with it.
            orderIndexVer = ServerUtils.getTicketVer(ticketMin);
        }
        // The server update happens before any local model change, so a failure here throws and
        // leaves orderModel and the reservation untouched.
        HttpStatus updateTicketStatus = HttpUtils.syncWithUri(HttpUri.UPDATE_ORDER_SER_NO, getTicketParams(orderIndex));
        if (!updateTicketStatus.success) {
            throw new FyException(updateTicketStatus.code, updateTicketStatus.msg);
        }
        if (hasReservedTicketInfo) {
            OrderUtils.bindReservedOrderTicketId(mealCodeModel, orderIndex);
        }
        if (orderModel != null) {
            OrderTicketModel orderTicketModel = orderModel.getTicketInfo();
            if (orderTicketModel == null) {
                orderTicketModel = new OrderTicketModel();
                orderModel.setTicketInfo(orderTicketModel);
            }
            orderTicketModel.setSerNo(orderIndex);
            orderTicketModel.setMin(ticketMin);
            orderTicketModel.setVer(orderIndexVer);
            // The ticket number is copied from the reservation only when the order has none yet,
            // so an existing number wins.
            if (reservationOrderTicket != null && TextUtils.isEmpty(orderTicketModel.getTicketNo())) {
                orderTicketModel.setTicketNo(reservationOrderTicket.getTicketNo());
            }
            if (mqttOrderModel != null && !TextUtils.isEmpty(orderTicketModel.getTicketNo())) {
                // mqttOrderModel gets a new OrderTicketModel built from the order's ticket JSON,
                // set only once a ticket number is known.
                mqttOrderModel.pendingPHTicketInfo = new OrderTicketModel(orderTicketModel.toJSONObject());
            }
        }
        // This is reached only after a successful server update, so a reservation is completed
        // only for a SI the server accepted.
        PHOrderNumberReservationManager.complete(
                ticketMin,
                mealCodeModel.getThirdOrderNo(),
                mealCodeModel.getOrderNo());
    }

    private void packageResult() {
        // Writes the code back only when it differs from the one in mealCodeModel; a null current
        // code counts as different because equals(null) is false.
        if (!mealCode.equals(mealCodeModel.getMealCode())) {
            if (dataParams != null) {
                dataParams.put("mealCode", mealCode);
            }
            if (orderModel != null) {
                orderModel.setMealCode(mealCode);
            }
        }
    }

    private HttpParams getMealCodeParams() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("orderNo", mealCodeModel.getOrderNo());
        params.put("thirdOrderNo", mealCodeModel.getThirdOrderNo());
        params.put("mealCode", mealCodeModel.getMealCode());
        params.put("orderPayMealCode", mealCodeModel.orderPayMealCode);
        params.showDialog = false;
        params.mustOffline();
        return params;
    }

    private HttpParams getTicketParams(String serNo) {
        String thirdOrderNo = mealCodeModel.getThirdOrderNo();
        HttpParams params = HttpUtils.getHttpParams();
        params.putSignParam("orderNo", "" + mealCodeModel.getOrderNo());
        params.put("thirdOrderNo", thirdOrderNo);
        params.put("serNo", serNo);
        params.put("ticketTerm", LMAppConfig.appSn);
        params.put("ticketAppSn", LMAppConfig.appSn);
        params.put("min", getTicketMin());
        // orderIndexVer stays 0 until onTicketIndexWork sets it, so a request built before then
        // uses the version held for the current MIN.
        params.put("ver", orderIndexVer > 0 ? orderIndexVer : ServerUtils.getTicketVer(getTicketMin()));
        params.showDialog = false;
        return params;
    }

    private HttpStatus onServerMealCode(boolean isSync) {
        HttpStatus status = new HttpStatus<>("000000", I18nUtils.getString(R.string.huo_qu_qu_can_ma_cheng_gong_i));
        status.obj = OrderUtils.getNextMealCode(mealCodeModel);
        XLog.d((!OfflineUtils.isConnectOffline() ? "副机连接主机不畅通（副机生成）" : "离线主机") + " " + (isSync ? "同步" : "异步") + " getNextMealCode "
                + mealCodeModel + " 取餐码='" + status.obj + "'");
        status.success = true;
        return status;
    }

    /**
     * 获取取餐码
     */
    public HttpStatus getNextMealCode() {
        // A device that is not the offline host but is connected to one asks the host; the host
        // itself, or a device without that connection, generates the code locally with OrderUtils.
        if (!OfflineUtils.isOfflineServer() && OfflineUtils.isConnectOffline()) {
            //请求主机生成
            HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.OFFLINE_GET_NEXT_MEAL_CODE, getMealCodeParams());
            return httpStatus;
        }
        //本地生成
        return onServerMealCode(true);
    }

    private HttpStatus onServerOrderIndex(boolean isSync) {
        HttpStatus status = new HttpStatus<>("000000", I18nUtils.getString(R.string.huo_qu_qu_can_ma_cheng_gong_i));
        status.obj = OrderUtils.getNextOrderTicketId(mealCodeModel, getTicketMin());
        XLog.d((!OfflineUtils.isConnectOffline() ? "副机连接主机不畅通（副机生成）" : "离线主机") + " " + (isSync ? "同步" : "异步") + " onServerOrderIndex min=" + getTicketMin() + " "
                + mealCodeModel + " 票据序号='" + status.obj + "'");
        status.success = true;
        return status;
    }

    private String getTicketMin() {
        return PhilippinesTransactionNumberManager.getCurrentDeviceMin();
    }

    private boolean shouldGenerateTicketLocally() {
        return SettingConst.isCountryPH && !TextUtils.isEmpty(getTicketMin());
    }

    public HttpStatus getShopIndexCode() {
        // With PH and a MIN, each device numbers SIs itself per MIN; otherwise only the offline
        // host generates them, and other devices ask it over HTTP.
        if (shouldGenerateTicketLocally()) {
            XLog.d(TAG + " 当前设备按 MIN 本地生成 SI min=" + getTicketMin());
            return onServerOrderIndex(true);
        }
        if (OfflineUtils.isOfflineServer()) {
            return onServerOrderIndex(true);
        }
        HttpStatus status = HttpUtils.syncWithUri(HttpUri.OFFLINE_GET_NEXT_ORDER_INDEX, getMealCodeParams());
        // An empty or one-character code is treated as a connection failure, so its message is
        // replaced with the localized host-connection text.
        if (TextUtils.isEmpty(status.code) || status.code.length() == 1) {
            status.msg = I18nUtils.getString(R.string.fu_ji_lian_jie_zhu_ji_bu_chang_tong);
        }
        return status;
    }
}
