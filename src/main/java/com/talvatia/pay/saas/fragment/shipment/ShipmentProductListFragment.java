/*
 * Drives the cart screen for a shipment order. Products land in the shared ShopCartManager cart,
 * and addProductStock, deleteProductStock and clearData mirror each cart change into stockMap,
 * keyed by the product's UUID. initView reads the receiving shop id and then replays any
 * CacheStockData handed in through setCacheStockData, so that setter has to run before the view is
 * built. Tapping a row opens a keypad that edits both the cart count and the matching stockMap
 * entry. Submitting copies stockMap into stockProductParams, totals it and sends it through
 * DataManager, while leaving with Back stores stockMap as a JSON draft.
 */
package com.talvatia.pay.saas.fragment.shipment;

import android.app.Dialog;
import android.view.View;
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
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.fragment.shopcart.BaseCartFragment;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CacheStockData;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.GoodsBatchModel;
import com.talvatia.pay.saas.model.LogisticsManageOrderModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.params.StockProductParams;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 出货单
 */
public class ShipmentProductListFragment extends BaseCartFragment {
    
    /**
     * Header of the right-hand column, whose text depends on showPrice.
     */
    TextView rightTitletv, immediatelyStockTv, noticeStockTv;
    /**
     * Permission result read once when the fragment is created; it decides the column header and
     * whether the keypad shows its price area.
     */
    boolean showPrice = AppPermissionHelps.actionCheckPermission("501138");
    /**
     * Stock lines keyed by ProductModel UUID; LinkedHashMap keeps insertion order, so the draft
     * and the submitted detailList follow the order in which products were first added.
     */
    Map<String, StockProductParams.StockProduct> stockMap = new LinkedHashMap<>();
    /**
     * Request object reused across submissions; onClick writes orderState into it before
     * createCheck fills in the rest.
     */
    StockProductParams stockProductParams = new StockProductParams();
    
    String priceInStockTxt = I18nUtils.getString(R.string.price);
    
    Map<Long, ArrayList<GoodsBatchModel>> batchMap = new HashMap<>();
    /**
     * Receiving shop; a value above zero shows the notice button and is sent as transShopId.
     */
    long shopId;
    
    /**
     * Passed to getCanInStockNumWithOverStock whenever an allowed count is computed, both on
     * restore and in the keypad.
     */
    boolean isOverOrdering;
    /**
     * Goods id to stock count; handleCacheData restores only draft products whose goodsId is a key
     * here, and the value becomes that product's temporary stock count.
     */
    Map<Long, Double> productMap;
    
    public ShipmentProductListFragment(long shopId, boolean isOverOrdering, Map<Long, Double> productMap) {
        this.shopId = shopId;
        this.isOverOrdering = isOverOrdering;
        this.productMap = productMap;
    }
    
    @Override
    protected int contentViewId() {
        return R.layout.fragment_shipment_product_list;
    }
    
    @Override
    protected void initView() {
        // Replaces the constructor's shopId with the activity intent extra; when the extra is
        // missing it becomes 0, which hides noticeStockTv below and leaves transShopId unset on
        // submit.
        shopId = getActivity().getIntent().getLongExtra("receive_shopId", 0);
        rightTitletv = findViewById(R.id.rightTitletv);
        super.initView();
        rightTitletv.setText(I18nUtils.getString(showPrice ? R.string.dan_jia_gshu_liang : R.string.count));
        immediatelyStockTv = findViewById(R.id.immediatelyStockTv);
        noticeStockTv = findViewById(R.id.noticeStockTv);
        if (shopId > 0) {
            noticeStockTv.setVisibility(View.VISIBLE);
            noticeStockTv.setOnClickListener(this);
        } else {
            noticeStockTv.setVisibility(View.GONE);
        }
        immediatelyStockTv.setOnClickListener(this);
        // Replays the saved draft, if any, into the cart once the buttons are wired.
        handleCacheData();
    }
    
    @Override
    public int getCartType() {
        return 24;
    }
    
    /**
     * Rebuilds the cart from the draft. A product is skipped when it is null, absent from
     * productMap or not found by SqliteProductManager, and it is added only if its allowed count
     * covers the saved count. For example, a draft count of 5 against an allowed count of 3
     * silently drops that product. Nothing happens without both a draft and a productMap.
     */
    public void handleCacheData() {
        if (cacheStockData != null) {
            if (productMap != null) {
                ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.toast_loading_book_data));
                for (CacheStockData.StockCacheProduct ssnproduct : cacheStockData.bookProducts) {
                    if (ssnproduct == null) {
                        continue;
                    }
                    
                    if (!productMap.containsKey(ssnproduct.goodsId)) {
                        continue;
                    }
                    
                    ProductModel storeProduct = SqliteProductManager.getInstance().findProduct(ssnproduct.goodsId);
                    if (storeProduct == null) {
                        continue;
                    }
                    
                    storeProduct.setTmpStockCount(productMap.get(ssnproduct.goodsId));
                    double countInStock = storeProduct.getCanInStockNumWithOverStock(getCartType(), isOverOrdering);
                    storeProduct.setTmpGoodsSn(ssnproduct.date);
                    // Restored lines take the stock unit and the purchase price, the same price
                    // addProductStock records for a stock line.
                    if (countInStock >= ssnproduct.count) {
                        double CountPrice = storeProduct.getPurchasePrice();
                        storeProduct.setTmpUnit(storeProduct.getStockUnit());
                        storeProduct.setTmpStockPrice(CountPrice);
                        ShopCartManager.getInstance().addProduct(new CartProductModel(ssnproduct.count, storeProduct));
                    }
                    
                }
                ActivityManager.getInstance().dismissDialog();
            }
        }
    }
    
    /**
     * Draft handed in through setCacheStockData; it is read only by handleCacheData.
     */
    CacheStockData cacheStockData = null;
    
    public void setCacheStockData(CacheStockData cacheStockData) {
        this.cacheStockData = cacheStockData;
    }
    
    @Override
    public boolean onBackAction() {
        if (cartProductList.size() > 0) {
            if (!stockMap.isEmpty()) {
                CacheStockData cacheStockData = new CacheStockData();
                for (StockProductParams.StockProduct product : stockMap.values()) {
                    if (product == null) {
                        continue;
                    }
                    
                    CacheStockData.StockCacheProduct ssnProduct = new CacheStockData.StockCacheProduct();
                    ssnProduct.count = product.incomeCount;
                    ssnProduct.goodsId = product.goodsId;
                    ssnProduct.date = product.productDate;
                    ssnProduct.batchSsn = product.batchSsn;
                    cacheStockData.bookProducts.add(ssnProduct);
                }
                cacheStockData.storeTm = System.currentTimeMillis();
                cacheStockData.storeId = shopId;
                try {
                    SharedPreferencesUtil.putBigValue("stock_cache_" + getCartType(), ObjectJsonMapper.toJson(cacheStockData), false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                SharedPreferencesUtil.putBigValue("stock_cache_" + getCartType(), "", false);
            }
            stockMap.clear();
        }
        // Finishes the activity and returns true on every path, so the back press is always
        // consumed here.
        requireActivity().finish();
        return true;
    }
    
    @Override
    public void onItemClick(int index, CartProductModel model) {
        StockProductParams.StockProduct stockProduct = stockMap.get(model.getProductModel().getUuid());
        final ProductModel productModel = model.getProductModel();
        double maxNum = productModel.getCanInStockNumWithOverStock(getCartType(), isOverOrdering);
        if (maxNum <= 0) {
            maxNum = 9.999999E7;
        }
        double overPrice = productModel.getPurchasePrice();
        // Single-element array so the anonymous listeners can change the chosen price; it starts
        // at the stored price, and the wholesale listener overwrites it with the purchase price.
        final double[] tempPrice = {productModel.getTmpStockPrice(isStoreLogin, getCartType())};
        String priceInStockTxt = this.priceInStockTxt;
        KeyBoardDialog keyBoardDialog = new KeyBoardDialog(requireActivity())
                .changeSceneType(SceneType.IN_PRODUCT)
                .creat(KeyBoardDialogType.POP)
                .setEtFirstSelected(true)
                .setFirstTitleLeftName(I18nUtils.getString(R.string.stock_please_input_num))
                .showSecondTitleRightLayout(showPrice)
                .showFirstTitleRightLayout(false)
                .setSecondTitleLeftTopUnit(I18nUtils.getString(R.string.shu_liang_13) + StringHelp.getUnitName(productModel.getTmpUnit()) + ")")
                .setMaxNumber(StringHelp.formatDoubleCount(maxNum))
                .setTvSecondTitleRithtTop(priceInStockTxt)
                .setSecondTitleLeftBottomNum(StringHelp.formatDoubleCount(model.getCount()))
                .setSecondTitleRithtBottomInPrice(StringHelp.formatMoneyFen(productModel.getTmpStockPrice(isStoreLogin, getCartType())))
                .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog keyBoardDialog) {
                        keyBoardDialog.dismissWithAnimation();
                        if (stockProduct == null || productModel == null) {
                            return;
                        }
                        
                        String numStr = keyBoardDialog.getSecondTitleLeftBottomNum();
                        if (StringHelp.isEmpty(numStr)) {
                            return;
                        }
                        double count = AmtHelps.strToBigDecimal(numStr).doubleValue();
                        if (count > 0) {
                            
                            model.setCount(count);
                            ShopCartManager.getInstance().notifyChange(productModel);
                            stockProduct.stockUnit = model.getProductModel().getStockUnit();
                            stockProduct.goodsPurchaseUnit = model.getProductModel().getGoodsPurchaseUnit();
                            stockProduct.incomePrice = model.getProductModel().getPurchasePrice();
                            // The cart model keeps tempPrice as its price, while the stock line
                            // always carries the purchase price.
                            model.getProductModel().setTmpStockPrice(tempPrice[0]);
                            stockProduct.goodsConvertScale = model.getProductModel().getGoodsConvertScale();
                            stockProduct.incomeCount = count;
                            stockProduct.goodPurchaseType = "01";
                        } else {
                            toast(I18nUtils.getString(R.string.chu_huo_de_shu_liang_bu_neng_xiao_yu_ling));
                        }
                    }
                }).showWithDialog();
        // The price field is read-only, so the price changes only through the wholesale listener
        // below.
        keyBoardDialog.getEtSecondTitleRithtBottomInPrice().setEnabled(false);
        // For wholesale products, every edit of the count resets the shown price and tempPrice to
        // the purchase price.
        if (productModel.isSupportWholesale()) {
            keyBoardDialog.getEtSecondTitleLeftResult().addTextChangedListener(new OnTextChangeListener() {
                @Override
                public void onTextChange(String text) {
                    keyBoardDialog.setTvSecondTitleRithtTop(priceInStockTxt);
                    keyBoardDialog.setSecondTitleRithtBottomInPrice(StringHelp.formatMoneyFen(overPrice));
                    tempPrice[0] = overPrice;
                }
            });
        }
        
    }
    
    @Override
    protected void addProductStock(CartProductModel model) {
        super.addProductStock(model);
        StockProductParams.StockProduct product = null;
        if (stockMap.containsKey(model.getProductModel().getUuid())) {
            product = stockMap.get(model.getProductModel().getUuid());
        } else {
            product = new StockProductParams.StockProduct();
            product.goodsSn = model.getProductModel().getGoodsSn();
            product.goodsId = model.getProductModel().getId();
            product.goodsName = model.getProductModel().getGoodsName();
            product.stockUnit = model.getProductModel().getStockUnit();
            product.goodsPurchaseUnit = model.getProductModel().getGoodsPurchaseUnit();
            product.barCode = model.getProductModel().getBarCode();
            product.goodsConvertScale = model.getProductModel().getGoodsConvertScale();
            stockMap.put(model.getProductModel().getUuid(), product);
        }
        product.goodPurchaseType = "01";
        product.incomeCount = model.getCount();
        product.incomePrice = model.getProductModel().getPurchasePrice();
        
        // tmpGoodsId points at the main spec goods when getMainSpecGoodsId is above zero. For a
        // product flagged isNoMainSpcProduct the count is converted with getSpecStockConvert;
        // otherwise the cart count is used as it is.
        product.tmpGoodsId =
                model.getProductModel().getMainSpecGoodsId() > 0 ? model.getProductModel().getMainSpecGoodsId() : product.goodsId;
        product.tmpGoodsCount =
                model.getProductModel().isNoMainSpcProduct() ? AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(model.getCount()),
                        model.getProductModel().getSpecStockConvert()).doubleValue() : model.getCount();
        
    }
    
    @Override
    protected void deleteProductStock(CartProductModel model) {
        super.deleteProductStock(model);
        stockMap.remove(model.getProductModel().getUuid());
    }
    
    @Override
    protected void clearData() {
        super.clearData();
        stockMap.clear();
    }
    
    @Override
    public void updateShopCart() {
        super.updateShopCart();
        if (cartProductList.size() > 0) {
            List<Long> goodsIdList = new ArrayList<>();
            for (CartProductModel cartProductModel : cartProductList) {
                if (cartProductModel.getProductModel().isNoMainSpcProduct()) {
                    goodsIdList.add(cartProductModel.getProductModel().getMainSpecGoodsId());
                } else {
                    goodsIdList.add(cartProductModel.getProductModel().getGoodsId());
                }
            }
            clearBtn.setText(getString(R.string.btn_clear_list_with_account, String.valueOf(cartProductList.size())));
        }
    }
    
    /**
     * Set to true in createCheck when any submitted line is flagged isTypeFormulaNoStock.
     */
    private boolean isTypeFormulaNoStock = false;
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clearBtn:
                CommomDialog clearCommomDialog = new CommomDialog(requireActivity(), I18nUtils.getString(R.string.clear_cart_order_product), true, I18nUtils.getString(R.string.bao_cun_dang_qian_ding_huo_shu_ju));
                clearCommomDialog.setPositiveButton(getString(R.string.confirm))
                        .setCheckListener(new CommomDialog.onCheckAndCloseListener() {
                            @Override
                            public void onCheckAndClose(Dialog dialog, boolean isBtnLeft, boolean isCheckBoxChecked) {
                                if (isBtnLeft) {
                                    clearData();
                                    dialog.dismiss();
                                }
                            }
                        });
                clearCommomDialog.show();
                break;
            case R.id.immediatelyStockTv:
                stockProductParams.orderState = "55";
                showRemarkDilog();
                
                break;
            case R.id.noticeStockTv:
                stockProductParams.orderState = "56";
                showRemarkDilog();
                break;
        }
    }
    
    /**
     * The order is created only from the remark dialog's confirm callback, with the entered
     * remark.
     */
    public void showRemarkDilog() {
        DialogUtils.showCancelReasonDialog(getMainActivity(), "09", new AppRemarkDialog.OnAppAppRemarkListener() {
            @Override
            public void onAppRemarkConfirm(AppRemarkDialog.AppRemarkBean appRemark) {
                //添加备注后 生成订单
                createCheck(appRemark.remark);
            }
        });
    }
    
    /**
     * Builds the request from stockMap after stockProductParams.clear(), since orderCount,
     * orderAmt and detailList are then accumulated with += and add. Each non-null entry is cloned,
     * its count is added to orderCount and its line amount to orderAmt, and the clone goes into
     * detailList. The stockMap entries themselves are not modified here.
     */
    public void createCheck(String remarkStr) {
        stockProductParams.clear();
        for (String uudi : stockMap.keySet()) {
            StockProductParams.StockProduct value = stockMap.get(uudi);
            if (value == null) {
                continue;
            }
            StockProductParams.StockProduct clone = null;
            try {
                clone = value.clone();
            } catch (CloneNotSupportedException e) {
                throw new RuntimeException(e);
            }
            stockProductParams.orderCount += clone.incomeCount;
            
            // Lines typed 02 have their count converted with goodsConvertScale. This runs after
            // orderCount was updated, so orderCount sums the counts as entered, but before the
            // line amount, which uses the converted count.
            if ("02".equals(clone.goodPurchaseType)) {
                clone.incomeCount = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(clone.incomeCount), clone.goodsConvertScale).doubleValue();
            }
            //配方售卖 无限库存入库特殊处理
            if (clone.isTypeFormulaNoStock) {
                isTypeFormulaNoStock = clone.isTypeFormulaNoStock;
            }
            // The line amount is price times count, rounded half up to a whole number. For
            // example, price 99.5 and count 1 give 99.5, stored as 100, and price 150 and count
            // 2.5 give 375.
            BigDecimal lineAmt = BigDecimal.valueOf(clone.incomePrice).multiply(BigDecimal.valueOf(clone.incomeCount)).setScale(0, BigDecimal.ROUND_HALF_UP);
            stockProductParams.orderAmt += lineAmt.longValue();
            stockProductParams.detailList.add(clone);
        }
        stockProductParams.remarks = remarkStr;
        // transShopId is set only when a receiving shop id is known.
        if (this.shopId > 0) {
            stockProductParams.transShopId = shopId;
        }
        stockProductParams.orderType = "07";
        stockProductParams.isManualConfirm = "1";
        DataManager.getInstance().prouctStock(stockProductParams, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                // toast and requireActivity need an attached fragment (requireActivity throws
                // otherwise), so a late response for a detached fragment is ignored.
                if (!isAdded()) {
                    return;
                }
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    toast(I18nUtils.getString(R.string.toast_operation_success));
                    // On success the cart and the draft are emptied before the activity closes, so
                    // reopening the screen does not restore submitted products.
                    ShopCartManager.getInstance().clearProducts();
                    SharedPreferencesUtil.putBigValue("stock_cache_" + getCartType(), "", false);
                    ActivityManager.getInstance().dismissDialog();
                    // The draft reset and the optional print run on threadExecutors, off the
                    // callback's thread.
                    threadExecutors.execute(new Runnable() {
                        @Override
                        public void run() {
                            SharedPreferencesUtil.putBigValue("stock_cache_" + getCartType(), "", false);
                            // Only the immediate button's state 55 prints the returned order; with
                            // 56 the screen closes without printing.
                            if (stockProductParams.orderState == "55") {
                                LogisticsManageOrderModel orderModel = null;
                                // If the result is not a LogisticsManageOrderModel, the error is
                                // logged and orderModel stays null.
                                try {
                                    orderModel = (LogisticsManageOrderModel) httpStatus.obj;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                PrintManager.getInstance().printLogisticsInfo(orderModel);
                            }
                        }
                    });
                    requireActivity().finish();
                } else {
                    // On failure this class leaves the cart, stockMap and draft unchanged, so the
                    // same order can be sent again.
                    toast(httpStatus.msg);
                    ActivityManager.getInstance().handleHttpError(httpStatus);
                }
            }
        });
        
        
    }
}
