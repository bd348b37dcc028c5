/*
 * Serializable unit row; hashCode keeps Object's identity hash, so equal fields don't make
 * instances equal.
 */
package com.talvatia.pay.saas.model;

import java.io.Serializable;

public class UnitStaticsModel implements Serializable{
    public String unitName;
    public double unitPrice;
    public double goodsNumber;
    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
