/*
 * Collects a quantity for one product, typed or read from the scale, and turns it into a
 * pre-packaged item. It computes the total price, optionally rounds it with a wipe-zero rule for
 * weighed goods, and on confirm builds a barcode from the product code, padded price, padded
 * weight and a check code, then hands the updated model to a callback. Showing the dialog starts
 * the shared FyWeightViewManager scale. Weight readings, keyboard confirmations and wipe-zero
 * changes all go through caluTotalPrice, which keeps productTotalPrice current. dismiss stops the
 * scale and keyboard, and checkbox states and the wipe-zero code persist in SharedPreferences.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.balance.WeightManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.controlview.FyWeightViewManager;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.setting.AppSettingManager;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.FileUtils;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.SunmiScaleView;
import com.talvatia.pay.saas.views.TitleTextView;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PrePackageDialog extends BaseDialog implements View.OnClickListener {


    /**
     * Receives the model with its barcode already replaced by the pre-package code, the total in
     * the minor unit formatMoneyFen displays, the entered quantity, the number of labels and
     * whether the print box was checked.
     */
    public interface OnPrePackageCallBack {
        void onCallBack(ProductModel model, long productTotalPrice,double productNum,int count,boolean print);
    }

    private static final String TAG = "ProductCountDialog";
    /**
     * Upper bound on the entered quantity; confirm rejects anything larger before any price or
     * weight checks.
     */
    private static final double MAX_COUNT = 9999999d;
    private static final String KEY_PRE_PACKAGE_WIPE_ZERO = "prePackageWipeZero";
    private static final String KEY_PRE_PACKAGE_WIPE_ZERO_TYPE = "prePackageWipeZeroType";
    /**
     * Codes offered in the wipe-zero picker, in display order; each is shown through
     * getWipeZeroTypeName and passed unchanged to AmtHelps.clearAmt.
     */
    private static final String[] WIPE_ZERO_TYPES = {
            "01", "05", "10", "03", "08", "00", "02", "04", "06"
    };

    private Context context;
    private SunmiScaleView sunmiScaleView;

    TitleTextView countTv;
    TitleTextView totalAmtTv;
    TitleTextView printCountTv;

    ImageView picIv;
    TextView nameTv;
    TextView amtUnitTv;
    View balanceInfoLy;
    TextView discountPriceTv;
    TextView priceTv;
    CheckBox preWeightCb;
    CheckBox printCb;
    CheckBox wipeZeroCb;
    TextView wipeZeroTypeTv;
    TextView productNoTv;

    private ProductModel productModel;
    private OnPrePackageCallBack onPrePackageCallBack;
    // 总计金额
    private long productTotalPrice = 0;
    /**
     * Overwritten from preferences in onCreate; the field value only matters before that.
     */
    private String wipeZeroType = "01";

    public PrePackageDialog(Context context) {
        super(context);
        this.context = context;
    }

    public PrePackageDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected PrePackageDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pre_package);
        sunmiScaleView = findViewById(R.id.sunmiScaleView);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        countTv = findViewById(R.id.countTv);
        totalAmtTv = findViewById(R.id.totalAmtTv);
        printCountTv = findViewById(R.id.printCountTv);
        picIv = findViewById(R.id.picIv);
        nameTv = findViewById(R.id.nameTv);
        amtUnitTv = findViewById(R.id.amtUnitTv);
        discountPriceTv = findViewById(R.id.discountPriceTv);
        priceTv = findViewById(R.id.priceTv);
        preWeightCb = findViewById(R.id.preWeightCb);
        printCb = findViewById(R.id.printCb);
        wipeZeroCb = findViewById(R.id.wipeZeroCb);
        wipeZeroTypeTv = findViewById(R.id.wipeZeroTypeTv);
        productNoTv = findViewById(R.id.productNoTv);
        priceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Nothing in this class re-enables this field, so the totalAmtTv branch of onClick returns
        // at once and the total is only ever written by caluTotalPrice.
        totalAmtTv.setEnabled(false);
        countTv.setOnClickListener(this);
        totalAmtTv.setOnClickListener(this);
        printCountTv.setOnClickListener(this);
        wipeZeroTypeTv.setOnClickListener(this);

        balanceInfoLy = findViewById(R.id.balanceInfoLy);
        // The scale info row is shown only when the weighing hardware reports it is present.
        if (WeightManager.getInstance().hasInWeight()) {
            balanceInfoLy.setVisibility(View.VISIBLE);
        } else {
            balanceInfoLy.setVisibility(View.GONE);
        }

        boolean useWeightPrePack = SharedPreferencesUtil.get("useWeightPrePack", false);
        boolean printPrePack = SharedPreferencesUtil.get("printPrePack", false);
        boolean prePackageWipeZero = SharedPreferencesUtil.get(KEY_PRE_PACKAGE_WIPE_ZERO, false);
        wipeZeroType = SharedPreferencesUtil.get(KEY_PRE_PACKAGE_WIPE_ZERO_TYPE, "01");
        // These setChecked calls run before the change listeners below are attached, so restoring
        // saved state writes nothing back, does not call setUsePreWeight and does not recalculate
        // the total.
        preWeightCb.setChecked(useWeightPrePack);
        printCb.setChecked(printPrePack);
        wipeZeroCb.setChecked(prePackageWipeZero);
        updateWipeZeroTypeView();

        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface iDialog) {
                try {
                    // dismiss is overridden below, so cancelling also stops the scale and closes
                    // the keyboard.
                    iDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //初始化秤
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Order matters: the shared scale manager is reset, enabled and given the product
                // and views before startWeight, and only then is the listener that feeds each
                // reading into caluTotalPrice registered. productModel must already be set by
                // setModel at this point.
                FyWeightViewManager.getInstance().reset();
                FyWeightViewManager.getInstance().setEnableWeight(true);
                FyWeightViewManager.getInstance().setInfoProductModel(productModel);
                FyWeightViewManager.getInstance().setScaleView(sunmiScaleView, countTv.getEditText());
                FyWeightViewManager.getInstance().startWeight();
                FyWeightViewManager.getInstance().setFyWeightListener(new FyWeightViewManager.FyWeightListener() {
                    @Override
                    public void notifyWeight(double weightKg, boolean isOverflow) {
                        caluTotalPrice(weightKg);
                    }
                });
            }
        });
        preWeightCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Besides persisting the choice, this switches the running scale's pre-weight mode
                // immediately.
                FyWeightViewManager.getInstance().setUsePreWeight(isChecked);
                SharedPreferencesUtil.put("useWeightPrePack", isChecked);
            }
        });
        printCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferencesUtil.put("printPrePack", isChecked);
            }
        });
        wipeZeroCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferencesUtil.put(KEY_PRE_PACKAGE_WIPE_ZERO, isChecked);
                updateWipeZeroTypeView();
                // The total is recomputed from the current count text so the displayed price
                // reflects the new wipe-zero setting at once.
                caluTotalPrice(StringHelp.formatDoubleCount(countTv.getEditText().getText().toString()));
            }
        });

    }

    public void setOnPrePackageCallBack(OnPrePackageCallBack onPrePackageCallBack) {
        this.onPrePackageCallBack = onPrePackageCallBack;
    }

    /**
     * Reads views bound in onCreate, so it only works once the dialog has been created; it also
     * resets the count to zero without touching productTotalPrice.
     */
    private void update() {
        GlideHelp.requestManager().load(FileUtils.getProductPic(productModel, AppSettingManager.getProductPicType())).placeholder(R.mipmap.product_simple_small).dontAnimate().into(picIv);
        // Pre-weight and wipe-zero controls apply only to weighed goods; for other products they
        // are hidden, and wipeZero ignores the checkbox anyway.
        preWeightCb.setVisibility(productModel.isWeighGoods() ? View.VISIBLE : View.GONE);
        wipeZeroCb.setVisibility(productModel.isWeighGoods() ? View.VISIBLE : View.GONE);
        wipeZeroTypeTv.setVisibility(productModel.isWeighGoods() ? View.VISIBLE : View.GONE);
        updateWipeZeroTypeView();
        countTv.getEditText().setText(StringHelp.formatDoubleCount(0d));

        nameTv.setText(TextUtils.isEmpty(productModel.getProductSpecName()) ? productModel.getGoodsNameMainLanguage() : productModel.getProductSpecName());
        amtUnitTv.setText(SSAppConfig.getGeneralConfig().getMoneySymbol());
        // The plain price shows getCashierDisAmt, the same unit price caluTotalPrice multiplies by
        // the quantity; the struck-through priceTv below shows getDiscountPrice.
        discountPriceTv.setText(StringHelp.formatMoneyFen(productModel.getCashierDisAmt()));
        discountPriceTv.append("/" + productModel.getStockUnitMainLanguage());

        priceTv.setText(StringHelp.formatMoneyFen(productModel.getDiscountPrice()));
        priceTv.append("/" + productModel.getStockUnitMainLanguage());
        if (productModel.getBarCode().length() > 0) {
            productNoTv.setText(I18nUtils.getString(R.string.dialogs_bar_code) + productModel.getBarCode());
        } else {
            productNoTv.setText("");
        }
        findViewById(R.id.blanceZeroTv).setOnClickListener(this);
        findViewById(R.id.blanceTareTv).setOnClickListener(this);
    }


    /**
     * Mutates the passed model in place, filling an empty spec name with the main-language goods
     * name. Because update touches views, call this after the dialog has been created, for example
     * right after show(). The onShow callback runs later and then reads productModel.
     */
    public void setModel(ProductModel model) {
        productModel = model;
        productModel.setProductSpecName(TextUtils.isEmpty(productModel.getProductSpecName()) ? productModel.getGoodsNameMainLanguage() : productModel.getProductSpecName());
        update();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.printCountTv:
                if (!printCountTv.isEnabled()) return;
                // Label copies are limited to whole numbers up to 100.
                AppViewManager.getInstance().getNumKeyConfig().reset().setFirstInputClear(true).setMaxValue("100").setInputType(KeyboardConfig.TextInputType.INT);
                AppViewManager.getInstance().showNumKeyBoard(printCountTv.getTextView(), printCountTv, new OnKeyboardListener() {
                    @Override
                    public void onKeyboardValueChange(TextView view, String key) {
                        super.onKeyboardValueChange(view, key);
                        printCountTv.setText(key);
                    }
                });
                break;
            case R.id.countTv:
                if (!countTv.isEnabled()) return;
                // Auto-close is turned off before the keyboard opens for manual entry; the total
                // is recomputed only when the keyboard value is confirmed, not on each key.
                FyWeightViewManager.getInstance().setWeightAutoClose(false);
                AppViewManager.getInstance().getNumKeyConfig().reset().setInputType(KeyboardConfig.TextInputType.COUNT).setFirstInputClear(true);
                AppViewManager.getInstance().showNumKeyBoard(countTv.getTextView(), countTv, new OnKeyboardListener() {
                    @Override
                    public void onKeyboardConfirm(String key) {
                        double value = StringHelp.formatDoubleCount(key);
                        caluTotalPrice(value);
                    }

                });
                break;
            case R.id.totalAmtTv:
                if (!totalAmtTv.isEnabled()) return;
                AppViewManager.getInstance().getNumKeyConfig().reset().setFirstInputClear(true).setInputType(KeyboardConfig.TextInputType.AMT);
                AppViewManager.getInstance().showNumKeyBoard(totalAmtTv.getTextView(), totalAmtTv, new OnKeyboardListener() {
                    @Override
                    public void onKeyboardValueChange(TextView view, String key) {
                        super.onKeyboardValueChange(view, key);
                        totalAmtTv.setText(key);
                        StringHelp.yuanFormatFen(key);
                    }
                });
                break;
            case R.id.wipeZeroTypeTv:
                showWipeZeroTypeSelect();
                break;
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.confirmBtn:
                confirm();
                break;
        }

    }

    @Override
    public void dismiss() {
        // Both the shared keyboard and the scale started in onShow are released before the window
        // closes, whether via cancel, the cancel button or a successful confirm.
        AppViewManager.getInstance().dismissNumKeyboard();
        FyWeightViewManager.getInstance().stopWeight();
        super.dismiss();
    }

    /**
     * Validates quantity, price, label count and weight in that order, stopping with a toast at
     * the first failure, then builds the pre-package barcode, stores it on the model and notifies
     * the callback. Only the exact text "0" is caught by the zero check.
     */
    private void confirm() {
        String productNum = countTv.getEditText().getText().toString();
        if (TextUtils.isEmpty(productNum)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_shang_pin_shu_liang));
            return;
        }

        if ("0".equals(productNum)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.shang_pin_shu_liang_bu_neng_wei_kong));
            return;
        }
        double realCount = Double.valueOf(productNum);
        if (realCount < 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.shang_pin_shu_liang_bu_neng_xiao_yu_ling));
            return;
        }
        if (realCount > MAX_COUNT) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.shang_pin_shu_liang_chao_xian));
            return;
        }

        // For weighed goods the total is recalculated from the final count text, so it matches the
        // quantity being confirmed even if the last scale reading or keyboard confirm differed.
        if (productModel.isWeighGoods()) {
            caluTotalPrice(StringHelp.formatDoubleCount(productNum));
        }
        boolean use18PrePackageCode = productModel.isWeighGoods();
        // Price width: non-weighed goods must fit 5 digits (at most 99999). Weighed goods over
        // 99999 switch to a 7-digit price field and are rejected above 9999999.
        boolean use20PrePackageCode = use18PrePackageCode && productTotalPrice > 99999;
        if (use20PrePackageCode) {
            if (productTotalPrice > 9999999) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.yu_bao_zhuang_jin_e_shang_xian_jiujiujiujiujiujiujiu));
                return;
            }
        } else if (productTotalPrice > 99999) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_goods_weight_cannot_big99));
            return;
        }
        String printCountString = printCountTv.getEditText().getText().toString();
        if (TextUtils.isEmpty(printCountString)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_da_yin_zhang_shu));
            return;
        }
        int count = Integer.parseInt(printCountString);
        if (count <= 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.da_yin_zhang_shu_bu_neng_xiao_yu_yi));
            return;
        }
        long weight = 0;
        if (use18PrePackageCode) {
            // Weight goes in a 5-digit field, so it must be between 1 and 99999 after conversion;
            // a unit that yields no conversion produces 0 and is rejected here.
            weight = countToPrePackageWeight(productModel.getStockUnit(), realCount);
            if (weight <= 0) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_goods_weight_not0));
                return;
            }
            if (weight > 99999) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_goods_weight_limit));
                return;
            }
        }
        // Layout example: barcode "12345", weighed goods, price 1280, weight 500 gives "12345" +
        // "01280" + "00500". A price of 123456 instead uses the 7-digit field, "0123456".
        // Non-weighed goods get no weight field.
        StringBuilder builder = new StringBuilder(productModel.getBarCode());
        if (use20PrePackageCode) {
            builder.append(formatPrePackageValue(productTotalPrice, 7));
            builder.append(formatPrePackageValue(weight));
        } else {
            builder.append(formatPrePackageValue(productTotalPrice));
            if (use18PrePackageCode) {
                builder.append(formatPrePackageValue(weight));
            }
        }
        // The check code is computed over the digits plus a trailing "0" placeholder, and only the
        // result of calcCheckCode is appended to the real builder.
        String barCode = builder.toString() + "0";
        String checkCode = CartHelps.calcCheckCode(barCode);
        builder.append(checkCode);

        XLog.d(" 【新增预包装】" + productModel.getGoodsName() + " count=" + count + " productTotalPrice=" + productTotalPrice + " discountProductNum=" + realCount + " use18PrePackageCode=" + use18PrePackageCode + " use20PrePackageCode=" + use20PrePackageCode + " wipeZeroType=" + wipeZeroType + " prePackageWeight=" + weight + " 预包装条码=" + builder);
        // Overwrites the model's barcode; the callback receives this same object.
        productModel.setBarCode(builder.toString());
        if (onPrePackageCallBack != null) {
            onPrePackageCallBack.onCallBack(productModel, productTotalPrice, realCount, count, printCb.isChecked());
        }
        dismiss();
    }

    //计算 商品总计
    private void caluTotalPrice(double value) {
        // A negative quantity leaves both productTotalPrice and the displayed total unchanged.
        if (value < 0) return;
        // Total = goodsTotalAmt(cashier unit price, quantity), then passed through wipeZero, so
        // the stored and displayed amounts are always the rounded value when wipe-zero is active.
        productTotalPrice = wipeZero(AmtHelps.goodsTotalAmt(productModel.getCashierDisAmt(), value));
        totalAmtTv.getEditText().setText(StringHelp.formatMoneyFen(productTotalPrice));
    }

    private long wipeZero(long productTotalPrice) {
        // Rounding applies only to weighed goods with the wipe-zero box checked; the null check
        // covers calls made before onCreate has bound the view.
        if (productModel.isWeighGoods() && wipeZeroCb != null && wipeZeroCb.isChecked()) {
            BigDecimal value = BigDecimal.valueOf(productTotalPrice);
            BigDecimal wiped = AmtHelps.clearAmt(wipeZeroType, value, StringHelp.formatMoneyFen(productTotalPrice));
            if (wiped != null) {
                // The clearAmt result is multiplied by 100 to return to productTotalPrice's unit,
                // and longValue drops any remaining fraction. A null result keeps the unrounded
                // total.
                return wiped.multiply(BigDecimal.valueOf(100)).longValue();
            }
        }
        return productTotalPrice;
    }

    private void showWipeZeroTypeSelect() {
        // No picker for missing or non-weighed products, matching the hidden controls in update.
        if (productModel == null || !productModel.isWeighGoods()) return;
        List<String> list = new ArrayList<>(WIPE_ZERO_TYPES.length);
        for (String type : WIPE_ZERO_TYPES) {
            list.add(type);
        }
        SelectListDialog<String> dialog = new SelectListDialog<>(I18nUtils.getString(R.string.mo_ling_she_zhi), getWipeZeroTypeIndex(wipeZeroType), list, new SelectListDialog.OnSelectListListener<String>() {
            @Override
            public void onSelectConfirm(int position, String type) {
                wipeZeroType = type;
                SharedPreferencesUtil.put(KEY_PRE_PACKAGE_WIPE_ZERO_TYPE, wipeZeroType);
                updateWipeZeroTypeView();
                // After a new code is saved and shown, the total is recomputed from the current
                // count text so the price reflects the new rule immediately.
                caluTotalPrice(StringHelp.formatDoubleCount(countTv.getEditText().getText().toString()));
            }

            @Override
            public String getItemText(String item) {
                return getWipeZeroTypeName(item);
            }
        });
        dialog.show();
    }

    private void updateWipeZeroTypeView() {
        if (wipeZeroTypeTv == null) return;
        wipeZeroTypeTv.setText("(" + getWipeZeroTypeName(wipeZeroType) + ")");
        // The label is dimmed and disabled while wipe-zero is off; with no checkbox bound it stays
        // enabled.
        boolean enabled = wipeZeroCb == null || wipeZeroCb.isChecked();
        wipeZeroTypeTv.setEnabled(enabled);
        wipeZeroTypeTv.setAlpha(enabled ? 1.0f : 0.45f);
    }

    private int getWipeZeroTypeIndex(String type) {
        for (int i = 0; i < WIPE_ZERO_TYPES.length; i++) {
            if (WIPE_ZERO_TYPES[i].equals(type)) {
                return i;
            }
        }
        // A code not in WIPE_ZERO_TYPES preselects position 1 in the picker.
        return 1;
    }

    /**
     * Also labels codes 11, 12 and 13, which are not in WIPE_ZERO_TYPES and so cannot be chosen
     * here; any unmatched code gets the same label as "01".
     */
    private String getWipeZeroTypeName(String type) {
        if ("01".equals(type)) {
            return I18nUtils.getString(R.string.si_she_wu_ru_dao_yuan);
        } else if ("05".equals(type)) {
            return I18nUtils.getString(R.string.si_she_wu_ru_dao_jiao);
        } else if ("10".equals(type)) {
            return I18nUtils.getString(R.string.mo_ling_dao_wu_fen);
        } else if ("03".equals(type)) {
            return I18nUtils.getString(R.string.mo_ling_dao_jiao);
        } else if ("08".equals(type)) {
            return I18nUtils.getString(R.string.mo_ling_dao_wu_jiao);
        } else if ("00".equals(type)) {
            return I18nUtils.getString(R.string.mo_ling_dao_yuan);
        } else if ("02".equals(type)) {
            return I18nUtils.getString(R.string.jin_wei_dao_yuan);
        } else if ("04".equals(type)) {
            return I18nUtils.getString(R.string.jin_wei_dao_jiao);
        } else if ("06".equals(type)) {
            return I18nUtils.getString(R.string.bao_liu_dao_shi_yuan);
        } else if ("11".equals(type)) {
            return I18nUtils.getString(R.string.si_she_wu_ru_dao_bai);
        } else if ("12".equals(type)) {
            return I18nUtils.getString(R.string.xiang_shang_jin_wei_dao_bai);
        } else if ("13".equals(type)) {
            return I18nUtils.getString(R.string.xiang_xia_she_wei_dao_bai);
        }
        return I18nUtils.getString(R.string.si_she_wu_ru_dao_yuan);
    }

    private String formatPrePackageValue(long value) {
        return formatPrePackageValue(value, 5);
    }

    // Left-pads the value with zeros to the given length
    private String formatPrePackageValue(long value, int length) {
        String valueString = value + "";
        StringBuilder builder = new StringBuilder();
        for (int i = valueString.length(); i < length; i++) {
            builder.append("0");
        }
        return builder.append(valueString).toString();
    }

    private long countToPrePackageWeight(String stockUnit, double realCount) {
        // weight = realCount × 1,000,000 / unitsPerKg, rounded half up. With unitsPerKg 2000, a
        // count of 1.5 gives 1.5 × 1,000,000 / 2000 = 750. A non-positive conversion returns 0,
        // which confirm rejects.
        double unitsPerKg = AmtHelps.kgToUnitCount(stockUnit, 1000d);
        if (unitsPerKg <= 0) return 0;
        return BigDecimal.valueOf(realCount)
                .multiply(BigDecimal.valueOf(1000))
                .multiply(BigDecimal.valueOf(1000))
                .divide(BigDecimal.valueOf(unitsPerKg), 0, BigDecimal.ROUND_HALF_UP)
                .longValue();
    }

}
