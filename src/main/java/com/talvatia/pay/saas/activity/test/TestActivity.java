package com.talvatia.pay.saas.activity.test;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;

/**
 * The test screen of the function menu (TEST): the KDS test panel (KDSTest: push stored orders and
 * print jobs to KDS devices, clear local order data). The panel's buttons report their taps here,
 * and they go on to the panel.
 */
public class TestActivity extends BaseActivity {
    private KDSTest kdsTest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kds_test);
    }

    @Override
    protected void initViews() {
        ViewGroup content = findViewById(android.R.id.content);
        kdsTest = new KDSTest(this, (ViewGroup) content.getChildAt(0));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (kdsTest != null) {
            kdsTest.onClick(v);
        }
    }
}
