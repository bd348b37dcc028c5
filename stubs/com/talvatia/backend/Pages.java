// Stand-in for the shop's cloud backend (replacement server on 127.0.0.1); the class comment says which part.
package com.talvatia.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

import static com.talvatia.backend.Store.arr;
import static com.talvatia.backend.Store.d;
import static com.talvatia.backend.Store.l;
import static com.talvatia.backend.Store.s;

/**
 * Stands in for the cloud's web pages the till opens in its WebActivity: the signed H5 shift
 * report, the back office (opened with a one-time token), and the invoice, points, pay and app QR
 * pages; and the pay link of a member purchase, which the customer's phone opens from the customer
 * display and pays (field pay "1"). Each page is simple HTML built from the data the backend holds.
 */
class Pages {

    static Object page(Backend.Req req) {
        try {
            switch (req.path) {
                case "h5/report":
                    return report(req);
                case "h5/backOffice":
                    return backOffice(req);
                case "h5/invoice":
                case "h5/points":
                case "h5/memberPayCode":
                case "pay/qr":
                    return orderPage(req);
                case "pay/mainScan":
                    JsonObject scan = MemberApi.mainScanPay(req);
                    return html(req.path, "<p>" + esc(s(req.store.obj("shop"), "shopName")) + " &middot; " + esc(s(scan, "orderNo"))
                            + "</p><table>" + row("Total", "", l(scan, "orderAmt")) + "</table><p>" + esc(s(scan, "payState")) + "</p>");
                case "captcha/nvc.html":
                    return nvc(req);
                case "app/qr":
                    return html(s(req.store.obj("shop"), "shopName"), "<p>" + esc(req.str("type")) + " " + esc(req.str("id")) + "</p>");
                default:
                    return new Backend.Page(404, html("404", "<p>no such page</p>").html);
            }
        } catch (Backend.Fail fail) {
            return new Backend.Page(403, html(fail.code, "<p>" + esc(fail.getMessage()) + "</p>").html);
        }
    }

    /**
     * The human check before the print helper's login (an outside sign-in service; plain stand-in): the page
     * hands the app's nvcBridge a value the provider login then checks.
     */
    static Backend.Page nvc(Backend.Req req) {
        String value = Backend.md5("nvc" + System.nanoTime());
        req.store.obj("nvcValues").addProperty(value, Store.now());
        return new Backend.Page(200, "<!DOCTYPE html><html><body><script>window.requestNvc = function () { nvcBridge.onNvc('"
                + value + "'); };</script></body></html>");
    }

    /**
     * The shift report: the link's fields must be signed with the device's key by a logged-in
     * cashier (the till signs them as they stand in the link, so "+" is taken literally).
     */
    static Backend.Page report(Backend.Req req) throws Backend.Fail {
        Map<String, String> literal = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : req.params.entrySet()) {
            if (!"__rawQuery".equals(entry.getKey())) {
                literal.put(entry.getKey(), entry.getValue());
            }
        }
        String key = req.store.deviceKey(req.str("appSn"));
        if (key == null || !(Backend.hmac(Backend.signText(literal), key).equalsIgnoreCase(req.str("mac"))
                || Backend.hmac(Backend.signText(plusKept(req)), key).equalsIgnoreCase(req.str("mac")))) {
            throw new Backend.Fail(Backend.KEY_INVALID, "signature error");
        }
        Backend.checkToken(req);
        JsonObject shift = ShiftApi.currentShift(req);
        JsonObject stats = ShiftApi.stats(req.store, shift, "00", "");
        String symbol = req.has("moneySymbol") ? req.str("moneySymbol") : "";
        StringBuilder body = new StringBuilder();
        body.append("<p>").append(esc(s(req.store.obj("shop"), "shopName"))).append(" &middot; ")
                .append(esc(s(stats, "loginTimeStr"))).append(" &ndash; ").append(esc(s(stats, "logoutTimeStr"))).append("</p>");
        JsonObject sale = stats.getAsJsonObject("shiftSaleResData");
        body.append("<table><tr><th>Orders</th><td>").append(l(sale, "orderCount")).append("</td></tr>")
                .append(row("Income", symbol, l(sale, "orderIncomeAmt")))
                .append(row("Refunds", symbol, l(stats, "refundAmt")))
                .append(row("Order amount", symbol, l(stats, "totalOrderDisAmt")))
                .append(row("Recharges", symbol, l(sale, "chargeIncomeAmt")))
                .append(row("Cash in drawer", symbol, l(stats, "cashInDrawerAmt")))
                .append("</table><h2>Payments</h2><table>");
        for (JsonElement item : arr(sale, "payDetailList")) {
            JsonObject type = item.getAsJsonObject();
            body.append("<tr><th>").append(esc(s(type, "payName"))).append(" (").append(l(type, "orderCount")).append(")</th><td>")
                    .append(esc(symbol)).append(money(l(type, "orderAmt"))).append("</td></tr>");
        }
        body.append("</table><h2>Goods</h2><table>");
        for (JsonElement item : arr(stats, "specDataList")) {
            JsonObject goods = item.getAsJsonObject();
            body.append("<tr><th>").append(esc(s(goods, "goodsName"))).append(" &times; ").append(d(goods, "goodsNumber"))
                    .append("</th><td>").append(esc(symbol)).append(money((long) d(goods, "totalGoodsPrice"))).append("</td></tr>");
        }
        body.append("</table>");
        return html("Shift report", body.toString());
    }

    private static Map<String, String> plusKept(Backend.Req req) {
        Map<String, String> params = new LinkedHashMap<>();
        String query = req.str("__rawQuery");
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            try {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1).replace("+", "%2B"), "UTF-8"));
            } catch (Exception e) {
                params.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        params.remove("__rawQuery");
        return params;
    }

    /** The back office: the shop, its goods and stock, members, today's orders and notices. */
    static Backend.Page backOffice(Backend.Req req) throws Backend.Fail {
        JsonObject tokens = req.store.obj("spTokens");
        if (!tokens.has(req.str("spToken"))) {
            throw new Backend.Fail(Backend.KEY_INVALID, "the link expired, open it again from the till");
        }
        Store store = req.store;
        JsonObject shop = store.obj("shop");
        StringBuilder body = new StringBuilder();
        body.append("<p>").append(esc(s(store.obj("merchant"), "mchntName"))).append(" &middot; ")
                .append(esc(s(shop, "shopName"))).append(" &middot; ").append(esc(s(shop, "address"))).append("</p>");
        body.append("<h2>Goods</h2><table><tr><th>Goods</th><th>Price</th><th>Stock</th></tr>");
        for (JsonElement item : store.list("products")) {
            JsonObject product = item.getAsJsonObject();
            body.append("<tr><td>").append(esc(s(product, "goodsName"))).append("</td><td>").append(money(l(product, "price")))
                    .append("</td><td>").append(d(product, "goodsCount")).append("</td></tr>");
        }
        body.append("</table><h2>Members</h2><table><tr><th>Member</th><th>Balance</th><th>Points</th></tr>");
        for (JsonElement item : store.list("members")) {
            JsonObject member = item.getAsJsonObject();
            body.append("<tr><td>").append(esc(s(member, "userName"))).append(" ").append(esc(s(member, "phone"))).append("</td><td>")
                    .append(money(l(member, "balance"))).append("</td><td>").append(l(member, "totalPoint")).append("</td></tr>");
        }
        String today = Store.now().substring(0, 10);
        body.append("</table><h2>Orders today</h2><table><tr><th>Order</th><th>State</th><th>Amount</th></tr>");
        for (JsonElement item : store.list("orders")) {
            JsonObject order = item.getAsJsonObject();
            if (s(order, "crtTmStr").startsWith(today)) {
                body.append("<tr><td>").append(esc(s(order, "orderNo"))).append("</td><td>").append(esc(s(order, "orderState")))
                        .append("</td><td>").append(money(l(order, "payAmt"))).append("</td></tr>");
            }
        }
        body.append("</table><h2>Notices</h2><ul>");
        for (JsonElement item : store.list("messages")) {
            body.append("<li>").append(esc(s(item.getAsJsonObject(), "title"))).append("</li>");
        }
        body.append("</ul>");
        return html("Back office", body.toString());
    }

    /** An order's page (invoice, points, pay code): what it costs and what is still due. */
    static Backend.Page orderPage(Backend.Req req) throws Backend.Fail {
        JsonObject order = OrderApi.order(req.store, req.str("orderNo"));
        StringBuilder body = new StringBuilder();
        body.append("<p>").append(esc(s(req.store.obj("shop"), "shopName"))).append(" &middot; ").append(esc(s(order, "orderNo"))).append("</p><table>");
        for (JsonElement item : arr(order, "detailList")) {
            JsonObject line = item.getAsJsonObject();
            body.append("<tr><th>").append(esc(s(line, "goodsName"))).append(" &times; ").append(d(line, "goodsNumber"))
                    .append("</th><td>").append(money(l(line, "goodsPayAmt"))).append("</td></tr>");
        }
        body.append(row("Total", "", l(order, "payAmt"))).append(row("Due", "", OrderApi.due(order))).append("</table>");
        return html(req.path, body.toString());
    }

    private static String row(String name, String symbol, long fen) {
        return "<tr><th>" + name + "</th><td>" + esc(symbol) + money(fen) + "</td></tr>";
    }

    static String money(long fen) {
        return String.format("%.2f", fen / 100.0);
    }

    static Backend.Page html(String title, String body) {
        return new Backend.Page(200, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title)
                + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>");
    }

    static String esc(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
