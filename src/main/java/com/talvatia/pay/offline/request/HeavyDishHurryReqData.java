/*
 * Names the detail lines for one action, by third-party String ids and by local ids, together with
 * an action type string.
 */
package com.talvatia.pay.offline.request;

import java.util.List;

public class HeavyDishHurryReqData extends TableBaseReqData {

    /**
     * 第三方
     */
    private List<String> hurryThirdDetailList;
    /**
     * 体外订单id
     */
    private long[] hurryDetailList;
    /**
     * 动作类型
     */
    private String actonType;

    /**
     * Unlike the sibling request types, this one holds local ids in a primitive long[]; the getter
     * returns that same array, so writes into it change this request.
     */
    public long[] getHurryDetailList() {
        return hurryDetailList;
    }

    public void setHurryDetailList(long[] hurryDetailList) {
        this.hurryDetailList = hurryDetailList;
    }

    public List<String> getHurryThirdDetailList() {
        return hurryThirdDetailList;
    }

    public void setHurryThirdDetailList(List<String> hurryThirdDetailList) {
        this.hurryThirdDetailList = hurryThirdDetailList;
    }

    /**
     * The property is spelled actonType and stays null until set.
     */
    public String getActonType() {
        return actonType;
    }

    public void setActonType(String actonType) {
        this.actonType = actonType;
    }
}
