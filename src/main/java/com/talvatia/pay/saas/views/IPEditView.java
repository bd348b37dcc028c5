/*
 * Edits an IPv4 address as four text parts filled from the embedded number keyboard rather than
 * the system keyboard. The constructor wires every part to onClick and sets up the keyboard once.
 * select then points the keyboard at one part at a time and installs a listener that moves to the
 * next part after three characters or a confirm. setIpContent fills the parts and restarts at the
 * first, and getText joins them with dots, optionally validating each one through isPartValid.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.saas.databinding.ViewIpEditViewBinding;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;

/**
 * IPv4 地址输入：四段，每段 0-255，用自带的数字键盘输入；一段输满 3 位或按确认键跳到下一段
 */
public class IPEditView extends LinearLayout implements View.OnClickListener {
    private final ViewIpEditViewBinding binding;
    private final TextView[] parts;
    /**
     * Index of the part the keyboard writes into; it is -1 only until the constructor's select(0)
     * runs.
     */
    private int selectIndex = -1;

    public IPEditView(Context context) {
        this(context, null);
    }

    public IPEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IPEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        binding = ViewIpEditViewBinding.inflate(LayoutInflater.from(context), this, true);
        parts = new TextView[]{binding.firstIpEt, binding.secondIpEt, binding.thirdIpEt, binding.fourthIpEt};
        for (TextView part : parts) {
            part.setOnClickListener(this);
        }
        // Integer input with limit 255 and at most three characters; this one config serves all
        // four parts, since select only swaps the target view.
        binding.numKeyboardView.getConfig().reset()
                .setInputType(KeyboardConfig.TextInputType.INT)
                .setMaxValue("255")
                .setMaxLength(3)
                .setFirstInputClear(true);
        binding.numKeyboardView.initView();
        select(0);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < parts.length; i++) {
            if (parts[i] == v) {
                select(i);
            }
        }
    }

    private void select(int index) {
        // Out-of-range indexes are ignored, such as 4 after the last part, so entry stays on the
        // fourth part instead of wrapping.
        if (index < 0 || index >= parts.length) {
            return;
        }
        selectIndex = index;
        for (int i = 0; i < parts.length; i++) {
            parts[i].setSelected(i == index);
        }
        // A fresh listener is attached on each selection; it reads selectIndex when called, which
        // equals index at that point.
        binding.numKeyboardView.setListenerTextView(parts[index], new OnKeyboardListener() {
            @Override
            public void onKeyboardValueChange(android.widget.TextView textView, String value) {
                // Typing "192" in part 0 gives length 3 and moves on to part 1; in part 3 the move
                // asks for index 4 and nothing changes.
                if (value.length() >= 3) {
                    select(selectIndex + 1);
                }
            }

            @Override
            public void onKeyboardConfirm(String value) {
                select(selectIndex + 1);
            }
        });
    }

    /**
     * 显示已有地址，如 "192.168.1.10"
     */
    public void setIpContent(String ip) {
        // Null gives no values; "10.0.1" fills 10, 0 and 1 and clears the fourth part, and
        // segments after the fourth are dropped.
        String[] values = ip == null ? new String[0] : ip.trim().split("\\.");
        for (int i = 0; i < parts.length; i++) {
            parts[i].setText(i < values.length ? values[i] : "");
        }
        select(0);
    }

    /**
     * @param check true 时四段都要填且在 0-255，否则返回空串
     * @return 用 "." 连接的四段
     */
    public String getText(boolean check) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            String value = parts[i].getText().toString().trim();
            // With check, the first invalid part aborts with an empty string; without it, a value
            // like "192.168.." can come back with empty parts.
            if (check && !isPartValid(value)) {
                return "";
            }
            if (i > 0) {
                sb.append('.');
            }
            sb.append(value);
        }
        return sb.toString();
    }

    static boolean isPartValid(String value) {
        // The length test runs before parseInt, so parsing cannot overflow; isDigitsOnly rejects
        // signs, and "007" passes as 7.
        if (TextUtils.isEmpty(value) || value.length() > 3 || !TextUtils.isDigitsOnly(value)) {
            return false;
        }
        return Integer.parseInt(value) <= 255;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (TextView part : parts) {
            part.setEnabled(enabled);
        }
        // Disabling also hides the keyboard, so no part can be edited while disabled.
        binding.numKeyboardView.setVisibility(enabled ? VISIBLE : GONE);
    }
}
