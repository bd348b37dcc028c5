/*
 * Wraps the inflated key layout and one NumKeyWork. The digit keys, "00" and the bottom-right key
 * all send their label to NumKeyWork.applyText, and notifyText pushes each accepted edit to the
 * bound TextView and the listener. getConfig returns the live config, so a caller changes it in
 * place and then calls initView to read the bounds and key visibility again. setListenerTextView
 * also reads the bounds again and starts from the TextView's text.
 */
package com.talvatia.pay.saas.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.databinding.KeyboardNumLayoutBinding;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 数字键盘：按键按 {@link KeyboardConfig} 的规则（见 {@link NumKeyWork}）写入绑定的 TextView，
 * 每次变化回调 onKeyboardValueChange，确认键回调 onKeyboardConfirm（小于最小值时提示并不确认）。
 * 改了配置后调用 initView 刷新按键。
 */
public class NumKeyboardView extends FrameLayout implements View.OnClickListener {
    private final KeyboardNumLayoutBinding binding;
    /**
     * Owns the input rules and the typed text; this view only forwards clicks to it and shows its
     * result.
     */
    private final NumKeyWork work = new NumKeyWork();
    private TextView listenerTextView;
    private OnKeyboardListener onKeyboardListener;
    /**
     * 证件号模式：右下键输入 "X" 代替小数点
     */
    private boolean isUserId;

    public NumKeyboardView(Context context) {
        this(context, null);
    }

    public NumKeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = KeyboardNumLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        Button[] digits = {binding.num0, binding.num1, binding.num2, binding.num3, binding.num4,
                binding.num5, binding.num6, binding.num7, binding.num8, binding.num9};
        for (int i = 0; i < digits.length; i++) {
            // Each digit key's label comes from its index, and that label is the value passed to
            // applyText.
            digits[i].setText(String.valueOf(i));
            digits[i].setOnClickListener(this);
        }
        binding.num00.setText("00");
        binding.num00.setOnClickListener(this);
        // The right key gets no text here; updateRightKey gives it "." or "X".
        binding.numRight.setOnClickListener(this);
        binding.del.setOnClickListener(this);
        binding.clear.setText(I18nUtils.getString(R.string.qing_kong));
        binding.clear.setOnClickListener(this);
        binding.confirm.setText(I18nUtils.getString(R.string.que_ren));
        binding.confirm.setOnClickListener(this);
        // Runs last so the confirm key and the right key match the default config from the start.
        initView();
    }

    public KeyboardConfig getConfig() {
        return work.config;
    }

    public void setConfig(KeyboardConfig config) {
        // A null config is replaced by a fresh default; the new bounds are not read until initView
        // or setListenerTextView.
        work.config = config == null ? new KeyboardConfig() : config;
    }

    /**
     * 按当前配置显示按键：确认键、右下键（小数点/X）
     */
    public void initView() {
        // initMinMax also resets the first-input state from the config.
        work.initMinMax();
        KeyboardConfig config = work.config;
        boolean showConfirm = config.isShowConfirm();
        binding.confirm.setVisibility(showConfirm ? VISIBLE : GONE);
        // The two placeholder views are shown exactly when the confirm key is hidden.
        binding.conifrmEmpty1.setVisibility(showConfirm ? GONE : VISIBLE);
        binding.conifrmEmpty2.setVisibility(showConfirm ? GONE : VISIBLE);
        updateRightKey();
    }

    /**
     * 绑定输入框，以它现有的文字开始输入；tv 为 null 时解除绑定
     */
    public void setListenerTextView(TextView tv, OnKeyboardListener listener) {
        this.listenerTextView = tv;
        this.onKeyboardListener = listener;
        work.initMinMax();
        // Starts from the TextView's text through setText, so a numeric type drops text that is
        // not a number.
        work.setText(tv == null ? "" : tv.getText().toString());
        updateRightKey();
    }

    public void setUserId(boolean isUserId) {
        this.isUserId = isUserId;
        updateRightKey();
    }

    /**
     * 清空输入并通知
     */
    public void clear() {
        work.reset();
        notifyText();
    }

    private void updateRightKey() {
        if (isUserId) {
            // In user id mode "X" goes to applyText like any key, so it is only typed with the
            // TEXT type; other types refuse it as a non-digit.
            binding.numRight.setText("X");
            binding.numRight.setVisibility(VISIBLE);
        } else {
            binding.numRight.setText(".");
            // INVISIBLE keeps the key's space in the layout, so the other keys do not move when
            // types without decimals hide the point.
            binding.numRight.setVisibility(work.config.getInputType().decimalLen > 0 ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.del) {
            // Notifies only if a character was actually removed.
            if (work.delete()) {
                notifyText();
            }
        } else if (v == binding.clear) {
            clear();
        } else if (v == binding.confirm) {
            confirm();
        } else if (v instanceof Button) {
            if (work.applyText(((Button) v).getText().toString())) {
                notifyText();
            }
        }
    }

    private void confirm() {
        // With minimum "10" and input "5", confirm shows the message with the minimum appended and
        // does not call the listener.
        if (work.isBelowMin()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ru_zhi_bu_neng_xiao_yu) + work.getMinValue());
            return;
        }
        if (onKeyboardListener != null) {
            // Confirm neither hides the keyboard nor clears the input.
            onKeyboardListener.onKeyboardConfirm(work.text.toString());
        }
    }

    private void notifyText() {
        String value = work.text.toString();
        if (listenerTextView != null) {
            listenerTextView.setText(value);
            // Moves the cursor to the end so it follows the typed text.
            if (listenerTextView instanceof EditText) {
                ((EditText) listenerTextView).setSelection(listenerTextView.getText().length());
            }
        }
        if (onKeyboardListener != null) {
            onKeyboardListener.onKeyboardValueChange(listenerTextView, value);
        }
    }
}
