/*
 * Deprecated dialog fragment that shows a cart product's details by handing all view work to
 * ProductInfoViewCtrl. showProductDialog only stores the cart index, model and scan flag, then
 * shows the fragment. The data reaches the controller in onShow, after initView has bound the
 * controller to the root view. The controller's dismiss callback closes the fragment.
 */
package com.talvatia.pay.saas.dialog;

import android.content.DialogInterface;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.controlview.ProductInfoViewCtrl;
import com.talvatia.pay.saas.listener.OnCartProductListener;
import com.talvatia.pay.saas.model.CartProductModel;

/**
 * 商品信息
 */
@Deprecated
public class ProductInfoDialogFragment extends BaseDialogFragment implements ProductInfoViewCtrl.OnProductInfoCtrlListener {
    private static final String TAG = "ProductInfoFragment";
    ProductInfoViewCtrl productInfoViewCtrl = new ProductInfoViewCtrl();
    CartProductModel cartModel;
    int cartIndex;
    boolean fromScan;

    public ProductInfoDialogFragment() {
        this.isCanKeyBoard = false;
    }

    public String getFragmentTag() {
        return TAG;
    }

    @Override
    protected int contentViewId() {
        return R.layout.pop_product_info_view;
    }

    @Override
    protected void initView() {
        // The activity and root view have to be set on the controller before its initView runs.
        productInfoViewCtrl.setActivity(getMainActivity());
        productInfoViewCtrl.setRootView(getView(), 0);
        productInfoViewCtrl.initView();
        productInfoViewCtrl.setOnProductInfoCtrlListener(this);
    }

    /**
     * Goes straight to the controller, which exists from construction, so this may be called
     * before showProductDialog.
     */
    public void setCouponVerity(boolean couponVerity, OnCartProductListener onCartProductListener) {
        productInfoViewCtrl.setCouponVerity(couponVerity);
        productInfoViewCtrl.setOnCartProductListener(onCartProductListener);
    }

    public void showProductDialog(int closeCartIndex, CartProductModel productModel, boolean fromScan) {
        this.cartIndex = closeCartIndex;
        this.cartModel = productModel;
        this.fromScan = fromScan;
        show();
    }

    @Override
    public void onShow(DialogInterface dialog) {
        super.onShow(dialog);
        productInfoViewCtrl.initProductModel(cartIndex, cartModel, fromScan);
    }

    @Override
    public void onProductInfoDismiss() {
        dismiss();
    }

}
