/*
 * Shows the cart for the product-making scene, where each entry carries a MakeProduct record
 * picked in a count dialog, and sends those records to the server. makeMap holds one record per
 * product uuid and is kept in step with the cart. addProductStock puts a record,
 * deleteProductStock removes it, and clearData and the confirmed back action empty the map.
 * Tapping next step with a non-empty map asks for confirmation. createCheck then copies the map
 * into makeProductParams and submits it through DataManager. On success the shared cart is cleared
 * and the activity finishes.
 */
package com.talvatia.pay.saas.fragment.makeProduct;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.MakeProductCountDialog;
import com.talvatia.pay.saas.fragment.shopcart.BaseCartFragment;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.params.MakeProductParams;
import com.talvatia.pay.translate.I18nUtils;

import java.util.HashMap;
import java.util.Map;

public class MakeProductCartFragment extends BaseCartFragment {


    LinearLayout nextStep;
    TextView number;

    /**
     * Keyed by product uuid, so each product has at most one record, and a later put replaces the
     * earlier one.
     */
    Map<String, MakeProductParams.MakeProduct> makeMap = new HashMap<>();
    /**
     * Reused for every submission, which is why createCheck clears it before refilling detailList.
     */
    MakeProductParams makeProductParams = new MakeProductParams();

    @Override
    protected int contentViewId() {
        return R.layout.fragment_make_product_list;
    }

    @Override
    public int getCartType() {
        // Same value 11 that MakeProductRightFragment returns from getScenesType.
        return 11;
    }

    @Override
    protected void initView() {
        nextStep = findViewById(R.id.next_step);
        nextStep.setOnClickListener(this);
        // number must be set before anything calls updateShopCart, which writes to it.
        number = findViewById(R.id.number);
        super.initView();
    }


    @Override
    public boolean onBackAction() {
        // With items in the cart, leaving needs confirmation: confirming drops the make records
        // and finishes, and cancelling keeps everything. Both branches return true so the back
        // press counts as handled.
        if (cartProductList.size() > 0) {
            CommomDialog dialog = new CommomDialog(requireActivity(), getResources().getString(R.string.clear_cart_produce_shops));
            dialog.setPositiveButton(I18nUtils.getString(R.string.que_ding)).setListener(new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        dialog.dismiss();
                        makeMap.clear();
                        requireActivity().finish();
                    }
                }
            });
            dialog.show();
        } else {
            requireActivity().finish();
        }
        return true;
    }

    @Override
    public void onItemClick(int position, CartProductModel cartProductModel) {
        // The dialog is prefilled with this product's current record from makeMap, or gets null if
        // there is none. On confirm the cart count becomes incomeCount and the record is stored
        // through addProductStock before the cart manager is notified.
        new MakeProductCountDialog(requireActivity()).setProduct(cartProductModel.getProductModel()).setMakeProduct(makeMap.get(cartProductModel.getProductModel().getUuid())).setOnConfirmListener(makeProduct -> {
            cartProductModel.setCount(makeProduct.incomeCount);
            cartProductModel.extModel = makeProduct;
            addProductStock(cartProductModel);
            ShopCartManager.getInstance().notifyChange(cartProductModel.getProductModel());
        }).show();
    }

    @Override
    protected void addProductStock(CartProductModel cartProductModel) {
        super.addProductStock(cartProductModel);
        // instanceof is also false for a null extModel, so entries without a MakeProduct never
        // reach the map.
        if (cartProductModel.extModel instanceof MakeProductParams.MakeProduct) {
            makeMap.put(cartProductModel.getProductModel().getUuid(), (MakeProductParams.MakeProduct) cartProductModel.extModel);
        }
    }

    @Override
    protected void deleteProductStock(CartProductModel cartProductModel) {
        super.deleteProductStock(cartProductModel);
        // Removing a uuid that is not in the map does nothing.
        makeMap.remove(cartProductModel.getProductModel().getUuid());
    }

    @Override
    protected void clearData() {
        super.clearData();
        makeMap.clear();
    }


    @Override
    public void updateShopCart() {
        super.updateShopCart();
        // Cart entries over all products of the current scene, e.g. 3 entries among 40 products
        // gives "3/40".
        number.setText(cartProductList.size() + "/" + SqliteProductManager.getInstance().getProductCount(ShopCartManager.getInstance().getSceneType()));
        // The clear button text is only rewritten when the cart has entries; otherwise it keeps
        // whatever the base class set.
        if (cartProductList.size() > 0) {
            clearBtn.setText(I18nUtils.getString(R.string.qing_kong_13) + cartProductList.size() + "）");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.next_step) {
            // Submission needs at least one make record; an empty map stops here with a toast.
            if (makeMap.isEmpty()) {
                toast(I18nUtils.getString(R.string.zhi_zuo_de_shang_pin_bu_neng_wei_kong));
                return;
            }
            CommomDialog dialog = new CommomDialog(requireActivity(), getResources().getString(R.string.confirm_tips_produce));
            dialog.setPositiveButton(I18nUtils.getString(R.string.confirm)).setListener(new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        createCheck();
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();
        }
    }

    public void createCheck() {
        // Clearing first stops a repeated submit, for example after a failure, from adding the
        // same records twice.
        makeProductParams.clear();
        for (String key : makeMap.keySet()) {
            MakeProductParams.MakeProduct makeProduct = makeMap.get(key);
            makeProductParams.detailList.add(makeProduct);
        }
        DataManager.getInstance().makeProuct(makeProductParams, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                // The request is asynchronous and the fragment may be detached by the time it
                // answers, so UI work is skipped then.
                if (!isAdded()) {
                    return;
                }
                if (httpStatus.success) {
                    toast(httpStatus.msg);
                    // The shared cart is emptied before the activity closes so no made products
                    // stay in it.
                    ShopCartManager.getInstance().clearProducts();
                    try {
                        requireActivity().finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    toast(httpStatus.msg);
                    // On failure the cart and makeMap are kept, so the user can submit again after
                    // the error is handled.
                    ActivityManager.getInstance().handleHttpError(httpStatus);
                }
            }
        });
    }

}
