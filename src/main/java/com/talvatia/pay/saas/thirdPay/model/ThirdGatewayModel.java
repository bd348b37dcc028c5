package com.talvatia.pay.saas.thirdPay.model;

/**
 * One entry of a gateway choice list: key is the gateway code the work sends on, icon a local
 * icon (0 for none) or iconUrl a picture to load, showName the text, obj what the work keeps for
 * the entry.
 */
public class ThirdGatewayModel<T> {
    public String key;
    public int icon;
    public String iconUrl;
    public String showName;
    public T obj;

    public ThirdGatewayModel(String key, int icon, String showName, T obj) {
        this.key = key;
        this.icon = icon;
        this.showName = showName;
        this.obj = obj;
    }
}
