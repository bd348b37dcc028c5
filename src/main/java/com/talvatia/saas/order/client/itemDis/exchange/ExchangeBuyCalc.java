/*
 * Runs after every line amount is set and handles each exchange activity the customer may take.
 * For each one it first sums the count and amount of the ordinary lines the activity covers and
 * checks the start threshold. It then spends the activity's exchange quota over the exchange lines
 * in list order, repricing them. It returns the reached activities, each with the quota still
 * left.
 */
package com.talvatia.saas.order.client.itemDis.exchange;

import com.talvatia.saas.order.client.data.GoodsPromotionData;
import com.talvatia.saas.order.client.itemDis.ItemDisCalc;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Exchange-buy (换购) activities: once the goods an activity covers reach exchangeStartNum pieces
 * ("17") or exchangeStartAmt fen ("18"), up to totalExchangeGoodsNum pieces of its exchange goods
 * may be bought at their exchange price. Exchange lines (isExchangeBuyGoods) are priced that way
 * while the activity is reached, in line order, and keep their own price otherwise.
 */
public class ExchangeBuyCalc {

    public static boolean isExchangePromotion(GoodsPromotionData promotion) {
        return "17".equals(promotion.getPromotionType()) || "18".equals(promotion.getPromotionType());
    }

    /**
     * Prices the exchange lines and returns the activities the order reaches, with what is left
     * to exchange. Line amounts (currentGoodsPayAmt) must already be set.
     */
    public List<ExchangeBuyActivityData> calc(List<ItemDisDetailData> lines, List<GoodsPromotionData> promotions, boolean member) {
        List<ExchangeBuyActivityData> reached = new ArrayList<>();
        if (promotions == null) {
            return reached;
        }
        for (GoodsPromotionData promotion : promotions) {
            if (!isExchangePromotion(promotion) || (promotion.isMemberOnly() && !member)) {
                continue;
            }
            double count = 0;
            long amt = 0;
            for (ItemDisDetailData line : lines) {
                // Exchange lines and gifts are left out of the threshold, so goods bought at the
                // exchange price never help reach an activity.
                if (Boolean.TRUE.equals(line.getIsExchangeBuyGoods()) || line.isGiftedGoods()) {
                    continue;
                }
                // covers also rejects member-only promotions for non-members. It treats an
                // activity that lists no goods or groups as covering every line.
                if (ItemDisCalc.covers(promotion, line, member)) {
                    count += line.getGoodsNumber();
                    amt += line.getCurrentGoodsPayAmt();
                }
            }
            // A start value of 0 or less never counts as reached. For example, type "17" with a
            // start of 3 and covered lines of 2 and 1.5 pieces gives count 3.5, so the activity is
            // reached.
            boolean isReached = "17".equals(promotion.getPromotionType())
                    ? promotion.getExchangeStartNum() > 0 && count >= promotion.getExchangeStartNum()
                    : promotion.getExchangeStartAmt() > 0 && amt >= promotion.getExchangeStartAmt();
            if (!isReached) {
                continue;
            }
            // BigDecimal keeps a fractional quota exact while it is subtracted line by line.
            BigDecimal left = BigDecimal.valueOf(promotion.getTotalExchangeGoodsNum());
            for (ItemDisDetailData line : lines) {
                // Once the quota is spent, the remaining exchange lines keep the amounts they
                // already had.
                if (!Boolean.TRUE.equals(line.getIsExchangeBuyGoods()) || left.signum() <= 0) {
                    continue;
                }
                // Only goods this activity lists take the exchange price, matched on goodsId
                // alone.
                ExchangeActivityDetailData detail = find(promotion, line.getGoodsId());
                if (detail == null) {
                    continue;
                }
                // For example, a quota of 2 and a line of 3 pieces with an exchange price of 500,
                // spec 100 and activity price 1200 gives n 2 and rest 1. The line amount is 600*2
                // + 1300*1 = 2500, and the quota drops to 0.
                BigDecimal n = BigDecimal.valueOf(line.getGoodsNumber()).min(left);
                left = left.subtract(n);
                BigDecimal rest = BigDecimal.valueOf(line.getGoodsNumber()).subtract(n);
                long lineAmt = ItemDisCalc.times(detail.getGoodsDisPrice() + line.getSpecExtraPrice(), n.doubleValue())
                        + ItemDisCalc.times(line.getItemActivityPrice() + line.getSpecExtraPrice(), rest.doubleValue());
                line.setCurrentGoodsPayAmt(lineAmt);
                line.setGoodsDisPrice(detail.getGoodsDisPrice());
                // A partly exchanged line keeps its own activity price, because its remaining
                // pieces are still charged at that price.
                if (rest.signum() == 0) {
                    line.setItemActivityPrice(detail.getGoodsDisPrice());
                }
                line.setPromotionId(promotion.getPromotionId() == null ? 0 : promotion.getPromotionId());
                line.setPromotionName(promotion.getPromotionName());
                line.setPromotionType(promotion.getPromotionType());
            }
            ExchangeBuyActivityData data = new ExchangeBuyActivityData();
            data.setPromotionId(promotion.getPromotionId() == null ? 0 : promotion.getPromotionId());
            data.setExchangeBuyName(promotion.getPromotionName());
            data.setPromotionType(promotion.getPromotionType());
            data.setExchangeStartNum(promotion.getExchangeStartNum());
            data.setExchangeStartAmt(promotion.getExchangeStartAmt());
            data.setTotalExchangeGoodsNum(promotion.getTotalExchangeGoodsNum());
            data.setRemainExchangeGoodsNum(left.doubleValue());
            // A new list, so changes to the result's list leave the promotion's list as it was.
            data.setExchangeActivityList(new ArrayList<>(promotion.getExchangeActivityList()));
            reached.add(data);
        }
        return reached;
    }

    /**
     * Returns the first listed entry for the goods, or null when the activity lists none.
     */
    private static ExchangeActivityDetailData find(GoodsPromotionData promotion, long goodsId) {
        if (promotion.getExchangeActivityList() == null) {
            return null;
        }
        for (ExchangeActivityDetailData detail : promotion.getExchangeActivityList()) {
            if (detail.getGoodsId() == goodsId) {
                return detail;
            }
        }
        return null;
    }
}
