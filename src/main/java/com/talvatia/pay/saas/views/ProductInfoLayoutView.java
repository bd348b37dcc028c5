/*
 * Hosts the product-info panel inside the layout as an overlay instead of a popup window. initView
 * inflates the panel, hands it to ProductInfoViewCtrl, registers for its dismiss callback, and
 * hides this view. showProductPopWindow makes the view visible and loads the product; when the
 * controller reports a dismiss, the view is hidden again. initView must run before any show or
 * touch, because both rely on rootView.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.controlview.ProductInfoViewCtrl;
import com.talvatia.pay.saas.model.CartProductModel;

public class ProductInfoLayoutView extends ConstraintLayout implements ProductInfoViewCtrl.OnProductInfoCtrlListener {
    ProductInfoViewCtrl productInfoViewCtrl = new ProductInfoViewCtrl();
    protected Context context;
    protected View rootView;

    public ProductInfoLayoutView(Context context) {
        super(context);
    }

    public ProductInfoLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductInfoLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ProductInfoLayoutView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ProductInfoViewCtrl getProductInfoViewCtrl() {
        return productInfoViewCtrl;
    }

    public void initView(BaseActivity activity) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.pop_product_info_view, null);
        addView(rootView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        productInfoViewCtrl.setActivity(activity);
        // The controller is given the inflated panel as its root, so every view lookup it makes
        // happens inside that panel.
        productInfoViewCtrl.setRootView(rootView, 0);
        productInfoViewCtrl.initView();
        productInfoViewCtrl.setOnProductInfoCtrlListener(this);
        setVisibility(GONE);
    }

    /**
     * Every touch is forwarded to the panel and reported as consumed, so views beneath this
     * overlay get no touches while it is visible.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        rootView.dispatchTouchEvent(ev);
        return true;
    }

    public void showProductPopWindow(int pos, CartProductModel cartProductModel, boolean canRefund) {
        setVisibility(VISIBLE);
        productInfoViewCtrl.initProductModel(pos, cartProductModel, canRefund);
    }

    @Override
    public void onProductInfoDismiss() {
        setVisibility(GONE);
    }

}
