/*
 * Order request that adds a list of thirdDetailList strings to the inherited order fields, stored
 * by reference through a plain setter.
 */
package com.talvatia.pay.offline.request;

import java.util.List;

public class UpdateDishPrintReqData extends QueryOrderInfoReqData {

    private List<String> thirdDetailList; //订单详情集合

    public List<String> getThirdDetailList() {
        return thirdDetailList;
    }

    public void setThirdDetailList(List<String> thirdDetailList) {
        this.thirdDetailList = thirdDetailList;
    }
}
