/*
 * Holds a cashier's single-transaction and daily discount settings as stored, with state strings
 * and numeric limits, and turns them into a CashierDisConfig whose state flags are booleans.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.setting.model.CashierDisConfig;

import lombok.Data;

@Data
public class CashierDis extends BaseModel {
    /**
     * 单笔最低打折启用态
     */
    private String singleLowestState;
    /**
     * 单笔最高打折启用态
     */
    private String singleLimitState;
    /**
     * 单笔最高折扣
     */
    private long singleLimitDis = 0;
    /**
     * 单笔最低折扣
     */
    private double singleLowestDis = 0;
    /**
     * 单日最低打折启用态
     */
    private String lowestState;
    /**
     * 单日最高打折启用态
     */
    private String limitState;
    /**
     *  单日最高折扣
     */
    private long limitDis = 0;
    /**
     * 单日最低折扣
     */
    private double lowestDis = 0;
    /**
     * Each state becomes true only when its string is exactly "01", so null, "1" or any other code
     * reads as disabled; the four discount values are passed across unchanged.
     */
    public CashierDisConfig getCashierDisConfig(){
        CashierDisConfig config = new CashierDisConfig();
        config.setSingleLowestState("01".equals(singleLowestState));
        config.setSingleLimitState("01".equals(singleLimitState));
        config.setLowestState("01".equals(lowestState));
        config.setLimitState("01".equals(limitState));
        config.setLimitDis(limitDis);
        config.setLowestDis(lowestDis);
        config.setSingleLimitDis(singleLimitDis);
        config.setSingleLowestDis(singleLowestDis);
        return config;
    }
}
