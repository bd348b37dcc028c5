/*
 * Popup with one checkbox per quick type from a RetailFastTypeConfig. Each tap stores that type's
 * new show flag, saves the config right away and notifies the optional listener. Outside touches
 * close it. Because initTypeList runs only from the constructor, the checkboxes reflect the config
 * as it was when the popup was built.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.RetailFastTypeConfig;

/**
 * 零售快捷分类显示设置浮窗
 */
public class RetailFastTypePopupWindow extends BasePopupWindow {
    private final RetailFastTypeConfig config;
    private final OnTypeChangeListener listener;

    public interface OnTypeChangeListener {
        void onTypeChange();
    }

    /**
     * Fields are set before initTypeList because the click lambdas capture config and listener.
     * The listener may be null.
     */
    public RetailFastTypePopupWindow(Context context, RetailFastTypeConfig config, OnTypeChangeListener listener) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_retail_fast_type_setting, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.config = config;
        this.listener = listener;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
        initTypeList();
    }

    private void initTypeList() {
        LinearLayout typeListLayout = (LinearLayout) findViewById(R.id.typeListLayout);
        typeListLayout.removeAllViews();
        for (RetailFastTypeConfig.TypeItem type : config.getTypes()) {
            CheckBox checkBox = new CheckBox(rootView.getContext());
            checkBox.setText(type.title);
            checkBox.setChecked(type.show);
            // Each row is at least 120dp wide and 36dp tall, converted through
            // AppInfoUtils.dipToPx, with a text size of 14.
            int minWidth = AppInfoUtils.dipToPx(120);
            int minHeight = AppInfoUtils.dipToPx(36);
            checkBox.setMinWidth(minWidth);
            checkBox.setMinHeight(minHeight);
            checkBox.setGravity(android.view.Gravity.CENTER_VERTICAL);
            checkBox.setTextSize(14);
            checkBox.setClickable(true);
            checkBox.setFocusable(true);
            // The checkbox has already toggled when this runs, so isChecked gives the state to
            // store under type.key.
            checkBox.setOnClickListener(v -> {
                boolean checked = checkBox.isChecked();
                config.setShow(type.key, checked);
                config.save();
                if (listener != null) listener.onTypeChange();
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
            typeListLayout.addView(checkBox, params);
        }
    }
}
