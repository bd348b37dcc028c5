/*
 * Builds a stock-in (restocking) order from the products in a shopping cart and submits it to the
 * server. The base cart fragment calls addProductStock, deleteProductStock and clearData as the
 * cart changes, and these keep stockMap, keyed by product uuid, in step with the cart. Tapping an
 * item opens a keypad that edits count, price and unit in both the cart model and the matching
 * stockMap entry. On back, the unfinished order is saved as JSON under a per-cart-type key and
 * offered again the next time the view is built. Submitting needs a non-empty stockMap and a
 * chosen supplier, then a confirm keypad for advance payment and remarks, after which createCheck
 * fills stockProductParams and sends it.
 */
package com.talvatia.pay.saas.fragment.stock;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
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
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.ChooseListDialog;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.fragment.shopcart.BaseCartFragment;
import com.talvatia.pay.saas.listener.GoodBatchSelectListener;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.BaseMessage;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.model.CacheStockData;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.LogisticsManageOrderModel;
import com.talvatia.pay.saas.model.ManufacturerModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.params.StockProductParams;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.datepicker.CustomDatePicker;
import com.talvatia.pay.saas.views.datepicker.DateFormatUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品补货清单
 */
public class StockProductListFragment extends BaseCartFragment {

    /**
     * 商品数量
     */
    TextView number;
    /**
     * 总金额
     */
    TextView totalAmtTv;
    /**
     * Supplier the order is placed with. It is null until one is picked from the list or restored
     * from a draft, and it is reset to null each time a product is added. nextStep refuses to
     * submit while it is null.
     */
    private ManufacturerModel manufacturerModel;

    /**
     * 是否显示商品价格
     */
    boolean showPrice;
    TextView symbolTv;
    View totalAmtLL;
    Button clearBtn;
    TextView immediatelyStockTv;
    TextView noticeStockTv;
    TextView chooseTradeTv;
    /**
     * Both keypads are created on first use and then reused. The item keypad is fully reconfigured
     * on every click.
     */
    KeyBoardDialog stockKeyBoard;
    KeyBoardDialog confirmKeyBoard;
    /**
     * One order line per cart product, keyed by product uuid. LinkedHashMap keeps insertion order,
     * so the saved draft and the submitted detail list follow the order in which products were
     * added. Counts and prices here stay in the unit the user chose; createCheck converts copies,
     * not these entries.
     */
    Map<String, StockProductParams.StockProduct> stockMap = new LinkedHashMap<>();
    /**
     * Reused for every submission. The submit buttons set isManualConfirm on it before nextStep
     * runs, and nextStep calls clear() on it before the confirm keypad opens.
     */
    StockProductParams stockProductParams = new StockProductParams();  //创建入库订单实体

    /**
     * showPrice is fixed once per fragment instance from a permission check. It controls the price
     * views in initView and the price area of the item keypad.
     */
    public StockProductListFragment() {
        showPrice = AppPermissionHelps.actionCheckPermission("501138");
    }

    @Override
    protected void initView() {
        number = findViewById(R.id.number);
        totalAmtTv = findViewById(R.id.totalAmtTv);
        symbolTv = findViewById(R.id.symbolTv);
        totalAmtLL = findViewById(R.id.totalAmtLL);
        clearBtn = findViewById(R.id.clearBtn);
        totalAmtTv.setVisibility(showPrice ? View.VISIBLE : View.GONE);
        symbolTv.setVisibility(showPrice ? View.VISIBLE : View.GONE);
        // With the price views hidden, the clear button is centred instead.
        if (!showPrice) {
            clearBtn.setGravity(Gravity.CENTER);
        }
        immediatelyStockTv = findViewById(R.id.immediatelyStockTv);
        noticeStockTv = findViewById(R.id.noticeStockTv);
        chooseTradeTv = findViewById(R.id.chooseTradeTv);
        chooseTradeTv.setOnClickListener(this);
        immediatelyStockTv.setOnClickListener(this);
        noticeStockTv.setOnClickListener(this);
        // The click listeners are registered before super.initView(), and the adapter is used only
        // after that call returns.
        super.initView();
        adapter.setGoodBatchSelectListener(goodBatchSelectListener);
        AppPermissionHelps.viewCheckPermission(immediatelyStockTv, "501201");
        // Runs last so that a restored draft can fill chooseTradeTv and the cart, which exist only
        // after the lines above.
        checkCacheData();
    }

    public void checkCacheData() {
        // The draft is stored per cart type; with getCartType() returning 9 the key is
        // "stock_cache_9". An empty string means there is no draft, and both onBackAction and a
        // successful submit can write that.
        String cacheData = SharedPreferencesUtil.getBigValue("stock_cache_" + getCartType(), "");
        if (!TextUtils.isEmpty(cacheData)) {
            CacheStockData data = ObjectJsonMapper.parseJsonObject(cacheData, CacheStockData.class);
            // Only a draft that the model reports as usable is offered. If the user declines, the
            // draft stays stored until the next back press or submit overwrites it.
            if (data.isCanUse()) {
                String msg = I18nUtils.getString(R.string.toast_unfinished_stock);
                CommomDialog dialog = new CommomDialog(getActivity(), msg);
                dialog.setTitle(I18nUtils.getString(R.string.tips))
                        .setNegativeButton(I18nUtils.getString(R.string.cancel))
                        .setPositiveButton(I18nUtils.getString(R.string.goon))
                        .setListener(new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog actDialog, boolean confirm) {
                                if (confirm) {
                                    handleCacheData(data);
                                }
                                actDialog.dismiss();
                            }
                        });
                dialog.show();
            }
        }
    }

    /**
     * Rebuilds the cart from a draft. Each saved product is looked up in the local product
     * database and added to the shopping cart with its saved count, price, amount and date. A
     * loading dialog is shown before the loop and dismissed after it.
     */
    public void handleCacheData(CacheStockData data) {
        if (data != null) {
            ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.jia_zai_jin_huo_bian_ji_shu_ju_i));
            for (CacheStockData.StockCacheProduct stockCacheProduct : data.bookProducts) {
                if (stockCacheProduct == null) {
                    continue;
                }
                ProductModel productModel = SqliteProductManager.getInstance().
                        findProduct(stockCacheProduct.goodsId);
                if (productModel != null) {
                    // A saved line is dropped if its count now exceeds what can be stocked in. For
                    // example, a saved count of 10 against a current limit of 8 is skipped.
                    // Products no longer found in the database are skipped as well.
                    if (productModel.getCanInStockNum(getCartType()) < stockCacheProduct.count) {
                        continue;
                    }
                    // "01" lines were saved in the stock unit and all other lines in the purchase
                    // unit. The matching unit is restored first so that the saved price, which
                    // onBackAction wrote for that unit, fits it.
                    if ("01".equals(stockCacheProduct.goodPurchaseType)) {
                        productModel.setTmpUnit(productModel.getStockUnit());
                    } else {
                        productModel.setTmpUnit(productModel.getGoodsPurchaseUnit());
                    }
                    productModel.setTmpStockPrice(stockCacheProduct.price);
                    productModel.setTmpGoodsAmt(stockCacheProduct.goodsAmt);
                    productModel.setTmpGoodsSn(stockCacheProduct.date);
                    ShopCartManager.getInstance().addProduct(new CartProductModel(stockCacheProduct.count, productModel));
                    // After the cart add, the stockMap entry for this uuid, if one exists, gets
                    // the saved production date. createCheck requires this date for shelf-life
                    // items.
                    StockProductParams.StockProduct cachedStockProduct = stockMap.get(productModel.getUuid());
                    if (cachedStockProduct != null) {
                        cachedStockProduct.productDate = stockCacheProduct.date;
                    }
                }
            }
            // A storeId of 0 is treated as no saved supplier. The supplier is applied only after
            // the loop, once every product has been added.
            if (data.storeId != 0) {
                manufacturerModel = new ManufacturerModel();
                manufacturerModel.id = data.storeId;
                manufacturerModel.mftName = data.name;
                chooseTradeTv.setText(manufacturerModel.mftName);
            }
            ActivityManager.getInstance().dismissDialog();
        }
    }

    /**
     * Saves the unfinished order as a draft, or empties the draft when stockMap is empty, then
     * finishes the activity. It returns true, so the back press is always consumed. stockMap is
     * cleared once the draft is written.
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
                    CacheStockData.StockCacheProduct cacheProduct = new CacheStockData.StockCacheProduct();
                    cacheProduct.count = product.incomeCount;
                    cacheProduct.goodsId = product.goodsId;
                    cacheProduct.date = product.productDate;
                    cacheProduct.goodPurchaseType = product.goodPurchaseType;
                    // The price is saved in the unit of the line. "01" lines keep incomePrice as
                    // it is. "02" lines store incomePrice multiplied back by goodsConvertScale,
                    // which undoes the division done when the line was built. For example,
                    // incomePrice 100 with scale 12 is saved as 1200, the per-purchase-unit price
                    // that handleCacheData later sets as the temporary stock price.
                    if ("01".equals(product.goodPurchaseType)) {
                        cacheProduct.price = product.incomePrice;
                    } else {
                        cacheProduct.price = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(product.incomePrice),
                                product.goodsConvertScale).doubleValue();
                    }
                    cacheProduct.goodsAmt = product.goodsAmt;
                    data.bookProducts.add(cacheProduct);
                }
                data.storeTm = System.currentTimeMillis();
                if (manufacturerModel != null) {
                    data.storeId = manufacturerModel.id;
                    data.name = manufacturerModel.mftName;
                }
                // If toJson throws, nothing is written and any earlier draft stays as it was; the
                // exception is only logged.
                try {
                    SharedPreferencesUtil.putBigValue(
                            "stock_cache_" + getCartType(),
                            ObjectJsonMapper.toJson(data),
                            false);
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
     * Stock-in limit of the last tapped product. It is refreshed on every item click and used as
     * the keypad's maximum count.
     */
    double canInStockNum;

    /**
     * 点击商品Item，显示键盘，传参进入
     *
     * @param pos
     * @param shopProductItem
     */
    @Override
    public void onItemClick(int pos, CartProductModel shopProductItem) {
        //加入入库的时候已经放入进去了。
        StockProductParams.StockProduct product = stockMap.get(shopProductItem.getProductModel().getUuid());
        // A product without a stockMap entry is ignored.
        if (product == null) return;
        ProductModel productModel = shopProductItem.getProductModel();
        canInStockNum = productModel.getCanInStockNum(getCartType());
        // A limit of zero or less blocks editing with a toast instead of opening a keypad that
        // could accept no count.
        if (canInStockNum <= 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.toast_commodity_inventory_overrun));
            return;
        }
        if (stockKeyBoard == null) {
            stockKeyBoard = new KeyBoardDialog(requireActivity());
        }
        // The keypad is prefilled with the current count, the temporary stock price and their
        // total from AmtHelps.goodsTotalAmt. The count is capped at canInStockNum, and the price
        // area follows showPrice.
        stockKeyBoard
                .changeSceneType(SceneType.IN_PRODUCT)
                .creat(KeyBoardDialogType.POP)
                .setEtFirstSelected(true)
                .setFirstTitleLeftName(I18nUtils.getString(R.string.qing_shu_ru_shu_liang_he_jin_huo_jia))
                .showFirstTitleRightLayout(false)
                .showSecondTitleRightTotalPriceLayout(true)
                .setSecondTitleLeftTopUnit(I18nUtils.getString(R.string.shu_liang_13) +
                        StringHelp.getUnitName(productModel.getTmpUnit()) + ")")
                .showSecondTitleRightLayout(showPrice)
                .setMaxNumber(StringHelp.formatDoubleCount(canInStockNum))
                .showSecondTitleRightCountLayout(false)
                .setSecondTitleRithtBottomInTotalPrice(StringHelp.formatMoneyFen(
                        AmtHelps.goodsTotalAmt(productModel.getTmpStockPrice(isStoreLogin, getCartType()),
                                shopProductItem.getCount())))
                .setSecondTitleLeftBottomNum(StringHelp.formatDoubleCount(shopProductItem.getCount()))
                .setSecondTitleRithtBottomInPrice(StringHelp.formatMoneyFen(
                        productModel.getTmpStockPrice(isStoreLogin, getCartType())))
                .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog actDialog) {
                        actDialog.dismissWithAnimation();
                        String incomeCountStr = actDialog.getSecondTitleLeftBottomNum();
                        String incomePriceStr = actDialog.getSecondTitleRithtBottomInPrice();
                        String totalAmtStr = actDialog.getSecondTitleRithtBottomInTotalPrice();
                        // The unit chosen in the keypad is read from the tag on the unit title.
                        // When no tag is set, the line's stock unit is used.
                        String unitName = (String) actDialog.getTvSecondTitleLeftTop().getTag();//获取选择的单位
                        if (TextUtils.isEmpty(unitName)) {
                            unitName = product.stockUnit;
                        }
                        // An empty count closes the keypad without changing anything. A count of
                        // zero or less is rejected with a toast.
                        if (!StringHelp.isEmpty(incomeCountStr)) {
                            double incomeCount = AmtHelps.strToBigDecimal(incomeCountStr).doubleValue();
                            double incomePrice = AmtHelps.strToAmt(incomePriceStr).doubleValue();
                            double totalAmt = AmtHelps.strToAmt(totalAmtStr).doubleValue();
                            if (incomeCount <= 0) {
                                toast(I18nUtils.getString(R.string.toast_stock_product_not_zero));
                            } else {
                                // The edit is applied directly when the user is already verified
                                // or the price is unchanged; a changed price goes through
                                // verifyShop first. The check is exact double equality against the
                                // current temporary stock price.
                                if (isVerify || incomePrice == productModel.getTmpStockPrice(isStoreLogin, getCartType())) {
                                    handleKeyBoardCallBack(shopProductItem, product, incomeCount, incomePrice, totalAmt, unitName);
                                } else {
                                    verifyShop(shopProductItem, product, incomeCount, incomePrice, totalAmt, unitName);
                                }
                            }
                        }
                    }
                })
                .showWithDialog();
        // Runs after the keypad is shown, with this product and the cart type.
        DialogUtils.keyBoardDialogEventForUnit(stockKeyBoard, shopProductItem.getProductModel(), getCartType(), false);
    }

    /**
     * Writes the keypad values to the cart product model first and notifies the cart manager, then
     * derives the order line from that model. If the chosen unit is the stock unit, the line is
     * "01" and the price is taken as it is. Otherwise the line is "02" and the price per purchase
     * unit is divided by goodsConvertScale; for example, 1200 with scale 12 gives incomePrice 100.
     * The count stays in the chosen unit, and createCheck converts it.
     */
    private void handleKeyBoardCallBack(CartProductModel model, StockProductParams.StockProduct product,
                                        double incomeCount, double incomePrice, double totalAmt, String unitName) {
        model.setCount(incomeCount);
        model.getProductModel().setTmpStockPrice(incomePrice);
        model.getProductModel().setTmpGoodsAmt(totalAmt);
        model.getProductModel().setTmpUnit(unitName);
        ShopCartManager.getInstance().notifyChange(model.getProductModel());
        product.incomeCount = model.getCount();
        if (model.getProductModel().isGoodsPurchaseTypeIsStockUint(model.getProductModel().getTmpUnit())) {
            product.goodPurchaseType = "01";
            product.incomePrice = model.getProductModel().getTmpStockPrice(isStoreLogin, getCartType());
        } else {
            product.goodPurchaseType = "02";
            BigDecimal goodsConvertScale = BigDecimal.valueOf(model.getProductModel().getGoodsConvertScale());
            product.incomePrice = AmtHelps
                    .getConverAmtByDevide(BigDecimal.valueOf(model.getProductModel().getTmpStockPrice(isStoreLogin, getCartType())),
                            goodsConvertScale)
                    .doubleValue();
        }
        product.incomeCount = incomeCount;
        // goodsAmt is the keypad total. createCheck uses it as the order amount for "01" lines.
        product.goodsAmt = totalAmt;
    }

    /**
     * Asks for StockInSubmit authorization before a changed price is applied. If authorization is
     * granted, the edit is applied and a VERIFY_SHOP_PWD message is posted on the event bus. If it
     * is refused, isVerify is reset to false and the edit is discarded.
     */
    private void verifyShop(final CartProductModel model, final StockProductParams.StockProduct product,
                            final double incomeCount, final double incomePrice, final double totalAmt,
                            final String unitName) {
        ActivityManager.getInstance().verifyMenuAction(VerifyAction.StockInSubmit,
                new OnVerifyActionListener() {
                    @Override
                    public void onVerifyAction(boolean agree, String pass,
                                               VerifyMenuModel verifyMenu) {
                        if (agree) {
                            handleKeyBoardCallBack(model, product, incomeCount, incomePrice, totalAmt, unitName);
                            EventBusHelp.post(new BaseMessage(MessageType.VERIFY_SHOP_PWD));
                        } else {
                            isVerify = false;
                        }
                    }
                });
    }

    /**
     * Runs on each cart add. After the base handling it clears the supplier and its label, so a
     * supplier must be chosen again after the cart changes. Fixed product data is copied only when
     * a uuid is first seen. Count, purchase type, price, amount and the main-spec fields are
     * refreshed on every call, using the same "01"/"02" rule as handleKeyBoardCallBack.
     */
    @Override
    protected void addProductStock(CartProductModel productModel) {
        super.addProductStock(productModel);
        manufacturerModel = null;
        chooseTradeTv.setText("");
        StockProductParams.StockProduct product;
        if (stockMap.containsKey(productModel.getProductModel().getUuid())) {
            product = stockMap.get(productModel.getProductModel().getUuid());
        } else {
            //新入库实体
            product = new StockProductParams.StockProduct();
            product.goodsSn = productModel.getProductModel().getGoodsSn();
            product.goodsId = productModel.getProductModel().getId();
            product.goodsName = productModel.getProductModel().getGoodsName();
            product.stockUnit = productModel.getProductModel().getStockUnit();
            product.barCode = productModel.getProductModel().getBarCode();
            product.goodsPurchaseUnit = productModel.getProductModel().getGoodsPurchaseUnit();
            product.goodsConvertScale = productModel.getProductModel().getGoodsConvertScale();
            product.isShelfLife = productModel.getProductModel().getIsShelfLife();
            product.shelfLife = productModel.getProductModel().getShelfLife();
            product.taxRate = productModel.getProductModel().getTaxRate();
            stockMap.put(productModel.getProductModel().getUuid(), product);
        }
        product.incomeCount = productModel.getCount();
        if (productModel.getProductModel().isGoodsPurchaseTypeIsStockUint(productModel.getProductModel().getTmpUnit())) {
            product.goodPurchaseType = "01";
            product.incomePrice = productModel.getProductModel().getTmpStockPrice(isStoreLogin, getCartType());
        } else {
            product.goodPurchaseType = "02";
            BigDecimal goodsConvertScale = BigDecimal.valueOf(productModel.getProductModel().getGoodsConvertScale());
            product.incomePrice = AmtHelps
                    .getConverAmtByDevide(BigDecimal.valueOf(productModel.getProductModel().getTmpStockPrice(isStoreLogin, getCartType())),
                            goodsConvertScale)
                    .doubleValue();
        }
        product.goodsAmt = productModel.getProductModel().getTmpGoodsAmt();
        // A line points at the main-spec goods id when that id is positive, and at its own goods
        // id otherwise.
        product.tmpGoodsId = productModel.getProductModel().getMainSpecGoodsId() > 0 ?
                productModel.getProductModel().getMainSpecGoodsId() : product.goodsId;
        // For products where isNoMainSpcProduct is true, the count is multiplied by
        // getSpecStockConvert(); for example, count 2 with convert 6 gives tmpGoodsCount 12. All
        // other products keep the plain count.
        product.tmpGoodsCount = productModel.getProductModel().isNoMainSpcProduct() ? AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(productModel.getCount()),
                productModel.getProductModel().getSpecStockConvert()).doubleValue() : productModel.getCount();
    }

    /**
     * Keeps stockMap matching the cart: a deleted product loses its order line. clearData below
     * empties the whole map when the cart is cleared.
     */
    @Override
    protected void deleteProductStock(CartProductModel productModel) {
        super.deleteProductStock(productModel);
        stockMap.remove(productModel.getProductModel().getUuid());
    }

    @Override
    protected void clearData() {
        super.clearData();
        stockMap.clear();
    }

    /**
     * Shows the number of distinct cart lines against the number of products for the current
     * scene, for example "3/120", along with the in-stock total. The total row and the count on
     * the clear button are updated only while the cart has lines.
     */
    @Override
    public void updateShopCart() {
        super.updateShopCart();
        number.setText(cartProductList.size() + "/" +
                SqliteProductManager.getInstance().getProductCount(ShopCartManager.getInstance().getSceneType())
        );

        totalAmtTv.setText(StringHelp.formatSymbolMoneyFen(ShopCartManager.getInstance().getInStockTotalAmt()));
        if (cartProductList.size() > 0) {
            totalAmtLL.setVisibility(View.VISIBLE);
            clearBtn.setText(I18nUtils.getString(R.string.qing_kong_13) + cartProductList.size() + "）");
        } else {
            totalAmtLL.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.chooseTradeTv:
                // The supplier label is disabled while the list is fetched, so repeated taps do
                // not start parallel requests. Every path through the callback enables it again.
                chooseTradeTv.setEnabled(false);
                DataManager.getInstance().getManufacturerList(new OnDataListener<Object>() {
                    @Override
                    public void callBack(final HttpStatus<Object> status) {
                        // The callback may arrive after the fragment has been detached; in that
                        // case no view is touched.
                        if (!isAdded()) {
                            return;
                        }
                        if (status.success) {
                            List<ManufacturerModel> puList = (List<ManufacturerModel>) status.obj;
                            if (puList.isEmpty()) {
                                AppInfoUtils.toast(I18nUtils.getString(R.string.stock_no_supplier));
                                chooseTradeTv.setEnabled(true);
                                return;
                            }
                            ChooseListDialog dialog = new ChooseListDialog(requireActivity());
                            dialog.setPositiveButton(I18nUtils.getString(R.string.confirm));
                            dialog.setListener(new ChooseListDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean conrirm, List chooseList) {
                                    // Only the first chosen item is used. Confirming with nothing
                                    // chosen keeps the current supplier.
                                    if (conrirm) {
                                        dialog.dismiss();
                                        if (!chooseList.isEmpty()) {
                                            manufacturerModel = (ManufacturerModel) chooseList.get(0);
                                            chooseTradeTv.setText(manufacturerModel.mftName);
                                        }
                                    }
                                }
                            });
                            dialog.setTitle(I18nUtils.getString(R.string.xuan_ze_gong_huo_shang));
                            dialog.setChooseList(puList);
                            dialog.show();
                        } else {
                            // On failure the server message is shown as a toast and passed to the
                            // shared HTTP error handling.
                            AppInfoUtils.toast(status.msg);
                            ActivityManager.getInstance().handleHttpError(status);
                        }
                        chooseTradeTv.setEnabled(true);
                    }
                });
                break;
            case R.id.immediatelyStockTv:
                // The two submit buttons differ only in isManualConfirm: "0" for
                // immediatelyStockTv and "1" for noticeStockTv. Both then go through nextStep.
                stockProductParams.isManualConfirm = "0";
                nextStep();
                break;
            case R.id.noticeStockTv:
                stockProductParams.isManualConfirm = "1";
                nextStep();
                break;
        }
    }

    /**
     * Checks, in this order, for a rapid double tap, an empty order and a missing supplier. A
     * missing supplier also opens the supplier list by clicking chooseTradeTv. Only after these
     * checks are the parameters cleared and the confirm keypad opened.
     */
    public void nextStep() {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        if (stockMap.isEmpty()) {
            toast(I18nUtils.getString(R.string.jin_huo_de_shang_pin_bu_neng_wei_kong));
            return;
        }
        if (manufacturerModel == null) {
            toast(I18nUtils.getString(R.string.qing_xuan_ze_jin_huo_shang));
            chooseTradeTv.performClick();
            return;
        }
        stockProductParams.clear();

        if (confirmKeyBoard == null) {
            confirmKeyBoard = new KeyBoardDialog(requireActivity());
        }
        // The keypad starts at "0" for advance payment and allows up to 2147483647, which is
        // Integer.MAX_VALUE. The fourth section is shown only when the configured stock-in print
        // count is nonzero.
        confirmKeyBoard
                .changeSceneType(SceneType.IN_PRODUCT_CONFIRM)
                .creat(KeyBoardDialogType.POP)
                .setEtFirstSelected(true)
                .setFirstTitleLeftName(I18nUtils.getString(R.string.enter_price_confirm))
                .showFirstTitleRightLayout(false)
                .setSecondTitleLeftBottomNum("0")
                .showFourthTitleLayout((SSAppConfig.getTicketConfig().getStockInPrintCount() == 0) ? false : true)
                .setMaxNumber("2147483647")
                .showSecondTitleRightLayout(false)
                .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog actDialog) {
                        actDialog.dismissWithAnimation();
                        String advancePayment = actDialog.getSecondTitleLeftBottomNum();
                        String remarks = actDialog.getThirdTitleRightText();
                        boolean isPrint = actDialog.getCheckbox().isChecked();
                        // Emptying the advance-payment field cancels the submission without a
                        // message. Otherwise the amount is parsed with strToAmt and truncated to a
                        // long.
                        if (StringHelp.isEmpty(advancePayment)) {
                            return;
                        }
                        stockProductParams.advancePayment = AmtHelps.strToAmt(advancePayment).longValue();
                        stockProductParams.remarks = remarks;
                        // 创建入库单
                        createCheck(isPrint);
                    }
                }).showWithDialog();
    }

    /**
     * Copies each stockMap line, converts the copy for the server and adds it to
     * stockProductParams, while also summing the order count and amount. The stockMap entries stay
     * in the user's unit, so a failed submission can be retried without the counts being converted
     * twice.
     */
    public void createCheck(final boolean isPrint) {
        for (String key : stockMap.keySet()) {
            StockProductParams.StockProduct productItem = stockMap.get(key);
            if (productItem == null) {
                continue;
            }
            StockProductParams.StockProduct newProduct;
            try {
                newProduct = productItem.clone();
            } catch (CloneNotSupportedException e) {
                throw new RuntimeException(e);
            }
            // A shelf-life product ("1") without a production date stops the whole submission with
            // a toast before anything is sent. The date comes from the batch date picker or from
            // the draft.
            if (TextUtils.isEmpty(newProduct.productDate)) {
                if ("1".equals(newProduct.isShelfLife)) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.ni_you_jin_huo_shang_pin_wei_xuan_ze_ri_qi_i));
                    return;
                }
            }
            // orderCount sums the counts before unit conversion. As a result, "02" lines add
            // purchase-unit counts to it while the detail lines carry stock-unit counts: 2
            // purchase units at scale 12 add 2 to orderCount and send incomeCount 24.
            stockProductParams.orderCount += newProduct.incomeCount;
            if ("02".equals(newProduct.goodPurchaseType)) {
                newProduct.incomeCount = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(newProduct.incomeCount),
                        newProduct.goodsConvertScale).doubleValue();
                // The amount is rounded half-up to a whole number. For example, a price of 83.33
                // times a count of 24 gives 1999.92, which rounds to 2000.
                BigDecimal totalBI = BigDecimal.valueOf(newProduct.incomePrice)
                        .multiply(BigDecimal.valueOf(newProduct.incomeCount)).setScale(0, BigDecimal.ROUND_HALF_UP);
                stockProductParams.orderAmt += totalBI.longValue();
            } else {
                // "01" lines use the keypad total goodsAmt, truncated toward zero by the cast.
                stockProductParams.orderAmt += (long) newProduct.goodsAmt;
            }
            // The supplier's tax rate is used only when the product has none (zero or negative)
            // and the supplier's rate is positive.
            if (newProduct.taxRate <= 0 && manufacturerModel.taxRate > 0) {
                newProduct.taxRate = manufacturerModel.taxRate;
            }
            stockProductParams.detailList.add(newProduct);
        }
        stockProductParams.mftId = manufacturerModel.id;
        stockProductParams.tmName = manufacturerModel.mftName;
        stockProductParams.orderType = "01";
        stockProductParams.orderState = "01";
        DataManager.getInstance().prouctStock(stockProductParams, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                //页面已关闭
                if (!isAdded()) {
                    // If the page has closed, only the loading dialog is dismissed.
                    ActivityManager.getInstance().dismissDialog();
                    return;
                }
                if (status.success) {
                    // On success the cart is cleared on the background executor. Dismissing the
                    // dialog and finishing the activity are posted back to the UI thread through
                    // totalAmtLL. The draft key is also emptied right away on this thread, so the
                    // submitted order is not offered again.
                    toast(I18nUtils.getString(R.string.toast_operation_success));
                    //异步更新
                    threadExecutors.execute(new Runnable() {
                        @Override
                        public void run() {
                            //清除购物车
                            ShopCartManager.getInstance().clearProducts();
                            //UI线程关闭Dialog,关闭页面
                            totalAmtLL.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Exceptions are only logged, for example when
                                    // requireActivity() throws because the fragment is no longer
                                    // attached.
                                    try {
                                        ActivityManager.getInstance().dismissDialog();
                                        requireActivity().finish();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            //判断是否打印，打印返回的入库单
                            if (isPrint && status.obj instanceof LogisticsManageOrderModel) {
                                // Printing runs on the executor thread after the UI post has been
                                // queued. It happens only when the print box was ticked and the
                                // server returned an order model.
                                LogisticsManageOrderModel data = (LogisticsManageOrderModel) status.obj;
                                PrintManager.getInstance().printLogisticsInfo(data);
                            }
                        }
                    });
                    //清空缓存数据
                    SharedPreferencesUtil.putBigValue("stock_cache_" + getCartType(), "", false);
                } else {
                    // On failure, stockMap and the cart are kept, so the user can correct the
                    // order and submit again.
                    ActivityManager.getInstance().handleHttpError(status);
                    ActivityManager.getInstance().dismissDialog();
                }
            }
        });
    }

    @Override
    protected int contentViewId() {
        return R.layout.fragment_stock_product_list;
    }


    /**
     * The constant 9 selects this cart's draft key and is passed to the price and stock-limit
     * lookups.
     */
    @Override
    public int getCartType() {
        return 9;
    }

    /**
     * Opens a date picker when a line's batch date is tapped, limited to dates from the fixed
     * earliest string up to now. The chosen date is written to the tapped TextView. For lines in
     * stockMap it is also stored as the product's temporary goods sn and as the line's
     * productDate, which createCheck checks for shelf-life items.
     */
    GoodBatchSelectListener goodBatchSelectListener = new GoodBatchSelectListener() {

        @Override
        public void goodsBatchSelect(final ProductModel productModel, final View view) {
            String nowTime = DateFormatUtils.long2Str(System.currentTimeMillis(), true);
            CustomDatePicker customDatePicker = new CustomDatePicker(getContext(), new CustomDatePicker.Callback() {
                @Override
                public void onTimeSelected(long timestamp) {
                    StockProductParams.StockProduct productItem = stockMap.get(productModel.getUuid());
                    String timestampStr = DateFormatUtils.long2Str(timestamp, false);
                    ((TextView) view).setText(timestampStr);
                    if (productItem != null) {
                        productModel.setTmpGoodsSn(timestampStr);
                        productItem.productDate = timestampStr;
                    }
                }
            }, "1979-10-17 18:00", nowTime); // 日期格式为yyyy-MM-dd HH:mm
            customDatePicker.setCancelable(false);// 不允许点击屏幕或物理返回键关闭
            customDatePicker.setCanShowPreciseTime(false); // 不显示时和分
            customDatePicker.setScrollLoop(false);
            customDatePicker.setCanShowAnim(false);
            customDatePicker.show(System.currentTimeMillis());
        }
    };
}
