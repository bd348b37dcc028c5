/*
 * Order request listing detail lines in two forms: a long array of numeric detail numbers and a
 * list of thirdDetailList strings.
 */
package com.talvatia.pay.offline.request.kds;

import com.talvatia.pay.offline.request.QueryOrderInfoReqData;

import java.util.List;

public class KDSChangeOrderStateReqData extends QueryOrderInfoReqData {

    /**
     * Both are exposed as public fields and through accessors, and both setters store the
     * reference they are given.
     */
    public long[] detailList;
    public List<String> thirdDetailList;

    public long[] getDetailList() {
        return detailList;
    }

    public void setDetailList(long[] detailList) {
        this.detailList = detailList;
    }

    public List<String> getThirdDetailList() {
        return thirdDetailList;
    }

    public void setThirdDetailList(List<String> thirdDetailList) {
        this.thirdDetailList = thirdDetailList;
    }
}
