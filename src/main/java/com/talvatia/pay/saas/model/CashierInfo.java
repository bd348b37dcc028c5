/*
 * Serializable holder of public price, type-id, picture, flag and spec-list fields, with no
 * behaviour of its own.
 */
package com.talvatia.pay.saas.model;

import java.io.Serializable;
import java.util.List;

public class CashierInfo implements Serializable {
    public long memberPrice;
    public long memberPrice1;
    public long discountPrice;
    public List<Long> typeIdArr;
    //收银台图标
    public String goodsPicTiny;
    public String reserve1;
    /**
     * Unlike the two long member prices above, these further member prices are held as strings.
     */
    public String memberPrice2;
    public String memberPrice3;
    public String memberPrice4;
    public String memberPrice5;
    public String memberPrice6;
    public String specFlag;
    public String isRequiredAttr;
    public String goodsLogoList;
    public List<ShopSpecModel> specInfoList;
}
