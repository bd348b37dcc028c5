/*
 * Overview entry built in one of three shapes: name and value, name, body and value, or a list of
 * item rows. Each constructor leaves the fields of the other shapes null, so readers must expect
 * null text or a null list. The alert flag defaults to false and is set separately.
 */
package com.talvatia.pay.saas.model;

import java.util.List;

public class BusinessOverViewTitleModel {

    private String titleName;
    private String titleBody;
    private String titleValue;
    /**
     * Package-private with a getter but no setter, so only the list constructor or same-package
     * code assigns it.
     */
    List<BusinessItemModel> businessItemModels;
    private boolean showAlert = false;

    public BusinessOverViewTitleModel(String titleName, String titleValue){
        this.titleName = titleName;
        this.titleValue = titleValue;
    }

    public BusinessOverViewTitleModel(String titleName, String titleBody, String titleValue) {
        this.titleName = titleName;
        this.titleBody = titleBody;
        this.titleValue = titleValue;
    }

    public BusinessOverViewTitleModel(List<BusinessItemModel> businessItemModels){
        // Stores the given list itself without copying, so later changes by the caller show
        // through the getter.
        this.businessItemModels = businessItemModels;
    }

    public String getTitleName() {
        return titleName;
    }

    public String getTitleBody() {
        return titleBody;
    }

    public String getTitleValue() {
        return titleValue;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public void setTitleBody(String titleBody) {
        this.titleBody = titleBody;
    }

    public void setTitleValue(String titleValue) {
        this.titleValue = titleValue;
    }
    public List<BusinessItemModel> getBusinessItemModels(){
        return businessItemModels;
    }

    @Override
    public String toString() {
        // Covers only the three text fields; the item list and alert flag are left out.
        return "BusinessOverViewTitleModel{" +
                "titleName='" + titleName + '\'' +
                ", titleBody='" + titleBody + '\'' +
                ", titleValue='" + titleValue + '\'' +
                '}';
    }

    public boolean isShowAlert() {
        return showAlert;
    }

    public void setShowAlert(boolean showAlert) {
        this.showAlert = showAlert;
    }
}
