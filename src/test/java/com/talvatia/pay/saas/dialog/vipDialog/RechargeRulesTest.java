/*
 * Checks the rules of member recharges and level purchases, and one recharge run end to end
 * against a Backend started in this process. bestRule picks the rule with the largest charge the
 * typed amount reaches, and isRecharged judges a lost answer by how much the balance grew. isPaid
 * reads payState, orderNo builds order numbers, and chargePayTypes and
 * MemberTopView.buildLevelInfo filter what a purchase offers. The backend test must call login
 * first, because it stores the server URL, the app serial, the sign key and the logged-in user in
 * process-wide config that later HttpUtils requests rely on.
 */
package com.talvatia.pay.saas.dialog.vipDialog;

import com.talvatia.backend.Backend;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.http.utils.Convert;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.MemberLevelInfo;
import com.talvatia.pay.saas.model.MemberLevelInfoModel;
import com.talvatia.pay.saas.model.RechargeRuleModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.model.VipLevelBenefitModel;
import com.talvatia.pay.saas.params.vip.BaseVipChargeParams.VipChargeParams;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.saas.views.MemberTopView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The rules of member recharges and level purchases: which rule a typed amount gets, what a
 * recharge sends and what the cloud (the backend replacement) makes of it, how a lost answer is
 * checked, which pay types a purchase takes, and which levels are for sale.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeRulesTest {

    /**
     * A recharge rule, where charge is the amount a recharge must reach, free is the gifted
     * balance and freePoint the gifted points.
     */
    private static RechargeRuleModel rule(long id, long charge, long free, long freePoint) {
        RechargeRuleModel rule = new RechargeRuleModel();
        rule.setId(id);
        rule.setCharge(charge);
        rule.setFree(free);
        rule.setFreePoint(freePoint);
        return rule;
    }

    @Test
    public void aTypedAmountGetsTheLargestRuleItReaches() {
        // The rules are not sorted by charge, so bestRule has to compare charges rather than take
        // the last match. Rule 3's charge of 0 must never count as reached.
        List<RechargeRuleModel> rules = Arrays.asList(rule(2, 50000, 8000, 60), rule(1, 10000, 1000, 10), rule(3, 0, 500, 0));
        // 9999 is below the smallest charge of 10000.
        assertNull(VipRechargeDialog.bestRule(rules, 9999));
        assertEquals(1, VipRechargeDialog.bestRule(rules, 10000).getId());
        // 49999 reaches 10000 but not 50000, so rule 1 still applies.
        assertEquals(1, VipRechargeDialog.bestRule(rules, 49999).getId());
        assertEquals(2, VipRechargeDialog.bestRule(rules, 50000).getId());
        assertEquals(2, VipRechargeDialog.bestRule(rules, 900000).getId());
        // a rule without a charge is never reached, nor is anything by 0 or a negative amount
        assertNull(VipRechargeDialog.bestRule(Arrays.asList(rule(3, 0, 500, 0)), 100));
        assertNull(VipRechargeDialog.bestRule(rules, 0));
        // A null rule list yields null rather than an exception.
        assertNull(VipRechargeDialog.bestRule(null, 10000));
    }

    @Test
    public void aLostAnswerCountsAsPaidOnlyWhenTheBalanceGrewByChargeAndGift() {
        // The balance before was 50000, plus the charge 10000, plus the gift 1000, which gives
        // 61000. Any balance at or above that counts as paid, so 62000 passes and 60000 falls
        // short.
        assertTrue(VipRechargeDialog.isRecharged(50000, 61000, 10000, 1000));
        assertTrue(VipRechargeDialog.isRecharged(50000, 62000, 10000, 1000));
        assertFalse(VipRechargeDialog.isRecharged(50000, 60000, 10000, 1000));
        // A balance that did not move is never taken as paid, even with no gift.
        assertFalse(VipRechargeDialog.isRecharged(50000, 50000, 10000, 0));
    }

    @Test
    public void theStatusAnswerIsPaidOnlyWithPayState00() {
        // Only payState "00" is paid. A missing key, text that is not JSON and null all read as
        // unpaid without throwing.
        assertTrue(BaseVipRechargeDialog.isPaid("{\"payState\":\"00\"}"));
        assertFalse(BaseVipRechargeDialog.isPaid("{\"payState\":\"02\"}"));
        assertFalse(BaseVipRechargeDialog.isPaid("{}"));
        assertFalse(BaseVipRechargeDialog.isPaid("not json"));
        assertFalse(BaseVipRechargeDialog.isPaid(null));
    }

    @Test
    public void orderNumbersCarryTheFlagTheTimeAndFourDigits() {
        // The order number is the flag, then the millisecond time, then the sequence padded to
        // four digits: 42 becomes 0042, while 9999 fills all four.
        assertEquals("charge17000000000000042", BaseVipRechargeDialog.orderNo("charge", 1700000000000L, 42));
        assertEquals("level17000000000009999", BaseVipRechargeDialog.orderNo("level", 1700000000000L, 9999));
    }

    /**
     * The name is set to the id, so the lists can be checked by id alone.
     */
    private static PayTypeModel payType(String payId, String payType) {
        PayTypeModel model = new PayTypeModel();
        model.setPayId(payId);
        model.setPayType(payType);
        model.setPayName(payId);
        return model;
    }

    @Test
    public void aPurchaseIsPaidInCashFirstThenByScanCardOrAManualType() {
        PayTypeModel cash = payType("CASH", PayTypeModel.TYPE_CASH);
        // One shop pay type for each TYPE_ constant used here, in a fixed order, with its own CASH
        // entry next to the separate cash instance.
        List<PayTypeModel> shop = Arrays.asList(payType("CASH", PayTypeModel.TYPE_CASH), payType("YFK", PayTypeModel.TYPE_BALANCE),
                payType("scte", PayTypeModel.TYPE_SCAN), payType("GZ", PayTypeModel.TYPE_CREDIT), payType("MT", PayTypeModel.TYPE_GROUP_COUPON),
                payType("QR", PayTypeModel.TYPE_COUPON), payType("FREE", PayTypeModel.TYPE_FREE), payType("POS1", PayTypeModel.TYPE_POS),
                payType("BANK", PayTypeModel.TYPE_CUSTOM));
        // Expected: the passed cash instance comes first, then scan, POS and custom in shop order.
        // Balance, credit, group coupon, coupon and free are dropped, and the shop's CASH entry is
        // not listed a second time.
        List<PayTypeModel> list = BaseVipRechargeDialog.chargePayTypes(shop, cash);
        assertSame(cash, list.get(0));
        assertEquals(4, list.size());
        assertEquals("scte", list.get(1).getPayId());
        assertEquals("POS1", list.get(2).getPayId());
        assertEquals("BANK", list.get(3).getPayId());
    }

    /**
     * A member level, where purchaseAmt is its price and 0 means it is not for sale.
     */
    private static MemberLevelInfo level(int value, String name, long purchaseAmt) {
        MemberLevelInfo level = new MemberLevelInfo();
        level.levelValue = value;
        level.levelName = name;
        level.purchaseAmt = purchaseAmt;
        return level;
    }

    @Test
    public void onlyPricedLevelsAboveTheMembersOwnAreForSale() {
        MemberInfoModel member = new MemberInfoModel();
        member.setLevelValue(2);
        member.setLevelName("Gold");
        // The levels are unsorted, and the member holds level 2.
        MemberLevelInfoModel info = MemberTopView.buildLevelInfo(member, Arrays.asList(
                level(4, "Diamond", 29900), level(1, "Silver", 0), level(3, "Platinum", 19900), level(2, "Gold", 9900),
                level(5, "Staff", 0), level(-1, "Gone", 100)));
        assertEquals(2, info.memberLevelRes.getLevelValue());
        assertEquals("Gold", info.memberLevelRes.getLevelName());
        // Only Platinum (3, 19900) and Diamond (4, 29900) are expected. Silver and Gold are not
        // above level 2, Staff has no price, and Gone has a negative value. The two are sorted by
        // level, numbered from 0 in index, and carry the level value as their id string.
        List<VipLevelBenefitModel> forSale = info.getCanBuyLevel();
        assertEquals(2, forSale.size());
        assertEquals("Platinum", forSale.get(0).getLevelName());
        assertEquals(0, forSale.get(0).index);
        assertEquals(19900, forSale.get(0).getPurchaseAmt());
        assertEquals("3", forSale.get(0).getLevelId());
        assertEquals("Diamond", forSale.get(1).getLevelName());
        assertEquals(1, forSale.get(1).index);
    }

    @Test
    public void theCloudAddsTheRulesGiftToTheCharge() throws Exception {
        // The backend is stopped in the finally block, so a failed assertion does not leave it
        // running for the next test.
        Backend backend = Backend.start(0);
        try {
            login(backend);
            VipChargeParams params = new VipChargeParams(member("U1"));
            params.chargeAmt = 12000;
            // 12000 reaches rule 1's charge of 10000 but not rule 2's 50000, so ruleId is 1 and
            // the gift is 1000.
            params.ruleId = VipRechargeDialog.bestRule(Arrays.asList(rule(1, 10000, 1000, 10), rule(2, 50000, 8000, 60)), 12000).getId();
            params.payType = "CASH";
            params.mchntOrderNo = BaseVipRechargeDialog.orderNo("charge", System.currentTimeMillis(), 1);
            // rechargeParams writes the amounts and the rule id as strings.
            HttpParams request = VipRechargeDialog.rechargeParams(HttpUtils.getHttpParams(), params);
            assertEquals("1", request.get("ruleId"));
            assertEquals("12000", request.get("chargeAmt"));
            HttpStatus status = HttpUtils.syncWithUri(HttpUri.MEMBER_RECHARGE, request);
            assertTrue(status.toString(), status.success);
            // The recharge answer carries the member as it stands after the recharge.
            MemberInfoModel after = ObjectJsonMapper.parseJsonObject(status.obj.toString(), MemberInfoModel.class);
            // seed balance 500.00, charge 120.00 and the rule's gift 10.00
            assertEquals(50000 + 12000 + 1000, after.getBalance());
            // 130 points are expected: 120 for the 12000 charge plus the rule's freePoint of 10.
            assertEquals(120 + 10, after.getTotalPoint());
            // The live balance passes the same check a lost answer would get.
            assertTrue(VipRechargeDialog.isRecharged(50000, after.getBalance(), params.chargeAmt, 1000));

            // no rule: no gift, and no ruleId is sent
            VipChargeParams plain = new VipChargeParams(member("U1"));
            // No ruleId is set here, so rechargeParams must leave the key out and the cloud gives
            // no gift.
            plain.chargeAmt = 500;
            plain.payType = "CASH";
            HttpParams plainRequest = VipRechargeDialog.rechargeParams(HttpUtils.getHttpParams(), plain);
            assertFalse(plainRequest.containsKey("ruleId"));
            HttpStatus plainStatus = HttpUtils.syncWithUri(HttpUri.MEMBER_RECHARGE, plainRequest);
            assertTrue(plainStatus.toString(), plainStatus.success);
            // The balance carries on from the first recharge, 63000, plus 500 with no gift.
            assertEquals(63000 + 500, ObjectJsonMapper.parseJsonObject(plainStatus.obj.toString(), MemberInfoModel.class).getBalance());
        } finally {
            backend.stop();
        }
    }

    private static MemberInfoModel member(String openId) {
        MemberInfoModel member = new MemberInfoModel();
        member.setOpenId(openId);
        return member;
    }

    /**
     * The key request goes out unsigned, since no sign key exists yet. The key it returns is
     * stored so the login request gets signed. The password is sent as a lowercase hex MD5.
     * loginSuccess then records the user, the token and the sign key the login answer returns.
     * This method is public and static so other tests can log in the same way.
     */
    public static void login(Backend backend) throws Exception {
        LMAppConfig.setServerUrl(backend.getUrl());
        LMAppConfig.initAppSn("SN-J1-TEST");
        HttpParams keyParams = HttpUtils.getSpLoginHttpParams();
        keyParams.enableSign = false;
        HttpStatus key = HttpUtils.syncWithUri(HttpUri.GET_KEY, keyParams);
        assertTrue(key.toString(), key.success);
        LMAppConfig.signKey = ((JSONObject) key.obj).getString("signKey");
        HttpParams loginParams = HttpUtils.getSpLoginHttpParams();
        loginParams.put("loginAccount", "13800000001");
        loginParams.put("loginPwd", Convert.MD5EncodeToHex("123456").toLowerCase());
        HttpStatus user = HttpUtils.syncWithUri(HttpUri.USER_LOGIN, loginParams);
        assertTrue(user.toString(), user.success);
        JSONObject data = (JSONObject) user.obj;
        LoginCtrl.getInstance().loginSuccess(ObjectJsonMapper.parseJsonObject(data.toString(), UserModel.class),
                data.getString("token"), data.getString("signKey"));
    }
}
