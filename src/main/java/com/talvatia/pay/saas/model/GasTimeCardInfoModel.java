/*
 * Public-field holder for a time card and its charge rules; the rule list starts empty rather than
 * null.
 */
package com.talvatia.pay.saas.model;

import java.util.ArrayList;
import java.util.List;

public class GasTimeCardInfoModel {
    public String timesCardId;
    public String userCardId;
    public String cardName;
    public String goodsName;
    public List<GasRuleModel> chargeRuleList = new ArrayList<>();
}
