/*
 * Holds the data for a member recharge ticket. The print-model constructor reads the copy count
 * from ticket config, choosing by sales channel. work loads template "10", logs the count, and
 * stops when it is below one. Otherwise it passes the print model to printRechargeInfo. With the
 * other constructor rechargePrintModel stays null, so work only loads the template and logs.
 */
package com.talvatia.pay.saas.print.task;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.model.RechargeModel;
import com.talvatia.pay.saas.model.RechargePrintModel;
import com.talvatia.pay.saas.print.template.BaseTemplate;
import com.talvatia.pay.saas.print.template.PrintTemplateManager;
import com.talvatia.pay.saas.setting.SSAppConfig;

public class MemberRechargeQueueTask extends PrintQueueTask {
    RechargeModel model;
    MemberInfoModel customerModel;
    boolean onlyRundCash;
    RechargePrintModel rechargePrintModel;
    int printCount = 1;
    boolean isRefund;
    boolean isRePrint;

    public MemberRechargeQueueTask(RechargeModel model, MemberInfoModel customerModel, boolean onlyRundCash, boolean isRePrint) {
        this.model = model;
        this.customerModel = customerModel;
        this.onlyRundCash = onlyRundCash;
        this.isRePrint = isRePrint;
        // The refund-style constructor keeps the default count of 1.
        this.isRefund = true;
    }

    public MemberRechargeQueueTask(RechargePrintModel rechargePrintModel, boolean isRePrint) {
        this.rechargePrintModel = rechargePrintModel;
        this.isRePrint = isRePrint;
        // Recharges from the cashier app channel use one configured copy count; all other channels
        // use a separate one.
        this.printCount = rechargePrintModel.isCashierAppChannel() ? SSAppConfig.getTicketConfig().getRechangePrintCount() : SSAppConfig.getTicketConfig().getOtherRechangePrintCount();
    }

    private void befourInit() {
        BaseTemplate temp = PrintTemplateManager.getTemplast().getTemplate("10");
        template = temp;
    }

    @Override
    public void work() {
        befourInit();
        XLog.d("发起充值小票打印，打印张数：printCount=" + printCount);
        // A configured count of zero or less prints nothing.
        if (printCount < 1) {
            return;
        }
        if (rechargePrintModel != null) {
            printRechargeInfo(rechargePrintModel);
        }
    }


    /**
     * Hands a finished ticket to the device ticket queue.
     */
    private void endWork(TicketPrintBean bean) {
        SSDeviceManager.getInstance().getTicketTask().execute(bean);
    }


    public void printRechargeInfo(RechargePrintModel model) {
    }

}
