package com.talvatia.pay.saas.jarmodel.member;

import java.io.Serializable;

/**
 * A row of the member's coupon and times-card list: type 1 coupon (MemberCouponInfo), 2 coupon
 * discount, 3 times card, 4 times-card discount; model is the row's data.
 */
public class MemberBaseListModel implements Serializable {
    public int type;
    public Object model;

    public MemberBaseListModel(int type, Object model) {
        this.type = type;
        this.model = model;
    }
}
