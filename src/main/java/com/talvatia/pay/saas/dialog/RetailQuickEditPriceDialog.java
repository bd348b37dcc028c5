/*
 * Shows a full-window form where the user changes one product's retail price, discount rate,
 * member price and stock count with an on-screen number keyboard that drives one field at a time.
 * Editing the price recomputes the gross profit rate and the discount rate, and typing a rate
 * recomputes the price; a flag stops the two from feeding back into each other. On save, unchanged
 * values close the dialog at once. Otherwise the price goes to the server first and the count only
 * after that succeeds, and each success is written into the in-memory product and its SQLite
 * record. The last step syncs the product to the barcode balance manager, calls the listener and
 * closes.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvatia.pay.device.barcode.manager.BarcodeBalanceManager;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.ProductAmtCale;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.NumKeyboardView;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.manager.ProductSyncManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.AddProductData;
import com.talvatia.pay.saas.model.CashierInfo;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.params.QuickModifyStockParams;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

public class RetailQuickEditPriceDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Product being edited. While it is null, initData does nothing and save only shows a toast.
     */
    private ProductModel    productModel;
    /**
     * One shared calculator that is reloaded with the stored discount price before each use, so
     * values from an earlier call don't carry into the next.
     */
    private ProductAmtCale  productAmtCale = new ProductAmtCale();
    private OnSaveListener  onSaveListener;
    /**
     * True only while updatePriceByDiscountRate writes into priceEt, so the price watcher doesn't
     * overwrite the rate the user is typing.
     */
    private boolean         updatingPriceFromDiscount;

    private EditText            priceEt;
    private EditText            discountRateTv;
    private EditText            memberPriceEt;
    private EditText            countEt;
    private TextView            nameTv;
    private TextView            oldPriceTv;
    private TextView            purchasePriceTv;
    private TextView            grossProfitRateTv;
    private NumKeyboardView     numKeyboardView;

    public RetailQuickEditPriceDialog(Context context) {
        super(context, R.style.fullDialog);
        this.isFullWindow  = true;
        this.hasInputEdit = true;
    }

    /**
     * Safe to call before or after the dialog is shown. nameTv is set only once onCreate has run,
     * so an early call just stores the model and onCreate fills the views later.
     */
    public void setData(ProductModel model) {
        this.productModel = model;
        if (nameTv != null) {
            initData();
        }
    }

    public void setOnSaveListener(OnSaveListener onSaveListener) {
        this.onSaveListener = onSaveListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_retail_quick_edit_price);
        initViews();
        // initData must follow initViews because it writes into the views found there.
        initData();
    }

    private void initViews() {
        nameTv = findViewById(R.id.nameTv);
        oldPriceTv = findViewById(R.id.oldPriceTv);
        priceEt = findViewById(R.id.priceEt);
        discountRateTv = findViewById(R.id.discountRateTv);
        memberPriceEt = findViewById(R.id.memberPriceEt);
        countEt = findViewById(R.id.countEt);
        // In the retail app the stock field can't be edited and is greyed out to show it.
        countEt.setEnabled(!SettingConst.isRetailApp);
        if (!countEt.isEnabled()) {
            countEt.setTextColor(getContext().getResources().getColor(R.color.gray_60));
        }
        purchasePriceTv = findViewById(R.id.purchasePriceTv);
        grossProfitRateTv = findViewById(R.id.grossProfitRateTv);
        numKeyboardView = findViewById(R.id.numKeyboardView);
        ((TextView) findViewById(R.id.priceTitleTv)).setText(getRequiredTitle(I18nUtils.getString(R.string.ling_shou_jia_b)));

        findViewById(R.id.closeIv).setOnClickListener(this);
        findViewById(R.id.saveBtn).setOnClickListener(this);
        findViewById(R.id.savePrintBtn).setOnClickListener(this);
        priceEt.setOnClickListener(this);
        discountRateTv.setOnClickListener(this);
        memberPriceEt.setOnClickListener(this);
        countEt.setOnClickListener(this);

        numKeyboardView.initView();
        // Every price change, whether typed or set in code, refreshes the gross profit rate. The
        // discount rate is refreshed only when the change did not come from the rate field.
        priceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateGrossProfitRate();
                if (!updatingPriceFromDiscount) {
                    updateDiscountRate();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private Spannable getRequiredTitle(String title) {
        Spannable spannable = new SpannableString("*" + title);
        // Only the first character, the asterisk, is coloured red.
        spannable.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Fills the views from productModel and gives the keyboard to the price field. Setting priceEt
     * fires the watcher, but both rates are still refreshed explicitly at the end. A member price
     * of 0 or less shows as an empty field.
     */
    private void initData() {
        if (productModel == null) {
            return;
        }
        nameTv.setText(productModel.getGoodsNameMainLanguage());
        oldPriceTv.setText(StringHelp.formatSymbolMoneyFen(productModel.getDiscountPrice()));
        productAmtCale.setProductAmt(BigDecimal.valueOf(productModel.getDiscountPrice()));
        priceEt.setText(StringHelp.formatMoneyFen(productModel.getDiscountPrice()));
        memberPriceEt.setText(productModel.getMemberPrice() > 0 ? StringHelp.formatMoneyFen(productModel.getMemberPrice()) : "");
        countEt.setText(StringHelp.formatDoubleCount(Double.valueOf(productModel.getGoodsCount())));
        purchasePriceTv.setText(StringHelp.formatMoneyFen(productModel.getPurchasePrice()));
        bindKeyboard(priceEt, KeyboardConfig.TextInputType.AMT);
        updateDiscountRate();
        updateGrossProfitRate();
    }

    private void bindKeyboard(EditText editText, KeyboardConfig.TextInputType type) {
        bindKeyboard(editText, type, null);
    }

    /**
     * Reconfigures the single shared keyboard for the tapped field. reset clears the previous
     * field's settings, the first key press replaces the existing text, and no confirm key is
     * shown. Amounts are capped at 99999999.99 and integers at 999; COUNT gets no cap. If a
     * listener is given, it is handed to the keyboard along with the field.
     */
    private void bindKeyboard(EditText editText, KeyboardConfig.TextInputType type, OnKeyboardListener listener) {
        KeyboardConfig keyboardConfig = numKeyboardView.getConfig();
        keyboardConfig.reset().setInputType(type).setFirstInputClear(true).setShowConfirm(false);
        if (type == KeyboardConfig.TextInputType.AMT) {
            keyboardConfig.setMaxValue("99999999.99");
        } else if (type == KeyboardConfig.TextInputType.INT) {
            keyboardConfig.setMaxValue("999");
        }
        updateInputSelected(editText);
        numKeyboardView.setListenerTextView(editText, listener);
    }

    /**
     * Highlights the target field and clears the highlight on the other three by reference
     * comparison.
     */
    private void updateInputSelected(EditText editText) {
        updateInputSelected(priceEt, editText);
        updateInputSelected(discountRateTv, editText);
        updateInputSelected(memberPriceEt, editText);
        updateInputSelected(countEt, editText);
    }

    private void updateInputSelected(EditText view, EditText editText) {
        // Skips fields that initViews has not found yet.
        if (view == null) {
            return;
        }
        boolean selected = view == editText;
        view.setSelected(selected);
        view.setBackgroundResource(selected ? R.drawable.et_selected : R.drawable.et_unselected);
    }

    /**
     * Margin as a share of the entered selling price. For example, price 1000 and purchase price
     * 800 give (1000-800)*100/1000 = 20.00%. A price of zero or less shows "--" instead of
     * dividing by it, and a purchase price above the price gives a negative rate.
     */
    private void updateGrossProfitRate() {
        if (grossProfitRateTv == null || productModel == null) {
            return;
        }
        double price = StringHelp.yuanFormatFen(priceEt.getText().toString());
        double purchasePrice = productModel.getPurchasePrice();
        if (price <= 0) {
            grossProfitRateTv.setText("--");
            return;
        }
        grossProfitRateTv.setText(String.format(Locale.getDefault(), "%.2f%%", (price - purchasePrice) * 100 / price));
    }

    /**
     * Measures the typed price against the product's stored discount price, not against any
     * earlier edit: the stored price goes in as the product amount and the typed price as the
     * discounted amount. If the stored price is 0 or less, "--" is shown. The calculator's string
     * is reformatted through formatDoubleCount, and if it fails to parse it is shown as returned.
     */
    private void updateDiscountRate() {
        if (discountRateTv == null || productModel == null) {
            return;
        }
        long discountAmt = StringHelp.yuanFormatFen(priceEt.getText().toString());
        if (productModel.getDiscountPrice() <= 0) {
            discountRateTv.setText("--");
            return;
        }
        productAmtCale.setProductAmt(BigDecimal.valueOf(productModel.getDiscountPrice()));
        productAmtCale.setDiscountAmt(BigDecimal.valueOf(discountAmt));
        String rate = productAmtCale.getDiscountPctStr();
        try {
            rate = StringHelp.formatDoubleCount(Double.valueOf(rate));
        } catch (Exception e) {
            e.printStackTrace();
        }
        discountRateTv.setText(rate);
    }

    /**
     * Reverse of updateDiscountRate: from the typed rate, the calculator gives the discounted
     * amount off the stored discount price, and that amount is written into priceEt with the
     * cursor moved to the end. If the calculator throws on a bad rate, the price text stays as it
     * was, and finally still lowers the flag.
     */
    private void updatePriceByDiscountRate(String rate) {
        if (productModel == null) {
            return;
        }
        try {
            productAmtCale.setProductAmt(BigDecimal.valueOf(productModel.getDiscountPrice()));
            productAmtCale.setDiscountPctStr(rate);
            updatingPriceFromDiscount = true;
            priceEt.setText(productAmtCale.getDiscountAmtStr());
            priceEt.setSelection(priceEt.getText().length());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            updatingPriceFromDiscount = false;
        }
        updateGrossProfitRate();
    }

    /**
     * Tapping an input field only moves the keyboard to it. Only the rate field gets a keyboard
     * listener, which turns each new rate into a price.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closeIv:
                dismiss();
                break;
            case R.id.priceEt:
                bindKeyboard(priceEt, KeyboardConfig.TextInputType.AMT);
                break;
            case R.id.discountRateTv:
                bindKeyboard(discountRateTv, KeyboardConfig.TextInputType.INT, new OnKeyboardListener() {
                    @Override
                    public void onKeyboardValueChange(TextView view, String value) {
                        updatePriceByDiscountRate(value);
                    }
                });
                break;
            case R.id.memberPriceEt:
                bindKeyboard(memberPriceEt, KeyboardConfig.TextInputType.AMT);
                break;
            case R.id.countEt:
                bindKeyboard(countEt, KeyboardConfig.TextInputType.COUNT);
                break;
            case R.id.saveBtn:
                saveProduct(false);
                break;
            case R.id.savePrintBtn:
                saveProduct(true);
                break;
            default:
                break;
        }
    }

    /**
     * Validates the input, then chooses which server calls to make. An empty member price counts
     * as equal to the retail price, and a member price above retail is refused. If neither price
     * nor count differs from the loaded product, success is reported without a request and no
     * loading dialog is closed, because none was shown.
     */
    private void saveProduct(boolean isRePrint) {
        if (productModel == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.shang_pin_xin_xi_wei_kong));
            return;
        }

        String newPriceStr = priceEt.getText().toString();
        String newCountStr = countEt.getText().toString();

        if (TextUtils.isEmpty(newPriceStr)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.addproduct_price_cannot_null));
            return;
        }
        if (TextUtils.isEmpty(newCountStr)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.addproduct_store_cannot_null));
            return;
        }

        long oldPrice = productModel.getDiscountPrice();
        long oldMemberPrice = productModel.getMemberPrice();
        double oldCount = productModel.getGoodsCount();

        long newPrice = StringHelp.yuanFormatFen(newPriceStr);
        long newMemberPrice = TextUtils.isEmpty(memberPriceEt.getText()) ? newPrice : StringHelp.yuanFormatFen(memberPriceEt.getText().toString());
        if (newMemberPrice > newPrice) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.hui_yuan_jia_bu_neng_da_yu_ling_shou_jia));
            return;
        }
        double newCount = StringHelp.formatDoubleCount(newCountStr);

        // Includes the member price, so changing only that still sends a price update.
        boolean priceChanged = newPrice != oldPrice || newMemberPrice != oldMemberPrice;
        // Exact comparison, so any difference in the parsed count triggers a stock update.
        boolean countChanged = Double.compare(newCount, oldCount) != 0;
        if (!priceChanged && !countChanged) {
            notifySaveSuccess(isRePrint, false);
            return;
        }

        ActivityManager.getInstance().showDialog();
        if (priceChanged) {
            updateProductPrice(newPrice, newMemberPrice, countChanged, newCount, oldCount, isRePrint);
        } else {
            updateProductCount(newCount, oldCount, isRePrint);
        }
    }

    /**
     * Both member price fields are sent with the same value. On failure the loading dialog closes
     * and the server message is shown, or an empty toast if no status came back; the local product
     * stays untouched and the count is skipped. On success the local record is updated first, then
     * the count request is chained, so the two requests run one after the other.
     */
    private void updateProductPrice(long newPrice, long newMemberPrice, boolean countChanged, double newCount, double oldCount, boolean isRePrint) {
        AddProductData productData = new AddProductData();
        productData.cashierInfo = new CashierInfo();
        productData.cashierInfo.discountPrice = newPrice;
        productData.cashierInfo.memberPrice = newMemberPrice;
        productData.cashierInfo.memberPrice1 = newMemberPrice;
        productData.goodsName = productModel.getGoodsName();
        // The price call identifies the product by cartGoodsId, while the stock call uses
        // getGoodsId.
        productData.goodsId = productModel.cartGoodsId();

        DataManager.getInstance().updateProductPrice(productData, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status == null || !status.success) {
                    ActivityManager.getInstance().dismissDialog();
                    AppInfoUtils.toast(status == null ? "" : status.msg);
                    return;
                }
                updateLocalPrice(newPrice, newMemberPrice);
                if (countChanged) {
                    updateProductCount(newCount, oldCount, isRePrint);
                } else {
                    notifySaveSuccess(isRePrint, true);
                }
            }
        }, false);
    }

    /**
     * Sends the count as formatted text. On failure the field is reset to the old count, and a
     * price saved just before stays saved.
     */
    private void updateProductCount(double newCount, double oldCount, boolean isRePrint) {
        String goodsCount = StringHelp.formatDoubleCount(Double.valueOf(newCount));
        QuickModifyStockParams params = new QuickModifyStockParams(productModel.getGoodsId(), goodsCount, productModel.getGoodsNameMainLanguage());
        DataManager.getInstance().quickModifyStock(params, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status == null || !status.success) {
                    ActivityManager.getInstance().dismissDialog();
                    countEt.setText(StringHelp.formatDoubleCount(Double.valueOf(oldCount)));
                    AppInfoUtils.toast(status == null ? "" : status.msg);
                    return;
                }
                updateLocalCount(newCount);
                notifySaveSuccess(isRePrint, true);
            }
        }, false);
    }

    /**
     * Writes the new prices into the model and patches the same keys into its raw JSON so both
     * copies agree, then saves to SQLite and syncs the balance. An exception is only logged, so
     * fields set before it stay changed in memory and the caller still reports success.
     */
    private void updateLocalPrice(long discountPrice, long memberPrice) {
        try {
            productModel.setDiscountPrice(discountPrice);
            productModel.setCashierDisAmt(discountPrice);
            productModel.setMemberPrice(memberPrice);
            JSONObject jsonObject = getProductJsonObject();
            jsonObject.put("discountPrice", productModel.getDiscountPrice());
            jsonObject.put("memberPrice", productModel.getMemberPrice());
            productModel.setJsonNoParse(jsonObject.toString());
            SqliteProductManager.getInstance().saveOrUpdateSimpleProduct(productModel);
            ProductSyncManager.getInstance().syncBalance(productModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as updateLocalPrice, applied to the stock count and without the balance sync.
     */
    private void updateLocalCount(double goodsCount) {
        try {
            productModel.setGoodsCount(goodsCount);
            JSONObject jsonObject = getProductJsonObject();
            jsonObject.put("goodsCount", productModel.getGoodsCount());
            productModel.setJsonNoParse(jsonObject.toString());
            SqliteProductManager.getInstance().saveOrUpdateSimpleProduct(productModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If the stored JSON is empty or can't be parsed, a new object is returned, so in that case
     * only the patched keys end up in the saved JSON.
     */
    private JSONObject getProductJsonObject() {
        if (TextUtils.isEmpty(productModel.getJson())) {
            return new JSONObject();
        }
        try {
            return new JSONObject(productModel.getJson());
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /**
     * Syncs the product to the barcode balance manager on every save, even when nothing changed.
     * dismissDialog is true only when saveProduct showed the loading dialog, which keeps show and
     * dismiss paired. The listener receives the same model object, already updated in place.
     */
    private void notifySaveSuccess(boolean isRePrint, boolean dismissDialog) {
        ArrayList<ProductModel> changedList = new ArrayList<>();
        changedList.add(productModel);
        BarcodeBalanceManager.getInstance().sync(changedList);
        if (dismissDialog) {
            ActivityManager.getInstance().dismissDialog();
        }
        if (onSaveListener != null) {
            onSaveListener.onSave(productModel, isRePrint);
        }
        AppInfoUtils.toast(I18nUtils.getString(R.string.bao_cun_cheng_gong_i));
        dismiss();
    }

    /**
     * Receives the edited product and whether the save-and-print button was used.
     */
    public interface OnSaveListener {
        void onSave(ProductModel productModel, boolean isRePrint);
    }

}
