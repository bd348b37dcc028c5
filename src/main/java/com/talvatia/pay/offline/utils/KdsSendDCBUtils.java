/*
 * Batches table notices and builds KDS print data. sendMessageToDcb records or removes a detail
 * number's table in map and restarts a 5-second timer on the main thread. When the timer fires,
 * handleDCBMsg rebuilds noticeParams from the orders in the local store, joins the recorded table
 * names into a notice text, and passes it to the offline data callback. If a new send is queued
 * during the rebuild, the partial result is dropped and map is kept for the queued run.
 * generatePrintInfo either groups a dish into the caller's printMap by order or sends it at once.
 */
package com.talvatia.pay.offline.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.kds.KDSFinshDishModel;
import com.talvatia.pay.kds.KDSPrintModel;
import com.talvatia.pay.offline.OfflineServerManager;
import com.talvatia.pay.offline.R;
import com.talvatia.pay.offline.request.kds.KDSDishStateReqData;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.kds.KDSNoticeModel;
import com.talvatia.pay.saas.model.kds.KDSNoticeParams;
import com.talvatia.pay.translate.I18nUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class KdsSendDCBUtils {
    private static KdsSendDCBUtils instance;
    /**
     * Serves as both the message code and the delay; the literal 5000 used elsewhere in this class
     * must stay equal to it.
     */
    private final int DETAUT_DELAYED_TIME = 5000;
    Handler handler;
    KDSNoticeParams noticeParams = new KDSNoticeParams();
    /**
     * Keys are detail numbers and values are table names.
     */
    Map<String, String> map = new HashMap<>();
    ArrayMap<String, KDSFinshDishModel> printMap = new ArrayMap<>();

    public static KdsSendDCBUtils getInstance() {
        synchronized (KdsSendDCBUtils.class) {
            if (instance == null)
                instance = new KdsSendDCBUtils();
            return instance;
        }
    }

    public KdsSendDCBUtils() {
        // Built on the main looper, so handleDCBMsg always runs on the main thread.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void dispatchMessage(Message msg) {
                super.dispatchMessage(msg);
                if (msg.what == DETAUT_DELAYED_TIME) {
                    handleDCBMsg();
                }


            }
        };
    }

    /**
     * @param table    桌名
     * @param isAdd    true 记录该明细的桌名，false 移除
     * @param detailNo 明细号
     */
    public void sendMessageToDcb(String table, boolean isAdd, String detailNo) {
        XLog.i(" KDS  sendMessageToDcb    ！！！deskName ：  " + table + "  detailNo  :  " + detailNo + "   isHua  : " + isAdd);
        // An empty detail number changes nothing and does not restart the timer.
        if (TextUtils.isEmpty(detailNo)) return;
        if (isAdd)
            map.put(detailNo, table);
        else
            map.remove(detailNo);
        // Debounce: calls at 0 s and 3 s remove the first pending message, so there is a single
        // run at 8 s.
        handler.removeMessages(5000);
        handler.sendEmptyMessageDelayed(5000, 5000);
    }

    //整理数据 回调给dcb
    private void handleDCBMsg() {
        noticeParams.clear();
        List<OrderModel> list = SqliteProductManager.getInstance().findOrdersForKDS();
        for (OrderModel order : list) {
            order.simpeParseWithJSONForKDS();
            KDSNoticeModel noticeModel = null;
            for (OrderProductModel orderPro : order.getDetailList()) {
                // A send that arrives during the rebuild makes this result stale, so it is cleared
                // and the queued run rebuilds from the start.
                if (handler.hasMessages(5000)) {
                    noticeParams.clear();
                    return;
                }
                if (orderPro.isFinshStateDish() || orderPro.isDelete())
                    continue;
                // Only dishes that the store reports in the state named in the comment on the
                // right go into the notice.
                if (SqliteProductManager.getInstance().findKDSDishState(orderPro.getDetailNo(), orderPro.getThirdDetailNo(), order.getOrderNo())) {//菜品在制作状态或垫菜状态
                    if (orderPro.isDelete())
                        continue;
                    if (null == noticeModel)
                        noticeModel = new KDSNoticeModel();
    //存在第三方明细号则加入
                    if (!TextUtils.isEmpty(orderPro.getThirdDetailNo()))
                        noticeModel.makeDishDetailList.add(orderPro.getThirdDetailNo());

                    // Detail numbers are added only above 100: 101 is added as "101", and 57 is
                    // skipped.
                    if (orderPro.getDetailNo() > 100) {
                        noticeModel.makeDishDetailList.add(orderPro.getDetailNo() + "");
                    }
                }
            }
            // Each order adds at most one model, and only if at least one of its dishes qualified.
            if (null != noticeModel) {
                noticeModel.tableTalvatiaId = order.getTableTalvatiaId();
                noticeModel.orderNo = order.getOrderNo();
                noticeModel.thridOrderNo = order.getThirdOrderNo();
                noticeParams.kdsNoticeModels.add(noticeModel);
            }
            if (handler.hasMessages(5000)) {
                noticeParams.clear();
                return;
            }
        }
        // A notice is raised only when there are recorded details and active dishes; otherwise
        // isNotice is false.
        if (map.isEmpty() || noticeParams.kdsNoticeModels.isEmpty()) {
            noticeParams.isNotice = false;
        } else {
            noticeParams.isNotice = true;

            StringBuilder noticeContent = new StringBuilder("");
            Set<String> addedDesks = new HashSet<>();
            // The loop variable holds the detail number; the table name is the value.
            // {"101":"A1","102":"A1","103":"B2"} gives "A1,B2" followed by the localized suffix.
            for (String deskName : map.keySet()) {
                String desk = map.get(deskName);
                // The same table can appear under many details. A name already appended is not
                // appended again.
                if (addedDesks.add(desk)) {
                    if (!TextUtils.isEmpty(noticeContent.toString())) {
                        noticeContent.append(",");
                    }
                    noticeContent.append(desk);
                }

            }
            noticeContent.append(I18nUtils.getString(R.string.you_cai_pin_yi_zuo_wan_dqing_shang_cai_e));
            noticeParams.noticeContent = noticeContent.toString();
        }
        // The callback gets the result only when no newer run is pending, and map is cleared only
        // after a send.
        if (!handler.hasMessages(5000)) {
            OfflineServerManager.getOfflineConfig().getOnOfflineDataCallback().sendMessageToDCB(noticeParams);
            map.clear();
        }
    }

    public void sendPrintInfo(List<KDSPrintModel> printModels) {
        OfflineServerManager.getOfflineConfig().getOnOfflineDataCallback().sendPrintInfo(printModels);

    }

    /**
     * Reuses the model already stored under the dish's order key, so several dishes of one order
     * share a model. kdsSSn is set only when a model is new, while the other fields are
     * overwritten with this dish's values on each call.
     */
    public void generatePrintInfo(KDSFinshDishModel dishModel, KDSDishStateReqData reqData, ArrayMap<String, KDSPrintModel> printMap) {
        KDSPrintModel kdsPrintModel = null;
        if (printMap != null) {
            kdsPrintModel = printMap.get(dishModel.getOrderNoKey());
        }
        if (kdsPrintModel == null) {
            kdsPrintModel = new KDSPrintModel();
            kdsPrintModel.kdsSSn = dishModel.getKdsSn();
        }
        kdsPrintModel.deskNmOrMealCode = dishModel.deskName;
        kdsPrintModel.operateSceneType = reqData.operateSceneType;
        kdsPrintModel.printCount = reqData.printCount;
        // An order number of 0 or below leaves orderNo unset.
        if (dishModel.getOrderNo() > 0) {
            kdsPrintModel.orderNo = "" + dishModel.getOrderNo();
        }
        kdsPrintModel.canKDSPrint = reqData.isKdsSupportPrint();
        kdsPrintModel.thridOrderNo = dishModel.getThirdOrderNo();
        kdsPrintModel.kdsFinshDishModels.add(dishModel);
        //按订单打印时先汇总到printMap，否则直接发送
        if (dishModel.isPrintTypeOrder() && printMap != null) {
            printMap.put(dishModel.getOrderNoKey(), kdsPrintModel);
        } else {
            sendPrintInfo(Arrays.asList(kdsPrintModel));
        }
    }


}
