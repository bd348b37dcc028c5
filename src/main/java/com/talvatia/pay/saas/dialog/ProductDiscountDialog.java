/*
 * Edits a discount on one order line: the user sets a discounted price, a percentage or a zero
 * price, along with a count and a reason, and the result goes to OnProductDiscountListener.
 * setModel seeds the shared ProductAmtCale and count from an OrderProductModel. Every edit then
 * passes through notifyAmt, which redraws all fields from that calculator and re-runs the limit
 * check. Confirming re-checks the limit and asks ActivityManager to verify the menu action. Only a
 * passing verification reaches confirm(), which checks count and reason before calling the
 * listener and dismissing. Views are bound in onCreate, so setModel must run after the dialog has
 * been created or shown.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.amount.ProductAmtCale;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.listener.OnProductDiscountListener;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.RemarkLayout;
import com.talvatia.pay.saas.views.TitleTextView;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;

/**
 * 订单，商品折扣框
 */
public class ProductDiscountDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG = "ProductDiscountDialog";
    private OrderProductModel orderProductModel;
    /**
     * Single calculator holding the product price and the discounted price. Each field edit writes
     * into it, and the same instance is passed to the listener and returned by getProductAmtCale.
     */
    ProductAmtCale productAmtCale = new ProductAmtCale();
    TitleTextView discountAmtTe;
    TitleTextView discountTe;
    TitleTextView countTe;
    /**
     * Units the discount applies to. setModel starts it at the order line's goods number, and
     * confirm() passes goods number minus this value to the listener.
     */
    double count = 0;
    private OnProductDiscountListener onProductDiscountListener;
    TextView discountInfoTv;
    TextView zeroBtn;
    TextView nameTv;

    private Context context;

    public ProductDiscountDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ProductDiscountDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected ProductDiscountDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    RemarkLayout remarkTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_product_discount);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        nameTv = findViewById(R.id.nameTv);
        remarkTv = findViewById(R.id.remarkTv);
        remarkTv.initData("07","");
        zeroBtn = findViewById(R.id.zeroBtn);
        discountInfoTv = findViewById(R.id.discountInfoTv);

        discountAmtTe = findViewById(R.id.discountAmtTe);
        discountTe = findViewById(R.id.discountTe);
        countTe = findViewById(R.id.countTe);
        zeroBtn.setOnClickListener(this);
        remarkTv.setOnClickListener(this);
        discountTe.setOnClickListener(this);
        discountAmtTe.setOnClickListener(this);
        countTe.setOnClickListener(this);

        AppPermissionHelps.viewCheckPermission(zeroBtn, "501163");
    }

    /**
     * Redraws price, percentage and count from productAmtCale and count, so the fields always
     * match what the calculator holds. The zero button label depends on getDisAmt(): zero shows
     * one label and any other value shows the other, matching the two branches of its click
     * handler.
     */
    private void notifyAmt() {
        Log.d(TAG, "原价：" + this.productAmtCale.getProductAmt() + " 折扣价：" + this.productAmtCale.getDiscountAmt() + " 百分比：" + this.productAmtCale.getDiscountPct());
        this.discountAmtTe.setText(this.productAmtCale.getDiscountAmtStr());
        this.discountTe.setText(this.productAmtCale.getDiscountPctStr());
        this.countTe.setText(StringHelp.formatDoubleCount(count));
        if (productAmtCale.getDisAmt() == 0) {
            zeroBtn.setText(I18nUtils.getString(R.string.zeng_song));
        } else {
            zeroBtn.setText(I18nUtils.getString(R.string.qu_xiao_nzhe_kou));
        }
        isOutDiscount();
    }

    /**
     * True when a minimum pay amount is set and the discounted price falls below it. Both sides
     * are compared as truncated longs, so with a minimum of 500 a discounted price of 450 is out
     * of range while 500 is not. The method also rewrites discountInfoTv, in red with the maximum
     * discount or in green with getDisAmt(), so each call refreshes that message as a side effect.
     */
    private boolean isOutDiscount() {
        boolean isOutDiscount = productAmtCale.getMinPayAmt().longValue() > 0//有最大折扣额
                && productAmtCale.getDiscountAmt().longValue() < productAmtCale.getMinPayAmt().longValue();//折扣价低于最小付款额
        if (isOutDiscount) {
            discountInfoTv.setText(I18nUtils.getString(R.string.chao_chu_zui_da_jian_mian_fan_wei_dgai_bi_ding_dan_zui_da_ke_jian_mian)+StringHelp.formatSymbolMoneyFen(productAmtCale.getMaxDisAmt()));
            discountInfoTv.setTextColor(getContext().getResources().getColor(R.color.red));
        } else {
            discountInfoTv.setText(I18nUtils.getString(R.string.payview_order_free)+ StringHelp.formatSymbolMoneyFen(productAmtCale.getDisAmt()));
            discountInfoTv.setTextColor(getContext().getResources().getColor(R.color.green));
        }
        return isOutDiscount;
    }

    public void setOnProductDiscountListener(OnProductDiscountListener onProductDiscountListener) {
        this.onProductDiscountListener = onProductDiscountListener;
    }

    /**
     * Must be called after onCreate, since it writes to nameTv and countTe. Count is hidden for
     * preAmt and package lines, but count still holds the goods number, so confirm() then passes a
     * remaining count of zero.
     */
    public void setModel(OrderProductModel orderProductModel) {
        this.orderProductModel = orderProductModel;
        count = this.orderProductModel.getGoodsNumber();
        nameTv.setText(this.orderProductModel.getGoodsNameMainLanguage());
        productAmtCale.setProductAmt(BigDecimal.valueOf(this.orderProductModel.getGoodsPrice()));
        productAmtCale.setDiscountAmt(BigDecimal.valueOf(this.orderProductModel.getCashierDisPrice()));
        countTe.setVisibility(orderProductModel.isPreAmt() || orderProductModel.isPackage() ? View.GONE : View.VISIBLE);
        notifyAmt();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirmBtn:
                if (isOutDiscount()) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_single_out_scale));
                    return;
                }
                // The discounted price is truncated before the test, so any value below 1, such as
                // 0.5, selects ProductDiscountZero, and everything else selects PRODUCT_DISCOUNT.
                VerifyAction verifyAction = productAmtCale.getDiscountAmt().longValue() < 1 ? VerifyAction.ProductDiscountZero : VerifyAction.PRODUCT_DISCOUNT;
                // confirm() runs only inside this callback and only when verification succeeds. A
                // failed verification leaves the dialog open with no message from this code.
                ActivityManager.getInstance().verifyMenuAction(verifyAction, new OnVerifyActionListener() {
                    @Override
                    public void onVerifyAction(boolean result, String userId, VerifyMenuModel verifyMenuModel) {
                        if (result) {
                            confirm();
                        }
                    }
                });

                break;
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.zeroBtn:
                // When getDisAmt() is zero, the discounted price is set to zero. Otherwise it is
                // reset to the product price, so the discounted price equals the original again.
                if (productAmtCale.getDisAmt() == 0) {
                    this.productAmtCale.setDiscountAmt(BigDecimal.ZERO);
                } else {
                    this.productAmtCale.setDiscountAmt(this.productAmtCale.getProductAmt());
                }
                notifyAmt();
                break;
            case R.id.discountTe:
            case R.id.discountAmtTe:
                //减免额
                if (v.getId() == R.id.discountAmtTe) {
                    // The amount keyboard gets the minimum pay amount, formatted from fen, as its
                    // minimum value. The percentage branch below caps input at 100 and accepts
                    // integers only.
                    AppViewManager.getInstance().getNumKeyConfig()
                            .reset()
                            .setMinValue(StringHelp.formatMoneyFen(productAmtCale.getMinPayAmt().longValue()))
                            .setFirstInputClear(true)
                            .setInputType(KeyboardConfig.TextInputType.AMT);
                    editProductPrice(true, discountAmtTe);
                } else {
                    AppViewManager.getInstance().getNumKeyConfig()
                            .reset()
                            .setMaxValue("100")
                            .setFirstInputClear(true)
                            .setInputType(KeyboardConfig.TextInputType.INT);
                    editProductPrice(false, discountTe);
                }
                break;
            case R.id.countTe:
                AppViewManager.getInstance().getNumKeyConfig()
                        .reset()
                        .setInputType(KeyboardConfig.TextInputType.COUNT)
                        .setFirstInputClear(true);
                // Count is applied only when the keyboard is confirmed, unlike the price fields,
                // which update on every keystroke.
                AppViewManager.getInstance().showNumKeyBoard(countTe.getTextView(), countTe, new OnKeyboardListener() {
                    @Override
                    public void onKeyboardConfirm(String value) {
                        count = StringHelp.formatDoubleCount(value);
                        notifyAmt();
                    }
                });
                break;
        }
    }

    /**
     * 修改商品单价
     */
    private void editProductPrice(boolean isDiscountAmtType, TitleTextView titleTextView) {
        productAmtCale.getDiscountAmt().longValue();//折扣额
        // onKeyboardValueChange fires on each keystroke, so productAmtCale and the displayed
        // fields follow the input live. isDiscountAmtType decides whether the text is read as a
        // price or as a percentage.
        AppViewManager.getInstance().showNumKeyBoard(titleTextView.getTextView(), titleTextView, new OnKeyboardListener() {

            @Override
            public void onKeyboardValueChange(TextView tv, String value) {
                if (isDiscountAmtType) {
                    productAmtCale.setDiscountAmtStr(value);
                } else {
                    productAmtCale.setDiscountPctStr(value);
                }
                notifyAmt();
            }
        });
    }

    //确认
    private void confirm() {
        // The checks run in this order: count text present, count above zero, count not above the
        // line's goods number, then a reason. For a line of 5 with a count of 2, countResult is 3.
        if (TextUtils.isEmpty(countTe.getEditText().getText().toString())) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_input_discount_count));
            return;
        }
        if (count <= 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_input_discount_count_not0));
            return;
        }
        if (count > orderProductModel.getGoodsNumber()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_discount_count_big_order));
            return;
        }
        String remark = "";
        // A reason from remarkTv is required unless the percentage is exactly 100; at 100 the
        // remark stays empty.
        if (productAmtCale.getDiscountPct().doubleValue() != 100) {
            remark = remarkTv.getSelectRemark();
            if (TextUtils.isEmpty(remark)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_select_discount_reason));
                return;
            }
        }
        double countResult = AmtHelps.subtract(orderProductModel.getGoodsNumber(), count);
        if (onProductDiscountListener != null) {
            onProductDiscountListener.onProductDisCount(orderProductModel, productAmtCale, countResult, remark);
        }
        // Dismisses even when no listener is set, in which case the edit goes nowhere.
        dismiss();
    }

    public ProductAmtCale getProductAmtCale() {
        return productAmtCale;
    }

}
