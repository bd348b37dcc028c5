/*
 * Shows a success message with an icon and a confirm button that counts down the seconds left. The
 * countdown ending and a tap on confirm both lead to success(), which acts only once. The setters
 * return the dialog for chaining and take effect only if called before the dialog is created,
 * because onCreate reads desc, icon and countDown a single time. success() stops the timer and
 * hands the dialog to OnSuccessListener, which then has to close it; with no listener, the dialog
 * closes itself.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.talvatia.pay.dialog.FyBaseDialog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.databinding.LayoutSuccessDialogBinding;
import com.talvatia.pay.saas.utils.CountDownUtil;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 成功提示：图标和说明，确认键上倒计时，倒计时结束或点确认时回调 OnSuccess（由回调关闭）
 */
public class SuccessCountDownDialog extends FyBaseDialog implements CountDownUtil.CountDownListener {
    private LayoutSuccessDialogBinding binding;
    /**
     * The number of seconds before the automatic confirm; 3 unless setCountDown changes it.
     */
    private int countDown = 3;
    private String desc;
    private int iconResId;
    private OnSuccessListener onSuccessListener;
    private CountDownUtil countDownUtil;
    /**
     * Stops the callback from running twice when the timer finishes and the button is tapped.
     */
    private boolean called;

    public SuccessCountDownDialog(Context context) {
        super(context, R.style.Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutSuccessDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        binding.changeTv.setVisibility(View.GONE);
        binding.desc.setText(desc);
        // 0 means no icon was set, so the layout's own image stays.
        if (iconResId != 0) {
            binding.icon.setImageResource(iconResId);
        }
        binding.submitTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                success();
            }
        });
        updateButton(countDown);
        // Ticks once a second over countDown seconds; for example, 3 gives a 3000 ms timer.
        countDownUtil = new CountDownUtil(countDown * 1000L, 1000, this);
        countDownUtil.start();
    }

    private void updateButton(long seconds) {
        binding.submitTxt.setText(I18nUtils.getString(R.string.confirm) + "(" + seconds + "s)");
    }

    private void success() {
        if (called) {
            return;
        }
        called = true;
        if (countDownUtil != null) {
            countDownUtil.cancel();
        }
        if (onSuccessListener != null) {
            onSuccessListener.OnSuccess(this);
        } else {
            dismiss();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds the remaining milliseconds up, so 2001 ms shows 3s, 2000 ms shows 2s and 1 ms
        // still shows 1s.
        updateButton((millisUntilFinished + 999) / 1000);
    }

    @Override
    public void onFinish() {
        success();
    }

    @Override
    public void dismiss() {
        // Stops the timer on every close, so onFinish cannot call success() on a closed dialog.
        if (countDownUtil != null) {
            countDownUtil.cancel();
        }
        super.dismiss();
    }

    /**
     * @param seconds 自动确认前的秒数
     */
    public SuccessCountDownDialog setCountDown(int seconds) {
        this.countDown = seconds;
        return this;
    }

    public SuccessCountDownDialog setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public SuccessCountDownDialog setIcon(int iconResId) {
        this.iconResId = iconResId;
        return this;
    }

    public SuccessCountDownDialog setOnSuccessListener(OnSuccessListener listener) {
        this.onSuccessListener = listener;
        return this;
    }

    public interface OnSuccessListener {
        void OnSuccess(Dialog dialog);
    }
}
