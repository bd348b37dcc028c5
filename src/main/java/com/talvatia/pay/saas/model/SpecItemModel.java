package com.talvatia.pay.saas.model;

import java.util.HashMap;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

/**
 * An item of a spec group: an attribute detail (with its add-on price) or, in a package, a child
 * product (productModel) with the number included (packageNumber) and its extra price. count is
 * how many the customer chose; must marks a fixed item; defSelect a recommended one; isOverSell a
 * sold-out one. changedSpecDetailId is set when the item was swapped for another product.
 */
@Getter
@Setter
public class SpecItemModel extends BaseModel {
    private long specDetailId;
    private String detailDesc;
    private Map<String, String> detailDescLanguage = new HashMap<>();
    // 价格
    private long price;
    // 加价
    private long basePrice;
    // 套餐子商品加价
    private long pkgGoodsExtraPrice;
    private double packageNumber;
    private boolean must;
    private boolean defSelect;
    private long changedSpecDetailId;
    public double count;
    public boolean isOverSell;
    public ProductModel productModel;

    public String getDetailDescMainLanguage() {
        return LanguageInfoModel.getMainText(detailDescLanguage, detailDesc);
    }

    public String getDetailDescBySubLanguage() {
        return LanguageInfoModel.getSubText(detailDescLanguage);
    }
}
