// Stand-in for the shop's cloud backend (replacement server on 127.0.0.1); the class comment says which part.
package com.talvatia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.talvatia.backend.Store.arr;
import static com.talvatia.backend.Store.d;
import static com.talvatia.backend.Store.l;
import static com.talvatia.backend.Store.s;

/**
 * Stands in for the cloud backend's orders and tables: creating orders from the cart, paying them
 * (member balance and points, stock), refunds and cancels (money and stock back), table service
 * (open, add dishes, table actions, reservations), credit accounts, and the orders the LAN host
 * hands over. Amounts are in fen; an order keeps OrderModel's field names. An order's creation,
 * payment and state changes are told to the shop's devices as MQTT messages (announce).
 */
class OrderApi {

    static final String NOT_FOUND = "300006";

    static void register(Map<String, Backend.Handler> r) {
        r.put("order/create.action", OrderApi::create);
        r.put("order/info.action", req -> answer(req.store, order(req.store, req.str("orderNo"))));
        r.put("order/list.action", OrderApi::list);
        r.put("order/goPay.action", OrderApi::goPay);
        r.put("order/pay.action", OrderApi::pay);
        // the face code of a face session (smile/init), used once, pays partPayAmt of the order by face
        // (Alipay); the answer is the order's member (empty without one)
        r.put("order/smilePay.action", req -> {
            JsonObject session = req.store.find("smileSessions", "ftoken", req.str("ftoken"));
            if (req.str("ftoken").isEmpty() || session == null || session.has("orderNo")) {
                throw new Backend.Fail("300901", "the face payment was not approved");
            }
            session.addProperty("orderNo", req.str("orderNo"));
            req.params.put("payType", "ALIPAY");
            pay(req, req.lng("partPayAmt"), "300001", true);
            JsonObject member = req.store.find("members", "openId", s(order(req.store, req.str("orderNo")), "memberOpenId"));
            return member == null ? new JsonObject() : MemberApi.out(member);
        });
        r.put("order/changePayType.action", req -> {
            JsonObject order = order(req.store, req.str("orderNo"));
            JsonObject record = payRecord(order, req.str("paySsn"));
            if (!s(record, "payType").equals(req.str("oldPayType"))) {
                throw new Backend.Fail("300302", "the payment is no longer " + req.str("oldPayType"));
            }
            if ("YFK".equals(req.str("newPayType")) || "YFK".equals(req.str("oldPayType"))) {
                throw new Backend.Fail("300303", "a balance payment cannot be changed");
            }
            JsonObject type = req.store.require("payTypes", "payId", req.str("newPayType"), "300304", "no such pay type");
            record.addProperty("payType", req.str("newPayType"));
            record.addProperty("payName", s(type, "payName"));
            record.addProperty("payKind", s(type, "payType"));
            order.addProperty("payType", req.str("newPayType"));
            return copy(order);
        });
        r.put("order/refund.action", OrderApi::refund);
        r.put("order/cancel.action", req -> {
            JsonObject order = order(req.store, req.str("orderNo"));
            cancel(req.store, order, req.str("cancelReason"), req.cashierId());
            return copy(order);
        });
        r.put("order/handle.action", OrderApi::handle);
        r.put("order/courierLocation.action", req -> arr(order(req.store, req.str("orderNo")), "courierLocation").size() == 0
                ? new JsonObject() : arr(order(req.store, req.str("orderNo")), "courierLocation").get(0));
        r.put("order/payList.action", OrderApi::payList);
        r.put("order/memberExit.action", req -> {
            JsonObject order = findOrder(req.store, req.str("orderNo"));
            if (order != null) {
                setMember(order, null);
            }
            return "";
        });
        r.put("order/memberChange.action", req -> {
            JsonObject order = order(req.store, req.str("orderNo"));
            setMember(order, MemberApi.member(req));
            return copy(order);
        });
        r.put("order/guestsCount.action", req -> {
            JsonObject order = findOrder(req.store, req.str("orderNo"));
            if (order != null) {
                order.addProperty("guestsCount", req.lng("guestsCount"));
            }
            JsonObject desk = req.store.find("desks", "termId", req.str("tableTalvatiaId"));
            if (desk != null) {
                desk.addProperty("curSeatNum", req.lng("guestsCount"));
            }
            return "";
        });
        r.put("order/addProducts.action", OrderApi::create);
        r.put("order/deleteProducts.action", OrderApi::deleteProducts);
        r.put("order/updateProduct.action", OrderApi::updateProduct);
        r.put("order/updateDeposit.action", req -> {
            JsonObject record = payRecord(order(req.store, req.str("orderNo")), req.str("paySsn"));
            record.addProperty("deposit", req.bool("supportDeposit"));
            return "";
        });
        r.put("order/bindDeposit.action", OrderApi::bindDeposit);
        r.put("order/cloudPrint.action", req -> {
            JsonObject job = new JsonObject();
            job.addProperty("orderNo", req.str("orderNo"));
            job.addProperty("memberPay", req.bool("memberPay"));
            job.addProperty("crtTime", Store.now());
            req.store.list("cloudPrintJobs").add(job);
            return "";
        });
        r.put("order/confirmPrint.action", req -> {
            JsonObject order = order(req.store, req.str("orderNo"));
            Set<String> ids = strings(req.json("detailNoList"));
            for (JsonElement line : arr(order, "detailList")) {
                if (ids.isEmpty() || ids.contains(s(line.getAsJsonObject(), "thirdDetailNo"))) {
                    line.getAsJsonObject().addProperty("dishPrintState", "1");
                }
            }
            return Backend.GSON.toJson(order);
        });
        r.put("order/updateAccountMemo.action", req -> {
            order(req.store, req.str("orderNo")).addProperty("accountMemo", req.str("accountMemo"));
            return "";
        });
        r.put("order/thirdInfo.action", req -> {
            JsonObject order = findOrder(req.store, req.str("code"));
            if (order == null) {
                order = req.store.find("orders", "thirdOrderNo", req.str("code"));
            }
            if (order == null) {
                throw new Backend.Fail(NOT_FOUND, "no order of code " + req.str("code"));
            }
            return copy(order);
        });
        r.put("order/disQuery.action", req -> {
            JsonObject order = order(req.store, req.str("orderNo"));
            JsonObject dis = new JsonObject();
            dis.addProperty("orderNo", l(order, "orderNo"));
            dis.addProperty("memberOpenId", s(order, "memberOpenId"));
            dis.addProperty("cashierDisAmt", l(order, "cashierDisAmt"));
            return dis;
        });
        r.put("order/antiCheckout.action", OrderApi::antiCheckout);
        r.put("order/offlineSync.action", OrderApi::offlineSave);
        r.put("order/offlineSave.action", OrderApi::offlineSave);
        r.put("order/memberPayCode.action", req -> req.baseUrl + "h5/memberPayCode?orderNo=" + l(order(req.store, req.str("orderNo")), "orderNo"));
        r.put("order/scanCode.action", req -> {
            JsonObject order = order(req.store, req.str("orderNo"));
            long amt = req.lng("payAmt") > 0 ? req.lng("payAmt") : due(order);
            return req.baseUrl + "pay/qr?orderNo=" + l(order, "orderNo") + "&payAmt=" + amt + "&payType=" + req.str("payType");
        });
        r.put("order/countPoint.action", req -> {
            JsonObject order = findOrder(req.store, req.str("orderNo"));
            JsonObject data = new JsonObject();
            data.addProperty("points", order == null ? 0 : paid(order) / 100);
            data.addProperty("openId", order == null ? "" : s(order, "memberOpenId"));
            return data;
        });
        r.put("pre/orderByDay.action", OrderApi::preOrderByDay);
        r.put("account/list.action", req -> req.store.list("accounts").deepCopy());
        r.put("account/detail.action", req -> copy(req.store.require("accounts", "id", req.lng("id"), "300201", "no such account")));
        r.put("account/save.action", OrderApi::saveAccount);
        r.put("desk/state.action", OrderApi::deskState);
        r.put("desk/open.action", OrderApi::openDesk);
        r.put("desk/subTable.action", OrderApi::subTable);
        r.put("desk/unionAction.action", req -> tableAction("batchActionlUnionTable").handle(req));
        r.put("reserve/add.action", OrderApi::reserveAdd);
        r.put("reserve/list.action", OrderApi::reserveList);
        r.put("reserve/update.action", OrderApi::reserveUpdate);
        r.put("member/balancePayStint.action", req -> {
            // the order's member (the till sends its order parameters)
            JsonObject member = req.has("memberOpenId") ? req.store.find("members", "openId", req.str("memberOpenId")) : MemberApi.member(req);
            JsonObject data = new JsonObject();
            data.addProperty("usableBalace", member == null ? 0 : l(member, "balance"));
            data.addProperty("payOverType", "0");
            data.addProperty("payOverAmt", 0);
            data.addProperty("noticeMsg", "");
            data.add("orderPayList", new JsonArray());
            return data;
        });
    }

    // ------------------------------------------------------------------ lookups

    static JsonObject findOrder(Store store, String orderNo) {
        if (orderNo == null || orderNo.isEmpty()) {
            return null;
        }
        JsonObject order = store.find("orders", "orderNo", orderNo);
        return order != null ? order : store.find("orders", "thirdOrderNo", orderNo);
    }

    static JsonObject order(Store store, String orderNo) throws Backend.Fail {
        JsonObject order = findOrder(store, orderNo);
        if (order == null) {
            throw new Backend.Fail(NOT_FOUND, "no order " + orderNo);
        }
        return order;
    }

    static JsonObject copy(JsonObject order) {
        return order == null ? null : order.deepCopy();
    }

    /**
     * The order as the cloud answers it: a line kept without its cashier price or unit carries them (its price, as
     * recompute reckons it, and its goods' unit).
     */
    static JsonObject answer(Store store, JsonObject order) {
        JsonObject copy = copy(order);
        for (JsonElement item : arr(copy, "detailList")) {
            JsonObject line = item.getAsJsonObject();
            JsonObject product = store.find("products", "goodsId", s(line, "goodsId"));
            if (!line.has("cashierDisPrice")) {
                line.addProperty("cashierDisPrice", l(line, "goodsPrice"));
            }
            if (!line.has("stockZhUnit") && product != null) {
                line.addProperty("stockZhUnit", s(product, "stockZhUnit"));
            }
        }
        return copy;
    }

    static Set<String> strings(JsonElement list) {
        Set<String> set = new HashSet<>();
        if (list != null && list.isJsonArray()) {
            for (JsonElement item : list.getAsJsonArray()) {
                set.add(item.getAsString());
            }
        }
        return set;
    }

    // ------------------------------------------------------------------ amounts

    /**
     * Recomputes orderAmt (before discounts), orderDisAmt (after them), payAmt, cashierDisAmt (the
     * order's amount after the cashier's discount, as payAmt) and groupProductCount (the goods count)
     * from the lines still on the order; a line's totalDisAmt is its amount after its own discount, its
     * goodsPayAmt that less its share of the order's discounts (shared by the goods lines' amounts).
     */
    static void recompute(JsonObject order) {
        long amt = 0;
        long dis = 0;
        long goods = 0;
        double count = 0;
        for (JsonElement item : arr(order, "detailList")) {
            JsonObject line = item.getAsJsonObject();
            if ("0".equals(s(line, "dishState"))) {
                // a dish not sent yet (a handheld's pre-order) is billed from 下单 on, as the LAN server bills it
                continue;
            }
            double number = d(line, "goodsNumber");
            long price = l(line, "goodsPrice");
            long disPrice = line.has("cashierDisPrice") && l(line, "cashierDisPrice") > 0 ? l(line, "cashierDisPrice") : price;
            long total = Math.round(price * number);
            long lineDis = line.has("tillGoodsPayAmt") ? total - l(line, "tillGoodsPayAmt") : Math.round((price - disPrice) * number);
            line.addProperty("totalAmt", total);
            line.addProperty("totalDisAmt", total - lineDis);
            line.addProperty("goodsPayAmt", total - lineDis);
            goods += s(line, "detailType").isEmpty() ? Math.max(0, total - lineDis) : 0;
            amt += total;
            dis += lineDis;
            count += number;
        }
        long lines = amt - dis;
        dis += l(order, "fullOrderDisAmt");
        if (order.has("tillPayAmt")) {
            // the till priced the order (promotions, member, coupons, fees): its amounts stand; the service fee, the
            // tip and the tax on top that it charged are in the order's amount, not among its discounts
            if (l(order, "tillOrderAmt") >= 0) {
                amt = l(order, "tillOrderAmt");
            }
            long fees = l(order, "serviceFee") + l(order, "serviceTipFeeAmt") + l(order, "taxOutFee");
            amt += fees;
            lines += fees;
            dis = amt - l(order, "tillPayAmt");
        }
        long pay = Math.max(0, amt - dis);
        order.addProperty("orderAmt", amt);
        order.addProperty("orderDisAmt", pay);
        order.addProperty("payAmt", pay);
        order.addProperty("cashierDisAmt", pay);
        order.addProperty("groupProductCount", count);
        order.addProperty("recUpdTm", Store.now());
        long orderDis = Math.min(goods, lines - pay);
        for (JsonElement item : arr(order, "detailList")) {
            JsonObject line = item.getAsJsonObject();
            if (orderDis > 0 && s(line, "detailType").isEmpty() && l(line, "goodsPayAmt") > 0) {
                long share = Math.min(orderDis, Math.round((double) orderDis * l(line, "goodsPayAmt") / goods));
                goods -= l(line, "goodsPayAmt");
                orderDis -= share;
                line.addProperty("goodsPayAmt", l(line, "goodsPayAmt") - share);
            }
        }
    }

    /** What the payments (less refunds) cover. */
    static long paid(JsonObject order) {
        long paid = 0;
        for (JsonElement item : arr(order, "payRecordList")) {
            JsonObject record = item.getAsJsonObject();
            paid += l(record, "payAmt") - l(record, "refundAmt");
        }
        return paid;
    }

    /** What is left to pay: the payments and the order's group-buy vouchers count. */
    static long due(JsonObject order) {
        long vouchers = 0;
        for (JsonElement item : arr(order, "groupPayList")) {
            vouchers += l(item.getAsJsonObject(), "cashierDiscountAmt");
        }
        return Math.max(0, l(order, "payAmt") - paid(order) - vouchers);
    }

    /**
     * The platform vouchers the till names in groupPayList (their cashierCouponId; other coupon
     * lines are not vouchers): each must have been consumed (coupon/consume.action) and be on no
     * other order than order (null: a new one).
     */
    static List<JsonObject> vouchers(Backend.Req req, JsonObject order) throws Backend.Fail {
        List<JsonObject> lines = new ArrayList<>();
        JsonElement named = req.json("groupPayList");
        for (JsonElement item : named.isJsonArray() ? named.getAsJsonArray() : new JsonArray()) {
            String code = s(item.getAsJsonObject(), "cashierCouponId");
            JsonObject voucher = req.store.find("vouchers", "couponCode", code);
            if (voucher == null) {
                continue;
            }
            if (!"1".equals(s(voucher, "state"))) {
                throw new Backend.Fail("500004", "the voucher " + code + " was not verified");
            }
            if (!s(voucher, "orderNo").isEmpty() && !s(voucher, "orderNo").equals(s(order, "orderNo"))) {
                throw new Backend.Fail("500004", "the voucher " + code + " was used on order " + s(voucher, "orderNo"));
            }
            lines.add(item.getAsJsonObject());
        }
        return lines;
    }

    /** The checked vouchers go on the order: each is tied to it and its pay line joins groupPayList once. */
    static void takeVouchers(Backend.Req req, JsonObject order, List<JsonObject> lines) throws Backend.Fail {
        for (JsonObject line : lines) {
            String code = s(line, "cashierCouponId");
            JsonObject voucher = MiscApi.voucher(req, code);
            voucher.addProperty("orderNo", s(order, "orderNo"));
            voucher.addProperty("thirdOrderNo", s(order, "thirdOrderNo"));
            boolean held = false;
            for (JsonElement item : arr(order, "groupPayList")) {
                held |= code.equals(s(item.getAsJsonObject(), "cashierCouponId"));
            }
            if (!held) {
                arr(order, "groupPayList").add(line.deepCopy());
            }
        }
    }

    /** The order is paid: its vouchers are among its payments from now on, a pay line each. */
    static void payVouchers(Backend.Req req, JsonObject order) {
        for (JsonElement item : arr(order, "groupPayList")) {
            JsonObject voucher = item.getAsJsonObject();
            arr(order, "payRecordList").add(payRecord(req, s(voucher, "groupPayType"), l(voucher, "cashierDiscountAmt")));
        }
    }

    static JsonObject payRecord(JsonObject order, String paySsn) throws Backend.Fail {
        for (JsonElement item : arr(order, "payRecordList")) {
            if (s(item.getAsJsonObject(), "paySsn").equals(paySsn)) {
                return item.getAsJsonObject();
            }
        }
        throw new Backend.Fail("300301", "no payment " + paySsn);
    }

    // ------------------------------------------------------------------ creating

    /**
     * Creates an order from the cart's lines, or adds the lines to the order of orderNo or of the
     * table's open order.
     */
    static Object create(Backend.Req req) throws Backend.Fail {
        Store store = req.store;
        JsonObject order = findOrder(store, req.str("orderNo"));
        JsonObject desk = req.has("tableTalvatiaId") ? store.find("desks", "termId", req.str("tableTalvatiaId")) : null;
        if (order == null && desk != null && l(desk, "orderNo") > 0) {
            order = findOrder(store, s(desk, "orderNo"));
        }
        if (order != null && !isOpen(order)) {
            throw new Backend.Fail("300102", "the order is closed");
        }
        List<JsonObject> vouchers = vouchers(req, order);
        if (order == null) {
            order = newOrder(req, desk);
        }
        takeVouchers(req, order, vouchers);
        JsonElement lines = req.json("detailList");
        if (lines.isJsonArray()) {
            addLines(store, order, lines.getAsJsonArray(), req.cashierId());
        }
        if (req.has("fullOrderDisAmt")) {
            order.addProperty("fullOrderDisAmt", req.lng("fullOrderDisAmt"));
            // the order's cashier discounts: the order discount the till gave, named as the shift's figures name it
            JsonObject disModel = new JsonObject();
            if (req.lng("fullOrderDisAmt") != 0) {
                JsonObject dis = new JsonObject();
                dis.addProperty("cashierDiscountName", "Order discount");
                dis.addProperty("customDiscountType", "ORDER_DISCOUNT");
                dis.addProperty("cashierDiscountAmt", req.lng("fullOrderDisAmt"));
                dis.addProperty("cashierDiscountNum", 1);
                arr(disModel, "cashierDisList").add(dis);
            }
            order.add("orderDisModel", disModel);
        }
        for (String key : new String[]{"payType", "userMemo", "accountMemo", "mealCode", "tableRemarks"}) {
            if (req.has(key)) {
                order.addProperty(key, req.str(key));
            }
        }
        for (String key : new String[]{"guestsCount", "serviceTipFeeAmt", "serviceFee", "taxOutFee", "memberDisAmt", "couponAmt", "timesCardDisAmt", "specialDisAmt", "billWipeZeroAmt"}) {
            if (req.has(key)) {
                order.addProperty(key, req.lng(key));
            }
        }
        // the member's discount (member price and level together) under the name the member dialog gives it
        order.addProperty("memberLevelDisAmt", l(order, "memberDisAmt"));
        if (req.json("orderTaxInfoList").isJsonArray()) {
            // the taxes the till priced the order with
            order.add("orderTaxInfoList", req.json("orderTaxInfoList"));
        }
        if (req.lng("cashReceivedAmt") > 0) {
            // what the customer handed over for the payment that follows
            order.addProperty("cashReceivedAmt", req.lng("cashReceivedAmt"));
        }
        for (String key : new String[]{"memberOpenId", "preCardNo", "accountId"}) {
            if (req.has(key)) {
                order.addProperty(key, req.str(key));
            }
        }
        if (req.has("memberOpenId")) {
            JsonObject member = store.find("members", "openId", req.str("memberOpenId"));
            if (member != null) {
                setMember(order, member);
            }
        }
        if (req.lng("payAmt") > 0) {
            // the till priced the order (a form sends an unset amount as 0)
            order.addProperty("tillPayAmt", req.lng("payAmt"));
            order.addProperty("tillOrderAmt", req.has("orderAmt") ? req.lng("orderAmt") : -1);
        } else if (lines.isJsonArray() && lines.getAsJsonArray().size() > 0) {
            // dishes added without the till's pricing: the lines decide again
            order.remove("tillPayAmt");
            order.remove("tillOrderAmt");
        }
        recompute(order);
        if (desk != null) {
            desk.addProperty("orderAmt", l(order, "payAmt"));
            desk.addProperty("tableState", "02");
        }
        return copy(order);
    }

    static JsonObject newOrder(Backend.Req req, JsonObject desk) {
        Store store = req.store;
        long orderNo = store.next("order");
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", orderNo);
        order.addProperty("thirdOrderNo", req.has("thirdOrderNo") ? req.str("thirdOrderNo") : "C" + orderNo);
        order.addProperty("orderState", "01");
        order.addProperty("orderType", "01");
        order.addProperty("channelType", "01");
        order.addProperty("heavy", desk != null);
        order.addProperty("crtTm", Store.isoNow());
        order.addProperty("crtTmStr", Store.now());
        order.addProperty("cashierId", req.cashierId());
        order.addProperty("appSn", req.str("appSn"));
        order.addProperty("tmTalvatiaId", "T" + req.str("appSn"));
        order.addProperty("mealCode", String.valueOf(store.next("mealCode") % 1000));
        order.addProperty("guestsCount", req.lng("guestsCount"));
        if (desk != null) {
            order.addProperty("tableTalvatiaId", s(desk, "termId"));
            order.addProperty("tableTermName", s(desk, "tableNm"));
            order.addProperty("deskName", s(desk, "tableNm"));
            order.addProperty("openTableTmStr", Store.now());
            desk.addProperty("orderNo", orderNo);
            desk.addProperty("thirdOrderNo", s(order, "thirdOrderNo"));
        }
        order.add("detailList", new JsonArray());
        order.add("payRecordList", new JsonArray());
        store.list("orders").add(order);
        announce(store, order);
        return order;
    }

    static boolean isOpen(JsonObject order) {
        String state = s(order, "orderState");
        return "00".equals(state) || "01".equals(state);
    }

    /** Adds cart lines (names and prices of goods the shop has are taken when missing). */
    static void addLines(Store store, JsonObject order, JsonArray lines, String cashierId) {
        for (JsonElement item : lines) {
            JsonObject param = item.getAsJsonObject();
            JsonObject line = param.deepCopy();
            // a line the order holds (its thirdDetailNo), sent again as it now is, takes the held one's place
            for (JsonElement held : arr(order, "detailList")) {
                if (!s(param, "thirdDetailNo").isEmpty() && s(param, "thirdDetailNo").equals(s(held.getAsJsonObject(), "thirdDetailNo"))) {
                    arr(order, "detailList").remove(held);
                    break;
                }
            }
            long detailNo = store.next("detail");
            JsonObject product = store.find("products", "goodsId", s(param, "goodsId"));
            line.addProperty("detailNo", detailNo);
            line.addProperty("thirdDetailNo", s(param, "thirdDetailNo").isEmpty() ? "D" + detailNo : s(param, "thirdDetailNo"));
            line.addProperty("goodsId", l(param, "goodsId"));
            line.addProperty("goodsName", !s(param, "goodsName").isEmpty() || product == null ? s(param, "goodsName") : s(product, "goodsName"));
            line.addProperty("goodsPrice", param.has("goodsPrice") || product == null ? l(param, "goodsPrice") : l(product, "price"));
            line.addProperty("cashierDisPrice", l(param, "cashierDisPrice"));
            line.addProperty("goodsNumber", d(param, "goodsNumber"));
            line.addProperty("isFixedPriceGoods", s(param, "isFixedPriceGoods"));
            line.addProperty("stockZhUnit", product == null ? s(param, "stockZhUnit") : s(product, "stockZhUnit"));
            line.addProperty("labelPrint", product != null && "1".equals(s(product, "isLabelPrint")));
            line.addProperty("dishState", s(param, "dishState").isEmpty() ? "1" : s(param, "dishState"));
            line.addProperty("dishPrintState", "0");
            line.addProperty("dishCashierId", cashierId);
            if (param.has("goodsPayAmt") && l(param, "goodsPayAmt") > 0) {
                line.addProperty("tillGoodsPayAmt", l(param, "goodsPayAmt"));
            }
            line.remove("goodsPayAmt");
            line.addProperty("addDishChannel", "01");
            for (JsonElement dish : arr(line, "packageDetailList")) {
                // each dish of a set is a detail of its own: its key in print records
                dish.getAsJsonObject().addProperty("actionId", "D" + store.next("detail"));
            }
            arr(order, "detailList").add(line);
        }
    }

    static JsonObject line(JsonObject order, String detailNo) throws Backend.Fail {
        for (JsonElement item : arr(order, "detailList")) {
            JsonObject line = item.getAsJsonObject();
            if (s(line, "detailNo").equals(detailNo) || s(line, "thirdDetailNo").equals(detailNo)) {
                return line;
            }
        }
        throw new Backend.Fail("300401", "no line " + detailNo + " on the order");
    }

    static Object deleteProducts(Backend.Req req) throws Backend.Fail {
        JsonObject order = order(req.store, req.str("orderNo"));
        if (!isOpen(order)) {
            throw new Backend.Fail("300102", "the order is closed");
        }
        for (String detailNo : strings(req.json("detailNoList"))) {
            arr(order, "detailList").remove(line(order, detailNo));
        }
        recompute(order);
        return copy(order);
    }

    static Object updateProduct(Backend.Req req) throws Backend.Fail {
        JsonObject order = order(req.store, req.str("orderNo"));
        if (!isOpen(order)) {
            throw new Backend.Fail("300102", "the order is closed");
        }
        JsonObject line = line(order, req.str("detailNo"));
        if (req.has("goodsNumber")) {
            if (req.dbl("goodsNumber") <= 0) {
                throw new Backend.Fail("300402", "the count must be above 0");
            }
            line.addProperty("goodsNumber", req.dbl("goodsNumber"));
        }
        if (req.has("goodsName")) {
            line.addProperty("goodsName", req.str("goodsName"));
        }
        if (req.has("goodsPrice")) {
            line.addProperty("goodsPrice", req.lng("goodsPrice"));
        }
        if (req.has("cashierDisPrice")) {
            line.addProperty("cashierDisPrice", req.lng("cashierDisPrice"));
        }
        recompute(order);
        return copy(order);
    }

    static Object list(Backend.Req req) {
        List<JsonObject> found = new ArrayList<>();
        Set<String> numbers = strings(req.json("orderNoList"));
        JsonArray orders = req.store.list("orders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject order = orders.get(i).getAsJsonObject();
            if ((req.has("orderNo") && !s(order, "orderNo").equals(req.str("orderNo")) && !s(order, "thirdOrderNo").equals(req.str("orderNo")))
                    || (!numbers.isEmpty() && !numbers.contains(s(order, "orderNo")))
                    || (req.has("payType") && !s(order, "payType").equals(req.str("payType")))
                    || (req.has("orderType") && !s(order, "orderType").equals(req.str("orderType")))
                    || (req.has("tableTalvatiaId") && !s(order, "tableTalvatiaId").equals(req.str("tableTalvatiaId")))
                    || (req.has("accountMemo") && !s(order, "accountMemo").contains(req.str("accountMemo")))
                    || (req.bool("onlyQueryChargeOffOrder") && s(order, "accountMemo").isEmpty())
                    // deposit orders (or orders holding a deposit line): "01" those not used for an order yet, "02" those used (closed)
                    || (req.has("queryCashPledgeOrder") && (!order.has("deposit") && deposit(order).size() == 0
                            || "02".equals(req.str("queryCashPledgeOrder")) != "99".equals(s(order, "orderState"))))) {
                continue;
            }
            found.add(order);
        }
        int pageSize = (int) (req.lng("pageSize") > 0 ? req.lng("pageSize") : 20);
        int pageIndex = (int) Math.max(1, req.lng("pageIndex"));
        JsonArray page = new JsonArray();
        for (int i = (pageIndex - 1) * pageSize; i < Math.min(found.size(), pageIndex * pageSize); i++) {
            JsonObject answer = answer(req.store, found.get(i));
            if (req.has("queryCashPledgeOrder") && !found.get(i).has("deposit")) {
                // an order holding deposit lines is listed as its deposit: those lines and what they come to
                answer.add("detailList", deposit(answer));
                long amt = 0;
                for (JsonElement line : arr(answer, "detailList")) {
                    amt += l(line.getAsJsonObject(), "goodsPayAmt");
                }
                for (String key : new String[]{"orderAmt", "orderDisAmt", "payAmt"}) {
                    answer.addProperty(key, amt);
                }
            }
            page.add(answer);
        }
        return page;
    }

    // ------------------------------------------------------------------ paying

    /**
     * Pays payAmt (0: all that is due) of the order in payType; the member's balance pays "YFK".
     * Once the order is covered it is paid: its goods leave the stock, its member earns a point
     * per yuan, and a till order is done (a table order is paid and its table freed or left to be
     * cleared, payDesk).
     */
    static Object goPay(Backend.Req req) throws Backend.Fail {
        return pay(req, req.lng("payAmt"), "200102", false);
    }

    /**
     * The till's payment call (OrderPayManager): partPayAmt (0: all that is due); a short balance
     * answers 300001; the order is "03" once covered.
     */
    static Object pay(Backend.Req req) throws Backend.Fail {
        return pay(req, req.lng("partPayAmt"), "300001", true);
    }

    static Object pay(Backend.Req req, long askedAmt, String shortCode, boolean paidState) throws Backend.Fail {
        Store store = req.store;
        JsonObject order = order(store, req.str("orderNo"));
        if (!isOpen(order)) {
            throw new Backend.Fail("300103", "the order is already paid or closed");
        }
        takeVouchers(req, order, vouchers(req, order));
        // a point exchange (discountType 04): the member pays the goods' points times their counts, and couponAmt
        // comes off the order as the exchange's discount, so no money is paid and no points are earned
        if ("04".equals(req.str("discountType"))) {
            JsonObject member = MemberApi.required(req);
            long points = 0;
            for (JsonElement item : arr(order, "detailList")) {
                JsonObject line = item.getAsJsonObject();
                points += Math.round(l(store.find("products", "goodsId", l(line, "goodsId")), "memberPoints") * d(line, "goodsNumber"));
            }
            MemberApi.spendPoints(member, points);
            order.addProperty("pointExchange", true);
            order.addProperty("memberPoints", points);
            order.addProperty("memberPriceDisAmt", req.lng("couponAmt"));
            Store.add(order, "orderDisAmt", -req.lng("couponAmt"));
            Store.add(order, "payAmt", -req.lng("couponAmt"));
        }
        long amt = askedAmt > 0 ? askedAmt : due(order);
        // an order its vouchers or its point exchange cover is paid with nothing more
        if (amt > due(order) || (amt <= 0 && arr(order, "groupPayList").size() == 0 && !order.has("pointExchange"))) {
            throw new Backend.Fail("300104", "the amount does not match what is due");
        }
        String payType = req.has("payType") ? req.str("payType") : "CASH";
        JsonObject member = MemberApi.member(req);
        if (member == null && !s(order, "memberOpenId").isEmpty()) {
            member = store.find("members", "openId", s(order, "memberOpenId"));
        }
        // recharge and pay (specialOrderType 08): the pay type recharges the member chargeAmt with the order's amount
        // (freeAmt) as its gift, and the order is paid from the balance
        if (member != null && req.json("rechargeParam").isJsonObject()) {
            JsonObject recharge = req.json("rechargeParam").getAsJsonObject();
            MemberApi.recharged(req, member, l(recharge, "chargeAmt"), l(recharge, "freeAmt"), 0, payType);
            payType = "YFK";
        }
        if ("YFK".equals(payType)) {
            if (member == null) {
                throw new Backend.Fail("200101", "balance payment needs a member");
            }
            if (l(member, "balance") < amt) {
                throw new Backend.Fail(shortCode, "the member's balance is too low");
            }
            Store.add(member, "balance", -amt);
            MemberApi.balanceLog(store, member, -amt, "order " + s(order, "orderNo"));
        }
        if (member != null) {
            setMember(order, member);
        }
        JsonObject record = payRecord(req, payType, amt);
        JsonObject type = store.find("payTypes", "payId", payType);
        record.addProperty("serviceTip", req.lng("serviceTip"));
        record.addProperty("thirdChannelSsn", req.str("thirdChannelSsn"));
        record.addProperty("commandPayOrderNo", req.str("commandPayOrderNo"));
        record.addProperty("payChannelType", req.str("payChannelType"));
        // the customer's pay code a scan payment was made with
        record.addProperty("barCode", req.str("barCode"));
        if (amt > 0) {
            arr(order, "payRecordList").add(record);
            order.addProperty("paySsn", s(record, "paySsn"));
        }
        order.addProperty("payType", payType);
        order.addProperty("payCashierId", req.cashierId());
        // a credit payment uses the credit of the shop's account the order is charged to (a typed one is none)
        JsonObject account = store.find("accounts", "id", req.has("accountId") ? req.str("accountId") : s(order, "accountId"));
        if (account != null && type != null && "CREDIT".equals(s(type, "payType"))) {
            Store.add(account, "useCreditAmt", amt);
            if (l(account, "totalCreditAmt") > 0) {
                Store.add(account, "residualCreditAmt", -amt);
            }
        }
        // the cash received comes with the payment or, sent as 0 there, with the order before it
        long received = req.lng("cashReceivedAmt") > 0 ? req.lng("cashReceivedAmt") : l(order, "cashReceivedAmt");
        if (received > 0) {
            order.addProperty("cashReceivedAmt", received);
            order.addProperty("changeAmt", Math.max(0, received - amt));
        }
        if (due(order) == 0) {
            order.addProperty("orderState", paidState || "true".equals(s(order, "heavy")) ? "03" : "05");
            order.addProperty("payTm", Store.now());
            order.addProperty("paySeq", store.next("event"));
            StockApi.changeStock(store, arr(order, "detailList"), -1, "sale " + s(order, "orderNo"));
            if ("true".equals(s(order, "heavy"))) {
                payDesk(store, order);
            }
            if (member != null) {
                Store.add(member, "totalPoint", paid(order) / 100);
                Store.add(member, "userTotalPoint", paid(order) / 100);
            }
            payVouchers(req, order);
        }
        announce(store, order);
        return copy(order);
    }

    static void setMember(JsonObject order, JsonObject member) {
        order.addProperty("memberOpenId", member == null ? "" : s(member, "openId"));
        order.addProperty("memberPhone", member == null ? "" : s(member, "phone"));
        order.addProperty("memberNickName", member == null ? "" : s(member, "userName"));
    }

    /**
     * Refunds refundAmt (0: what is left) of a payment (paySsn, else each of batchRefundList by its amount, else the payments in turn), or the
     * lines of detailNoList or removeDetailList (a count of each line); a balance payment goes back to the member; with canBackStock (or for
     * refunded lines) the goods return to the stock. Refunded in full, the order is "07".
     */
    static Object refund(Backend.Req req) throws Backend.Fail {
        Store store = req.store;
        JsonObject order = order(store, req.str("orderNo"));
        if (paid(order) <= 0) {
            throw new Backend.Fail("300501", "nothing paid to refund");
        }
        long amt = req.lng("refundAmt");
        JsonArray backLines = new JsonArray();
        Set<String> detailNos = strings(req.json("detailNoList"));
        for (String detailNo : detailNos) {
            JsonObject line = line(order, detailNo);
            if (l(line, "goodsTotalRefundAmt") > 0) {
                throw new Backend.Fail("300502", "line " + detailNo + " is already refunded");
            }
            line.addProperty("goodsTotalRefundAmt", l(line, "goodsPayAmt"));
            line.addProperty("dishState", "04");
            backLines.add(line);
            if (req.lng("refundAmt") <= 0) {
                amt += l(line, "goodsPayAmt");
            }
        }
        // the cashier's goods refund names each line with the count taken back
        JsonElement removed = req.json("removeDetailList");
        for (JsonElement item : removed != null && removed.isJsonArray() ? removed.getAsJsonArray() : new JsonArray()) {
            JsonObject remove = item.getAsJsonObject();
            JsonObject line = line(order, s(remove, "detailNo"));
            double count = line.get("goodsNumber").getAsDouble();
            long part = count <= 0 ? 0 : Math.round((l(line, "goodsPayAmt") - l(line, "goodsTotalRefundAmt"))
                    * Math.min(1, remove.get("goodsNumber").getAsDouble() / count));
            Store.add(line, "goodsTotalRefundAmt", part);
            if (l(line, "goodsTotalRefundAmt") >= l(line, "goodsPayAmt")) {
                line.addProperty("dishState", "04");
            }
            backLines.add(line);
        }
        if (amt <= 0) {
            amt = paid(order);
        }
        if (amt > paid(order)) {
            throw new Backend.Fail("300503", "the refund is more than was paid");
        }
        long left = amt;
        JsonElement batch = req.json("batchRefundList");
        for (JsonElement item : arr(order, "payRecordList")) {
            JsonObject record = item.getAsJsonObject();
            if (req.has("paySsn") && !s(record, "paySsn").equals(req.str("paySsn"))) {
                continue;
            }
            long part = Math.min(left, l(record, "payAmt") - l(record, "refundAmt"));
            // the cashier's choice names each payment refunded (paySnn) with its own amount
            if (batch.isJsonArray() && batch.getAsJsonArray().size() > 0) {
                long named = 0;
                for (JsonElement entry : batch.getAsJsonArray()) {
                    named += s(entry.getAsJsonObject(), "paySnn").equals(s(record, "paySsn")) ? l(entry.getAsJsonObject(), "refundAmt") : 0;
                }
                part = Math.min(part, named);
            }
            if (part <= 0) {
                continue;
            }
            Store.add(record, "refundAmt", part);
            record.addProperty("refundTm", Store.now());
            record.addProperty("refundSeq", store.next("event"));
            if ("YFK".equals(s(record, "payType"))) {
                JsonObject member = store.find("members", "openId", s(order, "memberOpenId"));
                if (member != null) {
                    Store.add(member, "balance", part);
                    MemberApi.balanceLog(store, member, part, "refund " + s(order, "orderNo"));
                }
            }
            JsonObject payer = store.find("members", "openId", s(order, "memberOpenId"));
            if (payer != null) {
                Store.add(payer, "totalPoint", -Math.min(l(payer, "totalPoint"), part / 100));
                Store.add(payer, "userTotalPoint", -Math.min(l(payer, "userTotalPoint"), part / 100));
            }
            left -= part;
        }
        if (left > 0) {
            throw new Backend.Fail("300503", "the refund is more than the payment holds");
        }
        Store.add(order, "refundAmt", amt);
        order.addProperty("refundTm", Store.now());
        order.addProperty("refundCashierId", req.cashierId());
        if (req.bool("canBackStock") && backLines.size() == 0) {
            backLines = arr(order, "detailList");
        }
        StockApi.changeStock(store, backLines, 1, "refund " + s(order, "orderNo"));
        if (paid(order) == 0) {
            order.addProperty("orderState", "07");
            releaseDesk(store, order);
            announce(store, order);
        }
        return copy(order);
    }

    /** Cancels an order; what was paid goes back. */
    static void cancel(Store store, JsonObject order, String reason, String cashierId) throws Backend.Fail {
        String state = s(order, "orderState");
        if ("06".equals(state) || "07".equals(state)) {
            throw new Backend.Fail("300601", "the order is already cancelled");
        }
        boolean wasPaid = !isOpen(order);
        for (JsonElement item : arr(order, "payRecordList")) {
            JsonObject record = item.getAsJsonObject();
            long left = l(record, "payAmt") - l(record, "refundAmt");
            if (left > 0 && "YFK".equals(s(record, "payType"))) {
                JsonObject member = store.find("members", "openId", s(order, "memberOpenId"));
                if (member != null) {
                    Store.add(member, "balance", left);
                    MemberApi.balanceLog(store, member, left, "cancel " + s(order, "orderNo"));
                }
            }
            Store.add(record, "refundAmt", left);
            Store.add(order, "refundAmt", left);
            if (left > 0) {
                record.addProperty("refundTm", Store.now());
                record.addProperty("refundSeq", store.next("event"));
            }
        }
        if (wasPaid) {
            StockApi.changeStock(store, arr(order, "detailList"), 1, "cancel " + s(order, "orderNo"));
        }
        order.addProperty("orderState", "06");
        order.addProperty("orderCancelReason", reason);
        order.addProperty("refundCashierId", cashierId);
        releaseDesk(store, order);
        announce(store, order);
    }

    /** An online order accepted ("01") or refused ("02"). */
    static Object handle(Backend.Req req) throws Backend.Fail {
        JsonObject order = order(req.store, req.str("orderNo"));
        if ("02".equals(req.str("handleType"))) {
            cancel(req.store, order, "refused", req.cashierId());
        } else {
            if (!"02".equals(s(order, "orderState"))) {
                throw new Backend.Fail("300701", "the order does not wait to be accepted");
            }
            order.addProperty("orderState", "03");
            announce(req.store, order);
        }
        return copy(order);
    }

    /**
     * The order's creation, payment or new state, told to the shop's devices as the cloud's MQTT message
     * of it (they fetch the order by its number), which they also pull with mqtt/waitList.action.
     */
    static void announce(Store store, JsonObject order) {
        JsonObject text = new JsonObject();
        text.addProperty("toObject", "00");
        text.addProperty("orderNo", s(order, "orderNo"));
        text.addProperty("orderState", s(order, "orderState"));
        JsonObject message = new JsonObject();
        message.addProperty("seq", store.next("mqttMessage"));
        message.addProperty("text", text.toString());
        store.list("mqttMessages").add(message);
    }

    /** A payment of amt in payType, made now by the calling till's cashier (its pay type's name and kind). */
    static JsonObject payRecord(Backend.Req req, String payType, long amt) {
        JsonObject record = new JsonObject();
        JsonObject type = req.store.find("payTypes", "payId", payType);
        record.addProperty("paySsn", "P" + req.store.next("pay"));
        record.addProperty("payBatchNo", s(record, "paySsn"));
        record.addProperty("payType", payType);
        record.addProperty("payName", type == null ? payType : s(type, "payName"));
        record.addProperty("payKind", type == null ? "" : s(type, "payType"));
        record.addProperty("payAmt", amt);
        record.addProperty("refundAmt", 0);
        record.addProperty("payTm", Store.now());
        record.addProperty("seq", req.store.next("event"));
        record.addProperty("cashierId", req.cashierId());
        record.addProperty("appSn", req.str("appSn"));
        return record;
    }

    static Object payList(Backend.Req req) throws Backend.Fail {
        JsonArray list = new JsonArray();
        for (JsonElement item : arr(order(req.store, req.str("orderNo")), "payRecordList")) {
            if (!req.has("secondOrderNo") || s(item.getAsJsonObject(), "secondOrderNo").equals(req.str("secondOrderNo"))) {
                list.add(item.deepCopy());
            }
        }
        return list;
    }

    /** number of the line goes to part (a copy of it): the amount the till priced the line at is shared by their counts. */
    static void share(JsonObject line, JsonObject part, double number) {
        double count = d(line, "goodsNumber");
        if (line.has("tillGoodsPayAmt")) {
            part.addProperty("tillGoodsPayAmt", Math.round(l(line, "tillGoodsPayAmt") * number / count));
            line.addProperty("tillGoodsPayAmt", l(line, "tillGoodsPayAmt") - l(part, "tillGoodsPayAmt"));
        }
        part.addProperty("goodsNumber", number);
        line.addProperty("goodsNumber", count - number);
    }

    /** The order's deposit lines (a table's deposit taken as goods). */
    static JsonArray deposit(JsonObject order) {
        JsonArray lines = new JsonArray();
        for (JsonElement line : arr(order, "detailList")) {
            if ("CUS_DEPOSIT".equals(s(line.getAsJsonObject(), "detailType"))) {
                lines.add(line);
            }
        }
        return lines;
    }

    /** The deposit payments of depositOrderNo move onto the order. */
    static Object bindDeposit(Backend.Req req) throws Backend.Fail {
        JsonObject order = order(req.store, req.str("orderNo"));
        JsonObject deposit = order(req.store, req.str("depositOrderNo"));
        JsonArray kept = new JsonArray();
        for (JsonElement item : arr(deposit, "payRecordList")) {
            JsonObject record = item.getAsJsonObject();
            if (record.has("deposit") && record.get("deposit").getAsBoolean() || "1".equals(s(deposit, "deposit"))) {
                arr(order, "payRecordList").add(record);
            } else {
                kept.add(record);
            }
        }
        deposit.add("payRecordList", kept);
        if (due(order) == 0 && l(order, "payAmt") > 0) {
            order.addProperty("orderState", "03");
            announce(req.store, order);
        }
        return copy(order);
    }

    /** A paid table order opens again: its payments are refunded and its table taken. */
    static Object antiCheckout(Backend.Req req) throws Backend.Fail {
        Store store = req.store;
        JsonObject order = order(store, req.str("orderNo"));
        if (isOpen(order)) {
            throw new Backend.Fail("300801", "the order is not paid");
        }
        for (JsonElement item : arr(order, "payRecordList")) {
            JsonObject record = item.getAsJsonObject();
            long left = l(record, "payAmt") - l(record, "refundAmt");
            if (left > 0 && "YFK".equals(s(record, "payType"))) {
                JsonObject member = store.find("members", "openId", s(order, "memberOpenId"));
                if (member != null) {
                    Store.add(member, "balance", left);
                }
            }
            Store.add(record, "refundAmt", left);
            if (left > 0) {
                record.addProperty("refundTm", Store.now());
                record.addProperty("refundSeq", store.next("event"));
            }
        }
        StockApi.changeStock(store, arr(order, "detailList"), 1, "anti-checkout " + s(order, "orderNo"));
        order.addProperty("orderState", "01");
        order.addProperty("antiCheckouted", true);
        announce(store, order);
        JsonObject desk = store.find("desks", "termId", s(order, "tableTalvatiaId"));
        if (desk != null) {
            desk.addProperty("tableState", "02");
            desk.addProperty("orderNo", l(order, "orderNo"));
            desk.addProperty("thirdOrderNo", s(order, "thirdOrderNo"));
        }
        recompute(order);
        return copy(order);
    }

    /**
     * An order from the LAN host ("order" JSON, or the OrderParams fields): stored under its cloud
     * number (a new one when it has none), lines and state as the host has them; paid there, it carries
     * the host's payment. A table the host syncs (tableState) takes its state, guests and order's amount;
     * synced with no order, it makes none.
     */
    static Object offlineSave(Backend.Req req) throws Backend.Fail {
        JsonElement given = req.json("order");
        JsonObject source = given.isJsonObject() ? given.getAsJsonObject() : req.all();
        JsonObject desk = req.store.find("desks", "termId", s(source, "tableTalvatiaId"));
        JsonObject order = l(source, "orderNo") > 0 ? findOrder(req.store, s(source, "orderNo")) : null;
        if (order == null && !s(source, "thirdOrderNo").isEmpty()) {
            order = req.store.find("orders", "thirdOrderNo", s(source, "thirdOrderNo"));
        }
        if (order == null && s(source, "thirdOrderNo").isEmpty()) {
            offlineDesk(desk, source, null);
            return null;
        }
        if (order == null) {
            order = newOrder(req, desk);
            order.addProperty("thirdOrderNo", s(source, "thirdOrderNo").isEmpty() ? s(order, "thirdOrderNo") : s(source, "thirdOrderNo"));
        }
        for (String key : new String[]{"orderState", "tableTermName", "userMemo", "mealCode", "payType", "tableTalvatiaId"}) {
            if (!s(source, key).isEmpty()) {
                order.addProperty(key, s(source, key));
            }
        }
        if (order.has("tableTermName")) {
            // the order's table as the KDS and the tickets name it: the one it is synced from
            order.addProperty("deskName", s(order, "tableTermName"));
        }
        if (source.has("guestsCount")) {
            order.addProperty("guestsCount", l(source, "guestsCount"));
        }
        if (source.has("fullOrderDisAmt")) {
            order.addProperty("fullOrderDisAmt", l(source, "fullOrderDisAmt"));
        }
        if (source.has("detailList") && source.get("detailList").isJsonArray()) {
            order.add("detailList", new JsonArray());
            for (JsonElement line : source.getAsJsonArray("detailList")) {
                // the host prices its lines by cashierDisPrice; the goodsPayAmt it keeps from the cloud has the order's discounts off
                line.getAsJsonObject().remove("goodsPayAmt");
                // a dish the host gave free (discount 0, price 0) stays at 0 (recompute reads a cashierDisPrice of 0 as none)
                JsonObject dish = line.getAsJsonObject();
                if (dish.has("goodsCashierDiscount") && d(dish, "goodsCashierDiscount") == 0 && l(dish, "cashierDisPrice") == 0) {
                    dish.addProperty("tillGoodsPayAmt", 0);
                }
            }
            addLines(req.store, order, source.getAsJsonArray("detailList"), req.cashierId());
        }
        recompute(order);
        if (("03".equals(s(order, "orderState")) || "05".equals(s(order, "orderState"))) && due(order) > 0) {
            // what is left to pay was paid on the host, in the order's pay type: booked as pay books a payment
            JsonObject record = payRecord(req, s(order, "payType"), due(order));
            arr(order, "payRecordList").add(record);
            order.addProperty("paySsn", s(record, "paySsn"));
            order.addProperty("payCashierId", req.cashierId());
            order.addProperty("payTm", Store.now());
            order.addProperty("paySeq", req.store.next("event"));
            payVouchers(req, order);
        }
        offlineDesk(desk, source, order);
        announce(req.store, order);
        return copy(order);
    }

    /** A table as the LAN host syncs it (tableState): free ("00"), or taken by its guests with its order and the order's amount. */
    static void offlineDesk(JsonObject desk, JsonObject source, JsonObject order) {
        if (desk == null || s(source, "tableState").isEmpty()) {
            return;
        }
        if ("00".equals(s(source, "tableState"))) {
            freeDesk(desk);
            return;
        }
        desk.addProperty("tableState", s(source, "tableState"));
        desk.addProperty("curSeatNum", l(source, "guestsCount"));
        desk.addProperty("orderAmt", order == null ? 0 : l(order, "payAmt"));
        if (order != null) {
            desk.addProperty("orderNo", l(order, "orderNo"));
            desk.addProperty("thirdOrderNo", s(order, "thirdOrderNo"));
        }
    }

    static Object preOrderByDay(Backend.Req req) {
        Map<String, JsonObject> days = new java.util.TreeMap<>();
        for (JsonElement item : req.store.list("orders")) {
            JsonObject order = item.getAsJsonObject();
            if (!s(order, "preOrderDate").isEmpty() && isOpen(order)) {
                JsonObject day = days.get(s(order, "preOrderDate"));
                if (day == null) {
                    day = new JsonObject();
                    day.addProperty("orderDate", s(order, "preOrderDate"));
                    day.addProperty("orderCount", 0);
                    day.add("orderNos", new JsonArray());
                    days.put(s(order, "preOrderDate"), day);
                }
                Store.add(day, "orderCount", 1L);
                day.getAsJsonArray("orderNos").add(s(order, "orderNo"));
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject day : days.values()) {
            list.add(day);
        }
        return list;
    }

    static Object saveAccount(Backend.Req req) throws Backend.Fail {
        if (!req.has("accountName") && !req.has("accountPhone")) {
            throw new Backend.Fail("300202", "the account needs a name or phone");
        }
        JsonObject account = req.store.find("accounts", "accountPhone", req.str("accountPhone"));
        if (account == null) {
            account = new JsonObject();
            account.addProperty("id", req.store.next("account"));
            account.addProperty("totalCreditAmt", 0);
            account.addProperty("useCreditAmt", 0);
            account.addProperty("residualCreditAmt", 0);
            req.store.list("accounts").add(account);
        }
        account.addProperty("accountName", req.str("accountName"));
        account.addProperty("accountPhone", req.str("accountPhone"));
        account.addProperty("remark", req.str("remark"));
        return copy(account);
    }

    // ------------------------------------------------------------------ tables

    static void releaseDesk(Store store, JsonObject order) {
        for (JsonElement item : store.list("desks")) {
            JsonObject desk = item.getAsJsonObject();
            if (s(desk, "orderNo").equals(s(order, "orderNo"))) {
                freeDesk(desk);
            }
        }
    }

    /** A table order paid in full: its table is free in a shop that clears tables itself, else it waits to be cleared ("03"). */
    static void payDesk(Store store, JsonObject order) {
        if ("1".equals(s(store.obj("shop"), "autoClearDesk"))) {
            releaseDesk(store, order);
            return;
        }
        for (JsonElement item : store.list("desks")) {
            if (s(item.getAsJsonObject(), "orderNo").equals(s(order, "orderNo"))) {
                item.getAsJsonObject().addProperty("tableState", "03");
            }
        }
    }

    static void freeDesk(JsonObject desk) {
        desk.addProperty("tableState", "00");
        desk.addProperty("orderNo", 0);
        desk.addProperty("thirdOrderNo", "");
        desk.addProperty("orderAmt", 0);
        desk.addProperty("curSeatNum", 0);
        desk.addProperty("openTm", "");
        desk.addProperty("mainTermId", "");
        desk.addProperty("hasUnion", "0");
        desk.addProperty("recUpdTm", Store.now());
    }

    static Object deskState(Backend.Req req) {
        JsonArray list = new JsonArray();
        for (JsonElement item : req.store.list("desks")) {
            if (!req.has("tableTalvatiaId") || s(item.getAsJsonObject(), "termId").equals(req.str("tableTalvatiaId"))) {
                list.add(item.deepCopy());
            }
        }
        return list;
    }

    /**
     * Opens the tables of tableList for guestsCount guests (600002 when one is no longer free);
     * each gets its order, or one order for all with action "ca_37".
     */
    static Object openDesk(Backend.Req req) throws Backend.Fail {
        Store store = req.store;
        JsonElement tables = req.json("tableList");
        if (!tables.isJsonArray() || tables.getAsJsonArray().size() == 0) {
            throw new Backend.Fail("600001", "no table");
        }
        List<JsonObject> desks = new ArrayList<>();
        for (JsonElement item : tables.getAsJsonArray()) {
            JsonObject desk = store.require("desks", "termId", s(item.getAsJsonObject(), "termId"), "600003", "no such table");
            if (!"00".equals(s(desk, "tableState")) && !s(desk, "tableState").isEmpty()) {
                throw new Backend.Fail("600002", "table " + s(desk, "tableNm") + " is not free any more");
            }
            desk.addProperty("openCashierId", s(item.getAsJsonObject(), "openCashierId").isEmpty() ? req.cashierId() : s(item.getAsJsonObject(), "openCashierId"));
            desks.add(desk);
        }
        boolean joined = "ca_37".equals(req.str("action"));
        JsonObject shared = null;
        JsonArray opened = new JsonArray();
        for (JsonObject desk : desks) {
            desk.addProperty("tableState", "01");
            desk.addProperty("curSeatNum", req.lng("guestsCount"));
            desk.addProperty("openTm", Store.now());
            desk.addProperty("recUpdTm", Store.now());
            JsonObject order = joined && shared != null ? shared : newOrder(req, desk);
            // who earns commission on the table's order, as the open-table dialog chose
            JsonElement commissions = tables.getAsJsonArray().get(desks.indexOf(desk)).getAsJsonObject().get("commissionCalcList");
            if (commissions != null && commissions.isJsonArray()) {
                order.add("commissionCalcList", commissions.deepCopy());
            }
            if (joined) {
                if (shared == null) {
                    shared = order;
                } else {
                    desk.addProperty("orderNo", l(shared, "orderNo"));
                    desk.addProperty("thirdOrderNo", s(shared, "thirdOrderNo"));
                    desk.addProperty("mainTermId", s(desks.get(0), "termId"));
                    desk.addProperty("hasUnion", "1");
                }
            }
            opened.add(desk.deepCopy());
        }
        return opened;
    }

    /** The sub-table of a table (made when missing). */
    static Object subTable(Backend.Req req) throws Backend.Fail {
        JsonObject parent = req.store.require("desks", "termId", req.str("parentTableTalvatiaId"), "600003", "no such table");
        for (JsonElement item : req.store.list("desks")) {
            if (s(item.getAsJsonObject(), "parentTermId").equals(s(parent, "termId")) && "00".equals(s(item.getAsJsonObject(), "tableState"))) {
                return item.deepCopy();
            }
        }
        JsonObject sub = parent.deepCopy();
        int index = req.store.findAll("desks", "parentTermId", s(parent, "termId")).size() + 1;
        sub.addProperty("termId", s(parent, "termId") + "-" + index);
        sub.addProperty("tableNm", s(parent, "tableNm") + "-" + index);
        sub.addProperty("parentTermId", s(parent, "termId"));
        sub.addProperty("tableId", req.store.next("table"));
        freeDesk(sub);
        req.store.list("desks").add(sub);
        return sub.deepCopy();
    }

    /**
     * The table and order actions of the table screen, done on the table's order; the answer is
     * the order afterwards (null when none is left).
     */
    static Backend.Handler tableAction(final String action) {
        return req -> {
            Store store = req.store;
            JsonObject order = findOrder(store, req.str("orderNo"));
            if (order == null) {
                order = findOrder(store, req.str("thirdOrderNo"));
            }
            JsonObject desk = store.find("desks", "termId", req.str("tableTalvatiaId"));
            if (order == null && desk != null && l(desk, "orderNo") > 0) {
                order = findOrder(store, s(desk, "orderNo"));
            }
            switch (action) {
                case "cleanTable":
                    if (desk == null) {
                        throw new Backend.Fail("600003", "no such table");
                    }
                    if (order != null && isOpen(order) && l(order, "payAmt") > 0) {
                        throw new Backend.Fail("600004", "the table's order is not paid");
                    }
                    freeDesk(desk);
                    return null;
                case "completeOrder":
                    if (order == null) {
                        throw new Backend.Fail(NOT_FOUND, "no order");
                    }
                    if (due(order) > 0) {
                        throw new Backend.Fail("300104", "the order is not paid in full");
                    }
                    order.addProperty("orderState", "05");
                    releaseDesk(store, order);
                    announce(store, order);
                    return copy(order);
                case "cancelHeavyMealOrder":
                    if (order == null) {
                        throw new Backend.Fail(NOT_FOUND, "no order");
                    }
                    cancel(store, order, req.str("cancelReason"), req.cashierId());
                    return copy(order);
                case "changeTable": {
                    JsonObject target = store.require("desks", "termId", req.str("newTableTalvatiaId"), "600003", "no such table");
                    if (desk == null || order == null) {
                        throw new Backend.Fail("600005", "the table has no order");
                    }
                    if (!"00".equals(s(target, "tableState"))) {
                        throw new Backend.Fail("600002", "the new table is not free");
                    }
                    for (String key : new String[]{"tableState", "orderNo", "thirdOrderNo", "orderAmt", "curSeatNum", "openTm", "openCashierId"}) {
                        target.add(key, desk.get(key) == null ? com.google.gson.JsonNull.INSTANCE : desk.get(key).deepCopy());
                    }
                    freeDesk(desk);
                    order.addProperty("tableTalvatiaId", s(target, "termId"));
                    order.addProperty("tableTermName", s(target, "tableNm"));
                    order.addProperty("deskName", s(target, "tableNm"));
                    return copy(order);
                }
                default:
                    break;
            }
            if (order == null) {
                throw new Backend.Fail(NOT_FOUND, "the table has no order");
            }
            switch (action) {
                case "hurryDish":
                case "updateDishFinishState":
                case "cancelDishFinishState":
                case "updateDishPrintState": {
                    Set<String> ids = strings(req.json("hurryThirdDetailList"));
                    ids.addAll(strings(req.json("thirdDetailList")));
                    for (JsonElement item : arr(order, "detailList")) {
                        JsonObject line = item.getAsJsonObject();
                        if (!ids.isEmpty() && !ids.contains(s(line, "thirdDetailNo"))) {
                            continue;
                        }
                        if ("hurryDish".equals(action)) {
                            line.addProperty("dishHasHurried", "1".equals(req.str("actonType")) ? "1" : s(line, "dishHasHurried"));
                            line.addProperty("dishWaitTime", "1".equals(req.str("actonType")) ? s(line, "dishWaitTime") : "2".equals(req.str("actonType")) ? "0" : "");
                        } else if ("updateDishPrintState".equals(action)) {
                            line.addProperty("dishPrintState", "1");
                        } else {
                            line.addProperty("dishHasFinish", "updateDishFinishState".equals(action) ? "1" : "0");
                        }
                    }
                    break;
                }
                case "removeDishes": {
                    Set<String> ids = strings(req.json("removeThirdDetailList"));
                    ids.addAll(strings(req.json("removeDetailList")));
                    if (req.has("thirdDetailNo")) {
                        ids.add(req.str("thirdDetailNo"));
                    }
                    // a line named by its detailNo and by its thirdDetailNo is one line
                    List<JsonObject> lines = new ArrayList<>();
                    for (String id : ids) {
                        JsonObject line = line(order, id);
                        if (!lines.contains(line)) {
                            lines.add(line);
                        }
                    }
                    for (JsonObject line : lines) {
                        double back = req.dbl("backNumber") > 0 && lines.size() == 1 ? Math.min(req.dbl("backNumber"), d(line, "goodsNumber")) : d(line, "goodsNumber");
                        if (back >= d(line, "goodsNumber")) {
                            arr(order, "detailList").remove(line);
                        } else {
                            // the part taken back leaves with its share
                            share(line, new JsonObject(), back);
                        }
                    }
                    break;
                }
                case "splitDish": {
                    JsonObject line = line(order, req.has("thirdDetailNo") ? req.str("thirdDetailNo") : req.str("detailNo"));
                    double number = req.dbl("dishNumber");
                    if (number <= 0 || number >= d(line, "goodsNumber")) {
                        throw new Backend.Fail("300402", "the split count must be below the line's");
                    }
                    JsonObject split = line.deepCopy();
                    long detailNo = store.next("detail");
                    split.addProperty("detailNo", detailNo);
                    split.addProperty("thirdDetailNo", req.has("newThirdDetailNo") ? req.str("newThirdDetailNo") : "D" + detailNo);
                    share(line, split, number);
                    arr(order, "detailList").add(split);
                    break;
                }
                case "discountDishes": {
                    // notDiscountNumber of each dish stay at its price on a line of their own
                    double keep = req.dbl("notDiscountNumber");
                    for (JsonElement item : req.json("detailList").getAsJsonArray()) {
                        JsonObject param = item.getAsJsonObject();
                        JsonObject line = line(order, s(param, "thirdDetailNo"));
                        if (keep < 0 || keep >= d(line, "goodsNumber")) {
                            throw new Backend.Fail("300402", "the count kept must be below the line's");
                        }
                        if (keep > 0) {
                            JsonObject split = line.deepCopy();
                            long detailNo = store.next("detail");
                            split.addProperty("detailNo", detailNo);
                            split.addProperty("thirdDetailNo", req.has("newThirdDetailNo") && !req.str("newThirdDetailNo").isEmpty() ? req.str("newThirdDetailNo") : "D" + detailNo);
                            share(line, split, keep);
                            arr(order, "detailList").add(split);
                        }
                        // a dish given free comes with discount 0 and price 0
                        double discount = param.has("goodsCashierDiscount") ? d(param, "goodsCashierDiscount") : 100;
                        line.addProperty("goodsCashierDiscount", discount);
                        line.addProperty("cashierDisPrice", l(param, "cashierDisPrice") > 0 ? l(param, "cashierDisPrice")
                                : Math.round(l(line, "goodsPrice") * discount / 100));
                        line.addProperty("dishCashierMemo", s(param, "dishCashierMemo"));
                        // the dish is priced at its discounted price now, not at the amount the till sent; a free one at 0
                        // (recompute reads a cashierDisPrice of 0 as none)
                        line.remove("tillGoodsPayAmt");
                        if (l(line, "cashierDisPrice") == 0) {
                            line.addProperty("tillGoodsPayAmt", 0);
                        }
                    }
                    break;
                }
                case "modifyOrderBaseInfo":
                    if (req.has("guestsCount")) {
                        order.addProperty("guestsCount", req.lng("guestsCount"));
                        if (desk != null) {
                            desk.addProperty("curSeatNum", req.lng("guestsCount"));
                        }
                    }
                    for (String key : new String[]{"isOrderLocked", "tableRemarks", "openCashierId", "isPrintSettleList"}) {
                        if (req.has(key)) {
                            order.addProperty(key, req.str(key));
                        }
                    }
                    if (req.has("commissionCalcList")) {
                        // who earns commission on the order (ca_34)
                        order.add("commissionCalcList", req.json("commissionCalcList"));
                    }
                    break;
                case "mergeOrder":
                    for (String no : strings(req.json("mergedOrderList"))) {
                        JsonObject merged = order(store, no);
                        for (JsonElement line : arr(merged, "detailList")) {
                            arr(order, "detailList").add(line.deepCopy());
                        }
                        merged.add("detailList", new JsonArray());
                        merged.addProperty("orderState", "99");
                        releaseDesk(store, merged);
                        announce(store, merged);
                    }
                    break;
                case "dishMoveTable": {
                    JsonObject target = store.require("desks", "termId", req.str("newTableTalvatiaId"), "600003", "no such table");
                    JsonObject targetOrder = l(target, "orderNo") > 0 ? findOrder(store, s(target, "orderNo")) : null;
                    if (targetOrder == null) {
                        targetOrder = newOrder(req, target);
                        // the request names the source order's serial number: the new order has its own
                        targetOrder.addProperty("thirdOrderNo", "C" + l(targetOrder, "orderNo"));
                        target.addProperty("thirdOrderNo", s(targetOrder, "thirdOrderNo"));
                        target.addProperty("tableState", "02");
                    }
                    // each dish of detailList moves, goodsNumber of it (all of it without one)
                    JsonElement dishes = req.json("detailList");
                    for (JsonElement item : dishes.isJsonArray() ? dishes.getAsJsonArray() : new JsonArray()) {
                        JsonObject line = line(order, s(item.getAsJsonObject(), "thirdDetailNo"));
                        double number = d(item.getAsJsonObject(), "goodsNumber");
                        JsonObject moved = line;
                        if (number > 0 && number < d(line, "goodsNumber")) {
                            moved = line.deepCopy();
                            long detailNo = store.next("detail");
                            moved.addProperty("detailNo", detailNo);
                            moved.addProperty("thirdDetailNo", "D" + detailNo);
                            share(line, moved, number);
                        } else {
                            arr(order, "detailList").remove(line);
                        }
                        arr(targetOrder, "detailList").add(moved);
                    }
                    recompute(targetOrder);
                    target.addProperty("orderAmt", l(targetOrder, "payAmt"));
                    break;
                }
                case "cloneTable": {
                    JsonElement infos = req.json("tableInfoList");
                    for (JsonElement info : infos.isJsonArray() ? infos.getAsJsonArray() : new JsonArray()) {
                        JsonObject target = store.require("desks", "termId", s(info.getAsJsonObject(), "tableTalvatiaId"), "600003", "no such table");
                        JsonObject clone = newOrder(req, target);
                        target.addProperty("tableState", "02");
                        target.addProperty("openTm", Store.now());
                        for (JsonElement line : arr(order, "detailList")) {
                            JsonObject copy = line.deepCopy().getAsJsonObject();
                            long detailNo = store.next("detail");
                            copy.addProperty("detailNo", detailNo);
                            copy.addProperty("thirdDetailNo", "D" + detailNo);
                            arr(clone, "detailList").add(copy);
                        }
                        recompute(clone);
                    }
                    break;
                }
                case "batchActionlUnionTable": {
                    JsonElement tables = req.json("tableList");
                    for (JsonElement item : tables.isJsonArray() ? tables.getAsJsonArray() : new JsonArray()) {
                        JsonObject other = store.find("desks", "termId", s(item.getAsJsonObject(), "tableTalvatiaId"));
                        if (other == null) {
                            continue;
                        }
                        if ("ca_41".equals(req.str("actionType")) || "ca_36".equals(req.str("actionType"))) {
                            if (s(other, "orderNo").equals(s(order, "orderNo"))) {
                                freeDesk(other);
                            }
                        } else {
                            other.addProperty("tableState", "02");
                            other.addProperty("orderNo", l(order, "orderNo"));
                            other.addProperty("thirdOrderNo", s(order, "thirdOrderNo"));
                            other.addProperty("mainTermId", s(order, "tableTalvatiaId"));
                            other.addProperty("hasUnion", "1");
                        }
                    }
                    order.addProperty("unionTable", "ca_41".equals(req.str("actionType")) || "ca_36".equals(req.str("actionType")) ? "0" : "1");
                    // the dishes chosen for the tables joined (加台) go on the order, each a line of its own
                    JsonElement dishes = req.json("detailList");
                    JsonArray added = new JsonArray();
                    for (JsonElement item : dishes.isJsonArray() && "1".equals(s(order, "unionTable")) ? dishes.getAsJsonArray() : new JsonArray()) {
                        if (d(item.getAsJsonObject(), "goodsNumber") > 0) {
                            JsonObject dish = item.getAsJsonObject().deepCopy();
                            dish.remove("thirdDetailNo");
                            added.add(dish);
                        }
                    }
                    addLines(store, order, added, req.cashierId());
                    break;
                }
                default:
                    throw new Backend.Fail("404000", "no table action " + action);
            }
            recompute(order);
            if (desk != null && !"00".equals(s(desk, "tableState"))) {
                desk.addProperty("orderAmt", l(order, "payAmt"));
                desk.addProperty("tableState", arr(order, "detailList").size() > 0 ? "02" : s(desk, "tableState"));
            }
            return copy(order);
        };
    }

    // ------------------------------------------------------------------ reservations

    static Object reserveList(Backend.Req req) {
        String today = Store.now().substring(0, 10);
        Set<String> states = strings(req.json("reserveStateList"));
        JsonArray list = new JsonArray();
        for (JsonElement item : req.store.list("reserves")) {
            JsonObject reserve = item.getAsJsonObject();
            String time = s(reserve, "reserveTime");
            if ((req.bool("today") && !time.startsWith(today))
                    || !Store.within(time, req.str("beginTime"), req.str("endTime"))
                    || (!states.isEmpty() && !states.contains(s(reserve, "reserveState")))) {
                continue;
            }
            JsonObject copy = reserve.deepCopy();
            // the area of the booked table, by its name
            JsonObject desk = req.store.find("desks", "termId", s(reserve, "tableId"));
            JsonObject area = desk == null ? null : req.store.find("areas", "areaId", s(desk, "areaId"));
            if (area != null && s(copy, "reserveAppletArea").isEmpty()) {
                copy.addProperty("reserveAppletArea", s(area, "areaName"));
            }
            if (desk != null && arr(copy, "reserveTables").size() == 0) {
                // the tables booked: the reservation's table
                JsonObject table = new JsonObject();
                table.addProperty("tableId", s(desk, "termId"));
                table.addProperty("tableName", s(desk, "tableNm"));
                arr(copy, "reserveTables").add(table);
            }
            list.add(copy);
        }
        return list;
    }

    /** A new reservation (reserveNo 0) or a change of one; the table must exist when given. */
    static Object reserveAdd(Backend.Req req) throws Backend.Fail {
        if (!req.has("reserveTime") || !req.has("contactName") && !req.has("phone")) {
            throw new Backend.Fail("600402", "the reservation needs a time and a contact");
        }
        if (req.has("tableId") && req.store.find("desks", "termId", req.str("tableId")) == null) {
            throw new Backend.Fail("600003", "no such table");
        }
        JsonObject reserve = req.lng("reserveNo") > 0
                ? req.store.require("reserves", "reserveNo", req.str("reserveNo"), "600401", "no such reservation") : null;
        if (reserve == null) {
            reserve = new JsonObject();
            reserve.addProperty("reserveNo", String.valueOf(req.store.next("reserve")));
            reserve.addProperty("createTime", Store.now());
            reserve.addProperty("reserveState", "01");
            req.store.list("reserves").add(reserve);
        }
        for (String key : new String[]{"reserveTime", "reserveArea", "tableId", "reserveType", "contactName", "phone", "demand", "remark"}) {
            if (req.params.containsKey(key)) {
                reserve.addProperty(key, req.str(key));
            }
        }
        if (req.has("reserveState")) {
            reserve.addProperty("reserveState", req.str("reserveState"));
        }
        reserve.addProperty("guestsNum", req.lng("guestsNum"));
        reserve.addProperty("reserveUsr", req.has("reserveCashierId") ? req.str("reserveCashierId") : req.cashierId());
        return reserve.deepCopy();
    }

    static Object reserveUpdate(Backend.Req req) throws Backend.Fail {
        JsonObject reserve = req.store.require("reserves", "reserveNo", req.str("reserveNo"), "600401", "no such reservation");
        for (String key : new String[]{"reserveState", "cancelReason", "tableId", "orderPayState", "payType", "cashPledgePaySsn", "useType"}) {
            if (req.params.containsKey(key)) {
                reserve.addProperty(key, req.str(key));
            }
        }
        if (req.params.containsKey("orderNo")) {
            reserve.addProperty("orderNo", req.lng("orderNo"));
        }
        if (req.params.containsKey("payAmt")) {
            reserve.addProperty("payAmt", req.lng("payAmt"));
        }
        return reserve.deepCopy();
    }
}
