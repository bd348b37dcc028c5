/*
 * Plain data holder for cashier discount limits. Lombok @Data generates the getters, setters,
 * equals, hashCode and toString, so the class holds only fields.
 */
package com.talvatia.pay.saas.setting.model;

import lombok.Data;

/**
 * 收银员的打折权限（门店云端设置，见 saas.model.CashierDis）：单笔/单日的最高优惠金额（分）和
 * 最低折扣（百分比），各自有启用开关
 */
@Data
public class CashierDisConfig {
    private boolean singleLowestState;
    private boolean singleLimitState;
    private boolean lowestState;
    private boolean limitState;
    private long singleLimitDis;
    private double singleLowestDis;
    private long limitDis;
    private double lowestDis;
}
