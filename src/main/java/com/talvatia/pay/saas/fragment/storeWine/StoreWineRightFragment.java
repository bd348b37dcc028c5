/*
 * Adds a product to the wine-storage cart after the user types a quantity into an empty keyboard
 * dialog that accepts counts up to 99999999. A quantity of zero or less shows a toast and adds
 * nothing. Otherwise the product is read again from SqliteProductManager by goods id and added as
 * a new cart line with that count.
 */
package com.talvatia.pay.saas.fragment.storeWine;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.dialog.InputNumDialog;
import com.talvatia.pay.saas.fragment.product.BaseProductTypeFragment;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.translate.I18nUtils;

public class StoreWineRightFragment extends BaseProductTypeFragment {

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void onClickModel(ProductModel model) {
        new InputNumDialog(I18nUtils.getString(R.string.qing_shu_ru_chu_cun_shu_liang),
                new KeyboardConfig()
                        .setInputType(KeyboardConfig.TextInputType.COUNT)
                        .setMaxValue("99999999"), null, new OnKeyboardListener() {
            @Override
            public void onKeyboardConfirm(String amountNum) {
                super.onKeyboardConfirm(amountNum);
                double count = AmtHelps.strToBigDecimal(amountNum).doubleValue();
                if (count <= 0) {
                    toast(I18nUtils.getString(R.string.qing_shu_ru_cun_de_shu_liang));
                    return;
                }

                // The line wraps the record read from SqliteProductManager rather than the clicked
                // model, with the count passed to the constructor. Each confirm therefore calls
                // addProduct with a fresh line.
                ProductModel productModel = SqliteProductManager.getInstance().findProduct(model.getGoodsId());
                CartProductModel temp = new CartProductModel(count, productModel);
                ShopCartManager.getInstance().addProduct(temp);
            }
        }).show();
    }

    @Override
    public int getScenesType() {
        return 21;
    }
}
