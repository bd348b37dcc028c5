/*
 * Runs discount refresh jobs one at a time and handles the light-meal anti-check payment flow.
 * addWork queues a job and calls checkNext, which posts a delayed MSG_NEXT to the main-looper
 * handler. workNext then hands only the head job to a single-thread executor. The job's onWorkEnd
 * calls checkNext again, so each finished job pulls the next one. The light-meal methods show
 * dialogs, run a LightOrderAntiCheckWork on a new thread, and report the result on the main
 * thread.
 */
package com.talvatia.pay.saas.manager;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talvatia.pay.baselibrary.BaseLanguage;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class OrderDisManager {

    private static final String TAG = "OrderDisManager";

    private OrderDisManager() {
    }

    private static final int MSG_NEXT = 1;


    private static OrderDisManager instance = new OrderDisManager();

    public static OrderDisManager getInstance() {
        return instance;
    }


    /**
     * FIFO of pending jobs; a job is removed when it is handed to the executor, so the running job
     * is not in this list.
     */
    private LinkedList<OrderDisChangeWork> workList = new LinkedList<>();

    /**
     * Set on the executor thread by onWorkStart and cleared by onWorkEnd; isWorking reads it.
     */
    OrderDisChangeWork currentWork;

    /**
     * Runs on the main thread because the handler is bound to the main looper.
     */
    public Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_NEXT) {
                workNext();
            }
            return false;
        }
    };


    private OrderDisChangeWork.OnWorkInfoListener onWorkListener = new OrderDisChangeWork.OnWorkInfoListener() {
        @Override
        public void onWorkStart(OrderDisChangeWork orderDisChangeWork) {
            currentWork = orderDisChangeWork;
        }

        @Override
        public void onWorkEnd(OrderDisChangeWork orderDisChangeWork) {
            currentWork = null;

            checkNext();
        }
    };

    Handler handler = new Handler(Looper.getMainLooper(), callback);

    /**
     * Even if several jobs were submitted, a single thread runs them in submission order.
     */
    ExecutorService executorService = Executors.newSingleThreadExecutor();


    /**
     * Messages whose isMealOrder is not "1" return early without scheduling; a construction error
     * is printed, but checkNext still runs.
     */
    public void addWork(JSONObject jsonObject) {

        try {

            if (!"1".equals(jsonObject.optString("isMealOrder"))) {
                // 不是重餐的先屏蔽
                return;
            }

            // 加⼊队列
            OrderDisChangeWork work = new OrderDisChangeWork(jsonObject, onWorkListener);

            workList.add(work);
        } catch (Exception e) {
            e.printStackTrace();
        }

        checkNext();

    }

    public void addWork(OrderModel orderModel) {

        if (orderModel == null) {
            return;
        }
        try {
            // 加⼊队列
            OrderDisChangeWork work = new OrderDisChangeWork(orderModel, onWorkListener);
            workList.add(work);
        } catch (Exception e) {
            e.printStackTrace();
        }


        checkNext();
    }


    /**
     * Clearing any pending MSG_NEXT first merges bursts. For example, three adds within 50 ms lead
     * to one workNext, which submits only the first job; that job's end submits the second about
     * 50 ms later.
     */
    private void checkNext() {
        handler.removeMessages(MSG_NEXT);
        handler.sendEmptyMessageDelayed(MSG_NEXT, 50);
    }

    /**
     * Does nothing on an empty list; otherwise it takes the head job and removes it before
     * submitting.
     */
    public void workNext() {

        OrderDisChangeWork data = null;
        try {
            if (workList.size() > 0) {
                data = workList.getFirst();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (data != null) {
            try {
                workList.remove(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            executorService.execute(data);
        }

    }

    /**
     * 是否有正在执行的优惠变化任务
     */
    public boolean isWorking() {
        return currentWork != null;
    }


    /**
     * 轻餐下单防串台
     */
    public void lightOrderAntiCheck(OrderModel orderModel, OnDataListener onDataListener) {
        // An order already held for anti-check gets a "-100" status without running any work;
        // otherwise the work runs with isAntiCheck true, which on success opens the light-meal
        // home page.
        if (TableCacheManager.getInstance().hasAntiCheckOrder(orderModel.getOrderNo())) {
            // 如果有防串台的台位，那么顾客可能试图另外支付一个扫码单，那么执行扫码单阻塞
            if (onDataListener != null) {
                onDataListener.callBack(new HttpStatus("-100", I18nUtils.getString(R.string.qing_can_gou_wu_che_hai_you_wei_zhi_fu_ding_dan_dqing_xian_wan_cheng_ding_dan_zai_shi_i)));
            }
        } else {
            lightOrderAntiCheckWork(true, orderModel, onDataListener);
        }

    }


    /**
     * Returns without a callback when checkScanPayOrder fails. Both dialog confirmations run the
     * work with isAntiCheck false, so there is no navigation; in the held-order case peedingOrder
     * is called first.
     */
    public void lightOrderPay(final OrderModel orderModel, final OnDataListener onDataListener) {

        // 前置条件检查
        if (!CartHelps.checkScanPayOrder(orderModel, true)) {
            return;
        }

        String title = ConstHelps.getPayOrderName(orderModel) + I18nUtils.getString(R.string.chu_li);

        if (TableCacheManager.getInstance().hasAntiCheckOrder(orderModel.getOrderNo())) {
            // 如果有防串台的台位，那么顾客可能试图另外支付一个扫码单，那么挂单逻辑

            DialogUtils.showWarnDialog(ActivityManager.getInstance().getCurrentActivity(),
                    title,
                    I18nUtils.getString(R.string.gou_wu_che_yi_you_shang_pin_dshi_fou_gua_dan_bing_chu_li_sao_ma_dian_dan_shou_kuan_j),
                    I18nUtils.getString(R.string.gua_dan_bing_shou_kuan),
                    BaseLanguage.close,
                    null,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            TableCacheManager.getInstance().peedingOrder();

                            // 继续挂单后执行防串台处理
                            lightOrderAntiCheckWork(false, orderModel, onDataListener);

                        }
                    });


        } else {
            // 轻餐收款
            DialogUtils.showWarnDialog(ActivityManager.getInstance().getCurrentActivity(),
                    title,
                    I18nUtils.getString(R.string.ci_ding_dan_wei_sao_ma_dian_dan_dai_zhi_fu_ding_dan_dque_ren_ji_xu_shou_kuan_ma_j),
                    I18nUtils.getString(R.string.qu_shou_kuan),
                    BaseLanguage.close,
                    null,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            // 执行防串台处理
                            lightOrderAntiCheckWork(false, orderModel, onDataListener);

                        }
                    });
        }

    }

    /**
     * Runs on its own thread rather than the discount executor, so it is not queued behind
     * discount jobs. Both callbacks post to the main handler because they touch dialogs and
     * navigation.
     */
    private void lightOrderAntiCheckWork(boolean isAntiCheck, OrderModel orderModel, OnDataListener onDataListener) {
        // 防串台标记处理
        LightOrderAntiCheckWork antiCheckWork = new LightOrderAntiCheckWork(orderModel, new LightOrderAntiCheckWork.OnWorkInfoListener() {
            @Override
            public void onWorkStart(LightOrderAntiCheckWork work) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ActivityManager.getInstance().showDialog();
                    }
                });

            }

            @Override
            public void onWorkEnd(LightOrderAntiCheckWork work, HttpStatus status) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ActivityManager.getInstance().dismissDialog();
                        if (status.success && isAntiCheck) {
                            // 防串台成功，跳转轻餐点单界面
                            AppViewManager.getInstance().goHomeLightIndex();
                        }

                        if (onDataListener != null) {
                            onDataListener.callBack(status);
                        }

                    }
                });
            }
        });

        new Thread(antiCheckWork).start();
    }

}
