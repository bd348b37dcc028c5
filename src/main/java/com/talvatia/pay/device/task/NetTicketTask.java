/*
 * Queues network kitchen tickets: print runs the tickets of a bean in order on the task thread and
 * reports each code. printOne works out the content and the device, saves a DBTicketModel as
 * waiting before printing when records are wanted, prints through TicketTask, then stores 1 or the
 * failure code. A bean that has a saved ticket but no lines is rebuilt from the stored JSON.
 */
package com.talvatia.pay.device.task;

import android.text.TextUtils;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.NetTicketBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.cloud.CloudPrintHelper;
import com.talvatia.pay.device.command.ESCTicketHelps;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DBTicketModel;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 后厨等网络打印机（按打印机 id）的打印队列。每张小票先存为待打印票据（DBTicketModel，state 0 待打印），
 * 打印后 state 为 1（已打印）或失败码（3 未设置、4 连接失败）；未打印的票据由补打（PrintMakeupManager）
 * 按 ticketJson 重新打印。
 * 设置为“使用本机打印”的打印机改由本机小票打印机打印。
 */
public class NetTicketTask extends PrintTask {
    public static final int STATE_WAIT = 0;
    public static final int STATE_PRINTED = 1;

    public NetTicketTask() {
        super("NetTicketTask");
    }

    public Collection<NetworkTicketPrint> getActions() {
        // Map.values gives a view of the manager's network printers.
        return SSDeviceManager.getInstance().getNetTicketActions().values();
    }

    public void print(final NetTicketBean netTicketBean) {
        if (netTicketBean == null) {
            return;
        }
        submit(() -> {
            for (TicketPrintBean bean : netTicketBean.ticketList) {
                // A failure code for one ticket does not stop the rest.
                int code = printOne(netTicketBean.printId, bean);
                notifyResult(code, TicketTask.resultMsg(code));
            }
        });
    }

    /**
     * 商品行的 infoId，逗号分隔
     */
    static String infoIds(TicketPrintBean bean) {
        // Keeps first-seen order and drops repeats; for example, lines with ids A, B, A give A
        // then B before joining.
        List<String> ids = new ArrayList<>();
        for (AbstractLineBean line : bean.getLineList()) {
            if (line instanceof SimpleLineBean && !TextUtils.isEmpty(((SimpleLineBean) line).infoId)) {
                String id = ((SimpleLineBean) line).infoId;
                if (!ids.contains(id)) {
                    ids.add(id);
                }
            }
        }
        return ESCTicketHelps.ticketInfoListToString(ids);
    }

    int printOne(String printId, TicketPrintBean bean) {
        SSDeviceManager manager = SSDeviceManager.getInstance();
        DBTicketModel db = bean.getDbTicketModel();
        TicketPrintBean printBean = bean;
        // Only a bean that has a saved ticket and no lines is rebuilt; one with lines prints as it
        // is.
        if (db != null && bean.getLineList().isEmpty()) {
            // 补打：内容从保存的票据读回
            TicketPrintBean restored = CloudPrintHelper.convertCloudToEsc(db.getTicketJson());
            if (restored == null) {
                Log.e(tag, "补打票据内容为空 id=" + db.getId());
                // Unreadable stored JSON reports not set and leaves the saved state untouched.
                return CODE_NOT_SET;
            }
            restored.setDbTicketModel(db);
            restored.setActionId(db.getActionId());
            // The rebuilt bean takes the caller's record flag.
            restored.needSavePrintRecord = bean.needSavePrintRecord;
            printBean = restored;
            if (TextUtils.isEmpty(printId)) {
                // Falls back to the saved ticket uuid, which holds the printer id given when the
                // ticket was first saved.
                printId = db.getTicketUuid();
            }
        }
        PrintAction action;
        // A printer set to print locally uses the till's current ticket device instead of a
        // network one.
        if (manager.useUSBPrint(printId)) {
            action = TicketTask.getAction(manager.getTicketTask().getCurrentDeviceType());
        } else {
            action = manager.getNetworkTicketById(printId);
        }
        // New tickets are stored as waiting before the print, so one that never finishes stays
        // unprinted for reprinting.
        if (db == null && printBean.needSavePrintRecord) {
            db = new DBTicketModel();
            db.setTicketUuid(printId);
            db.setDbType(printBean.getPrintType());
            db.setActionId(printBean.getActionId() == null ? "" : printBean.getActionId());
            db.setFromAppSn(printBean.fromAppSn);
            db.setInfoIds(infoIds(printBean));
            db.setSystemTime(System.currentTimeMillis());
            db.setTicketJson(ObjectJsonMapper.toJson(CloudPrintHelper.convertEscToCloud(printBean)));
            db.setState(STATE_WAIT);
            saveDbTicket(db);
            printBean.setDbTicketModel(db);
        }
        int code = TicketTask.printTicket(action, printBean, tag);
        if (db != null) {
            // Success stores 1; otherwise the code itself is stored, for example 4 after a
            // connection failure.
            db.setState(code == CODE_SUCCESS ? STATE_PRINTED : code);
            saveDbTicket(db);
        }
        return code;
    }

    private void saveDbTicket(DBTicketModel db) {
        // Database errors are only logged, so the print result is still reported.
        try {
            SqliteProductManager.getInstance().saveOrUpdateDBTicket(db);
        } catch (Exception e) {
            Log.e(tag, "save ticket failed", e);
        }
    }
}
