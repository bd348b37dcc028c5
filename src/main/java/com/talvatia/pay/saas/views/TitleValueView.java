/*
 * A compound row that inflates a fixed layout holding a title text, a value text, a left button
 * and a right action text, then styles them from XML attributes. Every constructor funnels into
 * initView. initView must run before any setter, because the setters use the child references it
 * looks up. Callers then change text, visibility, opacity, enabled state and click handlers
 * through the public methods, which write straight to those children.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.AppInfoUtils;

public class TitleValueView extends LinearLayout {

    /**
     * Holds what View.inflate returns. Because this view is passed as the root, the inflated
     * children are attached to it, and the returned view is this view itself rather than the
     * layout's top element.
     */
    View rootView;
    TextView titleTv,leftBtn;
    TextView valueTv,rightActionTv;
    /**
     * Built from code with no attribute set, so initView only inflates and finds the children,
     * leaving the layout's own defaults in place.
     */
    public TitleValueView(Context context) {
        super(context);
        initView(null);
    }

    public TitleValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public TitleValueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    public TitleValueView(Context context, AttributeSet attrs, int defStyleAttr,
                          int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(attrs);
    }


    /**
     * Inflates the children and, only when attrs is non-null, applies each styled attribute once.
     * Unset attributes fall back to the defaults given here: 14 for both text sizes and gray_80
     * for both text colors.
     */
    void initView(AttributeSet attrs){
        rootView = View.inflate(getContext(), R.layout.view_title_value_layout,this);

        titleTv = rootView.findViewById(R.id.titleTv);
        valueTv = rootView.findViewById(R.id.valueTv);
        rightActionTv = rootView.findViewById(R.id.rightActionTv);
        leftBtn = rootView.findViewById(R.id.leftBtn);
        if (attrs !=null){
            TypedArray mTypedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TitleValueView);
            titleTv.setText(mTypedArray.getText(R.styleable.TitleValueView_tvv_title));
            titleTv.setTextColor(mTypedArray.getColor(R.styleable.TitleValueView_tvv_titleColor,getResources().getColor(R.color.gray_80)));
            // Sizes are read as plain integers and applied in sp, so a value of 16 gives 16 sp
            // text rather than a dimension resource.
            int titleSize = mTypedArray.getInteger(R.styleable.TitleValueView_tvv_titleSize,14);
            titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,titleSize);
            boolean titleBold = mTypedArray.getBoolean(R.styleable.TitleValueView_tvv_titleBold, false);
            titleTv.setTypeface(Typeface.defaultFromStyle(titleBold?Typeface.BOLD:Typeface.NORMAL));

            valueTv.setText(mTypedArray.getText(R.styleable.TitleValueView_tvv_value));
            valueTv.setTextColor(mTypedArray.getColor(R.styleable.TitleValueView_tvv_valueColor,getResources().getColor(R.color.gray_80)));
            int  valueSize = mTypedArray.getInteger(R.styleable.TitleValueView_tvv_valueSize,14);
            valueTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,valueSize);

            boolean valueBold = mTypedArray.getBoolean(R.styleable.TitleValueView_tvv_valueBold, false);
            valueTv.setTypeface(Typeface.defaultFromStyle(valueBold?Typeface.BOLD:Typeface.NORMAL));
            boolean leftBtnShow = mTypedArray.getBoolean(R.styleable.TitleValueView_tvv_leftBtnShow, false);
            // The left button stays GONE unless tvv_leftBtnShow is true; its text is set either
            // way.
            leftBtn.setVisibility(leftBtnShow?VISIBLE:GONE);
            leftBtn.setText(mTypedArray.getText(R.styleable.TitleValueView_tvv_leftBtnText));

            rightActionTv.setText(mTypedArray.getText(R.styleable.TitleValueView_tvv_rightActionText));
            // A resource id of 0 puts no drawable on the right, and for the background below it
            // clears any background.
            int rightActionImg = mTypedArray.getResourceId(R.styleable.TitleValueView_tvv_rightActionImg, 0);
            rightActionTv.setCompoundDrawablesWithIntrinsicBounds(0,0,rightActionImg,0);
            int rightActionBg = mTypedArray.getResourceId(R.styleable.TitleValueView_tvv_rightActionBg, 0);
            rightActionTv.setBackgroundResource(rightActionBg);
            rightActionTv.setTextColor(mTypedArray.getColor(R.styleable.TitleValueView_tvv_rightActionTextColor,getResources().getColor(R.color.tran)));

            // The height is written into the existing params object in place. The XML value is an
            // integer in dp, default 30, converted to pixels with AppInfoUtils.dipToPx.
            ViewGroup.LayoutParams lp = rightActionTv.getLayoutParams();
            lp.height = AppInfoUtils.dipToPx(mTypedArray.getInteger(R.styleable.TitleValueView_tvv_rightActionHeight,30));

            // tvv_height is a dimension that defaults to -1, so only a positive value changes
            // anything. The change is posted so it runs once this view is attached and has layout
            // params from its parent. It then gives the same pixel height to this view and to its
            // first child.
            int height = (int)mTypedArray.getDimension(R.styleable.TitleValueView_tvv_height,-1);
            if (height >0){
                rootView.post(()->{
                    rootView.getLayoutParams().height = height;
                    ((ViewGroup)rootView).getChildAt(0).getLayoutParams().height = height;
                });
            }

            // Recycled only inside the attrs branch, which is the only place the array is
            // obtained.
            mTypedArray.recycle();
        }

    }


    /**
     * Sets the title, not the value; setValue changes the value text.
     */
    public void setText(String str){
        titleTv.setText(str);
    }
    public void setValue(CharSequence str){
        valueTv.setText(str);
    }

    /**
     * Returns the value text as a String, so an empty value view yields an empty string.
     */
    public String getValue(){
        return valueTv.getText().toString();
    }

    /**
     * Changes only the right action's opacity, from 0 for transparent to 1 for opaque; its click
     * listener keeps working.
     */
    public void rightActionAlpa(float alpa){
        rightActionTv.setAlpha(alpa);
    }

    public void setLeftBtnClick(OnClickListener l){
        // If leftBtn is null, the guards here do nothing or report GONE.
        if (leftBtn==null) return;
        leftBtn.setOnClickListener(l);
    }
    public void setLeftBtnVisibility(int visibility){
        if (leftBtn==null) return;
        leftBtn.setVisibility(visibility);
    }
    public int getLeftBtnVisibility(){
        if (leftBtn==null) return GONE;
        return leftBtn.getVisibility();
    }

    public void setRightActionText(CharSequence text){
        rightActionTv.setText(text);
    }

    public int getRightActionVisibility(){
        if (rightActionTv==null) return GONE;
        return rightActionTv.getVisibility();
    }
    public void setRightActionVisibility(int visibility){
        if (rightActionTv==null) return;
        rightActionTv.setVisibility(visibility);
    }
    public void setRightActionClick(OnClickListener l){
        if (rightActionTv==null) return;
        rightActionTv.setOnClickListener(l);
    }
    /**
     * The flag sets the left button's enabled state; its visibility is not touched.
     */
    public void setLeftBtnEnable(boolean visibility){
        if (leftBtn==null) return;
        leftBtn.setEnabled(visibility);
    }
}
