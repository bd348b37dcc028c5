/*
 * Holds the text and display flags of one shift list row; each constructor fills only some title
 * slots and the rest stay "", with rows enabled and arrowless by default.
 */
package com.talvatia.pay.saas.model;

public class ShiftItemDataModel {

    public String startTitle = "";
    public String centerTitle = "";
    public String endTitle = "";
    public boolean isSubItem = false;
    public boolean enable = true;//true 可点击 false 不可点击
    public boolean isShowArrow = false;//true 显示 false无箭头
    public String payType = "";
    public int subCount = 0;

    public ShiftItemDataModel(String centerTitle){
        this.centerTitle = centerTitle;
    }

    public ShiftItemDataModel(String startTitle,String endTitle){
        this.startTitle = startTitle;
        this.endTitle = endTitle;
    }

    public ShiftItemDataModel(String startTitle,String centerTitle,String endTitle){

        this.startTitle = startTitle;
        this.centerTitle = centerTitle;
        this.endTitle = endTitle;
    }
}
