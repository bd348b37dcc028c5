/*
 * Shows the same product-info panel as a popup window. The constructor keeps the content view;
 * setProductParentView must then be called to wire the controller and set the anchor view. Showing
 * opens the window only if it is not already open and then loads the product. Every dismiss first
 * clears the controller's cache, and the controller's own dismiss callback closes the window.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.controlview.ProductInfoViewCtrl;
import com.talvatia.pay.saas.model.CartProductModel;

public class ProductInfoPopupWindow extends BasePopupWindow implements ProductInfoViewCtrl.OnProductInfoCtrlListener {
    protected Context context;
    ProductInfoViewCtrl productInfoViewCtrl = new ProductInfoViewCtrl();
    BaseActivity activity;
    protected View rootView;
    View productParentView;

    public ProductInfoPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        this.rootView = contentView;
    }

    public void setProductParentView(BaseActivity activity, View productParentView) {
        // The anchor kept here is later passed to showAtLocation, so it must be attached to a
        // window by the time the popup is shown.
        this.context = activity.getBaseContext();
        this.activity = activity;
        this.productParentView = productParentView;
        productInfoViewCtrl.setActivity(activity);
        productInfoViewCtrl.setRootView(rootView, 0);
        productInfoViewCtrl.initView();
        productInfoViewCtrl.setOnProductInfoCtrlListener(this);
    }

    @Override
    public void dismiss() {
        // The cache is cleared on every dismiss, whether it comes from the controller callback or
        // from elsewhere.
        productInfoViewCtrl.clearCache();
        super.dismiss();
    }

    public void showProductPopWindow(int pos, CartProductModel cartProductModel, boolean canRefund) {
        if (!isShowing()) {
            // An already open window is not repositioned; only the shown product is replaced.
            showAtLocation(productParentView, Gravity.NO_GRAVITY, 0, 17);
        }
        productInfoViewCtrl.initProductModel(pos, cartProductModel, canRefund);
    }

    @Override
    public void onProductInfoDismiss() {
        dismiss();
    }

}
