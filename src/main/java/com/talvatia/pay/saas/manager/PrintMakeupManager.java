/*
 * Reprints tickets that are still waiting to be printed, reports each ticket's print state back to
 * the secondary cashier devices over the socket server, and keeps a count of unprinted tickets for
 * the UI. All of this work runs on one background HandlerThread. A makeup pass deletes invalid
 * rows, groups the pending tickets by uuid and sends them to SSDeviceManager, then refreshes the
 * count. When the socket server runs, the pass also queues a state-response pass 5 s later.
 * setEnablePrint starts or stops the 20 s polling loop, and getOrderTicketList rebuilds the same
 * pending tickets, grouped by order, for display.
 */
package com.talvatia.pay.saas.manager;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.ArrayMap;

import com.elvishew.xlog.Logger;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.NetTicketBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.command.ESCTicketHelps;
import com.talvatia.pay.device.socket.SocketServerManager;
import com.talvatia.pay.device.socket.bean.STTicketStateBean;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.message.BaseMessage;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.model.DBTicketModel;
import com.talvatia.pay.saas.model.OrderTicketModel;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.saas.voice.VoiceSpeaker;

import java.util.ArrayList;
import java.util.List;

/**
 * des:补打小票管理
 */
public class PrintMakeupManager {
    private static final String TAG = "PrintMakeupManager";
    private Logger Log = XLog.tag(TAG).build();
    /**
     * Created eagerly when the class loads, so the background thread starts then, before any
     * caller enables printing.
     */
    private final static PrintMakeupManager instance = new PrintMakeupManager();

    public static PrintMakeupManager getInstance() {
        return instance;
    }

    private Handler handler;
    /**
     * Set while a makeup pass runs; a pass that finds it set returns at once, without
     * rescheduling.
     */
    private boolean doTask = false;

    private PrintMakeupManager() {
        // Every message below is handled on this one thread, one at a time in queue order, so
        // makeup passes, response passes and count updates never overlap each other.
        HandlerThread thread = new HandlerThread("printMakeup", 2);

        thread.start();

        handler = new Handler(thread.getLooper(), new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_QUERY_MAKEUP_LIST:
                        startPrintMakeup();
                        break;
                    case MSG_RSP_STATE:
                        startRspState();
                        break;
                    case MSG_UPDATE_PRINT_FAILED_COUNT:
                        updateWaitCount();
                        break;
                }
                // Returning false lets Handler fall back to its own handleMessage, which does
                // nothing for a plain Handler.
                return false;
            }
        });
    }

    /**
     * Set while a state-response pass runs, so a pass that finds it set returns at once.
     */
    private boolean doRsp = false;

    private static final int MSG_QUERY_MAKEUP_LIST = 0X01;
    private static final int MSG_RSP_STATE = 0X02;
    private static final int MSG_UPDATE_PRINT_FAILED_COUNT = 0X03;

    /**
     * Delay between polling passes: 20000 ms, which is 20 s.
     */
    private static final long TIME_UPDATE_SPACE_WAIT_PAY = 20000L;

    /**
     * 开始打印补打的小票
     */
    private synchronized void startPrintMakeup() {
        // When printing is disabled the pass returns before it reschedules, so the polling loop
        // stops here until setEnablePrint(true) starts it again.
        if (!enableSync) {
            return;
        }
        if (doTask) {
            return;
        }
        doTask = true;
        // Invalid rows are deleted before the query, so they are neither printed nor counted
        // afterwards.
        SqliteProductManager.getInstance().deleteDBTicketWithInvalid();//删除无效的打印数据
        boolean isRuning = SocketServerManager.getInstance().isRuning();
        // Which rows come back depends on whether the socket server is running; updateWaitCount
        // passes the same flag to its count query.
        List<DBTicketModel> dbTicketModelList = SqliteProductManager.getInstance().findDBTicketListMakeup(isRuning);
        int len = dbTicketModelList == null ? 0 : dbTicketModelList.size();
        if (len > 0) {
            Log.i("查询未打印的票据张数为：" + len);
            ArrayMap<String, NetTicketBean> netTicketBeanArrayMap = new ArrayMap<>(10);
            for (int i = 0; i < len; i++) {
                DBTicketModel dbTicketModel = dbTicketModelList.get(i);
                TicketPrintBean ticketPrintBean = new TicketPrintBean();
                ticketPrintBean.setDbTicketModel(dbTicketModel);
                // Rows that share a ticket uuid go into one NetTicketBean. For example, rows with
                // uuids A, A, B give two beans, A holding two tickets and B one, and the printer
                // receives both beans in a single call.
                NetTicketBean netTicketBean = netTicketBeanArrayMap.get(dbTicketModel.getTicketUuid());
                if (netTicketBean == null) {
                    netTicketBean = new NetTicketBean();
                    netTicketBean.printId = dbTicketModel.getTicketUuid();
                    netTicketBeanArrayMap.put(netTicketBean.printId, netTicketBean);
                }
                netTicketBean.add(ticketPrintBean);
            }
            //补打小票张数大于0
            SSDeviceManager.getInstance().printNetTickets(netTicketBeanArrayMap.values());
        }
        // The count is refreshed even when no rows were found, so the UI sees a drop to zero once
        // every ticket has printed.
        updateWaitCount();
        if (isRuning) {
            // Only when the socket server runs, because the state responses are written to peers
            // through it.
            sendRspStateMsg(5000L);//5秒后发送响应命令
        }
        doTask = false;
        // Every pass reschedules itself every 20 s unless a pass is already queued, which keeps
        // a single polling loop running.
        scheduleMakeupIfIdle();
    }

    /**
     * 开始响应打印状态
     */
    private synchronized void startRspState() {
        if (doRsp) {
            return;
        }
        doRsp = true;
        // Each row returned here gets one state message, built from its fromId and state and sent
        // to the device named by its fromAppSn.
        List<DBTicketModel> list = SqliteProductManager.getInstance().findDBTicketOrderListRsp();
        int len = list == null ? 0 : list.size();
        Log.i("开始给副收银机发送命令打印响应命令 共：" + len);
        if (len > 0) {
            for (DBTicketModel dbTicketModel : list) {
                STTicketStateBean ticketStateBean = new STTicketStateBean(new STTicketStateBean.TicketStateBean(dbTicketModel.getFromId(), dbTicketModel.getState()));
                try {
                    SocketServerManager.getInstance().write(dbTicketModel.getFromAppSn(), ticketStateBean);
                    // rspState is set to 1 and saved only after write returns. A write that throws
                    // is logged, the row keeps its old rspState, and the loop moves on to the next
                    // ticket.
                    dbTicketModel.setRspState(1);
                    SqliteProductManager.getInstance().saveOrUpdateDBTicket(dbTicketModel);
                } catch (Exception e) {
                    Log.e("给副收银机响应打印命令失败：" + ticketStateBean, e);
                }
            }
        }
        doRsp = false;
    }


    /**
     * 执行打印命令
     *
     * @param msec 时长
     */
    public synchronized void sendMakeupMsg(long msec) {
        // Queues a makeup pass without checking whether one is already queued, so two can be
        // pending; they run in turn, and each does nothing while printing is disabled.
        handler.sendEmptyMessageDelayed(MSG_QUERY_MAKEUP_LIST, msec);
    }

    /**
     * 发送状态响应实时
     * @param msec
     */
    public synchronized void sendRspStateMsg(long msec) {
        // Queues a state-response pass; it runs whatever setEnablePrint was given, because
        // startRspState does not check enableSync.
        handler.sendEmptyMessageDelayed(MSG_RSP_STATE, msec);
    }

    /**
     * Read by each makeup pass; changed only through setEnablePrint.
     */
    private boolean enableSync;

    /**
     * Makes the hasMessages check and the send a single step, so a caller thread in setEnablePrint
     * and a pass on the handler thread cannot both queue a poll.
     */
    private final Object makeupScheduleLock = new Object();

    private void scheduleMakeupIfIdle() {
        synchronized (makeupScheduleLock) {
            if (!handler.hasMessages(MSG_QUERY_MAKEUP_LIST)) {
                handler.sendEmptyMessageDelayed(MSG_QUERY_MAKEUP_LIST, TIME_UPDATE_SPACE_WAIT_PAY);
            }
        }
    }

    /**
     * 设置是否启用补打
     */
    public void setEnablePrint(boolean enable) {
        // Setting the same value again does nothing, so repeated enables do not stack polls.
        if (this.enableSync == enable) {
            return;
        }
        this.enableSync = enable;
        if (enable) {
            scheduleMakeupIfIdle();
        } else {
            // Only queued makeup passes are dropped; an already queued state-response pass still
            // runs.
            handler.removeMessages(MSG_QUERY_MAKEUP_LIST);
        }
    }

    /**
     * Cached count of unprinted tickets, written by updateWaitCount and getOrderTicketList.
     */
    private int waitPrintCount = 0;

    public int getWaitPrintCount() {
        return waitPrintCount;
    }

    /**
     * Compares the stored count with the database and acts only on a change. Going from 2 to 3
     * plays the print-error prompt, logs and posts the event. Going from 3 to 1 posts the event
     * without the prompt. Staying at 2 returns before anything is posted.
     */
    private void updateWaitCount() {

        boolean isRuning = SocketServerManager.getInstance().isRuning();
        int print_failed_count = SqliteProductManager.getInstance().findDBTicketOrderCountNoPrint(isRuning);

        if (print_failed_count == waitPrintCount) {
            return;
        }
        if (print_failed_count > 0 && print_failed_count > waitPrintCount) {
            VoiceSpeaker.getInstance().speakPrintError();
        }
        waitPrintCount = print_failed_count;
        if (print_failed_count > 0) {
            Log.i("提示打印错误，打印异常小票张数：" + waitPrintCount);
        }
        EventBusHelp.post("PrintMakeupManager updateWaitCount 打印 waitPrintCount=" + waitPrintCount, new BaseMessage(MessageType.UPDATE_PRINT_ERROR_COUNT));
    }

    /**
     * 查询未打印的拓展单列表
     *
     * @return
     */
    public synchronized List<OrderTicketModel> getOrderTicketList() {
        // Unlike updateWaitCount, this always sets the count from the list size and always posts
        // the event, even when the count is unchanged. It returns null rather than an empty list
        // when nothing is pending, and it shares this object's monitor with the passes, so a
        // caller waits while a pass runs.
        boolean isRuning = SocketServerManager.getInstance().isRuning();
        //查询未打印小票
        List<DBTicketModel> list = SqliteProductManager.getInstance().findDBTicketOrderListNoPrint(isRuning);
        if (list == null || list.isEmpty()) {
            waitPrintCount = 0;
        } else {
            waitPrintCount = list.size();
        }
        EventBusHelp.post("PrintMakeupManager getOrderTicketList 打印 waitPrintCount=" + waitPrintCount, new BaseMessage(MessageType.UPDATE_PRINT_ERROR_COUNT));
        if (waitPrintCount < 1) {
            return null;
        }
        List<OrderTicketModel> outList = new ArrayList<>(list.size());
        for (DBTicketModel dbTicketModel : list) {//重组数据结构
            // Tickets are merged per order: a ticket joins an existing entry when its actionId
            // equals that entry's orderNo string or its thirdOrderNo.
            OrderTicketModel model = findTicketModel(outList, dbTicketModel);
            if (model == null) {
                model = new OrderTicketModel();
                model.orderModel = SqliteProductManager.getInstance().findOrder(dbTicketModel.getActionId());
                // When the order is not in the database the ticket is dropped, yet it is still
                // included in waitPrintCount; a later ticket with the same actionId queries the
                // order again.
                if (model.orderModel == null) {
                    continue;
                }
                model.orderNo = model.orderModel.getOrderNoStr();
                model.thirdOrderNo = model.orderModel.getThirdOrderNo();
                model.list = new ArrayList<>(10);
                outList.add(model);
            }

            OrderTicketModel.OrderTicketInfoModel orderTicketInfoModel = new OrderTicketModel.OrderTicketInfoModel();
            orderTicketInfoModel.dbTicketModel = dbTicketModel;
            // infoIds is split into product ids, and ids not found in the order are skipped; a
            // null split leaves orderProductList unset.
            List<String> strings = ESCTicketHelps.ticketInfoStringToList(dbTicketModel.getInfoIds());
            if (strings != null) {
                orderTicketInfoModel.orderProductList = new ArrayList<>(strings.size());
                for (String s : strings) {
                    OrderProductModel op = model.orderModel.getOrderProductModelById(s);
                    if (op != null) {
                        orderTicketInfoModel.orderProductList.add(op);
                    }
                }
            }
            model.list.add(orderTicketInfoModel);
        }
        return outList;
    }

    /**
     * A linear search that returns the first match, and null for a null or empty list. actionId is
     * dereferenced, so it must be non-null once the list has entries.
     */
    private OrderTicketModel findTicketModel(List<OrderTicketModel> list, DBTicketModel dbTicketModel) {
        if (list == null || list.size() < 1) {
            return null;
        }
        for (OrderTicketModel orderTicketModel : list) {
            if (dbTicketModel.getActionId().equals(orderTicketModel.orderNo) || dbTicketModel.getActionId().equals(orderTicketModel.thirdOrderNo)) {
                return orderTicketModel;
            }
        }
        return null;
    }
}
