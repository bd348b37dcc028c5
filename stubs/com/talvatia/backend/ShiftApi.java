// Stand-in for the shop's cloud backend (replacement server on 127.0.0.1); the class comment says which part.
package com.talvatia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import static com.talvatia.backend.Store.arr;
import static com.talvatia.backend.Store.d;
import static com.talvatia.backend.Store.l;
import static com.talvatia.backend.Store.s;

/**
 * Stands in for the cloud backend's shifts and cash: a cashier's shift opens at login and closes
 * at handover, with figures summed from the payments, refunds and recharges stored in its time;
 * petty cash, drawer counts and withdrawals, sales reports, X/Z reading records, proxy receipts,
 * staff, attendance and the password checks.
 */
class ShiftApi {

    /** The order's discount amounts the till sends: their field, their kind (customDiscountType) and its name. */
    static final String[][] DISCOUNTS = {
            {"memberDisAmt", "MEMBER_DISCOUNT", "Member discount"},
            {"couponAmt", "COUPON_DISCOUNT", "Coupon"},
            {"timesCardDisAmt", "TIMES_CARD_DISCOUNT", "Times card"},
            {"fullOrderDisAmt", "ORDER_DISCOUNT", "Order discount"},
            {"specialDisAmt", "ORDER_SPECIAL_DISCOUNT", "Special discount"},
            {"billWipeZeroAmt", "WIPE_ZERO", "Wipe zero"}};

    /** The 代收 types the till sends by code, named as the till names them (ProductConst.ProxyReceiptType). */
    static final Map<String, String> PROXY_TYPES = Map.of("01", "消费入账", "02", "配送费", "03", "公共消费", "04", "代管款", "05", "Other");

    static void register(Map<String, Backend.Handler> r) {
        r.put("shift/info.action", req -> stats(req.store, currentShift(req), req.str("queryType"), req.str("timeQueryType")));
        r.put("shift/logout.action", ShiftApi::logout);
        r.put("shift/recordList.action", ShiftApi::records);
        r.put("shift/imprest.action", req -> {
            if (req.lng("imprestAmt") < 0) {
                throw new Backend.Fail("400101", "the petty cash cannot be below 0");
            }
            currentShift(req).addProperty("imprestAmt", req.lng("imprestAmt"));
            return "";
        });
        r.put("cash/inventory.action", ShiftApi::inventory);
        r.put("cash/balance.action", req -> cashInfo(req.store, currentShift(req)));
        r.put("cash/withdraw.action", ShiftApi::withdraw);
        r.put("cash/withdrawList.action", req -> {
            JsonArray list = new JsonArray();
            JsonArray records = req.store.list("cashRecords");
            for (int i = records.size() - 1; i >= 0; i--) {
                JsonObject record = records.get(i).getAsJsonObject();
                if (s(record, "appSn").equals(req.str("appSn"))
                        && Store.within(s(record, "withdrawTime"), req.str("beginTime"), req.str("endTime"))) {
                    list.add(record.deepCopy());
                }
            }
            return list;
        });
        r.put("cash/withdrawCancel.action", ShiftApi::withdrawCancel);
        r.put("sales/periodList.action", ShiftApi::period);
        r.put("sales/goodsList.action", req -> goods(req.store, window(req), "00".equals(req.str("queryType")) ? req.str("appSn") : ""));
        r.put("shift/nextDayRefund.action", ShiftApi::nextDayRefunds);
        r.put("reading/recordList.action", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement item : req.store.list("readings")) {
                JsonObject reading = item.getAsJsonObject();
                if (s(reading, "readingType").equals(req.str("readingType"))
                        && Store.within(s(reading, "logoutTime"), req.str("logoutTimeStart"), req.str("logoutTimeEnd"))) {
                    list.add(reading.deepCopy());
                }
            }
            return list;
        });
        r.put("reading/recordSave.action", req -> {
            JsonObject reading = new JsonObject();
            reading.addProperty("id", req.store.next("reading"));
            reading.addProperty("readingType", req.str("readingType"));
            reading.addProperty("loginTime", req.str("loginTimeStr"));
            reading.addProperty("logoutTime", req.str("logoutTimeStr").isEmpty() ? Store.now() : req.str("logoutTimeStr"));
            reading.addProperty("cashierId", req.cashierId());
            reading.addProperty("appSn", req.str("appSn"));
            reading.addProperty("payload", req.str("payload"));
            reading.addProperty("shiftDate", Store.now().substring(0, 10));
            req.store.list("readings").add(reading);
            return "";
        });
        r.put("proxy/receiptAdd.action", ShiftApi::addProxyReceipt);
        r.put("proxy/receiptCancel.action", req -> {
            JsonObject receipt = req.store.require("proxyReceipts", "id", req.lng("id"), "400201", "no such receipt");
            if ("1".equals(s(receipt, "status"))) {
                throw new Backend.Fail("400202", "the receipt is already cancelled");
            }
            receipt.addProperty("status", "1");
            receipt.addProperty("remark", req.str("cancelReason"));
            return receipt.deepCopy();
        });
        r.put("proxy/receiptList.action", req -> {
            JsonArray records = new JsonArray();
            for (JsonElement item : req.store.list("proxyReceipts")) {
                JsonObject receipt = item.getAsJsonObject();
                if ((!req.has("receiptType") || s(receipt, "receiptType").equals(req.str("receiptType")))
                        && Store.within(s(receipt, "crtTime"), req.str("startTime"), req.str("endTime"))) {
                    records.add(receipt.deepCopy());
                }
            }
            JsonObject list = new JsonObject();
            list.addProperty("totalCount", records.size());
            list.addProperty("totalPages", 1);
            list.addProperty("pageNo", 1);
            list.addProperty("pageSize", records.size());
            list.add("recordList", records);
            return list;
        });
        r.put("proxy/receiptSummary.action", ShiftApi::proxySummary);
        r.put("cashier/list.action", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement item : req.store.list("staff")) {
                list.add(cashier(item.getAsJsonObject()));
            }
            return list;
        });
        r.put("cashier/add.action", req -> {
            if (!req.has("cashierName")) {
                throw new Backend.Fail("400301", "the worker needs a name");
            }
            JsonObject staff = new JsonObject();
            String id = String.valueOf(req.store.next("cashier"));
            staff.addProperty("cashierId", id);
            staff.addProperty("cashierName", req.str("cashierName"));
            staff.addProperty("phone", req.str("phone"));
            staff.addProperty("bindCardNo", req.str("bindCardNo"));
            staff.addProperty("cashierType", req.has("cashierType") ? req.str("cashierType") : "02");
            staff.addProperty("loginAccount", "");
            staff.addProperty("loginPwd", "");
            req.store.list("staff").add(staff);
            return id;
        });
        r.put("cashier/bindCard.action", req -> {
            JsonObject other = req.store.find("staff", "bindCardNo", req.str("bindCardNo"));
            if (other != null && !s(other, "cashierId").equals(req.str("cashierId"))) {
                throw new Backend.Fail("400302", "the card belongs to " + s(other, "cashierName"));
            }
            staff(req, req.str("cashierId")).addProperty("bindCardNo", req.str("bindCardNo"));
            return "";
        });
        r.put("attendance/check.action", ShiftApi::check);
        r.put("attendance/list.action", ShiftApi::attendance);
        r.put("verify/shopPwd.action", req -> {
            if (!s(req.store.obj("secrets"), "shopPwd").equalsIgnoreCase(req.str("pwd"))) {
                throw new Backend.Fail("400401", "wrong manager password");
            }
            return "";
        });
        r.put("verify/cashierPwd.action", req -> {
            JsonObject staff = staff(req, req.str("verifyCashierId"));
            if (!s(staff, "loginPwd").equalsIgnoreCase(req.str("pwd"))) {
                throw new Backend.Fail("400402", "wrong password");
            }
            return SessionApi.user(req.store, staff, req.str("appSn"));
        });
        r.put("save/selfCashierPwd.action", req -> {
            if (req.str("pwd").isEmpty()) {
                throw new Backend.Fail("400403", "no password");
            }
            req.store.obj("secrets").addProperty("selfCashierPwd", req.str("pwd"));
            return "";
        });
    }

    static JsonObject staff(Backend.Req req, String cashierId) throws Backend.Fail {
        return req.store.require("staff", "cashierId", cashierId, "400300", "no such worker");
    }

    /** The staff member as a CashierInfoModel (no password). */
    static JsonObject cashier(JsonObject staff) {
        JsonObject cashier = new JsonObject();
        for (String key : new String[]{"cashierId", "cashierName", "phone", "bindCardNo", "cashierType", "saasRoleId", "employeeCommission", "orderPwd"}) {
            cashier.addProperty(key, s(staff, key));
        }
        cashier.addProperty("userId", s(staff, "cashierId"));
        return cashier;
    }

    // ------------------------------------------------------------------ shifts

    static JsonObject openShift(Store store, String cashierId, String appSn) {
        for (JsonElement item : store.list("shifts")) {
            JsonObject shift = item.getAsJsonObject();
            if (s(shift, "appSn").equals(appSn) && s(shift, "cashierId").equals(cashierId) && s(shift, "logoutTime").isEmpty()) {
                return shift;
            }
        }
        JsonObject shift = new JsonObject();
        shift.addProperty("shiftId", store.next("shift"));
        shift.addProperty("cashierId", cashierId);
        shift.addProperty("appSn", appSn);
        shift.addProperty("loginTime", Store.now());
        shift.addProperty("logoutTime", "");
        shift.addProperty("openSeq", store.next("event"));
        shift.addProperty("imprestAmt", l(store.obj("cash"), "leaveImprestAmt"));
        store.list("shifts").add(shift);
        return shift;
    }

    static JsonObject currentShift(Backend.Req req) {
        return openShift(req.store, req.cashierId(), req.str("appSn"));
    }

    /** [begin, end] of the call: its times, else the current shift's. */
    static String[] window(Backend.Req req) {
        if (req.has("beginTime") || req.has("endTime")) {
            return new String[]{req.str("beginTime"), req.str("endTime")};
        }
        JsonObject shift = currentShift(req);
        return new String[]{s(shift, "loginTime"), Store.now()};
    }

    /**
     * The shift's figures: payments and refunds made in its time (of this till for queryType
     * "00", the shop's otherwise), recharges, petty cash, withdrawals and the cash in the drawer.
     */
    static JsonObject stats(Store store, JsonObject shift, String queryType, String timeQueryType) {
        String begin = s(shift, "loginTime");
        String end = s(shift, "logoutTime").isEmpty() ? Store.now() : s(shift, "logoutTime");
        long from = l(shift, "openSeq");
        long to = l(shift, "closeSeq") > 0 ? l(shift, "closeSeq") : Long.MAX_VALUE;
        String appSn = "00".equals(queryType) || queryType.isEmpty() ? s(shift, "appSn") : "";
        long cash = 0;
        long refund = 0;
        long refundCash = 0;
        long member = 0;
        long dis = 0;
        int payCount = 0;
        int refundCount = 0;
        int orders = 0;
        long orderIncome = 0;
        long discounts = 0;
        long tax = 0;
        long guests = 0;
        Map<String, JsonObject> byPay = new LinkedHashMap<>();
        Map<String, JsonObject> byDis = new LinkedHashMap<>();
        Map<String, JsonObject> byChannel = new LinkedHashMap<>();
        Map<String, JsonObject> byTable = new LinkedHashMap<>();
        // 订单来源's headers, 堂食小计 (EATIN) and 外卖小计 (TAKEOUT), are answered even when no order came
        // through them, with zero figures
        for (String header : new String[]{"EATIN", "TAKEOUT"}) {
            byChannel.computeIfAbsent(header, key -> new JsonObject()).addProperty("channelType", header);
        }
        for (JsonElement item : store.list("orders")) {
            JsonObject order = item.getAsJsonObject();
            boolean counted = false;
            long income = orderIncome;
            // the group-buy vouchers that paid the order are among its payments (OrderApi.payVouchers)
            for (JsonElement p : arr(order, "payRecordList")) {
                JsonObject record = p.getAsJsonObject();
                if (!appSn.isEmpty() && !s(record, "appSn").equals(appSn)) {
                    continue;
                }
                if (inShift(record, "seq", from, to)) {
                    long amt = l(record, "payAmt");
                    payCount++;
                    orderIncome += amt;
                    counted = true;
                    if ("CASH".equals(s(record, "payType"))) {
                        cash += amt;
                    }
                    member += "BALANCE".equals(s(record, "payKind")) ? amt : 0;
                    JsonObject type = payType(byPay, record);
                    Store.add(type, "orderCount", 1L);
                    Store.add(type, "orderAmt", amt);
                }
                if (l(record, "refundAmt") > 0 && inShift(record, "refundSeq", from, to)) {
                    refund += l(record, "refundAmt");
                    refundCount++;
                    if ("CASH".equals(s(record, "payType"))) {
                        refundCash += l(record, "refundAmt");
                    }
                    member -= "BALANCE".equals(s(record, "payKind")) ? l(record, "refundAmt") : 0;
                    // each pay type's row is net of what was refunded in it
                    Store.add(payType(byPay, record), "orderAmt", -l(record, "refundAmt"));
                }
            }
            if (counted) {
                orders++;
                // an order serves one guest at least (a counter sale sends none)
                guests += Math.max(1, l(order, "guestsCount"));
                dis += l(order, "orderDisAmt");
                for (JsonElement t : arr(order, "orderTaxInfoList")) {
                    tax += l(t.getAsJsonObject(), "taxAmount");
                }
                // 订单来源's channels: the till's orders (channel "01") eaten in, under 堂食小计 (EATIN) as the till's row
                // (EATIN_CASHIER); the other channels' (delivery) under 外卖小计 (TAKEOUT), a row each
                boolean eatIn = "01".equals(s(order, "channelType"));
                for (String type : new String[]{eatIn ? "EATIN" : "TAKEOUT", eatIn ? "EATIN_CASHIER" : s(order, "channelType")}) {
                    JsonObject channel = byChannel.computeIfAbsent(type, key -> new JsonObject());
                    channel.addProperty("channelType", type);
                    channel.addProperty("channelName", eatIn ? "POS" : type);
                    Store.add(channel, "totalCount", 1L);
                    Store.add(channel, "totalOrderDisAmt", l(order, "orderAmt"));
                    Store.add(channel, "totalReceivedAmt", orderIncome - income);
                    Store.add(channel, "totalDiscountAmt", l(order, "orderAmt") - l(order, "orderDisAmt"));
                }
                // 桌台销售's rows: the table orders by their table, each with its orders, guests, original amount and received
                if (!s(order, "tableTalvatiaId").isEmpty()) {
                    JsonObject table = byTable.computeIfAbsent(s(order, "tableTalvatiaId"), key -> new JsonObject());
                    table.addProperty("tablefuiouid", s(order, "tableTalvatiaId"));
                    table.addProperty("tableTermName", s(order, "tableTermName"));
                    Store.add(table, "totalOrderCount", 1L);
                    Store.add(table, "tableTotalGuestsCount", l(order, "guestsCount"));
                    Store.add(table, "tableTotalOrderDisAmt", l(order, "orderAmt"));
                    Store.add(table, "tableTotalPayAmt", orderIncome - income);
                }
                // the discounts the till priced the order with, by kind
                for (String[] kind : DISCOUNTS) {
                    if (l(order, kind[0]) > 0) {
                        JsonObject type = byDis.computeIfAbsent(kind[1], key -> new JsonObject());
                        type.addProperty("cashierDiscountName", kind[2]);
                        type.addProperty("customDiscountType", kind[1]);
                        Store.add(type, "totalDisNum", 1L);
                        Store.add(type, "totalDisAmt", l(order, kind[0]));
                        discounts += l(order, kind[0]);
                    }
                }
            }
        }
        long charge = 0;
        long chargeCash = 0;
        long chargeGiven = 0;
        int chargeCount = 0;
        Map<String, JsonObject> byCharge = new LinkedHashMap<>();
        for (JsonElement item : store.list("recharges")) {
            JsonObject recharge = item.getAsJsonObject();
            if ((appSn.isEmpty() || s(recharge, "appSn").equals(appSn)) && inShift(recharge, "seq", from, to)) {
                charge += l(recharge, "chargeAmt");
                chargeGiven += l(recharge, "freeAmt");
                chargeCount++;
                // the recharges by pay type, named as the shop's pay types name them
                JsonObject type = payType(byCharge, recharge);
                type.addProperty("payName", s(store.find("payTypes", "payId", s(recharge, "payType")), "payName"));
                Store.add(type, "orderCount", 1L);
                Store.add(type, "orderAmt", l(recharge, "chargeAmt"));
                if ("CASH".equals(s(recharge, "payType"))) {
                    chargeCash += l(recharge, "chargeAmt");
                }
            }
        }
        long withdraw = 0;
        for (JsonElement item : store.list("cashRecords")) {
            JsonObject record = item.getAsJsonObject();
            if (s(record, "shiftId").equals(s(shift, "shiftId")) && !"2".equals(s(record, "status")) && !"2".equals(s(record, "type"))) {
                withdraw += l(record, "withdrawAmt");
            }
        }
        // 代收记账: the shift's 代收 put into the cash box (计入钱箱), cash in the drawer beside the sales'
        long proxy = 0;
        for (JsonElement item : store.list("proxyReceipts")) {
            JsonObject receipt = item.getAsJsonObject();
            if ("1".equals(s(receipt, "isCountCashDrawer")) && !"1".equals(s(receipt, "status"))
                    && (appSn.isEmpty() || s(receipt, "appSn").equals(appSn)) && Store.within(s(receipt, "crtTime"), begin, end)) {
                proxy += l(receipt, "amt");
            }
        }
        long imprest = l(shift, "imprestAmt");
        JsonObject model = new JsonObject();
        model.addProperty("queryType", queryType);
        model.addProperty("timeQueryType", timeQueryType);
        model.addProperty("isSingleShiftData", true);
        model.addProperty("loginTimeStr", begin);
        model.addProperty("logoutTimeStr", end);
        model.addProperty("curLoginTimeStr", begin);
        model.addProperty("cashAmt", cash - refundCash);
        model.addProperty("memberCashAmt", chargeCash);
        model.addProperty("cashTotalAmt", cash - refundCash + chargeCash);
        model.addProperty("imprestAmt", imprest);
        model.addProperty("totalWithdrawAmt", withdraw);
        long drawer = imprest + cash - refundCash + chargeCash - withdraw;
        model.addProperty("cashInDrawerAmt", drawer);
        model.addProperty("proxyReceiptAmt", proxy);
        // 应缴现金: the cash the drawer should hold, its 代收 with it
        model.addProperty("payCashAmt", drawer + proxy);
        // what the orders came to before their discounts, less what was refunded (the refunded goods)
        model.addProperty("totalOrderDisAmt", dis + discounts - refund);
        model.addProperty("refundAmt", refund);
        model.addProperty("totalRefundAmt", refund);
        // the sales (after their discounts) before their tax, and the tax; the X reading takes the refunds off
        model.addProperty("totalPreTaxAmt", orderIncome - tax);
        model.addProperty("vatAmount", tax);
        // 营业概览's orders, their income less the refunds and its average per guest
        model.addProperty("totalCount", orders);
        model.addProperty("totalAmt", orderIncome - refund);
        model.addProperty("totalGuestsCount", guests);
        model.addProperty("avgGuestsAmt", guests == 0 ? 0 : (orderIncome - refund) / guests);
        JsonObject sale = new JsonObject();
        sale.addProperty("realAmt", orderIncome - refund + charge);
        sale.addProperty("realAmtWithoutMember", orderIncome - refund);
        sale.addProperty("totalCount", orders);
        sale.addProperty("orderCount", orders);
        sale.addProperty("orderAmt", orderIncome);
        sale.addProperty("orderIncomeAmt", orderIncome - refund);
        sale.addProperty("orderIncomeAmtWithoutMember", orderIncome - refund - member);
        sale.addProperty("memberIncomeAmt", member);
        sale.addProperty("chargeIncomeAmt", charge);
        sale.addProperty("chargeIncomeAmtWithoutMember", charge);
        sale.addProperty("chargeGivenAmt", chargeGiven);
        sale.addProperty("chargeCount", chargeCount);
        sale.addProperty("totalPayCount", payCount);
        sale.addProperty("totalRefundCount", refundCount);
        JsonArray payDetail = new JsonArray();
        for (JsonObject type : byPay.values()) {
            payDetail.add(type);
        }
        sale.add("payDetailList", payDetail);
        sale.add("orderIncomeDetail", payDetail.deepCopy());
        // the recharges by pay type: the handover ticket's and 收款概览's rows, and 营业概览's 会员充值 with their total, count and gift
        JsonArray chargeDetail = new JsonArray();
        JsonArray rechargeRows = new JsonArray();
        for (JsonObject type : byCharge.values()) {
            chargeDetail.add(type);
            JsonObject row = new JsonObject();
            row.addProperty("payName", s(type, "payName"));
            row.addProperty("totalCount", l(type, "orderCount"));
            row.addProperty("totalAmt", l(type, "orderAmt"));
            rechargeRows.add(row);
        }
        sale.add("chargeIncomeDetail", chargeDetail);
        model.add("shiftSaleResData", sale);
        model.add("rechargeStatisList", rechargeRows);
        model.addProperty("rechargeTotalAmt", charge);
        model.addProperty("rechargeTotalCount", chargeCount);
        model.addProperty("giftTotalAmt", chargeGiven);
        // the pay rows again as 营业概览's 收入统计 and the X reading read them: scan pay through the platform, the others apart
        JsonArray platform = new JsonArray();
        JsonArray others = new JsonArray();
        long platformAmt = 0;
        for (JsonObject type : byPay.values()) {
            JsonObject row = type.deepCopy();
            row.addProperty("totalCount", l(type, "orderCount"));
            row.addProperty("totalAmt", l(type, "orderAmt"));
            boolean scan = "SCAN".equals(s(store.find("payTypes", "payId", s(type, "payType")), "payType"));
            (scan ? platform : others).add(row);
            platformAmt += scan ? l(type, "orderAmt") : 0;
        }
        model.add("orderTalvatiaPayList", platform);
        model.addProperty("totalOrderTalvatiaPayAmt", platformAmt);
        model.add("orderExtraPayList", others);
        model.addProperty("totalOrderExtraPayAmt", orderIncome - refund - platformAmt);
        JsonArray channels = new JsonArray();
        for (JsonObject channel : byChannel.values()) {
            channel.addProperty("avgOrderAmt", l(channel, "totalReceivedAmt") / Math.max(1, l(channel, "totalCount")));
            channels.add(channel);
        }
        model.add("orderChannelList", channels);
        for (JsonObject table : byTable.values()) {
            table.addProperty("tableAvgPayAmt", (double) l(table, "tableTotalPayAmt") / l(table, "totalOrderCount"));
        }
        model.add("tableDataList", Backend.GSON.toJsonTree(byTable.values()));
        JsonObject goods = goods(store, new String[]{begin, end}, appSn, from, to);
        goods.addProperty("totalBackBackGoodsPrice", refund);
        model.add("shiftGoodsSpecData", goods);
        model.add("goodsDisStatisList", Backend.GSON.toJsonTree(byDis.values()));
        // the same discounts as rows of name, count and amount (营业概览's 菜品优惠, the X reading's discount summary)
        JsonArray disRows = new JsonArray();
        for (JsonObject type : byDis.values()) {
            JsonObject row = new JsonObject();
            row.addProperty("startTitle", s(type, "cashierDiscountName"));
            row.addProperty("centerTitle", s(type, "totalDisNum"));
            row.addProperty("endTitle", Pages.money(l(type, "totalDisAmt")));
            disRows.add(row);
        }
        model.add("shiftItemDataList", disRows);
        model.add("specDataList", goods.get("specDataList").deepCopy());
        return model;
    }

    /** The row of the record's pay type among the rows, added (with nothing in it yet) where it has none. */
    static JsonObject payType(Map<String, JsonObject> byPay, JsonObject record) {
        JsonObject type = byPay.get(s(record, "payType"));
        if (type == null) {
            type = new JsonObject();
            type.addProperty("payType", s(record, "payType"));
            type.addProperty("payName", s(record, "payName"));
            type.addProperty("orderCount", 0);
            type.addProperty("orderAmt", 0);
            byPay.put(s(record, "payType"), type);
        }
        return type;
    }

    /** Goods sold (paid orders, lines not refunded) in [begin, end] as a SalesGoodsStatisModel. */
    static boolean inShift(JsonObject item, String seqField, long from, long to) {
        long seq = l(item, seqField);
        return seq > from && seq <= to;
    }

    static JsonObject goods(Store store, String[] window, String appSn) {
        return goods(store, window, appSn, -1, -1);
    }

    /** Goods sold in [begin, end], or, with from >= 0, in the shift's event range (from, to]. */
    static JsonObject goods(Store store, String[] window, String appSn, long from, long to) {
        Map<String, JsonObject> specs = new LinkedHashMap<>();
        Map<String, JsonObject> units = new LinkedHashMap<>();
        double totalNumber = 0;
        long totalSale = 0;
        double backNumber = 0;
        long backAmt = 0;
        for (JsonElement item : store.list("orders")) {
            JsonObject order = item.getAsJsonObject();
            boolean paidIn = from >= 0 ? inShift(order, "paySeq", from, to) : !s(order, "payTm").isEmpty() && Store.within(s(order, "payTm"), window[0], window[1]);
            if (!paidIn || (!appSn.isEmpty() && !s(order, "appSn").equals(appSn))) {
                continue;
            }
            for (JsonElement l : arr(order, "detailList")) {
                JsonObject line = l.getAsJsonObject();
                String key = s(line, "goodsId") + "|" + s(line, "goodsName");
                JsonObject spec = specs.get(key);
                if (spec == null) {
                    spec = new JsonObject();
                    spec.addProperty("goodsId", s(line, "goodsId"));
                    spec.addProperty("goodsName", s(line, "goodsName"));
                    spec.addProperty("goodsNumber", 0.0);
                    spec.addProperty("totalGoodsPrice", 0.0);
                    spec.addProperty("totalOriginalPrice", 0.0);
                    spec.addProperty("backGoodsNumber", 0.0);
                    spec.addProperty("backGoodsPrice", 0);
                    spec.addProperty("stockZhUnit", s(line, "stockZhUnit"));
                    specs.put(key, spec);
                }
                boolean back = l(line, "goodsTotalRefundAmt") > 0 || "07".equals(s(order, "orderState"));
                if (back) {
                    Store.add(spec, "backGoodsNumber", d(line, "goodsNumber"));
                    Store.add(spec, "backGoodsPrice", l(line, "goodsPayAmt"));
                    backNumber += d(line, "goodsNumber");
                    backAmt += l(line, "goodsPayAmt");
                } else {
                    Store.add(spec, "goodsNumber", d(line, "goodsNumber"));
                    Store.add(spec, "totalGoodsPrice", (double) l(line, "goodsPayAmt"));
                    Store.add(spec, "totalOriginalPrice", (double) l(line, "totalAmt"));
                    totalNumber += d(line, "goodsNumber");
                    totalSale += l(line, "goodsPayAmt");
                    // the row of the goods' unit (the line's stockZhUnit) takes its count and amount
                    String unitName = s(line, "stockZhUnit");
                    if (!unitName.isEmpty()) {
                        JsonObject unit = units.computeIfAbsent(unitName, name -> new JsonObject());
                        unit.addProperty("unitName", unitName);
                        Store.add(unit, "goodsNumber", d(line, "goodsNumber"));
                        Store.add(unit, "unitPrice", (double) l(line, "goodsPayAmt"));
                    }
                }
            }
        }
        JsonObject model = new JsonObject();
        model.addProperty("loginTimeStr", window[0]);
        model.addProperty("logoutTimeStr", window[1]);
        JsonArray list = new JsonArray();
        for (JsonObject spec : specs.values()) {
            list.add(spec);
        }
        model.add("specDataList", list);
        model.add("productTypeModels", new JsonArray());
        model.addProperty("totalNumber", totalNumber);
        model.addProperty("totalSaleAmt", totalSale);
        model.addProperty("totalBackNum", backNumber);
        model.addProperty("totalBackAmt", backAmt);
        model.add("unitStaticsList", Backend.GSON.toJsonTree(units.values()));
        return model;
    }

    /** Hands over: the shift closes with its figures, the session ends, the drawer's leftover is kept. */
    static Object logout(Backend.Req req) {
        JsonObject shift = currentShift(req);
        shift.addProperty("logoutTime", Store.now());
        shift.addProperty("closeSeq", req.store.next("event"));
        if (req.has("imprestAmt")) {
            long leave = Math.round(req.dbl("imprestAmt") * 100);
            shift.addProperty("leaveImprestAmt", leave);
            req.store.obj("cash").addProperty("leaveImprestAmt", leave);
        }
        JsonObject model = stats(req.store, shift, req.has("queryType") ? req.str("queryType") : "00", req.str("timeQueryType"));
        model.addProperty("resetCounterNo", req.lng("resetCounterNo"));
        model.addProperty("zCounterNo", req.lng("zCounterNo"));
        shift.add("stats", model.deepCopy());
        req.store.closeSession(req.str("token"));
        return model;
    }

    static Object records(Backend.Req req) {
        JsonObject res = new JsonObject();
        res.addProperty("appSn", req.str("appSn"));
        res.addProperty("cashierId", req.cashierId());
        JsonArray list = new JsonArray();
        for (JsonElement item : req.store.list("shifts")) {
            JsonObject shift = item.getAsJsonObject();
            if (s(shift, "appSn").equals(req.str("appSn")) && !s(shift, "logoutTime").isEmpty()) {
                JsonObject record = new JsonObject();
                record.addProperty("loginTime", s(shift, "loginTime"));
                record.addProperty("logoutTime", s(shift, "logoutTime"));
                list.add(record);
            }
        }
        JsonObject current = currentShift(req);
        res.addProperty("loginTime", s(current, "loginTime"));
        res.addProperty("logoutTime", Store.now());
        res.add("shiftRecdRecdList", list);
        return res;
    }

    static JsonObject cashInfo(Store store, JsonObject shift) {
        JsonObject stats = stats(store, shift, "00", "");
        JsonObject info = new JsonObject();
        info.addProperty("imprestAmt", l(stats, "imprestAmt"));
        info.addProperty("cashAmt", l(stats, "cashAmt"));
        info.addProperty("memberCashAmt", l(stats, "memberCashAmt"));
        info.addProperty("cashIncomeAmt", l(stats, "cashTotalAmt"));
        info.addProperty("cashWithdrawAmt", l(stats, "totalWithdrawAmt"));
        info.addProperty("currentBalance", l(stats, "cashInDrawerAmt"));
        info.addProperty("loginTimeStr", s(shift, "loginTime"));
        info.addProperty("queryTimeStr", Store.now());
        return info;
    }

    /** Cash out of the drawer (no more than it holds). */
    static Object withdraw(Backend.Req req) throws Backend.Fail {
        JsonObject shift = currentShift(req);
        long amt = req.lng("withdrawAmt");
        if (amt <= 0) {
            throw new Backend.Fail("400501", "the amount must be above 0");
        }
        if (amt > l(cashInfo(req.store, shift), "currentBalance")) {
            throw new Backend.Fail("400502", "the drawer holds less");
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", req.store.next("cashRecord"));
        record.addProperty("withdrawAmt", amt);
        record.addProperty("withdrawReason", req.str("withdrawReason"));
        record.addProperty("remark", req.str("remark"));
        record.addProperty("withdrawTime", Store.now());
        record.addProperty("cashierId", req.cashierId());
        record.addProperty("status", "1");
        record.addProperty("type", "1");
        record.addProperty("serNo", "CW" + l(record, "id"));
        record.addProperty("shiftId", l(shift, "shiftId"));
        record.addProperty("appSn", req.str("appSn"));
        req.store.list("cashRecords").add(record);
        return record.deepCopy();
    }

    /**
     * Reverses a withdrawal of the current shift: it is marked "2" (revoked) and stops counting;
     * the reversal (type "2", status "3") is recorded and answered.
     */
    static Object withdrawCancel(Backend.Req req) throws Backend.Fail {
        JsonObject shift = currentShift(req);
        JsonObject record = req.store.require("cashRecords", "id", req.lng("id"), "400503", "no such withdrawal");
        if ("2".equals(s(record, "type")) || "2".equals(s(record, "status"))) {
            throw new Backend.Fail("400504", "the withdrawal is already revoked");
        }
        if (!s(record, "shiftId").equals(s(shift, "shiftId"))) {
            throw new Backend.Fail("400505", "a withdrawal of an earlier shift cannot be revoked");
        }
        record.addProperty("status", "2");
        JsonObject reversal = new JsonObject();
        reversal.addProperty("id", req.store.next("cashRecord"));
        reversal.addProperty("withdrawAmt", l(record, "withdrawAmt"));
        reversal.addProperty("withdrawReason", s(record, "withdrawReason"));
        reversal.addProperty("remark", s(record, "remark"));
        reversal.addProperty("withdrawTime", Store.now());
        reversal.addProperty("cashierId", req.cashierId());
        reversal.addProperty("status", "3");
        reversal.addProperty("type", "2");
        reversal.addProperty("serNo", "CW" + l(reversal, "id"));
        reversal.addProperty("shiftId", l(shift, "shiftId"));
        reversal.addProperty("appSn", req.str("appSn"));
        reversal.addProperty("sourceId", l(record, "id"));
        req.store.list("cashRecords").add(reversal);
        return reversal.deepCopy();
    }

    static Object inventory(Backend.Req req) {
        JsonObject shift = currentShift(req);
        JsonObject info = cashInfo(req.store, shift);
        JsonObject record = req.all();
        record.addProperty("recordId", req.store.next("inventory"));
        record.addProperty("inventoryTime", Store.now());
        record.addProperty("cashierId", req.cashierId());
        record.addProperty("initImprestAmt", l(info, "imprestAmt"));
        record.addProperty("cashIncomeAmt", l(info, "cashIncomeAmt"));
        record.addProperty("shiftWithdrawAmt", l(info, "cashWithdrawAmt"));
        record.addProperty("theoryTotalAmt", l(info, "currentBalance"));
        for (String key : new String[]{"mac", "token", "timestamp", "language", "country"}) {
            record.remove(key);
        }
        req.store.list("cashInventories").add(record);
        if (req.has("leaveImprestAmt")) {
            req.store.obj("cash").addProperty("leaveImprestAmt", req.lng("leaveImprestAmt"));
        }
        return record.deepCopy();
    }

    /** Sales per hour of [beginTime, endTime]. */
    static Object period(Backend.Req req) {
        String[] window = window(req);
        Map<String, JsonObject> hours = new LinkedHashMap<>();
        long total = 0;
        long count = 0;
        double goods = 0;
        for (JsonElement item : req.store.list("orders")) {
            JsonObject order = item.getAsJsonObject();
            if (s(order, "payTm").isEmpty() || !Store.within(s(order, "payTm"), window[0], window[1])) {
                continue;
            }
            String hour = s(order, "payTm").substring(11, 13);
            JsonObject model = hours.get(hour);
            if (model == null) {
                model = new JsonObject();
                model.addProperty("hourString", hour);
                model.addProperty("dateString", s(order, "payTm").substring(0, 10));
                model.addProperty("totalAmt", 0);
                model.addProperty("totalCount", 0);
                model.addProperty("goodsCount", 0.0);
                hours.put(hour, model);
            }
            long paid = OrderApi.paid(order);
            double lines = 0;
            for (JsonElement line : arr(order, "detailList")) {
                lines += d(line.getAsJsonObject(), "goodsNumber");
            }
            Store.add(model, "totalAmt", paid);
            Store.add(model, "totalCount", 1L);
            Store.add(model, "goodsCount", lines);
            total += paid;
            count++;
            goods += lines;
        }
        JsonObject day = new JsonObject();
        day.addProperty("statisDate", window[0].length() >= 10 ? window[0].substring(0, 10) : "");
        JsonArray list = new JsonArray();
        for (JsonObject hour : hours.values()) {
            list.add(hour);
        }
        day.add("dayHourStatisList", list);
        day.addProperty("totalAmt", total);
        day.addProperty("totalCount", count);
        day.addProperty("goodsCount", goods);
        JsonArray days = new JsonArray();
        days.add(day);
        return days;
    }

    /** Refunds in the window of orders paid before it. */
    static Object nextDayRefunds(Backend.Req req) {
        String[] window = window(req);
        JsonArray list = new JsonArray();
        for (JsonElement item : req.store.list("orders")) {
            JsonObject order = item.getAsJsonObject();
            for (JsonElement p : arr(order, "payRecordList")) {
                JsonObject record = p.getAsJsonObject();
                if (l(record, "refundAmt") > 0 && Store.within(s(record, "refundTm"), window[0], window[1])
                        && s(record, "payTm").compareTo(window[0]) < 0) {
                    JsonObject refund = new JsonObject();
                    refund.addProperty("orderNo", l(order, "orderNo"));
                    refund.addProperty("payAmt", l(record, "payAmt"));
                    refund.addProperty("payType", s(record, "payType"));
                    refund.addProperty("payName", s(record, "payName"));
                    refund.addProperty("payTm", s(record, "payTm"));
                    refund.addProperty("refundAmt", l(record, "refundAmt"));
                    refund.addProperty("refundTm", s(record, "refundTm"));
                    refund.addProperty("sourcePaySsn", s(record, "paySsn"));
                    list.add(refund);
                }
            }
        }
        return list;
    }

    static Object addProxyReceipt(Backend.Req req) throws Backend.Fail {
        if (req.lng("amt") <= 0) {
            throw new Backend.Fail("400203", "the amount must be above 0");
        }
        if (req.has("idempotentKey")) {
            JsonObject same = req.store.find("proxyReceipts", "idempotentKey", req.str("idempotentKey"));
            if (same != null) {
                return same.deepCopy();
            }
        }
        JsonObject receipt = new JsonObject();
        receipt.addProperty("id", req.store.next("proxyReceipt"));
        for (String key : new String[]{"idempotentKey", "recordType", "receiptType", "receiptTypeName", "artistId", "courierName", "trackingNo", "isCountCashDrawer", "remark"}) {
            receipt.addProperty(key, req.str(key));
        }
        receipt.addProperty("amt", req.lng("amt"));
        receipt.addProperty("mchntCd", s(req.store.obj("merchant"), "mchntCd"));
        receipt.addProperty("shopId", l(req.store.obj("shop"), "shopId"));
        receipt.addProperty("appSn", req.str("appSn"));
        receipt.addProperty("cashierId", req.cashierId());
        receipt.addProperty("status", "0");
        receipt.addProperty("crtTime", Store.now());
        req.store.list("proxyReceipts").add(receipt);
        return receipt.deepCopy();
    }

    static Object proxySummary(Backend.Req req) {
        String[] window = window(req);
        JsonObject summary = new JsonObject();
        long count = 0;
        long total = 0;
        long drawer = 0;
        Map<String, JsonObject> items = new LinkedHashMap<>();
        for (JsonElement item : req.store.list("proxyReceipts")) {
            JsonObject receipt = item.getAsJsonObject();
            if ("1".equals(s(receipt, "status")) || !Store.within(s(receipt, "crtTime"), window[0], window[1])) {
                continue;
            }
            count++;
            total += l(receipt, "amt");
            if ("1".equals(s(receipt, "isCountCashDrawer"))) {
                drawer += l(receipt, "amt");
            }
            // a row per type and person: the till's list names the artist of 消费入账 and the courier of 配送费
            String person = s(receipt, "01".equals(s(receipt, "receiptType")) ? "artistId" : "02".equals(s(receipt, "receiptType")) ? "courierName" : "");
            JsonObject type = items.computeIfAbsent(s(receipt, "receiptType") + "/" + person, key -> new JsonObject());
            type.addProperty("receiptType", s(receipt, "receiptType"));
            type.addProperty("receiptTypeName", PROXY_TYPES.getOrDefault(s(receipt, "receiptType"), ""));
            type.addProperty("artistOrRecipient", person);
            Store.add(type, "recordCount", 1L);
            Store.add(type, "amt", l(receipt, "amt"));
        }
        summary.addProperty("recordCount", count);
        summary.addProperty("totalAmt", total);
        summary.addProperty("cashDrawerAmt", drawer);
        summary.addProperty("nonCashDrawerAmt", total - drawer);
        summary.addProperty("loginTimeStr", window[0]);
        summary.addProperty("logoutTimeStr", window[1]);
        JsonArray list = new JsonArray();
        for (JsonObject type : items.values()) {
            list.add(type);
        }
        summary.add("itemList", list);
        return summary;
    }

    /** A clock-in with the worker's card (700005 within a minute of the last one). */
    static Object check(Backend.Req req) throws Backend.Fail {
        JsonObject staff = staff(req, req.str("cashierId"));
        if (!s(staff, "bindCardNo").isEmpty() && !s(staff, "bindCardNo").equals(req.str("cardNo"))) {
            throw new Backend.Fail("700003", "the card is not this worker's");
        }
        String now = Store.now();
        int times = 0;
        for (JsonObject record : req.store.findAll("attendance", "employeeId", s(staff, "cashierId"))) {
            if (s(record, "checkTime").startsWith(now.substring(0, 10))) {
                times++;
                if (s(record, "checkTime").substring(0, 16).equals(now.substring(0, 16))) {
                    throw new Backend.Fail("700005", "already clocked in just now");
                }
            }
        }
        JsonObject record = new JsonObject();
        record.addProperty("attendanceId", req.store.next("attendance"));
        record.addProperty("checkTime", now);
        record.addProperty("checkType", "01");
        record.addProperty("employeeId", s(staff, "cashierId"));
        record.addProperty("employeeName", s(staff, "cashierName"));
        record.addProperty("phone", s(staff, "phone"));
        record.addProperty("cardNo", req.str("cardNo"));
        record.addProperty("deviceSn", req.str("appSn"));
        record.addProperty("checkSource", "POS");
        req.store.list("attendance").add(record);
        JsonObject check = new JsonObject();
        check.addProperty("checkTime", now);
        check.addProperty("checkCount", times + 1);
        check.addProperty("recordDate", now.substring(0, 10));
        check.addProperty("personId", s(staff, "cashierId"));
        check.addProperty("cardNo", req.str("cardNo"));
        check.addProperty("deviceSn", req.str("appSn"));
        check.addProperty("attendanceId", l(record, "attendanceId"));
        return check;
    }

    static Object attendance(Backend.Req req) {
        JsonArray records = new JsonArray();
        java.util.Set<String> persons = new java.util.HashSet<>();
        for (JsonElement item : req.store.list("attendance")) {
            JsonObject record = item.getAsJsonObject();
            if ((!req.has("employeeId") || s(record, "employeeId").equals(req.str("employeeId")))
                    && Store.within(s(record, "checkTime"), req.str("startTime"), req.str("endTime"))) {
                records.add(record.deepCopy());
                persons.add(s(record, "employeeId"));
            }
        }
        JsonObject list = new JsonObject();
        list.add("recordList", records);
        list.addProperty("totalCount", records.size());
        list.addProperty("totalPages", 1);
        list.addProperty("pageNo", 1);
        list.addProperty("pageSize", records.size());
        JsonObject summary = new JsonObject();
        summary.addProperty("totalPersons", persons.size());
        summary.addProperty("totalTimes", records.size());
        summary.addProperty("avgTimesPerPerson", persons.isEmpty() ? "0" : String.format(java.util.Locale.US, "%.1f", records.size() / (double) persons.size()));
        list.add("summary", summary);
        return list;
    }
}
