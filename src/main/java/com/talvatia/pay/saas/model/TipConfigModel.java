package com.talvatia.pay.saas.model;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Tip (小费) settings of the shop, copied per order as the current tip state.
 * <ul>
 * <li>tipMode "01": rule mode, the tip follows the chosen preset (tipData); any other mode only
 * takes amounts the cashier enters.</li>
 * <li>tipValueType "01": presets are percentages ("15" is 15%); otherwise amounts in fen.</li>
 * <li>upwardRound: the tip rounds the order total up (进位).</li>
 * <li>allowCashChange: the cashier may enter any tip amount (userSpecifiedTipAmt), between
 * paidTipAmt and feeAmtLimit (null or 0: no limit).</li>
 * <li>allPayType: tips go with every pay type, else only with payTypeIds. tipPayTypeAllowed is
 * whether the pay type chosen for this order takes a tip.</li>
 * </ul>
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class TipConfigModel extends BaseModel {
    private String tipMode;
    private String tipValueType;
    private boolean upwardRound;
    private boolean allowCashChange;
    private boolean allPayType;
    private List<String> payTypeIds = new ArrayList<>();
    // 预设项
    private List<String> tipDataList = new ArrayList<>();
    // 选中的预设项
    private String tipData;
    // 小费上限（分）
    private Long feeAmtLimit;
    // 收银员指定的小费（分），0：未指定
    private long userSpecifiedTipAmt;
    // 订单已付小费（分）
    private long paidTipAmt;
    private boolean tipPayTypeAllowed;

    public boolean isRuleMode() {
        return "01".equals(tipMode);
    }

    public boolean isPercentMode() {
        return "01".equals(tipValueType);
    }

    public boolean isUpwardRoundMode() {
        return upwardRound;
    }

    public boolean isAllPayTypeUsed() {
        return allPayType;
    }

    /**
     * Whether a tip may go with the pay type payId.
     */
    public boolean isPayTypeUsed(String payId) {
        if (allPayType) {
            return true;
        }
        return payId != null && payTypeIds != null && payTypeIds.contains(payId);
    }
}
