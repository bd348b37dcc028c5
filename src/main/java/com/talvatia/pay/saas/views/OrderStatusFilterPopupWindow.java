/*
 * Shows a popup list of status titles, one tappable row each, with thin dividers between them and
 * the selected row shown in the accent color. The constructor inflates the layout, lets touches
 * outside close the popup, and builds the rows. Tapping a row dismisses the popup and then reports
 * that row's position to the listener.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.TabEntity;
import com.talvatia.pay.saas.utils.AppInfoUtils;

import java.util.List;

public class OrderStatusFilterPopupWindow extends BasePopupWindow {

    public interface OnStatusSelectedListener {
        void onStatusSelected(int position);
    }

    public OrderStatusFilterPopupWindow(Context context, List<? extends TabEntity<?>> statusList,
                                        int selectedIndex, int width, OnStatusSelectedListener listener) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_order_status_filter, null), width, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that the outside-touch setting can dismiss the popup on
        // older platform versions; a transparent one keeps the layout's own look.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
        buildList(context, statusList, selectedIndex, listener);
    }

    private void buildList(Context context, List<? extends TabEntity<?>> statusList,
                           int selectedIndex, OnStatusSelectedListener listener) {
        LinearLayout listLayout = (LinearLayout) findViewById(R.id.statusListLayout);
        // Any existing rows are cleared first, so rows are never duplicated.
        listLayout.removeAllViews();

        int colorSelected = ContextCompat.getColor(context, R.color.style_color_end);
        int colorNormal = ContextCompat.getColor(context, R.color.black);
        int colorDivider = ContextCompat.getColor(context, R.color.line);
        int itemHeight = AppInfoUtils.dipToPx(40);
        int dividerHeight = AppInfoUtils.dipToPx(1);
        int paddingH = AppInfoUtils.dipToPx(12);

        for (int i = 0; i < statusList.size(); i++) {
            TabEntity<?> entity = statusList.get(i);
            // A divider goes before every row except the first, so n statuses produce n-1
            // dividers.
            if (i > 0) {
                View divider = new View(context);
                divider.setBackgroundColor(colorDivider);
                listLayout.addView(divider, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, dividerHeight));
            }

            TextView textView = new TextView(context);
            textView.setText(entity.title);
            // The single-argument setTextSize is measured in sp.
            textView.setTextSize(13);
            textView.setGravity(Gravity.CENTER);
            textView.setMinHeight(itemHeight);
            textView.setPadding(paddingH, 0, paddingH, 0);
            // An out-of-range selectedIndex, such as -1, leaves every row in the normal color.
            textView.setTextColor(i == selectedIndex ? colorSelected : colorNormal);
            final int index = i;
            textView.setOnClickListener(v -> {
                // The popup is dismissed before the listener runs, so the callback can open other
                // UI without this popup in the way.
                dismiss();
                if (listener != null) {
                    listener.onStatusSelected(index);
                }
            });
            listLayout.addView(textView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
