/*
 * Drives a fuel-sale panel inside a caller-supplied root view, turning a chosen fuel product plus
 * an entered amount or count into one cart line in the shared ShopCartManager. The caller sets the
 * root view and support flag, then calls init, which binds the widgets and ends with updateData to
 * load products. Grid clicks, preset tabs and keyboard entry all funnel into updateGasProduct.
 * That method removes any gas lines from the cart, prices the selection through AppCalcManager,
 * adds a new line and notifies the cart. updateShopCart and updateData run the other way, clearing
 * the panel's selection when the cart or product list no longer holds it.
 */
package com.talvatia.pay.saas.controlview;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.GasProductAdapter;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.db.params.ProductQueryParams;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.ShopCartMessage;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.GasTermModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GasCtrlView {
    private static final String TAG = "GasCtrlView";

    private View rootView;

    /**
     * Must be called before init, which does nothing while rootView is null.
     */
    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    /**
     * The flag also gates updateData, so when it is false no product list is loaded.
     */
    public void setSupport(boolean support) {
        this.support = support;
        if (rootView != null) {
            rootView.setVisibility(support ? View.VISIBLE : View.GONE);
        }
    }

    public void init() {
        if (rootView == null) {
            return;
        }
        // Read once here; it picks the product source in updateData and whether addGasProduct
        // attaches a gas term record.
        isNewGas = LoginCtrl.getInstance().getUserModel().isBusiNewGas();
        // Used only by the non-new-gas branch of updateData.
        productQueryParams = new ProductQueryParams(0L, 1, null,  null,false,  true);
        productQueryParams.showSpec = true;
        gasInfoLayout = findViewById(R.id.gasInfoLayout);
        gasAmtLayout = findViewById(R.id.gasAmtLayout);
        gasCountLayout = findViewById(R.id.gasCountLayout);
        gasProductGridView = findViewById(R.id.gasProductGridView);

        gasProductAdapter = new GasProductAdapter(rootView.getContext());
        gasProductAdapter.setNewGas(isNewGas);
        gasProductGridView.setAdapter(gasProductAdapter);

        gasProductGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes productList directly, which is valid because updateData
                // hands that same list to the adapter.
                selectProductModel = productList.get(position);
                gasProductAdapter.setSelectIndex(position);
                updateGasProduct(false);
            }
        });

        gasAmtTabLayout = (SegmentTabLayout) findViewById(R.id.gasAmtTabLayout);
        gasAmtTabLayout.setTabData(gasAmtTextList);
        gasAmtTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Index 0 is the custom tab, whose value is empty, so choosing it blanks the
                // field. Other tabs put a preset such as "100" in the field.
                // updateGasProduct(true) then skips re-syncing the tab that was just chosen.
                String value = gasAmtValueList[position];
                tempAmt = value;
                gasAmtEt.setText(tempAmt);
                gasAmtEt.clearFocus();
                updateGasProduct(true);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        gasAmtEt = (TextView) findViewById(R.id.gasAmtEt);
        gasAmtEt.setText("");

        gasCountTabLayout = (SegmentTabLayout) findViewById(R.id.gasCountTabLayout);
        gasCountTabLayout.setTabData(gasCountTextList);
        gasCountTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                String value = gasCountValueList[position];
                tempCount = value;
                gasCountEt.setText(tempCount);
                updateGasProduct(true);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        gasCountEt = (TextView) findViewById(R.id.gasCountEt);
        gasCountEt.setText("");

        gasTypeRb = (RadioGroup) findViewById(R.id.gasTypeRb);
        gasTypeRb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching mode does not reprice the cart line; it only shows the current line's
                // total or count in the newly visible field and matches its preset tab.
                if (checkedId == R.id.gasAmtRb) {
                        gasAmtLayout.setVisibility(View.VISIBLE);
                        gasCountLayout.setVisibility(View.GONE);
                        if (cartProductModel != null) {
                            long totalAmt = CartHelps.getTotalAmt(cartProductModel);
                            updateGasAmtCheck(totalAmt);
                        }
                } else if (checkedId == R.id.gasCountRb) {
                        gasAmtLayout.setVisibility(View.GONE);
                        gasCountLayout.setVisibility(View.VISIBLE);
                        if (cartProductModel != null) {
                            updateGasCountCheck(cartProductModel.getCount());
                        }
                }
            }
        });
        // check() fires the listener only when the checked id actually changes, so the two
        // visibility calls below set the amount mode explicitly either way.
        gasTypeRb.check(R.id.gasAmtRb);
        gasAmtLayout.setVisibility(View.VISIBLE);
        gasCountLayout.setVisibility(View.GONE);
        gasAmtEt.setOnClickListener(onClickListener);
        gasCountEt.setOnClickListener(onClickListener);
        updateData();
    }

    public void updateShopCart(ShopCartMessage message) {
        if (gasProductAdapter == null) {
            return;
        }
        // A gas deletion counts as a clear only when the cart has no gas line left and the message
        // carries a deleted gas product.
        CartProductModel gasProductModel = ShopCartManager.getInstance().getGasProductModel();
        boolean hasGas = gasProductModel != null;
        boolean isClear = message.isClear;
        // the gas product was deleted from the cart
        if (!hasGas && (message.productModel != null && message.productModel.isDelete && message.productModel.isGasProduct())) {
            isClear = true;
        }
        if (isClear) {
            gasProductAdapter.setSelectIndex(-1);
            selectProductModel = null;
            cartProductModel = null;
        }
        // The inputs are reset when the cart holds no gas line even if a product is still
        // selected, so a stale amount is not shown against an empty cart.
        if (!hasGas || selectProductModel == null) {
            tempAmt = "";
            tempCount = "";
            gasAmtEt.setText("");
            gasCountEt.setText("");

            gasAmtTabLayout.setCurrentTab(0);
            gasCountTabLayout.setCurrentTab(0);
        }

        if (selectProductModel == null) {
            gasInfoLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Whichever of the amount or count layouts is visible decides the mode. Removing all gas
     * products first leaves at most one gas line from this panel afterwards. If the input is zero
     * or blank, no line is added and cartProductModel stays null. notifyChange still runs in that
     * case, so the cart reflects the removal.
     */
    private synchronized void updateGasProduct(boolean isTab) {
        ShopCartManager.getInstance().removeGasProducts();
        cartProductModel = null;
        if (selectProductModel != null) {
            gasInfoLayout.setVisibility(View.VISIBLE);
            boolean isAmt = gasAmtLayout.getVisibility() == View.VISIBLE;
            boolean isCount = gasCountLayout.getVisibility() == View.VISIBLE;
            // The promotion id is taken before gasProductReset runs on the model, and that saved
            // value is passed to both calc calls.
            long promotionId = selectProductModel.getPromotionId();
            AppCalcManager.getInstance().gasProductReset(selectProductModel);
            if (isAmt) {
                // The value is in hundredths, as updateGasAmtCheck shows: field text "100" gives
                // 10000, which matches preset "100" times 100.
                long amt = AmtHelps.strToAmt(gasAmtEt.getText().toString()).longValue();
                if (amt > 0) {
                    double count = AppCalcManager.getInstance().gasCalcWithTotalAmt(selectProductModel, amt, promotionId);
                    addGasProduct(count);
                    // The old* pair records which input produced the line. The amount is set with
                    // count 0 here, and the reverse in count mode. The keyboard confirm handlers
                    // read these to ignore re-entry of the same value.
                    cartProductModel.oldTotalAmt = amt;
                    cartProductModel.oldProductCount = 0;
                }
                // A tab click already selected its tab, so only typed or grid-driven updates
                // re-sync the preset tabs.
                if (!isTab) {
                    updateGasAmtCheck(amt);
                }
            }
            if (isCount) {
                double productCount = AmtHelps.stringToDouble(gasCountEt.getText().toString());
                if (productCount > 0) {
                    AppCalcManager.getInstance().gasCalcWithCount(selectProductModel, productCount, promotionId);
                    addGasProduct(productCount);
                    cartProductModel.oldTotalAmt = 0;
                    cartProductModel.oldProductCount = productCount;
                }
                if (!isTab) {
                    updateGasCountCheck(productCount);
                }
            }
            ShopCartManager.getInstance().notifyChange();
            if(cartProductModel != null){
                XLog.d("GasCtrlView updateGasProduct 计算加油的信息 "
                        +cartProductModel.getProductModel()
                        +" count="+ cartProductModel.getCount()
                        +" totalAmt=" +cartProductModel.oldTotalAmt
                        +" totalCount="+cartProductModel.oldProductCount
                        +" promotionId="+cartProductModel.getProductModel().getPromotionId()
                );
            }
        } else {
            gasInfoLayout.setVisibility(View.INVISIBLE);
            ShopCartManager.getInstance().notifyChange();
        }
    }

    /**
     * isDelete is reset because updateShopCart treats a deleted gas product in a cart message as a
     * reason to drop the selection. In new-gas mode the term record is looked up by gas UUID in
     * the map built by updateNewGasProductList.
     */
    private void addGasProduct(double count) {
        selectProductModel.isDelete = false;
        cartProductModel = new CartProductModel(count, selectProductModel);
        if (isNewGas) {
            cartProductModel.gasTermModel = gasTermMap.get(selectProductModel.getGasUUid());
        }
        ShopCartManager.getInstance().addProduct(cartProductModel, false);
    }

    /**
     * Only amounts above 1 and up to 50000 (500.00, the largest preset) are matched against
     * presets, starting at index 1 to skip the custom tab. For example, 20000 equals "200"×100 and
     * selects tab 2. Anything else, such as 15000, falls back to tab 0. The field text is always
     * reformatted from amt.
     */
    private void updateGasAmtCheck(long amt) {
        if (amt > 1 && amt <= 50000) {
            for (int i = 1; i < gasAmtValueList.length; i++) {
                if ((Long.parseLong(gasAmtValueList[i]) * 100 == amt)) {
                    gasAmtTabLayout.setCurrentTab(i);
                    gasAmtEt.setText(StringHelp.formatMoneyFen(amt, true));
                    return;
                }
            }
        }
        gasAmtTabLayout.setCurrentTab(0);
        gasAmtEt.setText(StringHelp.formatMoneyFen(amt, true));
    }

    /**
     * Matching is by exact string, so a preset tab is selected only when formatDoubleCount yields
     * exactly the preset text, such as "20". Otherwise the custom tab 0 is shown.
     */
    private void updateGasCountCheck(double count) {
        String countStr = StringHelp.formatDoubleCount(count);
        if (!TextUtils.isEmpty(countStr)) {
            for (int i = 1; i < gasCountValueList.length; i++) {
                if ((gasCountValueList[i].equals((countStr)))) {
                    gasCountTabLayout.setCurrentTab(i);
                    gasCountEt.setText(StringHelp.formatDoubleCount(count));
                    return;
                }
            }
        }
        gasCountTabLayout.setCurrentTab(0);
        gasCountEt.setText(StringHelp.formatDoubleCount(count));
    }

    /**
     * Does nothing until init has run (gasInfoLayout set) and support is true. Failures while
     * building the new-gas list are logged and swallowed.
     */
    public void updateData() {
        if (!support || rootView == null || gasInfoLayout == null) {
            return;
        }
        if (isNewGas) {
            try {
                updateNewGasProductList();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            productList = SqliteProductManager.getInstance().findProducts(productQueryParams);
        }
        gasProductAdapter.setList(productList);

        // The list holds freshly loaded objects, so the previous selection is found again by id.
        // If it is no longer present, the selection and the cart-line reference are cleared and
        // the info area hidden.
        int selectedIndex = -1;
        if (selectProductModel != null) {
            for (int i = 0; i < productList.size(); i++) {
                if (productList.get(i).getId() == selectProductModel.getId()) {
                    selectedIndex = i;
                    break;
                }
            }
        }
        if (selectedIndex < 0) {
            selectProductModel = null;
            cartProductModel = null;
        }
        gasProductAdapter.setSelectIndex(selectedIndex);
        gasInfoLayout.setVisibility(selectedIndex < 0 ? View.INVISIBLE : View.VISIBLE);
    }

    private boolean support;
    private boolean isNewGas;
    ProductQueryParams productQueryParams;
    List<ProductModel> productList;
    GridView gasProductGridView;
    GasProductAdapter gasProductAdapter;

    ProductModel selectProductModel;
    CartProductModel cartProductModel;
    /**
     * 加油信息区域
     */
    private View gasInfoLayout;
    SegmentTabLayout gasAmtTabLayout;
    private View gasAmtLayout;
    /**
     * Parallel to gasAmtValueList by index, where index 0 is the custom entry with an empty value.
     */
    final String[] gasAmtTextList = {I18nUtils.getString(R.string.define), I18nUtils.getString(R.string.yilinglingyuan), I18nUtils.getString(R.string.erlinglingyuan), I18nUtils.getString(R.string.sanlinglingyuan), I18nUtils.getString(R.string.wulinglingyuan)};
    final String[] gasAmtValueList = {"", "100", "200", "300", "500"};
    TextView gasAmtEt;
    /**
     * Last value applied to the amount field, compared on keyboard confirm to skip an unchanged
     * entry.
     */
    private String tempAmt;

    SegmentTabLayout gasCountTabLayout;
    private View gasCountLayout;
    /**
     * Parallel to gasCountValueList by index, with the custom entry at 0.
     */
    final String[] gasCountTextList = {I18nUtils.getString(R.string.define), I18nUtils.getString(R.string.yilingsheng), I18nUtils.getString(R.string.erlingsheng), I18nUtils.getString(R.string.sanlingsheng), I18nUtils.getString(R.string.wulingsheng)};
    final String[] gasCountValueList = {"", "10", "20", "30", "50"};
    TextView gasCountEt;
    private String tempCount;
    /**
     * Each tap resets the shared keyboard config and applies this field's limits: amount 1 to
     * 9999999, count 1 to 99999.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            } else if (v.getId() == R.id.gasAmtEt) {
                keyboardConfig.reset().setMinValue("1").setMaxValue("9999999").setFirstInputClear(true).setInputType(KeyboardConfig.TextInputType.AMT);
                AppViewManager.getInstance().showNumKeyBoard(gasAmtEt, gasAmtEt, new OnKeyboardListener() {
                    @Override
                    public void onKeyboardConfirm(String allIntput) {
                        // Re-confirming the same text is ignored only while the current cart line
                        // was created from an amount. After a count-mode line, the same amount is
                        // applied again.
                        if (allIntput.equals(tempAmt) && cartProductModel != null && cartProductModel.oldTotalAmt > 0) {
                            return;
                        }
                        tempAmt = allIntput;
                        updateGasProduct(false);
                    }
                });
            } else if (v.getId() == R.id.gasCountEt) {
                keyboardConfig.reset().setMinValue("1").setMaxValue("99999").setInputType(KeyboardConfig.TextInputType.COUNT).setFirstInputClear(true);
                AppViewManager.getInstance().showNumKeyBoard(gasCountEt, gasCountEt, new OnKeyboardListener() {
                    @Override
                    public void onKeyboardConfirm(String allIntput) {
                        if (allIntput.equals(tempCount) && cartProductModel != null && cartProductModel.oldProductCount > 0) {
                            return;
                        }
                        tempCount = allIntput;
                        updateGasProduct(false);
                    }
                });
            }
        }
    };
    /**
     * Initialised at construction, before any click handler can read it.
     */
    KeyboardConfig keyboardConfig = AppViewManager.getInstance().getNumKeyConfig();
    RadioGroup gasTypeRb;

    private <T extends View> T findViewById(int id) {
        return rootView.findViewById(id);
    }

    /**
     * Keyed by product gas UUID; rebuilt on each new-gas reload and shared with the adapter.
     */
    Map<String, GasTermModel> gasTermMap = new HashMap<>();

    /**
     * Each term with a goods id of at least 1 is resolved to its product. Products that are
     * missing, marked not-sell or not sellable are skipped. The product's parent goods id is set
     * to the term's table id so each kept product links back to its term.
     */
    private void updateNewGasProductList() throws Exception {
        List<GasTermModel> gasTermModels = SqliteProductManager.getInstance().findGasTermList();
        gasTermMap.clear();
        if (productList != null) {
            productList.clear();
        }
        if (gasTermModels == null || gasTermModels.size() < 1) {
            return;
        }
        productList = new ArrayList<>(gasTermModels.size());
        for (GasTermModel gasTermModel : gasTermModels) {
            if (gasTermModel.getGoodsId() < 1) {
                continue;
            }
            ProductModel productModel = SqliteProductManager.getInstance().findProduct(gasTermModel.getGoodsId());
            if (productModel == null || productModel.isNotSell() || !productModel.isSell()) {
                continue;
            }
            productModel.setParentGoodsId(gasTermModel.getTableId());
            gasTermMap.put(productModel.getGasUUid(), gasTermModel);
            productList.add(productModel);
        }
        gasProductAdapter.setGasTermMap(gasTermMap);
    }

}
