/*
 * Label print queue built on PrintTask: each job picks a device, records the print, writes the
 * label bytes with retries and reports a result code. The device is the price-label printer when
 * tspl is set; otherwise the configured label connection type selects it, unless the caller passes
 * its own action. The static printLabel does the record-and-write step.
 */
package com.talvatia.pay.device.task;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.saas.model.PrintRecordModel;
import com.talvatia.pay.saas.setting.SSAppConfig;

import java.io.IOException;

/**
 * 标签打印队列。tspl 为 true 时是价签打印机（只有 USB），否则是标签打印机（设置中的网络、USB 或蓝牙）。
 */
public class LabelTask extends PrintTask {
    private final boolean tspl;

    public LabelTask(boolean tspl) {
        // Different thread and log tags keep the two queues apart.
        super(tspl ? "TsplLabelTask" : "LabelTask");
        this.tspl = tspl;
    }

    public PrintAction getCurrentAction() {
        SSDeviceManager manager = SSDeviceManager.getInstance();
        if (tspl) {
            return manager.getTsplLabelAction();
        }
        DeviceConnectType type = DeviceConnectType.getDeviceConnectType(SSAppConfig.getDeviceConfig().getLabelDevice());
        // An unknown or unset connection type yields null, which printLabel reports as not set.
        if (type == null) {
            return null;
        }
        switch (type) {
            case NETWORK:
                return manager.getNetLabelAction();
            case USB:
                return manager.getUSBLabelAction();
            case BLTTOCH:
                return manager.getBluetoothLabelAction();
            default:
                return null;
        }
    }

    public boolean isCanTask() {
        PrintAction action = getCurrentAction();
        return action != null && action.isSet();
    }

    public void execute(final TicketPrintBean bean) {
        // A bean without a label command is dropped with no result reported.
        if (bean == null || !bean.isLabelCmd()) {
            return;
        }
        submit(() -> {
            // The device is looked up when the job runs, so a settings change made after queuing
            // still applies.
            int code = printLabel(getCurrentAction(), bean, tag);
            notifyResult(code, TicketTask.resultMsg(code));
        });
    }

    /**
     * 用指定的设备（如后台配置的网络标签打印机）打印
     */
    public void execute(final TicketPrintBean bean, final PrintAction action) {
        if (bean == null || !bean.isLabelCmd()) {
            return;
        }
        submit(() -> {
            int code = printLabel(action, bean, tag);
            notifyResult(code, TicketTask.resultMsg(code));
        });
    }

    static int printLabel(PrintAction action, TicketPrintBean bean, String tag) {
        PrintRecordModel record = PrintRecordHelper.newRecord(bean, TicketTask.printerName(action));
        // Saved before printing with code -1; finish later stores the outcome.
        PrintRecordHelper.save(record, bean, true);
        int code;
        String msg = null;
        // A copy count below 1 is checked before the device; for example, 0 copies gives code 11
        // with no write.
        if (bean.getLabelCmd().getCopies() < 1) {
            code = CODE_LABEL_COUNT_ZERO;
        } else if (action == null || !action.isSet()) {
            code = CODE_NOT_SET;
        } else {
            try {
                writeWithRetry(action, bean.getLabelCmd().getBytes());
                code = CODE_SUCCESS;
            } catch (IOException e) {
                Log.e(tag, TicketTask.printerName(action) + " 标签打印失败：" + e.getMessage());
                code = CODE_CONNECT_FAILED;
                // The exception text replaces the standard message for this code in the record.
                msg = e.getMessage();
            }
        }
        PrintRecordHelper.finish(record, bean, code, msg == null ? TicketTask.resultMsg(code) : msg);
        return code;
    }
}
