/*
 * Lists what is merged into this order: table ids, local order ids as Long and third-party order
 * ids as String.
 */
package com.talvatia.pay.offline.request;

import java.util.List;

/**
 * 并单
 */
public class HeavyMergeOrderReqData extends TableBaseReqData {

    /**
     * All three lists are independent and null until set, so nothing here keeps them the same
     * length.
     */
    private List<String> mergedTableList;
    private List<Long> mergedOrderList;
    private List<String> mergedThirdOrderList;

    public List<String> getMergedTableList() {
        return mergedTableList;
    }

    public void setMergedTableList(List<String> mergedTableList) {
        this.mergedTableList = mergedTableList;
    }

    public List<Long> getMergedOrderList() {
        return mergedOrderList;
    }

    public void setMergedOrderList(List<Long> mergedOrderList) {
        this.mergedOrderList = mergedOrderList;
    }

    public List<String> getMergedThirdOrderList() {
        return mergedThirdOrderList;
    }

    public void setMergedThirdOrderList(List<String> mergedThirdOrderList) {
        this.mergedThirdOrderList = mergedThirdOrderList;
    }
}
