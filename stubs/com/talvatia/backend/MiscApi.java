// Stand-in for the shop's cloud backend (replacement server on 127.0.0.1); the class comment says which part.
package com.talvatia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Set;

import static com.talvatia.backend.Store.arr;
import static com.talvatia.backend.Store.d;
import static com.talvatia.backend.Store.l;
import static com.talvatia.backend.Store.s;

/**
 * Stands in for the cloud backend's notices (message centre), wine storage, invoices, ticket
 * templates and the receipts/ticket numbers the till reports.
 */
class MiscApi {

    static void register(Map<String, Backend.Handler> r) {
        r.put("message/list.action", MiscApi::messages);
        r.put("message/read.action", req -> {
            Set<String> ids = OrderApi.strings(req.json("rowIdList"));
            for (JsonElement item : req.store.list("messages")) {
                if (ids.contains(s(item.getAsJsonObject(), "rowId"))) {
                    item.getAsJsonObject().addProperty("readStatus", "01");
                }
            }
            return "";
        });
        r.put("wine/positionList.action", req -> req.store.list("winePositions").deepCopy());
        r.put("wine/positionAdd.action", req -> {
            for (String name : OrderApi.strings(req.json("nameList"))) {
                JsonObject position = new JsonObject();
                position.addProperty("cabinetNo", req.store.next("cabinet"));
                position.addProperty("cabinetName", name);
                position.add("detailList", new JsonArray());
                req.store.list("winePositions").add(position);
            }
            return req.store.list("winePositions").deepCopy();
        });
        r.put("wine/positionDelete.action", req -> {
            JsonObject position = req.store.require("winePositions", "cabinetNo", req.lng("cabinetNo"), "800101", "no such cabinet");
            if (arr(position, "detailList").size() > 0) {
                throw new Backend.Fail("800102", "the cabinet still holds wine");
            }
            req.store.list("winePositions").remove(position);
            return req.store.list("winePositions").deepCopy();
        });
        r.put("wine/keep.action", MiscApi::keepWine);
        r.put("wine/take.action", MiscApi::takeWine);
        // the search text (phone) is the record's phone, keep number or customer name
        r.put("wine/recordList.action", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement item : req.store.list("wineRecords")) {
                JsonObject record = item.getAsJsonObject();
                boolean left = d(record, "totalRemainNumber") > 0;
                if ((!req.has("phone") || s(record, "phone").equals(req.str("phone"))
                        || s(record, "keepNo").equals(req.str("phone")) || s(record, "customerName").equals(req.str("phone")))
                        && (req.lng("status") == 0 || (req.lng("status") == 1) == left)) {
                    list.add(record.deepCopy());
                }
            }
            return list;
        });
        r.put("wine/extend.action", req -> {
            JsonObject record = req.store.require("wineRecords", "keepNo", req.lng("keepNo"), "800201", "no such record");
            if (req.lng("days") <= 0) {
                throw new Backend.Fail("800202", "extend by at least a day");
            }
            java.time.LocalDate expire = java.time.LocalDate.parse(s(record, "expireTime").substring(0, 10)).plusDays(req.lng("days"));
            record.addProperty("expireTime", expire + " 23:59:59");
            record.addProperty("expired", false);
            return record.deepCopy();
        });
        r.put("invoice/order.action", req -> invoice(req, "order", req.str("orderNo")));
        r.put("invoice/recharge.action", req -> invoice(req, "recharge", req.str("mchntOrderNo")));
        r.put("invoice/chargeType.action", req -> {
            JsonObject data = new JsonObject();
            data.addProperty("specialFlag", s(req.store.obj("invoiceConfig"), "specialFlag"));
            return data;
        });
        r.put("invoice/typeList.action", req -> req.store.list("invoiceTypes").deepCopy());
        r.put("invoice/list.action", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement item : req.store.list("invoices")) {
                JsonObject invoice = item.getAsJsonObject();
                if (s(invoice, "mchntOrderNo").equals(req.str("mchntOrderNo"))) {
                    list.add(invoice.deepCopy());
                }
            }
            return list;
        });
        r.put("template/mchntList.action", req -> templates(req, "mchnt"));
        r.put("template/providerList.action", req -> templates(req, "provider"));
        r.put("template/shopList.action", req -> templates(req, "shop"));
        r.put("template/mchntDefault.action", req -> {
            for (JsonElement item : req.store.list("templates")) {
                if ("1".equals(s(item.getAsJsonObject(), "mchntDefaultFlag"))) {
                    return item.deepCopy();
                }
            }
            return "";
        });
        r.put("template/markMchntDefault.action", req -> {
            JsonObject marked = req.store.require("templates", "rowId", req.lng("rowId"), "900101", "no such template");
            for (JsonElement item : req.store.list("templates")) {
                item.getAsJsonObject().addProperty("mchntDefaultFlag", "0");
            }
            marked.addProperty("mchntDefaultFlag", "1".equals(req.str("markFlag")) ? "1" : "0");
            return "";
        });
        r.put("template/saveMchnt.action", req -> saveTemplate(req, "mchnt"));
        r.put("template/saveProvider.action", req -> saveTemplate(req, "provider"));
        r.put("template/saveShop.action", req -> saveTemplate(req, "shop"));
        r.put("template/updateShop.action", req -> {
            JsonObject template = req.store.require("templates", "rowId", req.lng("rowId"), "900101", "no such template");
            template.addProperty("tplName", req.str("tplName"));
            template.addProperty("url", req.str("tplUrl"));
            template.addProperty("updateTime", Store.now());
            return "";
        });
        r.put("template/deleteMchnt.action", MiscApi::deleteTemplate);
        r.put("template/deleteProvider.action", MiscApi::deleteTemplate);
        r.put("template/deleteShop.action", MiscApi::deleteTemplate);
        r.put("template/uploadZip.action", ShopApi::upload);
        r.put("coupon/query.action", MiscApi::voucherQuery);
        r.put("coupon/listByOrder.action", req -> {
            // a consumed voucher the till has not paid an order with yet, or one on the asked order
            JsonArray items = new JsonArray();
            JsonObject voucher = voucher(req, req.str("couponCode"));
            if (!"1".equals(s(voucher, "state"))) {
                return items;
            }
            if (!s(voucher, "orderNo").isEmpty() && !s(voucher, "orderNo").equals(req.str("orderNo"))) {
                throw new Backend.Fail("500004", "the voucher was used on order " + s(voucher, "orderNo"));
            }
            JsonObject item = new JsonObject();
            item.addProperty("disId", l(voucher, "id"));
            item.addProperty("disName", s(voucher, "dealTitle"));
            item.addProperty("disType", "GROUP");
            item.addProperty("disAmt", l(voucher, "dealValue"));
            item.addProperty("faceValue", l(voucher, "dealValue"));
            item.addProperty("actualReceipts", l(voucher, "couponBuyPrice"));
            item.addProperty("couponCode", s(voucher, "couponCode"));
            item.addProperty("couponName", s(voucher, "dealTitle"));
            item.addProperty("thirdProductId", s(voucher, "thirdProductId"));
            item.addProperty("maxCount", 1);
            items.add(item);
            return items;
        });
        r.put("coupon/consume.action", MiscApi::voucherConsume);
        r.put("coupon/douyinUrl.action", req -> {
            String url = req.str("url");
            int at = url.indexOf("code=");
            String code = at >= 0 ? url.substring(at + 5).split("&")[0] : url.substring(url.lastIndexOf('/') + 1);
            return s(voucher(req, code), "couponCode");
        });
        r.put("coupon/offlineSync.action", req -> {
            JsonObject order = OrderApi.order(req.store, req.str("orderNo"));
            // the till sends its vouchers grouped by pay type; the order keeps one line a voucher
            JsonArray lines = new JsonArray();
            for (JsonElement group : req.json("groupPayList").isJsonArray() ? req.json("groupPayList").getAsJsonArray() : new JsonArray()) {
                for (JsonElement item : arr(group.getAsJsonObject(), "groupPayDetailList")) {
                    JsonObject line = item.getAsJsonObject().deepCopy();
                    line.addProperty("groupPayType", s(group.getAsJsonObject(), "groupPayType"));
                    lines.add(line);
                }
            }
            order.add("groupPayList", lines);
            return order.deepCopy();
        });
        r.put("coupon/voucherQuery.action", req -> {
            JsonObject used = voucher(req, req.str("couponCode"));
            JsonArray codes = new JsonArray();
            for (JsonElement item : req.store.list("vouchers")) {
                JsonObject voucher = item.getAsJsonObject();
                if (s(voucher, "orderNo").equals(s(used, "orderNo")) && !s(used, "orderNo").isEmpty()
                        && s(voucher, "dealTitle").equals(s(used, "dealTitle"))) {
                    codes.add(s(voucher, "couponCode"));
                }
            }
            JsonObject data = new JsonObject();
            data.add("couponList", codes);
            return data;
        });
        r.put("coupon/refund.action", MiscApi::voucherRefund);
        r.put("coupon/orderRefund.action", MiscApi::voucherRefund);
        r.put("ticket/saveOrderTicket.action", req -> {
            JsonObject ticket = req.all();
            ticket.remove("mac");
            ticket.remove("token");
            ticket.addProperty("crtTime", Store.now());
            req.store.list("orderTickets").add(ticket);
            return "";
        });
        r.put("ticket/batchInsert.action", req -> {
            JsonElement tickets = req.json("ticketList");
            for (JsonElement ticket : tickets.isJsonArray() ? tickets.getAsJsonArray() : new JsonArray()) {
                req.store.list("businessTickets").add(ticket);
            }
            req.store.obj("ticketVersions").addProperty(req.str("min"), req.lng("ver"));
            return "";
        });
        r.put("ticket/updateOrderSerNo.action", req -> {
            JsonObject order = OrderApi.order(req.store, req.str("orderNo"));
            JsonObject ticket = new JsonObject();
            ticket.addProperty("serNo", req.str("serNo"));
            ticket.addProperty("min", req.str("min"));
            ticket.addProperty("ver", req.lng("ver"));
            order.add("ticketInfo", ticket);
            return "";
        });
    }

    // ------------------------------------------------------------------ group-buy vouchers

    /** A voucher of the platforms the shop sells on (500004 unknown). */
    static JsonObject voucher(Backend.Req req, String code) throws Backend.Fail {
        JsonObject voucher = req.store.find("vouchers", "couponCode", code);
        if (voucher == null || code.isEmpty()) {
            throw new Backend.Fail("500004", "unknown voucher " + code);
        }
        return voucher;
    }

    /** What a voucher is worth and how many unused ones of its deal the code opens (500004 used). */
    static Object voucherQuery(Backend.Req req) throws Backend.Fail {
        JsonObject voucher = voucher(req, req.str("couponCode"));
        if (!"0".equals(s(voucher, "state"))) {
            throw new Backend.Fail("500004", "the voucher was already used");
        }
        JsonObject model = new JsonObject();
        model.addProperty("dealTitle", s(voucher, "dealTitle"));
        model.addProperty("dealValue", l(voucher, "dealValue"));
        model.addProperty("count", 1);
        model.addProperty("minConsume", 1);
        model.addProperty("oneOrderPay", false);
        model.addProperty("timeCard", false);
        JsonArray list = new JsonArray();
        JsonObject coupon = new JsonObject();
        coupon.addProperty("couponCode", s(voucher, "couponCode"));
        coupon.addProperty("thirdProductId", s(voucher, "thirdProductId"));
        list.add(coupon);
        model.add("list", list);
        return model;
    }

    /**
     * Uses vouchers (couponCode, the dialog's groupCouponCodeReq codes "A,B", or the queried
     * couponList) on an order; each becomes a group payment of the order. A counter cart has no
     * order yet (orderNo 0): its vouchers are used for the till's thirdOrderNo, if it sends one,
     * and the order whose payment names them takes them (OrderApi.takeVouchers).
     */
    static Object voucherConsume(Backend.Req req) throws Backend.Fail {
        JsonObject order = req.lng("orderNo") > 0 ? OrderApi.order(req.store, req.str("orderNo")) : OrderApi.findOrder(req.store, req.str("thirdOrderNo"));
        java.util.List<String> codes = new java.util.ArrayList<>();
        if (req.has("couponCode")) {
            codes.add(req.str("couponCode"));
        }
        JsonElement asked = req.json("groupCouponCodeReq");
        if (asked.isJsonObject()) {
            for (String code : s(asked.getAsJsonObject(), "couponCode").split(",")) {
                if (!code.trim().isEmpty()) {
                    codes.add(code.trim());
                }
            }
        }
        JsonElement queried = req.json("couponList");
        if (queried.isJsonObject() && queried.getAsJsonObject().has("list")) {
            for (JsonElement item : queried.getAsJsonObject().getAsJsonArray("list")) {
                codes.add(s(item.getAsJsonObject(), "couponCode"));
            }
        }
        if (codes.isEmpty()) {
            throw new Backend.Fail("500004", "no voucher");
        }
        JsonArray used = new JsonArray();
        for (String code : codes) {
            JsonObject voucher = voucher(req, code);
            if (!"0".equals(s(voucher, "state"))) {
                throw new Backend.Fail("500004", "the voucher " + code + " was already used");
            }
        }
        for (String code : codes) {
            JsonObject voucher = voucher(req, code);
            voucher.addProperty("state", "1");
            voucher.addProperty("orderNo", s(order, "orderNo"));
            voucher.addProperty("thirdOrderNo", order == null ? req.str("thirdOrderNo") : s(order, "thirdOrderNo"));
            JsonObject pay = new JsonObject();
            pay.addProperty("cashierDiscountId", l(voucher, "id"));
            pay.addProperty("cashierDiscountName", s(voucher, "dealTitle"));
            pay.addProperty("cashierDiscountAmt", l(voucher, "dealValue"));
            pay.addProperty("cashierDiscountNum", 1);
            pay.addProperty("faceValue", l(voucher, "dealValue"));
            pay.addProperty("actualReceipts", l(voucher, "couponBuyPrice"));
            pay.addProperty("cashierCouponId", code);
            pay.addProperty("groupPayType", req.has("payType") ? req.str("payType") : s(voucher, "platform"));
            pay.addProperty("groupPayChannel", s(voucher, "platform"));
            pay.addProperty("metuanCouponId", l(voucher, "id"));
            if (order != null) {
                arr(order, "groupPayList").add(pay);
            }
            used.add(pay.deepCopy());
        }
        return used;
    }

    /** Takes vouchers off their order (revoked on the platform they can be used again). */
    static Object voucherRefund(Backend.Req req) throws Backend.Fail {
        JsonObject order = OrderApi.order(req.store, req.str("orderNo"));
        Set<String> codes = OrderApi.strings(req.json("couponList"));
        if (req.has("couponCode")) {
            codes.add(req.str("couponCode"));
        }
        JsonArray kept = new JsonArray();
        for (JsonElement item : arr(order, "groupPayList")) {
            if (!codes.contains(s(item.getAsJsonObject(), "cashierCouponId"))) {
                kept.add(item);
            }
        }
        order.add("groupPayList", kept);
        for (String code : codes) {
            JsonObject voucher = voucher(req, code);
            voucher.addProperty("state", req.params.containsKey("revoke") && !req.bool("revoke") ? "1" : "0");
            voucher.addProperty("orderNo", "");
        }
        return order.deepCopy();
    }

    /** The shop's notices, newest first, a page at a time (readStatus "00": unread only). */
    static Object messages(Backend.Req req) {
        JsonArray all = new JsonArray();
        JsonArray messages = req.store.list("messages");
        for (int i = messages.size() - 1; i >= 0; i--) {
            JsonObject message = messages.get(i).getAsJsonObject();
            if (!req.has("readStatus") || s(message, "readStatus").equals(req.str("readStatus"))) {
                all.add(message.deepCopy());
            }
        }
        int pageSize = (int) (req.lng("pageSize") > 0 ? req.lng("pageSize") : 20);
        int pageNum = (int) Math.max(1, req.lng("pageNum"));
        JsonArray page = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(all.size(), pageNum * pageSize); i++) {
            page.add(all.get(i));
        }
        return page;
    }

    /** Stores a customer's wine in a cabinet (its contents grow). */
    static Object keepWine(Backend.Req req) throws Backend.Fail {
        JsonElement details = req.json("keepWineDetail");
        if (!details.isJsonArray() || details.getAsJsonArray().size() == 0) {
            throw new Backend.Fail("800301", "no wine to store");
        }
        JsonObject position = req.store.find("winePositions", "cabinetName", req.str("keepPlace"));
        long keepNo = req.store.next("wine");
        JsonObject record = new JsonObject();
        record.addProperty("keepNo", keepNo);
        record.addProperty("phone", req.str("phone"));
        record.addProperty("countryCode", req.str("countryCode"));
        record.addProperty("customerName", req.str("customerName"));
        record.addProperty("keepPlace", req.str("keepPlace"));
        record.addProperty("picUrl", req.str("picUrl"));
        record.addProperty("remrak", req.str("remrak"));
        record.addProperty("storeTime", Store.now());
        record.addProperty("keepTime", Store.now());
        long days = req.lng("expireValues") > 0 ? req.lng("expireValues") : 30;
        record.addProperty("expireTime", java.time.LocalDate.now().plusDays(days) + " 23:59:59");
        record.addProperty("expired", false);
        record.addProperty("cashierId", req.cashierId());
        JsonArray wines = new JsonArray();
        double total = 0;
        for (JsonElement item : details.getAsJsonArray()) {
            JsonObject wine = item.getAsJsonObject().deepCopy();
            wine.addProperty("detailNo", req.store.next("wineDetail"));
            wine.addProperty("takenNumber", 0);
            wine.addProperty("remainNumber", d(wine, "keepNumber"));
            total += d(wine, "keepNumber");
            wines.add(wine);
            if (position != null) {
                JsonObject kept = wine.deepCopy();
                kept.addProperty("keepNo", keepNo);
                arr(position, "detailList").add(kept);
            }
        }
        record.add("keepWineDetail", wines);
        record.addProperty("totalRemainNumber", total);
        req.store.list("wineRecords").add(record);
        return record.deepCopy();
    }

    /** Gives stored wine back (the SMS code of the phone is checked unless ignoreCheckCode). */
    static Object takeWine(Backend.Req req) throws Backend.Fail {
        JsonObject record = req.store.require("wineRecords", "keepNo", req.str("keepNo"), "800201", "no such record");
        if (!req.bool("ignoreCheckCode")) {
            MemberApi.checkSms(req, s(record, "phone"));
        }
        JsonElement takes = req.json("keepWineDetail");
        double total = 0;
        for (JsonElement item : takes.isJsonArray() ? takes.getAsJsonArray() : new JsonArray()) {
            JsonObject take = item.getAsJsonObject();
            for (JsonElement w : arr(record, "keepWineDetail")) {
                JsonObject wine = w.getAsJsonObject();
                if (l(wine, "detailNo") == l(take, "detailNo") || (l(take, "detailNo") == 0 && l(wine, "goodsId") == l(take, "goodsId"))) {
                    if (d(take, "takeNumber") > d(wine, "remainNumber")) {
                        throw new Backend.Fail("800302", "only " + d(wine, "remainNumber") + " left");
                    }
                    Store.add(wine, "takenNumber", d(take, "takeNumber"));
                    Store.add(wine, "remainNumber", -d(take, "takeNumber"));
                }
            }
        }
        for (JsonElement w : arr(record, "keepWineDetail")) {
            total += d(w.getAsJsonObject(), "remainNumber");
        }
        record.addProperty("totalRemainNumber", total);
        record.addProperty("lastTakeTime", Store.now());
        for (JsonElement p : req.store.list("winePositions")) {
            JsonArray kept = arr(p.getAsJsonObject(), "detailList");
            for (int i = kept.size() - 1; i >= 0; i--) {
                JsonObject wine = kept.get(i).getAsJsonObject();
                if (l(wine, "keepNo") == l(record, "keepNo")) {
                    for (JsonElement w : arr(record, "keepWineDetail")) {
                        if (l(w.getAsJsonObject(), "detailNo") == l(wine, "detailNo")) {
                            wine.addProperty("remainNumber", d(w.getAsJsonObject(), "remainNumber"));
                            wine.addProperty("takenNumber", d(w.getAsJsonObject(), "takenNumber"));
                        }
                    }
                    if (d(wine, "remainNumber") <= 0) {
                        kept.remove(i);
                    }
                }
            }
        }
        return record.deepCopy();
    }

    /** Issues an invoice; data is its text (what the till prints). */
    static Object invoice(Backend.Req req, String kind, String mchntOrderNo) throws Backend.Fail {
        // a recharge's invoice is asked for with its amount as currentInvoiceAmt
        long amt = req.has("currentInvoiceAmt") ? req.lng("currentInvoiceAmt") : req.lng("invoiceAmt");
        if (amt <= 0) {
            throw new Backend.Fail("900201", "the invoice amount must be above 0");
        }
        JsonObject order = "order".equals(kind) && !mchntOrderNo.isEmpty() ? OrderApi.order(req.store, mchntOrderNo) : null;
        if (order != null) {
            // an order's invoices together stay within what was paid and not refunded
            long left = l(order, "payAmt") - l(order, "refundAmt") - l(order, "invoiceAmt");
            if (amt > left) {
                throw new Backend.Fail("900202", "only " + left + " of the order is left to invoice");
            }
            order.addProperty("invoiceAmt", l(order, "invoiceAmt") + amt);
        }
        JsonObject invoice = new JsonObject();
        long no = req.store.next("invoice");
        invoice.addProperty("invoiceNo", "INV" + no);
        invoice.addProperty("invoiceId", no);
        invoice.addProperty("invoiceState", "1");
        invoice.addProperty("kind", kind);
        invoice.addProperty("mchntOrderNo", mchntOrderNo);
        invoice.addProperty("openId", req.str("openId"));
        invoice.addProperty("invoiceAmt", amt);
        invoice.addProperty("invoiceType", req.str("invoiceType"));
        invoice.addProperty("invoiceRate", req.str("invoiceRate"));
        invoice.addProperty("drawer", req.str("drawer"));
        invoice.addProperty("crtTime", Store.now());
        invoice.addProperty("createTime", s(invoice, "crtTime"));
        req.store.list("invoices").add(invoice);
        return "INVOICE " + s(invoice, "invoiceNo") + "\n" + s(req.store.obj("shop"), "shopName")
                + "\nAMOUNT " + String.format("%.2f", amt / 100.0) + "\n" + s(invoice, "crtTime");
    }

    static Object templates(Backend.Req req, String scope) {
        JsonArray list = new JsonArray();
        for (JsonElement item : req.store.list("templates")) {
            if (scope.equals(s(item.getAsJsonObject(), "scope"))) {
                list.add(item.deepCopy());
            }
        }
        return list;
    }

    static Object saveTemplate(Backend.Req req, String scope) throws Backend.Fail {
        if (!req.has("tplName") || !req.has("tplUrl")) {
            throw new Backend.Fail("900102", "the template needs a name and a file");
        }
        JsonObject template = new JsonObject();
        long rowId = req.store.next("template");
        template.addProperty("rowId", rowId);
        template.addProperty("scope", scope);
        template.addProperty("tplName", req.str("tplName"));
        template.addProperty("industryType", req.str("industryType"));
        template.addProperty("url", req.str("tplUrl"));
        template.addProperty("shopId", s(req.store.obj("shop"), "shopId"));
        template.addProperty("updateTime", Store.now());
        template.addProperty("mchntDefaultFlag", "0");
        if ("1".equals(req.str("markDefault"))) {
            for (JsonElement item : req.store.list("templates")) {
                item.getAsJsonObject().addProperty("mchntDefaultFlag", "0");
            }
            template.addProperty("mchntDefaultFlag", "1");
        }
        req.store.list("templates").add(template);
        return rowId;
    }

    static Object deleteTemplate(Backend.Req req) throws Backend.Fail {
        req.store.require("templates", "rowId", req.lng("rowId"), "900101", "no such template");
        req.store.remove("templates", "rowId", req.lng("rowId"));
        return "";
    }
}
