/*
 * Lets the user pick how much of an order product to split off, then passes that count to a
 * listener. setModel loads the product and starts the count at its full goods number. The plus and
 * minus buttons and a numeric keyboard then change the count within bounds. Package products lock
 * the count. setModel writes to views found in onCreate, so the dialog must be created (shown)
 * before setModel is called. Confirm takes the count from the field's text, not from the count
 * field.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;

/**
 * **************************
 * * 系统单品拆分 **
 * **************************
 */
public class SplitProductDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG = "SplitProductDialog";

    TextView countEt, nameTv;
    TextView removeCountTv, addCountTv;

    /**
     * Only the (Context, int) constructor sets this, and the one-argument constructor reaches it
     * too.
     */
    Context context;

    /**
     * The working quantity. The buttons and the keyboard update it and mirror it into countEt.
     */
    Double count = 0D;// 消耗数量
    private OrderProductModel model;

    public void setSplitProductListener(SplitProductListener splitProductListener) {
        this.listener = splitProductListener;
    }

    public SplitProductDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected SplitProductDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public SplitProductDialog(Context context) {
        // Theme 0 makes Dialog use the default dialog theme of the context.
        this(context, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_split_product);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        nameTv = findViewById(R.id.nameTv);
        removeCountTv = findViewById(R.id.removeCountTv);
        addCountTv = findViewById(R.id.addCountTv);
        countEt = findViewById(R.id.countEt);
        countEt.setOnClickListener(this);
        addCountTv.setOnClickListener(this);
        removeCountTv.setOnClickListener(this);
        // Cancelling through back or an outside touch dismisses the dialog; any exception is
        // printed, not thrown.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void update() {
        count = model.getGoodsNumber();
        countEt.setText(StringHelp.formatDoubleCount(count));
        nameTv.setText(model.getGoodsNameMainLanguage());
        // For a package, the buttons are hidden and the field is disabled, so the count stays at
        // the full goods number.
        if (model.isPackage()) {
            addCountTv.setVisibility(View.INVISIBLE);
            removeCountTv.setVisibility(View.INVISIBLE);
            countEt.setEnabled(false);
        }
    }

    public void setModel(OrderProductModel m) {
        this.model = m;
        update();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelBtn: // 取消
                dismiss();
                break;
            case R.id.confirmBtn: // 确认
                confirm();
                break;
            case R.id.addCountTv: // 增加数量
                // Adds 1, then clamps to the goods number. For example, with 3.5 goods a count of
                // 3 becomes 4, then 3.5.
                count++;
                if (count > model.getGoodsNumber()) {
                    count = model.getGoodsNumber();
                }
                countEt.setText(StringHelp.formatDoubleCount(count));
                break;
            case R.id.removeCountTv: // 减少数量
                // Subtracts 1, with a floor of 1. For example, 1.5 becomes 0.5, then 1. Counts
                // below 1 can only come from the keyboard, whose minimum is 0.001.
                count--;
                if (count < 1) {
                    count = 1D;
                }
                countEt.setText(StringHelp.formatDoubleCount(count));
                break;
            case R.id.countEt:
                // Resets the shared keyboard config, then bounds input between "0.001" and the
                // formatted goods number.
                AppViewManager.getInstance().getNumKeyConfig().reset().setMaxValue(StringHelp.formatDoubleCount(model.getGoodsNumber())).setMinValue("0.001");

                AppViewManager.getInstance().showNumKeyBoard(countEt, countEt, new OnKeyboardListener() {
                    @Override
                    public void onKeyboardConfirm(String value) {
                        super.onKeyboardConfirm(value);
                        double inputCount = StringHelp.formatDoubleCount(value);

                        // Only values above 0 and up to the goods number are kept. Anything
                        // else resets to the full quantity
                        // with a toast.
                        if (inputCount <= 0 || inputCount > model.getGoodsNumber()) {
                            inputCount = model.getGoodsNumber();
                            AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ru_de_shu_liang_you_wu_i));
                            countEt.setText(StringHelp.formatDoubleCount(model.getGoodsNumber()));
                        }

                        // The count keeps the typed value or, after the fallback above, the full
                        // goods number.
                        count = inputCount;
                    }
                });
                break;
        }
    }

    private void confirm() {

        // The count is re-read from the displayed text, so whatever countEt shows is what gets
        // confirmed. If the text parses to 0, a toast appears and the dialog stays open.
        String data = countEt.getText().toString();
        BigDecimal count = AmtHelps.strToBigDecimal(data);
        this.count = count.doubleValue();
        if (this.count == 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_returnfood_not0));
            return;
        }
        if (listener != null) {
            // Without a listener the dialog still closes, and the count goes nowhere.
            listener.callBack(this.count);
        }
        dismiss();
    }

    private SplitProductListener listener;

    public interface SplitProductListener {
        void callBack(Double count);
    }
}
