package com.talvatia.pay.saas.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A detail (option) of a shop spec template, e.g. "Less sugar". isSellOut "1" marks it sold out
 * (估清), "0" or empty available.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ShopSpecItemModel extends BaseModel {
    private long detailTempId;
    private long specTempId;
    private String detailDesc;
    private long relateDetailTempId;
    private String isSellOut;
    private String sellState;

    public boolean isSellOut() {
        return "1".equals(isSellOut);
    }
}
