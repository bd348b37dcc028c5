/*
 * Renders member labels as a single horizontally scrolling row of text chips. setLabelList stores
 * the list and rebuilds the row, reusing one horizontal LinearLayout as the scroll view's only
 * child.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.member.MemberLabelInfo;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ComDataTransUtil;

import java.util.List;

public class MemberLabelView extends HorizontalScrollView {

    public MemberLabelView(Context context) {
        super(context);
    }

    public MemberLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MemberLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    List<MemberLabelInfo> labelList;
    private LinearLayout linearLayout;

    public void setLabelList(List<MemberLabelInfo> labelList) {
        this.labelList = labelList;
        updateUI();
    }

    private void updateUI() {
        // A null list returns early and leaves the chips from the previous call in place; an empty
        // list clears them.
        if (labelList == null) {
            return;
        }
        // A HorizontalScrollView may hold only one direct child, so the row is created on first
        // use and afterwards emptied and refilled.
        if (linearLayout == null) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, AppInfoUtils.dipToPx(35));
            linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setLayoutParams(lp);
            linearLayout.setGravity(Gravity.CENTER_VERTICAL);
            addView(linearLayout);
        } else {
            linearLayout.removeAllViews();
        }

        // One chip per label, in list order: 28dp tall inside the 35dp row, with a 10dp left
        // margin, 10dp side padding and 10sp black single-line text from
        // ComDataTransUtil.getDisplayLabel.
        for (MemberLabelInfo info : labelList) {
            TextView textView = new TextView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, AppInfoUtils.dipToPx(28));
            params.leftMargin = AppInfoUtils.dipToPx(10);
            textView.setLayoutParams(params);
            textView.setPadding(AppInfoUtils.dipToPx(10), 0, AppInfoUtils.dipToPx(10), 0);
            textView.setTextColor(getResources().getColor(R.color.black));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            textView.setBackgroundResource(R.drawable.member_label_bg);
            textView.setGravity(Gravity.CENTER);
            textView.setMaxLines(1);
            textView.setText(ComDataTransUtil.getDisplayLabel(info.labelName));
            linearLayout.addView(textView);
        }
    }
}
