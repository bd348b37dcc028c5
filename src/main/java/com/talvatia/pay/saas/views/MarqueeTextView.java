/*
 * Keeps a single line scrolling as a marquee without end, with no need for focus.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 单行跑马灯文字：不需要获得焦点也一直滚动
 */
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A value of -1 makes the marquee repeat without limit.
        setMarqueeRepeatLimit(-1);
    }

    /**
     * Reporting focus at all times lets the marquee run, because a plain TextView scrolls only
     * while focused or selected.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
