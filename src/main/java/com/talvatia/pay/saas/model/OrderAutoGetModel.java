package com.talvatia.pay.saas.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * An online order noted for automatic fetch.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class OrderAutoGetModel extends BaseModel {
    private long id;
    private long orderNo;
    private long createTime;
}
