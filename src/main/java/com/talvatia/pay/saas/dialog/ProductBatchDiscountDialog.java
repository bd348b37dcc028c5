/*
 * A dialog fragment that lets the user pick or type a discount rate and choose a reason remark,
 * then hands the calculator object and the remark to a registered listener. initView wires the
 * views, seeds the calculator with 100 for both amounts, and fills two radio rows with preset
 * rates. A preset tap clears both rows, checks the tapped button and pushes its tag into the
 * calculator, while typing on the numeric keyboard pushes the typed string instead. On confirm,
 * the rate is checked against the calculator's minimum, a discount amount below 1 first needs a
 * permission check, and confirm() then checks the upper bound and the remark before notifying and
 * dismissing.
 */
package com.talvatia.pay.saas.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.BaseLanguage;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.ProductAmtCale;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.views.RemarkLayout;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;

public class ProductBatchDiscountDialog extends BaseDialogFragment implements View.OnClickListener {
    private static final String TAG = "ProductDiscountDialog";
    TextView editText;
    TextView titleTv;
    RadioGroup discountRg1;
    RadioGroup discountRg2;
    RemarkLayout remarkTv;

    /**
     * The single calculator that is shared by the keyboard callback, the preset buttons and both
     * checks; the listener receives this same instance.
     */
    ProductAmtCale productAmtCale = new ProductAmtCale();

    /**
     * Labels for the first row. They pair by index with discountVal1List, and initDiscountRg walks
     * both with the label array's length, so the value array must be at least as long.
     */
    String[] discount1List = new String[]{"95" + BaseLanguage.discount, "9" + BaseLanguage.discount,
            "85" + BaseLanguage.discount, "8" + BaseLanguage.discount, "7" + BaseLanguage.discount,
            "6" + BaseLanguage.discount};
    /**
     * Numeric tag strings for the first row; for example the "9" label pairs with "90".
     */
    String[] discountVal1List = new String[]{"95", "90", "85", "80", "70", "60"};

    /**
     * Labels for the second row. The last one is a localized string instead of a rate, and it
     * pairs with "0".
     */
    String[] discount2List = new String[]{"5" + BaseLanguage.discount, "4" + BaseLanguage.discount, "3" + BaseLanguage.discount,
            "2" + BaseLanguage.discount, "1" + BaseLanguage.discount, I18nUtils.getString(R.string.zeng_song)};
    String[] discountVal2List = new String[]{"50", "40", "30", "20", "10", "0"};

    /**
     * Null until setOnDiscountListener is called; confirm() skips notifying when it is null but
     * still dismisses.
     */
    private OnDiscountListener onDiscountListener;

    @Override
    protected void initView() {

        titleTv = (TextView) findViewById(R.id.titleTv);
        editText = (TextView) findViewById(R.id.editText);
        discountRg1 = (RadioGroup) findViewById(R.id.discountRg1);
        discountRg2 = (RadioGroup) findViewById(R.id.discountRg2);

        findViewById(R.id.confirmBtn).setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);

        remarkTv = (RemarkLayout) findViewById(R.id.remarkTv);
        remarkTv.initData("07", "");
        remarkTv.setOnClickListener(this);


        // Both amounts start at 100; the below-1 check in onClick reads getDiscountAmt() from this
        // same object after the rate setters have run.
        productAmtCale.setProductAmt(BigDecimal.valueOf(100));
        productAmtCale.setDiscountAmt(BigDecimal.valueOf(100));

        titleTv.setText(I18nUtils.getString(R.string.qing_shu_ru_zhe_kou_lu_1));
        editText.setHint(I18nUtils.getString(R.string.qing_shu_ru_zhe_kou_lu));
        editText.setText("");
        editText.setOnClickListener(this);
        initDiscountRg(discountRg1, discount1List, discountVal1List);
        initDiscountRg(discountRg2, discount2List, discountVal2List);
    }

    /**
     * The parameter shadows the field of the same name, so the row that gets filled is whichever
     * group is passed in.
     */
    private void initDiscountRg(RadioGroup discountRg1, String[] discountList, String[] discountValList) {
        for (int i = 0; i < discountList.length; i++) {
            RadioButton rb = new RadioButton(getContext(), null, R.style.keyboard_edittext);
            rb.setText(discountList[i]);
            // The tag carries the numeric string that the click listener later parses with new
            // BigDecimal.
            rb.setTag(discountValList[i]);
            rb.setTextColor(getResources().getColorStateList(R.color.check_black_style_color));
            rb.setTextSize(13);
            // Resource 0 removes the radio circle, so only the background drawable shows the
            // checked state.
            rb.setButtonDrawable(0);
            rb.setGravity(Gravity.CENTER);
            rb.setBackgroundResource(R.drawable.style_check_bg);
            // A shared click listener is used instead of per-group check listeners so that the two
            // groups can act as one selection.
            rb.setOnClickListener(onRadioButtonClickListener);

            // Zero width with weight 1 splits the row evenly.
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            params.leftMargin = AppInfoUtils.dipToPx(5);
            discountRg1.addView(rb, params);
        }
    }


    @Override
    protected int contentViewId() {
        return R.layout.dialog_product_batch_discount;
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        switch (vid) {
            // The order is the minimum-rate check, then the zero-amount verification, then
            // confirm().
            case R.id.confirmBtn:
                // A rate below the calculator's minimum is refused with a toast, and the dialog
                // stays open.
                if (isOutDiscount()) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_single_out_scale));
                    return;
                }
                // longValue() truncates, so any amount under 1 (for example 0.5 becomes 0) takes
                // this path. confirm() then runs only from the callback and only if allowed; a
                // denial leaves the dialog open.
                if (productAmtCale.getDiscountAmt().longValue() < 1) {
                    ActivityManager.getInstance().verifyMenuAction(VerifyAction.ProductDiscountZero, new OnVerifyActionListener() {
                        @Override
                        public void onVerifyAction(boolean allow, String msg, VerifyMenuModel menuModel) {
                            if (allow) {
                                confirm();
                            }
                        }
                    });

                    return;
                } else {
                    confirm();
                }
                break;
            case R.id.cancelBtn:
                dismiss();
                break;
            // reset() clears the shared keyboard's earlier settings before this dialog limits
            // input to integers up to 100 and makes the first key replace the text.
            case R.id.editText:
                AppViewManager.getInstance().getNumKeyConfig().reset().setMaxValue("100")
                        .setFirstInputClear(true).setInputType(KeyboardConfig.TextInputType.INT);
                AppViewManager.getInstance().showNumKeyBoard(editText, editText, new OnKeyboardListener() {
                    @Override
                    public void onKeyboardValueChange(TextView view, String value) {
                        // Every keystroke overwrites the calculator's rate. Typing does not clear
                        // the radio rows, so a preset can stay checked while the calculator holds
                        // the typed value.
                        productAmtCale.setDiscountPctStr(value);
                    }
                });
                break;
        }
    }

    /**
     * The comparison is made as doubles. For example, a rate of 50 against a minimum of 60 returns
     * true and confirm is refused.
     */
    private boolean isOutDiscount() {
        XLog.d(TAG + " isOutDiscount " + "discountPct=" + productAmtCale.getDiscountPct() +
                " minDiscount=" + productAmtCale.getMinDiscount());
        return productAmtCale.getDiscountPct().doubleValue() < productAmtCale.getMinDiscount();
    }

    private void confirm() {
        // A rate above 100 is refused, and the field's hint text is reused as the toast message.
        if (productAmtCale.getDiscountPct().doubleValue() > 100) {
            AppInfoUtils.toast(editText.getHint());
            return;
        }

        String remark = remarkTv.getSelectRemark();
        // A remark is required; both null and empty fail TextUtils.isEmpty.
        if (TextUtils.isEmpty(remark)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_select_discount_reason));
            return;
        }
        if (onDiscountListener != null) {
            onDiscountListener.onProductDiscount(productAmtCale, remark);
        }
        dismiss();
    }

    /**
     * 设置折扣监听器
     */
    public void setOnDiscountListener(OnDiscountListener onDiscountListener) {
        this.onDiscountListener = onDiscountListener;
    }

    /**
     * 商品/订单 折扣监听器
     */
    public interface OnDiscountListener {
        void onProductDiscount(ProductAmtCale productAmtCale, String remark);
    }

    /**
     * Clearing both groups before checking the tapped button keeps at most one preset checked
     * across the two rows.
     */
    private View.OnClickListener onRadioButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            discountRg1.clearCheck();
            discountRg2.clearCheck();

            RadioButton radioButton = (RadioButton) v;
            String discount = radioButton.getTag().toString();
            radioButton.setChecked(true);
            // The tag is the percent paid (e.g. "85"); the field shows it as typing would read it
            // (in off mode "15").
            productAmtCale.setDiscountPct(new BigDecimal(discount));
            editText.setText(productAmtCale.getDiscountPctStr());

        }
    };
}
