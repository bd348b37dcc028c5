/*
 * Extends the shared order query parameters with a list of tax entries; equality ignores inherited
 * fields because callSuper is false.
 */
package com.talvatia.pay.offline.request;

import com.talvatia.pay.saas.model.OrderTaxInfoModel;

import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 订单核验接口参数
 */
@ToString @Getter @Setter @EqualsAndHashCode(callSuper = false) public class OrderConfirmVerityReqData
        extends QueryOrderInfoReqData {
    /**
     * Starts as an empty list, so callers can add entries without setting one first.
     */
    private List<OrderTaxInfoModel> orderTaxInfoList = new ArrayList<>(6);
}
