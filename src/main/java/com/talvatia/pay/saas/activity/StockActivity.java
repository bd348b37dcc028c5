/*
 * Stock screen on the cart base that serves three scenes chosen by the "_index" extra: transfer
 * for "03", return for "02", and stock-in for any other value, including a missing one. toThere is
 * the entry point that builds this intent. showViewInfo shows a progress indicator and waits for
 * ProductSyncManager to update product counts. It then sets the title and the left list and right
 * fragments for the scene. finish removes the count update.
 */
package com.talvatia.pay.saas.activity;

import android.app.Activity;
import android.content.Intent;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.fragment.returnProduct.ReturnProductListFragment;
import com.talvatia.pay.saas.fragment.returnProduct.ReturnProductRightFragment;
import com.talvatia.pay.saas.fragment.shiftProduct.ShiftProductListFragment;
import com.talvatia.pay.saas.fragment.shiftProduct.ShiftProductRightFragment;
import com.talvatia.pay.saas.fragment.stock.StockProductListFragment;
import com.talvatia.pay.saas.fragment.stock.StockProductRightFragment;
import com.talvatia.pay.saas.listener.OnProductCountListener;
import com.talvatia.pay.saas.manager.ProductSyncManager;
import com.talvatia.pay.translate.I18nUtils;

public class StockActivity extends BaseCartActivity {

    /**
     * Extra key for the boolean that is passed to both return fragments through setUseStore.
     */
    private static final String INTENT_USE_STORE = "intent_use_store";

    String scenseType;
    boolean isStore;

    @Override
    protected void initViews() {
        super.initViews();
        // The extras are read before showViewInfo because its callback branches on them. A missing
        // "_index" gives null, which falls through to the stock-in branch.
        scenseType = getIntent().getStringExtra("_index");
        isStore = getIntent().getBooleanExtra(INTENT_USE_STORE, false);
        showViewInfo();
    }

    @Override
    protected void showViewInfo() {
        showProgress();
        ProductSyncManager.getInstance().asyncUpdateCount(new OnProductCountListener() {
            @Override
            public void onProductCountChange(boolean success, String msg) {
                dismissProgress();
                // Calling equals on the literal keeps a null scenseType from throwing.
                if ("03".equals(scenseType)) {
                    setTitle(I18nUtils.getString(R.string.diao_huo));
                    setLeftFragment(new ShiftProductListFragment());
                    setRightFirstFragment(new ShiftProductRightFragment());
                } else if ("02".equals(scenseType)) {
                    setTitle(getString(R.string.function_return_goods));
                    ReturnProductListFragment listFragment = new ReturnProductListFragment();
                    ReturnProductRightFragment rightFragment = new ReturnProductRightFragment();

                    // Both return fragments receive the same flag.
                    listFragment.setUseStore(isStore);
                    rightFragment.setUseStore(isStore);

                    setLeftFragment(listFragment);
                    setRightFirstFragment(rightFragment);
                } else {
                    setTitle(I18nUtils.getString(R.string.jin_huo));
                    setLeftFragment(new StockProductListFragment());
                    StockProductRightFragment rightFragment = new StockProductRightFragment();
                    // setBarCodeAddProduct is turned on only for the stock-in right fragment.
                    rightFragment.setBarCodeAddProduct(true);
                    setRightFirstFragment(rightFragment);
                }
            }
        });
    }

    @Override
    public void finish() {
        ProductSyncManager.getInstance().removeUpdateCount();
        super.finish();
    }
    /**
     * Starts StockActivity from the given activity, putting scenesType under "_index" and isStore
     * under INTENT_USE_STORE, which are the keys initViews reads. For example, toThere(a, "02",
     * true) opens the return scene with true passed to both return fragments.
     */
    public static void toThere(Activity activity, String scenesType, boolean isStore) {
        Intent intent = new Intent();
        intent.setClass(activity, StockActivity.class);
        intent.putExtra("_index", scenesType);
        intent.putExtra(INTENT_USE_STORE, isStore);
        activity.startActivity(intent);
    }
}
