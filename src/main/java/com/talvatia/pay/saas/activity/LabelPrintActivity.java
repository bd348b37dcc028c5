/*
 * Label-printing screen on BaseCartActivity: initViews sets the localized title, then puts the
 * print cart list on the left and the label product picker on the right. finish and onDestroy only
 * defer to the base class.
 */
package com.talvatia.pay.saas.activity;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.fragment.labelprint.LabelProductFragment;
import com.talvatia.pay.saas.fragment.labelprint.PrintCartProductFragment;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 标签打印主界面
 */
public class LabelPrintActivity extends BaseCartActivity {

    @Override
    protected void initViews() {
        super.initViews();
        setTitle(I18nUtils.getString(R.string.label_print_activity_title));
        showViewInfo();
    }

    @Override
    protected void showViewInfo() {
        setLeftFragment(new PrintCartProductFragment());
        setRightFirstFragment(new LabelProductFragment());
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
