package com.talvatia.pay.saas.model;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * One page of wholesale sales orders and how many there are in all.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class WholesaleOrderListModel extends BaseModel {
    private long totalCount;
    private List<WholesaleOrderModel> data = new ArrayList<>();
}
