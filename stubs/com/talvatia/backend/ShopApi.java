// Stand-in for the shop's cloud backend (replacement server on 127.0.0.1); the class comment says which part.
package com.talvatia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static com.talvatia.backend.Store.s;

/**
 * Stands in for the cloud backend's shop settings: what the till loads after login (pay types and
 * their terminals' settings, taxes, printers, units, stalls, currencies, remarks, salesmen, pending stock
 * orders), printers and kitchen displays, business model, uploads and plug-ins.
 */
class ShopApi {

    static void register(Map<String, Backend.Handler> r) {
        r.put("sync/shopInfo.action", ShopApi::syncShopInfo);
        r.put("print/deviceList.action", ShopApi::printDevices);
        r.put("print/deviceUpdate.action", ShopApi::updatePrintDevices);
        r.put("print/cloudState.action", ShopApi::cloudState);
        r.put("kds/list.action", req -> req.store.list("kdsDevices").deepCopy());
        r.put("kds/unbind.action", req -> {
            req.store.require("kdsDevices", "kdsSn", req.str("kdsSn"), "600101", "no such kitchen display");
            req.store.remove("kdsDevices", "kdsSn", req.str("kdsSn"));
            return "";
        });
        r.put("kds/update.action", ShopApi::updateKds);
        r.put("shop/changeBusiModel.action", ShopApi::changeBusiModel);
        r.put("shop/update.action", req -> {
            JsonObject shop = req.store.obj("shop");
            for (String key : new String[]{"shopName", "phone", "address", "receiptLogo", "shopLogo"}) {
                if (req.has(key)) {
                    shop.addProperty(key, req.str(key));
                }
            }
            return shop.deepCopy();
        });
        r.put("app/logRequest.action", req -> {
            JsonObject request = new JsonObject();
            request.addProperty("appSn", req.str("appSn"));
            request.addProperty("crtTime", Store.now());
            req.store.list("logRequests").add(request);
            return "";
        });
        r.put("upload/log.action", ShopApi::upload);
        r.put("upload/file.action", ShopApi::upload);
        r.put("log/upload.action", ShopApi::upload);
        r.put("net/picList.action", ShopApi::netPics);
        r.put("app/attached.action", req -> {
            JsonObject plugin = req.store.find("plugins", "companyType", req.str("companyType"));
            if (plugin == null) {
                throw new Backend.Fail("700101", "no plug-in for " + req.str("companyType"));
            }
            return plugin;
        });
        r.put("ai/matchKey.action", req -> {
            JsonObject device = req.store.device(req.str("appSn"));
            if (req.bool("bind")) {
                device.addProperty("aiBind", "1");
            }
            JsonObject data = new JsonObject();
            data.addProperty("isBindDevice", "1".equals(s(device, "aiBind")) ? "1" : "0");
            return data;
        });
        r.put("app/settingLoad.action", req -> {
            JsonObject data = new JsonObject();
            data.add("settings", req.store.obj("appSettings").deepCopy());
            JsonObject staff = req.store.find("staff", "cashierId", req.cashierId());
            if (staff != null && staff.has("cashierDis")) {
                data.add("cashierDis", staff.get("cashierDis").deepCopy());
            }
            return data;
        });
        r.put("app/settingSave.action", req -> {
            JsonElement settings = req.json("settings");
            if (!settings.isJsonObject()) {
                throw new Backend.Fail("100401", "no settings");
            }
            for (Map.Entry<String, JsonElement> entry : settings.getAsJsonObject().entrySet()) {
                req.store.obj("appSettings").add(entry.getKey(), entry.getValue());
            }
            return "";
        });
        r.put("print/cloudPrint.action", req -> {
            JsonObject device = req.store.find("printDevices", "tmSerialNo", req.str("tmSerialNo"));
            if (device == null || !"1".equals(s(device, "cloudPrint")) || req.str("tmSerialNo").isEmpty()) {
                throw new Backend.Fail("600201", "no cloud printer " + req.str("tmSerialNo"));
            }
            JsonObject job = new JsonObject();
            job.addProperty("jobId", req.store.next("printJob"));
            job.addProperty("tmSerialNo", req.str("tmSerialNo"));
            job.add("printData", req.json("printData"));
            job.addProperty("crtTime", Store.now());
            req.store.list("cloudPrintJobs").add(job);
            return "";
        });
        r.put("mqtt/waitList.action", req -> {
            JsonObject device = req.store.device(req.str("appSn"));
            device.addProperty("lastState", Backend.GSON.toJson(req.all()));
            long cursor = Store.l(device, "mqttCursor");
            JsonArray texts = new JsonArray();
            long last = cursor;
            for (JsonElement item : req.store.list("mqttMessages")) {
                JsonObject message = item.getAsJsonObject();
                long seq = Store.l(message, "seq");
                if (seq > cursor && (s(message, "appSn").isEmpty() || s(message, "appSn").equals(req.str("appSn")))) {
                    texts.add(s(message, "text"));
                    last = Math.max(last, seq);
                }
            }
            device.addProperty("mqttCursor", last);
            JsonObject resultData = new JsonObject();
            resultData.addProperty("sysCurrentTimestamp", System.currentTimeMillis());
            resultData.addProperty("mqttType", s(req.store.obj("mqtt"), "mqttType"));
            resultData.add("mqttList", texts.deepCopy());
            return new Backend.Reply(texts).with("resultData", resultData);
        });
        r.put("kds/dishEfficiency.action", req -> {
            JsonElement dishes = req.json("dishList");
            for (JsonElement dish : dishes.isJsonArray() ? dishes.getAsJsonArray() : new JsonArray()) {
                req.store.list("dishEfficiency").add(dish);
            }
            return "";
        });
        r.put("employee/commissionList.action", req -> req.store.list("employeeCommissions").deepCopy());
        r.put("table/layoutSave.action", req -> {
            req.store.db().add("tableLayouts", req.json("layoutJson"));
            return "";
        });
    }

    /** Everything the till keeps after login. */
    static Object syncShopInfo(Backend.Req req) {
        Store store = req.store;
        JsonObject data = new JsonObject();
        data.add("payTypeList", store.list("payTypes").deepCopy());
        data.add("printDeviceList", store.list("printDevices").deepCopy());
        data.add("posSettingList", store.list("posSettings").deepCopy());
        data.add("taxFreeList", store.list("taxFrees").deepCopy());
        data.add("unitList", store.list("units").deepCopy());
        data.add("stallList", store.list("stalls").deepCopy());
        data.add("exchangeRateList", store.list("exchangeRates").deepCopy());
        data.add("currencyList", store.list("currencies").deepCopy());
        data.add("currencyPayTypeMap", store.obj("currencyPayTypeMap").deepCopy());
        data.add("remarkMap", store.obj("remarks").deepCopy());
        data.add("areaList", store.list("areas").deepCopy());
        data.add("promotionList", store.list("promotions").deepCopy());
        data.add("discountList", store.list("orderDiscounts").deepCopy());
        data.add("tipConfig", store.obj("tipConfig").deepCopy());
        JsonArray pending = new JsonArray();
        for (JsonElement order : store.list("stockOrders")) {
            if ("01".equals(s(order.getAsJsonObject(), "orderState"))) {
                pending.add(order.deepCopy());
            }
        }
        data.add("stockOrderList", pending);
        JsonArray cashiers = new JsonArray();
        for (JsonElement staff : store.list("staff")) {
            cashiers.add(ShiftApi.cashier(staff.getAsJsonObject()));
        }
        data.add("cashierList", cashiers);
        return data;
    }

    /** The printers ("" all, else the one of tmTalvatiaId). */
    static Object printDevices(Backend.Req req) {
        if (!req.has("tmTalvatiaId")) {
            return req.store.list("printDevices").deepCopy();
        }
        JsonArray one = new JsonArray();
        JsonObject device = req.store.find("printDevices", "tmTalvatiaId", req.str("tmTalvatiaId"));
        if (device != null) {
            one.add(device.deepCopy());
        }
        return one;
    }

    /** Stores the printers' settings; new ones get an id. */
    static Object updatePrintDevices(Backend.Req req) {
        JsonArray saved = new JsonArray();
        JsonElement list = req.json("deviceList");
        if (list.isJsonArray()) {
            for (JsonElement item : list.getAsJsonArray()) {
                JsonObject device = item.getAsJsonObject();
                if (s(device, "tmTalvatiaId").isEmpty()) {
                    device.addProperty("tmTalvatiaId", "P" + req.store.next("printDevice"));
                }
                req.store.remove("printDevices", "tmTalvatiaId", s(device, "tmTalvatiaId"));
                req.store.list("printDevices").add(device);
                saved.add(device.deepCopy());
            }
        }
        return saved;
    }

    /** A cloud printer is online when the shop has it with a serial number. */
    static Object cloudState(Backend.Req req) throws Backend.Fail {
        JsonObject device = req.store.find("printDevices", "tmTalvatiaId", req.str("tmTalvatiaId"));
        if (device == null || !"1".equals(s(device, "cloudPrint")) || s(device, "tmSerialNo").isEmpty()) {
            throw new Backend.Fail("600201", "the cloud printer is offline");
        }
        return "";
    }

    static Object updateKds(Backend.Req req) throws Backend.Fail {
        JsonObject kds = req.store.require("kdsDevices", "kdsSn", req.str("kdsSn"), "600101", "no such kitchen display");
        for (String key : new String[]{"name", "ip", "bindPrinterIp"}) {
            if (req.params.containsKey(key) && (req.has(key) || "bindPrinterIp".equals(key))) {
                kds.addProperty(key, req.str(key));
            }
        }
        return kds.deepCopy();
    }

    static Object changeBusiModel(Backend.Req req) throws Backend.Fail {
        String model = req.str("busiModel");
        boolean supported = false;
        for (JsonElement item : Store.arr(req.store.obj("shop"), "supportBusiModelList")) {
            supported |= model.equals(s(item.getAsJsonObject(), "busiModelType"));
        }
        if (!supported) {
            throw new Backend.Fail("100201", "the shop does not support business model " + model);
        }
        req.store.obj("shop").addProperty("busiModel", model);
        return "";
    }

    /** Keeps the uploaded file; data is the address it is served from (Backend serves files/id). */
    static Object upload(Backend.Req req) throws Backend.Fail {
        if (req.files.isEmpty()) {
            throw new Backend.Fail("100301", "no file");
        }
        String url = "";
        for (Map.Entry<String, byte[]> file : req.files.entrySet()) {
            JsonObject stored = new JsonObject();
            long id = req.store.next("file");
            stored.addProperty("id", id);
            stored.addProperty("size", file.getValue().length);
            stored.addProperty("appSn", req.str("appSn"));
            stored.addProperty("content", java.util.Base64.getEncoder().encodeToString(file.getValue()));
            req.store.list("files").add(stored);
            url = req.baseUrl + "files/" + id;
        }
        return url;
    }

    /** Pictures of the library whose name contains goodsName, a page at a time. */
    static Object netPics(Backend.Req req) {
        JsonArray urls = new JsonArray();
        int pageIndex = (int) Math.max(1, req.lng("pageIndex"));
        int pageSize = (int) Math.max(1, req.lng("pageSize"));
        int index = 0;
        for (JsonElement pic : req.store.list("pictures")) {
            JsonObject picture = pic.getAsJsonObject();
            if (!s(picture, "name").contains(req.str("goodsName"))) {
                continue;
            }
            if (index >= (pageIndex - 1) * pageSize && index < pageIndex * pageSize) {
                urls.add(req.baseUrl + s(picture, "path"));
            }
            index++;
        }
        return urls;
    }
}
