/*
 * Runs the stock-transfer cart screen: it shows the cart lines, lets the user edit each line's
 * count, unit and price, picks a receiving shop and submits the order. Each cart line has a
 * StockProduct in stockMap, keyed by the product uuid, which the add, delete and clear hooks keep
 * in step with the cart. The submit step and the local draft are both built from stockMap. On
 * leaving the screen the map is saved as JSON under "stock_cache_" plus the cart type, and the
 * next initView offers to reload it. Any cart change clears the chosen shop, so a shop must be
 * picked again before the next step is accepted.
 */
package com.talvatia.pay.saas.fragment.shiftProduct;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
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
import com.talvatia.pay.saas.dialog.ChooseListDialog;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.fragment.shopcart.BaseCartFragment;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CacheStockData;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ShopInfoModel;
import com.talvatia.pay.saas.params.QueryShopProductParams;
import com.talvatia.pay.saas.params.StockProductParams;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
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

/**
 * 描述 : 调货单购物车页面
 */
public class ShiftProductListFragment extends BaseCartFragment {

    TextView rightTitletv;
    RadioGroup storageRg;
    LinearLayout nextStep;
    TextView number;
    TextView chooseTradeTv;

    /**
     * Read once when the fragment is created; it switches the column header, the keypad title and
     * the keypad's price field between count only and count plus price.
     */
    boolean showPrice = AppPermissionHelps.actionCheckPermission("501138");
    // 商品信息，转换为入库商品
    Map<String, StockProductParams.StockProduct> stockMap = new LinkedHashMap<>();
    /**
     * One instance is reused for every submit attempt, and createCheck clears it before it is
     * rebuilt.
     */
    StockProductParams stockProductParams = new StockProductParams();
    /*选中的调货门店*/
    private ShopInfoModel shopInfoModel;

    /**
     * Hides and disables the storage radio group, which this screen does not use, and wires the
     * shop picker and next-step taps to onClick. The draft check runs last, after
     * super.initView().
     */
    @Override
    protected void initView() {

        rightTitletv = findViewById(R.id.rightTitletv);
        rightTitletv.setText(I18nUtils.getString(showPrice ? R.string.diao_huo_dan_jia_gshu_liang : R.string.count));


        storageRg = findViewById(R.id.storageRg);
        storageRg.setVisibility(View.GONE);
        storageRg.setEnabled(false);

        nextStep = findViewById(R.id.next_step);
        nextStep.setOnClickListener(this);

        number = findViewById(R.id.number);

        chooseTradeTv = findViewById(R.id.chooseTradeTv);
        chooseTradeTv.setOnClickListener(this);
        super.initView();
        checkCacheData();
    }

    /**
     * A stored empty string means there is no draft, because onBackAction writes "" when stockMap
     * is empty. The draft is offered only when the parsed data reports isCanUse(), and it is
     * applied only if the user confirms.
     */
    public void checkCacheData() {
        String json = SharedPreferencesUtil.getBigValue("stock_cache_" + getCartType(), "");
        if (!TextUtils.isEmpty(json)) {
            CacheStockData data = ObjectJsonMapper.parseJsonObject(json, CacheStockData.class);
            if (data.isCanUse()) {
                String msg = I18nUtils.getString(R.string.toast_unfinished_shift);
                CommomDialog dialog = new CommomDialog(getActivity(), msg);
                dialog.setTitle(I18nUtils.getString(R.string.tips));
                dialog.setNegativeButton(I18nUtils.getString(R.string.cancel));
                dialog.setPositiveButton(I18nUtils.getString(R.string.goon));
                dialog.setListener(new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            handleCacheData(data);
                        }
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        }
    }

    /**
     * Rebuilds cart lines from a saved draft by looking up each goodsId in the SQLite product
     * manager. Missing products are skipped without notice, and so is any line whose cached count
     * is now above getCanInStockNum. For example, a cached count of 5 against 3 allowed is
     * dropped.
     */
    public void handleCacheData(CacheStockData data) {
        if (data == null) {
            return;
        }
        ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.jia_zai_diao_huo_bian_ji_shu_ju_i));
        for (CacheStockData.StockCacheProduct proCache : data.bookProducts) {
            if (proCache == null) {
                continue;
            }
            ProductModel product = SqliteProductManager.getInstance().findProduct(proCache.goodsId);
            if (product == null) {
                continue;
            }
            double inventory = product.getCanInStockNum(getCartType());
            //判断商品库存
            if (inventory >= proCache.count) {
                // "01" restores the stock unit and any other value restores the purchase unit,
                // which mirrors how the unit type was saved.
                if ("01".equals(proCache.goodPurchaseType)) {
                    product.setTmpUnit(product.getStockUnit());
                } else {
                    product.setTmpUnit(product.getGoodsPurchaseUnit());
                }
                product.setTmpStockPrice(proCache.price);
                ShopCartManager.getInstance().addProduct(new CartProductModel(proCache.count, product));
            }
        }
        ActivityManager.getInstance().dismissDialog();
    }

    /**
     * Saves the draft only when cartProductList exists. A non-empty stockMap is serialized with
     * the save time in storeTm, and an empty one overwrites the key with "" so the next visit
     * offers no draft. A serialization failure is printed and ignored, and the activity finishes
     * either way.
     */
    @Override
    public boolean onBackAction() {
        if (cartProductList != null) {
            if (!stockMap.isEmpty()) {
                CacheStockData data = new CacheStockData();
                for (StockProductParams.StockProduct product : stockMap.values()) {
                    if (product == null) {
                        continue;
                    }
                    CacheStockData.StockCacheProduct proCache = new CacheStockData.StockCacheProduct();
                    proCache.count = product.incomeCount;
                    proCache.goodsId = product.goodsId;
                    proCache.date = product.productDate;
                    proCache.goodPurchaseType = product.goodPurchaseType;
                    proCache.price = product.incomePrice;
                    data.bookProducts.add(proCache);
                }
                data.storeTm = System.currentTimeMillis();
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

    /**
     * 商品列表中选中
     *
     * @param position 商品列表集合索引
     * @param model    商品信息
     */
    @Override
    public void onItemClick(int position, CartProductModel model) {
        // Opens the keypad for an existing cart line. Taps on lines with no stockMap entry, and on
        // products whose allowed inventory is zero or less, are refused. The keypad caps input at
        // the inventory and is prefilled with the current count and price.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        StockProductParams.StockProduct shiftProduct = stockMap.get(model.getProductModel().getUuid());
        if (shiftProduct == null) {
            return;
        }
        ProductModel pm = model.getProductModel();
        double inventory = pm.getCanInStockNum(getCartType());
        if (inventory <= 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.toast_commodity_inventory_overrun));
            return;
        }
        KeyBoardDialog keyBoardDialog = new KeyBoardDialog(requireActivity())
                .changeSceneType(SceneType.IN_PRODUCT)
                .creat(KeyBoardDialogType.POP)
                .setEtFirstSelected(true)
                .setFirstTitleLeftName(I18nUtils.getString(showPrice ? R.string.qing_shu_ru_shu_liang_he_jin_huo_jia : R.string.stock_please_input_num))
                .showFirstTitleRightLayout(false)
                .setSecondTitleLeftTopUnit(I18nUtils.getString(R.string.shu_liang_13) + StringHelp.getUnitName(pm.getTmpUnit()) + ")")
                .showSecondTitleRightLayout(showPrice)
                .setMaxNumber(StringHelp.formatDoubleCount(inventory))
                .setSecondTitleLeftBottomNum(StringHelp.formatDoubleCount(model.getCount()))
                .setSecondTitleRithtBottomInPrice(StringHelp.formatMoneyFen(pm.getTmpStockPrice(isStoreLogin, getCartType())))
                .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog dialog) {
                        dialog.dismissWithAnimation();
                        if (shiftProduct == null) {
                            return;
                        }
                        // 数量
                        String countStr = dialog.getSecondTitleLeftBottomNum();
                        // 金额
                        String amtStr = dialog.getSecondTitleRithtBottomInPrice();
                        // 获取单位
                        String unit = (String) dialog.getTvSecondTitleLeftTop().getTag();
                        // If the keypad's unit label has no tag, the line falls back to the stock
                        // unit stored in the StockProduct.
                        if (TextUtils.isEmpty(unit)) {
                            unit = shiftProduct.stockUnit;
                        }
                        if (!StringHelp.isEmpty(countStr)) {
                            double count = AmtHelps.strToBigDecimal(countStr).doubleValue();
                            double amt = AmtHelps.strToAmt(amtStr).doubleValue();
                            // A count of zero or below only shows a toast, and the line keeps its
                            // previous values.
                            if (count <= 0) {
                                toast(getString(R.string.toast_shift_product_not_zero));
                            } else {
                                model.setCount(AmtHelps.strToBigDecimal(countStr).doubleValue());
                                model.getProductModel().setTmpUnit(unit);
                                model.getProductModel().setTmpStockPrice(amt);
                                ShopCartManager.getInstance().notifyChange(pm);
                                // Keeps the stockMap entry in step with the cart row so the draft
                                // and the submit both see the edited count, unit type and price.
                                shiftProduct.incomeCount = model.getCount();
                                // 根据参数获取实际入库单位，并赋值
                                if (model.getProductModel().isGoodsPurchaseTypeIsStockUint(unit)) {
                                    shiftProduct.goodPurchaseType = "01";
                                    shiftProduct.incomePrice = model.getProductModel().getTmpStockPrice(isStoreLogin, getCartType());
                                } else {
                                    // Example: a price of 120 per purchase unit with
                                    // goodsConvertScale 12 stores an incomePrice of 10.
                                    shiftProduct.goodPurchaseType = "02";
                                    // The entered price is per purchase unit; incomePrice stays per stock unit.
                                    shiftProduct.incomePrice = AmtHelps.getConverAmtByDevide(BigDecimal.valueOf(model.getProductModel().getTmpStockPrice(isStoreLogin, getCartType())), BigDecimal.valueOf(shiftProduct.goodsConvertScale)).doubleValue();
                                }
                            }
                        }
                    }
                }).showWithDialog();
        // Hooked up after showWithDialog(), so the unit switching acts on the keypad that is
        // already showing.
        DialogUtils.keyBoardDialogEventForUnit(keyBoardDialog, model.getProductModel(), getCartType(), false);
    }


    /**
     * Runs for every cart addition. An existing uuid reuses its entry and only the count, unit
     * type and spec fields are refreshed. A new uuid gets a StockProduct filled with the product's
     * ids, name, barcode, conversion scale, stock unit, shelf-life data and login-dependent stock
     * price.
     */
    @Override
    protected void addProductStock(CartProductModel carModel) {
        super.addProductStock(carModel);
        StockProductParams.StockProduct shiftProduct;
        if (stockMap.containsKey(carModel.getProductModel().getUuid())) {
            shiftProduct = stockMap.get(carModel.getProductModel().getUuid());
        } else {
            shiftProduct = new StockProductParams.StockProduct();
            shiftProduct.goodsSn = carModel.getProductModel().getGoodsSn();
            shiftProduct.goodsId = carModel.getProductModel().getId();
            shiftProduct.goodsName = carModel.getProductModel().getGoodsName();
            shiftProduct.barCode = carModel.getProductModel().getBarCode();
            shiftProduct.incomePrice = carModel.getProductModel().getStockPriceByLoginInfo(isStoreLogin);
            shiftProduct.goodsConvertScale = carModel.getProductModel().getGoodsConvertScale();
            shiftProduct.stockUnit = carModel.getProductModel().getStockUnit();
            shiftProduct.incomePrice = carModel.getProductModel().getStockPriceByLoginInfo(isStoreLogin);
            shiftProduct.isShelfLife = carModel.getProductModel().getIsShelfLife();
            shiftProduct.shelfLife = carModel.getProductModel().getShelfLife();
            stockMap.put(carModel.getProductModel().getUuid(), shiftProduct);
        }
        shiftProduct.incomeCount = carModel.getCount();
        // 根据参数获取实际入库单位，并赋值
        if (carModel.getProductModel().isGoodsPurchaseTypeIsStockUint(carModel.getProductModel().getTmpUnit())) {
            shiftProduct.goodPurchaseType = "01";
        } else {
            shiftProduct.goodPurchaseType = "02";
        }

        // Uses the main spec goods id when it is positive and the product's own id otherwise. For
        // products where isNoMainSpcProduct() is true, the count is scaled by specStockConvert, so
        // 2 × 6 gives a tmpGoodsCount of 12.
        shiftProduct.tmpGoodsId = carModel.getProductModel().getMainSpecGoodsId() > 0 ? carModel.getProductModel().getMainSpecGoodsId() : shiftProduct.goodsId;
        shiftProduct.tmpGoodsCount = carModel.getProductModel().isNoMainSpcProduct() ? AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(carModel.getCount()), carModel.getProductModel().getSpecStockConvert()).doubleValue() : carModel.getCount();
    }

    @Override
    protected void deleteProductStock(CartProductModel carModel) {
        // Removing the entry keeps stockMap in step with the cart, so the removed product is left
        // out of the shop query, the draft and the submit.
        super.deleteProductStock(carModel);
        stockMap.remove(carModel.getProductModel().getUuid());
    }

    @Override
    protected void clearData() {
        super.clearData();
        stockMap.clear();
    }

    /**
     * Shows lines in the cart against the product count for the cart's scene type, e.g. "3/120".
     * The clear button label changes only when the cart has lines. The shop selection is reset
     * because the shop list was queried with the earlier cart lines.
     */
    @Override
    public void updateShopCart() {
        super.updateShopCart();
        number.setText(cartProductList.size() + "/" + SqliteProductManager.getInstance().getProductCount(ShopCartManager.getInstance().getSceneType()));
        if (cartProductList.size() > 0) {
            clearBtn.setText(getString(R.string.btn_clear_list_with_account, String.valueOf(cartProductList.size())));
        }
        shopInfoModel = null;
        chooseTradeTv.setText("");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.chooseTradeTv) {
            // An empty stockMap is refused before any request is made.
            if (stockMap.isEmpty()) {
                // 调货单商品为空
                toast(getString(R.string.toast_shift_product_not_null));
                return;
            }
            // The picker stays disabled while the shop query is in flight, which blocks repeated
            // requests. It is enabled again in every branch of the callback that runs while the
            // fragment is still added.
            chooseTradeTv.setEnabled(false);
            QueryShopProductParams params = new QueryShopProductParams();
            for (String key : stockMap.keySet()) {
                StockProductParams.StockProduct product = stockMap.get(key);
                // Each query line carries the count in the unit chosen on the line, not yet
                // converted to stock units.
                QueryShopProductParams.ShiftProduct shiftProduct = new QueryShopProductParams.ShiftProduct(product.goodsId, product.incomeCount);
                params.detailList.add(shiftProduct);
            }
            params.shopTypeList.clear();
            params.orderType = "03";
            DataManager.getInstance().queryShopListInfos(params, new OnDataListener<Object>() {
                @Override
                public void callBack(HttpStatus<Object> httpStatus) {
                    // The callback can arrive after the fragment is detached, and touching views
                    // or requireActivity() then would fail.
                    if (!isAdded()) {
                        return;
                    }
                    if (httpStatus.success) {
                        List list = (List) httpStatus.obj;
                        if (list == null || list.isEmpty()) {
                            AppInfoUtils.toast(I18nUtils.getString(R.string.toast_no_select_shift_shop));
                            chooseTradeTv.setEnabled(true);
                            return;
                        }
                        ChooseListDialog dialog = new ChooseListDialog(requireActivity());
                        dialog.setPositiveButton(getString(R.string.confirm));
                        dialog.setListener(new ChooseListDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm, List shop) {
                                if (confirm) {
                                    dialog.dismiss();
                                    // Only the first shop of the returned selection is used; an
                                    // empty selection leaves the current choice as it is.
                                    if (!shop.isEmpty()) {
                                        shopInfoModel = (ShopInfoModel) shop.get(0);
                                        chooseTradeTv.setText(shopInfoModel.getShopName());
                                    }
                                }
                            }
                        });
                        dialog.setTitle(getString(R.string.select_shop));
                        dialog.setChooseList(list);
                        dialog.show();
                    } else {
                        ActivityManager.getInstance().handleHttpError(httpStatus);
                    }
                    chooseTradeTv.setEnabled(true);
                }
            });
        } else if (id == R.id.next_step) {
            if (stockMap.isEmpty()) {
                toast(getString(R.string.toast_shift_product_not_null));
                return;
            }
            // The next step needs both a non-empty stockMap and a chosen shop, which
            // updateShopCart resets on every cart change.
            if (shopInfoModel == null) {
                toast(getString(R.string.toast_select_shop));
                // Opens the shop picker directly instead of only showing the toast (this tap is not a
                // double click of the picker's).
                ClickUtils.reset();
                chooseTradeTv.performClick();
                return;
            }
            createCheck();
        }

    }

    /**
     * Builds the submit request from copies of the stockMap entries. Each entry is cloned so that
     * converting "02" counts to stock units does not change stockMap, and a retry after a failed
     * request does not scale the counts twice. The clone failure is rethrown unchecked.
     */
    public void createCheck() {
        stockProductParams.clear();
        for (String key : stockMap.keySet()) {
            StockProductParams.StockProduct product = stockMap.get(key);
            if (product == null) {
                continue;
            }
            try {
                product = product.clone();
            } catch (CloneNotSupportedException e) {
                throw new RuntimeException(e);
            }
            // orderCount adds the counts as entered, before conversion. orderAmt adds each line's
            // price × converted count, rounded half-up to a whole number. For example, 3 purchase
            // units × scale 12 gives 36, and 36 × price 50 gives 1800.
            stockProductParams.orderCount += product.incomeCount;
            if ("02".equals(product.goodPurchaseType)) {
                product.incomeCount = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(product.incomeCount), product.goodsConvertScale).doubleValue();
            }
            BigDecimal subTotalBigDec = BigDecimal.valueOf(product.incomePrice).multiply(BigDecimal.valueOf(product.incomeCount)).setScale(0, BigDecimal.ROUND_HALF_UP);
            stockProductParams.orderAmt += subTotalBigDec.longValue();
            stockProductParams.detailList.add(product);
        }
        // This needs shopInfoModel, which onClick checks for null before calling here.
        stockProductParams.transShopId = shopInfoModel.getShopId();
        stockProductParams.orderState = "07";
        stockProductParams.orderType = "03";
        stockProductParams.isManualConfirm = "1";
        DataManager.getInstance().prouctStock(stockProductParams, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                // On success the cart is cleared and the saved draft is overwritten with "", so
                // the next visit offers nothing. Any failure is passed to the shared HTTP error
                // handler, and the cart and draft stay as they are.
                if (httpStatus.success) {
                    toast(I18nUtils.getString(R.string.toast_operation_success));
                    ShopCartManager.getInstance().clearProducts();
                    try {
                        requireActivity().finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    SharedPreferencesUtil.putBigValue("stock_cache_" + getCartType(), "", false);
                } else {
                    ActivityManager.getInstance().handleHttpError(httpStatus);
                }
            }
        });
    }


    @Override
    protected int contentViewId() {
        return R.layout.fragment_shift_product_list;
    }

    /**
     * Used in the draft key and in the inventory checks; it matches getScenesType() in
     * ShiftProductRightFragment.
     */
    @Override
    public int getCartType() {
        return 13;
    }
}
