/*
 * Edits a catalogue product's discounted price and member price and saves them to the server.
 * setModel, or setGoodsId through a SQLite lookup, fills the labels and seeds ProductAmtCale with
 * the product's current discount price as the base. Amount and percentage edits go through the
 * calculator and notifyAmt, while the member price exists only in its text field. Confirm sends
 * both prices through DataManager.updateProductPrice. Only on success does it update the model,
 * its stored JSON, the SQLite row and the balance sync, then call OnProductEditPriceListener and
 * dismiss. Views and keyboardConfig are bound in onCreate, so setModel must follow creation.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.ProductAmtCale;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.manager.ProductSyncManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.AddProductData;
import com.talvatia.pay.saas.model.CashierInfo;
import com.talvatia.pay.saas.model.GoodsInfo;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.TitleTextView;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;

import org.json.JSONObject;

/**
 * 商品单价修改
 */
public class ProductPriceDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG = "ProductPriceDialog";
    TextView nameTv;
    TextView priceTv;
    ProductAmtCale productAmtCale = new ProductAmtCale();
    TitleTextView discountAmtTe;
    TitleTextView discountTe;
    TitleTextView memberPriceTe;
    private OnProductEditPriceListener onProductEditPriceListener;

    private Context context;

    public ProductPriceDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ProductPriceDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected ProductPriceDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_product_price_layout);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        discountAmtTe = findViewById(R.id.discountAmtTe);
        discountTe = findViewById(R.id.discountTe);
        memberPriceTe = findViewById(R.id.memberPriceTe);
        nameTv = findViewById(R.id.nameTv);
        priceTv = findViewById(R.id.priceTv);
        discountAmtTe.setOnClickListener(this);
        discountTe.setOnClickListener(this);
        memberPriceTe.setOnClickListener(this);

        // Shared numeric keyboard config; each click resets it before setting the limits for its
        // own field.
        keyboardConfig = AppViewManager.getInstance().getNumKeyConfig();
    }

    KeyboardConfig keyboardConfig;

    /**
     * The model's discount price becomes the base price for productAmtCale. The member price
     * field is disabled only for package items.
     */
    private void update() {
        nameTv.setText(productModel.getGoodsNameMainLanguage());
        // Builds one label holding both the discount price and the member price, each formatted
        // from fen and highlighted in red.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(I18nUtils.getString(R.string.shang_pin_jia_ge_b));
        StringHelp.hignStr(builder, StringHelp.formatSymbolMoneyFen(productModel.getDiscountPrice()), Color.RED);

        builder.append(I18nUtils.getString(R.string.tthui_yuan_jia_ge_b));
        StringHelp.hignStr(builder, StringHelp.formatSymbolMoneyFen(productModel.getMemberPrice()), Color.RED);
        priceTv.setText(builder);
        this.productAmtCale.setProductAmt(BigDecimal.valueOf(this.productModel.getDiscountPrice()));
        if (productModel.isPackage()) {
            memberPriceTe.setEnabled(false);
        }
    }

    private void notifyAmt() {
        Log.d(TAG, "原价：" + this.productAmtCale.getProductAmt() + " 折扣价：" + this.productAmtCale.getDiscountAmt() + " 百分比：" + this.productAmtCale.getDiscountPct());
        this.discountTe.setText(this.productAmtCale.getDiscountPctStr());
        this.discountAmtTe.setText(this.productAmtCale.getDiscountAmtStr());
        // Copies the discounted amount text into the member price field, so any amount or
        // percentage edit overwrites a member price typed earlier.
        memberPriceTe.setText(discountAmtTe.getTextView().getText());
    }

    public void setOnProductEditPriceListener(OnProductEditPriceListener onProductEditPriceListener) {
        this.onProductEditPriceListener = onProductEditPriceListener;
    }

    private ProductModel productModel;

    /**
     * A null model dismisses the dialog and then throws, so callers must expect a RuntimeException
     * here.
     */
    public void setModel(ProductModel productModel) {
        if (productModel == null) {
            dismiss();
            throw new RuntimeException(I18nUtils.getString(R.string.shang_pin_xin_xi_wei_kong_i));
        }
        this.productModel = productModel;
        update();
        notifyAmt();
        // Set after notifyAmt, because notifyAmt copies the discounted amount into this field;
        // this line restores the stored member price.
        memberPriceTe.setText(StringHelp.formatMoneyFen(this.productModel.getMemberPrice()));

    }

    /**
     * Looks the product up in SQLite; if the lookup yields null, setModel dismisses and throws.
     */
    public void setGoodsId(long goodsId) {
        ProductModel productModel = SqliteProductManager.getInstance().findProduct(goodsId);
        setModel(productModel);
    }


    @Override
    public void onClick(View v) {
        // Taps that ClickUtils reports as a fast double click are ignored.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            //减免额
            case R.id.discountAmtTe:
                keyboardConfig.reset()
                        .setFirstInputClear(true)
                        .setMaxValue("99999999.99")
                        .setInputType(KeyboardConfig.TextInputType.AMT);

                showInputNum(discountAmtTe);
                break;
            //折扣率
            case R.id.discountTe:
                // Percentage input is limited to integers up to 999, while both amount fields
                // allow up to 99999999.99.
                keyboardConfig.reset()
                        .setMaxValue("999")
                        .setFirstInputClear(true)
                        .setInputType(KeyboardConfig.TextInputType.INT);
                showInputNum(discountTe);
                break;
            case R.id.memberPriceTe:
                keyboardConfig.reset()
                        .setFirstInputClear(true)
                        .setMaxValue("99999999.99")
                        .setInputType(KeyboardConfig.TextInputType.AMT);
                showInputNum(memberPriceTe);
                break;
            case R.id.confirmBtn:
                saveProductPrice();
                break;
            case R.id.cancelBtn:
                dismiss();
                break;

        }
    }

    /**
     * Values are applied only on confirm. The member price field has no case in the switch, so
     * productAmtCale is left untouched, and saveProductPrice later reads that field's text
     * directly.
     */
    private void showInputNum(TitleTextView titleTextView) {
        AppViewManager.getInstance().showNumKeyBoard(titleTextView.getTextView(), titleTextView, new OnKeyboardListener() {
            @Override
            public void onKeyboardConfirm(String value) {
                super.onKeyboardConfirm(value);
                switch (titleTextView.getId()) {
                    case R.id.discountAmtTe:
                        productAmtCale.setDiscountAmtStr(value);
                        notifyAmt();
                        break;
                    case R.id.discountTe:
                        productAmtCale.setDiscountPctStr(value);
                        notifyAmt();
                        break;
                }
            }
        });
    }

    private void saveProductPrice() {
        // An empty discount amount field stops the save without any message.
        if (checkValue()) return;
        ActivityManager.getInstance().showDialog();
        // The discounted price is truncated to a long. memberPrice is parsed from the member
        // field's text with StringHelp.yuanFormatFen.
        long discountPrice = productAmtCale.getDiscountAmt().longValue();//折扣价
        long memberPrice = StringHelp.yuanFormatFen(memberPriceTe.getEditText().getText().toString());
        AddProductData addProductData = new AddProductData();
        addProductData.goodsInfo = new GoodsInfo();
        addProductData.cashierInfo = new CashierInfo();
        addProductData.cashierInfo.discountPrice = discountPrice;
        addProductData.cashierInfo.memberPrice = memberPrice;
        // Retail builds also send the same value as memberPrice1.
        if (SettingConst.isRetailApp) {
            addProductData.cashierInfo.memberPrice1 = memberPrice;
        }
        addProductData.goodsName = productModel.getGoodsName();
        addProductData.goodsId = productModel.cartGoodsId();
        DataManager.getInstance().updateProductPrice(addProductData, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                // The progress dialog opened by showDialog is closed first, whatever the outcome.
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        // The model fields and the matching discountPrice and memberPrice keys of
                        // its JSON are updated together. This keeps the stored JSON in line with
                        // the fields before the SQLite save and the balance sync.
                        productModel.setDiscountPrice(discountPrice);
                        productModel.setCashierDisAmt(discountPrice);
                        productModel.setMemberPrice(memberPrice);
                        JSONObject jsonObject = new JSONObject(productModel.getJson());
                        jsonObject.put("discountPrice", productModel.getDiscountPrice());
                        jsonObject.put("memberPrice", productModel.getMemberPrice());
                        productModel.setJsonNoParse(jsonObject.toString());
                        SqliteProductManager.getInstance().saveOrUpdateSimpleProduct(productModel);
                        ProductSyncManager.getInstance().syncBalance(productModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    AppInfoUtils.toast(I18nUtils.getString(R.string.xiu_gai_shang_pin_jia_ge_cheng_gong_i));
                    confirm();
                } else {
                    // On failure the server message is shown and the dialog stays open for another
                    // try.
                    AppInfoUtils.toast(httpStatus.msg);
                }


            }
        });

    }

    /**
     * Returns true to block the save. Only the discount amount field is checked, not the member
     * price.
     */
    private boolean checkValue() {
        if (TextUtils.isEmpty(discountAmtTe.getEditText().getText())) {//减免额
            return true;
        }
        return false;
    }

    private void confirm() {
        if (onProductEditPriceListener != null) {
            onProductEditPriceListener.onEditProductPrice(productModel);
        }
        dismiss();
    }

    public ProductAmtCale getProductAmtCale() {
        return productAmtCale;
    }

    /**
     * Called only after the server accepted the new prices, with the model already updated.
     */
    public interface OnProductEditPriceListener {

        /**
         * 修改商品后db model
         *
         * @param productModel
         */
        void onEditProductPrice(ProductModel productModel);
    }
}
