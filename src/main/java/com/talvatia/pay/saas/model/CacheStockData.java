/*
 * Cached stock query result for one store, holding the chosen products and the time the cache was
 * written. It is usable only while it holds products and is recent enough.
 */
package com.talvatia.pay.saas.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 库存查询结果缓存，优化某些操作时判定库存用
 */
public class CacheStockData extends BaseModel {

    public long storeId=0;
    public String name ="";
    public List<StockCacheProduct> bookProducts = new ArrayList<>();
    public long storeTm = 0; // 缓存时间戳
    public boolean isInStock = true; // 库存是否充足
    public boolean isStore = false;
    /**
     * One cached product line with its chosen count, price, date, batch number, purchase type and
     * amount.
     */
    public static class StockCacheProduct extends BaseModel {
        public long goodsId=0;
        public double count; //  选择数量
        public double price; //  选择价格
        public String date;  // 预定时间
        public String batchSsn;//批次号
        public String goodPurchaseType;
        public double goodsAmt;
    }

    // 缓存非空且未超过20分钟时可用
    public  boolean isCanUse(){
        // 1,200,000 ms is 20 minutes and the boundary counts as usable; with storeTm still 0, the
        // age equals the current epoch time, so a fresh instance stays unusable until storeTm is
        // set.
        return bookProducts.isEmpty()==false&&(System.currentTimeMillis()-storeTm<= 1200000L);
    }
}
