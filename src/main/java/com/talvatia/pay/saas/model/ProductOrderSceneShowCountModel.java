package com.talvatia.pay.saas.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * What the ordering grid shows for a product's stock: the count, whether to show it, whether it
 * is a sale limit rather than stock, and whether overselling is allowed.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ProductOrderSceneShowCountModel extends BaseModel {
    private double showCount;
    private boolean needShowCount;
    private boolean limitSale;
    private boolean overSold;
}
