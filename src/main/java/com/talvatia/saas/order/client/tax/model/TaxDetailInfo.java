package com.talvatia.saas.order.client.tax.model;

import lombok.Data;

/**
 * The tax of one order line. The line is found by goodsId, or else by detailNo, thirdDetailNo or
 * lightThirdDetailNo; a 0 or empty key is unset.
 */
@Data
public class TaxDetailInfo {

    // 商品ID
    private long goodsId;
    // 商品明细号
    private long detailNo;
    // 第三方明细号
    private String thirdDetailNo;
    // 快餐第三方明细号
    private String lightThirdDetailNo;
    // 税额
    private long taxAmount;
}
