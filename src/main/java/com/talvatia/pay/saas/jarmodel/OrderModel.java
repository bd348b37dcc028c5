package com.talvatia.pay.saas.jarmodel;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.InstanceCreator;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.model.OrderDisModel;
import com.talvatia.pay.saas.model.OrderTaxInfoModel;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;

import org.json.JSONArray;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import lombok.Data;
import lombok.ToString;

/**
 * An order as the cloud and the LAN server send it (Gson maps the JSON keys onto the fields of
 * the same name). Amounts are in fen. The raw JSON is kept in json; setJson fills the fields from
 * it, parseWithJSON does so only once (isParseJson) and then rebuilds the lists derived from the
 * detail lines (loadPriceList).
 * <p>
 * orderState: "00" created, "01" waiting for payment, "02" paid and waiting to be accepted, "03"
 * paid (accepted), "04" delivering, "05" completed, "06" cancelled, "07" refunded, "77" payment
 * failed, "99" closed. heavy marks a table-service (重餐) order, a light (fast food) order
 * otherwise. channelType is the order source ("00"/"05"/"06" mini program, "02"/"19" Ele.me,
 * "03"/"04"/"21" Meituan, "09"/"13"/"15" Douyin, "14" Aomi, "16" JD, "17" Meituan Shangou, "18"
 * KT, "20" Grab, overseas platforms in DataConstants.ChannelType.OVERSEAS_THIRD_CHANNEL).
 * isMealOrder marks a takeaway order, unionTable "1" joined tables; groupType "1" the parent
 * and "2" a child of orders delivered together; hasBillSplit "1" an order paid in split bills,
 * parentOrderNo the order a split bill belongs to ("" or "0" for none).
 */
@Data
public class OrderModel implements Serializable {
    public static final String STATE_CREATED = "00";
    public static final String STATE_WAIT_PAY = "01";
    public static final String STATE_WAIT_ACCEPT = "02";
    public static final String STATE_PAID = "03";
    public static final String STATE_DELIVERING = "04";
    public static final String STATE_DONE = "05";
    public static final String STATE_CANCEL = "06";
    public static final String STATE_REFUND = "07";
    public static final String STATE_PAY_FAIL = "77";
    public static final String STATE_CLOSED = "99";

    private static final Set<String> THIRD_CHANNEL_TYPES = new HashSet<>(Arrays.asList(
            "02", "03", "04", "09", "13", "14", "15", "16", "17", "18", "19", "20", "21"));

    private long orderNo;
    private String thirdOrderNo;
    private String parentOrderNo;
    private String orderState;
    private String orderType;
    private String channelType;
    private int fromType;
    private boolean heavy;
    private boolean isMealOrder;
    private String groupType;
    private String groupOneMealCode;
    private String hasBillSplit;
    private Date crtTm;
    private String crtTmStr;
    private String payTm;
    private String refundTm;
    private String deliverTm;
    private String openTableTmStr;
    private String buffetStartTimeLimit;
    private String payType;
    private String payTypeExtra;
    private String paySsn;
    private String accountId;
    private String accountMemo;

    private long orderAmt;
    private long orderDisAmt;
    private long payAmt;
    private long payAmtExtra;
    private long cashierDisAmt;
    private long couponAmt;
    private long memberDayDisAmt;
    private long memberLevelDisAmt;
    private long memberPriceDisAmt;
    private long integralDeductionAmt;
    private long timesCardDisAmt;
    private long chargeOffDisAmt;
    private long fullOrderDisAmt;
    private long fullMinusAmt;
    private long singleGoodsDisAmt;
    private long platHongBao;
    private long thirdMchntIncome;
    private long expressAmt;
    private long unionPayDisAmt;
    private long minFeeAmt;
    private long ptFeeAmt;
    private long lunchBoxFee;
    private long serviceTipFeeAmt;
    private long goodsNoFeeAmt;
    private long refundAmt;
    private long cashReceivedAmt;
    private long changeAmt;
    private long invoiceAmt;
    private long payBalance;
    private long userBalance;
    private long mainAccountAmt;
    private long giftAmt;
    private long memberPoints;
    /** The part paid by scan when payments are mixed. */
    private long scanPay;
    private long scanPartPayAmt;
    private long billWipeZeroAmt;
    private double tmCashierDiscount;
    private double groupProductCount;

    private long guestsCount;
    private String mealCode;
    private long mealSerNo;
    private String tableTermName;
    private String tableTalvatiaId;
    private String tmTalvatiaId;
    private String cashierId;
    private String openCashierId;
    private String payCashierId;
    private String refundCashierId;
    private String userMemo;
    private String orderCancelReason;
    private String contactMobile;
    private String expressState;
    private String orderSelfDeliveryPoint;
    private OrderAddressInfo orderAddressInfo;
    private String thirdPtOrderBatchType;
    private String thirdPtOrderMealCodeList;
    private String memberOpenId;
    /** The payer's own id on the pay platform. */
    private String openid;
    private String memberPhone;
    private String memberNickName;
    private String preCardNo;
    private boolean isMembership;
    private boolean padConfirm;
    private String unionTable;
    private boolean barPrint;
    private boolean cashPrintLabelCloud = true;
    private boolean miniFastOrder;
    private boolean mtMinPayOrder;
    private boolean thirdIsBasketsBooking;
    private boolean pointExchange;
    private boolean antiCheckouted;
    /** A deposit order (押金单). */
    private boolean deposit;
    private boolean mealConfirmOffline;
    /** Package lines carry their dishes in packageDetailList, linked back by parseWithJSON. */
    private boolean hasPckList = true;

    private List<OrderProductModel> detailList = new ArrayList<>();
    private List<OrderPayModel> payRecordList = new ArrayList<>();
    private List<GroupPayModel> groupPayList = new ArrayList<>();
    private List<OldWeakInfoModel.OldWeakUserInfoModel> dinerList = new ArrayList<>();
    private List<OrderCommissionModel> commissionCalcList = new ArrayList<>();
    private List<OrderTaxInfoModel> orderTaxInfoList = new ArrayList<>();
    private OrderDisModel orderDisModel;
    private OrderTicketModel ticketInfo;

    /** The meal standard (buffet level) of the order. */
    public DetailStandardModel standardModel;
    public boolean isConfirmOrder;
    public String secondOrderNo;
    /** Tax free amounts and VAT (Philippines). */
    public long taxInFee;
    public long taxOutFee;
    public long totalFreeTaxAmt;
    public long totalFreeInTaxAmt;
    public long totalFreeCalcTaxAmt;
    public long totalPreTaxAmt;
    public long regDiscTransAmt;
    public List<OrderProductModel> disCountTaxFreeModelList = new ArrayList<>();
    /** Service fee (the cloud's serviceFee) and surcharge of the order; loadPriceList sums them from the fee lines. */
    @SerializedName(value = "serviceFee", alternate = "serviceFree")
    public long serviceFree;
    public long surchargeFee;
    /** Fixed / fluctuating amount (getOrderFixedInfo), kept by loadPriceList. */
    public long[] fixedAmtList;

    /** Local state, not part of the order's JSON. */
    public transient boolean isParseJson;
    public transient boolean needPrint;
    public transient boolean usePadPrint;
    public transient boolean newOrderVoice;
    public transient boolean allTicketPrint;
    public transient String printTime;
    @ToString.Exclude
    public transient OrderBillPayModel currentPayBillModel;
    @ToString.Exclude
    private transient String json;

    public String getOrderNoStr() {
        return isVaildOrderNo() ? String.valueOf(orderNo) : "";
    }

    public boolean isVaildOrderNo() {
        return orderNo > 0;
    }

    /**
     * The key of the order in print and voice records: the order number, or the third order number
     * while there is none.
     */
    public String getActionId() {
        return isVaildOrderNo() ? getOrderNoStr() : (thirdOrderNo == null ? "" : thirdOrderNo);
    }

    public boolean equalActionId(String actionId) {
        return !TextUtils.isEmpty(actionId) && actionId.equals(getActionId());
    }

    public String getLogThirdOrderNo() {
        return thirdOrderNo == null ? "" : thirdOrderNo;
    }

    public boolean getIsMembership() {
        return isMembership;
    }

    public boolean isHeavyOrder() {
        return heavy;
    }

    public boolean isCanPay() {
        return STATE_CREATED.equals(orderState) || STATE_WAIT_PAY.equals(orderState);
    }

    public boolean isDoneOrder() {
        return STATE_DONE.equals(orderState);
    }

    /**
     * Paid but not completed yet.
     */
    public boolean isCanComplete() {
        return STATE_PAID.equals(orderState) || STATE_DELIVERING.equals(orderState);
    }

    public boolean isCancelOrder() {
        return STATE_CANCEL.equals(orderState);
    }

    public boolean isRefundOrder() {
        return STATE_REFUND.equals(orderState);
    }

    /**
     * Part of the payment was refunded: 0 &lt; refundAmt &lt; payAmt.
     */
    public boolean isPartRefundOrder() {
        return refundAmt > 0 && refundAmt < payAmt;
    }

    public boolean isThirdOrder() {
        if (channelType == null) {
            return false;
        }
        return THIRD_CHANNEL_TYPES.contains(channelType)
                || DataConstants.ChannelType.OVERSEAS_THIRD_CHANNEL.containsKey(channelType);
    }

    /**
     * A takeaway order: marked so, or from a delivery platform.
     */
    public boolean isCellOrder() {
        return isMealOrder || isThirdOrder();
    }

    /**
     * Tables joined for the order.
     */
    public boolean isUnionTable() {
        return "1".equals(unionTable);
    }

    public boolean isGroupParent() {
        return "1".equals(groupType);
    }

    public boolean isGroupChild() {
        return "2".equals(groupType);
    }

    public boolean isGroupOrder() {
        return isGroupParent() || isGroupChild();
    }

    public boolean isNoGroupOrder() {
        return !isGroupOrder();
    }

    public boolean isBillSplit() {
        return "1".equals(hasBillSplit);
    }

    public boolean isChildOrder() {
        return !TextUtils.isEmpty(parentOrderNo) && !"0".equals(parentOrderNo);
    }

    /**
     * The order itself is being paid in split bills.
     */
    public boolean isBillSplitPay() {
        return isBillSplit() && !isChildOrder();
    }

    /**
     * Paid on a credit account.
     */
    public boolean isCreditOrder() {
        return !TextUtils.isEmpty(accountId);
    }

    /**
     * A deposit order that is not closed yet.
     */
    public boolean isDepositNoUse() {
        return deposit && !STATE_CLOSED.equals(orderState);
    }

    public boolean hasDepositRecord() {
        if (payRecordList != null) {
            for (OrderPayModel payModel : payRecordList) {
                if (payModel.isDeposit()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Paid with a main payment and an extra one (e.g. scan plus balance).
     */
    public boolean isMorePay() {
        return !TextUtils.isEmpty(payTypeExtra) && payAmtExtra != 0;
    }

    /**
     * Paid in more than one payment.
     */
    public boolean isPayTypeMultiPay() {
        return payRecordList != null && payRecordList.size() > 1;
    }

    /**
     * A light order settled with group-buy coupons.
     */
    public boolean isLightCouponOrder() {
        return !heavy && groupPayList != null && !groupPayList.isEmpty();
    }

    /**
     * Can be invoiced: paid, not cancelled or refunded, and not fully invoiced.
     */
    public boolean isCanDrawInvoice() {
        return !isCanPay() && !isCancelOrder() && !isRefundOrder() && invoiceAmt < payAmt - refundAmt;
    }

    /**
     * The memo asks to take the order away.
     */
    public boolean isUserMemoCell() {
        return userMemo != null && (userMemo.contains("外带") || userMemo.contains("打包"));
    }

    /**
     * Has a lunch-box (packing) fee: lunchBoxFee above 0 or a packing-fee line not returned.
     */
    public boolean isHasCellPackage() {
        if (lunchBoxFee > 0) {
            return true;
        }
        for (OrderProductModel productModel : safeDetails()) {
            if (productModel.isLunchBoxFeeProduct() && !productModel.isDelete()) {
                return true;
            }
        }
        return false;
    }

    /**
     * A card other than the one the order's balance payment used: the order has a card
     * (preCardNo), part of it was paid by balance, and the given card differs.
     */
    public boolean isErrorPreCardNo(String cardNo) {
        if (TextUtils.isEmpty(preCardNo) || TextUtils.isEmpty(cardNo)) {
            return false;
        }
        return getPayTypeAmt(PayTypeModel.PAY_ID_BALANCE) > 0 && !preCardNo.equals(cardNo);
    }

    /**
     * The amount shown for the order: the discounted amount while it can be paid, the paid amount
     * after.
     */
    public long displayPayAmt() {
        return isCanPay() ? orderDisAmt : payAmt;
    }

    /**
     * What is still to pay: orderDisAmt less the payments made (getMultiTotalPayAmt).
     */
    public long getWaitPayAmt() {
        return orderDisAmt - getMultiTotalPayAmt();
    }

    /**
     * The sum of what is left of each payment (OrderPayModel.getRealPayAmt).
     */
    public long getMultiTotalPayAmt() {
        long amt = 0;
        if (payRecordList != null) {
            for (OrderPayModel payModel : payRecordList) {
                amt += payModel.getRealPayAmt();
            }
        }
        return amt;
    }

    /**
     * The sum of what is left of the payments of one pay method (payType code, e.g. "YFK").
     */
    public long getPayTypeAmt(String type) {
        long amt = 0;
        if (payRecordList != null && type != null) {
            for (OrderPayModel payModel : payRecordList) {
                if (type.equals(payModel.getPayType())) {
                    amt += payModel.getRealPayAmt();
                }
            }
        }
        return amt;
    }

    /**
     * The first payment of a pay method; with canRefund only one with something left to refund.
     */
    public OrderPayModel getOrderPayModel(String type, boolean canRefund) {
        if (payRecordList == null || type == null) {
            return null;
        }
        for (OrderPayModel payModel : payRecordList) {
            if (type.equals(payModel.getPayType()) && (!canRefund || payModel.getRealPayAmt() > 0)) {
                return payModel;
            }
        }
        return null;
    }

    /**
     * The tips paid with the payments of one pay method, or with all payments for null.
     */
    public long getServiceTipPaidAmt(String type) {
        long amt = 0;
        if (payRecordList != null) {
            for (OrderPayModel payModel : payRecordList) {
                if (type == null || type.equals(payModel.getPayType())) {
                    amt += payModel.getServiceTip();
                }
            }
        }
        return amt;
    }

    /**
     * Group-buy coupons keyed by coupon id (cashierCouponId).
     */
    public Map<String, GroupPayModel> getGroupPayMap() {
        LinkedHashMap<String, GroupPayModel> map = new LinkedHashMap<>();
        if (groupPayList != null) {
            for (GroupPayModel model : groupPayList) {
                map.put(model.getCashierCouponId(), model);
            }
        }
        return map;
    }

    /**
     * Group-buy coupons keyed like GroupCouponParams.GroupCouponInfo.getUuid: discount id, count,
     * coupon id, type, goods id and coupon discount id run together.
     */
    public Map<String, GroupPayModel> getGroupUuidPayMap() {
        LinkedHashMap<String, GroupPayModel> map = new LinkedHashMap<>();
        if (groupPayList != null) {
            for (GroupPayModel model : groupPayList) {
                String uuid = model.getCashierDiscountId() + "" + model.getCashierDiscountNum() + model.getCashierCouponId()
                        + model.getGroupPayType() + model.getGoodsId() + model.getCouponDiscountId();
                map.put(uuid, model);
            }
        }
        return map;
    }

    /**
     * The cashier discounts of the order's discount model; empty without one.
     */
    public List<OrderDisModel.CashierOrderDisModel> getCashierDisList() {
        if (orderDisModel == null || orderDisModel.getCashierDisList() == null) {
            return new ArrayList<>();
        }
        return orderDisModel.getCashierDisList();
    }

    /**
     * The names of the cashier discounts joined with ",".
     */
    public String getCashierDisName() {
        StringBuilder builder = new StringBuilder();
        for (OrderDisModel.CashierOrderDisModel disModel : getCashierDisList()) {
            if (TextUtils.isEmpty(disModel.getCashierDiscountName())) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(disModel.getCashierDiscountName());
        }
        return builder.toString();
    }

    /**
     * The taxes of the order keyed by tax type id.
     */
    public Map<Long, OrderTaxInfoModel> getOrderTaxInfoMap() {
        LinkedHashMap<Long, OrderTaxInfoModel> map = new LinkedHashMap<>();
        if (orderTaxInfoList != null) {
            for (OrderTaxInfoModel taxInfoModel : orderTaxInfoList) {
                map.put(taxInfoModel.getTaxTypeId(), taxInfoModel);
            }
        }
        return map;
    }

    /**
     * The table shown for the order, "" without one.
     */
    public String getDeskName() {
        return tableTermName == null ? "" : tableTermName;
    }

    /**
     * The order's table, "" without one (a counter order).
     */
    public String getTableTermName() {
        return getDeskName();
    }

    public String getAddress() {
        return orderAddressInfo == null || orderAddressInfo.getAddress() == null ? "" : orderAddressInfo.getAddress();
    }

    /**
     * The creation time as text; formatted from crtTm ("yyyy-MM-dd HH:mm:ss") when not given.
     */
    public String getCrtTmStr() {
        if (TextUtils.isEmpty(crtTmStr) && crtTm != null) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(crtTm);
        }
        return crtTmStr;
    }

    /**
     * The meal code without a leading "#", "" when none.
     */
    public String getSimleMealCode() {
        if (mealCode == null) {
            return "";
        }
        String code = mealCode.trim();
        while (code.startsWith("#")) {
            code = code.substring(1);
        }
        return code;
    }

    /**
     * The meal code to call the order by, else the meal serial number, else "".
     */
    public String getMealCodeStr() {
        String code = getSimleMealCode();
        if (!code.isEmpty()) {
            return code;
        }
        return mealSerNo > 0 ? String.valueOf(mealSerNo) : "";
    }

    /**
     * The user memo with its parts (separated by "/" or ",") joined with ",", empty parts dropped:
     * "no ice/ less sugar" gives "no ice,less sugar".
     */
    public String getFormatUserMemo() {
        if (TextUtils.isEmpty(userMemo)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String part : userMemo.split("[/,]")) {
            String text = part.trim();
            if (text.isEmpty()) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(text);
        }
        return builder.toString();
    }

    /**
     * The goods count: the sum of goodsNumber of the goods lines not returned (fee lines left out).
     */
    public double getProductCount() {
        double count = 0;
        for (OrderProductModel productModel : safeDetails()) {
            if (!productModel.isDelete() && !productModel.isFeeProduct()) {
                count += productModel.getGoodsNumber();
            }
        }
        return count;
    }

    /**
     * The weighed lines (not returned) whose weight is not confirmed.
     */
    public int getNoWeightCount() {
        int count = 0;
        for (OrderProductModel productModel : safeDetails()) {
            if (!productModel.isDelete() && productModel.isWeighNoConfirm()) {
                count++;
            }
        }
        return count;
    }

    /**
     * The deposit line, null without one.
     */
    public OrderProductModel getDepositModel() {
        for (OrderProductModel productModel : safeDetails()) {
            if (productModel.isDepositProduct()) {
                return productModel;
            }
        }
        return null;
    }

    /**
     * The deposit charged on goods lines (totalDisAmt of the deposit lines), returned lines only
     * counted withDeleted.
     */
    public long getProductDepositAmt(boolean withDeleted) {
        long amt = 0;
        for (OrderProductModel productModel : safeDetails()) {
            if (productModel.isDepositProduct() && (withDeleted || !productModel.isDelete())) {
                amt += productModel.getTotalDisAmt();
            }
        }
        return amt;
    }

    public List<OrderProductModel> getSurchargeProductList() {
        List<OrderProductModel> list = new ArrayList<>();
        for (OrderProductModel productModel : safeDetails()) {
            if (productModel.isSurchargeProduct()) {
                list.add(productModel);
            }
        }
        return list;
    }

    /**
     * Has a dish (not returned) to be paid before it is made.
     */
    public boolean hasBefourPayProduct() {
        for (OrderProductModel productModel : safeDetails()) {
            if (!productModel.isDelete() && productModel.isBefourPay()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every dish (not returned) is paid before it is made; false without dishes.
     */
    public boolean isAllBefourPay() {
        boolean hasProduct = false;
        for (OrderProductModel productModel : safeDetails()) {
            if (productModel.isDelete() || productModel.isFeeProduct()) {
                continue;
            }
            hasProduct = true;
            if (!productModel.isBefourPay()) {
                return false;
            }
        }
        return hasProduct;
    }

    /**
     * Paid after the meal: no dish is to be paid first.
     */
    public boolean isAfeterPay() {
        return !hasBefourPayProduct();
    }

    /**
     * Pay-first dishes (not returned) not paid yet.
     */
    public List<OrderProductModel> getBefourNoPayDetailList() {
        List<OrderProductModel> list = new ArrayList<>();
        for (OrderProductModel productModel : safeDetails()) {
            if (!productModel.isDelete() && productModel.isBefourPay() && !productModel.isPayDone()) {
                list.add(productModel);
            }
        }
        return list;
    }

    /**
     * Dishes (not returned) added from the mini program and not paid yet.
     */
    public List<OrderProductModel> getWxAppNotPayDetailList() {
        List<OrderProductModel> list = new ArrayList<>();
        for (OrderProductModel productModel : safeDetails()) {
            if (!productModel.isDelete() && !productModel.isPayDone()
                    && DataConstants.ChannelType.FyMinApp.contains(productModel.getAddDishChannel())) {
                list.add(productModel);
            }
        }
        return list;
    }

    /**
     * The line (or package dish) whose thirdDetailNo or detailNo is id.
     */
    public OrderProductModel getOrderProductModelById(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        for (OrderProductModel productModel : safeDetails()) {
            if (matchId(productModel, id)) {
                return productModel;
            }
            if (productModel.getPackageDetailList() != null) {
                for (OrderProductModel child : productModel.getPackageDetailList()) {
                    if (matchId(child, id)) {
                        return child;
                    }
                }
            }
        }
        return null;
    }

    /**
     * {fixed, fluctuating}: the goodsPayAmt of the fixed-price goods lines and of the other goods
     * lines, returned lines and fee lines left out.
     */
    public long[] getOrderFixedInfo() {
        long fixedAmt = 0;
        long unFixedAmt = 0;
        for (OrderProductModel productModel : safeDetails()) {
            if (productModel.isDelete() || productModel.isFeeProduct()) {
                continue;
            }
            if (productModel.isFixedPriceGoods()) {
                fixedAmt += productModel.getGoodsPayAmt();
            } else {
                unFixedAmt += productModel.getGoodsPayAmt();
            }
        }
        return new long[]{fixedAmt, unFixedAmt};
    }

    /**
     * Clears the member discounts: member day, member level, member price, points deduction and
     * times card amounts.
     */
    public void resetMemberAmt() {
        memberDayDisAmt = 0;
        memberLevelDisAmt = 0;
        memberPriceDisAmt = 0;
        integralDeductionAmt = 0;
        timesCardDisAmt = 0;
    }

    /**
     * Keeps the JSON and fills the fields from it (a null or empty text only clears json).
     */
    public void setJson(String json) {
        this.json = json;
        if (!TextUtils.isEmpty(json)) {
            fillFromJson(json);
            isParseJson = true;
        }
    }

    public void parseWithJSON() {
        parseWithJSON(true);
    }

    /**
     * Fills the fields from json unless done already (isParseJson), links package dishes to their
     * package when hasPckList, and with loadPrice rebuilds the price lists (loadPriceList).
     */
    public void parseWithJSON(boolean loadPrice) {
        if (!isParseJson && !TextUtils.isEmpty(json)) {
            fillFromJson(json);
        }
        isParseJson = true;
        if (hasPckList) {
            linkPackageDetails();
        }
        if (loadPrice) {
            loadPriceList();
        }
    }

    /**
     * The light parse the KDS needs: fields and package dishes, no price lists.
     */
    public void simpeParseWithJSONForKDS() {
        parseWithJSON(false);
    }

    /**
     * Replaces the payments with the ones in array. When one payment is left, the order's pay type
     * becomes its pay type and the extra pay type is cleared.
     */
    public void parsePayList(JSONArray array) {
        List<OrderPayModel> list = null;
        if (array != null) {
            Type type = new TypeToken<List<OrderPayModel>>() {
            }.getType();
            list = ObjectJsonMapper.getGson().fromJson(array.toString(), type);
        }
        payRecordList = list == null ? new ArrayList<OrderPayModel>() : list;
        if (payRecordList.size() == 1) {
            payType = payRecordList.get(0).getPayType();
            payTypeExtra = "";
            payAmtExtra = 0;
        }
    }

    /**
     * Rebuilds what is derived from the lines: serviceFree (service fee lines), surchargeFee
     * (surcharge lines, a returned one counting negative) and fixedAmtList.
     */
    public void loadPriceList() {
        long service = 0;
        long surcharge = 0;
        for (OrderProductModel productModel : safeDetails()) {
            if (productModel.isServiceFeeProduct() && !productModel.isDelete()) {
                service += productModel.getGoodsPayAmt();
            } else if (productModel.isSurchargeProduct()) {
                surcharge += productModel.isDelete() ? -productModel.getGoodsPrice() : productModel.getGoodsPrice();
            }
        }
        serviceFree = service;
        surchargeFee = surcharge;
        fixedAmtList = getOrderFixedInfo();
    }

    private void linkPackageDetails() {
        for (OrderProductModel productModel : safeDetails()) {
            if (productModel.isPackage() && productModel.getPackageDetailList() != null) {
                for (OrderProductModel child : productModel.getPackageDetailList()) {
                    child.packageProductModel = productModel;
                }
            }
        }
    }

    private void fillFromJson(final String text) {
        final OrderModel target = this;
        Gson gson = ObjectJsonMapper.getGson().newBuilder()
                .registerTypeAdapter(OrderModel.class, new InstanceCreator<OrderModel>() {
                    @Override
                    public OrderModel createInstance(Type type) {
                        return target;
                    }
                }).create();
        gson.fromJson(text, OrderModel.class);
    }

    private List<OrderProductModel> safeDetails() {
        return detailList == null ? Collections.<OrderProductModel>emptyList() : detailList;
    }

    private static boolean matchId(OrderProductModel productModel, String id) {
        return id.equals(productModel.getThirdDetailNo()) || id.equals(String.valueOf(productModel.getDetailNo()));
    }

    /**
     * The delivery address of a takeaway order.
     */
    @Data
    public static class OrderAddressInfo implements Serializable {
        private String contacterName;
        private String phone;
        private String address;
    }
}
