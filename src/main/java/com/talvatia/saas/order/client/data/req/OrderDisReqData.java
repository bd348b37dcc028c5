/*
 * Holds every input of one order discount calculation as a Lombok @Data bean: the goods lines and
 * promotions, member, coupon and times-card choices, whole-order and special-customer discounts,
 * tax and service-fee rules, wipe-zero and tip settings, group-buy payments and the amount already
 * paid. Every list starts empty, and memberLevelDiscount and cashierDiscount start at 100, so a
 * request that sets nothing asks for no discount.
 */
package com.talvatia.saas.order.client.data.req;

import com.talvatia.saas.order.client.data.DisTimesCardInfo;
import com.talvatia.saas.order.client.data.GoodsPromotionData;
import com.talvatia.saas.order.client.data.GroupPayDisInfo;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.member.coupon.data.CouponDisDetailData;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardInfo;
import com.talvatia.saas.order.client.order.FullOrderDisData;
import com.talvatia.saas.order.client.tax.model.ChargeRuleData;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * The discount calculation request of an order: its goods lines and everything priced on top of
 * them. Amounts are in fen, rates are percents (100 means none).
 */
@Data
public class OrderDisReqData {

    // 商品明细
    private List<ItemDisDetailData> detailDataList = new ArrayList<>();
    // 商品促销活动
    private List<GoodsPromotionData> promotionList = new ArrayList<>();

    // 会员：是否有会员、可用的会员优惠类型（1 会员价 2 等级折扣）、等级折扣
    private boolean member;
    private List<String> memberDisTypes = new ArrayList<>();
    /**
     * Defaults to 100, which leaves the member level discount off; 80 would charge 80 percent.
     */
    private double memberLevelDiscount = 100;
    // 会员券（requireCouponSum 为选用张数）
    private List<CouponDisDetailData> couponList = new ArrayList<>();
    // 会员次卡及选用的次数
    private List<TimesCardInfo> timesCardList = new ArrayList<>();
    /**
     * Works with timesCardList: that list holds the member's cards, and this one holds the cards
     * chosen, each with the uses taken per goods.
     */
    private List<DisTimesCardInfo> useTimesCardList = new ArrayList<>();

    // 整单优惠规则及选用次数
    private List<FullOrderDisData> fullOrderDisList = new ArrayList<>();
    /**
     * Each selection names a whole-order discount by disId and gives the count (disNum) to apply.
     */
    private List<FullOrderDisRequireData> selectFullOrderDisList = new ArrayList<>();
    // 收银员整单折扣（百分比）或整单优惠金额
    private double cashierDiscount = 100;
    /**
     * Zero leaves no cashier amount off.
     */
    private long cashierDisAmt;

    // 老人/残障等特殊顾客：就餐人数、享受人数及各自折扣
    private long guestCount;
    /**
     * One percent rate per special guest, read next to guestCount.
     */
    private List<Double> specialDisRateList = new ArrayList<>();

    // 税与服务费
    private List<ChargeRuleData> taxRuleList = new ArrayList<>();
    private List<ChargeRuleData> serviceFeeRuleList = new ArrayList<>();
    // 抹零方式、手工抹零金额（方式 09）、税额是否参与抹零
    private String wipeZeroType;
    private long wipeZeroAmt;
    /**
     * Decides whether the tax amount counts in the amount that gets wiped.
     */
    private boolean taxWipe;

    // 小费：是否计算、百分比（按折后金额）、指定金额、进位取整
    private boolean tipEnabled;
    private double tipPercent;
    /**
     * Zero means no fixed tip amount.
     */
    private long tipAmt;
    private boolean tipUpwardRound;

    // 团购/券支付
    private List<GroupPayDisInfo> groupPayList = new ArrayList<>();
    // 已付金额
    private long realPayedAmt;
}
