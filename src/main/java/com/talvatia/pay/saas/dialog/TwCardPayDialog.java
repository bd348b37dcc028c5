/*
 * Drives a card-terminal payment for a fixed amount through the CardPayManager singleton and
 * reports success to OnTwPayListener. initView registers onCardPayListener with the manager, and
 * the confirm button starts payOrderAmt. The manager then reports waiting and the final result
 * through that listener. A terminal success or a confirmed manual override sets isPaySuccess and
 * calls paySuccess, which dismisses and then notifies. Each dismiss releases the manager with
 * isPaySuccess.
 */
package com.talvatia.pay.saas.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.paydevice.CardPayManager;
import com.talvatia.pay.device.paydevice.OnCardPayListener;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

public class TwCardPayDialog extends BaseDialogFragment {
    /**
     * Amount sent to the terminal and shown through StringHelp.formatMoneyFen.
     */
    long payAmt = 0;
    PayTypeModel payTypeModel;
    TextView editText;
    Button overPayBtn;
    Button confirmBtn;
    TextView errorMsgTv;
    ProgressBar progressView;
    OnTwPayListener onTwPayListener;
    /**
     * Set when the terminal reports that it is waiting and never reset here, so from then on the
     * close button always goes through the warning dialog.
     */
    private boolean isWaitPay = false;
    /**
     * Passed to release in dismiss; both success paths set it before paySuccess so the release
     * sees true.
     */
    private boolean isPaySuccess = false;
    /**
     * Shows the close button again; posted ten seconds after waiting starts and removed in
     * dismiss.
     */
    private Runnable closeViewRunnable = new Runnable() {
        @Override
        public void run() {
            closeView.setVisibility(View.VISIBLE);
        }
    };

    /** For the framework's restore when the screen is recreated; BaseDialogFragment.onCreate closes that copy. */
    public TwCardPayDialog() {
    }

    public TwCardPayDialog(PayTypeModel payTypeModel, long payAmt, OnTwPayListener onTwPayListener) {
        super();
        this.payTypeModel = payTypeModel;
        this.payAmt = payAmt;
        this.onTwPayListener = onTwPayListener;
        this.isCanKeyBoard = false;
    }

    @Override
    protected void initView() {
        overPayBtn = (Button) findViewById(R.id.overPayBtn);
        confirmBtn = (Button) findViewById(R.id.confirmBtn);
        editText = (TextView) findViewById(R.id.editText);
        errorMsgTv = (TextView) findViewById(R.id.errorMsgTv);
        editText.setText(StringHelp.formatMoneyFen(payAmt));
        progressView = (ProgressBar) findViewById(R.id.progressView);
        // Starts idle with confirm enabled and the spinner hidden; updateState below may disable
        // confirm again when the terminal cannot take a task.
        isWaitState(false);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                onSendPay();
            }
        });
        overPayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                onSuccessAlert();
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                onCancelAlert();
            }
        });
        // Registering here routes the terminal's open state, waiting and result events into this
        // dialog's views.
        CardPayManager.getInstance().setCardPayListener(onCardPayListener);
        updateState();
    }

    /**
     * 手动确认收款成功
     */
    private void onSuccessAlert() {
        String allMsg = I18nUtils.getString(R.string.qing_que_ren_dshi_fou_zhen_shi_shou_dao_kou_kuan_xin_xi_j);
        XLog.d(TAG + " onSuccessAlert " + allMsg);
        // The manual path asks for confirmation first. On OK it tells the manager, marks success
        // and finishes exactly like a terminal success.
        DialogUtils.showWarnDialog(getMainActivity(), allMsg, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                CardPayManager.getInstance().manualPaySuccess();
                isPaySuccess = true;
                paySuccess();
            }
        });
    }

    private void onCancelAlert() {
        XLog.d(TAG + " onCancelAlert 点击取消支付");
        // Before the terminal reports waiting, no payment is in flight, so the dialog closes
        // without asking.
        if (!isWaitPay) {
            dismiss();
            return;
        }
        SpannableStringBuilder allMsg = new SpannableStringBuilder();
        String msgNext = I18nUtils.getString(R.string.dang_qian_deng_dai_zhi_fu_zhong_dque_ren_qu_xiao_zhi_fu_qru_guo_guan_bi_hou_dyou_ke_neng_hui_zao_cheng_che_xiao_tui_kuan_rj);
        StringHelp.hignStr(allMsg, msgNext, Color.RED);
        XLog.d(TAG + " onCancelAlert " + allMsg);
        DialogUtils.showWarnDialog(getMainActivity(),
                allMsg, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        // Closing the warning is wrapped in a try, so an exception there still
                        // lets this dialog close on the next line.
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dismiss();
                    }
                });
    }


    private void updateState() {
        // The confirm button follows isCanTask: disabled with a connection error text when false,
        // enabled with the error cleared when true.
        if (!CardPayManager.getInstance().isCanTask()) {
            errorMsgTv.setText(I18nUtils.getString(R.string.xiao_yuan_she_bei_lian_jie_yi_chang));
            confirmBtn.setEnabled(false);
        } else {
            confirmBtn.setEnabled(true);
            errorMsgTv.setText("");
        }
    }

    OnCardPayListener onCardPayListener = new OnCardPayListener() {
        @Override
        public void cardPayOpenState(boolean openSuccess, String openMsg) {
            if (!openSuccess) {
                errorMsgTv.setText(openMsg);
            }
            // updateState runs after every open report and rewrites the confirm state and error
            // text from isCanTask.
            updateState();
        }

        @Override
        public void cardPayWaitPay() {
            isWaitPay = true;
            closeView.setVisibility(View.GONE);
            // The close button is hidden during the wait; 1000 * 10 = 10000 ms later,
            // closeViewRunnable shows it again.
            closeView.postDelayed(closeViewRunnable, 1000 * 10);
        }

        @Override
        public void cardPayNotify(boolean isSuccess, String msg) {
            // A failure is shown as a toast and in errorMsgTv and returns the dialog to idle so
            // confirm can be pressed again, while isWaitPay stays true.
            if (!isSuccess) {
                AppInfoUtils.toast(msg);
                errorMsgTv.setText(msg);
                isWaitState(false);
                return;
            }
            isPaySuccess = true;
            paySuccess();
        }
    };

    private void onSendPay() {
        // The isCanTask check is repeated because the terminal state may have changed since
        // updateState last ran.
        if (!CardPayManager.getInstance().isCanTask()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.xiao_yuan_she_bei_wei_lian_jie_i));
            return;
        }
        CardPayManager.getInstance().payOrderAmt(payAmt);
        // The wait state disables confirm, so the amount cannot be sent again while a payment is
        // pending.
        isWaitState(true);
    }

    private void paySuccess() {
        // dismiss runs before the listener, so the manager has already been released with success
        // when onTwPaySuccess fires.
        dismiss();
        if (onTwPayListener != null) {
            onTwPayListener.onTwPaySuccess(payAmt, payTypeModel);
        }
    }

    @Override
    public void dismiss() {
        // Cancels a pending reveal of the close button so it never runs after close, then releases
        // the manager with the outcome.
        closeView.removeCallbacks(closeViewRunnable);
        CardPayManager.getInstance().release(isPaySuccess);
        super.dismiss();
    }

    private void isWaitState(boolean isWait) {
        if (isWait) {
            confirmBtn.setEnabled(false);
            progressView.setVisibility(View.VISIBLE);
        } else {
            confirmBtn.setEnabled(true);
            progressView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_tw_card_pay_layout;
    }

    public interface OnTwPayListener {
        void onTwPaySuccess(long money, PayTypeModel payTypeModel);
    }
}
