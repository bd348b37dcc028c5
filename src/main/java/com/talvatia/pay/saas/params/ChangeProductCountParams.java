/*
 * Request for a stock-count change: goods with quantities, a check type and state, remarks, and
 * reqSys, which starts as "03".
 */
package com.talvatia.pay.saas.params;

import java.util.ArrayList;
import java.util.List;

public class ChangeProductCountParams {
    // 库存问题产品,报损时必传product_id,数量
    public List<CountProduct> detailList = new ArrayList<>();
    // 差错产品:2,报损:3,盘点产品:4
    public String checkType = "";
    // 数量修改原因：02
    public String checkState;
    public String reqSys = "03";
    public String remark;
    public String scrapReason;

    /**
     * Resets for reuse: empties detailList in place and sets the strings to "", so checkState
     * becomes "" rather than its initial null, while reqSys keeps its value.
     */
    public void clear(){
        detailList.clear();
        remark = "";
        scrapReason = "";
        checkType = "";
        checkState = "";
    }

    /**
     * incomeCount stays 0 unless the two-argument constructor sets it.
     */
    public static class CountProduct{
        public long goodsId;
        public String name;

        // 不可用或报损数量,盘点后数量
        public double incomeCount = 0;

        public CountProduct() {
        }

        public CountProduct(long goodsId) {
            this.goodsId = goodsId;
        }

        public CountProduct(long goodsId, double incomeCount) {
            this.goodsId = goodsId;
            this.incomeCount = incomeCount;
        }
    }
}
