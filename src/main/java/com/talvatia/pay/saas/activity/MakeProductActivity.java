package com.talvatia.pay.saas.activity;

import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.fragment.makeProduct.MakeProductCartFragment;
import com.talvatia.pay.saas.fragment.makeProduct.MakeProductRightFragment;
import com.talvatia.pay.saas.listener.OnProductCountListener;
import com.talvatia.pay.saas.manager.ProductSyncManager;
import com.talvatia.pay.translate.I18nUtils;

/**
 * Production of self-made goods (function menu MAKE_PRODUCE): the goods to make on the left
 * (MakeProductCartFragment), the goods to pick on the right (MakeProductRightFragment). The stock
 * counts are brought up to date before the screen fills.
 */
public class MakeProductActivity extends BaseCartActivity {

    @Override
    protected void initViews() {
        super.initViews();
        showViewInfo();
    }

    @Override
    protected void showViewInfo() {
        setTitle(I18nUtils.getString(R.string.function_make_produce));
        if (topMenuView != null) {
            topMenuView.setBackTitle(I18nUtils.getString(R.string.function_make_produce));
        }
        ActivityManager.getInstance().showDialog();
        ProductSyncManager.getInstance().asyncUpdateCount(new OnProductCountListener() {
            @Override
            public void onProductCountChange(boolean success, String msg) {
                ActivityManager.getInstance().dismissDialog();
                setLeftFragment(new MakeProductCartFragment());
                setRightFirstFragment(new MakeProductRightFragment());
            }
        });
    }

    @Override
    public void finish() {
        ProductSyncManager.getInstance().removeUpdateCount();
        super.finish();
    }
}
