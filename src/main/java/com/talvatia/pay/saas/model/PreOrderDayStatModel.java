package com.talvatia.pay.saas.model;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Booking orders of one day ("yyyy-MM-dd"): their count and order numbers.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PreOrderDayStatModel extends BaseModel {
    private String orderDate;
    private int orderCount;
    private List<String> orderNos = new ArrayList<>();
}
