/*
 * Groups one business-overview block as a main title row, a second title row and a list of content
 * rows, all of type ShiftSingleItemViewModel.
 */
package com.talvatia.pay.saas.model;

import java.util.ArrayList;

/**
 * 营业概况数据模型
 */
public class ShiftBusinessOverviewModel {

    private ShiftSingleItemViewModel mainTitle;

    private ShiftSingleItemViewModel secondTitle;

    private ArrayList<ShiftSingleItemViewModel> contentData;

    /**
     * Stores the list by reference; changes the caller makes to it later are visible through
     * getContentData.
     */
    public ShiftBusinessOverviewModel(ShiftSingleItemViewModel mainTitle,ShiftSingleItemViewModel secondTitle,ArrayList<ShiftSingleItemViewModel> contentData){
        this.mainTitle = mainTitle;
        this.secondTitle = secondTitle;
        this.contentData = contentData;
    }

    /**
     * Private, so code outside this class must supply all three parts through the public
     * constructor.
     */
    private ShiftBusinessOverviewModel(){}

    public ShiftSingleItemViewModel getMainTitle() {
        return mainTitle;
    }

    public ShiftSingleItemViewModel getSecondTitle() {
        return secondTitle;
    }

    public ArrayList<ShiftSingleItemViewModel> getContentData() {
        return contentData;
    }

    public void setMainTitle(ShiftSingleItemViewModel mainTitle) {
        this.mainTitle = mainTitle;
    }

    public void setSecondTitle(ShiftSingleItemViewModel secondTitle) {
        this.secondTitle = secondTitle;
    }

    public void setContentData(ArrayList<ShiftSingleItemViewModel> contentData) {
        this.contentData = contentData;
    }
}
