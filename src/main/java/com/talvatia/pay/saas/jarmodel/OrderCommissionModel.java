package com.talvatia.pay.saas.jarmodel;

import java.io.Serializable;

import lombok.Data;

/**
 * An employee commission on an order (same fields as offline.request.OrderCommissionCalcData).
 */
@Data
public class OrderCommissionModel implements Serializable {
    private long strategyId;
    private long funcId;
    private long employeeId;
    private long refEmployeeId;
    private String thirdDetailNo = "";
}
