/*
 * Prints one label per unit of each given order product on the configured label printer. work
 * first counts all labels so each can show its position as [i/n]. It then picks the print action:
 * the local label task's current action when useUSBPrint reports the device uses this machine,
 * otherwise the network printer looked up by the device UUID. For each copy it builds a LabelCmd
 * line by line and queues it on the label task with that action. isReplenish appends the
 * bu_da_biao_ji string to every serial.
 */
package com.talvatia.pay.saas.print.task;

import android.graphics.Paint;
import android.text.TextUtils;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.LabelPrintBean;
import com.talvatia.pay.device.command.LabelCmd;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.device.task.PrintAction;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.print.PrintUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

/**
 * 后台配置的网络标签打印机打印订单商品的标签（每份商品一张）：渠道与序号 [i/n]、商品名、属性、单价、备注、
 * 取餐码/桌台、打印时间。打印机设置为"使用本机打印"时由本机标签打印机打印。
 */
public class NewOrderLabelQueueTask extends PrintQueueTask {
    private final PrintDeviceModel deviceModel;
    private final OrderModel orderModel;
    private final List<OrderProductModel> productList;
    private final boolean isReplenish;

    public NewOrderLabelQueueTask(PrintDeviceModel deviceModel, OrderModel orderModel, List<OrderProductModel> productList, boolean isReplenish) {
        this.deviceModel = deviceModel;
        this.orderModel = orderModel;
        this.productList = productList;
        this.isReplenish = isReplenish;
    }

    @Override
    public void work() {
        // Any missing or empty input ends the task silently, with nothing printed or logged.
        if (deviceModel == null || orderModel == null || productList == null || productList.isEmpty()) {
            return;
        }
        int total = 0;
        for (OrderProductModel product : productList) {
            // Copies per line are ceil(goodsNumber), and at least 1: 2 gives 2, 1.5 gives 2, and
            // 0.3 or 0 gives 1. The loop below must use the same formula or [i/n] would not end at
            // n. For example, lines of 2 and 0.5 give total 3 and labels [1/3], [2/3], [3/3].
            total += Math.max(1, (int) Math.ceil(product.getGoodsNumber()));
        }
        printLog("网络标签 " + deviceModel.getTmNameCn() + " orderNo=" + orderModel.getOrderNo() + " 张数=" + total);
        SSDeviceManager manager = SSDeviceManager.getInstance();
        // The action is resolved once, so every label of this task goes through the same action.
        PrintAction action = manager.useUSBPrint(deviceModel.getUUID()) ? manager.getLabelTask().getCurrentAction()
                : manager.getNetworkTicketById(deviceModel.getUUID());
        String channel = ConstHelps.getOrderTypeStr(orderModel);
        int index = 0;
        for (OrderProductModel product : productList) {
            int copies = Math.max(1, (int) Math.ceil(product.getGoodsNumber()));
            for (int c = 0; c < copies; c++) {
                // index runs across all products, not per product, so numbering is continuous over
                // the whole list.
                index++;
                LabelCmd cmd = new LabelCmd(1);
                String serial = "[" + index + "/" + total + "]" + (isReplenish ? I18nUtils.getString(R.string.bu_da_biao_ji) : "");
                // The channel is on the left and the serial on the right, in two columns of equal
                // weight.
                cmd.addTexts(new String[]{channel, serial}, new Paint.Align[]{Paint.Align.LEFT, Paint.Align.RIGHT}, new int[]{1, 1},
                        TicketTextSize.FONT_SIZE_NORMAL);
                cmd.applyText(product.getGoodsNameMainLanguage(), true, TicketTextSize.FONT_SIZE_BIG);
                if (!TextUtils.isEmpty(product.getSpecNamesMainLanguage())) {
                    cmd.applyText(product.getSpecNamesMainLanguage(), true, TicketTextSize.FONT_SIZE_NORMAL);
                }
                cmd.applyText(I18nUtils.getString(R.string.order_print_sale_price) + StringHelp.formatPrintSymbolMoneyFen(product.getCashierDisPrice()));
                if (!TextUtils.isEmpty(product.getDishCashierMemo())) {
                    cmd.applyText(I18nUtils.getString(R.string.order_print_sale_memo) + product.getDishCashierMemo(), true,
                            TicketTextSize.FONT_SIZE_NORMAL);
                }
                // The desk name is preferred. Without one, the meal code is printed with a "#"
                // prefix. When both are empty the location line is left out.
                String where = !TextUtils.isEmpty(orderModel.getDeskName()) ? orderModel.getDeskName()
                        : (TextUtils.isEmpty(orderModel.getMealCode()) ? "" : "#" + orderModel.getMealCode());
                if (!TextUtils.isEmpty(where)) {
                    cmd.applyText(where);
                }
                cmd.applyText(PrintUtils.getLabelPrintTime(null));
                cmd.endPrint();
                LabelPrintBean bean = new LabelPrintBean(cmd, "01");
                bean.setPrintDevice(deviceModel);
                // Order number, meal code and desk name are copied onto every label bean along
                // with the device and action id.
                bean.setActionId(orderModel.getActionId());
                bean.orderNo = orderModel.getOrderNo();
                bean.mealCode = orderModel.getMealCode();
                bean.tableName = orderModel.getDeskName();
                manager.getLabelTask().execute(bean, action);
            }
        }
    }
}
