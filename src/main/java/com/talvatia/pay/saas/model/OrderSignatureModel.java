package com.talvatia.pay.saas.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The customer's signature on an order, a base64 image.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class OrderSignatureModel extends BaseModel {
    private long orderNo;
    private String signature;
}
