/*
 * Holds one product's label print request: a product model and a count, plus either a label layout
 * string or a weight with a total amount, depending on which constructor was used.
 */
package com.talvatia.pay.saas.print.bean;

import com.talvatia.pay.saas.model.ProductModel;

/**
 * Description :商品标签model
 */
public class LabelPrintBean {

    ProductModel model;
    int count;
    String labelModelList;

    /**
     * Label-list form: weight stays 0.0 and totalAmt stays null.
     */
    public LabelPrintBean(ProductModel model, int count, String labelModelList) {
        this.model = model;
        this.count = count;
        this.labelModelList = labelModelList;
    }

    public ProductModel getModel() {
        return model;
    }

    public int getCount() {
        return count;
    }

    public String getLabelModelList() {
        return labelModelList;
    }

    double weight;
    String totalAmt;

    /**
     * Weighed form: labelModelList stays null.
     */
    public LabelPrintBean(ProductModel model, double weight, String totalAmt, int count) {
        this.model = model;
        this.weight = weight;
        this.totalAmt = totalAmt;
        this.count = count;
    }

    public String getTotalAmt() {
        return totalAmt;
    }

    public double getWeight() {
        return weight;
    }
}
