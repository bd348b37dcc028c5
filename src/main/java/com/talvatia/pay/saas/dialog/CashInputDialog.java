/*
 * Runs a cash tender: it shows the amount due and lets the cashier enter the amount received
 * through a pop-up KeyBoardDialog. Change is recalculated on every text change as received minus
 * due. setPayAmt must be called before show, because initData fills the fields from payAmt each
 * time the dialog is shown. Confirm passes the received amount to the listener, and every
 * dismissal then calls the listener's dimiss.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.MyEditText;
import com.talvatia.pay.saas.views.TitleEditView;
import com.talvatia.pay.translate.I18nUtils;

public class CashInputDialog extends BaseDialog implements View.OnClickListener {

    CashInputListener listener;
    TitleEditView payAmtTe;//应收金额
    TitleEditView inAmtTe;//实收金额
    TitleEditView changeAmtTe;//找零

    /**
     * The amount due, 0 until setPayAmt is called. It serves as the keyboard's minimum and as the
     * floor the received field is reset to.
     */
    private long payAmt = 0;

    KeyBoardDialog keyBoardDialog = null;
    /**
     * Must be an Activity, because initView casts it to one to build the keyboard; any other
     * Context throws ClassCastException there.
     */
    Context context;

    public CashInputDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public CashInputDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public void setListener(CashInputListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_cash_input);
        initView();
    }

    private void initView() {
        payAmtTe = (TitleEditView) findViewById(R.id.payAmtTe);
        inAmtTe = (TitleEditView) findViewById(R.id.inAmtTe);
        changeAmtTe = (TitleEditView) findViewById(R.id.changeAmtTe);

        // Created once per onCreate and reused on every touch of the received field.
        keyBoardDialog = new KeyBoardDialog((Activity) context);

        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);

        inAmtTe.getEditText().setOnTextChangeListener(new MyEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String changeText) {
                // Example: with payAmt 1000, text that strToAmt turns into 1500 shows a change of
                // 500; a value below payAmt gives a negative change until the keyboard closes and
                // corrects it.
                long inAmt = AmtHelps.strToAmt(changeText).longValue();
                long changeAmt = inAmt - payAmt;
                changeAmtTe.setChangeText(StringHelp.formatMoneyFen(changeAmt));
            }
        });
        inAmtTe.getEditText().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Opens the keyboard only on ACTION_DOWN and returns false, so the EditText still
                // handles the touch itself.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The keyboard edits this field directly, starts with its text selected and
                    // sets the minimum to the formatted amount due.
                    keyBoardDialog.setEtCurrentShow(inAmtTe.getEditText())
                            .setEtFirstSelected(true)
                            .changeSceneType(SceneType.AMT_INPUT).creat(KeyBoardDialogType.POP_BUBBLE)
                            .setTextChangeEnable(false)
                            .setMinNumber(StringHelp.formatMoneyFen(payAmt))
                            .setGravity(Gravity.BOTTOM)
                            .setBubbleOffset(AppInfoUtils.dipToPx(0))
                            .hideSoftInputMethod()
                            .setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                                @Override
                                public void onClick(KeyBoardDialog dialog) {
                                    // Checks the entry when the keyboard closes. Empty text is
                                    // reset to the due amount. Example: with payAmt 1000, an entry
                                    // that converts to 800 shows a toast and resets to 1000; one
                                    // that converts to 1200 is reformatted and kept.
                                    String inAmtStr = inAmtTe.getEditText().getText().toString();
                                    if (TextUtils.isEmpty(inAmtStr)) {
                                        inAmtTe.setChangeText(StringHelp.formatMoneyFen(payAmt));
                                    } else {
                                        long inAmt = AmtHelps.strToAmt(inAmtStr).longValue();
                                        if (inAmt < payAmt) {
                                            AppInfoUtils.toast(I18nUtils.getString(R.string.vip_toast_real_amt_hint));
                                            inAmtTe.setChangeText(StringHelp.formatMoneyFen(payAmt));
                                        } else {
                                            inAmtTe.setChangeText(StringHelp.formatMoneyFen(inAmt));
                                        }
                                    }

                                }
                            }).show();
                }
                return false;
            }
        });


        // initData runs on every show, so reopening the dialog resets the received amount to the
        // due amount and drops any earlier entry.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                initData();
            }
        });
    }

    private void initData() {
        inAmtTe.setEnabled(true);
        payAmtTe.setChangeText(StringHelp.formatMoneyFen(payAmt));
        inAmtTe.setChangeText(StringHelp.formatMoneyFen(payAmt));
    }


    /**
     * Only stores the value; the displayed fields change on the next show, when initData runs.
     */
    public void setPayAmt(long payAmt) {
        this.payAmt = payAmt;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.confirmBtn:
                if (listener != null) {
                    // Reads the current text of the received field; with no listener, confirm just
                    // closes the dialog.
                    long inAmt = AmtHelps.strToAmt(inAmtTe.getEditText().getText().toString()).longValue();
                    listener.cashInputSumbit(inAmt);
                }
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        if (listener != null) {
            listener.dimiss();
        }
        super.dismiss();
    }

    /**
     * Callback pair for the dialog: the submitted amount on confirm, and a notice on every
     * dismissal.
     */
    public interface CashInputListener {
        void cashInputSumbit(long realAmt);

        void dimiss();
    }
}
