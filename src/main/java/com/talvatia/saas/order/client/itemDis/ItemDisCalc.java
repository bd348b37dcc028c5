package com.talvatia.saas.order.client.itemDis;

import com.talvatia.saas.order.client.data.GoodsPromotionData;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Goods promotions on the lines of an order. Each line that may take a promotion gets the one that
 * leaves the customer the least to pay, or the one the cashier appointed (appointPromotionId; 0
 * keeps the line out of promotions). Types: "01" special price (disPrice per piece), "02" rate
 * (discount percent), "03" buy buyNum get giftNum free, "04" every buyNum-th piece at discount
 * percent. A promoted line gets the promotion's id, name and type, its price per piece after the
 * promotion in itemActivityPrice / goodsDisPrice, and its amount in currentGoodsPayAmt.
 */
public class ItemDisCalc {

    /**
     * The amount of a line before its promotion: the pre-packaged total, else the price per piece
     * with its specs times the count (half up to the fen).
     */
    public static long baseAmt(ItemDisDetailData line) {
        if (line.getPrePackageedAmt() > 0) {
            return line.getPreDisPackageedAmt() > 0 ? line.getPreDisPackageedAmt() : line.getPrePackageedAmt();
        }
        return times(line.getItemActivityPrice() + line.getSpecExtraPrice(), line.getGoodsNumber());
    }

    /**
     * The amount of a line at its list price (goods price and specs, or the pre-packaged total).
     */
    public static long listAmt(ItemDisDetailData line) {
        if (line.getPrePackageedAmt() > 0) {
            return line.getPrePackageedAmt();
        }
        return times(line.getGoodsPrice() + line.getOriginalSpecPrice(), line.getGoodsNumber());
    }

    public static long times(long price, double count) {
        return BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(count)).setScale(0, RoundingMode.HALF_UP).longValue();
    }

    /**
     * Whether the line may take a goods promotion: not a gift, exchange, fixed-price, pre-packaged
     * or cashier-discounted line, and not marked out of promotions.
     */
    public static boolean canJoin(ItemDisDetailData line) {
        return !line.isGiftedGoods() && !Boolean.TRUE.equals(line.getIsExchangeBuyGoods())
                && !line.isFixedPriceGoods() && !line.isNotJoinPromotion() && !line.isDiscounted()
                && line.getDiscountType() != 4 && line.getPrePackageedAmt() <= 0 && line.getGoodsNumber() != 0;
    }

    /**
     * Whether promotion covers the goods of line (its goods, or one of its groups; a promotion
     * naming neither covers all goods). Member-only promotions need a member.
     */
    public static boolean covers(GoodsPromotionData promotion, ItemDisDetailData line, boolean member) {
        if (promotion.isMemberOnly() && !member) {
            return false;
        }
        boolean noGoods = promotion.getGoodsIdList() == null || promotion.getGoodsIdList().isEmpty();
        boolean noTypes = promotion.getTypeIdList() == null || promotion.getTypeIdList().isEmpty();
        if (noGoods && noTypes) {
            return true;
        }
        if (!noGoods && (promotion.getGoodsIdList().contains(line.getGoodsId())
                || (line.getRelateGoodsId() > 0 && promotion.getGoodsIdList().contains(line.getRelateGoodsId())))) {
            return true;
        }
        if (!noTypes && line.getGoodsTypeList() != null) {
            for (Long typeId : line.getGoodsTypeList()) {
                if (promotion.getTypeIdList().contains(typeId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The goods promotions (types 01 to 04) that can apply to line.
     */
    public static List<GoodsPromotionData> applicable(List<GoodsPromotionData> promotions, ItemDisDetailData line, boolean member) {
        List<GoodsPromotionData> list = new ArrayList<>();
        if (promotions == null) {
            return list;
        }
        for (GoodsPromotionData promotion : promotions) {
            if (isGoodsPromotion(promotion) && covers(promotion, line, member)) {
                list.add(promotion);
            }
        }
        return list;
    }

    public static boolean isGoodsPromotion(GoodsPromotionData promotion) {
        String type = promotion.getPromotionType();
        return "01".equals(type) || "02".equals(type) || "03".equals(type) || "04".equals(type);
    }

    /**
     * The amount of count pieces at unitPrice (specs included) under promotion; specPrice is the
     * part of the piece price a special price does not replace.
     */
    public static long promotionAmt(GoodsPromotionData promotion, long unitPrice, long specPrice, double count) {
        String type = promotion.getPromotionType();
        BigDecimal n = BigDecimal.valueOf(count);
        BigDecimal unit = BigDecimal.valueOf(unitPrice);
        switch (type) {
            case "01": {
                long special = Math.min(unitPrice, promotion.getDisPrice() + specPrice);
                return times(special, count);
            }
            case "02":
                return unit.multiply(n).multiply(BigDecimal.valueOf(promotion.getDiscount()))
                        .divide(BigDecimal.valueOf(100), 0, RoundingMode.HALF_UP).longValue();
            case "03": {
                double buy = promotion.getBuyNum();
                double gift = promotion.getGiftNum();
                if (buy <= 0 || gift <= 0 || count <= 0) {
                    return times(unitPrice, count);
                }
                double group = buy + gift;
                double groups = Math.floor(count / group);
                double rest = count - groups * group;
                double free = groups * gift + Math.max(0, Math.floor(rest - buy));
                return times(unitPrice, count - free);
            }
            case "04": {
                double nth = promotion.getBuyNum();
                if (nth <= 0 || count <= 0) {
                    return times(unitPrice, count);
                }
                double disCount = Math.floor(count / nth);
                BigDecimal normal = unit.multiply(BigDecimal.valueOf(count - disCount));
                BigDecimal dis = unit.multiply(BigDecimal.valueOf(disCount)).multiply(BigDecimal.valueOf(promotion.getDiscount()))
                        .divide(BigDecimal.valueOf(100), 6, RoundingMode.HALF_UP);
                return normal.add(dis).setScale(0, RoundingMode.HALF_UP).longValue();
            }
            default:
                return times(unitPrice, count);
        }
    }

    /**
     * Applies goods promotions to every line and writes currentGoodsPayAmt (the amount after the
     * promotion) on each line. Gifts cost nothing.
     */
    public void calc(List<ItemDisDetailData> lines, List<GoodsPromotionData> promotions, boolean member) {
        for (ItemDisDetailData line : lines) {
            if (line.isGiftedGoods()) {
                line.setCurrentGoodsPayAmt(0);
                continue;
            }
            long base = baseAmt(line);
            line.setCurrentGoodsPayAmt(base);
            if (!canJoin(line)) {
                continue;
            }
            List<GoodsPromotionData> candidates = applicable(promotions, line, member);
            line.setCanChangePromotion(!candidates.isEmpty());
            Long appoint = line.getAppointPromotionId();
            if (appoint != null && appoint == 0) {
                continue;
            }
            long unit = line.getItemActivityPrice() + line.getSpecExtraPrice();
            GoodsPromotionData best = null;
            long bestAmt = base;
            for (GoodsPromotionData promotion : candidates) {
                long amt = promotionAmt(promotion, unit, line.getSpecExtraPrice(), line.getGoodsNumber());
                if (appoint != null && appoint.equals(promotion.getPromotionId())) {
                    best = promotion;
                    bestAmt = amt;
                    break;
                }
                if (amt < bestAmt) {
                    best = promotion;
                    bestAmt = amt;
                }
            }
            if (best == null) {
                continue;
            }
            line.setPromotionId(best.getPromotionId() == null ? 0 : best.getPromotionId());
            line.setPromotionName(best.getPromotionName());
            line.setPromotionType(best.getPromotionType());
            line.setPartDiscount(!"01".equals(best.getPromotionType()) && !"02".equals(best.getPromotionType()));
            long piece = BigDecimal.valueOf(bestAmt).divide(BigDecimal.valueOf(line.getGoodsNumber()), 0, RoundingMode.HALF_UP).longValue()
                    - line.getSpecExtraPrice();
            line.setItemActivityPrice(piece);
            line.setGoodsDisPrice(piece);
            line.setCurrentGoodsPayAmt(bestAmt);
        }
    }
}
