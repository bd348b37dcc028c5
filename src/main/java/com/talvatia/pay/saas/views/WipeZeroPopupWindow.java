/*
 * A dropdown popup with one inflated row per wipe-zero option. The row whose type equals the
 * current type is marked selected, and disabled options are dimmed to 40% opacity. Tapping a row
 * closes the popup and then reports that option. An "always show" checkbox and its divider appear
 * only when a change listener is given.
 */
package com.talvatia.pay.saas.views;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.WipeZeroOptionHelper;

import java.util.List;

public final class WipeZeroPopupWindow extends PopupWindow {

    public interface OnAlwaysShowChangedListener {
        void onChanged(boolean status);
    }

    public interface OnOptionSelectedListener {
        void onSelected(WipeZeroOptionHelper.Option option);
    }

    public WipeZeroPopupWindow(View anchorView, List<WipeZeroOptionHelper.Option> options, String curWipeZeroType, boolean checkAlwaysShow, OnAlwaysShowChangedListener alwaysShowChangedListener, OnOptionSelectedListener listener) {
        super(anchorView.getContext());

        LayoutInflater inflater = LayoutInflater.from(anchorView.getContext());
        View content = inflater.inflate(R.layout.order_zero_pop_layout, null, false);
        LinearLayout optionsLayout = (LinearLayout) content.findViewById(R.id.zeroOptionsLayout);

        for (WipeZeroOptionHelper.Option option : options) {
            TextView optionTv = (TextView) inflater.inflate(R.layout.item_wipe_zero_option, optionsLayout, false);
            optionTv.setText(option.getText());
            optionTv.setSelected(option.type.equals(curWipeZeroType));
            optionTv.setEnabled(option.isEnabled());
            optionTv.setAlpha(option.isEnabled() ? 1f : 0.4f);
            optionTv.setOnClickListener(v -> {
                // The popup is dismissed before the callback runs, so a listener that opens
                // another window sees this one already closed.
                WipeZeroPopupWindow.this.dismiss();
                listener.onSelected(option);
            });
            optionsLayout.addView(optionTv);
        }

        CheckBox cb = content.findViewById(R.id.zeroAlwaysShowCb);
        boolean alwaysShowCb = alwaysShowChangedListener != null;
        cb.setVisibility(alwaysShowCb ? View.VISIBLE : View.GONE);
        content.findViewById(R.id.zeroAlwaysShowDivider).setVisibility(alwaysShowCb ? View.VISIBLE : View.GONE);
        // The initial state is set before the listener is attached, so it does not fire onChanged.
        cb.setChecked(checkAlwaysShow);
        if (alwaysShowCb) {
            cb.setOnCheckedChangeListener((buttonView, isChecked) -> alwaysShowChangedListener.onChanged(isChecked));
        }

        setContentView(content);
        // Fixed 160dp width. The transparent background with outside touch lets a touch outside
        // the window dismiss it, and focus stays with the activity.
        setWidth(AppInfoUtils.dipToPx(160));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(false);
    }

    public void show(View onView) {
        // The horizontal offset aligns the popup's right edge with the anchor's, e.g. a 300px
        // anchor with a 240px popup gives an offset of 60, placed 6dp below.
        showAsDropDown(onView, onView.getWidth() - getWidth(), AppInfoUtils.dipToPx(6));
    }
}
