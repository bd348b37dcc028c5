package com.talvatia.saas.order.client.member;

import com.talvatia.saas.order.client.data.OrderMemberDisData;
import com.talvatia.saas.order.client.itemDis.ItemDisCalc;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * The member discount of an order (a member must be present). Type "1" member price: a line with a
 * member price (goodsMemberPrice above 0) below what it costs pays the member price. Type "2"
 * level discount: the other lines pay levelDiscount percent. Fixed-price, gift, exchange and
 * cashier-discounted lines take neither. memberDisType is 1 when member prices gave the
 * discount, else 2.
 */
public class MemberDisCalc {

    /**
     * Lowers the line amounts (currentGoodsPayAmt) by the member discount and returns it.
     */
    public OrderMemberDisData calc(List<ItemDisDetailData> lines, List<String> types, double levelDiscount) {
        OrderMemberDisData data = new OrderMemberDisData();
        boolean memberPrice = types != null && types.contains("1");
        boolean level = types != null && types.contains("2") && levelDiscount > 0 && levelDiscount < 100;
        long priceDis = 0;
        long levelDis = 0;
        for (ItemDisDetailData line : lines) {
            if (line.isFixedPriceGoods() || line.isGiftedGoods() || Boolean.TRUE.equals(line.getIsExchangeBuyGoods())
                    || line.getDiscountType() == 4 || line.getGoodsNumber() <= 0) {
                continue;
            }
            long amt = line.getCurrentGoodsPayAmt();
            if (memberPrice && line.getGoodsMemberPrice() > 0 && line.getPrePackageedAmt() <= 0) {
                long memberAmt = ItemDisCalc.times(line.getGoodsMemberPrice() + line.getSpecExtraPrice(), line.getGoodsNumber());
                if (memberAmt < amt) {
                    priceDis += amt - memberAmt;
                    line.setCurrentGoodsPayAmt(memberAmt);
                    continue;
                }
            }
            if (level) {
                long levelAmt = BigDecimal.valueOf(amt).multiply(BigDecimal.valueOf(levelDiscount))
                        .divide(BigDecimal.valueOf(100), 0, RoundingMode.HALF_UP).longValue();
                levelDis += amt - levelAmt;
                line.setCurrentGoodsPayAmt(levelAmt);
            }
        }
        data.setMemberDisAmt(priceDis + levelDis);
        if (priceDis > 0) {
            data.setMemberDisType(1);
        } else if (levelDis > 0) {
            data.setMemberDisType(2);
        }
        return data;
    }
}
