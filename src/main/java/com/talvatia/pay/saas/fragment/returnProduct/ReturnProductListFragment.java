/*
 * Builds a return-goods order from the shared shopping cart, sent either to a supplier or, when
 * useStore is set, to a warehouse store. Cart add, delete and clear hooks mirror each cart line
 * into stockMap, keyed by product uuid, and the keypad dialog edits count, price, unit and batch
 * on both the cart line and its map entry. A return button needs a non-empty map and a chosen
 * counterpart in keyValueModel, asks for a remark, and then createCheck turns each entry into an
 * order line with totals and submits it. Leaving with unsent lines saves them as JSON under a
 * cart-type key, and the next initView offers to reload them.
 */
package com.talvatia.pay.saas.fragment.returnProduct;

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
import com.talvatia.pay.saas.listener.PopBatchSelectListener;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CacheStockData;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.GoodsBatchModel;
import com.talvatia.pay.saas.model.KeyValueModel;
import com.talvatia.pay.saas.model.LogisticsManageOrderModel;
import com.talvatia.pay.saas.model.ManufacturerModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ShopInfoModel;
import com.talvatia.pay.saas.params.QueryShopProductParams;
import com.talvatia.pay.saas.params.StockProductParams;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends BaseCartFragment; the addProductStock, deleteProductStock and clearData overrides call
 * super first and then keep stockMap in step with the cart.
 */
public class ReturnProductListFragment extends BaseCartFragment {

    LinearLayout nextStep;
    TextView rightTitletv;
    TextView noticeReturnTv;
    TextView immediatelyReturnTv;
    TextView chooseTradeTv;
    /**
     * Evaluated once, when the fragment is constructed; it decides whether the right column title
     * shows price and count or count only.
     */
    boolean showPrice = AppPermissionHelps.actionCheckPermission("501138");
    /**
     * Holds one entry per cart line, keyed by product uuid. The LinkedHashMap keeps first-add
     * order, so the saved cache and the submitted detail list follow it. createCheck reads this
     * map, not the cart list.
     */
    Map<String, StockProductParams.StockProduct> stockMap = new LinkedHashMap<>();
    /**
     * A single request object reused for each submit; its detail list and totals are rebuilt in
     * createCheck, while orderState and isManualConfirm are set by the button handlers.
     */
    StockProductParams stockProductParams = new StockProductParams();
    /**
     * Batch lists keyed by goods id, or by main spec goods id for products without a main spec;
     * empty until the first loadGoodsBatchList response arrives.
     */
    Map<Long, ArrayList<GoodsBatchModel>> batchMap = new HashMap<>();
    /**
     * The chosen supplier (ManufacturerModel) or store (ShopInfoModel). It is null until picked
     * and is reset on every cart update; both return buttons check it.
     */
    private KeyValueModel keyValueModel;
    private boolean isImmediatelyReturnMfn = false;
    KeyBoardDialog keyBoardDialog = null;
    /**
     * False returns goods to a supplier and true returns them to a store; set through setUseStore.
     */
    boolean useStore = false;

    /**
     * Must be called before initView, which reads the flag to set button visibility, the picker
     * hint and whether a saved cache matches.
     */
    public void setUseStore(boolean useStore) {
        this.useStore = useStore;
    }

    @Override
    protected void initView() {
        // Created once and reused by every onItemClick, which reconfigures it through
        // changeSceneType and creat.
        keyBoardDialog = new KeyBoardDialog(requireActivity());
        nextStep = findViewById(R.id.next_step);
        nextStep.setOnClickListener(this);
        rightTitletv = findViewById(R.id.rightTitletv);
        noticeReturnTv = findViewById(R.id.noticeReturnTv);
        immediatelyReturnTv = findViewById(R.id.immediatelyReturnTv);
        chooseTradeTv = findViewById(R.id.chooseTradeTv);
        chooseTradeTv.setOnClickListener(this);
        noticeReturnTv.setOnClickListener(this::onClick);
        immediatelyReturnTv.setOnClickListener(this::onClick);
        String s = I18nUtils.getString(R.string.count);
        if (showPrice) {
            s = I18nUtils.getString(R.string.dan_jia_gshu_liang);
        }
        rightTitletv.setText(s);
        super.initView();
        // Store mode hides the immediate return button, so only the notice return path is
        // available there.
        immediatelyReturnTv.setVisibility(this.useStore ? View.GONE : View.VISIBLE);
        if (AppPermissionHelps.actionCheckPermission("501128")) {
            isImmediatelyReturnMfn = true;
        } else {
            isImmediatelyReturnMfn = false;
        }
        chooseTradeTv.setHint(I18nUtils.getString(this.useStore ? R.string.qing_xuan_ze_tui_huo_cang_ku : R.string.qing_xuan_ze_gong_ying_shang));
        // Runs last, once all views exist, because accepting the cache fills the cart.
        checkCacheData();
    }


    /**
     * Offers to resume a saved return. It reads the key that onBackAction writes. An empty value
     * shows nothing, and a cache saved in the other mode (supplier versus store) is ignored.
     */
    public void checkCacheData() {
        String bigValue = SharedPreferencesUtil.getBigValue("stock_cache_" + getCartType(),"");
        if (!TextUtils.isEmpty(bigValue)) {
            CacheStockData data = ObjectJsonMapper.parseJsonObject(bigValue, CacheStockData.class);
            if (data.isCanUse() && this.useStore == data.isStore) {
                String string = I18nUtils.getString(R.string.toast_unfinished_return);
                CommomDialog dialog = new CommomDialog(getActivity(),string);
                dialog.setTitle(I18nUtils.getString(R.string.tips)).setNegativeButton(I18nUtils.getString(R.string.cancel))
                        .setPositiveButton(I18nUtils.getString(R.string.goon))
                        .setListener((dialog1, confirm) -> {
                            // Cancel only dismisses; the stored cache stays and is offered again
                            // on the next visit unless onBackAction overwrites it.
                            if (confirm) {
                                handleCacheData(data);
                            }
                            dialog1.dismiss();
                        });
                dialog.show();
            }
        }
    }

    /**
     * Rebuilds cart lines from cached entries through ShopCartManager.addProduct, with a loading
     * dialog shown for the duration; a null cache does nothing.
     */
    public void handleCacheData(CacheStockData data) {
        if (data != null) {
            ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.jia_zai_tui_huo_bian_ji_shu_ju_i));
            for (CacheStockData.StockCacheProduct product : data.bookProducts) {
                if (product == null) {
                    continue;
                }
                ProductModel productModel = SqliteProductManager.getInstance().findProduct(product.goodsId);
                // Drops entries silently when the product is missing from the local database, or
                // when getCanInStockNum for this cart type is below the cached count; for example,
                // a cached count of 5 against 3 available skips that line.
                if (productModel == null || productModel.getCanInStockNum(this.getCartType()) < product.count) {
                    continue;
                }
                // A type of "01" was saved when the line used the stock unit, so that unit is
                // restored; any other type restores the purchase unit.
                if ("01".equals(product.goodPurchaseType)) {
                    productModel.setTmpUnit(productModel.getStockUnit());
                } else {
                    productModel.setTmpUnit(productModel.getGoodsPurchaseUnit());
                }
                productModel.setTmpGoodsSn(product.date);
                CartProductModel cartProductModel = new CartProductModel(product.count, productModel);
                // Only a non-empty date recreates the batch, carrying both the batch serial and
                // the due date.
                if (!TextUtils.isEmpty(product.date)) {
                    GoodsBatchModel model = new GoodsBatchModel();
                    model.setBatchSsn(product.batchSsn);
                    model.setDueDate(product.date);
                    cartProductModel.batchModel = model;
                }
                ShopCartManager.getInstance().addProduct(cartProductModel);
            }
            ActivityManager.getInstance().dismissDialog();
        }
    }

    /**
     * Saves pending lines and then closes the activity; returning true marks back as handled. A
     * null cart list skips the save but still finishes.
     */
    @Override
    public boolean onBackAction() {
        if (cartProductList != null) {
            // An empty map writes an empty string, which checkCacheData treats as nothing to
            // resume.
            if (!stockMap.isEmpty()) {
                CacheStockData data = new CacheStockData();
                for (StockProductParams.StockProduct product : stockMap.values()) {
                    if (product == null) {
                        continue;
                    }
                    CacheStockData.StockCacheProduct stockCacheProduct = new CacheStockData.StockCacheProduct();
                    // Stores counts as entered, before any unit conversion, together with the
                    // purchase type so that handleCacheData can restore the unit.
                    stockCacheProduct.count = product.incomeCount;
                    stockCacheProduct.goodsId = product.goodsId;
                    stockCacheProduct.date = product.productDate;
                    stockCacheProduct.batchSsn = product.batchSsn;
                    stockCacheProduct.goodPurchaseType = product.goodPurchaseType;
                    data.bookProducts.add(stockCacheProduct);
                }
                // isStore lets checkCacheData reject a cache saved in the other mode.
                data.storeTm = System.currentTimeMillis();
                data.isStore = useStore;
                // A serialization failure is only logged, which leaves the previously stored cache
                // in place.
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
    public int getCartType() {
        // Used as the suffix of the cache key and passed to price and stock lookups, so it must
        // stay stable for saved caches to be found.
        return 14;
    }

    /**
     * Opens the keypad editor for one cart line, ignoring lines that have no stockMap entry. The
     * batch picker is shown only for shelf-life products with a non-empty batch list, looked up by
     * the same id rule updateShopCart uses.
     */
    @Override
    public void onItemClick(int position, CartProductModel cartModel) {
        StockProductParams.StockProduct stockProduct = stockMap.get(cartModel.getProductModel().getUuid());
        if (stockProduct == null) {
            return;
        }
        ProductModel productModel = cartModel.getProductModel();
        List<GoodsBatchModel> snList = new ArrayList<>();
        boolean showShelfLife = false;
        if (cartModel.getProductModel().hasShelfLife()) {
            if (cartModel.getProductModel().isNoMainSpcProduct()) {
                snList = batchMap.get(cartModel.getProductModel().getMainSpecGoodsId());
            } else {
                snList = batchMap.get(cartModel.getProductModel().getGoodsId());
            }
            showShelfLife = snList != null && !snList.isEmpty();
        }

        // Products without a main spec show an empty current stock figure.
        String stockCount = cartModel.getProductModel().isNoMainSpcProduct() ? "" : StringHelp.formatDoubleCount(cartModel.getProductModel().getGoodsCount());
        List<GoodsBatchModel> finalSnList = snList;
        // The price column is hidden in store mode. Input is capped at 11 characters and a value
        // of 9999999.999.
        keyBoardDialog.changeSceneType(SceneType.RETURN_PRODUCT)
                .creat(KeyBoardDialogType.POP)
                .setFirstTitleLeftName(cartModel.getProductModel().getGoodsNameMainLanguage())
                .setFirstTitleRightOldStockNum(stockCount)
                .setSecondTitleLeftBottomNum(StringHelp.formatDoubleCount(cartModel.getCount()))
                .setEtFirstSelected(true).showSecondTitleRightLayout(!useStore)
                .setTvSecondTitleRithtTop(I18nUtils.getString(R.string.logistics_return_price)).setMaxLength(11)
                .setSecondTitleRithtBottomInPrice(StringHelp.formatMoneyFen(productModel.getTmpStockPrice(this.isStoreLogin, getCartType())))
                .setSecondTitleLeftTopUnit(I18nUtils.getString(R.string.shu_liang_13) + StringHelp.getUnitName(productModel.getTmpUnit()) + ")")
                .setMaxNumber(StringHelp.formatDoubleCount(9999999.999))
                .showSecondTitleRightCountLayout(showShelfLife)
                .setSecondTitleRightCount(cartModel.getProductModel().getTmpGoodsSn())
                .setSecondTitleRightCountListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog keyBoard) {
                        DialogUtils.showBatchPopWindow(keyBoard, productModel, finalSnList, new PopBatchSelectListener() {
                            @Override
                            public void updateGoodsBatch(GoodsBatchModel model) {
                                // Writes the chosen batch serial and due date into the map entry
                                // and the product's display date; the count is not touched.
                                StockProductParams.StockProduct stockProduct = stockMap.get(cartModel.getProductModel().getUuid());
                                stockProduct.batchSsn = model.getBatchSsn();
                                stockProduct.productDate = model.getDueDate();
                                cartModel.getProductModel().setTmpGoodsSn(model.getDueDate());
                            }
                        });
                    }
                })
                .hideSoftInputMethod()
                .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog keyBoard) {
                        keyBoard.dismissWithAnimation();
                        // Reads the keypad values at confirm time. The unit comes from the tag on
                        // the left-top title and falls back to the entry's stored stock unit when
                        // there is no tag.
                        String thisCount = keyBoard.getSecondTitleLeftBottomNum();
                        String purchaseprice = keyBoard.getSecondTitleRithtBottomInPrice();
                        String tmpUnit = keyBoard.getTvSecondTitleLeftTop().getTag() == null ? "" : (String) keyBoard.getTvSecondTitleLeftTop().getTag();

                        if (TextUtils.isEmpty(tmpUnit)) {
                            tmpUnit = stockProduct.stockUnit;
                        }

                        if (!StringHelp.isEmpty(thisCount)) {
                            double newCount = AmtHelps.strToBigDecimal(thisCount).doubleValue();
                            double costPrice = AmtHelps.strToAmt(purchaseprice).doubleValue();
                            // A zero or negative count is rejected with a toast and nothing
                            // changes; an empty count string also leaves the line as it was.
                            if (newCount <= 0) {
                                toast(getString(R.string.toast_return_product_not_zero));
                            } else {
                                // Updates and notifies the cart line first, then copies
                                // incomeCount from it, so the map entry matches what the cart
                                // holds.
                                cartModel.setCount(newCount);
                                cartModel.getProductModel().setTmpStockPrice(costPrice);
                                cartModel.getProductModel().setTmpUnit(tmpUnit);
                                ShopCartManager.getInstance().notifyChange(cartModel.getProductModel());
                                stockProduct.incomeCount = cartModel.getCount();
                            }
                        }
                    }
                }).showWithDialog();
        // Unit-switching events on the keypad are wired only in supplier mode.
        if (!this.useStore) {
            DialogUtils.keyBoardDialogEventForUnit(keyBoardDialog, cartModel.getProductModel(), getCartType(), false);
        }
    }

    /**
     * Runs for each cart addition after the base handling. It creates the map entry the first time
     * a uuid is seen and refreshes count, type and price on every call. Identity, unit and batch
     * fields are copied only at creation; later batch changes arrive through the keypad picker.
     */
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
            stockProduct.goodsPurchaseUnit = model.getProductModel().getGoodsPurchaseUnit();
            stockProduct.goodsConvertScale = model.getProductModel().getGoodsConvertScale();
            stockProduct.barCode = model.getProductModel().getBarCode();
            stockProduct.stockUnit = model.getProductModel().getTmpUnit();
            stockProduct.isShelfLife = model.getProductModel().getIsShelfLife();
            if (model.batchModel != null) {
                stockProduct.productDate = model.batchModel.getDueDate();
                stockProduct.batchSsn = model.batchModel.getBatchSsn();
                stockProduct.shelfLife = model.getProductModel().getShelfLife();
            }
            stockMap.put(model.getProductModel().getUuid(), stockProduct);
        }
        stockProduct.incomeCount = (model.getCount());
        // If the temp unit counts as the stock unit, the line gets type "01" and the price is used
        // as is. Otherwise it is type "02" and the price goes through getConverAmtByDevide with
        // the convert scale, so it pairs with the count that createCheck converts.
        if (model.getProductModel().isGoodsPurchaseTypeIsStockUint(model.getProductModel().getTmpUnit())) {
            stockProduct.goodPurchaseType = "01";
            stockProduct.incomePrice = model.getProductModel().getTmpStockPrice(this.isStoreLogin, getCartType());
        } else {
            stockProduct.goodPurchaseType = "02";
            BigDecimal bigDecimal = BigDecimal.valueOf(model.getProductModel().getGoodsConvertScale());
            stockProduct.incomePrice = AmtHelps.getConverAmtByDevide(BigDecimal.valueOf(model.getProductModel().getTmpStockPrice(this.isStoreLogin, getCartType())), bigDecimal).doubleValue();
        }
        // tmpGoodsId prefers a positive main spec id. tmpGoodsCount is converted with
        // specStockConvert only for products without a main spec.
        stockProduct.tmpGoodsId = (model.getProductModel().getMainSpecGoodsId() > 0 ? model.getProductModel().getMainSpecGoodsId() : stockProduct.goodsId);
        stockProduct.tmpGoodsCount = model.getProductModel().isNoMainSpcProduct() ? AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(model.getCount()), model.getProductModel().getSpecStockConvert()).doubleValue() : model.getCount();
    }


    /**
     * Drops the map entry together with the cart line, so that line is neither cached nor
     * submitted.
     */
    @Override
    protected void deleteProductStock(CartProductModel cartModel) {
        super.deleteProductStock(cartModel);
        stockMap.remove(cartModel.getProductModel().getUuid());
    }

    @Override
    protected void clearData() {
        super.clearData();
        stockMap.clear();
    }

    /**
     * After each cart change, reloads batch lists for the ids of all lines (an id can appear more
     * than once) and updates the count on the clear button. The chosen counterpart is reset even
     * when the cart is empty, so the user must choose again after any change.
     */
    @Override
    public void updateShopCart() {
        super.updateShopCart();
        if (cartProductList.size() > 0) {
            List<Long> mainProductIds = new ArrayList<>();
            for (CartProductModel cartModel : cartProductList) {
                if (cartModel.getProductModel().isNoMainSpcProduct()) {
                    mainProductIds.add(cartModel.getProductModel().getMainSpecGoodsId());
                } else {
                    mainProductIds.add(cartModel.getProductModel().getGoodsId());
                }
            }
            loadGoodsBatchList(mainProductIds);
            clearBtn.setText(getString(R.string.btn_clear_list_with_account, String.valueOf(cartProductList.size())));
        }
        keyValueModel = null;
        chooseTradeTv.setText("");
    }

    /**
     * Both return buttons share the same guards: fast double clicks are ignored, an empty map
     * shows a toast, and a missing counterpart shows a toast and opens the picker instead of
     * submitting.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.immediatelyReturnTv) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            if (stockMap.isEmpty()) {
                toast(getString(R.string.toast_return_product_not_null));
                return;
            }
            if (keyValueModel == null) {
                toast(I18nUtils.getString(R.string.qing_xuan_ze_gong_huo_shang));
                chooseTradeTv.callOnClick();
                return;
            }
            // Immediate return uses orderState "06" with isManualConfirm "0"; after a successful
            // submit, createCheck prints a logistics slip only for this state.
            stockProductParams.isManualConfirm = "0";
            stockProductParams.orderState = "06";
            returnStockRemark();

        } else if (id == R.id.noticeReturnTv) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            if (stockMap.isEmpty()) {
                toast(getString(R.string.toast_return_product_not_null));
                return;
            }
            if (keyValueModel == null) {
                toast(I18nUtils.getString(R.string.qing_xuan_ze)+I18nUtils.getString(this.useStore?R.string.stock_store_house:R.string.gong_huo_shang));
                chooseTradeTv.callOnClick();
                return;
            }
            // Notice return uses "17" for a store and "20" for a supplier, with isManualConfirm
            // "1".
            stockProductParams.orderState = this.useStore? "17" : "20";
            stockProductParams.isManualConfirm = "1";
            returnStockRemark();

        } else if (id == R.id.chooseTradeTv) {
            if (stockMap.isEmpty()) {
                toast(getString(R.string.toast_return_product_not_null));
                return;
            }
            // Disabled while the list loads so that repeated taps do not start more requests; the
            // callback enables it again when the list is empty or when it reaches its end.
            chooseTradeTv.setEnabled(false);
            loadChannelList(new OnDataListener() {
                @Override
                public void callBack(HttpStatus status) {
                    // Returns early once the fragment is detached, because the dialog needs
                    // requireActivity.
                    if (!isAdded()) {
                        return;
                    }
                    if (status.success) {
                        if (!isAdded()) {
                            return;
                        }
                        List list = (List) status.obj;
                        if (list.isEmpty()) {
                            AppInfoUtils.toast(I18nUtils.getString(useStore ? R.string.stock_no_store : R.string.stock_no_supplier));
                            chooseTradeTv.setEnabled(true);
                            return;
                        }
                        ChooseListDialog dialog = new ChooseListDialog(requireActivity());
                        dialog.setPositiveButton(I18nUtils.getString(R.string.confirm));
                        dialog.setListener(new ChooseListDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm, List chooseList) {
                                // Keeps only the first chosen item. Its class decides which name
                                // field is shown and which id createCheck later sends.
                                if (confirm) {
                                    dialog.dismiss();
                                    if (!chooseList.isEmpty()) {
                                        keyValueModel = (KeyValueModel) chooseList.get(0);
                                        if (chooseList.get(0) instanceof ManufacturerModel) {
                                            ManufacturerModel mfnModel = (ManufacturerModel) chooseList.get(0);
                                            chooseTradeTv.setText(mfnModel.mftName);
                                        } else {
                                            ShopInfoModel shopInfoModel = (ShopInfoModel) chooseList.get(0);
                                            chooseTradeTv.setText(shopInfoModel.getShopName());
                                        }
                                    }
                                }
                            }
                        });
                        dialog.setTitle(I18nUtils.getString(useStore ? R.string.select_store_house : R.string.xuan_ze_gong_huo_shang));
                        dialog.setChooseList(list);
                        dialog.show();

                    } else {
                        ActivityManager.getInstance().handleHttpError(status);
                    }
                    chooseTradeTv.setEnabled(true);
                }
            });
        }
    }


    /**
     * Asks for a remark through the cancel-reason dialog, passing "06", and submits only on
     * confirm; the remark becomes the order's remarks.
     */
    private void returnStockRemark() {
        DialogUtils.showCancelReasonDialog(getMainActivity(), "06", new AppRemarkDialog.OnAppAppRemarkListener() {
            @Override
            public void onAppRemarkConfirm(AppRemarkDialog.AppRemarkBean data) {
                createCheck(data.remark);
            }
        });
    }

    /**
     * Store mode asks for type "03" shops for an order type "02" request, listing each entry's
     * goods id with a zero quantity. Supplier mode loads the manufacturer list instead.
     */
    private void loadChannelList(OnDataListener onDataListener) {
        chooseTradeTv.setEnabled(false);
        if (useStore) {
            QueryShopProductParams params = new QueryShopProductParams();
            for (String s : stockMap.keySet()) {
                StockProductParams.StockProduct stockProduct = stockMap.get(s);
                params.detailList.add(new QueryShopProductParams.ShiftProduct(stockProduct.goodsId, 0d));
            }
            params.shopTypeList.clear();
            params.shopTypeList.add("03");
            params.orderType = "02";
            DataManager.getInstance().queryShopListInfos(params, onDataListener);
        } else {
            DataManager.getInstance().getManufacturerList(onDataListener);
        }
    }

    /**
     * 商品批次名称下拉列表
     */
    public void loadGoodsBatchList(List<Long> goodsIds) {
        // A successful response replaces batchMap as a whole; a failed one keeps the previous map.
        DataManager.getInstance().getGoodsBatchList((ArrayList) goodsIds, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    batchMap = (Map<Long, ArrayList<GoodsBatchModel>>) status.obj;
                }
            }
        });
    }

    /**
     * Builds and submits the order from stockMap. Each entry is cloned and the unit conversion is
     * applied to the clone, not to the map entry that onItemClick and the cache read.
     */
    public void createCheck(String remark) {
        stockProductParams.clear();
        for (String s : stockMap.keySet()) {
            StockProductParams.StockProduct model = stockMap.get(s);
            StockProductParams.StockProduct stockProduct = null;
            if (model == null) {
                continue;
            }
            try {
                stockProduct = model.clone();
            } catch (CloneNotSupportedException e) {
                throw new RuntimeException(e);
            }
            if ("1".equals(stockProduct.isShelfLife)) {
            }
            // orderCount is added before conversion, so it is in the units entered; the detail
            // line count is converted only for type "02".
            stockProductParams.orderCount += stockProduct.incomeCount;
            if ("02".equals(stockProduct.goodPurchaseType)) {//按包装单位入库
                stockProduct.incomeCount = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(stockProduct.incomeCount), stockProduct.goodsConvertScale).doubleValue();
            }
            // The line total is price times the converted count, rounded half up to a whole
            // number, then added to orderAmt; for example, 12.5 × 3 = 37.5 becomes 38.
            BigDecimal totalPrice = BigDecimal.valueOf(stockProduct.incomePrice).multiply(BigDecimal.valueOf(stockProduct.incomeCount)).setScale(0, RoundingMode.HALF_UP);
            stockProductParams.orderAmt += totalPrice.longValue();
            stockProductParams.detailList.add(stockProduct);
        }

        long mfrId;
        String mfrName;
        // The id and name come from whichever model was picked. useStore then decides whether the
        // id is sent as transShopId or mftId.
        if (keyValueModel instanceof ManufacturerModel) {
            mfrId = ((ManufacturerModel) keyValueModel).id;
            mfrName = ((ManufacturerModel) keyValueModel).mftName;
        } else {
            mfrId = ((ShopInfoModel) keyValueModel).getShopId();
            mfrName = ((ShopInfoModel) keyValueModel).getShopName();
        }
        if (useStore) {
            stockProductParams.transShopId = (mfrId);
        } else {
            stockProductParams.mftId = (mfrId);
        }
        stockProductParams.orderType = "02";
        stockProductParams.remarks = remark;
        DataManager.getInstance().prouctStock(stockProductParams, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                // A detached fragment skips all handling, including dismissing the dialog.
                if (!isAdded()) {
                    return;
                }
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    toast(I18nUtils.getString(R.string.toast_operation_success));
                    // On success the cart is emptied and the activity closes. Clearing the cache
                    // and printing run as a task on threadExecutors.
                    ShopCartManager.getInstance().clearProducts();
                    threadExecutors.execute(new Runnable() {
                        @Override
                        public void run() {
                            SharedPreferencesUtil.putBigValue("stock_cache_" + getCartType(), "", false);
                            // Prints only for the immediate-return state. If status.obj is not a
                            // LogisticsManageOrderModel, the cast failure is logged and null is
                            // passed to the printer.
                            if (stockProductParams.orderState == "06") {
                                LogisticsManageOrderModel orderModel = null;
                                try {
                                    orderModel = (LogisticsManageOrderModel) status.obj;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                PrintManager.getInstance().printLogisticsInfo(orderModel);
                            }
                        }
                    });

                    try {
                        // requireActivity throws when the fragment has no activity, so the
                        // exception is caught and logged.
                        requireActivity().finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // On failure the cart, stockMap and cache are left as they are, so the user
                    // can retry.
                    toast(status.msg);
                    ActivityManager.getInstance().handleHttpError(status);
                }
            }
        });
    }

    @Override
    protected int contentViewId() {
        // Layout must provide next_step, rightTitletv, noticeReturnTv, immediatelyReturnTv and
        // chooseTradeTv, which initView looks up.
        return R.layout.fragment_return_product_list;
    }
}
