/*
 * Lists the detail lines to mark finished, by local Long id and by third-party String id, over the
 * inherited base request fields.
 */
package com.talvatia.pay.offline.request;

import java.util.List;

public class HeavyDishFinishReqData extends TableBaseReqData {

    /**
     * 订单菜品id 集合
     */
    public List<Long> finishDetailList;
    /**
     * 第三方 订单菜品id集合
     */
    public List<String> finishThirdDetailList;

    /**
     * Both lists have no default and stay null until assigned, either through these setters or
     * through the public fields.
     */
    public List<Long> getFinishDetailList() {
        return finishDetailList;
    }

    public void setFinishDetailList(List<Long> finishDetailList) {
        this.finishDetailList = finishDetailList;
    }

    public List<String> getFinishThirdDetailList() {
        return finishThirdDetailList;
    }

    public void setFinishThirdDetailList(List<String> finishThirdDetailList) {
        this.finishThirdDetailList = finishThirdDetailList;
    }
}
