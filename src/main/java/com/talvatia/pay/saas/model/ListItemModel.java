package com.talvatia.pay.saas.model;

/**
 * A simple key / title / value entry for pick lists.
 */
public class ListItemModel extends BaseModel {
    public String key;
    public String title;
    public String value;
}
