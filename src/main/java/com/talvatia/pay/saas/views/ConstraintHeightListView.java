/*
 * A ListView that caps its measured height at a maximum read from the chl_maxHeight attribute, or
 * 100 pixels when the attribute is absent. onMeasure swaps in an AT_MOST spec at the cap only when
 * the cap fits within the size offered by the parent.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ListView;

import com.talvatia.pay.saas.R;

/**
 * 设置最大高度的ListView
 */
public class ConstraintHeightListView extends ListView {
    // 最大高度
    private float mMaxHeight = 100.0f;


    /**
     * The one- and two-argument constructors both end up here, so the attribute is read however
     * the view is created.
     */
    public ConstraintHeightListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ConstraintHeightListView, 0, defStyle);
        final int indexCount = a.getIndexCount();
        for (int i = 0; i < indexCount; ++i) {
            int attribute = a.getIndex(i);
            // A dimension missing its value becomes -1, which turns the cap off.
            if (attribute == R.styleable.ConstraintHeightListView_chl_maxHeight) {
                mMaxHeight = a.getDimension(attribute, -1);
            }
        }

        a.recycle();
    }

    public ConstraintHeightListView(Context context) {
        this(context, null);
    }

    public ConstraintHeightListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSpec = heightMeasureSpec;
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The cap applies only when it is no larger than the offered size and above -1. For
        // example, a cap of 300 with 800 offered gives AT_MOST 300, while 200 offered passes
        // through unchanged.
        if (mMaxHeight <= height && mMaxHeight > -1.0f) {
            heightSpec = MeasureSpec.makeMeasureSpec(Float.valueOf(mMaxHeight).intValue(), MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightSpec);
    }


}
