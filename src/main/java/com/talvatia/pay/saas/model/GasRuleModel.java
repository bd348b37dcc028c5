/*
 * One charge rule with a fee and two kinds of reduction, a money amount and a points amount, which
 * getFreeTxt renders as a localized reduction label.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

public class GasRuleModel {
    public int chargeRuleId;
    /** 费用 **/
    public long charge;
    /** 费用减免 **/
    public long free = 0;
    /** 积分减免 **/
    public long freePoint = 0;

    /**
     * Returns "" when neither reduction is positive. Otherwise it returns the price_free text
     * followed by the money part, the points part, or both joined by a full-width comma. For
     * example, free 500 and freePoint 20 give price_free + formatSymbolMoneyFen(500) + "，" + "20"
     * + the ji_fen text.
     */
    public String getFreeTxt(){
        if(free>0 || freePoint > 0){
            StringBuilder stringBuilder = new StringBuilder();
            if(free > 0 && freePoint<=0){
                stringBuilder.append(I18nUtils.getString(R.string.price_free));
                stringBuilder.append(StringHelp.formatSymbolMoneyFen(free));
            }else if(free <= 0 && freePoint > 0){
                stringBuilder.append(I18nUtils.getString(R.string.price_free));
                stringBuilder.append(freePoint);
                stringBuilder.append(I18nUtils.getString(R.string.ji_fen));
            }else {
                stringBuilder.append(I18nUtils.getString(R.string.price_free));
                stringBuilder.append(StringHelp.formatSymbolMoneyFen(free));
                stringBuilder.append("，");
                stringBuilder.append(freePoint);

                stringBuilder.append(I18nUtils.getString(R.string.ji_fen));
            }
            return stringBuilder.toString();
        }
        return "";
    }
}
