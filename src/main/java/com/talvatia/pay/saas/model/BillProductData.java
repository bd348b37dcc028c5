/*
 * Lombok @Data holder for one product line of a bill, with generated accessors, equals, hashCode
 * and toString over its quantity, amount and flag fields.
 */
package com.talvatia.pay.saas.model;

import lombok.Data;

@Data
public class BillProductData {
    private String billNo;
    private String thirdDetailNo;
    private long detailNo;
    private long goodsId;
    private String goodsName;
    private double totalGoodsNumber;
    private double goodsNumber;
    private long totalAmt;
    private long billTotalAmt;
    private boolean checked;
    private boolean autoAllocatedFee;

}
