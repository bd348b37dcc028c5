package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A member recharge rule: recharge charge (fen) and get free (fen), freePoint points, coupons and
 * times cards. A proportional rule gives free / freePoint for every charge recharged. For the
 * "recharge and this order is free" offer, the charge is chargeMultiple times the order amount
 * (chargeMultipleAmtType "2": the order total, otherwise the amount due). hintTxt is the rule
 * description from the back office.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class RechargeRuleModel extends BaseModel {
    private long id;
    private long charge;
    private long free;
    private long freePoint;
    private double chargeMultiple;
    private String chargeMultipleAmtType;
    private String hintTxt;
    private List<CouponModel> couponRelates = new ArrayList<>();
    private List<TMCardModel> timesCardList = new ArrayList<>();

    /**
     * What the rule gives, e.g. "赠送¥10.00 赠送100积分"; "" when it gives neither money nor points.
     */
    public String getGvieTxt() {
        StringBuilder builder = new StringBuilder();
        if (free > 0) {
            builder.append(I18nUtils.getString(R.string.zeng_song)).append(StringHelp.formatSymbolMoneyFen(free));
        }
        if (freePoint > 0) {
            if (builder.length() > 0) {
                builder.append(" ");
            }
            builder.append(I18nUtils.getString(R.string.zeng_song)).append(freePoint).append(I18nUtils.getString(R.string.ji_fen));
        }
        return builder.toString();
    }

    /**
     * The free amount for recharging amount (fen) under the proportional rule: amount * free /
     * charge, rounded down to the fen, as money text. E.g. charge 10000, free 1000, amount 25000
     * gives 2500.
     */
    public String calGiveAmtTxt(long amount) {
        return StringHelp.formatSymbolMoneyFen(proportion(amount, free));
    }

    /**
     * The free points for recharging amount (fen): amount * freePoint / charge, rounded down.
     */
    public String calGivePointTxt(long amount) {
        return String.valueOf(proportion(amount, freePoint));
    }

    private long proportion(long amount, long give) {
        if (amount <= 0 || charge <= 0 || give <= 0) {
            return 0;
        }
        return BigDecimal.valueOf(amount).multiply(BigDecimal.valueOf(give))
                .divide(BigDecimal.valueOf(charge), 0, RoundingMode.DOWN).longValue();
    }
}
