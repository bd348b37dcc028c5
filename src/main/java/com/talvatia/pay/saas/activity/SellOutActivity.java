/*
 * Sell-out screen built on the cart base. initViews shows a progress indicator and asks
 * ProductSyncManager to update product counts; only then are the left cart fragment and right
 * product fragment shown. The right side can switch to a spec fragment and back, and each switch
 * also changes the top menu's keyboard mode. finish removes the count update from the sync
 * manager.
 */
package com.talvatia.pay.saas.activity;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.fragment.sellOut.SellOutProductFragment;
import com.talvatia.pay.saas.fragment.sellOut.SellOutProductRightFragment;
import com.talvatia.pay.saas.fragment.sellOut.SellOutSpecRightFragment;
import com.talvatia.pay.saas.listener.OnProductCountListener;
import com.talvatia.pay.saas.manager.ProductSyncManager;
import com.talvatia.pay.translate.I18nUtils;

public class SellOutActivity extends BaseCartActivity {

    SellOutProductFragment cartFragment;
    SellOutProductRightFragment productRightFragment;
    SellOutSpecRightFragment specRightFragment;

    @Override
    protected void initViews() {
        super.initViews();
        setTitle(I18nUtils.getString(R.string.function_inventory));
        showProgress();
        // The callback runs whether or not the sync succeeded; success and msg are ignored, so the
        // fragments appear with whatever counts are present.
        ProductSyncManager.getInstance().asyncUpdateCount(new OnProductCountListener() {
            @Override
            public void onProductCountChange(boolean success, String msg) {
                dismissProgress();
                showViewInfo();
            }
        });
    }

    @Override
    protected void showViewInfo() {

        // Both fragments are created once and reused on later calls.
        if(cartFragment == null){
            cartFragment = new SellOutProductFragment();
        }
        setLeftFragment(cartFragment);
        if(productRightFragment == null){
            productRightFragment = new SellOutProductRightFragment();
        }
        setRightFirstFragment(productRightFragment);
    }

    /**
     * The first call adds the spec fragment as the second right pane; later calls just show the
     * existing one. Either way it is linked to the top menu and the system keyboard is switched
     * on.
     */
    public void showSpecRightFragment() {
        if (specRightFragment == null) {
            specRightFragment = new SellOutSpecRightFragment();
            setRightSecondFragment(specRightFragment);
        } else {
            showRightSecondFragment();
        }
        specRightFragment.setTopMenuView(topMenuView);
        topMenuView.setSystemKeyboard(true, false);
    }

    /**
     * Closes the spec pane and links the product pane to the top menu again. This relies on
     * showViewInfo having already created productRightFragment.
     */
    public void showProductRightFragment(String confSpecGoods) {
        finishSecondRight();
        topMenuView.setSystemKeyboard(false);
        productRightFragment.setConfSpecGoods(confSpecGoods);
        productRightFragment.setTopMenuView(topMenuView);
    }

    @Override
    public void finish() {
        ProductSyncManager.getInstance().removeUpdateCount();
        super.finish();
    }

}
