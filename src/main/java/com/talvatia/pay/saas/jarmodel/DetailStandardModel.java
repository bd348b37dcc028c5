package com.talvatia.pay.saas.jarmodel;

import java.io.Serializable;

import lombok.Data;

/**
 * One meal-standard (buffet level) line sent with an open-table request: the standard goods and
 * how many guests take it.
 */
@Data
public class DetailStandardModel implements Serializable {
    private long goodsId;
    private String goodsName;
    private double goodsNumber;
}
