/*
 * Fans an order's products out to network label printers. checkData starts from a copy of the
 * configured network label devices and drops unsuitable ones, each list of drops logged
 * separately. It then saves a print record, creating one or updating an existing record id.
 * workPrintList selects, for each remaining device, the products that device may print. It then
 * queues one NewOrderLabelQueueTask per device with PrintManager. Only the two-argument
 * constructor sets the replenish flag, which narrows product checks to device binding alone.
 */
package com.talvatia.pay.saas.print.task;

import com.talvatia.pay.baselibrary.DeviceLogUtils;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.print.PrintUtils;
import com.talvatia.pay.saas.utils.TicketHelps;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 网络标签排队
 */
public class NetLabelQueueTask extends OrderBaseTask {

    private OrderModel orderModel;
    private List<OrderProductModel> productList;
    private boolean isReplenish;

    /**
     * Filled by getPrintDevice only while empty, so a list already present is reused as is.
     */
    List<PrintDeviceModel> printDeviceList = new ArrayList<>();//需要打印的设备
    HashMap<String, PrintDeviceModel> printMap;
    HashMap<String, PrintDeviceModel> tempMap = new HashMap<>();
    private String channelType = "3";

    /**
     * -1 means no print record exists yet and a new one is created; any other value is updated in
     * place.
     */
    private long orderRecordId = -1;

    public NetLabelQueueTask(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    public NetLabelQueueTask(OrderModel orderModel, List<OrderProductModel> productList) {
        this.orderModel = orderModel;
        this.productList = productList;
        this.isReplenish = true;
    }

    /**
     * Used to re-run printing against an existing print record rather than creating a new one.
     */
    public NetLabelQueueTask(OrderModel orderModel, List<OrderProductModel> productList, long orderRecordId) {
        this.orderModel = orderModel;
        this.productList = productList;
        this.orderRecordId = orderRecordId;
    }

    @Override
    public void work() {
        // With no order nothing is logged or printed.
        if (orderModel == null) {
            return;
        }
        DeviceLogUtils.packageLogStart(logInfo, "打印网络标签");
        checkData();
        workPrintList();
        printEnd();
    }

    private void checkData() {
        // An explicitly given product list takes precedence over the order's full detail list.
        if (productList == null) {
            productList = orderModel.getDetailList();
        }
        if (printDeviceList.isEmpty()) {
            getPrintDevice();
        }
    }

    /**
     * 订单渠道类型：5 外卖、4 打包（打包标记或备注带有打包）、3 堂食，按此顺序判断
     */
    static String channelType(OrderModel orderModel) {
        if (orderModel.isCellOrder()) {
            return "5";
        } else if (orderModel.isHasCellPackage() || orderModel.isUserMemoCell()) {
            return "4";
        }
        return "3";
    }

    /**
     * 获取网络标签机
     */
    private void getPrintDevice() {
        // Copied so removing devices below does not alter DataManager's map.
        printMap = new HashMap<>(DataManager.getInstance().getPrintNetLabelDeviceHash());
        channelType = channelType(orderModel);
        DeviceLogUtils.packageLog(logInfo, "订单渠道类型:" + channelType);
        List<String> noIpList = new ArrayList<>(printMap.size());
        List<String> unBindDeskNetPrint = new ArrayList<>(printMap.size());
        List<String> unBindGoodsTypeList = new ArrayList<>(printMap.size());
        List<String> removeCloudList = new ArrayList<>(printMap.size());
        // Keeps every device, before any are dropped, so the print record can cover all of them.
        HashMap<String, PrintDeviceModel> allPrintMap = new HashMap<>(printMap);
        for (String key : printMap.keySet()) {
            PrintDeviceModel deviceModel = printMap.get(key);
            if (deviceModel == null) {
                continue;
            }
            // Cloud devices skipped here go only into removeCloudList, which is logged but not
            // passed to the print record.
            if (!orderModel.isCashPrintLabelCloud() && deviceModel.isCloud()) {//订单标记不打印云标签时跳过云标签机
                removeCloudList.add(key);
                continue;
            }
            // One device can fail several checks and appear in several lists; removing a key twice
            // is harmless.
            if (!SSDeviceManager.getInstance().isCanNetPrint(deviceModel)) {
                noIpList.add(key);
            }
            if (!TicketHelps.isBackBindDesk(orderModel, deviceModel)) {
                unBindDeskNetPrint.add(key);
            }

            if (!deviceModel.getNewTypeList().contains(channelType)) {
                unBindGoodsTypeList.add(key);
            }
        }

        // Removal happens after the loop because removing from printMap while iterating its keySet
        // would throw ConcurrentModificationException.
        if (!removeCloudList.isEmpty()) {
            for (String key : removeCloudList) {
                printMap.remove(key);
            }
            DeviceLogUtils.packageLog(logInfo, "订单标记不打印云标签：" + removeCloudList);
        }
        if (!noIpList.isEmpty()) {
            for (String key : noIpList) {
                printMap.remove(key);
            }
            DeviceLogUtils.packageLog(logInfo, "没有设置IP的网络打印机:" + noIpList);
        }

        if (!unBindDeskNetPrint.isEmpty()) {
            for (String key : unBindDeskNetPrint) {
                printMap.remove(key);
            }
            DeviceLogUtils.packageLog(logInfo, "当前订单未绑定桌台网络打印机:" + unBindDeskNetPrint);
        }
        if (!unBindGoodsTypeList.isEmpty()) {
            for (String key : unBindGoodsTypeList) {
                printMap.remove(key);
            }
            DeviceLogUtils.packageLog(logInfo, "当前订单未绑定渠道网络打印机:" + unBindGoodsTypeList);
        }

        this.printDeviceList = new ArrayList<>(printMap.values());
        if (orderRecordId == -1) {
            orderRecordId = PrintUtils.addOrderPrintItemRecord(allPrintMap, orderModel, productList, false,
                    isReplenish, "", noIpList, unBindDeskNetPrint, new ArrayList<String>(0), unBindGoodsTypeList, -1);
        } else {
            // On update each product's unBindReason is reset, so isCanPrint sets a fresh value for
            // this run.
            for (OrderProductModel model : productList) {
                model.unBindReason = 0;
            }
            orderRecordId = PrintUtils.updateOrderPrintItem(orderRecordId, allPrintMap, noIpList, unBindDeskNetPrint, new ArrayList<String>(1), unBindGoodsTypeList, productList, -1);
        }
    }

    private void workPrintList() {
        DeviceLogUtils.packageLog(logInfo, "productList: " + productList.size() + " printDeviceList: " + printDeviceList.size());
        for (PrintDeviceModel deviceModel : printDeviceList) {
            List<OrderProductModel> canList = getCanList(deviceModel, productList);
            // The whole product list is passed with the unBindReason values that getCanList just
            // set on each product.
            PrintUtils.updateGoodsItemRecord(deviceModel, productList, orderRecordId);
            DeviceLogUtils.packageLog(logInfo, "发起网络标签后厨打印：" + deviceModel.getTmNameCn() + " productList: " + canList.size() + " isCloud: " + deviceModel.isCloud());
            NewOrderLabelQueueTask task = new NewOrderLabelQueueTask(deviceModel, orderModel, canList,false);                   //标签打印
            PrintManager.getInstance().addTask(task);
        }
    }

    private List<OrderProductModel> getCanList(PrintDeviceModel deviceModel, List<OrderProductModel> productList) {
        // Starts from the inherited filtered list and removes through the iterator, which allows
        // removal during iteration.
        List<OrderProductModel> ret = productListFilter(false, productList);
        Iterator<OrderProductModel> iterator = ret.iterator();
        while (iterator.hasNext()) {
            OrderProductModel productModel = iterator.next();
            // Given the possible channel values this flag is true only for the delivery channel
            // "5".
            boolean canPrint = isCanPrint(deviceModel, productModel, "5".contains(channelType));
            if (!canPrint) {
                iterator.remove();
            }
        }
        return ret;
    }

    private boolean isCanPrint(PrintDeviceModel deviceModel, OrderProductModel productModel, boolean isGoesLocal) {
        // Each outcome leaves a code in the product's unBindReason; products that do not take
        // labels get 13.
        if (!productModel.isLabelPrint()) {//不打标签的商品排除
            productModel.unBindReason = 13;
            return false;
        }
        // Lazy-loads the product definition from SQLite when missing and the goods id is positive.
        if (productModel.productModell == null && productModel.getGoodsId() > 0) {
            productModel.productModell = SqliteProductManager.getInstance().findProduct(productModel.getGoodsId());
        }
        // When replenishing, only the device binding decides; products not bound keep their
        // previous unBindReason.
        if (isReplenish) {
            boolean ret = PrintUtils.isBindPrint(deviceModel, productModel, productModel.productModell, orderModel.isThirdOrder());//加打时只按绑定关系判断
            if (ret) {
                productModel.unBindReason = 5;
            }
            return ret;
        } else {
            // A null device skips the binding check, so only the product's own printability
            // decides.
            if (deviceModel != null && !PrintUtils.isBindPrint(deviceModel, productModel, productModel.productModell, orderModel.isThirdOrder())) {
                return false;
            }

            if (!productModel.isCanPrint()) {
                productModel.unBindReason = 4;
                return false;
            }
            productModel.unBindReason = 5;
            return true;
        }
    }

}
