package com.talvatia.pay.saas.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * What the cashier last entered for a temporary product (name, price, printers), reused next time.
 * goodsPrice in fen.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ProductCacheModel extends BaseModel {
    private long goodsId;
    private String goodsName;
    private long goodsPrice;
    private boolean fixedPriceGoods;
    // 出品打印机ID，逗号分隔
    private String printId;
}
