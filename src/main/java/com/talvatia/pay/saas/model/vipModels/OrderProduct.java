/*
 * Tracks one order line while coupons are applied to it: a factory builds the line from an
 * OrderProductModel and works out how much of it coupons may deduct. originCanDisAmt is that fixed
 * budget, couponDisAmt the running total deducted, and currentCanUseDisAmt the remainder, which
 * each add or remove call recomputes as budget minus deducted. Per-coupon maps keyed by coupon uid
 * record each amount and single-item count, so removeUsedCoupon can undo one coupon while clear
 * undoes all. clone gives an independent copy for trying coupons without touching the original.
 */
package com.talvatia.pay.saas.model.vipModels;

import android.util.ArrayMap;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;

public class OrderProduct implements Cloneable {

    /** 商品序号 */
    public long detialNo;
    /** 内部商品编号*/
    public long goodsId;
    /** 商品名称*/
    public String goodName;
    /** 商品购买数量*/
    public double count;
    /** 商品原价*/
    public long goodsPrice;
    /** 会员价, 单位 1分*/
    public long vipPrice;

    /** 是否为固价商品*/
    public boolean isFixPrice = false;
    /** 已被优惠券抵扣的金额, 单位 1分*/
    public long couponDisAmt = 0;

    /** 可被优惠券抵扣的金额*/
    private long currentCanUseDisAmt = 0;

    /**
     * 是否为单品独享优惠的商品
     * */
    public boolean isSingleDist = false;
    /**
     * Copied from the source model's total discount; none of the coupon arithmetic in this class
     * reads it.
     */
    public double disCount;

    /**
     * 原价
     * */
    public long originPrice;

    /**
     * 商品支付金额, 单位 1分
     * */
    public long goodPayAmt;

    /**
     * 总优惠金额
     * */
    public long totalDisAmt;


    /**
     * 每张使用过的优惠劵的优惠金额
     */
    private ArrayMap<String, Long> everCouponDisAmtMap = new ArrayMap<>();

    //每种单品折扣券已使用的折扣
    private ArrayMap<String, Double> everCouponCountMap = new ArrayMap<>();

    //已使用的所有单品折扣券总折扣
    private double singleCouponDisCount = 0;

    //优惠卷优惠金额 原始的最大优惠总金额
    private long originCanDisAmt;

    public OrderProduct() {



    }

    /**
     * Combines the deducted coupon amount with the part of originPrice lying outside the coupon
     * budget, floored at zero, and returns originCanDisAmt instead once the sum would exceed
     * originPrice. Example: originPrice 1000, budget 800 and couponDisAmt 300 give 300 + 200 =
     * 500; with couponDisAmt 900 the sum 1100 passes 1000, so 800 is returned.
     */
    public long getOverDisAmt(){
        // A line with no budget, such as one built with discounts off, reports zero.
        if(originCanDisAmt <= 0){
            return 0;
        }
        long overDisAmt = couponDisAmt + (originPrice - originCanDisAmt);
        if(overDisAmt < 0){
            overDisAmt = 0;
        }

        if(overDisAmt > originPrice){
            return originCanDisAmt;
        }
        return overDisAmt;
    }

    /**
     * Records a single-item coupon: its amount and its count both go into the per-uid maps so
     * removeUsedCoupon can reverse exactly these values.
     */
    public void addUsedSingleCoupon(String couponUid, Long amt, double disCount){
        this.everCouponDisAmtMap.put(couponUid, amt);
        this.everCouponCountMap.put(couponUid, disCount);

        this.couponDisAmt = this.couponDisAmt + amt;
        this.singleCouponDisCount = this.singleCouponDisCount + disCount;
        // A negative amount can lower the total; it is floored at zero before the remainder is
        // recomputed.
        if(this.couponDisAmt < 0){
            this.couponDisAmt = 0;
        }
        // The remainder may go negative when coupons exceed the budget; getLoacelHandleAmt floors
        // it when read, e.g. budget 500 with 600 deducted stores -100 and reads as 0.
        currentCanUseDisAmt = originCanDisAmt - couponDisAmt;
    }

    /**
     * Returns count minus the summed counts of single-item coupons, floored at zero; e.g. count 3
     * with recorded counts 1 and 1 gives 1.
     */
    public double getSingleCouponDisCount(){
        double disCount = this.count - this.singleCouponDisCount;
        if (disCount < 0){
            return 0;
        }
        return disCount;
    }

    /**
     * Same as addUsedSingleCoupon but records no count, so singleCouponDisCount is untouched.
     */
    public void addUsedCoupon(String couponUid, Long amt){
        this.everCouponDisAmtMap.put(couponUid, amt);
        this.couponDisAmt = this.couponDisAmt + amt;
        if(this.couponDisAmt < 0){
            this.couponDisAmt = 0;
        }

        currentCanUseDisAmt = originCanDisAmt - couponDisAmt;
    }

    public ArrayMap<String, Long> getEverCouponDisAmtMap() {
        return everCouponDisAmtMap;
    }

    /**
     * Returns coupon state to how the line was built: maps emptied, totals zeroed and the
     * remainder restored to the full budget; the budget itself is kept.
     */
    public void clear(){
        this.everCouponDisAmtMap.clear();
        this.everCouponCountMap.clear();

        currentCanUseDisAmt = originCanDisAmt;
        this.couponDisAmt = 0;
        this.singleCouponDisCount = 0;
    }

    /**
     * Undoes one coupon by subtracting its recorded amount and count; an unknown uid changes
     * nothing apart from the zero floors below.
     */
    public void removeUsedCoupon(String couponUid){
        //当次使用过优惠劵 总优惠金额回退
        if(everCouponDisAmtMap.containsKey(couponUid)){
            long amt = everCouponDisAmtMap.get(couponUid);
            this.couponDisAmt -= amt;
            currentCanUseDisAmt = originCanDisAmt - couponDisAmt;

            //每种优惠券优惠金额回退
            everCouponDisAmtMap.remove(couponUid);
        }

        if(everCouponCountMap.containsKey(couponUid)){
            double disCount = everCouponCountMap.get(couponUid);
            this.singleCouponDisCount -= disCount;

            everCouponCountMap.remove(couponUid);
        }

        if(couponDisAmt < 0){
            couponDisAmt = 0;
        }
        if (singleCouponDisCount < 0){
            singleCouponDisCount =0;
        }
    }

    /**
     * Builds the copy field by field instead of calling Object.clone, so it never actually throws;
     * the maps go into new ArrayMaps so coupon changes on either object do not show in the other.
     */
    @Override
    public OrderProduct clone() throws CloneNotSupportedException {
        OrderProduct orderProduct = new OrderProduct();

        orderProduct.count = this.count;
        orderProduct.goodName = this.goodName;
        orderProduct.detialNo = this.detialNo;
        orderProduct.disCount = this.disCount;
        orderProduct.goodPayAmt = this.goodPayAmt;
        orderProduct.isFixPrice = this.isFixPrice;
        orderProduct.vipPrice = this.vipPrice;
        orderProduct.goodsPrice = this.goodsPrice;
        orderProduct.goodsId = this.goodsId;
        orderProduct.totalDisAmt = this.totalDisAmt;
        orderProduct.originPrice = this.originPrice;
        orderProduct.isSingleDist = this.isSingleDist;
        orderProduct.couponDisAmt = this.couponDisAmt;
        orderProduct.currentCanUseDisAmt = this.currentCanUseDisAmt;
        orderProduct.originCanDisAmt = this.originCanDisAmt;
        orderProduct.singleCouponDisCount = this.singleCouponDisCount;
        orderProduct.everCouponDisAmtMap = new ArrayMap<>(this.everCouponDisAmtMap);
        orderProduct.everCouponCountMap = new ArrayMap<>(this.everCouponCountMap);
        return orderProduct;
    }

    /**
     * Sets a new budget and the remainder to the same value without touching couponDisAmt or the
     * maps, so amounts already recorded are not subtracted from the new remainder.
     */
    public void changleCanDisAmt(long canDisAmt){
        this.currentCanUseDisAmt = canDisAmt;
        originCanDisAmt = canDisAmt;
    }

    /**
     * Builds a line from the source model and sets its coupon budget: zero with discounts off,
     * otherwise a discounted amount chosen by member status and pricing.
     */
    public static OrderProduct getOrderProductModel(OrderProductModel orderProductModel, OrderModel orderModel, double vipDis, boolean isVip, boolean isDis){
        OrderProduct orderProduct = new OrderProduct();
        orderProduct.count = orderProductModel.getGoodsNumber();
        orderProduct.goodName = orderProductModel.getGoodsName();
        orderProduct.detialNo = orderProductModel.getDetailNo();
        orderProduct.disCount = orderProductModel.getTotalDiscount();
        orderProduct.goodPayAmt = orderProductModel.getGoodsPayAmt();
        orderProduct.vipPrice = orderProductModel.getGoodsMemberPrice();
        orderProduct.goodsId = orderProductModel.getGoodsId();
        orderProduct.goodsPrice = orderProductModel.getGoodsPrice();
        orderProduct.totalDisAmt = orderProductModel.getTotalDisAmt();
        orderProduct.originPrice = orderProductModel.getTotalAmt();
        orderProduct.isSingleDist = orderProductModel.isOnlyProductDis();
        orderProduct.couponDisAmt = 0;

        // With discounts off the line is marked fixed-price and coupons may deduct nothing.
        if (!isDis){
            orderProduct.currentCanUseDisAmt = 0;
            orderProduct.isFixPrice = true;
        }else {
            orderProduct.isFixPrice = false;

            if (!isVip || orderProduct.isSingleDist){//非会员或者独享单品不传认证折扣
                // BigDecimal.longValue drops the fraction, so vipDis 0.9 on a pay amount of 1005
                // gives 904.5 and a budget of 904.
                orderProduct.currentCanUseDisAmt  = BigDecimal.valueOf(vipDis).multiply(BigDecimal.valueOf(orderProductModel.getGoodsPayAmt())).longValue();
            }else {
                // For a member whose member price differs from the list price, the budget starts
                // from member price times quantity instead of the pay amount.
                if (orderProduct.goodsPrice != orderProduct.vipPrice){
                    //原价和会员价不相等时， 按会员价乘数量, 再打折, 再按收银折扣得出可抵扣金额
                    BigDecimal vipPrice = BigDecimal.valueOf(orderProduct.vipPrice).multiply(BigDecimal.valueOf(orderProduct.count));
                    if (vipDis != 1){
                        vipPrice = BigDecimal.valueOf(vipDis).multiply(vipPrice);
                    }
                    // orderModel is read only here, for its cashier discount.
                    vipPrice = AmtHelps.preAmt(vipPrice, BigDecimal.valueOf(orderModel.getTmCashierDiscount()));
                    orderProduct.currentCanUseDisAmt  = vipPrice.longValue();
                } else {//原价和会员价相等，传入会员认证折扣后金额
                    orderProduct.currentCanUseDisAmt  = BigDecimal.valueOf(vipDis).multiply(BigDecimal.valueOf(orderProductModel.getGoodsPayAmt())).longValue();
                }
            }
        }
        // The starting budget becomes the fixed baseline that clear and the add and remove calls
        // measure against.
        orderProduct.originCanDisAmt = orderProduct.currentCanUseDisAmt;
        return orderProduct;
    }


    /**
     * Clamps a negative remainder to zero and stores the clamp, so this getter also writes the
     * field.
     */
    public long getLoacelHandleAmt(){
        if(currentCanUseDisAmt < 0){
            currentCanUseDisAmt = 0;
        }
        return currentCanUseDisAmt;
    }

    /**
     * Replaces only the remainder, floored at zero; originCanDisAmt is unchanged, so the next add,
     * remove or clear overwrites this value.
     */
    public void setLoacelHandleAmt(long loacelHandleAmt) {
        if(loacelHandleAmt < 0){
            loacelHandleAmt = 0;
        }
        this.currentCanUseDisAmt = loacelHandleAmt;
    }

    @Override
    public String toString() {
        // Most labels come from string resources through I18nUtils, so the output text depends on
        // the current locale.
        return "OrderProduct{" +
                "detialNo=" + detialNo +
                ", goodsId=" + goodsId +
                ", goodName='" + goodName + '\'' +
                I18nUtils.getString(R.string.d_shu_liang_count) + count +
                I18nUtils.getString(R.string.shang_pin_yuan_jia_b) + goodsPrice +
                I18nUtils.getString(R.string.d_hui_yuan_jia_vipprice) + vipPrice +
                I18nUtils.getString(R.string.d_gu_jia_shang_pin) + isFixPrice +
                I18nUtils.getString(R.string.d_yi_bei_you_hui_quan_di_kou_de_jin_e_coupondisamt) + couponDisAmt +
                I18nUtils.getString(R.string.d_ke_bei_you_hui_quan_di_kou_de_jin_e_currentcanusedisamt) + currentCanUseDisAmt +
                I18nUtils.getString(R.string.d_shi_fou_dan_pin_da_zhe_le_issingledist) + isSingleDist +
                ", originPrice=" + originPrice +
                ", goodPayAmt=" + goodPayAmt +
                ", totalDisAmt=" + totalDisAmt +
                ", disCount=" + disCount +
                '}';
    }
}
