/*
 * Cart screen for splitting products into raw materials, scene 17. Tapping a row opens
 * SplitProductInfoDialog, whose completion feeds addProductStock. That method and the base's ADD
 * and DELETE cart messages keep makeMap, one split request per product uuid. The next-step button
 * confirms, then createCheck sends every makeMap entry through materialSplit. On success it prints
 * the cart, empties it and finishes the activity. Going back with rows asks before discarding.
 */
package com.talvatia.pay.saas.fragment.splitProduct;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.SplitProductInfoDialog;
import com.talvatia.pay.saas.fragment.shopcart.BaseCartFragment;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.SplitFormulaModel;
import com.talvatia.pay.saas.params.MakeProductParams;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SplitProductCartFragment extends BaseCartFragment {
    LinearLayout nextStep;
    /**
     * Shows cart rows against the product count for the current scene.
     */
    TextView number;
    TextView bottomBtn;
    KeyBoardDialog keyBoardDialog;


    // 成品产品，拆分下来的原料
    Map<String, MakeProductParams.MakeProduct> makeMap = new HashMap<>();

    /**
     * Reused for each submission; createCheck clears it before filling it.
     */
    MakeProductParams makeProductParams = new MakeProductParams();

    @Override
    protected void initView() {
        // Stored in this class's own field; the base class creates and dismisses a separate
        // instance.
        keyBoardDialog = new KeyBoardDialog(requireActivity());
        nextStep = findViewById(R.id.next_step);
        nextStep.setOnClickListener(this);
        number = findViewById(R.id.number);

        bottomBtn = findViewById(R.id.bottomBtn);
        super.initView();
        bottomBtn.setText(I18nUtils.getString(R.string.confirm));
    }

    @Override
    public boolean onBackAction() {
        if (cartProductList.size() > 0) {
            CommomDialog commomDialog = new CommomDialog(requireActivity(), getResources().getString(R.string.clear_cart_split_product));
            commomDialog.setPositiveButton(I18nUtils.getString(R.string.que_ding))
                    .setListener(new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                dialog.dismiss();
                                // The manager's list is not cleared here; the base initView
                                // empties it when a cart screen opens again.
                                makeMap.clear();
                                requireActivity().finish();
                            }
                        }
                    });
            commomDialog.show();
        } else {
            requireActivity().finish();
        }
        // true is returned on both branches, including while the confirmation dialog is still
        // open.
        return true;
    }

    @Override
    public void onItemClick(int pos, CartProductModel cartProductModel) {
        SplitProductInfoDialog splitProductInfoDialog = new SplitProductInfoDialog(cartProductModel, new SplitProductInfoDialog.SplitProductCallback() {
            @Override
            public void onComplete(CartProductModel cartProductModel) {
                addProductStock(cartProductModel);
            }
        });

        splitProductInfoDialog.show();
    }


    @Override
    protected void addProductStock(CartProductModel cartProductModel) {
        super.addProductStock(cartProductModel);
        MakeProductParams.MakeProduct makeProduct;

        if (makeMap.containsKey(cartProductModel.getProductModel().getUuid())) {
            makeProduct = makeMap.get(cartProductModel.getProductModel().getUuid());
        } else {
            makeProduct = new MakeProductParams.MakeProduct();
            makeProduct.goodsId = cartProductModel.getProductModel().getId();
            makeMap.put(cartProductModel.getProductModel().getUuid(), makeProduct);
        }

        makeProduct.stockUnit = cartProductModel.getProductModel().getPgUnit();
        makeProduct.incomeCount = cartProductModel.getCount();

        // A new list stops bases from an earlier call for the same product from piling up.
        makeProduct.orderSplitBases = new ArrayList<>();
        for (SplitFormulaModel splitFormulaModel : cartProductModel.getSplitFormulaModelList()) {
            MakeProductParams.MakeProductSplitBases makeProductSplitBases =
                    new MakeProductParams.MakeProductSplitBases(splitFormulaModel.getProductGoodsId(),
                            splitFormulaModel.getProductGoodsOutput(), splitFormulaModel.getStockUnit());

            makeProduct.orderSplitBases.add(makeProductSplitBases);
        }
    }


    @Override
    protected void deleteProductStock(CartProductModel cartProductModel) {
        super.deleteProductStock(cartProductModel);
        // Removing a uuid that has no entry leaves the map unchanged.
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
        number.setText(cartProductList.size()
                + "/"
                + SqliteProductManager.getInstance().getProductCount(ShopCartManager.getInstance().getSceneType()));

        if (cartProductList.size() > 0) {
            clearBtn.setText(I18nUtils.getString(R.string.qing_kong_13) + cartProductList.size() + "）");
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.next_step) {
            // Submission needs at least one entry; with none, only a toast is shown.
            if (makeMap.isEmpty()) {
                toast(I18nUtils.getString(R.string.split_toast_please_add_the_raw_material_to_be_split));
                return;
            }

            CommomDialog commomDialog = new CommomDialog(requireActivity(), getResources().getString(R.string.confirm_tips_split_produce));
            commomDialog.setPositiveButton(I18nUtils.getString(R.string.confirm))
                    .setListener(new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                // The request starts before the confirmation dialog is dismissed.
                                createCheck();
                                dialog.dismiss();
                            }
                        }
                    });
            commomDialog.show();
        }
    }


    /**
     * Shows the progress dialog, rebuilds the request from makeMap and calls materialSplit. On
     * success it toasts the server message, prints, empties the manager and finishes the activity
     * if the fragment is still attached. On failure it passes the status to handleHttpError. The
     * progress dialog is dismissed on both paths.
     */
    public void createCheck() {
        ActivityManager.getInstance().showDialog();
        makeProductParams.clear();
        for (String snKey : makeMap.keySet()) {
            MakeProductParams.MakeProduct makeProduct = makeMap.get(snKey);
            makeProductParams.detailList.add(makeProduct);
        }

        DataManager.getInstance().materialSplit(makeProductParams, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    toast(httpStatus.msg);

                    try {
                        try {
                            // Printing reads the manager's list, so it must run before
                            // clearProducts. A print failure is logged and does not stop the clear
                            // or the finish.
                            PrintManager.getInstance().printSplitProducts(ShopCartManager.getInstance().getProductList());
                        } catch (Exception printError) {
                            printError.printStackTrace();
                        }

                        ShopCartManager.getInstance().clearProducts();

                        // The callback can arrive after the fragment is detached, when
                        // requireActivity would throw IllegalStateException.
                        if (isAdded()) {
                            requireActivity().finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ActivityManager.getInstance().handleHttpError(httpStatus);
                }

                ActivityManager.getInstance().dismissDialog();
            }
        });
    }

    @Override
    protected int contentViewId() {
        return R.layout.fragment_make_product_list;
    }

    @Override
    public int getCartType() {
        // Scene 17 selects clear_cart_split_product in the base clear prompt and matches
        // SplitProductRightFragment's scene.
        return 17;
    }

}
