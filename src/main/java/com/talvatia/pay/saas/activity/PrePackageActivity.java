/*
 * Cart screen that creates its left and right pre-package fragments once in initViews and shows
 * them through showViewInfo. The getters return those same instances, so other code can reach
 * either fragment through the activity. They return null before initViews has run.
 */
package com.talvatia.pay.saas.activity;

import com.talvatia.pay.saas.fragment.prepackage.PrePackageLeftFragment;
import com.talvatia.pay.saas.fragment.prepackage.PrePackageRightFragment;

public class PrePackageActivity extends BaseCartActivity {

    PrePackageLeftFragment leftFragment;
    PrePackageRightFragment rightFragment;

    @Override
    protected void initViews() {
        super.initViews();
        leftFragment = new PrePackageLeftFragment();
        rightFragment = new PrePackageRightFragment();
        showViewInfo();
    }

    @Override
    protected void showViewInfo() {
        setLeftFragment(leftFragment);
        setRightFirstFragment(rightFragment);
    }

    public PrePackageLeftFragment getLeftFragment(){
        return leftFragment;
    }

    public PrePackageRightFragment getRightFragment(){
        return rightFragment;
    }
}
