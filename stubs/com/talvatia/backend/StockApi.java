// Stand-in for the shop's cloud backend (replacement server on 127.0.0.1); the class comment says which part.
package com.talvatia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Map;
import java.util.Set;

import static com.talvatia.backend.Store.arr;
import static com.talvatia.backend.Store.d;
import static com.talvatia.backend.Store.l;
import static com.talvatia.backend.Store.s;

/**
 * Stands in for the cloud backend's goods and stock: product types, products (with their stock in
 * goodsCount and an updateTime the till's sync follows), specs, prices, sell-out, stock orders
 * (stock in, returns, transfers), stocktaking and loss reports, production and splitting,
 * warehouses, batches, and wholesale customers and orders.
 */
class StockApi {

    static final String NOT_ENOUGH = "500005";

    static void register(Map<String, Backend.Handler> r) {
        r.put("product/typeList.action", req -> req.store.list("productTypes").deepCopy());
        r.put("product/typeAdd.action", req -> {
            if (!req.has("typeName")) {
                throw new Backend.Fail("500101", "the group needs a name");
            }
            JsonObject type = new JsonObject();
            long id = req.store.next("productType");
            type.addProperty("id", id);
            type.addProperty("typeId", id);
            type.addProperty("typeName", req.str("typeName"));
            type.addProperty("sort", req.lng("sort"));
            req.store.list("productTypes").add(type);
            return type.deepCopy();
        });
        r.put("product/list.action", req -> products(req.store, req.lng("version")));
        r.put("product/update.action", req -> {
            JsonObject brands = req.store.obj("brandVersions");
            long since = brands.has(req.str("brandNo")) ? brands.get(req.str("brandNo")).getAsLong() : 0;
            long now = System.currentTimeMillis();
            brands.addProperty(req.str("brandNo"), now);
            JsonObject data = new JsonObject();
            data.add("productList", products(req.store, since));
            data.addProperty("version", now);
            return data;
        });
        r.put("product/specList.action", req -> {
            Set<String> ids = OrderApi.strings(req.json("goodsIdList"));
            JsonArray list = new JsonArray();
            for (JsonElement spec : req.store.list("specs")) {
                if (ids.contains(s(spec.getAsJsonObject(), "goodsId"))) {
                    list.add(spec.deepCopy());
                }
            }
            return list;
        });
        r.put("product/updatePrice.action", StockApi::updatePrice);
        r.put("product/sellOut.action", StockApi::sellOut);
        r.put("spec/sellOut.action", StockApi::specSellOut);
        r.put("spec/sellOutList.action", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement item : req.store.list("specItems")) {
                if ("1".equals(s(item.getAsJsonObject(), "isSellOut"))) {
                    list.add(item.deepCopy());
                }
            }
            return list;
        });
        r.put("stock/quickModify.action", req -> {
            for (JsonElement item : jsonList(req, "stockBases")) {
                JsonObject base = item.getAsJsonObject();
                JsonObject product = product(req.store, l(base, "goodsId"));
                double before = d(product, "goodsCount");
                product.addProperty("goodsCount", d(base, "curStockCount"));
                touch(product);
                flow(req.store, product, d(base, "curStockCount") - before, "set stock");
            }
            return "";
        });
        r.put("stock/orderSave.action", StockApi::stockOrder);
        r.put("stock/orderList.action", req -> {
            JsonArray list = new JsonArray();
            JsonArray orders = req.store.list("stockOrders");
            for (int i = orders.size() - 1; i >= 0; i--) {
                if (s(orders.get(i).getAsJsonObject(), "orderNo").contains(req.str("queryText"))) {
                    list.add(orders.get(i).deepCopy());
                }
            }
            return list;
        });
        r.put("stock/orderHandle.action", StockApi::handleStockOrder);
        r.put("stock/take.action", StockApi::takeStock);
        r.put("manufacturer/list.action", req -> {
            // the till lists them by key (KeyValueModel): the supplier's name
            JsonArray list = req.store.list("manufacturers").deepCopy();
            for (JsonElement item : list) {
                item.getAsJsonObject().addProperty("key", s(item.getAsJsonObject(), "mftName"));
            }
            return list;
        });
        r.put("shop/list.action", req -> {
            boolean customers = req.bool("customer");
            JsonArray list = new JsonArray();
            for (JsonElement item : req.store.list("shops")) {
                JsonObject shop = item.getAsJsonObject();
                boolean isCustomer = "customer".equals(s(shop, "kind"));
                if (req.has("orderType") ? !isCustomer : isCustomer == customers) {
                    // listed by key, the shop's name, with its id as value (ShopInfoModel)
                    JsonObject copy = shop.deepCopy();
                    copy.addProperty("key", s(shop, "shopName"));
                    copy.addProperty("value", s(shop, "shopId"));
                    list.add(copy);
                }
            }
            return list;
        });
        r.put("repository/goodsList.action", req -> {
            JsonObject shop = req.store.find("shops", "shopId", req.str("repositoryShopId"));
            JsonObject book = new JsonObject();
            JsonObject map = new JsonObject();
            if (shop != null && shop.has("stock")) {
                map = shop.getAsJsonObject("stock").deepCopy();
            } else {
                for (JsonElement product : req.store.list("products")) {
                    map.addProperty(s(product.getAsJsonObject(), "goodsId"), d(product.getAsJsonObject(), "goodsCount"));
                }
            }
            book.add("map", map);
            book.addProperty("isOverOrdering", shop != null && "1".equals(s(shop, "overOrdering")));
            return book;
        });
        r.put("goods/batchList.action", req -> {
            JsonObject map = new JsonObject();
            for (String goodsId : OrderApi.strings(req.json("goodsIdList"))) {
                JsonArray batches = new JsonArray();
                for (JsonObject batch : req.store.findAll("batches", "goodsId", goodsId)) {
                    batches.add(batch.deepCopy());
                }
                map.add(goodsId, batches);
            }
            return map;
        });
        r.put("stock/makeProduct.action", req -> make(req, false));
        r.put("stock/splitProduct.action", req -> make(req, true));
        r.put("split/formulaDetail.action", req -> {
            JsonObject formula = req.store.find("splitFormulas", "goodsId", req.str("goodsId"));
            if (formula == null) {
                throw new Backend.Fail("500301", "the goods has no split formula");
            }
            return formula.deepCopy();
        });
        r.put("scrap/list.action", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement item : req.store.list("checks")) {
                JsonObject check = item.getAsJsonObject();
                if ("strap".equals(s(check, "checkType")) && Store.within(s(check, "createTime"), req.str("beginTimeStr"), req.str("endTimeStr"))) {
                    JsonObject copy = check.deepCopy();
                    copy.remove("detailList");
                    list.add(copy);
                }
            }
            return list;
        });
        r.put("scrap/detail.action", req -> arr(req.store.require("checks", "checkId", req.str("checkId"), "500401", "no such report"), "detailList").deepCopy());
        r.put("wholesale/customerList.action", StockApi::wholesaleCustomers);
        r.put("wholesale/customerPrice.action", req -> {
            JsonObject customer = req.store.require("wholesaleCustomers", "custId", req.str("custId"), "500501", "no such customer");
            JsonObject prices = new JsonObject();
            JsonObject agreed = customer.has("prices") ? customer.getAsJsonObject("prices") : new JsonObject();
            for (String goodsId : OrderApi.strings(req.json("goodsIdList"))) {
                if (agreed.has(goodsId)) {
                    prices.add(goodsId, agreed.get(goodsId));
                }
            }
            return prices;
        });
        r.put("wholesale/orderList.action", StockApi::wholesaleOrders);
        r.put("wholesale/orderSave.action", StockApi::wholesaleSave);
        r.put("wholesale/orderAudit.action", StockApi::wholesaleAudit);
        r.put("wholesale/orderDelete.action", req -> {
            JsonObject order = req.store.require("wholesaleOrders", "orderNo", req.str("orderNo"), "500601", "no such order");
            if ("01".equals(s(order, "auditState"))) {
                throw new Backend.Fail("500602", "an approved order cannot be deleted");
            }
            req.store.list("wholesaleOrders").remove(order);
            return "";
        });
        r.put("wholesale/orderSettle.action", StockApi::wholesaleSettle);
        r.put("wholesale/payQuery.action", req -> {
            JsonObject pay = req.store.require("wholesalePays", "payOrderNo", req.str("payOrderNo"), "100099", "no such payment");
            return s(pay, "payOrderNo");
        });
    }

    // ------------------------------------------------------------------ products and stock

    static JsonArray products(Store store, long version) {
        JsonArray list = new JsonArray();
        for (JsonElement item : store.list("products")) {
            if (l(item.getAsJsonObject(), "updateTime") >= version || version <= 0) {
                JsonObject product = item.getAsJsonObject().deepCopy();
                // the stock in the production unit (pgUnitConvertCount stock units make one, 1 without it)
                double convert = d(product, "pgUnitConvertCount") > 0 ? d(product, "pgUnitConvertCount") : 1;
                product.addProperty("pgStockCount", d(product, "goodsCount") / convert);
                list.add(product);
            }
        }
        return list;
    }

    static JsonObject product(Store store, long goodsId) throws Backend.Fail {
        return store.require("products", "goodsId", goodsId, "500001", "no goods " + goodsId);
    }

    static void touch(JsonObject product) {
        product.addProperty("updateTime", System.currentTimeMillis());
    }

    static void flow(Store store, JsonObject product, double change, String note) {
        JsonObject flow = new JsonObject();
        flow.addProperty("goodsId", l(product, "goodsId"));
        flow.addProperty("change", change);
        flow.addProperty("after", d(product, "goodsCount"));
        flow.addProperty("note", note);
        flow.addProperty("time", Store.now());
        store.list("stockFlows").add(flow);
    }

    /**
     * Moves the lines' goods in (sign 1) or out (sign -1) of the stock; lines of goods the shop
     * does not keep (no goodsId) are skipped.
     */
    static void changeStock(Store store, JsonArray lines, int sign, String note) {
        for (JsonElement item : lines) {
            JsonObject line = item.getAsJsonObject();
            JsonObject product = store.find("products", "goodsId", s(line, "goodsId"));
            if (product == null || l(line, "goodsId") <= 0) {
                continue;
            }
            double change = sign * d(line, "goodsNumber");
            Store.add(product, "goodsCount", change);
            touch(product);
            flow(store, product, change, note);
        }
    }

    static JsonArray jsonList(Backend.Req req, String key) {
        JsonElement list = req.json(key);
        return list.isJsonArray() ? list.getAsJsonArray() : new JsonArray();
    }

    static Object updatePrice(Backend.Req req) throws Backend.Fail {
        JsonObject product = product(req.store, req.lng("goodsId"));
        JsonElement cashierInfo = req.json("cashierInfo");
        if (cashierInfo.isJsonObject()) {
            // the till's price dialogs send the goods' new selling and member price in cashierInfo
            // (their top-level price fields go unset, as 0)
            if (l(cashierInfo.getAsJsonObject(), "discountPrice") < 0) {
                throw new Backend.Fail("500102", "the price cannot be below 0");
            }
            product.addProperty("discountPrice", l(cashierInfo.getAsJsonObject(), "discountPrice"));
            product.addProperty("memberPrice", l(cashierInfo.getAsJsonObject(), "memberPrice"));
            touch(product);
            return product.deepCopy();
        }
        if (req.has("price")) {
            if (req.lng("price") < 0) {
                throw new Backend.Fail("500102", "the price cannot be below 0");
            }
            product.addProperty("price", req.lng("price"));
        }
        for (String key : new String[]{"goodsName", "barCode", "memberPrices", "wholesalePrices", "sellState"}) {
            if (req.has(key)) {
                product.addProperty(key, req.str(key));
            }
        }
        if (req.has("discountPrice")) {
            product.addProperty("discountPrice", req.lng("discountPrice"));
        }
        if (req.has("goodsCount")) {
            double before = d(product, "goodsCount");
            product.addProperty("goodsCount", req.dbl("goodsCount"));
            flow(req.store, product, req.dbl("goodsCount") - before, "set stock");
        }
        touch(product);
        return product.deepCopy();
    }

    static Object sellOut(Backend.Req req) throws Backend.Fail {
        Set<String> ids = OrderApi.strings(req.json("goodsIdList"));
        if (req.has("goodsId")) {
            ids.add(req.str("goodsId"));
        }
        for (String id : ids) {
            JsonObject product = product(req.store, Long.parseLong(id));
            boolean soldOut = "1".equals(req.str("isSellOut"));
            product.addProperty("isSellOut", soldOut ? "1" : "0");
            product.addProperty("saleCopiesLimit", req.dbl("saleCopiesLimit") > 0 ? String.valueOf(req.dbl("saleCopiesLimit")) : "");
            touch(product);
        }
        return "";
    }

    static Object specSellOut(Backend.Req req) throws Backend.Fail {
        String state = req.bool("sellOut") ? "1" : "0";
        Set<String> goodsIds = OrderApi.strings(req.json("goodsIdList"));
        boolean found = false;
        for (JsonElement item : req.store.list("specItems")) {
            JsonObject spec = item.getAsJsonObject();
            if (s(spec, "detailTempId").equals(req.str("detailTempId")) || goodsIds.contains(s(spec, "goodsId"))) {
                spec.addProperty("isSellOut", state);
                found = true;
            }
        }
        if (!found && goodsIds.isEmpty()) {
            throw new Backend.Fail("500201", "no such spec");
        }
        return "";
    }

    /**
     * A stock order: "01" stock in and "04" returns from the customer add the counts (in stock
     * units: count times the conversion scale), "02" returns to the supplier and "03"/other
     * transfers take them out (500005 when not enough). The saved order is answered.
     */
    static Object stockOrder(Backend.Req req) throws Backend.Fail {
        Store store = req.store;
        String type = req.has("orderType") ? req.str("orderType") : "01";
        int sign = "01".equals(type) || "04".equals(type) ? 1 : -1;
        JsonArray lines = jsonList(req, "detailList");
        if (lines.size() == 0) {
            throw new Backend.Fail("500002", "no goods on the order");
        }
        for (JsonElement item : lines) {
            JsonObject line = item.getAsJsonObject();
            JsonObject product = product(store, l(line, "goodsId"));
            double count = stockCount(line);
            if (sign < 0 && d(product, "goodsCount") < count && !"1".equals(s(product, "isOverSold"))) {
                throw new Backend.Fail(NOT_ENOUGH, s(product, "goodsName") + " has only " + d(product, "goodsCount") + " in stock");
            }
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", store.next("stockOrder"));
        order.addProperty("orderType", type);
        order.addProperty("shopId", l(store.obj("shop"), "shopId"));
        order.addProperty("shopName", s(store.obj("shop"), "shopName"));
        order.addProperty("mchntCd", s(store.obj("merchant"), "mchntCd"));
        order.addProperty("transShopId", req.lng("transShopId"));
        order.addProperty("mftId", req.lng("mftId"));
        order.addProperty("remarks", req.str("remarks"));
        order.addProperty("crtTm", Store.now());
        order.addProperty("finshTm", Store.now());
        order.addProperty("orderState", "1".equals(req.str("isManualConfirm")) ? "01" : "02");
        order.addProperty("applyId", req.cashierId());
        JsonArray details = new JsonArray();
        double totalCount = 0;
        double totalAmt = 0;
        for (JsonElement item : lines) {
            JsonObject line = item.getAsJsonObject();
            JsonObject product = product(store, l(line, "goodsId"));
            double count = stockCount(line);
            if (!"01".equals(s(order, "orderState"))) {
                Store.add(product, "goodsCount", sign * count);
                touch(product);
                flow(store, product, sign * count, "stock order " + s(order, "orderNo"));
            }
            JsonObject detail = new JsonObject();
            detail.addProperty("detailsNo", store.next("stockDetail"));
            detail.addProperty("orderNo", l(order, "orderNo"));
            detail.addProperty("goodsId", l(line, "goodsId"));
            detail.addProperty("goodsName", s(product, "goodsName"));
            detail.addProperty("incomePrice", d(line, "incomePrice"));
            detail.addProperty("incomeCount", d(line, "incomeCount"));
            detail.addProperty("cfmOrderGoodsCount", d(line, "incomeCount"));
            detail.addProperty("stockUnit", s(line, "stockUnit"));
            detail.addProperty("goodsConvertScale", d(line, "goodsConvertScale"));
            details.add(detail);
            totalCount += d(line, "incomeCount");
            totalAmt += d(line, "goodsAmt") > 0 ? d(line, "goodsAmt") : d(line, "incomePrice") * d(line, "incomeCount");
        }
        order.addProperty("orderCount", totalCount);
        order.addProperty("orderAmt", totalAmt);
        order.add("detailList", details);
        store.list("stockOrders").add(order);
        return order.deepCopy();
    }

    /**
     * Receives ("confirm") or rejects ("reject") a waiting stock order ("01"/"02"). Confirm takes
     * each detail's cfmOrderGoodsCount (by detailsNo) and moves the stock by it (in stock units;
     * in for types "01"/"04", out for the others); a "02" order already moved its counts when
     * saved, so only the change moves then. The order becomes "04" with cfmOrderCount the sum;
     * reject makes it "03" with the reason and leaves the stock. The order is answered.
     */
    static Object handleStockOrder(Backend.Req req) throws Backend.Fail {
        Store store = req.store;
        JsonObject order = store.require("stockOrders", "orderNo", req.str("orderNo"), "500701", "no such stock order");
        String state = s(order, "orderState");
        if (!"01".equals(state) && !"02".equals(state)) {
            throw new Backend.Fail("500702", "the order is already handled");
        }
        if ("reject".equals(req.str("action"))) {
            order.addProperty("orderState", "03");
            order.addProperty("orderCancelReason", req.str("orderCancelReason"));
            order.addProperty("finshTm", Store.now());
            return order.deepCopy();
        }
        if (!"confirm".equals(req.str("action"))) {
            throw new Backend.Fail("500703", "unknown action " + req.str("action"));
        }
        String type = s(order, "orderType");
        int sign = "01".equals(type) || "04".equals(type) ? 1 : -1;
        JsonObject counts = new JsonObject();
        for (JsonElement item : jsonList(req, "detailList")) {
            counts.add(s(item.getAsJsonObject(), "detailsNo"), item.getAsJsonObject().get("cfmOrderGoodsCount"));
        }
        double total = 0;
        for (JsonElement item : arr(order, "detailList")) {
            JsonObject detail = item.getAsJsonObject();
            String detailsNo = s(detail, "detailsNo");
            double count = counts.has(detailsNo) ? d(counts, detailsNo) : d(detail, "cfmOrderGoodsCount");
            double moved = "02".equals(state) ? d(detail, "cfmOrderGoodsCount") : 0;
            double scale = d(detail, "goodsConvertScale") > 0 ? d(detail, "goodsConvertScale") : 1;
            double change = sign * (count - moved) * scale;
            JsonObject product = store.find("products", "goodsId", s(detail, "goodsId"));
            if (product != null && change != 0) {
                Store.add(product, "goodsCount", change);
                touch(product);
                flow(store, product, change, "stock order " + s(order, "orderNo"));
            }
            detail.addProperty("cfmOrderGoodsCount", count);
            total += count;
        }
        order.addProperty("cfmOrderCount", total);
        order.addProperty("orderState", "04");
        order.addProperty("approveId", req.cashierId());
        order.addProperty("finshTm", Store.now());
        return order.deepCopy();
    }

    private static double stockCount(JsonObject line) {
        double scale = d(line, "goodsConvertScale");
        return d(line, "incomeCount") * (scale > 0 ? scale : 1);
    }

    /**
     * A stocktaking sets each counted goods' stock (strap: a loss report takes the counts off);
     * the record keeps before and after; data is its id.
     */
    static Object takeStock(Backend.Req req) throws Backend.Fail {
        Store store = req.store;
        boolean strap = req.bool("strap");
        JsonArray lines = jsonList(req, "detailList");
        if (lines.size() == 0) {
            throw new Backend.Fail("500002", "no goods counted");
        }
        long checkId = store.next("check");
        JsonArray details = new JsonArray();
        for (JsonElement item : lines) {
            JsonObject line = item.getAsJsonObject();
            JsonObject product = product(store, l(line, "goodsId"));
            double before = d(product, "goodsCount");
            double after = strap ? before - d(line, "incomeCount") : d(line, "incomeCount");
            product.addProperty("goodsCount", after);
            touch(product);
            flow(store, product, after - before, (strap ? "loss " : "stocktaking ") + checkId);
            JsonObject detail = new JsonObject();
            detail.addProperty("goodsId", l(product, "goodsId"));
            detail.addProperty("goodsName", s(product, "goodsName"));
            detail.addProperty("beforeCount", before);
            detail.addProperty("afterCount", after);
            detail.addProperty("stockDif", after - before);
            detail.addProperty("unitName", s(product, "stockZhUnit"));
            detail.addProperty("barCode", s(product, "barCode"));
            detail.addProperty("priceDifAmt", Math.round((after - before) * l(product, "price")));
            detail.addProperty("reason", req.str("scrapReason"));
            detail.addProperty("createTime", Store.now());
            details.add(detail);
        }
        JsonObject check = new JsonObject();
        check.addProperty("checkId", checkId);
        check.addProperty("shopId", l(store.obj("shop"), "shopId"));
        check.addProperty("shopName", s(store.obj("shop"), "shopName"));
        check.addProperty("checkType", strap ? "strap" : "check");
        check.addProperty("checkState", "02");
        check.addProperty("checkCount", lines.size());
        check.addProperty("reason", req.str("scrapReason"));
        check.addProperty("remark", req.has("remark") ? req.str("remark") : req.str("opTitle"));
        check.addProperty("operationId", req.cashierId());
        check.addProperty("createTime", Store.now());
        check.add("detailList", details);
        store.list("checks").add(check);
        return checkId;
    }

    /**
     * Production (split=false): the finished goods come in and their formula's materials go out;
     * splitting: the goods go out and its parts come in.
     */
    static Object make(Backend.Req req, boolean split) throws Backend.Fail {
        Store store = req.store;
        JsonArray lines = jsonList(req, "detailList");
        if (lines.size() == 0) {
            throw new Backend.Fail("500002", "no goods");
        }
        for (JsonElement item : lines) {
            JsonObject line = item.getAsJsonObject();
            JsonObject product = product(store, l(line, "goodsId"));
            double count = d(line, "incomeCount") > 0 ? d(line, "incomeCount") : d(line, "goodsCount");
            if (split && d(product, "goodsCount") < count) {
                throw new Backend.Fail(NOT_ENOUGH, s(product, "goodsName") + " has only " + d(product, "goodsCount") + " in stock");
            }
            Store.add(product, "goodsCount", split ? -count : count);
            touch(product);
            flow(store, product, split ? -count : count, split ? "split" : "production");
            JsonArray parts = new JsonArray();
            for (String key : new String[]{"formulaStockList", "orderSplitBases"}) {
                if (line.has(key) && line.get(key).isJsonArray()) {
                    parts.addAll(line.getAsJsonArray(key));
                }
            }
            if (parts.size() == 0 && !split) {
                for (JsonElement part : arr(product, "formulaList")) {
                    JsonObject moved = new JsonObject();
                    moved.addProperty("goodsId", l(part.getAsJsonObject(), "formulaGoodsId"));
                    moved.addProperty("goodsCount", d(part.getAsJsonObject(), "formulaGoodsCost") * count);
                    parts.add(moved);
                }
            }
            if (parts.size() == 0 && split) {
                JsonObject formula = store.find("splitFormulas", "goodsId", l(line, "goodsId"));
                for (JsonElement part : formula == null ? new JsonArray() : arr(formula, "formBreakDataList")) {
                    JsonObject moved = new JsonObject();
                    moved.addProperty("goodsId", l(part.getAsJsonObject(), "productGoodsId"));
                    moved.addProperty("goodsCount", d(part.getAsJsonObject(), "productGoodsOutput") * count);
                    parts.add(moved);
                }
            }
            for (JsonElement part : parts) {
                JsonObject material = store.find("products", "goodsId", s(part.getAsJsonObject(), "goodsId"));
                if (material == null) {
                    continue;
                }
                double partCount = d(part.getAsJsonObject(), "goodsCount");
                Store.add(material, "goodsCount", split ? partCount : -partCount);
                touch(material);
                flow(store, material, split ? partCount : -partCount, split ? "split" : "production");
            }
        }
        return "";
    }

    // ------------------------------------------------------------------ wholesale

    static Object wholesaleCustomers(Backend.Req req) {
        JsonArray list = new JsonArray();
        for (JsonElement item : req.store.list("wholesaleCustomers")) {
            JsonObject customer = item.getAsJsonObject();
            if (req.lng("custId") > 0 ? l(customer, "custId") == req.lng("custId")
                    : s(customer, "custName").contains(req.str("searchKey")) || s(customer, "mobile").contains(req.str("searchKey"))) {
                JsonObject copy = customer.deepCopy();
                copy.remove("prices");
                list.add(copy);
            }
        }
        return list;
    }

    static Object wholesaleOrders(Backend.Req req) {
        JsonArray all = new JsonArray();
        boolean purchase = "purchase".equals(req.str("orderKind"));
        for (JsonElement item : req.store.list(purchase ? "wholesalePurchases" : "wholesaleOrders")) {
            JsonObject order = item.getAsJsonObject();
            if ((req.lng("custId") > 0 && l(order, "custId") != req.lng("custId"))
                    || (req.has("auditState") && !s(order, "auditState").equals(req.str("auditState")))
                    || (req.has("salesmanId") && !s(order, "salesmanId").equals(req.str("salesmanId")))
                    || (req.has("searchKey") && !s(order, "orderNo").contains(req.str("searchKey")) && !s(order, "custName").contains(req.str("searchKey")))) {
                continue;
            }
            all.add(order.deepCopy());
        }
        int pageSize = 20;
        int page = (int) Math.max(1, req.lng("pageNum"));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(all.size(), page * pageSize); i++) {
            data.add(all.get(i));
        }
        if (!req.bool("paged")) {
            return data;
        }
        JsonObject list = new JsonObject();
        list.addProperty("totalCount", all.size());
        list.add("data", data);
        return list;
    }

    static Object wholesaleSave(Backend.Req req) throws Backend.Fail {
        JsonObject source = req.all();
        JsonObject order = source.has("orderNo") && !s(source, "orderNo").isEmpty()
                ? req.store.find("wholesaleOrders", "orderNo", s(source, "orderNo")) : null;
        if (order != null && "01".equals(s(order, "auditState"))) {
            throw new Backend.Fail("500602", "an approved order cannot change");
        }
        if (order == null) {
            order = new JsonObject();
            order.addProperty("orderNo", "W" + req.store.next("wholesale"));
            order.addProperty("orderDate", Store.now());
            order.addProperty("auditState", "00");
            order.addProperty("settleState", "00");
            order.addProperty("paidAmt", 0);
            order.addProperty("freeAmt", 0);
            req.store.list("wholesaleOrders").add(order);
        }
        for (String key : new String[]{"custId", "custName", "custMobile", "custAddress", "salesmanId", "remark", "sourceOrderNo", "sendDate", "applyUserId"}) {
            if (source.has(key)) {
                order.add(key, source.get(key));
            }
        }
        BigDecimal amt = BigDecimal.ZERO;
        JsonArray lines = source.has("detailList") && source.get("detailList").isJsonArray() ? source.getAsJsonArray("detailList") : new JsonArray();
        for (JsonElement item : lines) {
            JsonObject line = item.getAsJsonObject();
            BigDecimal total = new BigDecimal(s(line, "sellPrice").isEmpty() ? "0" : s(line, "sellPrice"))
                    .multiply(BigDecimal.valueOf(shipped(line)));
            line.addProperty("sellPriceTotal", total);
            // the order's amount is what its lines sell for (goodsAmt: the wholesale price times the shipped count)
            amt = amt.add(s(line, "goodsAmt").isEmpty() ? total : new BigDecimal(s(line, "goodsAmt")));
        }
        order.add("detailList", lines);
        order.addProperty("orderAmt", amt);
        order.addProperty("orderState", "01");
        JsonObject answer = new JsonObject();
        answer.addProperty("orderNo", s(order, "orderNo"));
        return answer;
    }

    /**
     * What a wholesale line ships: the confirmed count and the gifts the till enters (cfmCount,
     * cfmGiftCount); a line without them, its goodsCount.
     */
    static double shipped(JsonObject line) {
        return line.has("cfmCount") ? d(line, "cfmCount") + d(line, "cfmGiftCount") : d(line, "goodsCount");
    }

    /** Approval: the order's goods leave the stock. */
    static Object wholesaleAudit(Backend.Req req) throws Backend.Fail {
        JsonObject order = req.store.require("wholesaleOrders", "orderNo", req.str("orderNo"), "500601", "no such order");
        if ("01".equals(s(order, "auditState"))) {
            throw new Backend.Fail("500603", "the order is already approved");
        }
        JsonArray moved = new JsonArray();
        for (JsonElement item : arr(order, "detailList")) {
            JsonObject line = item.getAsJsonObject();
            JsonObject product = product(req.store, l(line, "goodsId"));
            double count = shipped(line) * (d(line, "unitConvertScale") > 0 ? d(line, "unitConvertScale") : 1);
            if (d(product, "goodsCount") < count) {
                throw new Backend.Fail(NOT_ENOUGH, s(product, "goodsName") + " has only " + d(product, "goodsCount") + " in stock");
            }
            JsonObject stockLine = new JsonObject();
            stockLine.addProperty("goodsId", l(line, "goodsId"));
            stockLine.addProperty("goodsNumber", count);
            moved.add(stockLine);
        }
        changeStock(req.store, moved, -1, "wholesale " + s(order, "orderNo"));
        order.addProperty("auditState", "01");
        order.addProperty("auditUserId", req.cashierId());
        order.addProperty("auditDate", Store.now());
        return order.deepCopy();
    }

    /**
     * Settles payAmt (and waives freeAmt) of an approved order; the customer's bill grows by what
     * stays unpaid. A scan payment answers its number with 500074 until queried.
     */
    static Object wholesaleSettle(Backend.Req req) throws Backend.Fail {
        JsonObject order = req.store.require("wholesaleOrders", "orderNo", req.str("orderNo"), "500601", "no such order");
        if (!"01".equals(s(order, "auditState"))) {
            throw new Backend.Fail("500604", "approve the order first");
        }
        BigDecimal pay = new BigDecimal(req.has("payAmt") ? req.str("payAmt") : "0");
        BigDecimal free = new BigDecimal(req.has("freeAmt") ? req.str("freeAmt") : "0");
        BigDecimal paid = new BigDecimal(s(order, "paidAmt").isEmpty() ? "0" : s(order, "paidAmt")).add(pay);
        BigDecimal waived = new BigDecimal(s(order, "freeAmt").isEmpty() ? "0" : s(order, "freeAmt")).add(free);
        BigDecimal amt = new BigDecimal(s(order, "orderAmt").isEmpty() ? "0" : s(order, "orderAmt"));
        if (paid.add(waived).compareTo(amt) > 0) {
            throw new Backend.Fail("500605", "more than the order's amount");
        }
        order.addProperty("paidAmt", paid);
        order.addProperty("freeAmt", waived);
        order.addProperty("settleState", paid.add(waived).compareTo(amt) == 0 ? "01" : "02");
        JsonObject payment = new JsonObject();
        payment.addProperty("payOrderNo", "WP" + req.store.next("wholesalePay"));
        payment.addProperty("orderNo", s(order, "orderNo"));
        payment.addProperty("payAmt", pay);
        payment.addProperty("payType", req.str("payType"));
        req.store.list("wholesalePays").add(payment);
        return s(payment, "payOrderNo");
    }
}
