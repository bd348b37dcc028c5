/*
 * Carries two pairs of id lists, one pair for detail lines to confirm and one for lines to cancel.
 * Within each pair, local ids are held as Long and third-party ids as String, so a line can be
 * named either way.
 */
package com.talvatia.pay.offline.request;

import java.util.List;

public class HeavyDishConfirmReqData extends TableBaseReqData {

    /**
     * All four lists are null until set, and nothing ties the confirm lists to the cancel lists,
     * so an id placed in both is kept as given.
     */
    private List<Long> confirmDetailList;
    private List<String> confirmThirdDetailList;
    private List<Long> cancelDetailList;
    private List<String> cancelThirdDetailList;

    public List<Long> getCancelDetailList() {
        return cancelDetailList;
    }

    public void setCancelDetailList(List<Long> cancelDetailList) {
        this.cancelDetailList = cancelDetailList;
    }

    public List<String> getCancelThirdDetailList() {
        return cancelThirdDetailList;
    }

    public void setCancelThirdDetailList(List<String> cancelThirdDetailList) {
        this.cancelThirdDetailList = cancelThirdDetailList;
    }

    public List<Long> getConfirmDetailList() {
        return confirmDetailList;
    }

    public void setConfirmDetailList(List<Long> confirmDetailList) {
        this.confirmDetailList = confirmDetailList;
    }

    public List<String> getConfirmThirdDetailList() {
        return confirmThirdDetailList;
    }

    public void setConfirmThirdDetailList(List<String> confirmThirdDetailList) {
        this.confirmThirdDetailList = confirmThirdDetailList;
    }
}
