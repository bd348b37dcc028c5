package com.talvatia.pay.saas.db.params;

import com.talvatia.pay.saas.constants.DataConstants;

/**
 * 本地商品库查询条件. A typeId or parentTypeId of 0 means every type; an empty seachText means no
 * search. Pages start at 1 and hold pageCount products.
 */
public class ProductQueryParams {

    // 分类ID，0为全部
    public long typeId = 0L;
    // 父分类ID，0为全部
    public long parentTypeId = 0L;
    // 分类ID数组
    public long[] typeArray;
    // 场景类型
    public int sceneType;
    // 搜索内容
    public String seachText;
    // 页码，从1开始
    public int pageIndex = 1;
    // 每页条数
    public int pageCount = 50;
    // 筛选商品：全部、原材料、非原材料
    public DataConstants.SCREEN_PRODUCT screenProduct = DataConstants.SCREEN_PRODUCT.ALL_PRODUCT;
    // 过滤估清商品
    public boolean screenSelloutProduct = false;
    // 显示规格商品
    public boolean showSpec = false;

    public ProductQueryParams() {
    }

    public ProductQueryParams(long typeId, int pageIndex, String seachText, long[] typeArray,
                              boolean screenSelloutProduct, boolean showSpec) {
        this.typeId = typeId;
        this.pageIndex = pageIndex;
        this.seachText = seachText;
        this.typeArray = typeArray;
        this.screenSelloutProduct = screenSelloutProduct;
        this.showSpec = showSpec;
    }
}
