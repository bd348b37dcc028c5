/*
 * Mutable record of commission ids; Lombok supplies accessors, toString and value-based equality.
 */
package com.talvatia.pay.offline.request;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 员工订单提成费用
 */
@ToString @Getter @Setter @EqualsAndHashCode public class OrderCommissionCalcData {
    private long strategyId;
    private long funcId;
    private long employeeId;
    private long refEmployeeId;
    /**
     * Defaults to empty rather than null until a caller sets it.
     */
    private String thirdDetailNo = "";
}
