package com.talvatia.pay.saas.calc;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.jarmodel.GroupPayModel;
import com.talvatia.pay.saas.jarmodel.OneCouponPayModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.model.OrderBillInfoData;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.GroupPayDetail;
import com.talvatia.saas.order.client.data.GroupPayDisInfo;
import com.talvatia.saas.order.client.data.resp.GoodsDisTimes;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.member.coupon.data.CouponDisDetailData;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardDisDetailData;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardInfo;
import com.talvatia.saas.order.client.order.GroupPayDisData;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Questions about a pricing result, its coupons and times cards, asked by the pay panel and its
 * dialogs.
 */
public class AppCalcUtils {

    private AppCalcUtils() {
    }

    /**
     * Group-buy coupons pay part of the order.
     */
    public static boolean hasCoupon(GroupPayDisData data) {
        if (data == null || data.getGroupPayDisList() == null) {
            return false;
        }
        for (GroupPayDisInfo info : data.getGroupPayDisList()) {
            if (info.getGroupPayDetailList() != null && !info.getGroupPayDetailList().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * A coupon of a coupon pay type (PayTypeModel.TYPE_COUPON) pays part of the order.
     */
    public static boolean hasNewCoupon(GroupPayDisData data) {
        if (data == null || data.getGroupPayDisList() == null) {
            return false;
        }
        for (GroupPayDisInfo info : data.getGroupPayDisList()) {
            PayTypeModel payTypeModel = DataManager.getInstance().getPayTypeModelMap().get(info.getGroupPayType());
            if (payTypeModel != null && payTypeModel.isNewCoupon() && info.getGroupPayDetailList() != null
                    && !info.getGroupPayDetailList().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Times cards pay part of the order (member cards, or a times-card pay type).
     */
    public static boolean isTimeCardPay(OrderDisCalcRspData data) {
        if (data == null) {
            return false;
        }
        if (data.getTimesCardDisData() != null && data.getTimesCardDisData().getTimesCardDisGoodsAmt() > 0) {
            return true;
        }
        GroupPayDisData group = data.getGroupPayDisData();
        if (group == null || group.getGroupPayDisList() == null) {
            return false;
        }
        for (GroupPayDisInfo info : group.getGroupPayDisList()) {
            if (PayTypeModel.PAY_ID_TIMES_CARD.equals(info.getGroupPayType()) && info.getGroupPayDetailList() != null
                    && !info.getGroupPayDetailList().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Coupons made the order cost nothing while being worth more than it: nothing is left to pay
     * and the coupons' face value is above what the order asks.
     */
    public static boolean isCouponZero(OrderDisCalcRspData data) {
        if (data == null) {
            return false;
        }
        GroupPayDisData group = data.getGroupPayDisData();
        return group.getGroupDisAmt() > 0 && data.getOrderPayAmt() <= 0 && group.getTotalFaceAmt() > data.getShouldPayAmt();
    }

    /**
     * The order may take a member recharge offer: nothing of it is paid yet and it is not a
     * deposit (no order yet counts too).
     */
    public static boolean isMemberRechargeFee(OrderModel orderModel) {
        return orderModel == null || (!orderModel.isDeposit() && orderModel.getMultiTotalPayAmt() == 0
                && (orderModel.getGroupPayList() == null || orderModel.getGroupPayList().isEmpty()));
    }

    /**
     * A verification that consumed several vouchers in one go (revoked together).
     */
    public static boolean isOneCouponPay(GroupPayDetail detail) {
        return detail != null && detail.getCashierDiscountNum() > 1 && !isThirdCoupon(detail);
    }

    /**
     * A coupon of a group-buy platform outside the pay platform (revoked on that platform).
     */
    public static boolean isThirdCoupon(GroupPayDetail detail) {
        return detail != null && ProductConst.GroupPayChannel.THIRD_COUPON_LIST.contains(detail.getGroupPayChannel());
    }

    /**
     * The text telling which voucher codes are revoked together.
     */
    public static CharSequence getOneCouponPayRefundMsg(OneCouponPayModel model) {
        SpannableStringBuilder builder = new SpannableStringBuilder(I18nUtils.getString(R.string.yi_xia_quan_ma_jiang_yi_bing_che_xiao_b));
        if (model != null && model.getCouponList() != null) {
            for (String code : model.getCouponList()) {
                builder.append("\n").append(code);
            }
        }
        return builder;
    }

    /**
     * Fills a coupon's missing details from its pay type: the coupon of the same platform product
     * in the pay type's list gives its kind and goods, the pay type its name.
     */
    public static void updatePayType(PayTypeModel payTypeModel, DiscountItemModel item) {
        if (payTypeModel == null || item == null) {
            return;
        }
        if (TextUtils.isEmpty(item.getCouponName())) {
            item.setCouponName(TextUtils.isEmpty(item.getDisName()) ? payTypeModel.getPayName() : item.getDisName());
        }
        if (TextUtils.isEmpty(item.getThirdProductId()) || payTypeModel.getDiscountList() == null) {
            return;
        }
        for (DiscountItemModel model : payTypeModel.getDiscountList()) {
            if (item.getThirdProductId().equals(model.getThirdProductId())) {
                if (item.cashierDiscountType == 0) {
                    item.cashierDiscountType = model.cashierDiscountType;
                }
                if ((item.getUnDiscountGoodsIdList() == null || item.getUnDiscountGoodsIdList().isEmpty())
                        && model.getUnDiscountGoodsIdList() != null) {
                    item.setUnDiscountGoodsIdList(new ArrayList<>(model.getUnDiscountGoodsIdList()));
                }
                if (item.getDisId() == 0) {
                    item.setDisId(model.getDisId());
                }
                return;
            }
        }
    }

    /**
     * Puts the group-buy coupons of the pricing on the order (for its pre-bill).
     */
    public static void updateOrderGroupList(OrderModel orderModel, OrderDisCalcRspData data) {
        if (orderModel == null || data == null) {
            return;
        }
        List<GroupPayModel> list = new ArrayList<>();
        GroupPayDisData group = data.getGroupPayDisData();
        if (group == null || group.getGroupPayDisList() == null) {
            orderModel.setGroupPayList(list);
            return;
        }
        for (GroupPayDisInfo info : group.getGroupPayDisList()) {
            if (info.getGroupPayDetailList() == null) {
                continue;
            }
            for (GroupPayDetail detail : info.getGroupPayDetailList()) {
                GroupPayModel model = new GroupPayModel();
                model.setGroupPayType(info.getGroupPayType());
                model.setCashierDiscountId(detail.getDisId());
                model.setCashierDiscountName(detail.getCashierDiscountName());
                model.setCashierDiscountAmt(detail.getCashierDiscountAmt());
                model.setCashierDiscountNum((int) detail.getCashierDiscountNum());
                model.setFaceValue(detail.getFaceValue());
                model.setActualReceipts(detail.getActualReceipts());
                model.setCashierCouponId(detail.getCashierCouponId());
                model.setGroupPayChannel(detail.getGroupPayChannel());
                model.setMetuanCouponId(detail.getMetuanCouponId());
                model.setGoodsId(detail.getGoodsId());
                model.setDishGroupType(detail.getDishGroupType());
                model.setCouponDiscountId(detail.getCouponDiscountId());
                list.add(model);
            }
        }
        orderModel.setGroupPayList(list);
    }

    /**
     * The tip that goes with a payment of payAmt: the tip still unpaid (of the bill when one is
     * paid, else of the order), in the share payAmt is of what is left to pay; all of it when
     * payAmt (0: all that is due) pays the rest.
     */
    public static long getPartPayServiceTip(long payAmt, OrderDisCalcRspData data, OrderModel orderModel, OrderBillInfoData billInfo) {
        if (data == null || data.getTipAmt() <= 0) {
            return 0;
        }
        long paidTip = orderModel != null ? orderModel.getServiceTipPaidAmt(null) : 0;
        long unpaidTip = Math.max(0, data.getTipAmt() - paidTip);
        long left = billInfo != null ? billInfo.getWaitPayAmt() : data.getOrderPayAmt();
        if (payAmt <= 0 || left <= 0 || payAmt >= left) {
            return unpaidTip;
        }
        return BigDecimal.valueOf(unpaidTip).multiply(BigDecimal.valueOf(payAmt))
                .divide(BigDecimal.valueOf(left), 0, RoundingMode.HALF_UP).longValue();
    }

    /**
     * How many of a member coupon the order can use: all held when it combines, else one.
     */
    public static long getCouponMaxCount(CouponDisDetailData data) {
        if (data == null) {
            return 0;
        }
        return "1".equals(data.getMultiUse()) ? data.getTotalSum() : Math.min(1, data.getTotalSum());
    }

    /**
     * The uses the pricing took from a times card.
     */
    public static long getTimeCountSelectCount(TimesCardDisDetailData data) {
        return data == null ? 0 : data.getDisTimes();
    }

    /**
     * The uses a times card could give this order: what its goods allow, within its usable times
     * unless it is unlimited.
     */
    public static long getTimeCountMaxCount(TimesCardDisDetailData data) {
        if (data == null || data.getGoodsRelateList() == null) {
            return 0;
        }
        long total = 0;
        for (GoodsDisTimes relate : data.getGoodsRelateList()) {
            total += Math.max(0, relate.getCanUseTimes());
        }
        return isCardMaxCount(data) ? total : Math.min(total, data.getTotalTimes());
    }

    /**
     * A stored-value (gas) card: any card type but a times card ("00").
     */
    public static boolean isTimeGasCard(String cardType) {
        return !TextUtils.isEmpty(cardType) && !"00".equals(cardType);
    }

    /**
     * An unlimited times card (usable times below 0).
     */
    public static boolean isCardMaxCount(TimesCardInfo info) {
        return info != null && !isTimeGasCard(info.getCardType()) && info.getTotalUsableTimes() != null && info.getTotalUsableTimes() < 0;
    }

    public static boolean isCardMaxCount(TimesCardDisDetailData data) {
        return data != null && !isTimeGasCard(data.getCardType()) && data.getTotalTimes() < 0;
    }

    /**
     * The order line is the goods a times-card use is for (its goods or its size).
     */
    public static boolean isContains(ItemDisDetailData detailData, GoodsDisTimes goodsDisTimes) {
        if (detailData == null || goodsDisTimes == null) {
            return false;
        }
        return detailData.getGoodsId() == goodsDisTimes.getGoodsId()
                || (goodsDisTimes.getRelateGoodsId() > 0 && detailData.getRelateGoodsId() == goodsDisTimes.getRelateGoodsId());
    }
}
