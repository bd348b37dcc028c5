/*
 * Label and action id for one clickable product action, with an optional color; the two-argument
 * constructor leaves color at 0.
 */
package com.talvatia.pay.saas.model;

public class ProductClickActionModel {

    public ProductClickActionModel(String text, String actionId) {
        this.text = text;
        this.actionId = actionId;
    }

    public ProductClickActionModel(String text, String actionId, int color) {
        this.text = text;
        this.actionId = actionId;
        this.color = color;
    }

    public String text;
    public String actionId;
    public int color;

}
