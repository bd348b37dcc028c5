/*
 * Product management screen that hosts one ProductManagerFragment and links it to the top menu
 * view, with the search field aligned right and scanner keys enabled.
 */
package com.talvatia.pay.saas.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.fragment.ProductManagerFragment;
import com.talvatia.pay.translate.I18nUtils;

public class ProductManagerActivity extends BaseActivity {

    private ProductManagerFragment productManagerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        useScannerKey = true;
        setContentView(R.layout.activity_product_manager);
    }

    @Override
    protected void initViews() {
        setTitle(I18nUtils.getString(R.string.shang_pin_guan_li));
        topMenuView.searchAlignRight();

        // Reuses a fragment the FragmentManager already restored into the container, instead of
        // adding a second one. commitNow runs synchronously, so the new fragment is attached
        // before setTopMenuView is called on it.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (fragment instanceof ProductManagerFragment) {
            productManagerFragment = (ProductManagerFragment) fragment;
        } else {
            productManagerFragment = new ProductManagerFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, productManagerFragment).commitNow();
        }
        productManagerFragment.setTopMenuView(topMenuView);
    }
}
