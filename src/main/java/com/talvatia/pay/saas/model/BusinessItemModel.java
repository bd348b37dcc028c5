/*
 * Row holding a name and value as public fields, with an alert flag behind an accessor pair.
 */
package com.talvatia.pay.saas.model;

public class BusinessItemModel {
    /**
     * Leaves showAlert at its default false.
     */
    public BusinessItemModel(String shiftName, String shiftValue){
        this.shiftName = shiftName;
        this.shiftValue = shiftValue;
    }

    public BusinessItemModel(String shiftName, String shiftValue, boolean showAlert){
        this.shiftName = shiftName;
        this.shiftValue = shiftValue;
        this.showAlert = showAlert;
    }

    public String shiftName;
    public String shiftValue;
    private boolean showAlert;

    public void setShowAlert(boolean showAlert) {
        this.showAlert = showAlert;
    }

    public boolean isShowAlert() {
        return showAlert;
    }
}
