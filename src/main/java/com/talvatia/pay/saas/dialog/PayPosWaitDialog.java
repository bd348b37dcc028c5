/*
 * A fragment dialog shown while an external POS terminal handles a payment or refund, displaying
 * the amount, order number, transaction id, a prompt and an animation. For Octopus payments the
 * caller drives a small state machine through showOcrlMessage, showRetryChoice,
 * showCancellationPending and showFinalError. renderOctopusState maps that state to the error
 * text, the retry button and the cancel button's label and enabled state. Cancel notifies
 * OnPayPosWaitListener; other payment types close at once, while Octopus stays open until the
 * caller pushes a new state. dismiss drops every callback.
 */
package com.talvatia.pay.saas.dialog;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talvatia.pay.baselibrary.LanguageUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.thirdPay.ThirdPayAction;
import com.talvatia.pay.saas.thirdPay.ThirdPayEnum;
import com.talvatia.pay.saas.thirdPay.ThirdPayParams;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

public class PayPosWaitDialog extends BaseDialogFragment {
    /**
     * These states only change the UI when payEnum is THIRD_OCTOPUS.
     */
    private static final int STATE_WAITING = 0;
    private static final int STATE_RETRY = 1;
    private static final int STATE_CANCELLING = 2;
    private static final int STATE_FINAL_ERROR = 3;
    private ImageView gifIv;
    private ImageView logoIv;
    private Button cancelBtn, retryBtn;
    private TextView ocrlErrorTv;
    TextView amtTv, orderNoTv, paySsnTv;
    private String customPrompt;
    TextView  titleTv;
    ThirdPayAction payAction;
    private OnPayPosWaitListener onPayPosWaitListener;
    private Runnable onRetryListener;
    private Runnable onFinalErrorAcknowledged;
    private String ocrlErrorMessage;
    private int octopusState;
    ThirdPayParams payParams;

    /** For the framework's restore when the screen is recreated; BaseDialogFragment.onCreate closes that copy. */
    public PayPosWaitDialog() {
    }

    public PayPosWaitDialog(ThirdPayAction payAction, ThirdPayParams payParams) {
        this.payAction = payAction;
        this.payParams = payParams;
        // Clears the base class's isCanKeyBoard flag for this dialog.
        isCanKeyBoard = false;
    }

    public void setCustomPrompt(String customPrompt) {
        this.customPrompt = customPrompt;
    }

    /**
     * Before initView the text is only stored and applied there; afterwards the title changes at
     * once.
     */
    public void updatePrompt(String customPrompt) {
        this.customPrompt = customPrompt;
        if (titleTv != null) {
            titleTv.setText(customPrompt);
        }
    }

    public void setOnPayPosWaitListener(OnPayPosWaitListener onPayPosWaitListener) {
        this.onPayPosWaitListener = onPayPosWaitListener;
    }

    public void setOnRetryListener(Runnable onRetryListener) {
        this.onRetryListener = onRetryListener;
    }

    /**
     * Passing null hides the error text and returns to the waiting state, as the retry handler
     * does.
     */
    public void showOcrlMessage(String message) {
        ocrlErrorMessage = message;
        octopusState = STATE_WAITING;
        renderOctopusState();
    }

    public void showRetryChoice(String message) {
        ocrlErrorMessage = message;
        octopusState = STATE_RETRY;
        renderOctopusState();
    }

    public void showCancellationPending() {
        octopusState = STATE_CANCELLING;
        renderOctopusState();
    }

    public void showFinalError(String message, Runnable onAcknowledged) {
        ocrlErrorMessage = message;
        onFinalErrorAcknowledged = onAcknowledged;
        octopusState = STATE_FINAL_ERROR;
        renderOctopusState();
    }

    /**
     * Does nothing for non-Octopus payments or before initView binds the views; initView calls it
     * again, so state set earlier is applied then.
     */
    private void renderOctopusState() {
        if (payParams.payEnum != ThirdPayEnum.THIRD_OCTOPUS || ocrlErrorTv == null) {
            return;
        }
        ocrlErrorTv.setText(ocrlErrorMessage);
        ocrlErrorTv.setVisibility(TextUtils.isEmpty(ocrlErrorMessage) ? View.GONE : View.VISIBLE);
        retryBtn.setVisibility(octopusState == STATE_RETRY ? View.VISIBLE : View.GONE);
        // While cancellation is pending, the cancel button is disabled, so it can't fire another
        // cancel.
        cancelBtn.setEnabled(octopusState != STATE_CANCELLING);
        cancelBtn.setText(octopusState == STATE_FINAL_ERROR ? R.string.que_ding : R.string.cancel);
    }

    @Override
    public void dismiss() {
        // Callbacks are nulled so clicks or state pushes after closing reach no caller.
        onPayPosWaitListener = null;
        onRetryListener = null;
        onFinalErrorAcknowledged = null;
        super.dismiss();
    }

    @Override
    protected void initView() {
        gifIv = findViewById(R.id.gifIv);
        logoIv = findViewById(R.id.logoIv);
        cancelBtn = findViewById(R.id.cancelBtn);
        retryBtn = findViewById(R.id.retryBtn);
        ocrlErrorTv = findViewById(R.id.ocrlErrorTv);
        amtTv = findViewById(R.id.amtTv);
        orderNoTv = findViewById(R.id.orderNoTv);
        paySsnTv = findViewById(R.id.paySsnTv);
        titleTv = findViewById(R.id.titleTv);
        // payAmt is in fen; zero or negative amounts hide the line.
        if (payParams.payAmt > 0) {
            amtTv.setText(StringHelp.formatSymbolMoneyFen(payParams.payAmt));
            amtTv.setVisibility(View.VISIBLE);
        } else {
            amtTv.setVisibility(View.GONE);
        }
        orderNoTv.setVisibility(View.GONE);
        paySsnTv.setVisibility(View.GONE);

        if (TextUtils.isEmpty(payParams.orderNo)) {
            orderNoTv.setVisibility(View.GONE);
        } else {
            orderNoTv.setVisibility(View.VISIBLE);
            orderNoTv.setText(I18nUtils.getString(R.string.pay_pos_wait_order_number, payParams.orderNo));
        }
        if (TextUtils.isEmpty(payParams.transactionId)) {
            paySsnTv.setVisibility(View.GONE);
        } else {
            paySsnTv.setVisibility(View.VISIBLE);
            paySsnTv.setText(I18nUtils.getString(R.string.liu_shui_hao_b) + payParams.transactionId);
        }

        // A non-empty custom prompt takes priority over the title chosen from payAction.
        if (customPrompt != null && !customPrompt.isEmpty()) {
            titleTv.setText(customPrompt);
        } else {
            switch (payAction) {
                case ORDER_PAY:
                    titleTv.setText(I18nUtils.getString(payParams.payEnum == ThirdPayEnum.THIRD_OCTOPUS ?
                            R.string.qing_zai_du_ka_qi_shang_pai_ka : R.string.qing_deng_dai_poszhi_fu));
                    break;
                case ORDER_REFUND:
                    titleTv.setText(I18nUtils.getString(R.string.qing_deng_dai_posche_xiao_jiao_yi));
                    titleTv.setTextColor(LanguageUtils.getColor(R.color.red));
                    break;
            }
        }

        if(payParams.payEnum==ThirdPayEnum.THIRD_OCTOPUS){
            logoIv.setVisibility(View.VISIBLE);
            // Octopus hides the transaction id even when one was supplied.
            paySsnTv.setVisibility(View.GONE);
            logoIv.setImageResource(R.mipmap.octopus_logo);
        }else {
            logoIv.setVisibility(View.GONE);
        }
        if (payParams.payEnum == ThirdPayEnum.THIRD_OCTOPUS) {
            ViewGroup.LayoutParams layoutParams = gifIv.getLayoutParams();
            // Converts 260 dp to pixels. For example, at density 2.0 the height becomes 520 px.
            layoutParams.height = Math.round(260f * getResources().getDisplayMetrics().density);
            gifIv.setLayoutParams(layoutParams);
            Glide.with(this).load(R.drawable.or3_reader_with_stand).into(gifIv);
        } else {
            Glide.with(this).asGif().load("file:///android_asset/res/pos_wait_pay.gif").into(gifIv);
        }
        renderOctopusState();
        // The retry handler runs only when a retry listener is set, and it clears the error
        // message back to waiting before running it.
        retryBtn.setOnClickListener(view -> {
            if (onRetryListener != null) {
                showOcrlMessage(null);
                onRetryListener.run();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (octopusState == STATE_FINAL_ERROR) {
                    // The callback is read before dismiss because dismiss nulls the field.
                    Runnable callback = onFinalErrorAcknowledged;
                    dismiss();
                    if (callback != null) {
                        callback.run();
                    }
                    return;
                }
                if (onPayPosWaitListener != null) {
                    onPayPosWaitListener.onPayPosCancel();
                }
                // Octopus stays open after a cancel request and waits for the caller to push a
                // state.
                if (payParams.payEnum != ThirdPayEnum.THIRD_OCTOPUS) {
                    dismiss();
                }
            }
        });
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_pay_pos_wait;
    }

    public interface OnPayPosWaitListener {
        public void onPayPosCancel();
    }
}
