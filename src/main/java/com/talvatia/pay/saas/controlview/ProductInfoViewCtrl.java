/*
 * Drives the panel that edits one cart line. initProductModel loads a CartProductModel, snapshots
 * its specs and count, fills the texts and hands the goods to NewProductSpecAdapter. Spec picks,
 * the plus button, the count keyboard and the remark all change that line's models directly, each
 * then calling refreshAmt to redraw the prices. submit checks the required specs, then either
 * passes the line to the coupon listener or adds or refreshes it in ShopCartManager. Cancel
 * restores the snapshot on a line already in the cart. Both end in dismiss, and clearCache resets
 * the state before another line is shown.
 */
package com.talvatia.pay.saas.controlview;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.adapter.NewProductSpecAdapter;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.dialog.InputNumDialog;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.listener.OnCartProductListener;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.SpecItemModel;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.NullCheck;
import com.talvatia.pay.saas.utils.ProductUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.TitleTextView;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

/**
 * The choice panel of one cart line (pop_product_info_view, in a popup, a dialog or the main
 * screen's layer): the goods with its price and stock, its spec groups, the count and the amount.
 * Confirm puts a new line (index -1) into the cashier cart, or puts the edited line back at its
 * index; with coupon verification (setCouponVerity) the line goes to the OnCartProductListener
 * instead. A required spec group without a choice stops the confirm. Cancel undoes the spec
 * choices made on a line already in the cart.
 */
public class ProductInfoViewCtrl implements View.OnClickListener, NewProductSpecAdapter.OnProductSpecListener {
    private BaseActivity activity;
    private View rootView;
    private int viewType;
    private OnProductInfoCtrlListener onProductInfoCtrlListener;
    private OnCartProductListener onCartProductListener;
    /**
     * When set and a cart-product listener exists, submit bypasses ShopCartManager and leaves the
     * cashier price unset.
     */
    private boolean couponVerity;

    private TextView productNameTv, productPriceTv, stockCountTv, promotionInfoTv, totalAmtTv;
    private TitleTextView countTe, productAmtTe, memberAmtTe;
    private NewProductSpecAdapter specAdapter;

    /**
     * -1 marks a line that is not in the cart yet; it decides between adding and refreshing on
     * submit, and whether cancel restores anything.
     */
    private int cartIndex = -1;
    /**
     * Edited in place: every count and spec change lands on this object at once, which is why
     * cancel needs the snapshot.
     */
    private CartProductModel cartProductModel;
    /** The specs of the line as it was (cancel puts them back). */
    private OrderParams.ProductParam snapshot;

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * rootView: the inflated pop_product_info_view; viewType: how it is shown (0 in a layer or
     * window).
     */
    public void setRootView(View rootView, int viewType) {
        this.rootView = rootView;
        this.viewType = viewType;
    }

    public void setOnProductInfoCtrlListener(OnProductInfoCtrlListener onProductInfoCtrlListener) {
        this.onProductInfoCtrlListener = onProductInfoCtrlListener;
    }

    public void setOnCartProductListener(OnCartProductListener onCartProductListener) {
        this.onCartProductListener = onCartProductListener;
    }

    /**
     * The line is being picked for a coupon (its goods verified by the coupon): confirm hands it to
     * the OnCartProductListener and leaves the cart as it is.
     */
    public void setCouponVerity(boolean couponVerity) {
        this.couponVerity = couponVerity;
    }

    /**
     * The result is cast to whatever view type the caller assigns it to.
     */
    private <T extends View> T find(int id) {
        return rootView.findViewById(id);
    }

    /**
     * setRootView must have been called first; every lookup below goes through rootView.
     */
    public void initView() {
        productNameTv = find(R.id.productNameTv);
        productPriceTv = find(R.id.productPriceTv);
        stockCountTv = find(R.id.stockCountTv);
        promotionInfoTv = find(R.id.promotionInfoTv);
        totalAmtTv = find(R.id.totalAmtTv);
        countTe = find(R.id.countTe);
        productAmtTe = find(R.id.productAmtTe);
        memberAmtTe = find(R.id.memberAmtTe);
        // Hidden when the layout has them; absent ids are skipped.
        int[] unused = {R.id.customCountCb, R.id.customTotalPriceCb, R.id.discountTe, R.id.discountAmtTe,
                R.id.weightActionLayout, R.id.zeroBtn};
        for (int id : unused) {
            View view = find(id);
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
        RecyclerView specListView = find(R.id.productSpecListView);
        specListView.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        specAdapter = new NewProductSpecAdapter();
        specAdapter.setEmployeeFunEnabled(false);
        specAdapter.setShowRemark(true);
        specAdapter.setOnProductSpecListener(this);
        specAdapter.setOnAppRemarkListener(new com.talvatia.pay.saas.views.RemarkLayout.OnAppRemarkListener() {
            @Override
            public void onAppRemarkChange(String appRemark) {
                // The remark goes straight onto the goods of the line shown, and is ignored when
                // no line is loaded.
                if (cartProductModel != null) {
                    cartProductModel.getProductModel().setDishCashierMemo(appRemark);
                }
            }
        });
        specListView.setAdapter(specAdapter);
        find(R.id.submitBtn).setOnClickListener(this);
        find(R.id.cancelBtn).setOnClickListener(this);
        find(R.id.addCountTv).setOnClickListener(this);
        countTe.setOnClickListener(this);
    }

    /**
     * Shows a cart line: index its place in the cart (-1: a new line not in the cart yet).
     */
    public void initProductModel(int index, CartProductModel cartProductModel, boolean fromScan) {
        // A missing line or missing goods closes the panel and keeps the previous index and
        // snapshot.
        if (cartProductModel == null || cartProductModel.getProductModel() == null) {
            dismiss();
            return;
        }
        XLog.d("ProductInfoViewCtrl initProductModel index=" + index + " fromScan=" + fromScan);
        this.cartIndex = index;
        this.cartProductModel = cartProductModel;
        ProductModel productModel = cartProductModel.getProductModel();
        // Taken before any edit so that cancel can put these specs and this count back.
        snapshot = CartHelps.cartProductToParam(productModel, cartProductModel.getCount());
        productNameTv.setText(NullCheck.getString(productModel.getGoodsNameMainLanguage()));
        // The stock text only shows for goods sold by stock count.
        stockCountTv.setText(productModel.isSellCount()
                ? I18nUtils.getString(R.string.dialogs_store_m) + CartHelps.getProductMaxStockStr(productModel) : "");
        String promotion = productModel.getPromotionModel() == null ? "" : productModel.getPromotionModel().getPromotionName();
        promotionInfoTv.setText(NullCheck.getString(promotion));
        promotionInfoTv.setVisibility(TextUtils.isEmpty(promotion) ? View.GONE : View.VISIBLE);
        specAdapter.setProductModel(productModel);
        refreshAmt();
    }

    /**
     * The price of one piece with its specs, the count and the amount of the line.
     */
    private void refreshAmt() {
        ProductModel productModel = cartProductModel.getProductModel();
        productModel.refreshUUID(-1);
        // Example: a discount price of 1000 fen with chosen items worth 200 fen shows 1200 fen as
        // the price of one piece.
        long unitPrice = productModel.getDiscountPrice() + productModel.getTotalItemAmt();
        productPriceTv.setText(StringHelp.formatSymbolMoneyFen(unitPrice));
        countTe.setText(StringHelp.formatDoubleCount(cartProductModel.getCount()));
        String total = StringHelp.formatSymbolMoneyFen(lineAmt(cartProductModel));
        productAmtTe.setText(total);
        totalAmtTv.setText(total);
        long memberPrice = productModel.getMemberPrice();
        // The member amount shows only when the goods have a positive member price, and it
        // includes the chosen items like the line amount.
        memberAmtTe.setVisibility(memberPrice > 0 ? View.VISIBLE : View.GONE);
        memberAmtTe.setText(StringHelp.formatSymbolMoneyFen(AmtHelps.goodsTotalAmt(memberPrice + productModel.getTotalItemAmt(), cartProductModel.getCount())));
    }

    /**
     * The line's amount at the goods' own price (specs included), not the cashier's.
     */
    static long lineAmt(CartProductModel line) {
        ProductModel productModel = line.getProductModel();
        // The unit is the discount price plus the chosen items' total, passed with the count to
        // AmtHelps.goodsTotalAmt.
        return AmtHelps.goodsTotalAmt(productModel.getDiscountPrice() + productModel.getTotalItemAmt(), line.getCount());
    }

    /**
     * The first required spec group with nothing chosen, null when every required group has a choice.
     */
    static ProductSpecModel missingRequiredSpec(ProductModel productModel) {
        // A null spec list means nothing is required. Groups are checked in list order, so the
        // first unfilled required group is the one named in the hint.
        List<ProductSpecModel> specList = productModel.getSpecList();
        if (specList == null) {
            return null;
        }
        for (ProductSpecModel spec : specList) {
            List<SpecItemModel> chosen = productModel.getSelectSpecItems().get(spec.getSpecId());
            if (spec.isSpecMust() && (chosen == null || chosen.isEmpty())) {
                return spec;
            }
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until initProductModel has loaded a line, or after clearCache.
        if (cartProductModel == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.submitBtn) {
            submit();
        } else if (id == R.id.cancelBtn) {
            // Only a line already in the cart is restored; a new line is simply dropped with its
            // changes.
            if (cartIndex >= 0) {
                CartHelps.productSpceFormParams(cartProductModel.getProductModel(), snapshot);
                cartProductModel.setCount(snapshot.goodsNumber);
            }
            dismiss();
        } else if (id == R.id.addCountTv) {
            // The plus button adds one piece at a time through StringHelp.getDoubleNum.
            cartProductModel.setCount(StringHelp.getDoubleNum(cartProductModel.getCount(), 1));
            refreshAmt();
        } else if (id == R.id.countTe) {
            inputCount();
        }
    }

    private void inputCount() {
        KeyboardConfig config = new KeyboardConfig().setInputType(KeyboardConfig.TextInputType.COUNT)
                .setMaxValue(CartHelps.getProductMaxStockStr(cartProductModel.getProductModel()));
        new InputNumDialog(I18nUtils.getString(R.string.qing_shu_ru_shang_pin_shu_liang), config,
                StringHelp.formatDoubleCount(cartProductModel.getCount()), new OnKeyboardListener() {
            @Override
            public void onKeyboardConfirm(String value) {
                super.onKeyboardConfirm(value);
                double count = AmtHelps.strToBigDecimal(value).doubleValue();
                // Zero or negative counts are refused with a hint, and the line keeps its old
                // count.
                if (count <= 0) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.shang_pin_shu_liang_bu_neng_xiao_yu_ling));
                    return;
                }
                cartProductModel.setCount(count);
                refreshAmt();
            }
        }).show();
    }

    private void submit() {
        ProductModel productModel = cartProductModel.getProductModel();
        ProductSpecModel missing = missingRequiredSpec(productModel);
        // The panel stays open and names the unfilled group, so nothing reaches the cart.
        if (missing != null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze) + NullCheck.getString(missing.getSpecName()));
            return;
        }
        productModel.refreshUUID(-1);
        if (productModel.isPackage()) {
            // A package line rebuilds its package goods from the specs chosen here before it is
            // handed on.
            cartProductModel.setPckProductListBySelectSpec(productModel, false);
        }
        if (couponVerity && onCartProductListener != null) {
            onCartProductListener.onConfirmCartProduct(cartIndex, cartProductModel);
        } else if (cartIndex < 0) {
            // New and edited lines both take the unit price with items as their cashier price
            // before going into the cart.
            productModel.setCashierDisAmt(productModel.getDiscountPrice() + productModel.getTotalItemAmt());
            ShopCartManager.getInstance().addProduct(cartProductModel);
        } else {
            productModel.setCashierDisAmt(productModel.getDiscountPrice() + productModel.getTotalItemAmt());
            ShopCartManager.getInstance().refreshProduct(cartIndex, cartProductModel);
        }
        dismiss();
    }

    /**
     * Only the listener closes the panel; without one, dismiss does nothing.
     */
    private void dismiss() {
        if (onProductInfoCtrlListener != null) {
            onProductInfoCtrlListener.onProductInfoDismiss();
        }
    }

    /**
     * Forgets the line shown.
     */
    public void clearCache() {
        // After this, clicks and spec callbacks are ignored until a line is loaded again.
        cartProductModel = null;
        snapshot = null;
        cartIndex = -1;
    }

    @Override
    public void onProductSpecSelect(int prdSpecIndex, int attrIndex, int attrItemIndex, int num) {
        if (cartProductModel == null) {
            return;
        }
        // Updates the chosen item's count on the goods and redraws the amounts; calls that arrive
        // before a line is loaded are dropped.
        ProductUtils.specItemCountUpdate(prdSpecIndex, cartProductModel.getProductModel(), attrItemIndex, num);
        refreshAmt();
    }

    @Override
    public void onProductSpecChange() {
        if (cartProductModel != null) {
            refreshAmt();
        }
    }

    @Override
    public void onItemClick(int position, RecyclerView.Adapter adapter) {
    }

    public interface OnProductInfoCtrlListener {
        /**
         * Called after submit, after cancel, and when initProductModel gets no usable line.
         */
        void onProductInfoDismiss();
    }
}
