/*
 * Request for a quick stock change, wrapping goods in a list of StockBase entries.
 */
package com.talvatia.pay.saas.params;

import java.util.ArrayList;
import java.util.List;

public class QuickModifyStockParams {

    public List<StockBase> stockBases;

    /**
     * The list always holds exactly one entry built from these arguments. The count stays a string
     * and is passed on unchanged.
     */
    public QuickModifyStockParams(long goodsId, String curStockCount,String goodsName) {
        stockBases = new ArrayList<>();
        StockBase stockBase = new StockBase(goodsId, curStockCount,goodsName);
        stockBases.add(stockBase);
    }

    public static class StockBase {
        public long goodsId;
        public String curStockCount;
        public String goodsName;

        public StockBase(long goodsId, String curStockCount,String goodsName) {
            this.goodsId = goodsId;
            this.curStockCount = curStockCount;
            this.goodsName = goodsName;
        }
    }


}
