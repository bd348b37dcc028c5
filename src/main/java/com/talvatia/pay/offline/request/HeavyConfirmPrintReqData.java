/*
 * Adds one list of third-party detail ids, held as strings, to the inherited base request fields.
 */
package com.talvatia.pay.offline.request;

import java.util.List;

public class HeavyConfirmPrintReqData extends TableBaseReqData {

    /**
     * Null until set, since no list is allocated.
     */
    private List<String> thirdDetailList;

    public List<String> getThirdDetailList() {
        return thirdDetailList;
    }

    public void setThirdDetailList(List<String> thirdDetailList) {
        this.thirdDetailList = thirdDetailList;
    }
}
