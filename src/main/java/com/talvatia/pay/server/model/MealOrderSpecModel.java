/*
 * Holds one spec chosen on an offline order line, tied to that line by the order and detail
 * numbers. Lombok equality skips the BaseModel fields.
 */
package com.talvatia.pay.server.model;

import com.talvatia.pay.saas.model.BaseModel;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 离线订单商品的规格（做法、加料），detailExtraPrice 为规格加价（分）。
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class MealOrderSpecModel extends BaseModel {
    /**
     * 数据库行号，还原备份时清零
     */
    private long tableId;
    private String thirdOrderNo;
    private String thirdDetailNo;
    private long specId;
    private String specName;
    private long detailExtraPrice;
    /**
     * 套餐内加价菜的规格："1" 是
     */
    private String isPkgAddPrice = "0";

    /**
     * 是否套餐内加价菜的规格
     */
    public boolean pkgAddPrice() {
        // Only the exact string "1" gives true. The default "0", null and any other value give
        // false.
        return "1".equals(isPkgAddPrice);
    }
}
