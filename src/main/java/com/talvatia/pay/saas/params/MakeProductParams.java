/*
 * Request for creating processed products: detailList holds one MakeProduct per output good, each
 * with its formula stock inputs, split base lines and quantities. The nested lists in MakeProduct
 * start null, unlike detailList, so they must be assigned before use.
 */
package com.talvatia.pay.saas.params;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建加工品
 */

public class MakeProductParams {
    public List<MakeProduct> detailList = new ArrayList<>();


    public static class MakeProduct{
        public  long    goodsId;
        /**
         * Null until assigned; no constructor creates it.
         */
        public  List<FormulaStock>  formulaStockList;
        public  List<MakeProductSplitBases>  orderSplitBases;
        public  double  incomeCount;
        public  String  stockUnit;
        /**
         * Boxed Double, so it can be null, unlike the primitive counts in FormulaStock, which
         * default to 0.
         */
        public  Double  expectCount;
        public  Double  unitConvertCount;

    }
    public static class FormulaStock{
        public  long    goodsId;
        public  long    formulaId;
        public  double  goodsCount;
        public  String  stockUnit;
        public  double  expectCount;
        public  double  unitConvertCount;
    }
    public static class MakeProductSplitBases{
        public  long    goodsId;
        public  double  goodsCount;
        public  String  stockUnit;
        /**
         * Only constructor, so every split base is created with all three values.
         */
        public  MakeProductSplitBases(long goodsId, double goodsCount, String stockUnit) {
            this.goodsId = goodsId;
            this.goodsCount = goodsCount;
            this.stockUnit = stockUnit;
        }
    }


    /**
     * Empties the product list so the same instance can be refilled.
     */
    public void clear(){
        detailList.clear();
    }


}
