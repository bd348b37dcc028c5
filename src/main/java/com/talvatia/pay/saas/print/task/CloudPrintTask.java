/*
 * A singleton that sends tickets meant for cloud printers to the cloud print service. For each
 * eligible bean it sets the cloud flag, converts the bean with CloudPrintHelper.convertEscToCloud,
 * serializes the result to JSON and passes it to DataManager.cloudPrint. The callback only logs
 * the result.
 */
package com.talvatia.pay.saas.print.task;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.cloud.CloudPrintHelper;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;

import java.util.List;

/**
 * 云打印：每张小票按其打印设备（云打印机）交给云端打印。
 */
public class CloudPrintTask {
    private static final CloudPrintTask instance = new CloudPrintTask();

    public static CloudPrintTask getInstance() {
        return instance;
    }

    public void printCloud(List<TicketPrintBean> beans) {
        // A null list is ignored.
        if (beans == null) {
            return;
        }
        for (final TicketPrintBean bean : beans) {
            // Null entries and tickets whose device is missing or not a cloud printer are skipped,
            // so a mixed list can be passed in.
            if (bean == null || bean.getPrintDevice() == null || !bean.getPrintDevice().isCloud()) {
                continue;
            }
            bean.setCloud(true);
            String data = ObjectJsonMapper.toJson(CloudPrintHelper.convertEscToCloud(bean));
            // The status is only logged with the printer's serial number; nothing is retried here.
            DataManager.getInstance().cloudPrint(bean.getPrintDevice(), data, status ->
                    XLog.i("CloudPrintTask " + bean.getPrintDevice().getTmSerialNo() + " " + status.success + " " + status.msg));
        }
    }
}
