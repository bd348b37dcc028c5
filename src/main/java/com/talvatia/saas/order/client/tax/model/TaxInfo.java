package com.talvatia.saas.order.client.tax.model;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * The tax of one tax type on an order, with its per-goods details. Amounts are in fen; taxType
 * "01" is a tax-free type.
 */
@Data
public class TaxInfo {

    // 税种ID、税率（百分比）
    private long taxTypeId;
    private double taxRate;
    // 税种
    private String taxType;
    // 税种名称
    private String taxTypeName;
    // 税额
    private long taxAmount;
    // 税明细
    private List<TaxDetailInfo> taxDetailInfoList = new ArrayList<>();
}
