/*
 * Pairs a String key with an untyped value. Both fields are public, and setKeyAndValue replaces
 * both at once, as the two-argument constructor does.
 */
package com.talvatia.pay.saas.model;

public class KeyValueModel extends BaseModel{
    public String key;
    public Object value;

    public KeyValueModel() {
    }

    public KeyValueModel(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public void setKeyAndValue(String key, Object value){
        this.key = key;
        this.value = value;
    }
}
