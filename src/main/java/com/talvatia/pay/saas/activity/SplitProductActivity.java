/*
 * Product split screen on the cart base. showViewInfo shows a dialog through ActivityManager while
 * ProductSyncManager updates product counts, then dismisses it and installs new cart and right
 * fragments. finish removes the count update.
 */
package com.talvatia.pay.saas.activity;

import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.fragment.splitProduct.SplitProductCartFragment;
import com.talvatia.pay.saas.fragment.splitProduct.SplitProductRightFragment;
import com.talvatia.pay.saas.listener.OnProductCountListener;
import com.talvatia.pay.saas.manager.ProductSyncManager;
import com.talvatia.pay.translate.I18nUtils;

public class SplitProductActivity extends BaseCartActivity {


    @Override
    protected void initViews() {
        super.initViews();
        showViewInfo();
    }

    @Override
    protected void showViewInfo() {
        setTitle(I18nUtils.getString(R.string.function_produce_split));
        ActivityManager.getInstance().showDialog();
        // Each call starts a new sync, and when it returns both fragments are replaced with new
        // instances, whether or not it succeeded.
        ProductSyncManager.getInstance().asyncUpdateCount(new OnProductCountListener() {
            @Override
            public void onProductCountChange(boolean success, String msg) {
                ActivityManager.getInstance().dismissDialog();
                setLeftFragment(new SplitProductCartFragment());
                setRightFirstFragment(new SplitProductRightFragment());
            }
        });
    }

    @Override
    public void finish() {
        ProductSyncManager.getInstance().removeUpdateCount();
        super.finish();
    }
}
