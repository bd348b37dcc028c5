/*
 * Lets staff set a product's sell-out state in one of three ways: give it a limited sale count
 * typed on the numeric keyboard, mark it sold out, or cancel an existing limit. initView picks the
 * mode from isInputCount. onClick checks that the count field is not empty. confirm turns the
 * checked radio button into a status string and a count. work sends these through
 * DataManager.sellOutProduct. When the request succeeds, the listener from
 * setOnRefreshDataListener is called, so it must be set before the user can confirm.
 */
package com.talvatia.pay.saas.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.listener.OnRefreshDataListener;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;

public class ProductSellDialog extends BaseDialogFragment implements View.OnClickListener {

    TextView titleTv;
    RadioGroup sellRg;
    TextView editText;
    RadioButton sellCountRb;
    RadioButton sellRb;
    RadioButton cancelSellCountRb;
    /**
     * Filled in initView and handed to numKeyboardView, so the keyboard takes its input type and
     * its confirm-key setting from this object.
     */
    KeyboardConfig keyboardConfig = new KeyboardConfig();
    /**
     * When true, the dialog only sets a limited count, and the radio choice is hidden.
     */
    boolean isInputCount;
    /**
     * Value sent to the server: the limit for a limited count, 0 for sold out, -1 to cancel a
     * limit.
     */
    double count = 0;
    /**
     * "1" marks the product sold out; every other option sends "0".
     */
    private String sellOutStatus;
    private OnRefreshDataListener onRefreshDataListener;
    ProductModel model;


    /** For the framework's restore when the screen is recreated; BaseDialogFragment.onCreate closes that copy. */
    public ProductSellDialog() {
    }

    public ProductSellDialog(ProductModel model, boolean isInputCount) {
        this.model = model;
        this.isInputCount = isInputCount;
        isCanKeyBoard = false;
    }

    @Override
    protected void initView() {

        titleTv = (TextView) findViewById(R.id.titleTv);
        sellRg = (RadioGroup) findViewById(R.id.sellRg);
        editText = (TextView) findViewById(R.id.editText);
        sellCountRb = (RadioButton) findViewById(R.id.sellCountRb);
        sellRb = (RadioButton) findViewById(R.id.sellRb);
        cancelSellCountRb = (RadioButton) findViewById(R.id.cancelSellCountRb);

        // The keyboard accepts counts and has no confirm key of its own, so the dialog's
        // confirmBtn is the only way to submit; each key press is written into editText.
        keyboardConfig.setInputType(KeyboardConfig.TextInputType.COUNT);
        numKeyboardView.setConfig(keyboardConfig);
        numKeyboardView.getConfig().setShowConfirm(false);
        numKeyboardView.initView();
        numKeyboardView.setBackgroundResource(R.color.tran);
        numKeyboardView.setListenerTextView(editText, null);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);

        // Keeps the keyboard shown exactly when the count field is shown, that is, only while the
        // limited-count option is checked.
        sellRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.sellCountRb) {
                    editText.setVisibility(View.VISIBLE);
                    numKeyboardView.setVisibility(editText.getVisibility());
                } else {
                    editText.setVisibility(View.INVISIBLE);
                    numKeyboardView.setVisibility(View.GONE);
                }
            }
        });

        // In count-only mode the radio group is hidden, but sellCountRb is still checked, so
        // confirm takes the count branch.
        if (isInputCount) {
            sellCountRb.setChecked(true);
            sellRg.setVisibility(View.GONE);
            editText.setVisibility(View.VISIBLE);
            numKeyboardView.setVisibility(View.VISIBLE);
            // The title changes only for a product that is already paid and is not a parent
            // product; the same paid state makes confirm add to the existing limit.
            if (model.isPayDone) {
                if (!model.isParentProduct()) {
                    titleTv.setText(I18nUtils.getString(R.string.xin_zeng_xian_liang));
                }
            }
        } else {
            sellRb.setChecked(true);
            editText.setVisibility(View.INVISIBLE);
            numKeyboardView.setVisibility(View.GONE);
            // The cancel option is offered only when the product already has a sale limit.
            if (model.isSellCount()) {
                cancelSellCountRb.setVisibility(View.VISIBLE);
            } else {
                cancelSellCountRb.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.confirmBtn:
                // The field is checked only while it is visible; its hint text is used as the
                // prompt.
                if (editText.getVisibility() == View.VISIBLE) {
                    if (editText.getText().length() == 0) {
                        toast(editText.getHint());
                        return;
                    }
                }
                confirm();
                break;
        }
    }

    public void confirm() {

        sellOutStatus = "0";

        switch (sellRg.getCheckedRadioButtonId()) {
            case R.id.sellCountRb:
                // A parse result of zero or less is rejected, so an input of "0" shows the
                // correct-count message and sends nothing.
                count = AmtHelps.strToBigDecimal(editText.getText().toString()).doubleValue();
                if (count <= 0) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_zheng_que_de_xian_liang_shu_liang));
                    return;
                }
                //支付完成的状态增加限量
                if (model.isPayDone) {
                    if (model.isSellCount()) {
                        // For a paid product that already has a limit, the typed value is added to
                        // it: an existing limit of 5 and an input of 3 send 8.
                        count = count + model.getSaleCopiesLimitNum();
                    }
                }
                break;
            case R.id.sellRb:
                sellOutStatus = "1";
                count = 0;
                break;
            case R.id.cancelSellCountRb:
                //卖完数量设置为-1,取消
                count = -1;
                break;
        }

        work();

    }


    private void work() {

        // The response message is shown as a toast whether the request succeeds or fails; only
        // success refreshes the caller and closes the dialog.
        DataManager.getInstance().sellOutProduct(model, sellOutStatus, count, new OnDataListener() {
            @Override
            public void callBack(HttpStatus res) {
                if (res.success) {
                    onRefreshDataListener.onRefreshData();
                    dismiss();
                }
                AppInfoUtils.toast(res.msg);
            }
        });

    }


    public void setOnRefreshDataListener(OnRefreshDataListener onRefreshDataListener) {
        this.onRefreshDataListener = onRefreshDataListener;
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_product_sell_layout;
    }
}
