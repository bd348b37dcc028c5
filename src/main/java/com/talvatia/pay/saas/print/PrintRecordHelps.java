/*
 * Keeps the record of an order's kitchen printing: addOrderPrintItemRecord finds or creates the
 * order's stored print record, builds one goods line per printer-and-product pair with a result
 * code, saves the lines under a new print run and caches that run in RUNS by its id.
 * updateOrderPrintItem rebuilds every line of a cached run from new lists. updateGoodsItemRecord
 * rewrites one printer's codes from each product's unBindReason. Both updates only reach runs
 * added earlier in this process, and all three entry points are static synchronized, so they share
 * one lock that also guards RUNS.
 */
package com.talvatia.pay.saas.print;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.GoodsPrintItemModel;
import com.talvatia.pay.saas.model.OrderPrintItemModel;
import com.talvatia.pay.saas.model.OrderPrintItemModel_;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.server.model.MealOrderInfoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.objectbox.relation.ToMany;

/**
 * 后厨打印记录（打印异常查询）：订单的一次打印与每个商品在每台打印机的结果。
 * 结果码：0 商品未绑定，1 打印机未设置 IP，2 打印机未绑定该桌台，5 已发起打印，14 订单渠道不在打印范围内，
 * 其它为各任务写入的原因（OrderProductModel.unBindReason）。
 */
final class PrintRecordHelps {
    static final int STATE_NO_IP = 1;
    static final int STATE_UNBIND_DESK = 2;
    static final int STATE_PRINTED = 5;
    static final int STATE_CHANNEL = 14;

    /**
     * 本进程中记过的打印（记录 id -> 打印），用来更新商品的结果
     */
    private static final Map<Long, OrderPrintItemModel> RUNS = new HashMap<>();

    private PrintRecordHelps() {
    }

    /**
     * Builds the lookup key from the order numbers, meal code and desk name; the same object is
     * used to find or create the order's stored record and to seed the new run.
     */
    private static MealOrderInfoModel orderInfo(OrderModel orderModel) {
        MealOrderInfoModel info = new MealOrderInfoModel();
        info.setOrderNo(orderModel.getOrderNo());
        info.setThirdOrderNo(orderModel.getThirdOrderNo());
        info.setMealCode(orderModel.getMealCode());
        info.setTableTermName(orderModel.getDeskName());
        return info;
    }

    /**
     * Checks the lists in a fixed order: no IP, then unbound desk, then channel, so a key found in
     * several lists gets the earliest code (in both the no-IP and desk lists it gives 1). A null
     * list is skipped. The lists are matched on the printer key, so every product on a listed
     * printer gets the same code; otherwise the product's own unBindReason is used.
     */
    private static int stateOf(String key, OrderProductModel product, List<String> noIpList, List<String> unBindDeskList,
                               List<String> unBindGoodsTypeList) {
        if (noIpList != null && noIpList.contains(key)) {
            return STATE_NO_IP;
        }
        if (unBindDeskList != null && unBindDeskList.contains(key)) {
            return STATE_UNBIND_DESK;
        }
        if (unBindGoodsTypeList != null && unBindGoodsTypeList.contains(key)) {
            return STATE_CHANNEL;
        }
        return product.unBindReason;
    }

    /**
     * Yields printers times products lines in printer-major order: 2 printers and 3 products give
     * 6 lines. An empty printMap or product list gives an empty list, which save then stores as a
     * run with no lines.
     */
    private static List<GoodsPrintItemModel> goodsLines(OrderPrintItemModel run, Map<String, PrintDeviceModel> printMap,
                                                        List<OrderProductModel> products, List<String> noIpList,
                                                        List<String> unBindDeskList, List<String> unBindGoodsTypeList) {
        List<GoodsPrintItemModel> lines = new ArrayList<>();
        for (Map.Entry<String, PrintDeviceModel> entry : printMap.entrySet()) {
            PrintDeviceModel device = entry.getValue();
            for (OrderProductModel product : products) {
                GoodsPrintItemModel line = new GoodsPrintItemModel();
                line.setGoodsId(product.getGoodsId());
                line.setGoodsName(product.getGoodsNameMainLanguage());
                line.setPkgName(product.packageProductModel == null ? "" : product.packageProductModel.getGoodsNameMainLanguage());
                line.setPrinterName(device.getTmNameCn());
                line.setPrinterIP(SSDeviceManager.getInstance().getNetHost(device));
                line.setPrinterState(stateOf(entry.getKey(), product, noIpList, unBindDeskList, unBindGoodsTypeList));
                line.setPrintMsg("");
                // Links each line back to its run so the relation is stored from both sides.
                line.getOrderItem().setTarget(run);
                lines.add(line);
            }
        }
        return lines;
    }

    private static void save(OrderPrintItemModel run, List<GoodsPrintItemModel> lines) {
        // A new run may not have its relation yet, so one is bound to this run before it is used.
        if (run.getGoodsRecord() == null) {
            run.setGoodsRecord(new ToMany<>(run, OrderPrintItemModel_.goodsRecord));
        }
        // Clearing first makes each save replace the lines instead of appending, so repeated
        // updates do not duplicate them.
        run.getGoodsRecord().clear();
        run.getGoodsRecord().addAll(lines);
        SqliteProductManager.getInstance().saveOrderPrintItemRecord(run);
    }

    static synchronized long addOrderPrintItemRecord(Map<String, PrintDeviceModel> printMap, OrderModel orderModel,
                                                     List<OrderProductModel> products, boolean isReplenish, String channel,
                                                     List<String> noIpList, List<String> unBindDeskList,
                                                     List<String> unBindGoodsTypeList, long recordId) {
        // Returns -1 for null input, for an order record that can't be found or created, and for
        // any exception.
        if (orderModel == null || printMap == null || products == null) {
            return -1;
        }
        try {
            MealOrderInfoModel info = orderInfo(orderModel);
            long orderRecordId = SqliteProductManager.getInstance().findOrderPrintRecord(info);
            // -1 from the lookup means no stored record yet, so one is created; if that also gives
            // -1, no run is recorded.
            if (orderRecordId == -1) {
                orderRecordId = SqliteProductManager.getInstance().saveOrUpdateOrderPrint(info);
            }
            if (orderRecordId == -1) {
                return -1;
            }
            OrderPrintItemModel run = new OrderPrintItemModel(info);
            // A non-empty channel argument overrides the order's own channel type.
            run.setChannel(TextUtils.isEmpty(channel) ? orderModel.getChannelType() : channel);
            run.setActionType(isReplenish ? "replenish" : "order");
            run.getOrder().setTargetId(orderRecordId);
            save(run, goodsLines(run, printMap, products, noIpList, unBindDeskList, unBindGoodsTypeList));
            // Cached so later updates can reach the run by the id returned here.
            RUNS.put(run.getId(), run);
            return run.getId();
        } catch (Exception e) {
            XLog.e("PrintRecordHelps 记录后厨打印失败", e);
            return -1;
        }
    }

    /**
     * For an id not cached in this process, or for null input, nothing is saved and recordId comes
     * back unchanged.
     */
    static synchronized long updateOrderPrintItem(long recordId, Map<String, PrintDeviceModel> printMap, List<String> noIpList,
                                                  List<String> unBindDeskList, List<String> unBindGoodsTypeList,
                                                  List<OrderProductModel> products) {
        OrderPrintItemModel run = RUNS.get(recordId);
        if (run == null || printMap == null || products == null) {
            return recordId;
        }
        save(run, goodsLines(run, printMap, products, noIpList, unBindDeskList, unBindGoodsTypeList));
        return run.getId();
    }

    /**
     * 更新一台打印机上各商品的结果（unBindReason）
     */
    static synchronized void updateGoodsItemRecord(PrintDeviceModel device, List<OrderProductModel> products, long recordId) {
        OrderPrintItemModel run = RUNS.get(recordId);
        if (run == null || device == null || products == null) {
            return;
        }
        // Works on a copy because save clears the run's relation before adding; passing the
        // relation itself would be emptied by that clear.
        List<GoodsPrintItemModel> lines = new ArrayList<>(run.getGoodsRecord());
        for (GoodsPrintItemModel line : lines) {
            // Printers are matched by display name, so two printers with the same name both take
            // these codes.
            if (!TextUtils.equals(line.getPrinterName(), device.getTmNameCn())) {
                continue;
            }
            // Every line whose goods id matches takes the product's code; if several products
            // share a goods id, the last one in the list wins.
            for (OrderProductModel product : products) {
                if (product.getGoodsId() == line.getGoodsId()) {
                    line.setPrinterState(product.unBindReason);
                }
            }
        }
        save(run, lines);
    }
}
