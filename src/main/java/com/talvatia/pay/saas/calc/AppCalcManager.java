/*
 * One process-wide instance holds the current order's pricing state between calls. Most setters
 * only store choices, while orderCalc and the methods that call it turn them into a fresh
 * OrderDisReqData, run the engine and keep the result. orderCalc builds one line per order or cart
 * goods (buildLines), then adds member, coupons, rules, diners, taxes, tip, wipe-zero and
 * group-buy payments (buildRequest). It then writes each line's result back to its product and,
 * for a light order, also keeps it as the cart result. Several readers of the last result price
 * the order first only when there is none yet, and packageDiscount and parseDiscount carry the
 * same choices through a table cache.
 */
package com.talvatia.pay.saas.calc;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.google.gson.reflect.TypeToken;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.jarmodel.GroupPayModel;
import com.talvatia.pay.saas.jarmodel.OldWeakInfoModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.jarmodel.PayCouponListModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.ProductPromotionModel;
import com.talvatia.pay.saas.jarmodel.TableCacheModel;
import com.talvatia.pay.saas.jarmodel.member.MemberCouponInfo;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CalcProductModel;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ServiceChargeModel;
import com.talvatia.pay.saas.model.TipConfigModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.saas.order.client.OrderDisCalculator;
import com.talvatia.saas.order.client.data.DisTimesCardInfo;
import com.talvatia.saas.order.client.data.GoodsPromotionData;
import com.talvatia.saas.order.client.data.GroupPayDetail;
import com.talvatia.saas.order.client.data.GroupPayDisInfo;
import com.talvatia.saas.order.client.data.OrderMemberDisData;
import com.talvatia.saas.order.client.data.req.FullOrderDisRequireData;
import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.resp.BuyGiftRsp;
import com.talvatia.saas.order.client.data.resp.CheckPayTypeRsp;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.groupon.CheckGrouponDisResp;
import com.talvatia.saas.order.client.groupon.GrouponCalc;
import com.talvatia.saas.order.client.itemDis.ItemDisCalc;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.itemDis.exchange.ExchangeBuyCalc;
import com.talvatia.saas.order.client.member.coupon.data.CouponDisDetailData;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardInfo;
import com.talvatia.saas.order.client.order.FullOrderDisData;
import com.talvatia.saas.order.client.order.WholeOrderDisCalc;
import com.talvatia.saas.order.client.tax.model.ChargeRuleData;
import com.talvatia.saas.order.client.util.LogWriter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The till's pricing: it keeps what the cashier chose for the current order (member and its
 * coupons and times cards, whole-order rules, the cashier's rate or amount, senior/PWD diners,
 * tip, wipe-zero, group-buy coupons, promotions appointed to cart lines), turns the order's lines
 * and the cart's new lines into a request for the discount engine (OrderDisCalculator), and writes
 * the prices back onto the cart's products. The shop's promotions, order rules and tip settings
 * come with the shop info (loadPromotionList); its taxes and service charges from the local
 * database.
 */
public class AppCalcManager implements AppCalcInterface {
    private static final String TAG = "AppCalcManager";
    /** The key of this manager's state in a table cache. */
    private static final String KEY_CALC_DIS = "calcDis";

    /**
     * Created lazily by the synchronized getInstance, so all callers share one set of choices.
     */
    private static AppCalcManager instance;

    /**
     * The engine is built with this writer, so its logs follow the switch of setEnableLog.
     */
    private final SaasLogWriter logWriter = new SaasLogWriter();
    private final OrderDisCalculator calculator = new OrderDisCalculator(logWriter);

    /**
     * Replaced only when loadPromotionList gets a "promotionList" key; every request and goods
     * calculation receives a copy of it as GoodsPromotionData.
     */
    private final List<ProductPromotionModel> promotionList = new ArrayList<>();
    private final List<FullOrderDisData> fullOrderDisList = new ArrayList<>();
    private TipConfigModel shopTipConfigModel;

    private MemberInfoModel memberInfoModel;
    /**
     * Starts as "1","2", the same as defaultMemberConfig sets. It is sent only when a member is
     * set, and parseDiscount can replace it from a cache.
     */
    private final List<String> memberDisTypes = new ArrayList<>();
    /**
     * Coupon id to the number of uses asked for; queryMemberDis counts repeats, so ["a","a","b"]
     * gives a=2, b=1. Keys must match couponId, or buildRequest asks for 0 of that coupon.
     */
    private final Map<String, Long> selectCouponMap = new LinkedHashMap<>();
    /**
     * Keyed by times card id, as parseDiscount rebuilds it; its values go to the request as the
     * cards to use.
     */
    private final HashMap<Long, DisTimesCardInfo> timesCardUseMap = new LinkedHashMap<>();
    private OldWeakInfoModel oldWeakUserInfoData;

    /**
     * Keyed by disId, so choosing a rule again replaces its count. Insertion order is the order
     * the rules reach the request and isCanAddDiscountModel.
     */
    private final LinkedHashMap<Long, FullOrderDisRequireData> selectDiscountMap = new LinkedHashMap<>();
    /**
     * 100 means no cashier rate and cashierDisAmt 0 means no cashier amount; each of the two
     * setters resets the other, so at most one is in force.
     */
    private double cashierDiscount = 100;
    private long cashierDisAmt;
    private String cashierDisRemark;

    private String wipeZeroType;
    private long wipeZeroAmt;

    private TipConfigModel currentTipConfig;
    /**
     * The tip is priced only when this flag is on and currentTipConfig allows the pay type.
     */
    private boolean calcTipEnabled;

    /**
     * Group-buy payments keyed by pay type id; each entry holds the coupons paid with under that
     * type.
     */
    private final LinkedHashMap<String, GroupPayDisInfo> groupPayMap = new LinkedHashMap<>();
    /**
     * Each entry is added to every request as a service fee rule, next to the shop's own.
     */
    private final List<ServiceChargeModel> manualSurchargeData = new ArrayList<>();
    /** Promotions the cashier appointed, by cart line key (0: no promotion). */
    private final Map<String, Long> appointPromotionMap = new HashMap<>();

    /**
     * The order last priced. orderCalc(null) keeps it when it is a heavy order, and otherwise
     * takes the cart's light order instead.
     */
    private OrderModel orderModel;
    /**
     * Replaced only by a non-null map, so the null passed from orderCalc's first-calc path keeps
     * the pay panel's types.
     */
    private Map<String, PayTypeModel> payTypeMap = new HashMap<>();
    private OrderDisReqData orderDisReqData = new OrderDisReqData();
    /**
     * Null until the first orderCalc and again after resetCalc or clearAllDiscount(true); readers
     * such as isCanAddDiscountModel price the order first when it is null.
     */
    private OrderDisCalcRspData orderDisCalcRspData;
    /**
     * Set only when the order priced is not a heavy one, so a table order's result never
     * overwrites the cart's.
     */
    private OrderDisCalcRspData cartDisCalcRspData;
    /**
     * A one-shot flag: the next orderCalc loads the order's group-buy coupons and diners, then
     * clears it.
     */
    private boolean firstOrderCalc;
    private boolean firstQueryMember;
    private int hignTextColor;

    /**
     * Same member discount types as defaultMemberConfig.
     */
    private AppCalcManager() {
        memberDisTypes.addAll(Arrays.asList("1", "2"));
    }

    public static synchronized AppCalcManager getInstance() {
        if (instance == null) {
            instance = new AppCalcManager();
        }
        return instance;
    }

    // ================================================================== shop data

    /**
     * Takes the shop's promotions ("promotionList", GoodsPromotionData fields), whole-order rules
     * ("discountList", FullOrderDisData fields) and tip settings ("tipConfig") from the shop info.
     * A key that is missing leaves that part as it was.
     */
    @Override
    public synchronized void loadPromotionList(JSONObject promotionListObj) {
        if (promotionListObj == null) {
            return;
        }
        JSONArray promotions = promotionListObj.optJSONArray("promotionList");
        // A present array replaces the list, so an empty array empties it, while a missing key
        // keeps the old promotions.
        if (promotions != null) {
            promotionList.clear();
            List<ProductPromotionModel> list = ObjectJsonMapper.parseJsonList(promotions.toString(), ProductPromotionModel.class);
            // A list that fails to parse leaves the promotions empty, because the old ones were
            // already cleared.
            if (list != null) {
                promotionList.addAll(list);
            }
        }
        JSONArray discounts = promotionListObj.optJSONArray("discountList");
        if (discounts != null) {
            fullOrderDisList.clear();
            List<FullOrderDisData> list = ObjectJsonMapper.parseJsonList(discounts.toString(), FullOrderDisData.class);
            if (list != null) {
                fullOrderDisList.addAll(list);
            }
        }
        // has, not optJSONObject, decides: a key whose value is null or not an object clears the
        // tip settings, while a missing key keeps them.
        if (promotionListObj.has("tipConfig")) {
            JSONObject tip = promotionListObj.optJSONObject("tipConfig");
            shopTipConfigModel = tip == null ? null : ObjectJsonMapper.parseJsonObject(tip.toString(), TipConfigModel.class);
        }
        logWriter.info(TAG + " 加载促销 promotions=" + promotionList.size() + " discounts=" + fullOrderDisList.size());
    }

    /**
     * Takes engine lines (ItemDisDetailData JSON) as the request's lines and prices their goods
     * promotions; with isAmtChange the whole order is priced again.
     */
    @Override
    public synchronized void loadDiscountItemList(boolean isAmtChange, boolean fromCombine, JSONArray itemDiscountDetailList) {
        if (itemDiscountDetailList == null) {
            return;
        }
        List<ItemDisDetailData> list = ObjectJsonMapper.parseJsonList(itemDiscountDetailList.toString(), ItemDisDetailData.class);
        // Only the lines of the current request change; its member, rules and other parts stay as
        // the last orderCalc built them.
        orderDisReqData.setDetailDataList(list == null ? new ArrayList<ItemDisDetailData>() : list);
        if (isAmtChange) {
            // With isAmtChange the whole engine runs and its result replaces orderDisCalcRspData.
            // Otherwise only the lines' goods promotions are worked out in place, and the last
            // result stays.
            orderDisCalcRspData = calculator.calc(orderDisReqData);
        } else {
            new ItemDisCalc().calc(orderDisReqData.getDetailDataList(), new ArrayList<GoodsPromotionData>(promotionList), memberInfoModel != null);
        }
    }

    public TipConfigModel getShopTipConfigModel() {
        return shopTipConfigModel;
    }

    /**
     * The shop's taxes by tax type id (from the local database).
     */
    public Map<Long, ServiceChargeModel> getShopTaxFreeMap() {
        // Read from the database on every call; hasNewSurchargeServiceFee and each buildRequest
        // query it again.
        return SqliteProductManager.getInstance().getShopTaxFreeMap();
    }

    /**
     * The shop has a service charge rule of its own (fee type "01"), priced here instead of as a
     * fee line of the table.
     */
    public boolean hasNewSurchargeServiceFee() {
        for (ServiceChargeModel model : getShopTaxFreeMap().values()) {
            if ("01".equals(model.getFeeType())) {
                return true;
            }
        }
        return false;
    }

    public List<ServiceChargeModel> getManualSurchargeData() {
        return manualSurchargeData;
    }

    // ================================================================== log

    public LogWriter getLogWriter() {
        return logWriter;
    }

    public boolean isEnableLog() {
        return logWriter.isShowLog();
    }

    public void setEnableLog(boolean enableLog) {
        logWriter.setShowLog(enableLog);
    }

    public void setHignTextColor(int hignTextColor) {
        this.hignTextColor = hignTextColor;
    }

    // ================================================================== member

    @Override
    public void setMemberInfoModel(MemberInfoModel memberInfoModel) {
        // Coupon and card choices are dropped when the new or old member is null or the openId
        // differs. Setting the same member again, say after a refresh, keeps them.
        if (memberInfoModel == null || this.memberInfoModel == null
                || !TextUtils.equals(memberInfoModel.getOpenId(), this.memberInfoModel.getOpenId())) {
            selectCouponMap.clear();
            timesCardUseMap.clear();
        }
        this.memberInfoModel = memberInfoModel;
    }

    @Override
    public MemberInfoModel getMemberInfoModel() {
        return memberInfoModel;
    }

    /**
     * Drops the member's coupon and times-card choices.
     */
    public void resetMemberData() {
        selectCouponMap.clear();
        timesCardUseMap.clear();
        firstQueryMember = false;
    }

    /**
     * Back to the default member discounts: member price and level discount, no coupon or card.
     */
    public void defaultMemberConfig() {
        memberDisTypes.clear();
        memberDisTypes.addAll(Arrays.asList("1", "2"));
        selectCouponMap.clear();
        timesCardUseMap.clear();
    }

    public boolean hasMemberDisType() {
        return !memberDisTypes.isEmpty();
    }

    @Override
    public void setFirstQueryMember(boolean isFirstQueryMember) {
        this.firstQueryMember = isFirstQueryMember;
    }

    public void setFirstOrderCalc(boolean firstOrderCalc) {
        this.firstOrderCalc = firstOrderCalc;
    }

    /**
     * Gives the cart's goods the member price of the member's level (memberPrices lists one price
     * per level, level 1 first; an empty or 0 entry keeps the goods' member price).
     */
    public void updateMemberLevelPrice() {
        if (memberInfoModel == null) {
            return;
        }
        // Example: level 3 with memberPrices "800,700,650" gives 650. A level of 0 or below, or
        // above the number of entries, leaves the price as it was.
        int level = memberInfoModel.getLevelValue();
        // Only the cart's new goods take the level price; lines already on the order are left
        // alone.
        for (CartProductModel cartProductModel : ShopCartManager.getInstance().getNewProductList()) {
            ProductModel productModel = cartProductModel.getProductModel();
            if (productModel == null || TextUtils.isEmpty(productModel.getMemberPrices()) || level < 1) {
                continue;
            }
            String[] prices = productModel.getMemberPrices().split(",");
            if (level <= prices.length) {
                try {
                    long price = Long.parseLong(prices[level - 1].trim());
                    // An entry of 0 or below keeps the goods' member price; text that is not a
                    // number is logged and skipped.
                    if (price > 0) {
                        productModel.setMemberPrice(price);
                    }
                } catch (NumberFormatException e) {
                    XLog.d(TAG + " 会员等级价格有误 " + productModel.getMemberPrices());
                }
            }
        }
    }

    /**
     * The names of the member coupons the last calculation used, "name x2, name".
     */
    public String getSelectVaildCouponNames() {
        StringBuilder builder = new StringBuilder();
        if (orderDisCalcRspData == null) {
            return "";
        }
        for (CouponDisDetailData data : orderDisCalcRspData.getCouponDisDetailList()) {
            // Coupons the engine did not use (disSum 0 or below) are left out; a use count of 1 is
            // shown without " x1".
            if (data.getDisSum() <= 0) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(data.getCouponName());
            if (data.getDisSum() > 1) {
                builder.append(" x").append(data.getDisSum());
            }
        }
        return builder.toString();
    }

    @Override
    public OrderMemberDisData queryMemberDis(boolean isVipCard, MemberInfoModel memberInfo, OrderModel orderModel) {
        // The member answer comes from the result orderCalc just stored, so it reflects the
        // current coupons and cards.
        setMemberInfoModel(memberInfo);
        orderCalc(orderModel);
        return orderDisCalcRspData.getMemberDisData();
    }

    /**
     * Uses the member's coupons in couponsList (a coupon id once per coupon used) and the times
     * cards in multiCardInfoMap, then prices selectOrder.
     */
    @Override
    public OrderMemberDisData queryMemberDis(boolean isVipCard, MemberInfoModel memberInfoModel, List<String> couponsList,
                                             HashMap<Long, Long> itemCounts, HashMap<Long, DisTimesCardInfo> multiCardInfoMap,
                                             OrderModel selectOrder) {
        setMemberInfoModel(memberInfoModel);
        // The old coupon choice is replaced, not merged: a coupon missing from couponsList is no
        // longer used.
        selectCouponMap.clear();
        if (couponsList != null) {
            for (String id : couponsList) {
                Long count = selectCouponMap.get(id);
                selectCouponMap.put(id, count == null ? 1 : count + 1);
            }
        }
        timesCardUseMap.clear();
        if (multiCardInfoMap != null) {
            // Entries are copied into this map, but the DisTimesCardInfo objects are the caller's.
            timesCardUseMap.putAll(multiCardInfoMap);
        }
        orderCalc(selectOrder);
        return orderDisCalcRspData.getMemberDisData();
    }

    @Override
    @Deprecated
    public void calcMemberDis(MemberInfoModel memberInfoModel, OrderModel orderModel) {
        // Passed as false, so firstQueryMember is left as it is.
        orderCalc(memberInfoModel, orderModel, false);
    }

    // ================================================================== senior / PWD

    public OldWeakInfoModel getOldWeakUserInfoData() {
        return oldWeakUserInfoData;
    }

    public void setOldWeakUserInfoData(OldWeakInfoModel oldWeakUserInfoData) {
        this.oldWeakUserInfoData = oldWeakUserInfoData;
    }

    // ================================================================== tip

    public TipConfigModel getCurrentTipConfig() {
        return currentTipConfig;
    }

    public void setCurrentTipConfig(TipConfigModel currentTipConfig) {
        this.currentTipConfig = currentTipConfig;
    }

    public boolean isCalcTipEnabled() {
        return calcTipEnabled;
    }

    public void setCalcTipEnabled(boolean calcTipEnabled) {
        this.calcTipEnabled = calcTipEnabled;
    }

    // ================================================================== wipe-zero

    @Override
    public void setWipeZeroType(String wipeZeroType) {
        this.wipeZeroType = wipeZeroType;
    }

    /**
     * The amount wiped with the typed method "09".
     */
    public void setWipeZeroAmt(long wipeZeroAmt) {
        this.wipeZeroAmt = wipeZeroAmt;
    }

    // ================================================================== whole-order discounts

    @Override
    public List<FullOrderDisData> getShowDiscountList() {
        return fullOrderDisList;
    }

    public FullOrderDisRequireData getSelectDiscountItem(long disId) {
        return selectDiscountMap.get(disId);
    }

    @Override
    public boolean containsSelectDiscount(FullOrderDisData fullOrderDisData) {
        return fullOrderDisData != null && selectDiscountMap.containsKey(fullOrderDisData.getDisId());
    }

    /**
     * Uses orderDis discountAmt times (0 removes it) and prices the order again.
     */
    @Override
    public void checkedDiscountModel(OrderModel orderModel, FullOrderDisData orderDis, int discountAmt) {
        if (orderDis == null) {
            return;
        }
        // A count of 0 or below removes the rule; any positive count replaces the previous one for
        // the same disId.
        if (discountAmt <= 0) {
            selectDiscountMap.remove(orderDis.getDisId());
        } else {
            FullOrderDisRequireData require = new FullOrderDisRequireData();
            require.setDisId(orderDis.getDisId());
            require.setDisNum(discountAmt);
            selectDiscountMap.put(orderDis.getDisId(), require);
        }
        orderCalc(orderModel);
    }

    /**
     * Whether orderDis may be used isSelect times: within its limits and not taking more than the
     * order has left once the other chosen rules are taken.
     */
    @Override
    public boolean isCanAddDiscountModel(OrderModel orderModel, FullOrderDisData orderDis, int discountAmt, int isSelect) {
        if (orderDis == null || isSelect <= 0) {
            return true;
        }
        // Prices only when there is no result yet; after that the last result is used as it is, so
        // it must be current.
        if (orderDisCalcRspData == null) {
            orderCalc(orderModel);
        }
        // Example: 10000 after member discounts, 1000 of fixed-price lines and 2000 not
        // discountable give a base of 9000 and a rateBase of 7000. Another chosen rule taking 500
        // leaves 8500 and 6500.
        long base = orderDisCalcRspData.getAfterMemberDisAmt() - orderDisCalcRspData.getFixedPriceTotalAmt();
        long rateBase = base - orderDisCalcRspData.getNotDisPriceTotalAmt();
        for (FullOrderDisRequireData other : selectDiscountMap.values()) {
            // The rule being checked is skipped, so its current count is not taken off before it
            // is tested.
            if (other.getDisId() == orderDis.getDisId()) {
                continue;
            }
            FullOrderDisData rule = findRule(other.getDisId());
            // A chosen rule that is no longer among the shop's rules takes nothing off.
            if (rule != null) {
                long amt = WholeOrderDisCalc.ruleAmt(rule, other.getDisNum(), base, rateBase);
                base -= amt;
                rateBase -= amt;
            }
        }
        // A rate rule is tested against the amount without the non-discountable lines, and any
        // other rule against the full base.
        return WholeOrderDisCalc.canUse(orderDis, isSelect, WholeOrderDisCalc.TYPE_RATE.equals(orderDis.getDisType()) ? rateBase : base);
    }

    private FullOrderDisData findRule(long disId) {
        for (FullOrderDisData rule : fullOrderDisList) {
            if (rule.getDisId() == disId) {
                return rule;
            }
        }
        return null;
    }

    /**
     * The cashier's whole-order rate (percent, 100 none), replacing a cashier amount.
     */
    @Override
    public void calcOrderDisWithDiscount(double discount, String remark) {
        cashierDiscount = discount;
        // Setting a rate clears a cashier amount, so the two never add up.
        cashierDisAmt = 0;
        cashierDisRemark = remark;
        // Uses the stored order; when that is null, orderCalc falls back to the cart's light
        // order.
        orderCalc(orderModel);
    }

    /**
     * The cashier's whole-order amount (fen), replacing a cashier rate.
     */
    @Override
    public void calcOrderDisWithDisAmt(long disAmt, String remark) {
        cashierDisAmt = disAmt;
        cashierDiscount = 100;
        cashierDisRemark = remark;
        orderCalc(orderModel);
    }

    public String getCashierDisRemark() {
        return cashierDisRemark;
    }

    /**
     * Drops the whole-order rules and the cashier's rate and amount.
     */
    public void clearOrderDiscount() {
        // Nothing is priced again here; the caller runs orderCalc to see the effect.
        selectDiscountMap.clear();
        cashierDiscount = 100;
        cashierDisAmt = 0;
        cashierDisRemark = null;
    }

    public void clearAllDiscount() {
        clearAllDiscount(true);
    }

    /**
     * Drops every choice of the order: whole-order discounts, wipe-zero, tip, member coupons and
     * cards, senior/PWD diners, surcharges, appointed promotions and group-buy coupons (kept when
     * isClearSelect is false, as they are payments), and the last result.
     */
    @Override
    public void clearAllDiscount(boolean isClearSelect) {
        clearOrderDiscount();
        wipeZeroType = null;
        wipeZeroAmt = 0;
        currentTipConfig = null;
        calcTipEnabled = false;
        selectCouponMap.clear();
        timesCardUseMap.clear();
        oldWeakUserInfoData = null;
        manualSurchargeData.clear();
        appointPromotionMap.clear();
        // With isClearSelect false, the group-buy payments and the last result stay, so the pay
        // screen still shows what was paid.
        if (isClearSelect) {
            groupPayMap.clear();
            orderDisCalcRspData = null;
        }
    }

    /**
     * Forgets the order and the last result before a new order is loaded; the cashier's choices
     * stay.
     */
    public void resetCalc() {
        // The cashier's choices are not touched; the next orderCalc(null) starts from the cart's
        // light order.
        orderModel = null;
        orderDisCalcRspData = null;
        cartDisCalcRspData = null;
        orderDisReqData = new OrderDisReqData();
    }

    @Override
    @Deprecated
    public void reFreshFullOrderDis(OrderModel cartModel) {
        orderCalc(cartModel);
    }

    // ================================================================== order

    /**
     * Takes the order to price (null: only the cart) with the pay types of the pay panel, and the
     * group-buy coupons and diners the order already carries.
     */
    public void loadOrderInfo(OrderModel orderModel, Map<String, PayTypeModel> payTypeHashMap) {
        // Replaced even by null, which makes the next orderCalc(null) fall back to the cart.
        this.orderModel = orderModel;
        if (payTypeHashMap != null) {
            this.payTypeMap = payTypeHashMap;
        }
        if (orderModel == null) {
            return;
        }
        // Group-buy entries from the order replace map entries of the same pay type, while pay
        // types found only in the map stay.
        if (orderModel.getGroupPayList() != null && !orderModel.getGroupPayList().isEmpty()) {
            Map<String, GroupPayDisInfo> fromOrder = new LinkedHashMap<>();
            for (GroupPayModel model : orderModel.getGroupPayList()) {
                GroupPayDisInfo info = fromOrder.get(model.getGroupPayType());
                if (info == null) {
                    info = new GroupPayDisInfo();
                    info.setGroupPayType(model.getGroupPayType());
                    PayTypeModel payTypeModel = this.payTypeMap.get(model.getGroupPayType());
                    // The pay panel's name is used when the pay type is known, otherwise the name
                    // on its first coupon.
                    info.setGroupPayName(payTypeModel != null ? payTypeModel.getPayName() : model.getCashierDiscountName());
                    fromOrder.put(model.getGroupPayType(), info);
                }
                info.getGroupPayDetailList().add(toDetail(model));
            }
            for (Map.Entry<String, GroupPayDisInfo> entry : fromOrder.entrySet()) {
                groupPayMap.put(entry.getKey(), entry.getValue());
            }
        }
        // The order's diners are taken only when none were chosen yet; if some were, a heavy order
        // only refreshes their guest count.
        if (orderModel.getDinerList() != null && !orderModel.getDinerList().isEmpty() && oldWeakUserInfoData == null) {
            OldWeakInfoModel model = new OldWeakInfoModel();
            model.setGuestCount(orderModel.getGuestsCount());
            model.setUserInfoList(new ArrayList<>(orderModel.getDinerList()));
            oldWeakUserInfoData = model;
        } else if (oldWeakUserInfoData != null && orderModel.isHeavyOrder()) {
            oldWeakUserInfoData.setGuestCount(orderModel.getGuestsCount());
        }
    }

    @Override
    public void orderCalc(MemberInfoModel memberInfoModel, OrderModel orderModel, boolean isFirstQueryMember) {
        setMemberInfoModel(memberInfoModel);
        // The flag is cleared once a first member query runs with a member.
        if (isFirstQueryMember && memberInfoModel != null && firstQueryMember) {
            firstQueryMember = false;
        }
        orderCalc(orderModel);
    }

    /**
     * Prices the order (null: the cart of a light order) and writes the new prices onto the cart's
     * products; the result is getOrderDisCalcRspData.
     */
    @Override
    public synchronized void orderCalc(OrderModel orderModel) {
        // A non-null argument becomes the current order. With null, a heavy order is kept and
        // anything else is replaced by a fresh light order from the cart.
        if (orderModel != null) {
            this.orderModel = orderModel;
        } else if (this.orderModel == null || !this.orderModel.isHeavyOrder()) {
            this.orderModel = ShopCartManager.getInstance().getLightOrderModel();
        }
        // Runs once after setFirstOrderCalc(true), bringing in the order's group-buy coupons and
        // diners before the request is built.
        if (firstOrderCalc) {
            firstOrderCalc = false;
            if (this.orderModel != null) {
                loadOrderInfo(this.orderModel, null);
            }
        }
        List<CalcProductModel> calcList = buildLines(this.orderModel, true);
        orderDisReqData = buildRequest(calcList, this.orderModel);
        try {
            // A failing engine is logged and leaves an empty result in place of the old one.
            orderDisCalcRspData = calculator.calc(orderDisReqData);
        } catch (Exception e) {
            logWriter.error(e);
            XLog.e(TAG + " 计算订单金额失败", e);
            orderDisCalcRspData = new OrderDisCalcRspData();
        }
        // Each line's result goes back to the order or cart product it came from, which is how the
        // cart shows the new prices.
        for (CalcProductModel model : calcList) {
            model.updateProductDisData(model.getItemDisDetailData());
        }
        // A heavy order's result is kept apart, so getCartDisCalcRspData still describes the cart.
        if (this.orderModel == null || !this.orderModel.isHeavyOrder()) {
            cartDisCalcRspData = orderDisCalcRspData;
        }
        // The call repeats until updateExchangeActivity reports no change. Passing the caller's
        // argument again keeps the same choice of order, and the nested call replaces both
        // results.
        if (ShopCartManager.getInstance().updateExchangeActivity(orderDisCalcRspData.getExchangeBuyList())) {
            // exchange goods left the cart after this pricing counted them: price the cart without them
            orderCalc(orderModel);
        }
    }

    /**
     * Prices orderModel alone (its own lines), leaving this manager's order, result and cart
     * untouched; for printing.
     */
    public synchronized OrderDisCalcRspData tableOrderCalc(OrderModel orderModel) {
        if (orderModel == null) {
            return null;
        }
        // Without the cart, so goods still being added do not show up on a printed table order.
        List<CalcProductModel> calcList = buildLines(orderModel, false);
        OrderDisReqData req = buildRequest(calcList, orderModel);
        // The order's own group-buy payments replace the ones buildRequest took from this manager.
        req.setGroupPayList(groupPayFrom(orderModel));
        return calculator.calc(req);
    }

    @Override
    public OrderDisCalcRspData getOrderDisCalcRspData() {
        return orderDisCalcRspData;
    }

    @Override
    public OrderDisCalcRspData getCartDisCalcRspData() {
        return cartDisCalcRspData;
    }

    public OrderDisReqData getOrderDisReqData() {
        return orderDisReqData;
    }

    /**
     * The discounts take more than the order: the lines went below nothing on a sale.
     */
    public boolean isAmtOut() {
        // Only an order with a positive total can run out: with a total of 5000 and a
        // currentDisAmt of -200 this is true, while a zero or refund total never is.
        return orderDisCalcRspData != null && orderDisCalcRspData.getOrderTotalAmt() > 0
                && (orderDisCalcRspData.getCurrentDisAmt() < 0 || orderDisCalcRspData.getShouldPayAmt() < 0);
    }

    /**
     * One CalcProductModel per line: the order's goods lines (returned ones left out; fee lines, the
     * deposit among them, as fixed-price lines) and, with withCart, the cart's new goods. A light order
     * created from the cart (a pay started) holds the cart's goods: with goods in the cart, the cart's
     * alone count.
     */
    private List<CalcProductModel> buildLines(OrderModel order, boolean withCart) {
        List<CalcProductModel> list = new ArrayList<>();
        // Cart goods count only when the cart is wanted and no heavy order is being priced.
        boolean cartGoods = withCart && (order == null || !order.isHeavyOrder());
        // When cart goods are counted and the cart has new goods, the order's lines are left out,
        // so the same goods are not counted twice.
        if (order != null && order.getDetailList() != null
                && !(cartGoods && ShopCartManager.getInstance().hasNewProduct())) {
            for (OrderProductModel product : order.getDetailList()) {
                // Lines flagged isDelete or isPckProduct take no part in pricing.
                if (product.isDelete() || product.isPckProduct()) {
                    continue;
                }
                CalcProductModel model = new CalcProductModel();
                model.setOrderProductModel(product);
                model.loadItemDisData();
                ItemDisDetailData data = model.getItemDisDetailData();
                // Set after loadItemDisData, so the order line's count and detail numbers override
                // whatever the conversion filled in.
                data.setGoodsNumber(product.getGoodsNumber());
                data.setDetailNo(product.getDetailNo());
                data.setThirdDetailNo(product.getThirdDetailNo());
                // Fee lines keep their price and take no promotion; the engine reports them as the
                // fixed-price total.
                if (product.isFeeProduct()) {
                    data.setFixedPriceGoods(true);
                    data.setNotJoinPromotion(true);
                }
                list.add(model);
            }
        }
        if (cartGoods) {
            for (CartProductModel cartProductModel : ShopCartManager.getInstance().getNewProductList()) {
                ProductModel productModel = cartProductModel.getProductModel();
                if (productModel == null) {
                    continue;
                }
                CalcProductModel model = new CalcProductModel();
                model.setProductModel(productModel);
                model.loadItemDisData();
                ItemDisDetailData data = model.getItemDisDetailData();
                data.setGoodsNumber(cartProductModel.getCount());
                data.setThirdDetailNo(productModel.getThirdDetailNo());
                // Null when the cashier made no choice for the line, and 0 when the cashier chose
                // no promotion.
                data.setAppointPromotionId(appointPromotionMap.get(lineKey(cartProductModel)));
                list.add(model);
            }
        }
        return list;
    }

    private OrderDisReqData buildRequest(List<CalcProductModel> calcList, OrderModel order) {
        OrderDisReqData req = new OrderDisReqData();
        for (CalcProductModel model : calcList) {
            req.getDetailDataList().add(model.getItemDisDetailData());
        }
        // A new list on each request, so the engine's list is not the shop list itself.
        req.setPromotionList(new ArrayList<GoodsPromotionData>(promotionList));
        MemberInfoModel member = memberInfoModel;
        req.setMember(member != null);
        if (member != null) {
            req.setMemberDisTypes(new ArrayList<>(memberDisTypes));
            req.setMemberLevelDiscount(member.getLevelDiscount());
            // Every usable coupon is sent, an unchosen one with 0 requested, so the engine knows
            // all of them.
            for (MemberCouponInfo coupon : member.getCanUseCouponList()) {
                CouponDisDetailData data = new CouponDisDetailData();
                String id = couponId(coupon);
                data.setCouponId(id);
                data.setCouponName(coupon.getCouponName());
                data.setCouponType("1");
                data.setMultiUse("1");
                data.setCouponFee(coupon.getCouponFee());
                data.setTotalSum(coupon.getTotalSum());
                Long count = selectCouponMap.get(id);
                data.setRequireCouponSum(count == null ? 0 : count);
                req.getCouponList().add(data);
            }
            req.setTimesCardList(new ArrayList<TimesCardInfo>(member.getUserTimesCardList()));
            req.setUseTimesCardList(new ArrayList<>(timesCardUseMap.values()));
        }
        req.setFullOrderDisList(new ArrayList<>(fullOrderDisList));
        req.setSelectFullOrderDisList(new ArrayList<>(selectDiscountMap.values()));
        req.setCashierDiscount(cashierDiscount);
        req.setCashierDisAmt(cashierDisAmt);

        // Special diners count only when not disabled and at least one is listed.
        if (oldWeakUserInfoData != null && !oldWeakUserInfoData.isDisable() && oldWeakUserInfoData.getUserInfoCount() > 0) {
            long guests = oldWeakUserInfoData.getGuestCount();
            // A heavy order's own guest count takes the place of the stored one.
            if (order != null && order.isHeavyOrder() && order.getGuestsCount() > 0) {
                guests = order.getGuestsCount();
            }
            // The guest count is never below the number of diners: 2 guests with 3 diners gives 3.
            req.setGuestCount(Math.max(guests, oldWeakUserInfoData.getUserInfoCount()));
            UserModel user = LoginCtrl.getInstance().getUserModel();
            for (OldWeakInfoModel.OldWeakUserInfoModel diner : oldWeakUserInfoData.getUserInfoList()) {
                double rate = diner.getDisRate();
                // A diner without a rate of its own takes the shop user's rate: the one for type
                // "02", or the other for any other type.
                if (rate <= 0 && user != null) {
                    rate = "02".equals(diner.getDinerType()) ? user.getSingleParentDis() : user.getOldWeakDis();
                }
                req.getSpecialDisRateList().add(rate);
            }
        }

        // The cart's flag or the order's decides which tax rate toRule picks.
        boolean takeOut = ShopCartManager.getInstance().isCellProduct || (order != null && order.isCellOrder());
        for (ServiceChargeModel model : getShopTaxFreeMap().values()) {
            ChargeRuleData rule = toRule(model, takeOut);
            // Fee type "01" rules are priced as service charges, and every other type as tax.
            if ("01".equals(model.getFeeType())) {
                req.getServiceFeeRuleList().add(rule);
            } else {
                req.getTaxRuleList().add(rule);
            }
        }
        for (ServiceChargeModel model : manualSurchargeData) {
            req.getServiceFeeRuleList().add(toRule(model, takeOut));
        }

        req.setWipeZeroType(wipeZeroType);
        req.setWipeZeroAmt(wipeZeroAmt);
        try {
            // If the shop config cannot be read, tax wiping is off.
            req.setTaxWipe(SSAppConfig.getShopConfig().isTaxWipeType());
        } catch (Exception e) {
            req.setTaxWipe(false);
        }

        TipConfigModel tip = currentTipConfig;
        // A tip needs the flag, a tip config, and a pay type the config allows.
        if (calcTipEnabled && tip != null && (tip.isAllPayTypeUsed() || tip.isTipPayTypeAllowed())) {
            req.setTipEnabled(true);
            req.setTipUpwardRound(tip.isUpwardRoundMode());
            // A cashier-typed amount wins; otherwise a preset applies only in rule mode, parsed as
            // a percent or as fen. Bad preset text is logged and no tip is set.
            if (tip.getUserSpecifiedTipAmt() > 0) {
                req.setTipAmt(tip.getUserSpecifiedTipAmt());
            } else if (tip.isRuleMode() && !TextUtils.isEmpty(tip.getTipData())) {
                try {
                    if (tip.isPercentMode()) {
                        req.setTipPercent(Double.parseDouble(tip.getTipData()));
                    } else {
                        req.setTipAmt(Long.parseLong(tip.getTipData()));
                    }
                } catch (NumberFormatException e) {
                    XLog.d(TAG + " 小费预设有误 " + tip.getTipData());
                }
            }
        }

        req.setGroupPayList(new ArrayList<>(groupPayMap.values()));
        // What the order has already been paid is sent, so the engine can take it off the amount
        // left.
        req.setRealPayedAmt(order != null ? order.getMultiTotalPayAmt() : 0);
        return req;
    }

    private static ChargeRuleData toRule(ServiceChargeModel model, boolean takeOut) {
        ChargeRuleData rule = new ChargeRuleData();
        rule.setRuleId(model.getServiceId());
        rule.setName(model.getServiceChargeName());
        rule.setTaxType(model.getTaxType());
        // The take-out tax rate wins for take-out, then the dine-in tax rate, then chargeScale; a
        // rate of 0 falls through. Example: with chargeScale 6, taxRate 5 and takeOutTaxRate 3,
        // take-out gives 3 and dine-in gives 5.
        double rate = model.getChargeScale();
        ServiceChargeModel.TaxDataInfo taxData = model.getTaxDataInfo();
        if (taxData != null) {
            if (takeOut && taxData.takeOutTaxRate > 0) {
                rate = taxData.takeOutTaxRate;
            } else if (taxData.taxRate > 0) {
                rate = taxData.taxRate;
            }
        }
        rule.setRate(rate);
        rule.setBeforeDiscount(model.isBefourAmt());
        rule.setWipeMethod(model.getZeroWipingMethod());
        rule.setDecimalNum(model.getDecimalNum());
        rule.setGoodsScope(model.getGoodsScope());
        rule.setGoodsIdList(new ArrayList<>(model.getGoodsIdList()));
        // Category ids are text here; one that is not a number is logged and left out of the rule.
        for (String typeId : model.getTypeIdList()) {
            try {
                rule.getTypeIdList().add(Long.parseLong(typeId.trim()));
            } catch (NumberFormatException e) {
                XLog.d(TAG + " 分类ID有误 " + typeId);
            }
        }
        return rule;
    }

    private static String couponId(MemberCouponInfo coupon) {
        // The verity coupon id is preferred, and the shop coupon id as text is used otherwise;
        // selectCouponMap must use the same form.
        return TextUtils.isEmpty(coupon.getVerityCouponId()) ? String.valueOf(coupon.getMchntCouponId()) : coupon.getVerityCouponId();
    }

    // ================================================================== promotions

    /**
     * The shop promotion whose id is cartProductId (the promotion id a cart product carries).
     */
    @Override
    public ProductPromotionModel findCartPromotionById(long cartProductId) {
        return findPromotionById(cartProductId);
    }

    @Override
    public ProductPromotionModel findPromotionById(long promotionId) {
        for (ProductPromotionModel model : promotionList) {
            // A promotion without an id never matches.
            if (model.getPromotionId() != null && model.getPromotionId() == promotionId) {
                return model;
            }
        }
        return null;
    }

    /**
     * The goods promotions (types 01 to 04) that can apply to productModel.
     */
    public List<ProductPromotionModel> getCanPromotionListByGoodsId(ProductModel productModel) {
        List<ProductPromotionModel> list = new ArrayList<>();
        if (productModel == null) {
            return list;
        }
        // A temporary line built the same way orderCalc builds one, so coverage is tested on the
        // same data the engine sees.
        CalcProductModel model = new CalcProductModel();
        model.setProductModel(productModel);
        model.loadItemDisData();
        ItemDisDetailData data = model.getItemDisDetailData();
        for (ProductPromotionModel promotion : promotionList) {
            if (ItemDisCalc.isGoodsPromotion(promotion) && ItemDisCalc.covers(promotion, data, memberInfoModel != null)) {
                list.add(promotion);
            }
        }
        return list;
    }

    /**
     * The price promotions (special price "01", rate "02") of a gas line's fuel.
     */
    public List<ProductPromotionModel> findGasPromotionListByGoodsId(CartProductModel cartProductModel) {
        List<ProductPromotionModel> list = new ArrayList<>();
        for (ProductPromotionModel promotion : getCanPromotionListByGoodsId(cartProductModel.getProductModel())) {
            if ("01".equals(promotion.getPromotionType()) || "02".equals(promotion.getPromotionType())) {
                list.add(promotion);
            }
        }
        return list;
    }

    /**
     * Remembers the cashier's promotion for a cart line (null promotionData: none), so the next
     * calculation uses it.
     */
    public void setAppointPromotion(CartProductModel cartProductModel, GoodsPromotionData promotionData) {
        // A null promotion, or one without an id, is stored as 0 rather than removed, so the line
        // keeps an explicit choice of none.
        Long id = promotionData == null || promotionData.getPromotionId() == null ? 0L : promotionData.getPromotionId();
        appointPromotionMap.put(lineKey(cartProductModel), id);
    }

    /**
     * The third-party detail number comes first, then the uuid, then the goods id. A line without
     * a product gives "", so all such lines share one key.
     */
    private static String lineKey(CartProductModel cartProductModel) {
        ProductModel productModel = cartProductModel.getProductModel();
        if (productModel == null) {
            return "";
        }
        if (!TextUtils.isEmpty(productModel.getThirdDetailNo())) {
            return productModel.getThirdDetailNo();
        }
        return TextUtils.isEmpty(productModel.getUuid()) ? String.valueOf(productModel.getGoodsId()) : productModel.getUuid();
    }

    @Override
    public BuyGiftRsp appointPromotionBuyGiftProcess(StringBuffer lastPromotionIds, CartProductModel cartProductModel,
                                                     GoodsPromotionData promotionData, List<ItemDisDetailData> itemDiscountDetailList) {
        // The appointment is stored first, so the next orderCalc also uses it; no pay amount is
        // passed.
        setAppointPromotion(cartProductModel, promotionData);
        return calcBuyGiftPromotion(lastPromotionIds, 0, itemDiscountDetailList);
    }

    /**
     * Prices the goods promotions of the lines and reports the promotions used (appended to
     * lastPromotionIds) and what they took off.
     */
    @Override
    public BuyGiftRsp calcBuyGiftPromotion(StringBuffer lastPromotionIds, long payAmt, List<ItemDisDetailData> itemDiscountDetailList) {
        BuyGiftRsp rsp = new BuyGiftRsp();
        if (itemDiscountDetailList == null) {
            return rsp;
        }
        // The amount taken off is the sum before minus the sum after: lines of 1000 and 500 that
        // become 900 and 500 give 100.
        long before = 0;
        for (ItemDisDetailData line : itemDiscountDetailList) {
            before += ItemDisCalc.baseAmt(line);
        }
        calcGoodsDis(lastPromotionIds, itemDiscountDetailList);
        long after = 0;
        for (ItemDisDetailData line : itemDiscountDetailList) {
            after += line.getCurrentGoodsPayAmt();
        }
        rsp.setDisAmt(before - after);
        rsp.setPromotionIds(lastPromotionIds == null ? null : lastPromotionIds.toString());
        return rsp;
    }

    @Override
    public void calcGoodsDis(StringBuffer lastPromotionIds, List<ItemDisDetailData> itemDiscountDetailList) {
        if (itemDiscountDetailList == null) {
            return;
        }
        List<GoodsPromotionData> promotions = new ArrayList<GoodsPromotionData>(promotionList);
        // Both calculations change the given lines in place, with member-only promotions allowed
        // when a member is set.
        new ItemDisCalc().calc(itemDiscountDetailList, promotions, memberInfoModel != null);
        new ExchangeBuyCalc().calc(itemDiscountDetailList, promotions, memberInfoModel != null);
        if (lastPromotionIds != null) {
            for (ItemDisDetailData line : itemDiscountDetailList) {
                // Both sides are wrapped in commas so that a whole id is matched: id 12 is not
                // found in "112,5", because ",112,5," holds no ",12,".
                if (line.getPromotionId() > 0 && ("," + lastPromotionIds + ",").indexOf("," + line.getPromotionId() + ",") < 0) {
                    if (lastPromotionIds.length() > 0) {
                        lastPromotionIds.append(",");
                    }
                    lastPromotionIds.append(line.getPromotionId());
                }
            }
        }
    }

    /**
     * A pre-packaged goods takes promotionData (null: none) on its printed total.
     */
    public void prePackageProductDiscount(CartProductModel cartProductModel, GoodsPromotionData promotionData, boolean isNotify) {
        ProductModel productModel = cartProductModel.getProductModel();
        // Only goods with a printed total take part; any other product is left unchanged.
        if (productModel == null || !productModel.isPreAmt()) {
            return;
        }
        long total = productModel.getPreTotalAmt();
        if (promotionData == null || !ItemDisCalc.isGoodsPromotion(promotionData)) {
            // With no goods promotion, the discounted total equals the printed total and the
            // promotion is cleared.
            productModel.setPreTotalDisAmt(total);
            productModel.setPromotionId(0);
            productModel.setPromotionModel(null);
        } else {
            // The promotion is worked out on the whole printed total as a single piece.
            productModel.setPreTotalDisAmt(ItemDisCalc.promotionAmt(promotionData, total, 0, 1));
            productModel.setPromotionId(promotionData.getPromotionId());
            productModel.setPromotionModel(findPromotionById(promotionData.getPromotionId()));
        }
        // Also stored as the line's appointment, so the next orderCalc keeps the same choice.
        setAppointPromotion(cartProductModel, promotionData);
        if (isNotify) {
            ShopCartManager.getInstance().notifyChange();
        }
    }

    // ================================================================== gas

    /**
     * Back to the fuel's own price, without promotion or amount.
     */
    public void gasProductReset(ProductModel productModel) {
        if (productModel == null) {
            return;
        }
        // The cashier amount goes back to the fuel's price and the rate to 100.
        productModel.setCashierDisAmt(productModel.getDiscountPrice());
        productModel.setCashierDiscount(100);
        productModel.setPreTotalAmt(0);
        productModel.setPreTotalDisAmt(0);
        productModel.setPromotionId(0);
        productModel.setPromotionModel(null);
        productModel.setGoodsPromotionWay("");
    }

    /**
     * The litres amt (fen) buys at the fuel's price under promotion promotionId (0: none), to 2
     * places; the line then costs amt exactly.
     */
    public double gasCalcWithTotalAmt(ProductModel productModel, long amt, long promotionId) {
        long unit = gasUnitPrice(productModel, promotionId);
        // A fuel without a price gives 0 litres and leaves the totals as they were.
        if (unit <= 0) {
            return 0;
        }
        // Example: 20000 at a unit price of 750 gives 26.67 litres. The line's full total is the
        // undiscounted price times that count, and its paid total is 20000 exactly.
        double count = BigDecimal.valueOf(amt).divide(BigDecimal.valueOf(unit), 2, RoundingMode.HALF_UP).doubleValue();
        productModel.setPreTotalAmt(ItemDisCalc.times(productModel.getDiscountPrice(), count));
        productModel.setPreTotalDisAmt(amt);
        return count;
    }

    /**
     * Prices count litres of the fuel under promotion promotionId (0: none).
     */
    public void gasCalcWithCount(ProductModel productModel, double count, long promotionId) {
        long unit = gasUnitPrice(productModel, promotionId);
        productModel.setPreTotalAmt(ItemDisCalc.times(productModel.getDiscountPrice(), count));
        productModel.setPreTotalDisAmt(ItemDisCalc.times(unit, count));
    }

    private long gasUnitPrice(ProductModel productModel, long promotionId) {
        long price = productModel.getDiscountPrice();
        // An unknown id prices at the fuel's own price.
        ProductPromotionModel promotion = promotionId > 0 ? findPromotionById(promotionId) : null;
        long unit = price;
        if (promotion != null) {
            unit = ItemDisCalc.promotionAmt(promotion, price, 0, 1);
            // Finding the promotion also marks the product with it; with none, the marks set by
            // gasProductReset stay.
            productModel.setPromotionId(promotionId);
            productModel.setPromotionModel(promotion);
            productModel.setGoodsPromotionWay("2");
        }
        productModel.setCashierDisAmt(unit);
        // The cashier rate is the unit price as a percent of the fuel price: 720 against 800 gives
        // 90.00, and a price of 0 gives 100.
        productModel.setCashierDiscount(price > 0 ? BigDecimal.valueOf(unit).multiply(BigDecimal.valueOf(100))
                .divide(BigDecimal.valueOf(price), 2, RoundingMode.HALF_UP).doubleValue() : 100);
        return unit;
    }

    /**
     * Puts promotionData (null: none) on a gas line, keeping what the line was bought by: its
     * amount (oldTotalAmt) or its litres.
     */
    public void gasProductChangePromotion(CartProductModel cartProductModel, GoodsPromotionData promotionData, boolean isNotify) {
        ProductModel productModel = cartProductModel.getProductModel();
        long promotionId = promotionData == null || promotionData.getPromotionId() == null ? 0 : promotionData.getPromotionId();
        // Reset first, so a promotion from before does not stay when the new one is none or
        // unknown.
        gasProductReset(productModel);
        // A line bought by amount keeps its amount, and its litres are worked out again; otherwise
        // the litres stay and the amount changes.
        if (cartProductModel.oldTotalAmt > 0) {
            cartProductModel.setCount(gasCalcWithTotalAmt(productModel, cartProductModel.oldTotalAmt, promotionId));
        } else {
            gasCalcWithCount(productModel, cartProductModel.getCount(), promotionId);
        }
        if (isNotify) {
            ShopCartManager.getInstance().notifyChange();
        }
    }

    // ================================================================== group-buy / coupons as payment

    /**
     * Takes the coupons chosen under selectPayType (its selectDiscountList) as that pay type's
     * group-buy payment, replacing what it had; null only prices again.
     */
    @Override
    public void refreshGroupPayData(PayTypeModel selectPayType) {
        if (selectPayType != null) {
            List<DiscountItemModel> list = selectPayType.getSelectDiscountList();
            // An empty choice removes that pay type's group-buy payment.
            if (list == null || list.isEmpty()) {
                groupPayMap.remove(selectPayType.getPayId());
            } else {
                GroupPayDisInfo info = new GroupPayDisInfo();
                info.setGroupPayType(selectPayType.getPayId());
                info.setGroupPayName(selectPayType.getPayName());
                for (DiscountItemModel item : list) {
                    // Coupons with a count of 0 are left out. If all are left out, an entry
                    // without coupons is stored, which hasGroupPayType reports as not paying.
                    if (item.getSelectCount() <= 0) {
                        continue;
                    }
                    info.getGroupPayDetailList().add(toDetail(item, selectPayType));
                }
                groupPayMap.put(selectPayType.getPayId(), info);
            }
        }
        orderCalc(orderModel);
    }

    private static GroupPayDetail toDetail(DiscountItemModel item, PayTypeModel payTypeModel) {
        GroupPayDetail detail = new GroupPayDetail();
        detail.setDisId(item.getDisId());
        // Both ids are set to the same disId.
        detail.setCouponDiscountId(item.getDisId());
        detail.setCashierDiscountName(TextUtils.isEmpty(item.getCouponName()) ? item.getDisName() : item.getCouponName());
        detail.setCashierDiscountNum(item.getSelectCount());
        // Amounts are per coupon times the count: 3000 chosen twice gives 6000.
        detail.setCashierDiscountAmt(item.getDisAmt() * item.getSelectCount());
        detail.setFaceValue(item.getFaceValue());
        detail.setActualReceipts(item.getActualReceipts() * item.getSelectCount());
        // The scanned code is used when there is one, otherwise the item's uuid.
        detail.setCashierCouponId(TextUtils.isEmpty(item.couponCode) ? item.getUuid() : item.couponCode);
        detail.setGroupPayChannel(payTypeModel.getSrcThirdPay());
        // A goods coupon is marked "2" and tied to the first goods of its list; any other coupon
        // is marked "0".
        if (item.isGoodsCoupon()) {
            detail.setDishGroupType("2");
            if (item.getUnDiscountGoodsIdList() != null && !item.getUnDiscountGoodsIdList().isEmpty()) {
                detail.setGoodsId(item.getUnDiscountGoodsIdList().get(0));
            }
        } else {
            detail.setDishGroupType("0");
        }
        return detail;
    }

    private static GroupPayDetail toDetail(GroupPayModel model) {
        GroupPayDetail detail = new GroupPayDetail();
        detail.setDisId(model.getCashierDiscountId());
        detail.setCouponDiscountId(model.getCouponDiscountId());
        detail.setCashierDiscountName(model.getCashierDiscountName());
        detail.setCashierDiscountNum(model.getCashierDiscountNum());
        detail.setCashierDiscountAmt(model.getCashierDiscountAmt());
        detail.setFaceValue(model.getFaceValue());
        detail.setActualReceipts(model.getActualReceipts());
        detail.setCashierCouponId(model.getCashierCouponId());
        detail.setGroupPayChannel(model.getGroupPayChannel());
        detail.setMetuanCouponId(model.getMetuanCouponId());
        detail.setGoodsId(model.getGoodsId());
        detail.setDishGroupType(model.getDishGroupType());
        return detail;
    }

    private List<GroupPayDisInfo> groupPayFrom(OrderModel order) {
        Map<String, GroupPayDisInfo> map = new LinkedHashMap<>();
        if (order.getGroupPayList() != null) {
            for (GroupPayModel model : order.getGroupPayList()) {
                GroupPayDisInfo info = map.get(model.getGroupPayType());
                if (info == null) {
                    info = new GroupPayDisInfo();
                    info.setGroupPayType(model.getGroupPayType());
                    // Unlike loadOrderInfo, the name comes from the first coupon, with no pay
                    // panel lookup.
                    info.setGroupPayName(model.getCashierDiscountName());
                    map.put(model.getGroupPayType(), info);
                }
                info.getGroupPayDetailList().add(toDetail(model));
            }
        }
        return new ArrayList<>(map.values());
    }

    @Override
    public void removeGroupPay(GroupPayDetail detail) {
        if (detail == null) {
            return;
        }
        Iterator<Map.Entry<String, GroupPayDisInfo>> it = groupPayMap.entrySet().iterator();
        while (it.hasNext()) {
            GroupPayDisInfo info = it.next().getValue();
            // Matched by equals; a pay type left with no coupons is dropped.
            info.getGroupPayDetailList().remove(detail);
            if (info.getGroupPayDetailList().isEmpty()) {
                it.remove();
            }
        }
    }

    /**
     * Drops the coupons whose code (cashierCouponId) is in list.
     */
    public void removeGroupPayList(List<String> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        Iterator<Map.Entry<String, GroupPayDisInfo>> it = groupPayMap.entrySet().iterator();
        while (it.hasNext()) {
            GroupPayDisInfo info = it.next().getValue();
            Iterator<GroupPayDetail> details = info.getGroupPayDetailList().iterator();
            while (details.hasNext()) {
                // Coupons are matched by code, so every coupon with a listed code is removed under
                // any pay type.
                if (list.contains(details.next().getCashierCouponId())) {
                    details.remove();
                }
            }
            if (info.getGroupPayDetailList().isEmpty()) {
                it.remove();
            }
        }
    }

    public boolean hasGroupPayType(String payId) {
        GroupPayDisInfo info = groupPayMap.get(payId);
        return info != null && !info.getGroupPayDetailList().isEmpty();
    }

    /**
     * A goods (dish) coupon is among the group-buy payments.
     */
    public boolean hasDishGroupPayType() {
        for (GroupPayDisInfo info : groupPayMap.values()) {
            for (GroupPayDetail detail : info.getGroupPayDetailList()) {
                if ("2".equals(detail.getDishGroupType())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Gives payTypeModel the coupons its pay type already pays with on this order, so its coupon
     * dialog starts from them.
     */
    public void loadSrcPayType(PayTypeModel payTypeModel, OrderModel orderModel) {
        if (payTypeModel == null) {
            return;
        }
        if (orderModel != null) {
            // The order's group-buy coupons are merged in first, so the dialog also sees what the
            // order already carries.
            loadOrderInfo(orderModel, null);
        }
        List<DiscountItemModel> list = new ArrayList<>();
        GroupPayDisInfo info = groupPayMap.get(payTypeModel.getPayId());
        if (info != null) {
            for (GroupPayDetail detail : info.getGroupPayDetailList()) {
                // The per-coupon amount is the stored total over the count: 6000 for 2 gives 3000,
                // and a count of 0 keeps the total.
                DiscountItemModel item = new DiscountItemModel(detail.getDisId(), detail.getCashierDiscountName(),
                        detail.getCashierCouponId(), detail.getCashierDiscountNum() > 0 ? detail.getCashierDiscountAmt() / detail.getCashierDiscountNum() : detail.getCashierDiscountAmt(),
                        (int) detail.getCashierDiscountNum());
                item.setFaceValue(detail.getFaceValue());
                item.setCouponName(detail.getCashierDiscountName());
                list.add(item);
            }
        }
        payTypeModel.setSelectDiscountList(list);
    }

    /**
     * Works out, for each coupon of selectPayType, how many the order can still take (maxCount;
     * below 0 none).
     */
    @Override
    public void loadLastPayType(PayTypeModel selectPayType, OrderModel cartModel) {
        if (selectPayType == null) {
            return;
        }
        if (orderDisCalcRspData == null) {
            orderCalc(cartModel);
        }
        // What is left is the amount to pay without the fixed-price lines, taken from the last
        // result.
        long left = orderDisCalcRspData.getOrderPayAmt() - orderDisCalcRspData.getFixedPriceTotalAmt();
        List<DiscountItemModel> items = new ArrayList<>();
        if (selectPayType.getDiscountList() != null) {
            items.addAll(selectPayType.getDiscountList());
        }
        // The pay type's own coupon is added unless the list already holds an equal one.
        if (selectPayType.getCouponModel() != null && !items.contains(selectPayType.getCouponModel())) {
            items.add(selectPayType.getCouponModel());
        }
        for (DiscountItemModel item : items) {
            // A coupon without an amount gets 1 while anything is left, and -1 otherwise.
            if (item.getDisAmt() <= 0) {
                item.maxCount = left > 0 ? 1 : -1;
            } else {
                // Rounded down: 10000 left with coupons of 3000 gives 3, and 2000 left gives 0,
                // stored as -1.
                long count = left / item.getDisAmt();
                item.maxCount = count > 0 ? (int) count : -1;
            }
        }
    }

    /**
     * How many vouchers of a deal the order can take: none when nothing is left to pay, one for a
     * one-per-order deal, for a times card what is left of its uses, else as many as fit into what
     * is left (at least one), never more than were scanned.
     */
    @Override
    public int getMaxGroupCount(PayCouponListModel couponListModel, PayTypeModel payTypeModel, OrderModel orderModel) {
        if (couponListModel == null) {
            return 0;
        }
        if (orderDisCalcRspData == null) {
            orderCalc(orderModel);
        }
        long left = orderDisCalcRspData.getOrderPayAmt() - orderDisCalcRspData.getFixedPriceTotalAmt();
        if (left <= 0) {
            return 0;
        }
        int count = couponListModel.getCount();
        if (couponListModel.isTimeCard()) {
            // A times card offers its remaining uses, up to the vouchers scanned: 10 uses with 7
            // spent and 5 scanned gives 3.
            return Math.max(0, Math.min(count, couponListModel.getTimesCount() - couponListModel.getTimesUsed()));
        }
        if (couponListModel.isOneOrderPay()) {
            return Math.min(1, count);
        }
        if (couponListModel.getDealValue() <= 0) {
            return count;
        }
        // Rounded up, so the last voucher may cover the rest: 10000 left with deals of 3000 gives
        // 4, capped at the number scanned.
        long fit = (left + couponListModel.getDealValue() - 1) / couponListModel.getDealValue();
        return (int) Math.max(0, Math.min(count, fit));
    }

    /**
     * For times cards returned by a voucher query: the uses they offer together.
     */
    @Override
    public int getMaxGroupCount(List<DiscountItemModel> discountItem, PayTypeModel payTypeModel, OrderModel orderModel) {
        int total = 0;
        if (discountItem != null) {
            for (DiscountItemModel item : discountItem) {
                // Negative counts add nothing.
                total += Math.max(0, item.getSelectCount());
            }
        }
        return total;
    }

    /**
     * Null when discountItem (selectCount of them) fits what the order has left to pay; else the
     * reason (codes 800011 to 800013).
     */
    @Override
    public CheckGrouponDisResp isCanNotGroupAdd(PayTypeModel selectPayType, OrderModel orderModel, DiscountItemModel discountItem) {
        if (orderDisCalcRspData == null) {
            orderCalc(orderModel);
        }
        // A count of 0 is checked as one voucher.
        long amt = discountItem == null ? 0 : discountItem.getDisAmt() * Math.max(1, discountItem.getSelectCount());
        CheckGrouponDisResp resp = new GrouponCalc().check(orderDisCalcRspData.getOrderPayAmt(),
                orderDisCalcRspData.getFixedPriceTotalAmt(), amt);
        return GrouponCalc.CODE_OK.equals(resp.getCode()) ? null : resp;
    }

    /**
     * Whether payTypeModel can pay this order: it is not switched off, a balance needs a member,
     * and something must be left to pay.
     */
    @Override
    public CheckPayTypeRsp checkPay(PayTypeModel payTypeModel) {
        CheckPayTypeRsp rsp = new CheckPayTypeRsp();
        // The checks run in order, so a disabled pay type reports "800009" even without a member.
        // With no result yet, the amount check is skipped.
        if (payTypeModel == null || payTypeModel.disable) {
            rsp.setCanPay(false);
            rsp.setCode("800009");
        } else if (payTypeModel.isBalance() && memberInfoModel == null) {
            rsp.setCanPay(false);
            rsp.setCode("800005");
        } else if (orderDisCalcRspData != null && orderDisCalcRspData.getOrderPayAmt() <= 0) {
            rsp.setCanPay(false);
            rsp.setCode("800008");
        }
        if (!rsp.isCanPay()) {
            // The message is the pay type's name, or empty when there is none.
            rsp.setMsg(payTypeModel == null ? "" : payTypeModel.getPayName());
        }
        return rsp;
    }

    // ================================================================== table cache

    /**
     * Writes this manager's choices for the order into cacheModel (see parseDiscount).
     */
    public void packageDiscount(TableCacheModel cacheModel) throws JSONException {
        if (cacheModel == null) {
            return;
        }
        JSONObject data = new JSONObject();
        // Nulls are written as empty text or left out; parseDiscount turns an empty wipe-zero type
        // back into null.
        data.put("cashierDiscount", cashierDiscount);
        data.put("cashierDisAmt", cashierDisAmt);
        data.put("cashierDisRemark", cashierDisRemark == null ? "" : cashierDisRemark);
        data.put("selectDiscountList", new JSONArray(ObjectJsonMapper.toJson(new ArrayList<>(selectDiscountMap.values()))));
        data.put("wipeZeroType", wipeZeroType == null ? "" : wipeZeroType);
        data.put("wipeZeroAmt", wipeZeroAmt);
        data.put("calcTipEnabled", calcTipEnabled);
        if (currentTipConfig != null) {
            data.put("tipConfig", new JSONObject(ObjectJsonMapper.toJson(currentTipConfig)));
        }
        if (oldWeakUserInfoData != null) {
            data.put("oldWeak", new JSONObject(ObjectJsonMapper.toJson(oldWeakUserInfoData)));
        }
        data.put("memberDisTypes", new JSONArray(memberDisTypes));
        data.put("coupons", new JSONObject(ObjectJsonMapper.toJson(selectCouponMap)));
        data.put("timesCards", new JSONArray(ObjectJsonMapper.toJson(new ArrayList<>(timesCardUseMap.values()))));
        data.put("appointPromotions", new JSONObject(ObjectJsonMapper.toJson(appointPromotionMap)));
        cacheModel.getJsonObject().put(KEY_CALC_DIS, data);
        // Group-buy payments go under their own key, outside the calculation data, so
        // parseDiscount can skip them for table orders.
        cacheModel.getJsonObject().put(TableCacheModel.KEY_GROUP_PAY_LIST,
                new JSONArray(ObjectJsonMapper.toJson(new ArrayList<>(groupPayMap.values()))));
    }

    /**
     * Restores the choices packageDiscount kept in cacheModel; isLight also restores the group-buy
     * coupons (a table order carries its own).
     */
    public void parseDiscount(TableCacheModel cacheModel, boolean isLight) {
        if (cacheModel == null) {
            return;
        }
        JSONObject data = cacheModel.getJsonObject().optJSONObject(KEY_CALC_DIS);
        if (data != null) {
            // Missing values fall back to no cashier rate and no amount.
            cashierDiscount = data.optDouble("cashierDiscount", 100);
            cashierDisAmt = data.optLong("cashierDisAmt");
            cashierDisRemark = data.optString("cashierDisRemark");
            // Cleared before parsing, so an unreadable list leaves no rules chosen.
            selectDiscountMap.clear();
            List<FullOrderDisRequireData> selects = parse(data.optJSONArray("selectDiscountList"), new TypeToken<List<FullOrderDisRequireData>>() {
            });
            if (selects != null) {
                for (FullOrderDisRequireData select : selects) {
                    selectDiscountMap.put(select.getDisId(), select);
                }
            }
            // An empty type, as packageDiscount writes for none, becomes null.
            wipeZeroType = TextUtils.isEmpty(data.optString("wipeZeroType")) ? null : data.optString("wipeZeroType");
            wipeZeroAmt = data.optLong("wipeZeroAmt");
            calcTipEnabled = data.optBoolean("calcTipEnabled");
            JSONObject tip = data.optJSONObject("tipConfig");
            currentTipConfig = tip == null ? null : ObjectJsonMapper.parseJsonObject(tip.toString(), TipConfigModel.class);
            JSONObject oldWeak = data.optJSONObject("oldWeak");
            oldWeakUserInfoData = oldWeak == null ? null : ObjectJsonMapper.parseJsonObject(oldWeak.toString(), OldWeakInfoModel.class);
            JSONArray types = data.optJSONArray("memberDisTypes");
            // Without a stored list, the current discount types stay.
            if (types != null) {
                memberDisTypes.clear();
                for (int i = 0; i < types.length(); i++) {
                    memberDisTypes.add(types.optString(i));
                }
            }
            selectCouponMap.clear();
            JSONObject coupons = data.optJSONObject("coupons");
            if (coupons != null) {
                Iterator<String> keys = coupons.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Keys come back as text and counts as longs, matching the map's types.
                    selectCouponMap.put(key, coupons.optLong(key));
                }
            }
            timesCardUseMap.clear();
            List<DisTimesCardInfo> cards = parse(data.optJSONArray("timesCards"), new TypeToken<List<DisTimesCardInfo>>() {
            });
            if (cards != null) {
                for (DisTimesCardInfo card : cards) {
                    // Rebuilt by card id, the key the rest of this manager expects.
                    timesCardUseMap.put(card.getTimesCardId(), card);
                }
            }
            appointPromotionMap.clear();
            JSONObject appoint = data.optJSONObject("appointPromotions");
            if (appoint != null) {
                Iterator<String> keys = appoint.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    appointPromotionMap.put(key, appoint.optLong(key));
                }
            }
        }
        // Only a light order restores these; a table order brings its own through loadOrderInfo.
        if (isLight) {
            List<GroupPayDisInfo> groups = parse(cacheModel.getJsonObject().optJSONArray(TableCacheModel.KEY_GROUP_PAY_LIST),
                    new TypeToken<List<GroupPayDisInfo>>() {
                    });
            // Cleared even when the cache has no list, so a light order never keeps an older
            // order's coupons.
            groupPayMap.clear();
            if (groups != null) {
                for (GroupPayDisInfo info : groups) {
                    groupPayMap.put(info.getGroupPayType(), info);
                }
            }
        }
    }

    /**
     * A missing array gives null, which each caller checks before use.
     */
    private static <T> T parse(JSONArray array, TypeToken<T> typeToken) {
        if (array == null) {
            return null;
        }
        return ObjectJsonMapper.parseJsonList(array.toString(), typeToken);
    }
}
