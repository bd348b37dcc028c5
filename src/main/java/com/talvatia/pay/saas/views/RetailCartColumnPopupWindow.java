/*
 * Popup that lists each column of a RetailCartColumnConfig as a checkbox. Toggling one writes the
 * new visibility into the config, saves it at once and calls the listener so the caller can redraw
 * its cart columns. The window is focusable and closes on outside touches. The list is built only
 * in the constructor, so config changes made elsewhere appear only in a newly created popup.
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
import com.talvatia.pay.saas.utils.RetailCartColumnConfig;

public class RetailCartColumnPopupWindow extends BasePopupWindow {
    private final RetailCartColumnConfig config;
    private final OnColumnChangeListener listener;

    public interface OnColumnChangeListener {
        void onColumnChange();
    }

    /**
     * Assign config and listener before initColumnList, which reads config and captures both in
     * its click handlers. The listener may be null.
     */
    public RetailCartColumnPopupWindow(Context context, RetailCartColumnConfig config, OnColumnChangeListener listener) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_retail_cart_column_setting, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.config = config;
        this.listener = listener;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
        initColumnList();
    }

    private void initColumnList() {
        LinearLayout columnListLayout = (LinearLayout) findViewById(R.id.columnListLayout);
        // Clears any children the inflated layout already had, so only the generated checkboxes
        // remain.
        columnListLayout.removeAllViews();
        
        for (RetailCartColumnConfig.Column column : config.getColumns()) {
            CheckBox checkBox = new CheckBox(rootView.getContext());
            checkBox.setText(column.title);
            checkBox.setChecked(column.show);
            int minWidth = AppInfoUtils.dipToPx(120);
            int minHeight = AppInfoUtils.dipToPx(36);
            checkBox.setMinWidth(minWidth);
            checkBox.setMinHeight(minHeight);
            checkBox.setGravity(android.view.Gravity.CENTER_VERTICAL);
            checkBox.setTextSize(14);
            checkBox.setClickable(true);
            checkBox.setFocusable(true);
            // A CheckBox toggles itself before running its click listener, so isChecked already
            // holds the new value. Each toggle triggers its own save.
            checkBox.setOnClickListener(v -> {
                boolean checked = checkBox.isChecked();
                config.setShow(column.key, checked);
                config.save();
                if (listener != null) listener.onColumnChange();
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
            columnListLayout.addView(checkBox, params);
        }
    }
}
