/*
 * Product picker for the split scene 17. A short or long tap goes to onClickModel. It ignores
 * null, refuses products with no stock unless they are oversold, and loads the local database
 * record by goods id. It then asks the server for that product's split formula. With a non-empty
 * formula it sets the product's unit, wraps the product at count 1 in a CartProductModel and opens
 * SplitProductInfoDialog; otherwise it toasts.
 */
package com.talvatia.pay.saas.fragment.splitProduct;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.SplitProductInfoDialog;
import com.talvatia.pay.saas.fragment.product.BaseProductTypeFragment;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.SplitFormulaModel;
import com.talvatia.pay.saas.model.SplitProductModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

/**
 * @function 拆分的商品列表
 */

public class SplitProductRightFragment extends BaseProductTypeFragment {
    @Override
    public int getScenesType() {
        return 17;
    }

    @Override
    protected void onSelectProduct(ProductModel productModel, boolean isLongClick) {
        this.onClickModel(productModel);
    }

    @Override
    protected void onClickModel(ProductModel productModel) {
        if (productModel == null) {
            return;
        }

        // goodsCount 0 with oversold false is refused; goodsCount 0 with oversold true continues.
        if (productModel.getGoodsCount() <= 0 && !productModel.isOverSold()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.gai_yuan_cai_liao_ku_cun_bu_zu_i));
            return;
        }

        // The local record, not the tapped model, is the one that gets the unit and goes into the
        // cart row.
        ProductModel sqlDbProductModel = SqliteProductManager.getInstance().findProduct(productModel.getGoodsId());

        getSplitProducts(sqlDbProductModel, 1);

    }

    /**
     * There are three outcomes: a usable formula opens the dialog, an empty or missing formula
     * toasts that the product cannot be split, and a failed request toasts the server message.
     */
    private void getSplitProducts(ProductModel productModel, double count) {
        DataManager.getInstance().querySplitFormulaDetail(productModel.getGoodsId(), new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    SplitProductModel splitProductModel = (SplitProductModel) httpStatus.obj;
                    List<SplitFormulaModel> splitFormulaModelList = null;
                    if (splitProductModel != null) {
                        splitFormulaModelList = splitProductModel.formBreakDataList;
                    }

                    if (splitProductModel != null && !splitFormulaModelList.isEmpty()) {
                        // The formula's stock unit replaces the product's pgUnit, which
                        // addProductStock later copies into the request's stockUnit.
                        productModel.setPgUnit(splitProductModel.stockUnit);

                        CartProductModel cartProductModel = new CartProductModel(count, productModel);

                        cartProductModel.setSplitFormulaModelList(splitFormulaModelList);

                        // No completion callback is passed here, whereas SplitProductCartFragment
                        // passes one that feeds addProductStock.
                        SplitProductInfoDialog splitProductInfoDialog = new SplitProductInfoDialog(cartProductModel, null);

                        splitProductInfoDialog.show();
                    } else {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.gai_yuan_cai_liao_bu_neng_chai_fen_dqing_tong_bu_shang_pin_i));
                    }

                } else {
                    AppInfoUtils.toast(httpStatus.msg);
                }

                // Runs after every outcome of the request.
                ActivityManager.getInstance().dismissDialog();
            }
        });
    }
}
