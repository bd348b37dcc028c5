/*
 * Cart screen that shows a plate cart list on the left and a plate product picker on the right,
 * creating new fragments each time showViewInfo runs.
 */
package com.talvatia.pay.saas.activity;

import com.talvatia.pay.saas.fragment.plateWrite.PlateCartProductFragment;
import com.talvatia.pay.saas.fragment.plateWrite.PlateProductFragment;

public class PlateWriteActivity extends BaseCartActivity {

    @Override
    protected void initViews() {
        super.initViews();
        showViewInfo();
    }

    @Override
    protected void showViewInfo() {
        setLeftFragment(new PlateCartProductFragment());
        setRightFirstFragment(new PlateProductFragment());
    }

}
