package com.talvatia.pay.saas.manager;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.talvatia.pay.saas.jarmodel.OrderBillPayModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.model.BillProductData;
import com.talvatia.pay.saas.model.OrderBillInfoData;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Split bills (AA) of one table order. Each bill holds shares of the order's goods lines
 * (BillProductData: a count of the line and the amount that count is worth); tax, service fee, tip
 * and wipe-zero of the order are spread over the bills by their goods amounts
 * (OrderBillTaxAllocator), a bill already paid keeping its part. A bill is paid under its own
 * second-level order number (orderNo-billNo); payments carry it in secondOrderNo. The split of an
 * order is kept on the till (changeBillConfig) until the order is done (clearBillData).
 */
public class OrderBillManager {
    private static final String KEY_BILL = "order_bill_config_";
    private static OrderBillManager instance = new OrderBillManager();

    public static OrderBillManager getInstance() {
        return instance;
    }

    private OrderBillManager() {
    }

    /**
     * The order (actionId) the bills belong to.
     */
    private String orderKey = "";
    private final LinkedHashMap<String, OrderBillInfoData> billInfoMap = new LinkedHashMap<>();
    private final LinkedHashMap<String, OrderBillPayModel> billPayMap = new LinkedHashMap<>();
    /**
     * billNo -> the bill's share of the order's tip, kept until the tip setting changes.
     */
    private final Map<String, Long> tipFeeMap = new LinkedHashMap<>();

    /**
     * "#n" for bill number n (the part after the order number).
     */
    public static String formatBillNo(String billNo) {
        if (TextUtils.isEmpty(billNo)) {
            return "";
        }
        int index = billNo.lastIndexOf('-');
        return "#" + (index >= 0 ? billNo.substring(index + 1) : billNo);
    }

    /**
     * Drops the split of orderModel (all splits for null).
     */
    public static void clearBillData(OrderModel orderModel) {
        OrderBillManager manager = getInstance();
        synchronized (manager) {
            if (orderModel != null) {
                SharedPreferencesUtil.remove(KEY_BILL + orderModel.getActionId());
                if (!TextUtils.equals(manager.orderKey, orderModel.getActionId())) {
                    return;
                }
            }
            manager.orderKey = "";
            manager.billInfoMap.clear();
            manager.billPayMap.clear();
            manager.tipFeeMap.clear();
        }
    }

    /**
     * One order per bill (billNo null: every bill; else that bill only), keyed by bill number:
     * a copy of orderModel holding the bill's goods shares, its amounts and second-level order
     * number, and with withPayList the bill's payments.
     */
    public static Map<String, OrderModel> split2Order(OrderModel orderModel, String billNo, boolean withPayList) {
        OrderBillManager manager = getInstance();
        Map<String, OrderModel> map = new LinkedHashMap<>();
        if (orderModel == null) {
            return map;
        }
        synchronized (manager) {
            manager.loadBills(orderModel);
            for (OrderBillInfoData bill : manager.billInfoMap.values()) {
                if (billNo != null && !billNo.equals(bill.getBillNo())) {
                    continue;
                }
                map.put(bill.getBillNo(), manager.billToOrder(orderModel, bill, withPayList));
            }
        }
        return map;
    }

    private OrderModel billToOrder(OrderModel orderModel, OrderBillInfoData bill, boolean withPayList) {
        OrderModel billOrder = ObjectJsonMapper.parseJsonObject(ObjectJsonMapper.toJson(orderModel), OrderModel.class);
        List<OrderProductModel> details = new ArrayList<>();
        long productAmt = 0;
        for (BillProductData data : bill.getDetailList()) {
            OrderProductModel line = findLine(orderModel, data.getThirdDetailNo());
            if (line == null) {
                continue;
            }
            OrderProductModel copy = ObjectJsonMapper.parseJsonObject(ObjectJsonMapper.toJson(line), OrderProductModel.class);
            copy.setGoodsNumber(data.getGoodsNumber());
            copy.setTotalAmt(data.getBillTotalAmt());
            copy.setTotalDisAmt(data.getBillTotalAmt());
            details.add(copy);
            productAmt += data.getBillTotalAmt();
        }
        billOrder.setDetailList(details);
        OrderBillPayModel billModel = bill.getBillModel();
        billOrder.setOrderAmt(productAmt);
        billOrder.setOrderDisAmt(billModel.getTotalPayAmt());
        billOrder.setBillWipeZeroAmt(billModel.getCouponAmt());
        billOrder.setServiceTipFeeAmt(tipFeeMap.containsKey(bill.getBillNo()) ? tipFeeMap.get(bill.getBillNo()) : 0);
        billOrder.setHasBillSplit("1");
        billOrder.setParentOrderNo(orderModel.getOrderNoStr());
        billOrder.secondOrderNo = billModel.getSecondOrderNo();
        billOrder.currentPayBillModel = billModel;
        billOrder.setPayRecordList(withPayList ? new ArrayList<>(bill.getOrderPayMap().values()) : new ArrayList<OrderPayModel>());
        return billOrder;
    }

    public synchronized void clearTipFeeCache() {
        tipFeeMap.clear();
    }

    /**
     * billNo -> the bill's amounts; empty while the order is not split.
     */
    public synchronized Map<String, OrderBillPayModel> getBillPayMap() {
        return billPayMap;
    }

    /**
     * The bills of orderModel, split from the one bill holding all its goods when it has none yet.
     */
    public synchronized List<OrderBillInfoData> getBillList(OrderModel orderModel) {
        loadBills(orderModel);
        return new ArrayList<>(billInfoMap.values());
    }

    /**
     * Makes the bills those of orderModel: the ones in memory, the ones kept on the till, or one
     * bill with every goods line.
     */
    private void loadBills(OrderModel orderModel) {
        String key = orderModel.getActionId();
        if (key.equals(orderKey) && !billInfoMap.isEmpty()) {
            syncLines(orderModel);
            return;
        }
        orderKey = key;
        billInfoMap.clear();
        billPayMap.clear();
        tipFeeMap.clear();
        String json = SharedPreferencesUtil.get(KEY_BILL + key, "");
        if (!TextUtils.isEmpty(json)) {
            try {
                List<OrderBillInfoData> saved = ObjectJsonMapper.parseJsonList(json, new TypeToken<List<OrderBillInfoData>>() {
                });
                for (OrderBillInfoData bill : saved) {
                    putBill(bill);
                }
            } catch (Exception e) {
                billInfoMap.clear();
                billPayMap.clear();
            }
        }
        if (billInfoMap.isEmpty()) {
            OrderBillInfoData bill = newBill(orderModel);
            for (OrderProductModel line : getBillLines(orderModel)) {
                bill.getDetailList().add(newProductData(bill.getBillNo(), line, line.getGoodsNumber(), lineAmt(line)));
            }
        }
        syncLines(orderModel);
    }

    private void putBill(OrderBillInfoData bill) {
        billInfoMap.put(bill.getBillNo(), bill);
        billPayMap.put(bill.getBillNo(), bill.getBillModel());
    }

    /**
     * Keeps the bills in step with the order: returned lines leave them, lines added since the
     * split go to the first bill, and line amounts are shared again by count.
     */
    private void syncLines(OrderModel orderModel) {
        List<OrderProductModel> lines = getBillLines(orderModel);
        Map<String, OrderProductModel> lineMap = new LinkedHashMap<>();
        for (OrderProductModel line : lines) {
            lineMap.put(line.getThirdDetailNo(), line);
        }
        Map<String, Double> counted = new LinkedHashMap<>();
        for (OrderBillInfoData bill : billInfoMap.values()) {
            List<BillProductData> keep = new ArrayList<>();
            for (BillProductData data : bill.getDetailList()) {
                if (lineMap.containsKey(data.getThirdDetailNo()) && data.getGoodsNumber() > 0) {
                    keep.add(data);
                    Double count = counted.get(data.getThirdDetailNo());
                    counted.put(data.getThirdDetailNo(), (count == null ? 0 : count) + data.getGoodsNumber());
                }
            }
            bill.setDetailList(keep);
        }
        OrderBillInfoData first = billInfoMap.values().iterator().next();
        for (OrderProductModel line : lines) {
            Double count = counted.get(line.getThirdDetailNo());
            double rest = line.getGoodsNumber() - (count == null ? 0 : count);
            if (rest > 0.0001) {
                BillProductData data = findData(first, line.getThirdDetailNo());
                if (data == null) {
                    first.getDetailList().add(newProductData(first.getBillNo(), line, rest, 0));
                } else {
                    data.setGoodsNumber(data.getGoodsNumber() + rest);
                }
            }
            shareLineAmt(line);
        }
        updatePayRecords(orderModel);
    }

    /**
     * The amount of line is spread over the bills holding it by their counts; the parts add up to
     * the line's amount.
     */
    private void shareLineAmt(OrderProductModel line) {
        Map<String, BigDecimal> weights = new LinkedHashMap<>();
        for (OrderBillInfoData bill : billInfoMap.values()) {
            BillProductData data = findData(bill, line.getThirdDetailNo());
            if (data != null) {
                weights.put(bill.getBillNo(), BigDecimal.valueOf(data.getGoodsNumber()));
            }
        }
        Map<String, Long> amounts = OrderBillTaxAllocator.splitByWeight(lineAmt(line), weights);
        for (Map.Entry<String, Long> entry : amounts.entrySet()) {
            BillProductData data = findData(billInfoMap.get(entry.getKey()), line.getThirdDetailNo());
            data.setTotalGoodsNumber(line.getGoodsNumber());
            data.setTotalAmt(lineAmt(line));
            data.setBillTotalAmt(entry.getValue());
        }
    }

    private void updatePayRecords(OrderModel orderModel) {
        for (OrderBillInfoData bill : billInfoMap.values()) {
            bill.getOrderPayMap().clear();
            if (orderModel.getPayRecordList() == null) {
                continue;
            }
            for (OrderPayModel payModel : orderModel.getPayRecordList()) {
                if (TextUtils.equals(payModel.getSecondOrderNo(), bill.getBillModel().getSecondOrderNo())) {
                    bill.getOrderPayMap().put(payModel.getPaySsn(), payModel);
                }
            }
        }
    }

    /**
     * Spreads the order's tax, service fee, tip and wipe-zero over the bills and works out what
     * each bill still owes; the bills' wipe-zero total is written to orderModel.billWipeZeroAmt.
     */
    public synchronized void updateOrderModel(OrderModel orderModel, OrderDisCalcRspData rspData) {
        if (orderModel == null) {
            return;
        }
        loadBills(orderModel);
        Map<String, Long> productAmts = new LinkedHashMap<>();
        Map<String, Long> fixed = new LinkedHashMap<>();
        Map<String, Long> fixedTax = new LinkedHashMap<>();
        Map<String, Long> fixedService = new LinkedHashMap<>();
        Map<String, Long> unpaidAmts = new LinkedHashMap<>();
        for (OrderBillInfoData bill : billInfoMap.values()) {
            long amt = 0;
            for (BillProductData data : bill.getDetailList()) {
                amt += data.getBillTotalAmt();
            }
            productAmts.put(bill.getBillNo(), amt);
            // Paid in full at the amount it owed (the payments were just matched to the bill).
            boolean paid = !bill.getOrderPayMap().isEmpty() && bill.getPaidAmt() >= bill.getTotalPayAmt();
            if (paid) {
                fixedTax.put(bill.getBillNo(), bill.getBillModel().getTaxFee());
                fixedService.put(bill.getBillNo(), bill.getBillModel().getServiceFee());
                fixed.put(bill.getBillNo(), bill.getBillModel().getCouponAmt());
            } else {
                unpaidAmts.put(bill.getBillNo(), amt);
            }
        }
        long taxTotal = 0;
        long tipTotal = 0;
        long wipeZero = 0;
        if (rspData != null) {
            // Only tax added on top of the prices is billed apart; included tax is in the lines.
            taxTotal = rspData.getTotalExtraTax();
            tipTotal = rspData.getTipAmt();
            wipeZero = rspData.getWipeZeroDisAmt();
        }
        long serviceTotal = 0;
        if (orderModel.getDetailList() != null) {
            for (OrderProductModel line : orderModel.getDetailList()) {
                if (!line.isDelete() && line.isServiceFeeProduct()) {
                    serviceTotal += lineAmt(line);
                }
            }
        }
        // Paid bills keep their fees; the rest goes to the unpaid bills by goods amount.
        Map<String, Long> taxes = OrderBillTaxAllocator.allocate(taxTotal, new LinkedHashMap<String, Long>(), productAmts, fixedTax);
        Map<String, Long> services = OrderBillTaxAllocator.allocate(serviceTotal, new LinkedHashMap<String, Long>(), productAmts, fixedService);
        long fixedZero = 0;
        for (long value : fixed.values()) {
            fixedZero += value;
        }
        Map<String, Long> zeros = OrderBillTaxAllocator.splitAmount(wipeZero - fixedZero, unpaidAmts);
        zeros.putAll(fixed);
        if (tipFeeMap.isEmpty()) {
            tipFeeMap.putAll(OrderBillTaxAllocator.splitAmount(tipTotal, productAmts));
        }
        long billWipeZero = 0;
        for (OrderBillInfoData bill : billInfoMap.values()) {
            OrderBillPayModel billModel = bill.getBillModel();
            billModel.setTaxFee(value(taxes, bill.getBillNo()));
            billModel.setServiceFee(value(services, bill.getBillNo()));
            billModel.setCouponAmt(value(zeros, bill.getBillNo()));
            billWipeZero += billModel.getCouponAmt();
            bill.calcPartPayAmt(value(tipFeeMap, bill.getBillNo()));
        }
        orderModel.setBillWipeZeroAmt(billWipeZero);
    }

    private static long value(Map<String, Long> map, String key) {
        Long value = map.get(key);
        return value == null ? 0 : value;
    }

    /**
     * A new empty bill (the next number) of orderModel.
     */
    public synchronized OrderBillInfoData addBill(OrderModel orderModel) {
        loadBills(orderModel);
        return newBill(orderModel);
    }

    private OrderBillInfoData newBill(OrderModel orderModel) {
        int max = 0;
        for (String billNo : billInfoMap.keySet()) {
            try {
                max = Math.max(max, Integer.parseInt(formatBillNo(billNo).substring(1)));
            } catch (NumberFormatException e) {
                // a foreign number does not count
            }
        }
        String billNo = orderModel.getOrderNoStr() + "-" + (max + 1);
        OrderBillInfoData bill = new OrderBillInfoData();
        bill.setBillNo(billNo);
        bill.setSort(max + 1);
        bill.setTableTermName(orderModel.getTableTermName());
        OrderBillPayModel billModel = new OrderBillPayModel();
        billModel.setBillNo(billNo);
        billModel.setSecondOrderNo(billNo);
        bill.setBillModel(billModel);
        putBill(bill);
        return bill;
    }

    /**
     * Moves number of the goods line thirdDetailNo from bill fromBillNo to bill toBillNo (at most
     * what fromBillNo holds); false when nothing moved or either bill has payments.
     */
    public synchronized boolean moveProduct(OrderModel orderModel, String fromBillNo, String thirdDetailNo, String toBillNo, double number) {
        loadBills(orderModel);
        OrderBillInfoData from = billInfoMap.get(fromBillNo);
        OrderBillInfoData to = billInfoMap.get(toBillNo);
        if (from == null || to == null || from == to || number <= 0 || !from.getOrderPayMap().isEmpty()
                || !to.getOrderPayMap().isEmpty()) {
            return false;
        }
        BillProductData data = findData(from, thirdDetailNo);
        OrderProductModel line = findLine(orderModel, thirdDetailNo);
        if (data == null || line == null) {
            return false;
        }
        double move = Math.min(number, data.getGoodsNumber());
        data.setGoodsNumber(data.getGoodsNumber() - move);
        if (data.getGoodsNumber() <= 0.0001) {
            from.getDetailList().remove(data);
        }
        BillProductData target = findData(to, thirdDetailNo);
        if (target == null) {
            to.getDetailList().add(newProductData(toBillNo, line, move, 0));
        } else {
            target.setGoodsNumber(target.getGoodsNumber() + move);
        }
        shareLineAmt(line);
        return true;
    }

    /**
     * Splits the order evenly into count bills: every unpaid goods line is shared by all of them
     * (count of 2..99); the split made so far is replaced.
     */
    public synchronized boolean averageSplit(OrderModel orderModel, int count) {
        loadBills(orderModel);
        if (count < 2 || count > 99 || hasPay()) {
            return false;
        }
        billInfoMap.clear();
        billPayMap.clear();
        tipFeeMap.clear();
        List<OrderProductModel> lines = getBillLines(orderModel);
        for (int i = 0; i < count; i++) {
            OrderBillInfoData bill = newBill(orderModel);
            for (OrderProductModel line : lines) {
                bill.getDetailList().add(newProductData(bill.getBillNo(), line, line.getGoodsNumber() / count, 0));
            }
        }
        for (OrderProductModel line : lines) {
            shareLineAmt(line);
        }
        return true;
    }

    /**
     * Back to one bill with every goods line; false while a bill has payments.
     */
    public synchronized boolean resetBills(OrderModel orderModel) {
        loadBills(orderModel);
        if (hasPay()) {
            return false;
        }
        SharedPreferencesUtil.remove(KEY_BILL + orderModel.getActionId());
        orderKey = "";
        loadBills(orderModel);
        return true;
    }

    private boolean hasPay() {
        for (OrderBillInfoData bill : billInfoMap.values()) {
            if (!bill.getOrderPayMap().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps the split of orderModel on the till (an added bill stays, empty, until goods are moved to it).
     */
    public synchronized void saveBills(OrderModel orderModel) {
        loadBills(orderModel);
        List<OrderBillInfoData> list = new ArrayList<>(billInfoMap.values());
        SharedPreferencesUtil.put(KEY_BILL + orderModel.getActionId(), ObjectJsonMapper.toJson(list));
    }

    /**
     * The goods lines that go into bills: not returned, not fee lines.
     */
    private static List<OrderProductModel> getBillLines(OrderModel orderModel) {
        List<OrderProductModel> list = new ArrayList<>();
        if (orderModel.getDetailList() == null) {
            return list;
        }
        for (OrderProductModel line : orderModel.getDetailList()) {
            if (line.isDelete() || line.isFeeProduct() || TextUtils.isEmpty(line.getThirdDetailNo())) {
                continue;
            }
            list.add(line);
        }
        return list;
    }

    private static long lineAmt(OrderProductModel line) {
        return line.getTotalDisAmt() > 0 ? line.getTotalDisAmt() : line.getTotalAmt();
    }

    private static OrderProductModel findLine(OrderModel orderModel, String thirdDetailNo) {
        for (OrderProductModel line : getBillLines(orderModel)) {
            if (TextUtils.equals(line.getThirdDetailNo(), thirdDetailNo)) {
                return line;
            }
        }
        return null;
    }

    private static BillProductData findData(OrderBillInfoData bill, String thirdDetailNo) {
        if (bill == null) {
            return null;
        }
        for (BillProductData data : bill.getDetailList()) {
            if (TextUtils.equals(data.getThirdDetailNo(), thirdDetailNo)) {
                return data;
            }
        }
        return null;
    }

    private static BillProductData newProductData(String billNo, OrderProductModel line, double number, long amt) {
        BillProductData data = new BillProductData();
        data.setBillNo(billNo);
        data.setThirdDetailNo(line.getThirdDetailNo());
        data.setDetailNo(line.getDetailNo());
        data.setGoodsId(line.getGoodsId());
        data.setGoodsName(line.getGoodsName());
        data.setTotalGoodsNumber(line.getGoodsNumber());
        data.setGoodsNumber(number);
        data.setTotalAmt(lineAmt(line));
        data.setBillTotalAmt(amt);
        return data;
    }
}
