/*
 * Builds a wholesale stock order for a chosen customer shop from the lines in the shared cart. The
 * base cart's addProductStock, deleteProductStock and clearData hooks keep stockMap, keyed by
 * product uuid in insertion order, in step with the cart; stockMap is what gets submitted and
 * cached. Tapping a cart line edits its count, unit and price in a keyboard dialog. The next_step
 * button asks for a remark, then createCheck converts each entry to stock units, totals the count
 * and amount, and submits; on success the cart and cache are cleared, logistics info is printed
 * and the activity finishes. Leaving with back saves stockMap as JSON under "stock_cache_13", and
 * checkCacheData offers to restore it into the cart.
 */
package com.talvatia.pay.saas.fragment.stockPf;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.AppRemarkDialog;
import com.talvatia.pay.saas.dialog.ChooseListDialog;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.fragment.shopcart.BaseCartFragment;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CacheStockData;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.LogisticsManageOrderModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ShopInfoModel;
import com.talvatia.pay.saas.params.StockProductParams;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StockPfProductListFragment extends BaseCartFragment {
    TextView rightTitletv;
    LinearLayout nextStep;
    TextView number;
    TextView chooseTradeTv;
    /**
     * Chooses between price and count titles. It starts as true and is not reassigned here.
     */
    boolean showPrice = true;
    /**
     * There is one entry per product uuid, and it holds the values that createCheck submits and
     * onBackAction caches.
     */
    Map<String, StockProductParams.StockProduct> stockMap = new LinkedHashMap<>();
    /**
     * One params object is reused for every submission; createCheck clears it before refilling it.
     */
    StockProductParams stockProductParams = new StockProductParams();
    /**
     * The customer shop the order goes to. It starts from the "_model" intent extra and is
     * replaced by a loadShopList selection; createCheck sends its shop id.
     */
    private ShopInfoModel shopInfoModel;

    @Override
    protected void initView() {
        shopInfoModel = (ShopInfoModel) getActivity().getIntent().getSerializableExtra("_model");
        rightTitletv = findViewById(R.id.rightTitletv);
        rightTitletv.setText(I18nUtils.getString(showPrice ? R.string.stock_wholesale_price : R.string.count));
        nextStep = findViewById(R.id.next_step);
        nextStep.setOnClickListener(this);
        number = findViewById(R.id.number);
        chooseTradeTv = findViewById(R.id.chooseTradeTv);

        chooseTradeTv.setText(shopInfoModel.getShopName());
        super.initView();
    }

    /**
     * Looks for a saved draft under "stock_cache_13". When the draft reports isCanUse, the user is
     * asked whether to continue editing, and confirming restores it into the cart.
     */
    public void checkCacheData() {
        String cacheData = SharedPreferencesUtil.getBigValue("stock_cache_" + getCartType(), "");
        if (!TextUtils.isEmpty(cacheData)) {
            CacheStockData data = ObjectJsonMapper.parseJsonObject(cacheData, CacheStockData.class);
            if (data.isCanUse()) {
                String msg = I18nUtils.getString(R.string.nin_you_wei_wan_cheng_de_pi_fa_bian_ji_dshi_fou_ji_xu_bian_ji_j);
                CommomDialog mCommomDialog = new CommomDialog(getActivity(), msg);
                mCommomDialog.setTitle(I18nUtils.getString(R.string.tips)).setNegativeButton(I18nUtils.getString(R.string.cancel))
                        .setPositiveButton(I18nUtils.getString(R.string.goon)).setListener(new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    handleCacheData(data);
                                }
                                dialog.dismiss();
                            }
                        });
                mCommomDialog.show();
            }
        }
    }

    /**
     * Each cached product is looked up by goodsId in the local product store. For example, a
     * cached count of 5 against an allowance of 3 skips that product, as does a product that can
     * no longer be found. A loading dialog is shown around the loop.
     */
    public void handleCacheData(CacheStockData data) {
        if (data != null) {
            ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.jia_zai_shu_ju_i));
            for (CacheStockData.StockCacheProduct goods : data.bookProducts) {
                if (goods == null) {
                    continue;
                }
                ProductModel mModel = SqliteProductManager.getInstance().findProduct(goods.goodsId);

                if (mModel != null && mModel.getCanInStockNum(getCartType()) >= goods.count) {

                    // Purchase type "01" restores the stock unit and any other type restores the
                    // purchase unit, so the unit matches how the count was saved.
                    if ("01".equals(goods.goodPurchaseType)) {
                        mModel.setTmpUnit(mModel.getStockUnit());
                    } else {
                        mModel.setTmpUnit(mModel.getGoodsPurchaseUnit());
                    }
                    mModel.setTmpStockPrice(goods.price);

                    CartProductModel cartModel = new CartProductModel(goods.count, mModel);
                    ShopCartManager.getInstance().addProduct(cartModel);
                }
            }
            ActivityManager.getInstance().dismissDialog();
        }
    }

    @Override
    public boolean onBackAction() {
        if (cartProductList != null) {
            if (!stockMap.isEmpty()) {
                CacheStockData data = new CacheStockData();
                for (StockProductParams.StockProduct model : stockMap.values()) {
                    if (model == null) {
                        continue;
                    }
                    CacheStockData.StockCacheProduct p = new CacheStockData.StockCacheProduct();
                    p.count = model.incomeCount;
                    p.goodsId = model.goodsId;
                    p.date = model.productDate;
                    p.goodPurchaseType = model.goodPurchaseType;
                    p.price = model.incomePrice;
                    data.bookProducts.add(p);
                }
                data.storeTm = System.currentTimeMillis();

                // A serialization failure is only logged; the activity still finishes without a
                // saved draft.
                try {
                    SharedPreferencesUtil.putBigValue("stock_cache_" + getCartType(), ObjectJsonMapper.toJson(data), false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                SharedPreferencesUtil.putBigValue("stock_cache_" + getCartType(), "", false);
            }
            stockMap.clear();
        }
        requireActivity().finish();
        return true;
    }

    @Override
    public void onItemClick(final int position, final CartProductModel model) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        final StockProductParams.StockProduct stockProduct = stockMap.get(model.getProductModel().getUuid());
        if (stockProduct == null) {
            return;
        }
        final ProductModel mProductModel = model.getProductModel();
        // The current allowance caps the quantity that can be entered.
        final double canCount = mProductModel.getCanInStockNum(getCartType());

        KeyBoardDialog keyBoardDialog = new KeyBoardDialog(requireActivity()).changeSceneType(SceneType.AMT_INPUT)
                .creat(KeyBoardDialogType.POP).setEtFirstSelected(true)
                .setFirstTitleLeftName(I18nUtils.getString(showPrice ? R.string.qing_shu_ru_pi_fa_jia : R.string.stock_please_input_num))
                .showFirstTitleRightLayout(false)
                .setSecondTitleLeftTopUnit(I18nUtils.getString(R.string.shu_liang_13) + StringHelp.getUnitName(mProductModel.getTmpUnit()) + ")")
                .showSecondTitleRightLayout(showPrice).setMaxNumber(StringHelp.formatDoubleCount(canCount))
                .setSecondTitleLeftBottomNum(StringHelp.formatDoubleCount(model.getCount()))
                .setTvSecondTitleRithtTop(getString(R.string.function_stock_pf))
                .setSecondTitleRithtBottomInPrice(StringHelp.formatMoneyFen(mProductModel.getTmpStockPrice(isStoreLogin, getCartType())))
                .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog dialog) {
                        // The dialog closes before the input is read, so an empty or zero amount
                        // simply leaves the line unchanged.
                        dialog.dismissWithAnimation();
                        if (stockProduct == null) {
                            return;
                        }
                        String amount = dialog.getSecondTitleLeftBottomNum();
                        String price = dialog.getSecondTitleRithtBottomInPrice();
                        String unit = (String) dialog.getTvSecondTitleLeftTop().getTag();
                        // An untagged unit label falls back to the entry's stock unit.
                        if (TextUtils.isEmpty(unit)) {
                            unit = stockProduct.stockUnit;
                        }

                        if (!StringHelp.isEmpty(amount)) {
                            double count = AmtHelps.strToBigDecimal(amount).doubleValue();
                            double selectPrice = AmtHelps.strToAmt(price).doubleValue();
                            if (count <= 0) {
                                toast(getString(R.string.toast_shift_product_not_zero));
                            } else {
                                // The cart line is updated first, then its count, unit type and price
                                // are mirrored into the stockMap entry that is submitted and cached.
                                model.setCount(AmtHelps.strToBigDecimal(amount).doubleValue());
                                model.getProductModel().setTmpUnit(unit);
                                model.getProductModel().setTmpStockPrice(selectPrice);
                                ShopCartManager.getInstance().notifyChange(mProductModel);
                                stockProduct.incomeCount = model.getCount();
                                // A stock-unit choice is marked "01" and keeps the entered price.
                                // Any other unit is marked "02" and the price is divided by
                                // goodsConvertScale; for example, 1200 per purchase unit with a
                                // scale of 12 gives 100.
                                if (model.getProductModel().isGoodsPurchaseTypeIsStockUint(unit)) {
                                    stockProduct.goodPurchaseType = "01";
                                    stockProduct.incomePrice = model.getProductModel().getTmpStockPrice(isStoreLogin, getCartType());
                                } else {
                                    stockProduct.goodPurchaseType = "02";
                                    // The entered price is per purchase unit; incomePrice stays per stock unit.
                                    stockProduct.incomePrice = AmtHelps.getConverAmtByDevide(BigDecimal.valueOf(model.getProductModel().getTmpStockPrice(isStoreLogin, getCartType())), BigDecimal.valueOf(stockProduct.goodsConvertScale)).doubleValue();
                                }
                            }
                        }
                    }
                }).showWithDialog();

        DialogUtils.keyBoardDialogEventForUnit(keyBoardDialog, model.getProductModel(),getCartType(),false);
    }

    @Override
    protected void addProductStock(CartProductModel model) {
        super.addProductStock(model);
        StockProductParams.StockProduct stockProduct;
        if (stockMap.containsKey(model.getProductModel().getUuid())) {
            stockProduct = stockMap.get(model.getProductModel().getUuid());
        } else {
            stockProduct = new StockProductParams.StockProduct();

            stockProduct.goodsSn = model.getProductModel().getGoodsSn();
            stockProduct.goodsId = model.getProductModel().getId();
            stockProduct.goodsName = model.getProductModel().getGoodsName();
            stockProduct.barCode = model.getProductModel().getBarCode();
            stockProduct.goodsConvertScale = model.getProductModel().getGoodsConvertScale();

            stockProduct.stockUnit = model.getProductModel().getStockUnit();
            stockProduct.incomePrice = model.getProductModel().getTmpStockPrice(isStoreLogin, getCartType());

            stockProduct.isShelfLife = model.getProductModel().getIsShelfLife();
            stockProduct.shelfLife = model.getProductModel().getShelfLife();
            stockMap.put(model.getProductModel().getUuid(), stockProduct);
        }
        stockProduct.incomeCount = model.getCount();
        // The purchase type follows the product's current temp unit: "01" for the stock unit and
        // "02" for anything else.
        if (model.getProductModel().isGoodsPurchaseTypeIsStockUint(model.getProductModel().getTmpUnit())) {
            stockProduct.goodPurchaseType = "01";
        } else {
            stockProduct.goodPurchaseType = "02";
        }

        // Uses the main-spec goods id when one is set (greater than 0), otherwise the entry's own
        // goods id.
        stockProduct.tmpGoodsId = model.getProductModel().getMainSpecGoodsId() > 0L ? model.getProductModel().getMainSpecGoodsId()
                : stockProduct.goodsId;
        // For products flagged isNoMainSpcProduct, the count is multiplied by specStockConvert
        // (for example 2 x 6 = 12); other products keep the plain count.
        stockProduct.tmpGoodsCount = model.getProductModel().isNoMainSpcProduct() ? AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(model.getCount()), model.getProductModel().getSpecStockConvert()).doubleValue() : model.getCount();
    }

    @Override
    protected void deleteProductStock(CartProductModel model) {
        super.deleteProductStock(model);
        // Removing a cart line drops its entry, so it is neither submitted nor cached.
        stockMap.remove(model.getProductModel().getUuid());
    }

    @Override
    protected void clearData() {
        super.clearData();
        stockMap.clear();
    }

    @Override
    public void updateShopCart() {
        // The counter shows cart lines over the product count for the cart's scene, for example
        // "3/120". The clear button label gets the count only when the cart is not empty.
        super.updateShopCart();
        number.setText(cartProductList.size() + "/" + SqliteProductManager.getInstance().getProductCount(ShopCartManager.getInstance().getSceneType()));

        if (cartProductList.size() > 0) {
            clearBtn.setText(getString(R.string.btn_clear_list_with_account, String.valueOf(cartProductList.size())));
        }
    }

    @Override
    public int getCartType() {
        return 13;
    }

    @Override
    public void onClick(View v) {
        // The base click handling runs before the double-click filter, so only this class's own
        // cases are throttled.
        super.onClick(v);
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.chooseTradeTv:
                if (stockMap.isEmpty()) {
                    toast(getString(R.string.toast_product_not_null));
                }
                break;
            case R.id.next_step:
                // Submitting needs at least one entry and a customer shop. It then asks for a
                // remark with dialog type "09" and passes that remark to createCheck.
                if (stockMap.isEmpty()) {
                    toast(getString(R.string.toast_product_not_null));
                } else {
                    if (shopInfoModel == null) {
                        toast(I18nUtils.getString(R.string.qing_xuan_ze_ke_hu));
                        chooseTradeTv.performClick();
                    } else {
                        DialogUtils.showCancelReasonDialog(getMainActivity(), "09", new AppRemarkDialog.OnAppAppRemarkListener() {
                            @Override
                            public void onAppRemarkConfirm(AppRemarkDialog.AppRemarkBean bean) {
                                createCheck(bean.remark);
                            }
                        });
                    }

                }
                break;
        }
    }

    private void loadShopList() {
        // Fetches the shop list. The first selected shop becomes shopInfoModel and its name is
        // shown. Confirming with nothing selected shows a toast and keeps the dialog open.
        DataManager.getInstance().getShopList(true, result -> {
            if (result.success) {
                List<ShopInfoModel> list = (List<ShopInfoModel>) result.obj;
                if (list.isEmpty()) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_xuan_ke_hu_lie_biao));
                } else {
                    ChooseListDialog dialog = new ChooseListDialog(getActivity());
                    dialog.setTitle(I18nUtils.getString(R.string.qing_xuan_ze_ke_hu));
                    dialog.setPositiveButton(I18nUtils.getString(R.string.confirm));
                    dialog.setListener((dialog1, confirm, selected) -> {
                        if (confirm) {
                            if (!selected.isEmpty()) {
                                ShopInfoModel model = (ShopInfoModel) selected.get(0);
                                shopInfoModel = model;
                                chooseTradeTv.setText(model.getShopName());
                                dialog1.dismiss();
                            } else {
                                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_ke_hu));
                            }
                        }
                    });
                    dialog.setTitle(I18nUtils.getString(R.string.qing_xuan_ze_ke_hu));
                    dialog.setChooseList(list);
                    dialog.show();
                }

            } else {
                // A failed fetch shows the server message and is passed to the shared HTTP error
                // handling.
                AppInfoUtils.toast(result.msg);
                ActivityManager.getInstance().handleHttpError(result);
            }
        });
    }

    public void createCheck(String reason) {
        // The order state is set to "55" before the params are cleared.
        stockProductParams.orderState = "55";
        stockProductParams.clear();
        for (String key : stockMap.keySet()) {
            StockProductParams.StockProduct model = stockMap.get(key);

            if (model == null) {
                continue;
            }
            try {
                // Each entry is cloned so that unit conversion changes only the submitted copy.
                // The editable values in stockMap stay in the entered units if the submit fails.
                model = model.clone();
            } catch (CloneNotSupportedException e) {
                throw new RuntimeException(e);
            }
            // orderCount adds the count before conversion, so it is in the entered units.
            stockProductParams.orderCount += model.incomeCount;
            // Counts entered in purchase units ("02") are multiplied by goodsConvertScale into
            // stock units; for example, 2 with a scale of 12 becomes 24.
            if ("02".equals(model.goodPurchaseType)) {
                model.incomeCount = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(model.incomeCount), model.goodsConvertScale).doubleValue();
            }
            // Line amount is price times converted count, rounded half up to a whole number, e.g.
            // 333 x 1.5 = 499.5 becomes 500.
            BigDecimal bigDecimal = BigDecimal.valueOf(model.incomePrice).multiply(BigDecimal.valueOf(model.incomeCount)).setScale(0, BigDecimal.ROUND_HALF_UP);
            // orderAmt is the sum of the rounded line amounts.
            stockProductParams.orderAmt += bigDecimal.longValue();
            stockProductParams.detailList.add(model);
        }
        stockProductParams.remarks = reason;
        // The order goes to the selected shop as order type "07" with manual confirmation set to
        // "1".
        stockProductParams.transShopId = shopInfoModel.getShopId();
        stockProductParams.orderType = "07";
        stockProductParams.isManualConfirm = "1";
        DataManager.getInstance().prouctStock(stockProductParams, new OnDataListener() {
            @Override
            public void callBack(final HttpStatus result) {
                // Results that arrive after the fragment is detached are dropped, so no toast or
                // activity call is made then.
                if (!isAdded()) {
                    return;
                }
                ActivityManager.getInstance().dismissDialog();
                if (result.success) {
                    toast(I18nUtils.getString(R.string.toast_operation_success));
                    // On success, the cart and the draft cache are cleared. Printing runs on the
                    // executor, which blanks the cache again and prints the logistics info for
                    // state "55", logging any print error.
                    ShopCartManager.getInstance().clearProducts();
                    SharedPreferencesUtil.putBigValue("stock_cache_" + getCartType(), "", false);
                    ActivityManager.getInstance().dismissDialog();
                    threadExecutors.execute(new Runnable() {
                        @Override
                        public void run() {
                            SharedPreferencesUtil.putBigValue("stock_cache_" + getCartType(), "", false);
                            if ("55".equals(stockProductParams.orderState)) {
                                try {
                                    LogisticsManageOrderModel orderModel = (LogisticsManageOrderModel) result.obj;
                                    PrintManager.getInstance().printLogisticsInfo(orderModel);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                    // The activity finishes without waiting for the background print task.
                    requireActivity().finish();
                } else {
                    // On failure, the message is shown and stockMap is kept, so the user can
                    // adjust and submit again.
                    toast(result.msg);
                    ActivityManager.getInstance().handleHttpError(result);
                }
            }
        });

    }

    @Override
    protected int contentViewId() {
        return R.layout.fragment_stock_pf_product_list;
    }

}
