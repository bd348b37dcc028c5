package com.talvatia.pay.saas.model;

/**
 * A shop of the merchant (for transfers, shipments and the print-helper shop list). As a
 * KeyValueModel it can be listed in ChooseListDialog (key: shop name, value: shop id).
 */
public class ShopInfoModel extends KeyValueModel {
    private Long shopId;
    private String shopName;
    private String shopLogo;

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }
}
