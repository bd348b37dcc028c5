/*
 * Cart-style screen that shows a progress indicator and waits for ProductSyncManager to refresh
 * product counts. Only then does it fill the left pane with the cart fragment and the right pane
 * with StoreWineRightFragment. finish calls removeUpdateCount on the manager before the screen
 * closes.
 */
package com.talvatia.pay.saas.activity;

import com.talvatia.pay.saas.fragment.storeWine.StoreWineCartFragment;
import com.talvatia.pay.saas.fragment.storeWine.StoreWineRightFragment;
import com.talvatia.pay.saas.listener.OnProductCountListener;
import com.talvatia.pay.saas.manager.ProductSyncManager;

public class StoreWineActivity extends BaseCartActivity {

    @Override
    protected void initViews() {
        super.initViews();
        showViewInfo();
    }

    @Override
    protected void showViewInfo() {
        showProgress();
        // 商品数量更新完成后再加载左右两侧的 Fragment
        ProductSyncManager.getInstance().asyncUpdateCount(new OnProductCountListener() {
            @Override
            public void onProductCountChange(boolean success, String msg) {
                // The panes are set whether or not the update succeeded; success and msg are not
                // looked at.
                dismissProgress();
                setLeftFragment(new StoreWineCartFragment());
                setRightFirstFragment(new StoreWineRightFragment());
            }
        });
    }


    @Override
    public void finish() {
        // Called before super.finish() so the manager's count-update state started in showViewInfo
        // is cleared as the screen closes.
        ProductSyncManager.getInstance().removeUpdateCount();
        super.finish();
    }
}
