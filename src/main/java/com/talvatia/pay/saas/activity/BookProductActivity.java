/*
 * Ordering screen on the two-pane cart layout. toThere packs a BookModel's map and over-ordering
 * flag, a shop id and cached stock data into the intent. initViews reads them back, and
 * showViewInfo then builds a BookProductListFragment on the left and a BookProductRightFragment on
 * the right from the same map.
 */
package com.talvatia.pay.saas.activity;

import android.content.Context;
import android.content.Intent;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.fragment.bookProduct.BookProductListFragment;
import com.talvatia.pay.saas.fragment.bookProduct.BookProductRightFragment;
import com.talvatia.pay.saas.model.BookModel;
import com.talvatia.pay.saas.model.CacheStockData;
import com.talvatia.pay.translate.I18nUtils;

import java.util.Map;

/**
 * 订货界面
 */
public class BookProductActivity extends BaseCartActivity {
    Map<Long, Double> productMap;
    public static final String INTENT_MAP = "goods_map";
    public static final String INTENT_TANS_SHOP_ID = "tansShopId";
    public static final String INTENT_IS_OVER_ORDERING = "isOverOrdering";
    public static final String INTENT_CACHE_BOOK_DATA = "cache_book_stock";
    boolean isOverOrdering = false;
    long shopId = 0;
    /**
     * 缓存库存数据
     */
    public CacheStockData cacheStockData = null;
    BookProductRightFragment rightFragment;

    @Override
    protected void initViews() {
        super.initViews();
        // super.initViews must come first, since setLeftFragment and setRightFirstFragment need
        // the fragment manager and pane widths it sets up; missing extras leave productMap and
        // cacheStockData null, shopId 0 and isOverOrdering false.
        productMap = (Map<Long, Double>) getIntent().getSerializableExtra(INTENT_MAP);
        shopId = getIntent().getLongExtra(INTENT_TANS_SHOP_ID, 0);
        isOverOrdering = getIntent().getBooleanExtra(INTENT_IS_OVER_ORDERING, false);
        cacheStockData = (CacheStockData) getIntent().getSerializableExtra(INTENT_CACHE_BOOK_DATA);
        showViewInfo();
    }

    @Override
    protected void showViewInfo() {
        setTitle(I18nUtils.getString(R.string.ding_huo));
        BookProductListFragment fragment = new BookProductListFragment(shopId, isOverOrdering, productMap);
        setLeftFragment(fragment);
        // The cached stock data is handed to the list fragment after its add transaction is
        // committed, not through its constructor.
        fragment.setCacheStockData(cacheStockData);
        rightFragment = new BookProductRightFragment(isOverOrdering);
        rightFragment.setBookGoodsIds(productMap);
        setRightFirstFragment(rightFragment);

    }


    /**
     * The extra keys match the constants read back in initViews; bookModel must be non-null
     * because its fields are read directly.
     */
    public static void toThere(Context activity, long tansShopId, BookModel bookModel,CacheStockData cacheStockData) {
        Intent intent = new Intent();
        intent.putExtra(INTENT_MAP, bookModel.map);
        intent.putExtra(INTENT_TANS_SHOP_ID, tansShopId);
        intent.putExtra(INTENT_CACHE_BOOK_DATA, cacheStockData);
        intent.putExtra(INTENT_IS_OVER_ORDERING, bookModel.isOverOrdering);
        intent.setClass(activity, BookProductActivity.class);
        activity.startActivity(intent);
    }

}
