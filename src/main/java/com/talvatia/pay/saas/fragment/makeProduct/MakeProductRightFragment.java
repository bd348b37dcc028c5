/*
 * Lists products for the make scene (type 11). Selecting or clicking a product opens
 * MakeProductCountDialog with no earlier record. Confirming adds a new cart entry to the shared
 * ShopCartManager, using incomeCount as the count and the MakeProduct as extModel.
 */
package com.talvatia.pay.saas.fragment.makeProduct;

import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.dialog.MakeProductCountDialog;
import com.talvatia.pay.saas.fragment.product.BaseProductTypeFragment;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;

public class MakeProductRightFragment extends BaseProductTypeFragment {

    @Override
    protected void onSelectProduct(ProductModel model, boolean isSelected) {
        onClickModel(model);
    }

    @Override
    public int getScenesType() {
        return 11;
    }

    @Override
    protected void onClickModel(ProductModel model) {
        new MakeProductCountDialog(requireActivity()).setProduct(model).setOnConfirmListener(makeProduct -> {
            // The product is read again from the local database by goods id, and that copy goes
            // into the cart rather than the clicked model.
            ProductModel productModel = SqliteProductManager.getInstance().findProduct(model.getGoodsId());
            CartProductModel cartProductModel = new CartProductModel(makeProduct.incomeCount, productModel);
            cartProductModel.extModel = makeProduct;
            ShopCartManager.getInstance().addProduct(cartProductModel);
        }).show();
    }

}
