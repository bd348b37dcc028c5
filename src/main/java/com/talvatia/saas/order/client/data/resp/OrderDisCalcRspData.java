package com.talvatia.saas.order.client.data.resp;

import com.talvatia.saas.order.client.member.timesCard.data.TimesCardDisDetailData;
import com.talvatia.saas.order.client.member.coupon.data.CouponDisDetailData;
import com.talvatia.saas.order.client.itemDis.exchange.ExchangeBuyActivityData;
import com.talvatia.saas.order.client.data.OrderMemberDisData;
import com.talvatia.saas.order.client.member.coupon.data.CouponDisData;
import com.talvatia.saas.order.client.member.integral.data.IntegralDisData;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardDisData;
import com.talvatia.saas.order.client.order.GroupPayDisData;
import com.talvatia.saas.order.client.order.WholeOrderDisData;
import com.talvatia.saas.order.client.tax.model.TaxInfo;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * Result of an order discount calculation. Amounts are in fen. The part results start as empty
 * objects so they can be read without null checks; specialWholeDisData stays null when there is
 * no special (senior/disabled) whole-order discount.
 */
@Data
public class OrderDisCalcRspData {

    // 订单总金额
    private long orderTotalAmt;
    // 会员优惠后金额
    private long afterMemberDisAmt;
    // 本次优惠金额
    private long currentDisAmt;
    // 固定价商品总金额
    private long fixedPriceTotalAmt;
    // 不参与优惠商品总金额
    private long notDisPriceTotalAmt;
    // 优惠前应付金额
    private long needPayAmt;
    // 应付金额
    private long shouldPayAmt;
    // 待支付金额
    private long orderPayAmt;
    // 已支付金额
    private long realPayedAmt;
    // 抹零金额
    private long wipeZeroDisAmt;
    // 小费
    private long tipAmt;
    // 价外税总额
    private long totalExtraTax;
    // 免税的价内税总额
    private long totalFreeIncTaxAmt;

    // 税信息
    private List<TaxInfo> taxList = new ArrayList<>();
    // 会员优惠
    private OrderMemberDisData memberDisData = new OrderMemberDisData();
    // 会员券优惠
    private CouponDisData couponDisData = new CouponDisData();
    // 次卡优惠
    private TimesCardDisData timesCardDisData = new TimesCardDisData();
    // 积分抵扣
    private IntegralDisData integralDisData = new IntegralDisData();
    // 整单优惠
    private WholeOrderDisData wholeOrderDisData = new WholeOrderDisData();
    // 特殊整单优惠（老人、残障）
    private WholeOrderDisData specialWholeDisData;
    // 团购优惠
    private GroupPayDisData groupPayDisData = new GroupPayDisData();
    // 服务费
    private long serviceFeeAmt;
    // 达到的换购活动
    private List<ExchangeBuyActivityData> exchangeBuyList = new ArrayList<>();
    // 会员券、次卡的使用明细
    private List<CouponDisDetailData> couponDisDetailList = new ArrayList<>();
    private List<TimesCardDisDetailData> timesCardDisDetailList = new ArrayList<>();
}
