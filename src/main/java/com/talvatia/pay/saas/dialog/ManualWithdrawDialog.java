/*
 * Dialog fragment for taking cash out of the register. It fetches the current cash balance, caps
 * the numeric keyboard at that balance, and collects an amount, one of five reason codes, an
 * optional remark and a print choice. Confirm checks the amount against the fetched balance and
 * sends the withdrawal through DataManager. On success it optionally prints the returned record,
 * passes the record to OnWithdrawListener and closes. The amounts and the balance are kept in fen
 * as long values, and the print choice is remembered in shared preferences between openings.
 */
package com.talvatia.pay.saas.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.model.ShopCashInfoModel;
import com.talvatia.pay.saas.model.ShopCashRecordModel;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

public class ManualWithdrawDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Preference key for the print checkbox, which defaults to checked when no value has been
     * saved.
     */
    private static final String SP_KEY_PRINT_CB = "manual_withdraw_print_cb";

    private TextView cashBalanceTv;
    private TextView editText;
    private RadioGroup reasonRg;
    private TextView remarkTv;
    private CheckBox printCb;
    private OnWithdrawListener onWithdrawListener;
    /**
     * Balance in fen. It stays 0 until queryCashierBalance succeeds, and confirm rejects any
     * amount above it, so nothing can be withdrawn before a successful fetch.
     */
    private long cashBalance = 0L;
    private String remarkText = "";

    public interface OnWithdrawListener {
        void onWithdrawSuccess(ShopCashRecordModel record);
    }

    public ManualWithdrawDialog() {
        isCanKeyBoard = false;
    }

    @Override
    protected void onInputConfig() {
        super.onInputConfig();
    }

    @Override
    protected void initView() {
        cashBalanceTv = findViewById(R.id.cashBalanceTv);
        editText = findViewById(R.id.editText);
        reasonRg = findViewById(R.id.reasonRg);
        remarkTv = findViewById(R.id.remarkTv);
        printCb = findViewById(R.id.printCb);

        // Starts with no reason selected, so getWithdrawReasonCode returns null until the user
        // picks one.
        reasonRg.clearCheck();
        numKeyboardView.initView();
        numKeyboardView.setBackgroundResource(R.color.tran);

        cashBalanceTv.setText("--");
        printCb.setChecked(SharedPreferencesUtil.get(SP_KEY_PRINT_CB, true));

        // Sets up the keyboard with the initial balance of 0 as its maximum; queryCashierBalance
        // calls this again once the real balance arrives.
        initKeyNumber();
        findViewById(R.id.remarkLy).setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        queryCashierBalance();
    }

    /**
     * Binds the embedded keyboard to the amount field as a money input capped at the current
     * balance. It shows no confirm key, and the first press replaces the text.
     */
    private void initKeyNumber() {
        numKeyboardView.getConfig()
                .setFirstInputClear(true)
                .setShowConfirm(false)
                .setMaxValue(StringHelp.formatMoneyFen(cashBalance))
                .setInputType(KeyboardConfig.TextInputType.AMT);
        numKeyboardView.setListenerTextView(editText, new OnKeyboardListener() {
            @Override
            public void onKeyboardValueChange(TextView textView, String value) {
                super.onKeyboardValueChange(textView, value);
            }
        });
    }

    private void queryCashierBalance() {
        DataManager.getInstance().queryCashierBalance(new OnDataListener<ShopCashInfoModel>() {
            @Override
            public void callBack(HttpStatus<ShopCashInfoModel> t) {
                // On failure the balance keeps its previous value and the keyboard is not
                // reconfigured.
                if (!t.success) {
                    AppInfoUtils.toast(t.msg);
                    return;
                }
                // A missing body or balance gives 0. Example: a balance of 12050 fen is shown
                // through formatSymbolMoneyFen and also becomes the keyboard's maximum.
                cashBalance = t.success && t.obj != null && t.obj.getCurrentBalance() != null
                        ? t.obj.getCurrentBalance().longValue() : 0L;
                if (cashBalanceTv != null) {
                    cashBalanceTv.setText(StringHelp.formatSymbolMoneyFen(cashBalance));
                }
                initKeyNumber();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the keyboard from the amount field and drops the listener, so a withdraw
        // response that arrives later does not reach the caller.
        if (numKeyboardView != null) {
            numKeyboardView.setListenerTextView(null, null);
        }
        onWithdrawListener = null;
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are ignored, which keeps a double tap on confirm from sending two
        // withdrawals.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        int i = v.getId();
        if (i == R.id.cancelBtn) {
            dismiss();
        } else if (i == R.id.confirmBtn) {
            confirm();
        } else if (i == R.id.remarkLy) {
            showRemarkInput();
        }
    }

    private void showRemarkInput() {
        InputTextDialog inputTextDialog = new InputTextDialog(getContext(), true,
                I18nUtils.getString(R.string.qing_shu_ru_bei_zhu), remarkText,
                cs -> {
                    // The remark is trimmed, and a null result is stored as an empty string, so
                    // the request never carries a null remark.
                    remarkText = cs == null ? "" : cs.toString().trim();
                    remarkTv.setText(remarkText);
                });
        inputTextDialog.show();
    }

    private void confirm() {
        String amtStr = editText.getText().toString();
        if (TextUtils.isEmpty(amtStr)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_ti_xian_jin_e));
            return;
        }

        // The entered text is converted to fen so it can be compared with cashBalance. Zero,
        // negative or over-balance amounts stop here with a message, and the over-balance message
        // names the available balance.
        long withdrawAmtFen = StringHelp.yuanFormatFen(amtStr);
        if (withdrawAmtFen <= 0L) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.ti_xian_jin_e_bi_xu_da_yu_ling));
            return;
        }
        if (withdrawAmtFen > cashBalance) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.ti_xian_jin_e_bu_neng_chao_guo_dang_qian_qian_xiang_xian_jin_yu_e) + StringHelp.formatSymbolMoneyFen(cashBalance));
            return;
        }

        String withdrawReason = getWithdrawReasonCode();
        if (TextUtils.isEmpty(withdrawReason)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_ti_qu_yuan_yin));
            return;
        }

        // The print choice is saved before the request is sent, so it is kept even when the
        // withdrawal fails.
        boolean needPrint = printCb.isChecked();
        SharedPreferencesUtil.put(SP_KEY_PRINT_CB, needPrint);

        ShopCashRecordModel model = new ShopCashRecordModel();
        model.setWithdrawAmt(withdrawAmtFen);
        model.setWithdrawReason(withdrawReason);
        model.setRemark(remarkText);

        DataManager.getInstance().cashierWithdraw(model, new OnDataListener<ShopCashRecordModel>() {
            @Override
            public void callBack(HttpStatus<ShopCashRecordModel> t) {
                if (t.success) {
                    AppInfoUtils.toast(t.msg);
                    // Printing needs both the checkbox and a returned record. A success with no
                    // body still passes null to the listener and closes the dialog.
                    if (needPrint && t.obj != null) {
                        PrintManager.getInstance().printManualWithdraw(t.obj, false);
                    }
                    if (onWithdrawListener != null) {
                        onWithdrawListener.onWithdrawSuccess(t.obj);
                    }
                    dismiss();
                } else {
                    AppInfoUtils.toast(t.msg);
                }
            }
        });
    }

    /**
     * Maps the checked radio button to a reason code from "1" to "5". It returns null when none is
     * checked, which confirm treats as a missing reason.
     */
    private String getWithdrawReasonCode() {
        int checkedId = reasonRg.getCheckedRadioButtonId();
        if (checkedId == R.id.reason1Rb) {
            return "1";
        } else if (checkedId == R.id.reason2Rb) {
            return "2";
        } else if (checkedId == R.id.reason3Rb) {
            return "3";
        } else if (checkedId == R.id.reason4Rb) {
            return "4";
        } else if (checkedId == R.id.reason5Rb) {
            return "5";
        }
        return null;
    }

    public void setOnWithdrawListener(OnWithdrawListener onWithdrawListener) {
        this.onWithdrawListener = onWithdrawListener;
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_manual_withdraw_layout;
    }
}
