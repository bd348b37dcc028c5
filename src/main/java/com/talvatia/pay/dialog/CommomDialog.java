/*
 * A confirm dialog whose views are found and wired in the constructor. The setters only store
 * values; updateView copies them to the views and is called only from onCreate, so they should be
 * set before the dialog is first shown. onClick passes which button was pressed to whichever of
 * the two listeners are set.
 */
package com.talvatia.pay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 通用确认框：标题、内容、可选的勾选框，左边确认键（positive）、右边取消键（negative）。
 * 取消键先关闭弹框再回调 onClick(dialog, false)；确认键只回调 onClick(dialog, true)，由调用方关闭。
 * 按键文字设为空时隐藏该键。
 */
public class CommomDialog extends FyBaseDialog implements View.OnClickListener {
    private TextView titleTv;
    private TextView contentTv;
    private CheckBox checkBox;
    private Button positiveBtn;
    private Button negativeBtn;

    private final String content;
    private String title;
    private String positiveName;
    private String negativeName;
    /**
     * 0 means leave the layout's color or background as it is.
     */
    private int positiveColor, negativeColor;
    private int positiveBg, negativeBg;
    /**
     * Defaults to true; the content is shown only when it is also non-empty.
     */
    private boolean showContent = true;
    private final boolean showCheckBox;
    private final String checkBoxText;
    private OnCloseListener listener;
    private onCheckAndCloseListener checkListener;

    public CommomDialog(Context context, String content) {
        this(context, content, false, null);
    }

    public CommomDialog(Context context, String content, boolean showCheckBox, String checkBoxText) {
        super(context, R.style.Dialog);
        this.content = content;
        this.showCheckBox = showCheckBox;
        this.checkBoxText = checkBoxText;
        initDefault();
    }

    /**
     * This constructor takes a theme and a listener and never shows the checkbox.
     */
    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
        this.showCheckBox = false;
        this.checkBoxText = null;
        initDefault();
    }

    private void initDefault() {
        // Title and button labels default to localized text; an empty or null title hides the
        // title view.
        title = I18nUtils.getString(R.string.ti_shi_title);
        positiveName = I18nUtils.getString(R.string.confirm);
        negativeName = I18nUtils.getString(R.string.cancel);
        // The view is created here so getCheckBox works before show().
        setContentView(R.layout.dialog_commom);
        titleTv = findViewById(R.id.titleTv);
        contentTv = findViewById(R.id.contentTv);
        checkBox = findViewById(R.id.checkBox);
        positiveBtn = findViewById(R.id.positiveBtn);
        negativeBtn = findViewById(R.id.negativeBtn);
        positiveBtn.setOnClickListener(this);
        negativeBtn.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touching outside the dialog doesn't close it.
        setCanceledOnTouchOutside(false);
        updateView();
    }

    private void updateView() {
        titleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        titleTv.setText(title);
        contentTv.setVisibility(showContent && !TextUtils.isEmpty(content) ? View.VISIBLE : View.GONE);
        contentTv.setText(content);
        checkBox.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);
        // The text is set even when the box is hidden.
        checkBox.setText(checkBoxText);
        bindButton(positiveBtn, positiveName, positiveColor, positiveBg);
        bindButton(negativeBtn, negativeName, negativeColor, negativeBg);
    }

    private static void bindButton(Button button, String name, int color, int bg) {
        // Because 0 means unset, 0 cannot be applied as a text color or background here.
        button.setVisibility(TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);
        button.setText(name);
        if (color != 0) {
            button.setTextColor(color);
        }
        if (bg != 0) {
            button.setBackgroundResource(bg);
        }
    }

    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommomDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    /**
     * @param textColor 文字颜色，0 不改
     * @param bgResId   背景资源，0 不改
     */
    public CommomDialog setPositiveButton(String name, int textColor, int bgResId) {
        this.positiveName = name;
        this.positiveColor = textColor;
        this.positiveBg = bgResId;
        return this;
    }

    public CommomDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    public CommomDialog setNegativeButton(String name, int textColor, int bgResId) {
        this.negativeName = name;
        this.negativeColor = textColor;
        this.negativeBg = bgResId;
        return this;
    }

    public CommomDialog setListener(OnCloseListener listener) {
        this.listener = listener;
        return this;
    }

    public CommomDialog setCheckListener(onCheckAndCloseListener listener) {
        this.checkListener = listener;
        return this;
    }

    /**
     * 是否显示内容文字
     */
    public void isShowContent(boolean showContent) {
        this.showContent = showContent;
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    @Override
    public void onClick(View v) {
        // Any view other than positiveBtn counts as the cancel button.
        boolean positive = v == positiveBtn;
        if (!positive) {
            dismiss();
        }
        // Both listeners may be set; OnCloseListener is called first, then the check listener.
        if (listener != null) {
            listener.onClick(this, positive);
        }
        if (checkListener != null) {
            // The check state is passed even when the box is hidden.
            checkListener.onCheckAndClose(this, positive, checkBox.isChecked());
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    public interface onCheckAndCloseListener {
        /**
         * isBtnLeft is true for the positive button, which sits on the left.
         */
        void onCheckAndClose(Dialog dialog, boolean isBtnLeft, boolean isCheckBoxChecked);
    }
}
