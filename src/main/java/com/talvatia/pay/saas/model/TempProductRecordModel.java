package com.talvatia.pay.saas.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A temporary product the cashier entered before, kept so it can be picked again. goodsPrice in
 * fen.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class TempProductRecordModel extends BaseModel {
    private long id;
    private String goodsName;
    private long goodsPrice;
    private String barCode;
    private String stockUnit;
    private String stockZhUnit;
    private boolean weighGoods;
    private boolean fixedPriceGoods;
    // 出品打印机ID，逗号分隔
    private String printId;
    private long updateTime;
}
