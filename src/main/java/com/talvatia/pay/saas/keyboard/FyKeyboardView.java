/*
 * Builds a full keyboard in code: one row of keys per string in ROWS, then a bottom row of clear,
 * hide and confirm, with this view as the click listener of every button. The typed text lives in
 * its own buffer, which setListenerTextView seeds from the bound TextView. Each character, delete
 * or clear key edits the buffer, copies it into the TextView, moves an EditText's cursor to the
 * end and reports the value. Confirm and hide only call the listener and leave the buffer as it
 * is.
 */
package com.talvatia.pay.saas.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 搜索用的全键盘（数字和大写字母，及 InputEmailDialog 输入邮箱用的 @ 和 .），按键写入绑定的 TextView 并回调 onKeyboardValueChange，
 * 确认键回调 onKeyboardConfirm，收起键隐藏键盘并回调 onKeyboardCancel
 */
public class FyKeyboardView extends LinearLayout implements View.OnClickListener {
    /**
     * Each character becomes one key whose label is the character itself, and onClick appends that
     * label, so editing a string here changes both the layout and what is typed.
     */
    private static final String[] ROWS = {"1234567890", "QWERTYUIOP", "ASDFGHJKL", "ZXCVBNM@."};
    private final StringBuilder text = new StringBuilder();
    private TextView listenerTextView;
    private OnKeyboardListener onKeyboardListener;
    private Button deleteBtn, clearBtn, hideBtn, confirmBtn;

    public FyKeyboardView(Context context) {
        this(context, null);
    }

    public FyKeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FyKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        for (String row : ROWS) {
            LinearLayout rowLayout = newRow();
            for (char c : row.toCharArray()) {
                addKey(rowLayout, String.valueOf(c));
            }
            // The delete key is added only to the row starting with "Z", after its "@" and "."
            // keys; a different first letter there would leave the keyboard without delete.
            if (row.startsWith("Z")) {
                deleteBtn = addKey(rowLayout, I18nUtils.getString(R.string.shan_chu));
            }
        }
        LinearLayout bottom = newRow();
        clearBtn = addKey(bottom, I18nUtils.getString(R.string.qing_kong));
        hideBtn = addKey(bottom, I18nUtils.getString(R.string.shou_qi));
        confirmBtn = addKey(bottom, I18nUtils.getString(R.string.que_ren));
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private Button addKey(LinearLayout row, String label) {
        Button button = new Button(getContext());
        button.setText(label);
        // Labels are shown exactly as given; letter keys are already upper case in ROWS.
        button.setAllCaps(false);
        button.setOnClickListener(this);
        // A zero width with weight 1 splits each row's width equally among its keys, so a row with
        // fewer keys gets wider keys.
        row.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    /**
     * 绑定输入框，以它现有的文字开始输入
     */
    public void setListenerTextView(TextView tv, OnKeyboardListener listener) {
        this.listenerTextView = tv;
        this.onKeyboardListener = listener;
        // The buffer restarts from the TextView's current text so that delete works on what is
        // already shown; with a null tv it starts empty and edits reach only the listener.
        text.setLength(0);
        if (tv != null) {
            text.append(tv.getText());
        }
    }

    public void showView(boolean isShow) {
        setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * 清空键盘的输入（不改动输入框）
     */
    public void reset() {
        text.setLength(0);
    }

    @Override
    public void onClick(View v) {
        // Confirm and hide return before the shared update below, so neither changes the buffer or
        // fires onKeyboardValueChange.
        if (v == confirmBtn) {
            if (onKeyboardListener != null) {
                onKeyboardListener.onKeyboardConfirm(text.toString());
            }
            return;
        }
        if (v == hideBtn) {
            // Hide also hides this view itself before telling the listener.
            showView(false);
            if (onKeyboardListener != null) {
                onKeyboardListener.onKeyboardCancel();
            }
            return;
        }
        if (v == deleteBtn) {
            // Delete on an empty buffer returns without notifying, so no change is reported.
            if (text.length() == 0) {
                return;
            }
            text.deleteCharAt(text.length() - 1);
        } else if (v == clearBtn) {
            text.setLength(0);
        } else {
            // Every button not handled above is treated as a character key and its label is
            // appended.
            text.append(((Button) v).getText());
        }
        String value = text.toString();
        if (listenerTextView != null) {
            listenerTextView.setText(value);
            // Moves the cursor to the end so it follows the typed text.
            if (listenerTextView instanceof EditText) {
                ((EditText) listenerTextView).setSelection(listenerTextView.getText().length());
            }
        }
        if (onKeyboardListener != null) {
            // The listener gets the bound TextView, which may be null, with the new value.
            onKeyboardListener.onKeyboardValueChange(listenerTextView, value);
        }
    }
}
