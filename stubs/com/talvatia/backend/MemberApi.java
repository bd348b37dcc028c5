// Stand-in for the shop's cloud backend (replacement server on 127.0.0.1); the class comment says which part.
package com.talvatia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static com.talvatia.backend.Store.arr;
import static com.talvatia.backend.Store.l;
import static com.talvatia.backend.Store.s;

/**
 * Stands in for the cloud backend's members: lookups, balance (recharge, payments come through
 * OrderApi), points, coupons, pay password with SMS codes, profile, levels, merging, and the
 * operator-points and face-pay starts. A member's password is kept as lower-case MD5 hex and is
 * never sent out.
 */
class MemberApi {

    private static final Random RANDOM = new Random();

    static void register(Map<String, Backend.Handler> r) {
        r.put("member/query.action", MemberApi::query);
        r.put("member/info.action", req -> out(required(req)));
        r.put("member/shortPhone.action", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement item : req.store.list("members")) {
                if (!req.str("shortPhone").isEmpty() && s(item.getAsJsonObject(), "phone").endsWith(req.str("shortPhone"))) {
                    list.add(out(item.getAsJsonObject()));
                }
            }
            return list;
        });
        // asked when paying an order (payOrder), only the rules for it: recharge a multiple of the order, the order free
        r.put("member/rechargeRule.action", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement item : req.store.list("rechargeRules")) {
                if (!req.bool("payOrder") || Store.d(item.getAsJsonObject(), "chargeMultiple") > 0) {
                    list.add(item.deepCopy());
                }
            }
            return list;
        });
        r.put("member/recharge.action", MemberApi::recharge);
        r.put("member/couponPkgList.action", req -> req.store.list("couponPkgs").deepCopy());
        r.put("member/exchangePoint.action", MemberApi::exchangePoint);
        r.put("member/editPoint.action", req -> {
            JsonObject member = required(req);
            long newPoint = req.lng("newPoint");
            if (newPoint < 0) {
                throw new Backend.Fail("200201", "points cannot be below 0");
            }
            member.addProperty("totalPoint", newPoint);
            member.addProperty("userTotalPoint", newPoint);
            return out(member);
        });
        r.put("member/useCoupon.action", MemberApi::useCoupon);
        r.put("member/verifyPwd.action", req -> {
            JsonObject member = required(req);
            if (!s(member, "payPwd").equalsIgnoreCase(req.str("pwd"))) {
                throw new Backend.Fail("200301", "wrong password");
            }
            return "";
        });
        r.put("member/findPwd.action", req -> {
            JsonObject member = req.has("openId") ? required(req) : req.store.require("members", "phone", req.str("phone"), "200001", "no such member");
            checkSms(req, s(member, "phone"));
            if (!req.str("pwd").equals(req.str("pwdSure"))) {
                throw new Backend.Fail("200302", "the passwords differ");
            }
            member.addProperty("payPwd", req.str("pwd"));
            return "";
        });
        r.put("sms/codeSend.action", req -> {
            if (req.str("phone").length() < 4) {
                throw new Backend.Fail("200401", "wrong phone number");
            }
            req.store.obj("smsCodes").addProperty(req.str("phone"), String.format("%06d", RANDOM.nextInt(1000000)));
            return "";
        });
        r.put("sms/codeVerify.action", req -> {
            checkSms(req, req.str("phone"));
            return "";
        });
        r.put("member/merge.action", MemberApi::merge);
        r.put("member/unbindPhone.action", req -> {
            required(req).addProperty("phone", "");
            return "";
        });
        r.put("member/update.action", MemberApi::update);
        r.put("member/shopInfo.action", req -> {
            JsonObject info = new JsonObject();
            info.add("queryLabelInfo", req.store.list("memberLabels").deepCopy());
            return info;
        });
        r.put("member/reserveFields.action", req -> arr(required(req), "rmkList").deepCopy());
        r.put("member/levelList.action", req -> req.store.list("memberLevels").deepCopy());
        r.put("member/orderDetail.action", MemberApi::orderDetail);
        r.put("member/register.action", MemberApi::register);
        r.put("member/balanceDetail.action", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement item : arr(required(req), "balanceLog")) {
                JsonObject log = item.getAsJsonObject();
                if (Store.within(s(log, "tradeTimeStr"), req.str("beginTime"), req.str("endTime"))) {
                    list.add(log.deepCopy());
                }
            }
            return list;
        });
        r.put("member/buyLevel.action", MemberApi::buyLevel);
        r.put("member/buyLevelState.action", req -> {
            JsonObject purchase = req.has("mchntOrderNo") ? req.store.find("levelPurchases", "mchntOrderNo", req.str("mchntOrderNo"))
                    : req.store.find("levelPurchases", "orderNo", req.str("orderNo"));
            JsonObject data = new JsonObject();
            data.addProperty("payState", purchase == null ? "02" : s(purchase, "payState"));
            return data;
        });
        // the pay link of a member purchase (type "00" recharge, "13" level) the customer pays by scanning it; its
        // page (Pages, pay/mainScan) takes the payment and does the purchase (mainScanPay)
        r.put("member/createUrlForMainScanRecharge.action", req -> {
            JsonObject scan = req.all();
            scan.addProperty("payState", "01");
            req.store.list("mainScans").add(scan);
            return req.baseUrl + "pay/mainScan?orderNo=" + req.str("orderNo");
        });
        r.put("member/mainScanRechargeState.action", req -> {
            JsonObject data = new JsonObject();
            data.addProperty("payState", s(req.store.require("mainScans", "orderNo", req.str("orderNo"), "200701", "no such pay link"), "payState"));
            return data;
        });
        r.put("member/recordList.action", MemberApi::records);
        r.put("unicom/pointQuery.action", req -> unicomAccount(req));
        r.put("unicom/pointRegister.action", req -> {
            JsonObject account = unicomAccount(req);
            account.addProperty("registered", "1");
            return account;
        });
        r.put("unicom/pointCancel.action", req -> {
            JsonObject account = unicomAccount(req);
            account.addProperty("frozenPoint", 0);
            return account;
        });
        // a face session for the face device that sent its meta info: the client data it gets holds
        // the one-time face code it answers once it has verified the customer's face
        r.put("smile/init.action", req -> {
            JsonElement biz = req.json("bizContent");
            if (!biz.isJsonObject() || s(biz.getAsJsonObject(), "zimmetainfo").isEmpty()) {
                throw new Backend.Fail("300900", "no face device meta info");
            }
            JsonObject session = new JsonObject();
            session.addProperty("zimId", "zim" + req.store.next("smile"));
            session.addProperty("ftoken", java.util.UUID.randomUUID().toString().replace("-", ""));
            req.store.list("smileSessions").add(session);
            JsonObject data = new JsonObject();
            data.addProperty("zimId", s(session, "zimId"));
            data.addProperty("zimInitClientData", Backend.GSON.toJson(session));
            return Backend.GSON.toJson(data);
        });
    }

    /** The member a call names by openId, phone or card number; null when none. */
    static JsonObject member(Backend.Req req) {
        Store store = req.store;
        if (req.has("openId")) {
            return store.find("members", "openId", req.str("openId"));
        }
        if (req.has("phone")) {
            return store.find("members", "phone", req.str("phone"));
        }
        if (req.has("cardNo")) {
            JsonObject member = store.find("members", "preCardNo", req.str("cardNo"));
            return member != null ? member : store.find("members", "offlineCardNo", req.str("cardNo"));
        }
        return null;
    }

    static JsonObject required(Backend.Req req) throws Backend.Fail {
        JsonObject member = member(req);
        if (member == null) {
            throw new Backend.Fail("200001", "no such member");
        }
        return member;
    }

    /** The member as the till sees it (no password, coupon count). */
    static JsonObject out(JsonObject member) {
        JsonObject copy = member.deepCopy();
        copy.remove("payPwd");
        copy.remove("balanceLog");
        copy.addProperty("couponSum", arr(member, "canUseCouponList").size());
        copy.addProperty("hasPwd", !s(member, "payPwd").isEmpty());
        return copy;
    }

    /** Members whose phone, card number, member code or openId is the typed code. */
    static Object query(Backend.Req req) throws Backend.Fail {
        String code = req.has("code") ? req.str("code") : req.has("phone") ? req.str("phone") : req.has("preCardNo") ? req.str("preCardNo") : req.str("openId");
        JsonArray list = new JsonArray();
        for (JsonElement item : req.store.list("members")) {
            JsonObject member = item.getAsJsonObject();
            if (!code.isEmpty() && (code.equals(s(member, "phone")) || code.equals(s(member, "preCardNo"))
                    || code.equals(s(member, "offlineCardNo")) || code.equals(s(member, "openId")))) {
                list.add(out(member));
            }
        }
        return list;
    }

    static void balanceLog(Store store, JsonObject member, long amt, String note) {
        JsonObject log = new JsonObject();
        log.addProperty("tradeId", "B" + store.next("balanceLog"));
        log.addProperty("applyName", note);
        log.addProperty("cardCode", s(member, "preCardNo"));
        log.addProperty("tradeTimeStr", Store.now());
        log.addProperty("typeStr", amt >= 0 ? "in" : "out");
        log.addProperty("tradeType", amt >= 0 ? 1 : 2);
        log.addProperty("money", amt);
        log.addProperty("balance", l(member, "balance"));
        arr(member, "balanceLog").add(log);
    }

    /**
     * A recharge of chargeAmt (fen) under a rule (ruleId, optional): the balance grows by the
     * charge and the rule's gift, the points by the rule's, the member's times cards by the rule's;
     * recorded with its pay type for the shift.
     */
    static Object recharge(Backend.Req req) throws Backend.Fail {
        JsonObject member = required(req);
        long charge = req.lng("chargeAmt");
        long free = 0;
        long freePoint = 0;
        JsonArray timesCards = new JsonArray();
        if (req.has("ruleId")) {
            JsonObject rule = req.store.require("rechargeRules", "id", req.str("ruleId"), "200501", "no such recharge rule");
            if (charge <= 0) {
                charge = l(rule, "charge");
            }
            if (charge < l(rule, "charge")) {
                throw new Backend.Fail("200502", "the charge is below the rule's");
            }
            free = l(rule, "free");
            freePoint = l(rule, "freePoint");
            timesCards = arr(rule, "timesCardList");
        }
        if (charge <= 0) {
            throw new Backend.Fail("200503", "the charge must be above 0");
        }
        for (JsonElement item : timesCards) {
            giveTimesCards(member, item.getAsJsonObject());
        }
        recharged(req, member, charge, free, freePoint, req.has("payType") ? req.str("payType") : "CASH");
        return out(member);
    }

    /** The member recharged charge (fen) by payType with a gift of free and freePoint; kept as a recharge record. */
    static void recharged(Backend.Req req, JsonObject member, long charge, long free, long freePoint, String payType) {
        Store.add(member, "balance", charge + free);
        Store.add(member, "totalPoint", freePoint);
        Store.add(member, "userTotalPoint", freePoint);
        balanceLog(req.store, member, charge + free, "recharge");
        JsonObject record = new JsonObject();
        record.addProperty("rechargeNo", "R" + req.store.next("recharge"));
        record.addProperty("openId", s(member, "openId"));
        record.addProperty("chargeAmt", charge);
        record.addProperty("freeAmt", free);
        record.addProperty("freePoint", freePoint);
        record.addProperty("balance", l(member, "balance"));
        record.addProperty("payType", payType);
        record.addProperty("appSn", req.str("appSn"));
        record.addProperty("cashierId", req.cashierId());
        record.addProperty("crtTime", Store.now());
        record.addProperty("seq", req.store.next("event"));
        req.store.list("recharges").add(record);
    }

    /**
     * A rule's times card (TMCardModel) given freeSum times to the member: each its totalTimes uses, on its goods
     * (cardRelateList, none: all goods), until its expTimeStr or expDays from today.
     */
    static void giveTimesCards(JsonObject member, JsonObject card) {
        JsonArray goods = new JsonArray();
        for (JsonElement item : arr(card, "cardRelateList")) {
            JsonObject relate = new JsonObject();
            relate.addProperty("goodsId", l(item.getAsJsonObject(), "goodsId"));
            relate.addProperty("canUseTimes", l(item.getAsJsonObject(), "usableTimes"));
            goods.add(relate);
        }
        for (long i = 0; i < l(card, "freeSum"); i++) {
            JsonObject owned = new JsonObject();
            owned.addProperty("timesCardId", l(card, "timesCardId"));
            owned.addProperty("cardName", s(card, "cardName"));
            owned.addProperty("cardType", s(card, "cardType").isEmpty() ? "00" : s(card, "cardType"));
            owned.addProperty("expTimeStr", l(card, "expDays") > 0
                    ? java.time.LocalDate.now().plusDays(l(card, "expDays")).toString() : s(card, "expTimeStr"));
            owned.addProperty("totalUsableTimes", l(card, "totalTimes"));
            owned.add("goodsRelateList", goods.deepCopy());
            arr(member, "userTimesCardList").add(owned);
        }
    }

    /** Points pay for a coupon pack; its coupons go to the member. */
    static Object exchangePoint(Backend.Req req) throws Backend.Fail {
        JsonObject member = required(req);
        JsonObject pack = req.store.require("couponPkgs", "id", req.str("packId"), "200601", "no such coupon pack");
        spendPoints(member, req.has("exPoint") ? req.lng("exPoint") : l(pack, "exPoint"));
        for (JsonElement coupon : arr(pack, "couponRelates")) {
            JsonObject owned = coupon.deepCopy().getAsJsonObject();
            owned.addProperty("mchntCouponId", req.store.next("coupon"));
            owned.addProperty("totalSum", 1);
            arr(member, "canUseCouponList").add(owned);
        }
        return out(member);
    }

    /** points are taken from the member, who must hold them. */
    static void spendPoints(JsonObject member, long points) throws Backend.Fail {
        if (l(member, "totalPoint") < points) {
            throw new Backend.Fail("200602", "not enough points");
        }
        Store.add(member, "totalPoint", -points);
        Store.add(member, "userTotalPoint", -points);
    }

    /** couponNum (at least 1) of the count the member holds of one coupon is used; a coupon used up goes. */
    static Object useCoupon(Backend.Req req) throws Backend.Fail {
        JsonObject member = required(req);
        JsonArray coupons = arr(member, "canUseCouponList");
        for (JsonElement item : coupons) {
            JsonObject coupon = item.getAsJsonObject();
            if (s(coupon, "mchntCouponId").equals(req.str("mchntCouponId")) || s(coupon, "couponId").equals(req.str("couponId"))) {
                long count = Math.max(1, req.lng("couponNum"));
                JsonObject used = coupon.deepCopy();
                used.addProperty("totalSum", count);
                used.addProperty("openId", s(member, "openId"));
                used.addProperty("useTime", Store.now());
                // filed before the member's coupon changes: a reader that sees the change finds the used copy
                req.store.list("usedCoupons").add(used);
                coupon.addProperty("totalSum", l(coupon, "totalSum") - count);
                if (l(coupon, "totalSum") <= 0) {
                    coupons.remove(coupon);
                }
                return "";
            }
        }
        throw new Backend.Fail("200701", "the member has no such coupon");
    }

    static void checkSms(Backend.Req req, String phone) throws Backend.Fail {
        JsonObject codes = req.store.obj("smsCodes");
        if (!codes.has(phone) || !codes.get(phone).getAsString().equals(req.str("checkCode"))) {
            throw new Backend.Fail("200402", "wrong check code");
        }
        codes.remove(phone);
    }

    /** mergeOpenId's balance, points and coupons move to openId's member, which stays. */
    static Object merge(Backend.Req req) throws Backend.Fail {
        JsonObject member = required(req);
        JsonObject merged = req.store.require("members", "openId", req.str("mergeOpenId"), "200001", "no such member");
        if (member == merged) {
            throw new Backend.Fail("200801", "a member cannot merge with itself");
        }
        Store.add(member, "balance", l(merged, "balance"));
        Store.add(member, "totalPoint", l(merged, "totalPoint"));
        Store.add(member, "userTotalPoint", l(merged, "userTotalPoint"));
        arr(member, "canUseCouponList").addAll(arr(merged, "canUseCouponList"));
        req.store.list("members").remove(merged);
        return Backend.GSON.toJson(out(member));
    }

    /** The member's profile, level, labels and custom fields; a new pay password (oldPwd when it has one). */
    static Object update(Backend.Req req) throws Backend.Fail {
        JsonObject member = required(req);
        for (String key : new String[]{"userName", "firstName", "email", "offlineCardNo", "levelValue", "userbirth", "age"}) {
            if (req.has(key)) {
                member.addProperty(key, req.str(key));
            }
        }
        String pwd = decoded(req, "pwd");
        if (!pwd.isEmpty()) {
            if (!pwd.equals(decoded(req, "pwdSure"))) {
                throw new Backend.Fail("200302", "the passwords differ");
            }
            if (!s(member, "payPwd").isEmpty() && !s(member, "payPwd").equalsIgnoreCase(Backend.md5(decoded(req, "oldPwd")))) {
                throw new Backend.Fail("200301", "wrong password");
            }
            member.addProperty("payPwd", Backend.md5(pwd));
        }
        if (req.has("phone") && !req.str("phone").equals(s(member, "phone"))) {
            JsonObject other = req.store.find("members", "phone", req.str("phone"));
            if (other != null && other != member) {
                throw new Backend.Fail("200901", "another member has this phone");
            }
            member.addProperty("phone", req.str("phone"));
        }
        JsonObject level = req.store.find("memberLevels", "levelValue", s(member, "levelValue"));
        if (level != null) {
            member.addProperty("levelName", s(level, "levelName"));
        }
        if (req.json("labelInfoJson").isJsonArray()) {
            member.add("labelList", req.json("labelInfoJson"));
        }
        JsonArray rmk = arr(member, "rmkList");
        for (int i = 0; i < rmk.size(); i++) {
            String value = req.str("rmkAddValue" + (i + 1));
            if (req.params.containsKey("rmkAddValue" + (i + 1))) {
                rmk.get(i).getAsJsonObject().addProperty("rmkAddValue", value);
            }
        }
        return out(member);
    }

    /** A password field as the till sends it (Base64 of the typed text); "" when none. */
    private static String decoded(Backend.Req req, String key) {
        return new String(java.util.Base64.getMimeDecoder().decode(req.str(key)), java.nio.charset.StandardCharsets.UTF_8);
    }

    /** The lines of the member's order paid with paySsn. */
    static Object orderDetail(Backend.Req req) throws Backend.Fail {
        for (JsonElement item : req.store.list("orders")) {
            JsonObject order = item.getAsJsonObject();
            if (!s(order, "memberOpenId").equals(req.str("openId"))) {
                continue;
            }
            for (JsonElement pay : arr(order, "payRecordList")) {
                if (s(pay.getAsJsonObject(), "paySsn").equals(req.str("paySsn")) || s(order, "paySsn").equals(req.str("paySsn"))) {
                    JsonObject detail = new JsonObject();
                    detail.addProperty("orderNo", s(order, "orderNo"));
                    JsonArray lines = new JsonArray();
                    for (JsonElement line : arr(order, "detailList")) {
                        JsonObject copy = line.deepCopy().getAsJsonObject();
                        copy.addProperty("crtTm", s(order, "crtTmStr"));
                        copy.addProperty("goodsUnit", s(copy, "stockZhUnit"));
                        copy.addProperty("detailPayState", l(copy, "goodsTotalRefundAmt") > 0 ? "9" : "1");
                        lines.add(copy);
                    }
                    detail.add("orderDetailInfos", lines);
                    return Backend.GSON.toJson(detail);
                }
            }
        }
        throw new Backend.Fail(OrderApi.NOT_FOUND, "no such purchase of the member");
    }

    static Object register(Backend.Req req) throws Backend.Fail {
        if (req.str("mobile").length() < 4) {
            throw new Backend.Fail("200401", "wrong phone number");
        }
        if (req.store.find("members", "phone", req.str("mobile")) != null) {
            throw new Backend.Fail("200901", "another member has this phone");
        }
        JsonObject member = new JsonObject();
        long id = req.store.next("member");
        member.addProperty("openId", "U" + id);
        member.addProperty("mchntCd", s(req.store.obj("merchant"), "mchntCd"));
        member.addProperty("phone", req.str("mobile"));
        member.addProperty("userName", req.str("nickName"));
        member.addProperty("sex", req.str("sexFlag"));
        member.addProperty("userBirth", req.str("birthDay"));
        member.addProperty("preCardNo", String.valueOf(800000 + id));
        JsonObject entry = null;
        for (JsonElement item : req.store.list("memberLevels")) {
            if (entry == null || l(item.getAsJsonObject(), "levelValue") < l(entry, "levelValue")) {
                entry = item.getAsJsonObject();
            }
        }
        member.addProperty("levelValue", l(entry, "levelValue"));
        member.addProperty("levelName", s(entry, "levelName"));
        member.addProperty("balance", 0);
        member.addProperty("totalPoint", 0);
        member.addProperty("userTotalPoint", 0);
        member.addProperty("registTime", Store.now());
        member.add("canUseCouponList", new JsonArray());
        req.store.list("members").add(member);
        return out(member);
    }

    /**
     * The customer pays a pay link (pay: "1"): its purchase is done, once, as the till would send it (a recharge
     * under its rule, or the level); the link's payState is then "00". Answers the link's record.
     */
    static JsonObject mainScanPay(Backend.Req req) throws Backend.Fail {
        JsonObject scan = req.store.require("mainScans", "orderNo", req.str("orderNo"), "200701", "no such pay link");
        if (req.bool("pay") && !"00".equals(s(scan, "payState"))) {
            Map<String, String> purchase = new java.util.HashMap<>();
            purchase.put("openId", s(scan, "openId"));
            purchase.put("payType", "SCAN");
            purchase.put("chargeAmt", s(scan, "orderAmt"));
            purchase.put("ruleId", "0".equals(s(scan, "ruleId")) ? "" : s(scan, "ruleId"));
            purchase.put("levelValue", s(scan, "levelValue"));
            purchase.put("mchntOrderNo", s(scan, "orderNo"));
            Backend.Req paid = new Backend.Req(req.path, purchase, req.store, req.baseUrl);
            if ("13".equals(s(scan, "type"))) {
                buyLevel(paid);
            } else {
                recharge(paid);
            }
            scan.addProperty("payState", "00");
        }
        return scan;
    }

    /** A level bought with cash: the member moves to it and gets its gift balance. */
    static Object buyLevel(Backend.Req req) throws Backend.Fail {
        JsonObject member = required(req);
        JsonObject level = req.store.require("memberLevels", "levelValue", req.str("levelValue"), "201001", "no such level");
        long beforeLevel = l(member, "levelValue");
        member.addProperty("levelValue", l(level, "levelValue"));
        member.addProperty("levelName", s(level, "levelName"));
        Store.add(member, "balance", l(level, "sendBalance"));
        JsonObject purchase = new JsonObject();
        purchase.addProperty("orderNo", "V" + req.store.next("levelPurchase"));
        purchase.addProperty("mchntOrderNo", req.str("mchntOrderNo"));
        purchase.addProperty("openId", s(member, "openId"));
        purchase.addProperty("userName", s(member, "userName"));
        purchase.addProperty("phone", s(member, "phone"));
        purchase.addProperty("offlineCardNo", s(member, "preCardNo"));
        purchase.addProperty("beforeLevelValue", beforeLevel);
        purchase.addProperty("afterLevelValue", l(level, "levelValue"));
        purchase.addProperty("afterLevelName", s(level, "levelName"));
        purchase.addProperty("payType", req.has("payType") ? req.str("payType") : "CASH");
        purchase.addProperty("payAmt", l(level, "purchaseAmt"));
        purchase.addProperty("payState", "00");
        purchase.addProperty("crtTime", Store.now());
        purchase.addProperty("payTime", Store.now());
        purchase.addProperty("shopName", s(req.store.obj("shop"), "shopName"));
        req.store.list("levelPurchases").add(purchase);
        return purchase.deepCopy();
    }

    /**
     * The member records of [beginTime, endTime] (days, inclusive), newest first, of the member
     * openId ("" all of the shop) whose phone or card number is code ("" any): recharges, paid
     * orders (consume), level purchases; times cards are not kept.
     */
    static Object records(Backend.Req req) {
        Store store = req.store;
        String type = req.str("recordType");
        JsonArray list = new JsonArray();
        String shopName = s(store.obj("shop"), "shopName");
        if ("recharge".equals(type)) {
            for (JsonObject record : newestFirst(store.list("recharges"))) {
                JsonObject member = store.find("members", "openId", s(record, "openId"));
                if (!recordOf(req, member, s(record, "crtTime"))) {
                    continue;
                }
                JsonObject model = new JsonObject();
                model.addProperty("mchntOrderNo", s(record, "rechargeNo"));
                model.addProperty("openId", s(record, "openId"));
                model.addProperty("userName", s(member, "userName"));
                model.addProperty("phone", s(member, "phone"));
                model.addProperty("preCardNo", s(member, "preCardNo"));
                model.addProperty("chargeAmt", l(record, "chargeAmt"));
                model.addProperty("freeAmt", l(record, "freeAmt"));
                model.addProperty("freePoint", l(record, "freePoint"));
                model.addProperty("orderAmt", l(record, "chargeAmt"));
                model.addProperty("payAmt", l(record, "chargeAmt"));
                model.addProperty("balance", l(record, "balance"));
                model.addProperty("payType", s(record, "payType"));
                JsonObject payType = store.find("payTypes", "payId", s(record, "payType"));
                model.addProperty("payName", payType == null ? s(record, "payType") : s(payType, "payName"));
                model.addProperty("payTimeStr", s(record, "crtTime"));
                model.addProperty("payTime", s(record, "crtTime"));
                model.addProperty("payState", "00");
                long invoiced = 0;
                for (JsonObject invoice : store.findAll("invoices", "mchntOrderNo", s(record, "rechargeNo"))) {
                    invoiced += l(invoice, "invoiceAmt");
                }
                model.addProperty("invoicedAmount", invoiced);
                list.add(model);
            }
        } else if ("consume".equals(type)) {
            List<JsonObject> orders = newestFirst(store.list("orders"));
            orders.sort((a, b) -> s(b, "payTm").compareTo(s(a, "payTm")));
            for (JsonObject order : orders) {
                if (s(order, "memberOpenId").isEmpty() || s(order, "payTm").isEmpty()) {
                    continue;
                }
                JsonObject member = store.find("members", "openId", s(order, "memberOpenId"));
                if (!recordOf(req, member, s(order, "payTm"))) {
                    continue;
                }
                long refund = 0;
                for (JsonElement pay : arr(order, "payRecordList")) {
                    refund += l(pay.getAsJsonObject(), "refundAmt");
                }
                JsonObject model = new JsonObject();
                model.addProperty("paySsn", s(order, "paySsn"));
                model.addProperty("payTimeStr", s(order, "payTm"));
                model.addProperty("orderAmt", l(order, "orderDisAmt"));
                model.addProperty("decutAmt", l(order, "orderAmt") - l(order, "orderDisAmt"));
                model.addProperty("refundAmt", refund);
                model.addProperty("openId", s(order, "memberOpenId"));
                model.addProperty("merchantCode", s(store.obj("merchant"), "mchntCd"));
                model.addProperty("shopName", shopName);
                model.addProperty("payChannel", s(order, "payType"));
                model.addProperty("payState", "00");
                model.addProperty("isAdjOrder", "0");
                list.add(model);
            }
        } else if ("level".equals(type)) {
            for (JsonObject purchase : newestFirst(store.list("levelPurchases"))) {
                JsonObject member = store.find("members", "openId", s(purchase, "openId"));
                if (recordOf(req, member, s(purchase, "crtTime"))) {
                    list.add(purchase.deepCopy());
                }
            }
        }
        int pageSize = (int) req.lng("pageSize");
        if (pageSize <= 0) {
            return list;
        }
        int from = (int) (Math.max(1, req.lng("pageIndex")) - 1) * pageSize;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(list.size(), from + pageSize); i++) {
            page.add(list.get(i));
        }
        return page;
    }

    private static List<JsonObject> newestFirst(JsonArray items) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = items.size() - 1; i >= 0; i--) {
            list.add(items.get(i).getAsJsonObject());
        }
        return list;
    }

    /** Whether a record of member at time passes the call's member, code and day filters. */
    private static boolean recordOf(Backend.Req req, JsonObject member, String time) {
        if (member == null) {
            return false;
        }
        if (req.has("openId") && !s(member, "openId").equals(req.str("openId"))) {
            return false;
        }
        String code = req.str("code");
        if (!code.isEmpty() && !code.equals(s(member, "phone")) && !code.equals(s(member, "preCardNo")) && !code.equals(s(member, "offlineCardNo"))) {
            return false;
        }
        String day = time.length() >= 10 ? time.substring(0, 10) : time;
        return Store.within(day, req.str("beginTime"), req.str("endTime"));
    }

    /** The operator points account of the phone (made on first use). */
    static JsonObject unicomAccount(Backend.Req req) {
        String phone = req.has("phone") ? req.str("phone") : req.str("mobile");
        JsonObject account = req.store.find("unicomPoints", "phone", phone);
        if (account == null) {
            account = new JsonObject();
            account.addProperty("phone", phone);
            account.addProperty("point", 0);
            account.addProperty("registered", "0");
            req.store.list("unicomPoints").add(account);
        }
        return account;
    }
}
