package com.talvatia.pay.saas.jarmodel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * The vouchers paid in one go with a coupon: revoking one of them revokes all codes in couponList.
 */
@Data
public class OneCouponPayModel implements Serializable {
    private List<String> couponList = new ArrayList<>();
}
