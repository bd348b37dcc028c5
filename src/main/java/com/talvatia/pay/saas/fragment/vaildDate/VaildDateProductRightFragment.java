/*
 * Product picker for the validity-date printing screen. Tapping a product reloads its record from
 * the local database and prefills validity-date data from its service duration. It then opens the
 * validity-date dialog and adds the item to the shared cart only when the dialog confirms.
 */
package com.talvatia.pay.saas.fragment.vaildDate;

import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.ProductVaildDateDialog;
import com.talvatia.pay.saas.fragment.product.BaseProductTypeFragment;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductVaildDateModel;

public class VaildDateProductRightFragment extends BaseProductTypeFragment {

    @Override
    protected void initView() {
        // Set before super.initView so the first load already shows only raw materials, matching
        // the checkbox that starts checked.
        screenProduct= DataConstants.SCREEN_PRODUCT.RAW_MARERIAL;
        super.initView();
    }

    @Override
    public int getScenesType() {
        return 7;
    }

    @Override
    protected void onSelectProduct(ProductModel model, boolean isLong) {
        onClickModel(model);
    }

    @Override
    protected void onClickModel(ProductModel model) {
        // Re-reads the product from local storage by goods id, and the result is used without a
        // null check.
        ProductModel productModel = SqliteProductManager.getInstance().findProduct(model.getGoodsId());
        CartProductModel cartModel = new CartProductModel(1.0,productModel);
        ProductVaildDateModel vaildDateModel = new ProductVaildDateModel();
        vaildDateModel.setGoodsId(productModel.getGoodsId());
        vaildDateModel.setGoodsName(productModel.getGoodsName());
        // Only a positive service duration is prefilled. For example, 30 gives timeType 0 and
        // timeValue 30, and otherwise both keep their defaults.
        if (productModel.getServiceDuration()>0){
            vaildDateModel.setTimeType(0);
            vaildDateModel.setTimeValue(productModel.getServiceDuration());
        }
        cartModel.extModel = vaildDateModel;
        DialogUtils.showProductVaildDateDialog(getMainActivity(), cartModel, new ProductVaildDateDialog.OnProductVaildDateListener() {
            @Override
            public void onTableDeposit(int tableNo, CartProductModel cartProductModel) {
                // The quantity-1.0 item reaches the cart only when the dialog confirms.
                ShopCartManager.getInstance().addProduct(cartProductModel);
            }
        });
    }
}
