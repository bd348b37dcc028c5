package com.talvatia.pay.saas.jarmodel;

import java.io.Serializable;

import lombok.Data;

/**
 * One scanned group-buy voucher: its code and the platform product (deal) it belongs to.
 */
@Data
public class PayCouponModel implements Serializable {
    private String couponCode;
    private String thirdProductId;
}
