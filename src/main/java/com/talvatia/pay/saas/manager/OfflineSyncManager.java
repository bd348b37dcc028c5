/*
 * Keeps one process-wide object that, on the offline host, uploads locally stored orders and table
 * state to the cloud and writes cloud state back into the local database. A background
 * HandlerThread handles a single message type. setEnableSync starts polling, and each run of
 * syncOfflineOrders reposts the message, so polling repeats every syncOfflineTime until sync is
 * disabled or a failing check ends it. One pass uploads orders in sync states 1 and 2, then
 * flagged tables, then orders in state 3, and reports the result to an optional listener on the
 * main thread. The responseXxxSync methods apply cloud changes to the local copy, and an AsyncTask
 * runs a full manual pull with progress callbacks.
 */
package com.talvatia.pay.saas.manager;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.elvishew.xlog.Logger;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.offline.OfflineServerManager;
import com.talvatia.pay.offline.db.ServerDBManager;
import com.talvatia.pay.offline.request.OrderCreateReqData;
import com.talvatia.pay.offline.utils.OrderUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.calc.CopyBeanUtils;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.impl.OfflineDataImpl;
import com.talvatia.pay.saas.jarmodel.OrderCommissionModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.listener.OnSyncProductListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.TableReserveModel;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.saas.utils.OfflineUtils;
import com.talvatia.pay.server.model.MealOrderInfoModel;
import com.talvatia.pay.server.model.MealOrderProductModel;
import com.talvatia.pay.server.model.MealOrderSpecModel;
import com.talvatia.pay.server.model.MealTableInfoModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * @description: 离线订单，手动同步
 */
public class OfflineSyncManager {
    private static final String TAG = "OfflineSyncManager";
    private static Logger Log = XLog.tag(TAG).build();

    /**
     * Poll interval in desk business mode. It is also the starting value of syncOfflineTime, which
     * is used until setEnableSync picks an interval.
     */
    private static final long TIME_SYNC_HEAVY_DATA = 3 * 1000;
    private static final long TIME_SYNC_OFFLINE_ORDER = 15 * 1000;   //同步订单

    /**
     * Created eagerly when the class loads, so the constructor, which starts the handler thread
     * and registers the data callback, runs once per process.
     */
    private static OfflineSyncManager instance = new OfflineSyncManager();

    /**
     * Delay used by every reposted sync message, and the minimum gap between passes that
     * handleMessage enforces.
     */
    private long syncOfflineTime = TIME_SYNC_HEAVY_DATA;    //离线主机轮询同步
    /**
     * Time the last completed pass finished, set at the end of syncOfflineTime. A value of 0 means
     * no pass has run yet or sendSyncOfflineOrders(long) forced the next pass; either way the
     * spacing check lets the next message through.
     */
    private long lastSyncOfflineTime = 0;
    private static final long TIME_MAX_MILLIS = 60000;      //起死回生

    /**
     * Read by the background handler. While it is false, queued messages are consumed and nothing
     * is rescheduled, so the poll loop stops.
     */
    private boolean enableSync;
    /**
     * True between the upload steps of a pass. A call that arrives meanwhile returns without
     * notifying the listener or rescheduling.
     */
    private boolean syncOfflineOrdering;

    /**
     * Bound to the HandlerThread's looper, so sync passes run off the main thread, one after
     * another in queue order.
     */
    private Handler handler;
    private static final int MSG_SYNC_OFFLINE_ORDER = 1;
    /**
     * Receives sync results. Set through setOnOfflineSyncListener and invoked only through
     * mainHandler.
     */
    private OnOfflineSyncListener onOfflineSyncListener;
    /**
     * Posts listener callbacks onto the main thread.
     */
    private Handler mainHandler;
    OnKDSDeviceConnectListener listener;

    /**
     * Shared with onOfflineDataCallback. getKdsDeviceConTmMap reads this delegate's map.
     */
    private HandleKDSDelegate kdsDelegate;
    /**
     * Registered with the offline server config in the constructor, so server data events reach
     * it.
     */
    OfflineDataImpl onOfflineDataCallback;

    private OfflineSyncManager() {
        kdsDelegate = new HandleKDSDelegate();
        onOfflineDataCallback = new OfflineDataImpl();
        onOfflineDataCallback.setKdsDelegate(kdsDelegate);
        OfflineServerManager.getOfflineConfig().setOnOfflineDataCallback(onOfflineDataCallback);

        mainHandler = new Handler(Looper.getMainLooper());

        HandlerThread thread = new HandlerThread(TAG);
        thread.start();//创建一个HandlerThread并启动它
        handler = new Handler(thread.getLooper(), new Handler.Callback() {//使用HandlerThread的looper对象创建Handler
            //如果使用主线程的looper对象创建Handler，则这个Handler还是运行在主线程中
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == MSG_SYNC_OFFLINE_ORDER) {
                    // When sync is disabled the message is consumed and nothing is reposted, which
                    // ends the poll loop until setEnableSync(true) is called.
                    if (!enableSync) {
                        return false;
                    }
                    // Example: with a 3000 ms interval and a pass that finished 1000 ms ago, an
                    // ordinary message is put off by a fresh 3000 ms delay instead of running. A
                    // forced message (arg1 is 1) runs anyway.
                    if ((System.currentTimeMillis() - lastSyncOfflineTime) < syncOfflineTime && msg.arg1 != 1) { //上一次同步时间距离太近，合并再次发起同步
                        Log.d("离线订单同步时间距离上次太近，稍后自动发起同步");
                        sendSyncOfflineOrders();
                        return false;
                    }
                    // Runs the pass synchronously on the handler thread. The pass reposts the next
                    // message itself.
                    syncOfflineOrders();
                }
                return false;
            }
        });
    }

    public static OfflineSyncManager getInstance() {
        return instance;
    }

    /**
     * 做一些和操作相关的，马上需要同步的订单
     */
    public void nowSyncOfflineOrders() {
        // Removing pending messages first keeps at most one sync message queued, so a delayed poll
        // is replaced by an immediate one. arg1 stays 0, so the spacing check in handleMessage
        // still applies.
        handler.removeMessages(MSG_SYNC_OFFLINE_ORDER);
        handler.sendEmptyMessage(MSG_SYNC_OFFLINE_ORDER);
    }

    /**
     * 发送同步请求，不断轮询同步
     */
    public void sendSyncOfflineOrders() {
        // Replacing any queued message stops repeated calls from piling up passes. The next poll
        // is pushed back to syncOfflineTime from now.
        handler.removeMessages(MSG_SYNC_OFFLINE_ORDER);
        handler.sendEmptyMessageDelayed(MSG_SYNC_OFFLINE_ORDER, syncOfflineTime);
    }

    /**
     * 检查同步状态，重新发起同步
     */
    public void checkSyncState() {
        if (handler == null) {
            return;
        }
        //未登录或不是离线主机，不需要下边的处理了
        if (!LoginCtrl.getInstance().isLogin() || !OfflineUtils.isOfflineServer()) {
            return;
        }
        if ((System.currentTimeMillis() - lastSyncOfflineTime) >= TIME_MAX_MILLIS) {  //起死回生，1分钟未发起新的同步，自动触发一次
            sendSyncOfflineOrders();
        } else {
            sendSyncOfflineOrders();
        }
    }

    /**
     * Forces a pass after the given delay that skips the spacing check, because
     * lastSyncOfflineTime is zeroed and arg1 is set to 1. Delays below 1 ms are raised to 1, so 0
     * or negative values still go through the queue instead of running inline.
     */
    public void sendSyncOfflineOrders(long syncOfflineTime) {
        if (syncOfflineTime < 1) {
            syncOfflineTime = 1;
        }
        lastSyncOfflineTime = 0;    //上次同步时间归零
        handler.removeMessages(MSG_SYNC_OFFLINE_ORDER);
        // A Message is built by hand because arg1 must be set, and sendEmptyMessage cannot carry
        // it.
        Message msg = new Message();
        msg.what = MSG_SYNC_OFFLINE_ORDER;
        msg.arg1 = 1;   //立即发起同步，不再延迟
        handler.sendMessageDelayed(msg, syncOfflineTime);
        Log.d("OfflineSyncManager sendSyncOfflineOrders 立即发起同步订单 time=" + syncOfflineTime);
    }

    /**
     * Enabling also picks the interval and then queues an ordinary delayed poll, so the first pass
     * starts about one interval later.
     */
    public void setEnableSync(boolean enableSync) {
        this.enableSync = enableSync;
        //如果是开启同步，手动触发一次
        if (enableSync) {
            try {
                // Desk business polls every 3 s, otherwise every 15 s. Any exception from the user
                // lookup falls back to 15 s. Turning sync off removes a queued message.
                syncOfflineTime = LoginCtrl.getInstance().getUserModel().isDeskBusi() ? TIME_SYNC_HEAVY_DATA : TIME_SYNC_OFFLINE_ORDER;
            } catch (Exception e) {
                e.printStackTrace();
                syncOfflineTime = TIME_SYNC_OFFLINE_ORDER;
            }
            sendSyncOfflineOrders();
        } else {
            handler.removeMessages(MSG_SYNC_OFFLINE_ORDER);
        }
    }

    /**
     * 同步离线订单
     */
    public void syncOfflineOrders() {
        // On a device that is not the host, failure is reported and the method returns without
        // rescheduling, so the poll loop ends here.
        if (!OfflineUtils.isOfflineServer()) {
            Log.d("离线订单无法同步，原因：当前机器不是离线主机，操作异常！");
            notifyOfflineSyncResult(false, I18nUtils.getString(R.string.dang_qian_ji_qi_bu_shi_li_xian_zhu_ji_dcao_zuo_yi_chang_i));
            return;
        }
        // When the server is unreachable, failure is reported but the poll is re-armed, so the
        // pass is retried after syncOfflineTime.
        if (OfflineUtils.isServerError()) {
            Log.d("离线订单无法同步，原因：当前网络不畅通或未开启离线服务");
            notifyOfflineSyncResult(false, I18nUtils.getString(R.string.li_xian_ding_dan_wu_fa_tong_bu_dyuan_yin_bdang_qian_wang_luo_bu_chang_tong));
            sendSyncOfflineOrders();
            return;
        }
        // Returns with no listener call and no repost. The pass already running reposts when it
        // finishes.
        if (syncOfflineOrdering) {
            //正在同步中，用于锁
            Log.d("离线订单正在同步中");
            return;
        }
        // When not logged in, failure is reported and nothing is rescheduled, so polling stops
        // until something calls a send method again.
        if (!LoginCtrl.getInstance().isLogin()) {
            syncOfflineOrdering = false;
            Log.d("离线订单无法同步，原因：当前未登录");
            notifyOfflineSyncResult(false, I18nUtils.getString(R.string.li_xian_ding_dan_wu_fa_tong_bu_dyuan_yin_bdang_qian_wei_deng_lu));
            return;
        }
        // An uninitialised database is retried on the next poll without notifying the listener.
        if (!ServerDBManager.getInstance().isInit()) {
            Log.d("离线订单无法同步，原因：ServerDBManager 未初始化");
            sendSyncOfflineOrders(); //隔一定时间会重试
            return;
        }

        syncOfflineOrdering = true;
        // success needs both order batches to upload. syncTableOk is tracked separately, and both
        // must be true for a success report.
        boolean success = false, syncTableOk = false;
        try {
            // Order of work: states 1 and 2, then tables, then state 3. Because && short-circuits,
            // state 3 is uploaded only if the first batch fully succeeded; otherwise those orders
            // wait for a later pass.
            boolean syncOk = syncNeedOrderList(1, 2);
            syncTableOk = syncHeavyTableList();
            if (syncOk && syncNeedOrderList(3)) {
                success = true;
            }
        } catch (Exception e) {
            // After an exception, whatever flags were already set remain, and success stays false,
            // so the pass is reported as failed.
            Log.e("离线同步异常", e);
        }
        // The lock is cleared and the time stamped after an exception as well, so the lock does
        // not stay set and the spacing check measures from the end of this pass.
        syncOfflineOrdering = false;
        lastSyncOfflineTime = System.currentTimeMillis();
        if (success && syncTableOk) {
            notifyOfflineSyncResult(true, I18nUtils.getString(R.string.tong_bu_cheng_gong));
        } else {
            notifyOfflineSyncResult(false, I18nUtils.getString(R.string.tong_bu_shi_bai_dqing_shao_hou_zai_shi));
        }
        // Reposts whatever the outcome, which keeps the poll loop running.
        sendSyncOfflineOrders();//轮询
    }

    /**
     * 同步需要同步的订单列表
     */
    public boolean syncNeedOrderList(int... stateArray) {
        long startTime = System.currentTimeMillis();
        int totalSize = 0;
        int success_count = 0;
        List<String> offOrder77List = null;
        try {
            LinkedList<MealOrderInfoModel> allPayRefundOrderList = new LinkedList<>();
            boolean refund = false;    //是否包含多次支付订单
            for (int state : stateArray) {
                // Passing state 3 only turns on the extra log line below; the upload itself is the
                // same.
                if (state == 3) {
                    refund = true;
                }
                List<MealOrderInfoModel> mealOrderInfoList = ServerDBManager.getInstance().findSyncMealOrderList(false, state);
                if (mealOrderInfoList != null && mealOrderInfoList.size() > 0) {
                    allPayRefundOrderList.addAll(mealOrderInfoList);
                }
            }
            totalSize = allPayRefundOrderList.size();
            if (totalSize > 0) {
                if (refund) {
                    Log.d("发现多次支付订单数量：" + totalSize);
                }
                offOrder77List = new ArrayList<>(totalSize);
                //循环同步
                for (MealOrderInfoModel payRefundOrder : allPayRefundOrderList) {
                    // Runs before the upload and changes detail prices in place on the object that
                    // is then sent.
                    saveOrderPriceHandler(payRefundOrder);
                    HttpStatus<MealOrderInfoModel> httpStatus = DataManager.getInstance().saveOfflineOrder(payRefundOrder);
                    MealOrderInfoModel rspDate = httpStatus.obj;
                    // A success flag with no body is treated as a failure and goes to the
                    // error-code branch.
                    if (httpStatus.success && rspDate != null) {
                        payRefundOrder.setOfflineSyncState(21);
                        payRefundOrder.setOrderNo(rspDate.getOrderNo());
                        payRefundOrder.setOrderState(rspDate.getOrderState());
                        // Server details are tagged with the local flow number and marked
                        // dish-confirmed before they are written, so in the local DB they link
                        // back to this order.
                        if (rspDate.getDetailList() != null && rspDate.getDetailList().size() > 0) {
                            for (MealOrderProductModel detailModel : rspDate.getDetailList()) {
                                detailModel.setThirdOrderNo(payRefundOrder.getThirdOrderNo());
                                detailModel.setIsDishConfirm("1");
                            }
                            ServerDBManager.getInstance().saveOrUpdateMealOrderProductList(rspDate.getDetailList());
                        }
                        ServerDBManager.getInstance().saveOrUpdateMealOrderInfo(payRefundOrder, true);

                        OrderModel simpleOrder = SqliteProductManager.getInstance().findSimpleOrder(payRefundOrder.getThirdOrderNo());
                        boolean isSave = false;
                        // For state 77, the local summary is updated only when it exists and
                        // cannot be paid. The order is broadcast, and its number is collected for
                        // a single NOT_PAY_SUCCESS event after the loop. For any other state, an
                        // existing summary takes the new number and the response's raw data JSON.
                        if ("77".equals(rspDate.getOrderState())) {
                            if (simpleOrder != null && !simpleOrder.isCanPay()) {
                                simpleOrder.setOrderState(rspDate.getOrderState());
                                simpleOrder.setOrderNo(rspDate.getOrderNo());
                                isSave = true;
                            }
                            OrderUtils.notifyOrderMessage(null, rspDate, null, true);
                            offOrder77List.add("" + rspDate.getOrderNo());
                        } else if (simpleOrder != null) {
                            simpleOrder.setOrderNo(rspDate.getOrderNo());
                            simpleOrder.setJson(httpStatus.rspJSONObject.optString("data"));
                            isSave = true;
                        }
                        // The summary is written to both the order manager and the SQLite store
                        // only when one of the branches above changed it, so a missing summary is
                        // never saved.
                        if (isSave) {
                            OrderManager.getInstance().saveOfflineOrder(simpleOrder);
                            SqliteProductManager.getInstance().saveOrUpdateOrder(simpleOrder);
                        }
                        success_count++;
                    } else {
                        // For these two codes the stored sync state works as a retry counter.
                        // Example: an order at 5 fails and becomes 6; if its order state is "00"
                        // it is set to 21, the same value a successful upload gets. A non-heavy
                        // order failing with OFF200001 goes to 21 straight away.
                        if ("OFF200001".equals(httpStatus.code) || "OFF100001".equals(httpStatus.code)) {
                            int syncCount = payRefundOrder.getOfflineSyncState() + 1;
                            Log.d(payRefundOrder.getOrderNo() + "  " + payRefundOrder.getThirdOrderNo() + " 同步失败，失败原因：" + httpStatus.msg + " syncCount=" + syncCount);
                            payRefundOrder.setOfflineSyncState(syncCount);
                            if (payRefundOrder.getOfflineSyncState() >= 6
                                    && payRefundOrder.getOrderState().equals("00")) {
                                payRefundOrder.setOfflineSyncState(21);
                            } else if ("OFF200001".equals(httpStatus.code) && !payRefundOrder.isHeavy()) {  //轻量级订单，标识无需处理
                                payRefundOrder.setOfflineSyncState(21);
                            }
                            ServerDBManager.getInstance().saveOrUpdateMealOrderInfo(payRefundOrder, true);
                        } else if ("400001".equals(httpStatus.code) || "300006".equals(httpStatus.code)) {  //无该流水记录，可直接删除
                            String logError = payRefundOrder.getOrderNo() + "  " + payRefundOrder.getThirdOrderNo() + " 同步失败，失败原因：订单不存在，本地删除，并且以后不再同步";
                            Log.d(logError);
                            payRefundOrder.setOfflineSyncState(21);
                            ServerDBManager.getInstance().saveOrUpdateMealOrderInfo(payRefundOrder, true);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // An exception stops the loop. Orders handled before it keep the updates already
            // saved.
            e.printStackTrace();
            Log.e("离线订单同步异常情况", e);
        }
        // Posted after an exception as well, carrying the numbers collected up to that point.
        if (offOrder77List != null && offOrder77List.size() > 0) {
            Log.e("离线订单同步发现订单状态为77 ，订单号为： " + offOrder77List.toString());
            EventBusHelp.post(new ModelMessage(MessageType.NOT_PAY_SUCCESS, offOrder77List));
        }
        //记录同步报错情况
        if (totalSize > 0) {
            Log.d("离线订单同步完成，一共：" + totalSize + "个订单；成功同步：" + success_count + "个订单；失败：" + (totalSize - success_count) + "个订单；共耗时：" + (System.currentTimeMillis() - startTime));
        }
        return totalSize != success_count ? false : true;
    }

    /**
     * For heavy orders only, removes from each detail's prices the extras contributed by specs and
     * package options. Details whose detailNo is below 100 are skipped. Example: a detail with
     * goodsDisPrice 1500 and two specs of 200 and 300 gets extraPrice 500, and its price, discount
     * price and member price each drop by 500. Prices change in place, so running this twice on
     * the same object subtracts the extras twice.
     */
    public void saveOrderPriceHandler(MealOrderInfoModel order) {
        if (!order.isHeavy()) {
            return;
        }
        if (order.getDetailList() != null) {
            for (MealOrderProductModel detail : order.getDetailList()) {
                if (detail.getDetailNo() < 100L) {
                    continue;
                }
                // When the cashier discount field equals 100, cashierDisPrice is reduced along
                // with the other prices further down. Package details turn this off.
                boolean isCashierDis = detail.getGoodsCashierDiscount() == 100;
                long extraPrice = 0;
                if (detail.getSpecList() != null && detail.getSpecList().size() > 0) {
                    for (MealOrderSpecModel orderSpecModel : detail.getSpecList()) {
                        extraPrice = extraPrice + orderSpecModel.getDetailExtraPrice();
                    }
                }
                // For each package option, its own goods and member prices lose its spec extras
                // plus its per-unit share of pkgGoodsExtraPrice. The detail's extraPrice grows by
                // that extra price times the option's copies, plus the add-price specs times
                // packageNumber times copies.
                if (detail.isPackage() && detail.getPkgOptionGoodsList() != null && detail.getPkgOptionGoodsList().size() > 0) {
                    for (MealOrderProductModel optionGoods : detail.getPkgOptionGoodsList()) {
                        long optionExtraPrice = 0;
                        long optionAddPackageExtraPrice = 0; //套餐内加价菜的金额
                        if (optionGoods.getOptionSpecList() != null && optionGoods.getOptionSpecList().size() > 0) {
                            for (MealOrderSpecModel optionSpec : optionGoods.getOptionSpecList()) {
                                // Add-price specs are counted twice: once in the option's own
                                // reduction and once in the amount carried up to the detail.
                                if (optionSpec.pkgAddPrice()) {
                                    optionAddPackageExtraPrice = optionAddPackageExtraPrice + optionSpec.getDetailExtraPrice();
                                }
                                optionExtraPrice = optionExtraPrice + optionSpec.getDetailExtraPrice();
                            }
                        }
                        if (optionGoods.getPkgGoodsExtraPrice() > 0) {
                            // The per-unit share comes from AmtHelps.divide and is truncated by
                            // the cast to long.
                            optionExtraPrice = optionExtraPrice + (long) AmtHelps.divide(optionGoods.getPkgGoodsExtraPrice(), optionGoods.getPackageNumber());
                        }
                        // Each option price is reduced only when it covers the extra, so this step
                        // cannot take it below zero.
                        if (optionExtraPrice > 0 && optionGoods.getGoodsPrice() >= optionExtraPrice) {
                            optionGoods.setGoodsPrice(optionGoods.getGoodsPrice() - optionExtraPrice);
                        }
                        if (optionExtraPrice > 0 && optionGoods.getGoodsMemberPrice() >= optionExtraPrice) {
                            optionGoods.setGoodsMemberPrice(optionGoods.getGoodsMemberPrice() - optionExtraPrice);
                        }
                        // The option's count is overwritten with packageNumber before the upload.
                        optionGoods.setGoodsNumber(optionGoods.getPackageNumber());
                        extraPrice += AmtHelps.goodsTotalAmt(optionGoods.getPkgGoodsExtraPrice(), optionGoods.getPkgGoodsCopies())
                                + AmtHelps.goodsTotalAmt(optionAddPackageExtraPrice, optionGoods.getPackageNumber() * optionGoods.getPkgGoodsCopies());
                    }
                    isCashierDis = false;
                }
                // All three prices, plus cashierDisPrice when flagged, move together by the same
                // amount. The change is keyed on goodsDisPrice covering the extra.
                if (extraPrice > 0 && detail.getGoodsDisPrice() >= extraPrice) {
                    detail.setGoodsPrice(detail.getGoodsPrice() - extraPrice);
                    detail.setGoodsDisPrice(detail.getGoodsDisPrice() - extraPrice);
                    detail.setGoodsMemberPrice(detail.getGoodsMemberPrice() - extraPrice);
                    if (isCashierDis) {
                        detail.setCashierDisPrice(detail.getCashierDisPrice() - extraPrice);
                    }
                }
            }
        }
    }

    /**
     * 查询桌台和订单信息表
     */
    public boolean syncHeavyTableList() {
        long startTime = System.currentTimeMillis();
        long[] ids = ServerDBManager.getInstance().findMealTableIds();
        int totalSize = 0;    //刷新数量
        int unionTableSize = 0; //刷新联台
        int success_count = 0;
        for (long id : ids) {
            MealTableInfoModel table = ServerDBManager.getInstance().findMealTableInfo(id);
            if (table != null && table.isNeedSync()) { //需要同步
                //联台子桌台，不需要同步
                if (table.isUnionTable() && !table.isMainUnionTable()) {
                    unionTableSize++;
                    continue;
                }
                // Tables that still have orders from this lookup are only logged in this round.
                // They are tried again on a later pass, after that pass has run its order uploads.
                List<MealOrderInfoModel> payOrderList = ServerDBManager.getInstance().findTablePayOrderList(table.getTableTalvatiaId(), true);
                if (payOrderList != null && !payOrderList.isEmpty()) {
                    StringBuffer logSb = new StringBuffer("------- " + table.getTableTalvatiaId() + I18nUtils.getString(R.string.zan_bu_tong_bu_dzhuo_tai_guan_lian_you) + payOrderList.size() + I18nUtils.getString(R.string.bi_yi_zhi_fu_ding_dan_wei_tong_bu_fffffff));
                    for (MealOrderInfoModel order : payOrderList) {
                        logSb.append(I18nUtils.getString(R.string.nding_dan_hao_b) + order.getOrderNo() + I18nUtils.getString(R.string.liu_shui_hao_b_6) + order.getThirdOrderNo() + I18nUtils.getString(R.string.ding_dan_zhuang_tai_b) + order.getOrderState());
                    }
                    Log.d(logSb.toString());
                    continue;
                }
                // A false status, including the busy-table status from syncTableInfo, counts as a
                // failure.
                HttpStatus<MealOrderInfoModel> status = syncTableInfo(table, null, null);
                if (status.success) {
                    success_count++;
                }
                totalSize++;
            }
        }
        //记录同步报错情况
        if (totalSize > 0) {
            Log.d("异步桌台同步完成，一共：" + totalSize + "个订单；联台子桌台：" + unionTableSize + "；成功同步：" + success_count + "个订单；失败：" + (totalSize - success_count) + "个订单；共耗时：" + (System.currentTimeMillis() - startTime));
        }
        return totalSize != success_count ? false : true;
    }

    //同步桌台信息，预订桌台的预订号一并带上
    public HttpStatus<MealOrderInfoModel> syncTableInfo(MealTableInfoModel table, MealOrderInfoModel order, OrderCreateReqData createHeavyData) {
        // A table busy with an HTTP operation gets a failure status without anything being sent,
        // and needSync is left set so a later pass tries again.
        if (OrderUtils.isTableWorkHttp(table.getTableTalvatiaId())) {
            Log.d(" Error - 桌台正在业务处理中，本轮跳过同步，等待下轮：" + table);
            HttpStatus<MealOrderInfoModel> waitStatus = new HttpStatus<>();
            waitStatus.success = false;
            waitStatus.msg = I18nUtils.getString(R.string.ding_dan_zheng_zai_cao_zuo_dqing_shao_hou_zai_shi);
            return waitStatus;
        }
        //1、组装桌台同步参数
        OrderParams params = new OrderParams();
        params.setTableTalvatiaId(table.getTableTalvatiaId());
        params.setTableTermName(table.getTableTalvatiaName());
        params.setTableState(table.getTableState());
        params.setGuestsCount(table.getGuestsCount());
        params.setOpenCashierId(table.getOpenCashierId());
        params.setTableRemarks(table.getTableRemarks());
        params.setSeatingNo(table.getSeatingNo());
        if (table.isUnionTable()) {
            params.setUnionTable(table.getHasUnion());
            params.setUnionTableName(table.getUnionTableName());
            params.setUnionTableList(OrderUtils.getTableTermList(ServerDBManager.getInstance().getTableUnionList(table.getTableTalvatiaId())));
        }
        // Order data is attached only for states 02 and 04 with a flow number. Any other table
        // sends its table fields alone.
        if (!TextUtils.isEmpty(table.getThirdOrderNo())
                && ("02".equals(table.getTableState())
                || "04".equals(table.getTableState()))) {
            if (order == null) {
                order = ServerDBManager.getInstance().findFullMealOrderInfo(table.getThirdOrderNo(), true);
            }
            // In the two inconsistent cases the table is reset and its reset state replaces the
            // state already placed in params.
            if (order == null) {
                Log.e(" 异常情况矫正，本地订单未找到，清台处理，订单号：" + table.getThirdOrderNo());
                table.reset();
                params.setTableState(table.getTableState());
            } else if (order.isPayDone() && "02".equals(table.getTableState())) {
                Log.e(" 异常情况矫正，本地订单已支付，桌台是02状态，清台处理，订单号：" + table.getThirdOrderNo());
                table.reset();
                params.setTableState(table.getTableState());
            } else {
                // The buffet start falls back to the order's open time and then to the table's
                // open time. The buffet end falls back to eatEndTime formatted with
                // DateFormatCacher.getYYYY_MM_dd_HHmmss().
                CartHelps.mealOrderInfoToParams(order, params);
                if (TextUtils.isEmpty(params.getBuffetStartTimeLimit())) {
                    String openTableTmStr = order.getOpenTableTmStr();
                    params.setBuffetStartTimeLimit(TextUtils.isEmpty(openTableTmStr) ? table.getOpenTm() : openTableTmStr);
                }
                if (TextUtils.isEmpty(params.getBuffetEndTimeLimit()) && table.getEatEndTime() > 0) {
                    params.setBuffetEndTimeLimit(DateFormatCacher.getYYYY_MM_dd_HHmmss().format(new Date(table.getEatEndTime())));
                }
            }
        }
        if (TextUtils.isEmpty(params.getTableState())) {
            params.setTableState("00");
        }
        TableReserveModel tableReserve = null;
        // Reservations are looked up only for states 01 and 02. A reservation that is found is
        // cleared after a successful sync.
        if ("01".equals(params.getTableState())
                || "02".equals(params.getTableState())) {
            tableReserve = ServerDBManager.getInstance().findTableReserve(params.getTableTalvatiaId());
            if (tableReserve != null) {
                params.setReserveNo(tableReserve.getReserveNo());
            }
        }
        //就餐状态、购物车，统一拉取各类佣金数据
        if (table.isOpenStatus() || table.isOrderStatus()) {
            // Commissions are keyed by the flow number, or by the seating number when the table
            // has none.
            String thirdOrderNo = TextUtils.isEmpty(table.getThirdOrderNo()) ? table.getSeatingNo() : table.getThirdOrderNo();
            List<OrderCommissionModel> commList = ServerDBManager.getInstance().findOrderCommissionList(thirdOrderNo);
            if (commList != null && !commList.isEmpty()) {
                params.setCommissionCalcList(CopyBeanUtils.copyCommionCalcListWithList(commList));
            }
        }
        Map<String, MealOrderProductModel> oldProductMap = null;
        // Old details are indexed by thirdDetailNo so their bill items can be copied onto the
        // matching response details. If two details share a key, the later one wins.
        if (order != null) {
            boolean tableLevelExist = false;    //该订单下，是否有桌位级
            oldProductMap = new HashMap<>(order.getDetailList().size());
            for (MealOrderProductModel detailModel : order.getDetailList()) {
                oldProductMap.put(detailModel.getThirdDetailNo(), detailModel);
                if (!tableLevelExist && detailModel.isTableLevel()) {
                    tableLevelExist = true;
                }
            }
            // Example: an open time of 12:00:00 and a diningTime of 90 give an eatEndTime equal to
            // 13:30:00 in milliseconds. A parse failure is swallowed and leaves eatEndTime
            // unchanged.
            if (table.getEatEndTime() <= 0 && tableLevelExist) {
                try {
                    Date date = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(table.getOpenTm());
                    long endTime = date.getTime() + SettingConst.diningTime * 60 * 1000L;
                    table.setEatEndTime(endTime);
                } catch (Exception e) {
                }
            }
        }
        // An empty map lets the merge loop below run without null checks when there was no order.
        if (oldProductMap == null) {
            oldProductMap = new HashMap<>(0);
        }

        //2、同步
        HttpStatus<MealOrderInfoModel> httpStatus = DataManager.getInstance().heavyOfflineSyncData(params);
        if (httpStatus.success) {
            if (tableReserve != null) {
                ServerDBManager.getInstance().clearTableReserve(tableReserve);
            }
            MealOrderInfoModel rspDate = httpStatus.obj;
            // The table is read again from the DB instead of using the argument, so changes
            // written during the request are picked up.
            MealTableInfoModel newTable = ServerDBManager.getInstance().findMealTableInfo(table.getTableTalvatiaId());
            if (createHeavyData != null) {
                if (newTable != null) {
                    newTable.setIsOrderLocked(createHeavyData.getIsOrderLocked());
                    newTable.setIsPrintSettleList(createHeavyData.getIsPrintSettleList());
                }
                if (rspDate != null) {
                    rspDate.setIsOrderLocked(createHeavyData.getIsOrderLocked());
                    rspDate.setIsPrintSettleList(createHeavyData.getIsPrintSettleList());
                }
            }
            // Example: the table was read with stamp 1000 and edited to 1005 during the request.
            // The stamps differ, so needSync stays true and the newer state is sent on the next
            // pass.
            if (newTable != null && newTable.getOfflineUpdateTm() == table.getOfflineUpdateTm()) {  //同步期间桌台数据没有变化，才标记无需同步
                newTable.setNeedSync(false);
                // The end time computed above is carried over only when the stored table has none.
                if (newTable.getEatEndTime() <= 0 && table.getEatEndTime() > 0) {
                    newTable.setEatEndTime(table.getEatEndTime());
                }
                ServerDBManager.getInstance().saveOrUpdateTableInfo(newTable);
            }
            if (rspDate != null) {
                // A response with a flow number takes the local order's version and flow number
                // before it is merged.
                if (order != null && !TextUtils.isEmpty(rspDate.getThirdOrderNo())) {
                    rspDate.setOfflineVersion(order.getOfflineVersion());
                    rspDate.setThirdOrderNo(order.getThirdOrderNo());
                }
                for (MealOrderProductModel productModel : rspDate.getDetailList()) {
                    MealOrderProductModel oldProduct = oldProductMap.get(productModel.getThirdDetailNo());
                    if (oldProduct == null) {
                        continue;
                    }
                    productModel.setBillItemList(oldProduct.getBillItemList());
                }
                // Merges the response into the local order and table before the order summary is
                // read back from the DB on the next line.
                OrderUtils.syncServerOrder(order, true, rspDate, newTable);
                //订单基本信息落地保存
                OrderModel orderModel = OrderUtils.copyOrderModel(ServerDBManager.getInstance().findMealOrderInfo(rspDate.getThirdOrderNo()));
                if (orderModel != null) {
                    // the order's dishes the host has not printed yet (a handheld's new ones) print once and are
                    // marked printed (dishPrintState "1")
                    MealOrderInfoModel printOrder = ServerDBManager.getInstance().findFullMealOrderInfo(rspDate.getThirdOrderNo());
                    List<MealOrderProductModel> unprinted = new ArrayList<>();
                    for (MealOrderProductModel productModel : printOrder.getDetailList()) {
                        if ("1".equals(productModel.getDishState()) && !"1".equals(productModel.getDishPrintState())) {
                            productModel.setDishPrintState("1");
                            unprinted.add(productModel);
                        }
                    }
                    if (!unprinted.isEmpty()) {
                        Log.d("sync订单后，服务器订单商品数量变化了，执行后厨/客单打印 " + rspDate.getThirdOrderNo() + " unprinted=" + unprinted.size());
                        // The detail list is replaced only on this in-memory copy, so the print
                        // receives just the unprinted dishes. Only those dishes are saved with
                        // their new print state.
                        printOrder.setDetailList(unprinted);
                        PrintManager.getInstance().printHeavyOrder(OrderUtils.copyOrderModel(printOrder), false);
                        ServerDBManager.getInstance().saveOrUpdateMealOrderProductList(unprinted);
                    }
                    SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                    OrderManager.getInstance().notifyOrder(orderModel);
                    // the table map's summary counts the order's dishes
                    DeskStateManager.getInstance().updateOrderModel(OrderUtils.copyOrderModel(ServerDBManager.getInstance().findFullMealOrderInfo(rspDate.getThirdOrderNo())));
                }
                OrderUtils.notifyOrderMessage(null, rspDate, null, false);
            }
            // this till's own table map follows the table as synced (a handheld's table too): taken, ordered or free
            HttpStatus desk = DataManager.getInstance().saasDeskState(false, table.getTableTalvatiaId());
            // Fetched whatever happened with the order. A failure here is silent and does not
            // change the returned status.
            if (desk.success && desk.obj != null) {
                DeskStateManager.getInstance().updateDeskList(Collections.singletonList((DeskInfoModel) desk.obj));
                EventBusHelp.post(new ModelMessage<>(MessageType.DESK_UPDATE_INFO, desk.obj));
            }
        }
        return httpStatus;
    }

    //用于判断是否可以同步操作
    public boolean isCanSyncOnffline(String tag) {
        if (!OfflineUtils.isOfflineServer()) {    //不是离线主机，不需要下边的处理了
            return false;
        }
        if (!LoginCtrl.getInstance().isLogin()) {
            Log.d(tag + " 终止，原因：当前未登录");
            return false;
        }
        if (!LoginCtrl.getInstance().getUserModel().isDeskBusi()) {
            Log.d(tag + " 终止，原因：非桌台模式");
            return false;
        }
        return true;
    }

    /**
     * 开启重量级信息同步到离线主机
     */
    public boolean heavyOrderToOfflineServer(OnSyncProductListener callback) {
        HeavyOrderToOfflineAsyncTask task = new HeavyOrderToOfflineAsyncTask();
        task.setCallback(callback);
        task.execute();
        return true;
    }

    public String responseOrderInfoSync(String json) {
        return responseOrderInfoSync(json, false);
    }

    /**
     * Off the host, when the JSON cannot be parsed, or when the order is not heavy, the input JSON
     * is returned unchanged. The local update still runs for non-heavy orders; only a heavy order
     * gets back JSON rebuilt from the parsed model.
     */
    public String responseOrderInfoSync(String json, boolean notTalvatiaTerm) {
        if (!OfflineUtils.isOfflineServer()) {
            return json;
        }
        String localOrderJson;
        boolean heavy;
        try {
            MealOrderInfoModel rspDate = ObjectJsonMapper.parseJsonObject(json, MealOrderInfoModel.class);
            localOrderJson = responseOrderInfoSync(rspDate, notTalvatiaTerm);
            heavy = rspDate.isHeavy();
        } catch (Exception e) {
            e.printStackTrace();
            return json;
        }
        //如果不是重量级订单，返回原始数据
        if (!heavy) {
            return json;
        }
        return localOrderJson;
    }

    /**
     * Applies the order to the local DB when running on the host and the model is not null, then
     * rebuilds the table order list. A failure there is logged and the model is still serialised.
     * Returns an empty string if serialisation throws.
     */
    public String responseOrderInfoSync(MealOrderInfoModel orderInfoModel, boolean notTalvatiaTerm) {
        String json = "";
        try {
            if (OfflineUtils.isOfflineServer() && orderInfoModel != null) {
                XLog.d("离线主机监听到订单变化，更新本地数据库订单");
                // With notTalvatiaTerm the local order is removed first, so it is rebuilt only from
                // the incoming data.
                if (notTalvatiaTerm) { //先删除本地已有的订单数据
                    ServerDBManager.getInstance().removeMealOrderInfo(orderInfoModel.getThirdOrderNo());
                }
                OrderUtils.onlineOrderInfoSync(orderInfoModel, null, true);
                resetTableOrderList();
            }
        } catch (Exception e) {
            XLog.e("离线主机监听到订单变化 responseOrderInfoSync 处理异常", e);
        }
        try {
            json = ObjectJsonMapper.toJson(orderInfoModel);
        } catch (Exception e) {
            XLog.e("离线主机监听到订单变化 转化json 处理异常", e);
        }
        return json;
    }

    /**
     * On the LAN host, one more table a table action changed, with its order (orderNo, else the table's own), as
     * the cloud has them now.
     */
    public void responseTableSync(String tableTalvatiaId, long orderNo) {
        // Does nothing off the host or when OfflineUtils.useOffline() returns true, so the cloud
        // reads below happen only outside those cases.
        if (!OfflineUtils.isOfflineServer() || OfflineUtils.useOffline()) {
            return;
        }
        HttpStatus<DeskInfoModel> desk = DataManager.getInstance().saasDeskState(false, tableTalvatiaId);
        if (!desk.success || desk.obj == null) {
            return;
        }
        // Example: orderNo 0 with a desk whose order number is 512 reads order 512. If both are 0,
        // no order is fetched.
        long no = orderNo > 0 ? orderNo : desk.obj.getOrderNo();
        HttpStatus<MealOrderInfoModel> order = no > 0 ? DataManager.getInstance().getOrderInfo(no) : null;
        MealOrderInfoModel orderInfo = order != null && order.success ? order.obj : null;
        // its dishes went to the kitchen at their own tables (a moved one again on the 转菜 ticket): not printed again
        if (orderInfo != null && orderInfo.getDetailList() != null) {
            for (MealOrderProductModel dish : orderInfo.getDetailList()) {
                if ("1".equals(dish.getDishState())) {
                    dish.setDishPrintState("1");
                }
            }
        }
        // When no order was found or the read failed, this is called with a null order and the
        // desk.
        OrderUtils.onlineOrderInfoSync(orderInfo, desk.obj, true);
    }

    /**
     * On the LAN host, the row of a table this till opened (desk), or ordered at or changed with a table action (read
     * back from the cloud by its id), as the cloud has it now, so that its handhelds read it taken or free; its order is
     * written apart unless the LAN copy lacks it, and nothing is notified.
     */
    public void responseDeskSync(DeskInfoModel desk, String tableTalvatiaId) {
        if (!OfflineUtils.isOfflineServer() || OfflineUtils.useOffline()) {
            return;
        }
        // When no desk is given it is read from the cloud by id. A failed read leaves the method
        // doing nothing.
        if (desk == null && !TextUtils.isEmpty(tableTalvatiaId)) {
            HttpStatus<DeskInfoModel> status = DataManager.getInstance().saasDeskState(false, tableTalvatiaId);
            desk = status.success ? status.obj : null;
        }
        if (desk != null) {
            // a table just opened here names an order its handhelds' dishes join: the LAN copy gets it too
            HttpStatus<MealOrderInfoModel> order = desk.getOrderNo() > 0 && !TextUtils.isEmpty(desk.getThirdOrderNo())
                    && ServerDBManager.getInstance().findMealOrderInfo(desk.getThirdOrderNo()) == null
                    ? DataManager.getInstance().getOrderInfo(desk.getOrderNo()) : null;
            // The order is fetched only when the desk names one and the local DB has no record of
            // its flow number. Otherwise null is passed along with the desk.
            OrderUtils.onlineOrderInfoSync(order != null && order.success ? order.obj : null, desk, false);
        }
    }

    public void resetTableOrderList() {
        ServerDBManager.getInstance().resetTableOrderList();
    }

    /**
     * Callbacks are posted to the main thread by notifyOfflineSyncStart and
     * notifyOfflineSyncResult.
     */
    public interface OnOfflineSyncListener {
        void onOfflineSyncStart();

        void onOfflineSyncEnd(boolean success, String msg);
    }

    private void notifyOfflineSyncStart() {
        if (onOfflineSyncListener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        onOfflineSyncListener.onOfflineSyncStart();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }

    /**
     * A listener exception is caught and printed, so it does not propagate out of the posted
     * runnable.
     */
    private void notifyOfflineSyncResult(final boolean success, final String msg) {
        if (onOfflineSyncListener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        onOfflineSyncListener.onOfflineSyncEnd(success, msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public ArrayMap<String, Long> getKdsDeviceConTmMap() {
        return kdsDelegate.getKdsDeviceConTmMap();
    }

    public void setOnOfflineSyncListener(OnOfflineSyncListener onOfflineSyncListener) {
        this.onOfflineSyncListener = onOfflineSyncListener;
    }

    public void setKdsListener(OnKDSDeviceConnectListener listener) {
        this.listener = listener;
    }

    public interface OnKDSDeviceConnectListener {
        void onConnectListener(String deviceId);
    }

    /**
     * Runs a full pull. On the offline host, cloud desk and order state comes first, with progress
     * from 0 to 70. Then, on any device, this till's own desk map is refreshed, with progress from
     * 70 to 100. If the server step fails, its status is returned at once and the client step is
     * skipped.
     */
    private static class HeavyOrderToOfflineAsyncTask extends AsyncTask<Object, String, HttpStatus> {

        private OnSyncProductListener callback;

        public void setCallback(OnSyncProductListener callback) {
            this.callback = callback;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (callback != null) {
                callback.onSyncProductStart();
            }
        }

        @Override
        protected HttpStatus doInBackground(Object[] objects) {
            if (OfflineUtils.isOfflineServer()) {
                HttpStatus offlineStatus = offlineServerSync();
                if (!offlineStatus.success) {
                    return offlineStatus;
                }
            }
            return offlineClientSync();
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            if (callback != null) {
                // values[0] must be a number string and values[1] the text. Every publishProgress
                // call in this class sends both.
                callback.onSyncProductProgress(Integer.parseInt(values[0]), null, values[1]);
            }
        }

        @Override
        protected void onPostExecute(HttpStatus httpStatus) {
            super.onPostExecute(httpStatus);
            if (callback != null) {
                callback.onSyncProductEnd(httpStatus.success, httpStatus.msg);
            }
        }

        private HttpStatus offlineServerSync() {
            publishProgress("0", I18nUtils.getString(R.string.zheng_zai_geng_xin_zhuo_tai_zhuang_tai));
            // The first argument is false here, while workClientSync passes true.
            HttpStatus<List<DeskInfoModel>> deskStatus = DataManager.getInstance().saasDeskState(false, null);
            if (!deskStatus.success) {
                return deskStatus;
            }
            //1、查询餐台
            publishProgress("1", I18nUtils.getString(R.string.zheng_zai_geng_xin_zhuo_tai_ding_dan_xin_xi));
            List<DeskInfoModel> deskList = deskStatus.obj;
            long syncStartTm = System.currentTimeMillis();
            int size = deskList != null ? deskList.size() : 0;
            HttpStatus<Object> httpStatus = new HttpStatus<>();
            httpStatus.success = true;
            httpStatus.msg = I18nUtils.getString(R.string.tong_bu_zhuo_tai_shu_ju_cheng_gong_i);

            long syncOrderCount = 0;
            long syncSuccessWorkCount = 0;
            long syncSuccessOrderCount = 0;
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    DeskInfoModel deskInfo = deskList.get(i);
                    boolean directSuccess = true;   //是否无需再同步
                    MealOrderInfoModel orderInfo = null;
                    // For tables with orders, recUpdTm is compared with the local copy. A match
                    // only records the flow number with OrderManager; a mismatch reads the order
                    // from the cloud. Tables without orders always go through onlineOrderInfoSync
                    // with a null order.
                    if (deskInfo.isOrderStatus()) {
                        syncOrderCount++;
                        MealOrderInfoModel dbOrderInfo = ServerDBManager.getInstance().findFullMealOrderInfo(deskInfo.getOrderNo());
                        //版本、订单进行同步
                        if (dbOrderInfo != null && !TextUtils.isEmpty(deskInfo.getRecUpdTm()) && deskInfo.getRecUpdTm().equals(dbOrderInfo.getRecUpdTm())) {
                            syncSuccessOrderCount++;
                            syncSuccessWorkCount++;
                            OrderManager.getInstance().insertOrderNo(dbOrderInfo.getThirdOrderNo());
                            //无需同步
                        } else {
                            HttpStatus<MealOrderInfoModel> orderStatus = DataManager.getInstance().getOrderInfo(deskInfo.getOrderNo());
                            if (orderStatus.success) {
                                orderInfo = orderStatus.obj;
                                syncSuccessOrderCount++;
                                syncSuccessWorkCount++;
                            } else if (!"300006".equals(orderStatus.code)) {    // 300006：未找到该订单流水记录
                                httpStatus.success = false;
                                httpStatus.msg = orderStatus.msg;
                                break;
                            }
                            directSuccess = false;  //需要同步订单信息
                        }
                    } else {
                        directSuccess = false;  //非订单状态的桌台，也需要同步
                        syncSuccessWorkCount++;
                    }

                    //同步并更新本地数据
                    if (!directSuccess) {
                        OrderUtils.onlineOrderInfoSync(orderInfo, deskInfo, false);
                    }
                    // Example: table i = 4 of 10 publishes 28 (4 × 70 / 10), so for 10 tables this
                    // phase reports at most 63.
                    publishProgress("" + (int) (i * 70.0 / (size * 1.0)), "【" + (i + 1) + "/" + size + I18nUtils.getString(R.string.n_zheng_zai_geng_xin_zhuo_tai_m) + deskInfo.getTableNm() + "】");
                }
            }

            Log.d("离线服务器 同步服务器桌台和订单一共：" + size + "个桌台；成功同步：" + syncSuccessWorkCount + "个桌台【一共" + syncOrderCount + "个订单，成功同步订单：" + syncSuccessOrderCount + "个】；失败：" + (size - syncSuccessWorkCount) + "个桌台；共耗时：" + (System.currentTimeMillis() - syncStartTm));
            return httpStatus;
        }

        /**
         * Always reports success. A failure inside workClientSync only stops it early.
         */
        private HttpStatus offlineClientSync() {
            publishProgress("71", I18nUtils.getString(R.string.huo_qu_zui_xin_zhuo_tai_xin_xi));
            //2、更新本地主机
            workClientSync();
            HttpStatus<Object> httpStatus = new HttpStatus<>();
            httpStatus.success = true;
            httpStatus.msg = I18nUtils.getString(R.string.tong_bu_zhuo_tai_shu_ju_cheng_gong_i);
            return httpStatus;
        }

        private void workClientSync() {
            // A failed desk read returns quietly and leaves the map as it was.
            HttpStatus<List<DeskInfoModel>> deskStatus = DataManager.getInstance().saasDeskState(true, null);
            if (!deskStatus.success) {
                return;
            }
            int size = deskStatus.obj.size();
            for (int i = 0; i < size; i++) {
                DeskInfoModel deskInfo = deskStatus.obj.get(i);
                // Example: table i = 5 of 10 publishes 85 (5 × 30 / 10 + 70).
                publishProgress("" + ((int) (i * 30.0 / (size * 1.0)) + 70), "【" + (i + 1) + "/" + size + I18nUtils.getString(R.string.n_huo_qu_zhuo_tai_m) + deskInfo.getTableNm() + I18nUtils.getString(R.string.xin_xi_n));
                if (!deskInfo.isOrderStatus()) {
                    continue;
                }
                // The first failed order read stops the whole loop, so the tables after it keep
                // their old entries.
                HttpStatus<OrderModel> orderStatus = DataManager.getInstance().getOfflineOrderInfo(deskInfo.getThirdOrderNo());
                if (!orderStatus.success) {
                    return;
                }
                DeskStateManager.getInstance().updateOrderModel(orderStatus.obj);
            }
        }
    }

}
