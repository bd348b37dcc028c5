package com.talvatia.pay.saas.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * One output of a split (拆分) formula: the goods produced, how much (in stockUnit) and its
 * production unit.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class SplitFormulaModel extends BaseModel {
    private long productGoodsId;
    private String productGoodsName;
    private double productGoodsOutput;
    private String stockUnit;
    private String pgUnit;
}
