/*
 * Queues ticket print jobs for the local ticket printer and records each attempt.
 * getCurrentDeviceType reads the connection type from settings, and getAction maps a type to the
 * matching action held by SSDeviceManager. execute submits a job that resolves the action when the
 * job runs, prints through printTicket, and passes the code and resultMsg's text to notifyResult.
 * printTicket is also called directly by TicketTaskRunner: it creates and saves a record before
 * writing, then completes that record with the code and message.
 */
package com.talvatia.pay.device.task;

import android.graphics.Bitmap;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.command.ESCTicketHelps;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.PrintRecordModel;
import com.talvatia.pay.saas.print.TicketBitmapCreator;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.translate.I18nUtils;

import java.io.IOException;

/**
 * 本机小票打印机（设置中的连接方式：网络、USB、蓝牙、内置）的打印队列。
 */
public class TicketTask extends PrintTask {

    public TicketTask() {
        super("TicketTask");
    }

    /**
     * 设置中的小票打印机连接方式
     */
    public DeviceConnectType getCurrentDeviceType() {
        return DeviceConnectType.getDeviceConnectType(SSAppConfig.getDeviceConfig().getTicketDevice());
    }

    static PrintAction getAction(DeviceConnectType type) {
        SSDeviceManager manager = SSDeviceManager.getInstance();
        // Checked before the switch because switching on a null enum throws NullPointerException.
        if (type == null) {
            return null;
        }
        switch (type) {
            case NETWORK:
                return manager.getNetTicketActions().get(SSDeviceManager.ID_TICKET);
            case USB:
                return manager.getUsbTicketAction();
            case BLTTOCH:
                return manager.getBluetoothTicketAction();
            case IN_DEVICE:
                return manager.getInTicketAction();
            default:
                return null;
        }
    }

    public PrintAction getCurrentAction() {
        return getAction(getCurrentDeviceType());
    }

    /**
     * Only asks whether the printer is configured (isSet). Unlike isLocalTicketCanTask, it does
     * not check that a connection is open.
     */
    public boolean isCanTask() {
        PrintAction action = getCurrentAction();
        return action != null && action.isSet();
    }

    /**
     * 本机直连（USB、蓝牙、内置）的小票打印机可用
     */
    public boolean isLocalTicketCanTask() {
        DeviceConnectType type = getCurrentDeviceType();
        // Network printers are excluded, so only USB, Bluetooth and built-in printers can make
        // this true.
        if (type == null || type == DeviceConnectType.NETWORK) {
            return false;
        }
        PrintAction action = getAction(type);
        return action != null && action.isCanTask();
    }

    public void execute(TicketPrintBean bean) {
        execute(bean, null);
    }

    /**
     * type 为 null 时用设置中的连接方式
     */
    public void execute(final TicketPrintBean bean, final DeviceConnectType type) {
        if (bean == null) {
            return;
        }
        submit(() -> {
            // The action is resolved inside the job, so a settings change made between submit and
            // run is picked up.
            PrintAction action = type == null ? getCurrentAction() : getAction(type);
            int code = printTicket(action, bean, tag);
            notifyResult(code, resultMsg(code));
        });
    }

    static String resultMsg(int code) {
        // Every code other than the three listed, including CODE_CONNECT_FAILED, gets the
        // connection-failed text.
        switch (code) {
            case CODE_SUCCESS:
                return I18nUtils.getString(R.string.const_cmd_print_status_print_suc);
            case CODE_NOT_SET:
                return I18nUtils.getString(R.string.da_yin_ji_wei_she_zhi);
            case CODE_LABEL_COUNT_ZERO:
                return I18nUtils.getString(R.string.biao_qian_she_zhi_da_yin_shu_liang_wei_ling);
            default:
                return I18nUtils.getString(R.string.da_yin_ji_lian_jie_shi_bai);
        }
    }

    static String printerName(PrintAction action) {
        if (action instanceof NetworkTicketPrint) {
            NetworkTicketPrint net = (NetworkTicketPrint) action;
            return net.getName() + " (" + net.getHost() + ")";
        }
        return action == null ? "" : action.getName();
    }

    /**
     * 打印一张小票并记录结果，返回结果码
     */
    static int printTicket(PrintAction action, TicketPrintBean bean, String tag) {
        PrintRecordModel record = PrintRecordHelper.newRecord(bean, printerName(action));
        // The record is saved before any bytes are written and is completed by finish once the
        // outcome is known.
        PrintRecordHelper.save(record, bean, true);
        int code;
        String msg = null;
        if (action == null || !action.isSet()) {
            code = CODE_NOT_SET;
        } else {
            try {
                // A bitmap is rendered only when isBitmapPrint says so; otherwise toBytes receives
                // null.
                Bitmap bitmap = ESCTicketHelps.isBitmapPrint(bean) ? TicketBitmapCreator.createTicketBitmap(bean) : null;
                writeWithRetry(action, ESCTicketHelps.toBytes(bean, bitmap));
                code = CODE_SUCCESS;
            } catch (IOException e) {
                Log.e(tag, printerName(action) + " 打印失败：" + e.getMessage());
                code = CODE_CONNECT_FAILED;
                // The exception text replaces resultMsg's text in the record; only IOException is
                // caught here, so other exceptions leave the record unfinished and propagate.
                msg = e.getMessage();
            }
        }
        PrintRecordHelper.finish(record, bean, code, msg == null ? resultMsg(code) : msg);
        return code;
    }
}
