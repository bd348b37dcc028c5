package com.talvatia.saas.order.client.member.timesCard;

import com.talvatia.saas.order.client.data.DisTimesCardInfo;
import com.talvatia.saas.order.client.data.resp.GoodsDisTimes;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardDisData;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardDisDetailData;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Member times cards on an order. A times card (cardType "00") pays for whole pieces of the goods
 * it covers, one use per piece, up to its usable times (a negative total means unlimited); any
 * other card is a stored-value card whose total is a balance in fen, paying for the chosen pieces
 * up to that balance. The cashier's choice (DisTimesCardInfo) says how many uses go to which goods.
 */
public class TimesCardDisCalc {

    public static boolean isTimesCard(String cardType) {
        return cardType == null || cardType.isEmpty() || "00".equals(cardType);
    }

    /**
     * Fills details with one entry per member card (what it could and does cover on the order),
     * lowers the lines it pays for and returns the total deducted.
     */
    public TimesCardDisData calc(List<ItemDisDetailData> lines, List<TimesCardInfo> cards, List<DisTimesCardInfo> uses,
                                 List<TimesCardDisDetailData> details) {
        TimesCardDisData data = new TimesCardDisData();
        details.clear();
        if (cards == null) {
            return data;
        }
        long total = 0;
        for (TimesCardInfo card : cards) {
            if (card == null || card.getTimesCardId() == null) {
                continue;
            }
            TimesCardDisDetailData detail = new TimesCardDisDetailData();
            detail.setTimesCardId(card.getTimesCardId());
            detail.setCardName(card.getCardName());
            detail.setCardType(card.getCardType());
            detail.setExpTimeStr(card.getExpTimeStr());
            long usable = card.getTotalUsableTimes() == null ? 0 : card.getTotalUsableTimes();
            detail.setTotalTimes(usable);
            boolean unlimited = usable < 0;
            for (ItemDisDetailData line : lines) {
                long canUse = canUseTimes(card, line);
                if (canUse <= 0) {
                    continue;
                }
                GoodsDisTimes relate = new GoodsDisTimes();
                relate.setGoodsId(line.getGoodsId());
                relate.setRelateGoodsId(line.getRelateGoodsId());
                relate.setCanUseTimes(unlimited || !isTimesCard(card.getCardType()) ? canUse : Math.min(canUse, usable));
                detail.getGoodsRelateList().add(relate);
            }
            DisTimesCardInfo use = findUse(uses, card.getTimesCardId());
            if (use != null) {
                long left = usable;
                long usedTimes = 0;
                long amt = 0;
                for (GoodsDisTimes want : use.getRequireGoodsDisList()) {
                    for (ItemDisDetailData line : lines) {
                        if (line.getGoodsId() != want.getGoodsId() || want.getDisTimes() <= 0) {
                            continue;
                        }
                        long pieces = Math.min(want.getDisTimes(), canUseTimes(card, line));
                        if (isTimesCard(card.getCardType()) && !unlimited) {
                            pieces = Math.min(pieces, left - usedTimes);
                        }
                        if (pieces <= 0) {
                            break;
                        }
                        long pieceAmt = BigDecimal.valueOf(line.getCurrentGoodsPayAmt())
                                .divide(BigDecimal.valueOf(line.getGoodsNumber()), 0, RoundingMode.HALF_UP).longValue();
                        long lineAmt = pieces >= line.getGoodsNumber() ? line.getCurrentGoodsPayAmt() : pieceAmt * pieces;
                        if (!isTimesCard(card.getCardType())) {
                            lineAmt = Math.min(lineAmt, Math.max(0, left - amt));
                            if (lineAmt <= 0) {
                                break;
                            }
                        }
                        lineAmt = Math.min(lineAmt, line.getCurrentGoodsPayAmt());
                        line.setCurrentGoodsPayAmt(line.getCurrentGoodsPayAmt() - lineAmt);
                        amt += lineAmt;
                        usedTimes += pieces;
                        for (GoodsDisTimes relate : detail.getGoodsRelateList()) {
                            if (relate.getGoodsId() == line.getGoodsId()) {
                                relate.setDisTimes(relate.getDisTimes() + pieces);
                            }
                        }
                        break;
                    }
                }
                detail.setHasSelected(usedTimes > 0 ? "1" : "0");
                detail.setDisTimes(usedTimes);
                detail.setCardDisGoodsAmt(amt);
                total += amt;
            } else {
                detail.setHasSelected("0");
            }
            details.add(detail);
        }
        data.setTimesCardDisGoodsAmt(total);
        return data;
    }

    /**
     * How many whole pieces of line the card may pay for: the pieces on the line, limited by the
     * card's use count for that goods when it names goods.
     */
    private static long canUseTimes(TimesCardInfo card, ItemDisDetailData line) {
        if (line.isGiftedGoods() || line.getGoodsNumber() < 1 || line.getCurrentGoodsPayAmt() <= 0) {
            return 0;
        }
        long pieces = (long) Math.floor(line.getGoodsNumber());
        List<GoodsDisTimes> relates = card.getGoodsRelateList();
        if (relates == null || relates.isEmpty()) {
            return pieces;
        }
        for (GoodsDisTimes relate : relates) {
            if (relate.getGoodsId() == line.getGoodsId()
                    || (relate.getRelateGoodsId() > 0 && relate.getRelateGoodsId() == line.getRelateGoodsId())) {
                return relate.getCanUseTimes() < 0 ? pieces : Math.min(pieces, relate.getCanUseTimes());
            }
        }
        return 0;
    }

    private static DisTimesCardInfo findUse(List<DisTimesCardInfo> uses, Long cardId) {
        if (uses == null) {
            return null;
        }
        for (DisTimesCardInfo use : uses) {
            if (cardId.equals(use.getTimesCardId())) {
                return use;
            }
        }
        return null;
    }
}
