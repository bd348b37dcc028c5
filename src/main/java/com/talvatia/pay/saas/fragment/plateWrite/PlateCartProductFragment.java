/*
 * Cart pane for the plate-write scene (type 8) that shows how many products are in the cart
 * against the scene's total. Tapping the next layout closes the activity, and tapping an item does
 * nothing.
 */
package com.talvatia.pay.saas.fragment.plateWrite;

import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.fragment.shopcart.BaseCartFragment;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.translate.I18nUtils;

public class PlateCartProductFragment extends BaseCartFragment {

    @Override
    protected int contentViewId() {
        return R.layout.fragment_label_print_cart;
    }

    @Override
    public int getCartType() {
        // Same value 8 that PlateProductFragment returns from getScenesType.
        return 8;
    }

    TextView numberTv;

    @Override
    protected void initView() {
        // Assigned before super.initView so it exists whenever updateShopCart writes to it.
        numberTv = findViewById(R.id.numberTv);
        findViewById(R.id.nextLayout).setOnClickListener(this);
        super.initView();
    }

    @Override
    public void onItemClick(int position, CartProductModel cartProductModel) {

    }

    @Override
    public void updateShopCart() {
        super.updateShopCart();
        // For example, 2 cart entries among 15 scene products shows "2/15".
        numberTv.setText(cartProductList.size() + "/" + SqliteProductManager.getInstance().getProductCount(ShopCartManager.getInstance().getSceneType()));
        if (cartProductList.size() > 0) {
            clearBtn.setText(I18nUtils.getString(R.string.qing_kong_13) + cartProductList.size() + "）");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.nextLayout) {
            // Tapping next only closes the screen; nothing is submitted from this pane.
            requireActivity().finish();
        }
    }

}
