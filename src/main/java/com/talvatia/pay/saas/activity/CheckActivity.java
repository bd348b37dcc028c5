/*
 * Stock-check screen on the two-pane cart layout. It shows progress until ProductSyncManager
 * finishes refreshing product counts. It then installs a CheckProductListFragment, told whether
 * the "_index" extra equals REPORT_PRODUCT_LOSS, on the left and a CheckProductRightFragment on
 * the right.
 */
package com.talvatia.pay.saas.activity;

import android.app.Activity;
import android.content.Intent;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.fragment.check.CheckProductListFragment;
import com.talvatia.pay.saas.fragment.check.CheckProductRightFragment;
import com.talvatia.pay.saas.listener.OnProductCountListener;
import com.talvatia.pay.saas.manager.ProductSyncManager;
import com.talvatia.pay.translate.I18nUtils;

public class CheckActivity extends BaseCartActivity {
    /**
     * Value of the "_index" extra that selects the R.string.function_scrap title and builds the
     * list fragment with true.
     */
    public final static String REPORT_PRODUCT_LOSS = "1";

    @Override
    protected void initViews() {
        super.initViews();
        showViewInfo();
    }

    @Override
    protected void showViewInfo() {
        // This title is overwritten right away by the one chosen from isReportLoss.
        setTitle(I18nUtils.getString(R.string.pan_dian));
        boolean isReportLoss = REPORT_PRODUCT_LOSS.equals(getIntent().getStringExtra("_index"));
        setTitle(getString(isReportLoss ? R.string.function_scrap : R.string.title_inventory));

        // The progress indicator stays up until the count callback fires; fragments are created
        // only there, whatever hasUpdate says.
        showProgress();

        ProductSyncManager.getInstance().asyncUpdateCount(new OnProductCountListener() {
            @Override
            public void onProductCountChange(boolean hasUpdate, String msg) {
                dismissProgress();
                CheckProductListFragment checkProductListFragment = new CheckProductListFragment(isReportLoss);
                setLeftFragment(checkProductListFragment);
                setRightFirstFragment(new CheckProductRightFragment());
            }


        });
    }

    @Override
    public void finish() {
        // Detaches the pending count update before the base finish resets the cart.
        ProductSyncManager.getInstance().removeUpdateCount();
        super.finish();
    }

    /**
     * Only the screen_product extra is set, so "_index" is absent and showViewInfo takes the
     * inventory title branch.
     */
    public static void toThereForCheck(Activity activity, DataConstants.SCREEN_PRODUCT screenProduct) {
        Intent intent = new Intent();
        intent.setClass(activity, CheckActivity.class);
        intent.putExtra("screen_product", screenProduct);
        activity.startActivity(intent);
    }
}
