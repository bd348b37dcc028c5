/*
 * Builds a labelled input row: a title, a MyEditText and a symbol TextView, inflated into this
 * RelativeLayout. When an AttributeSet is given, init reads the TitleEditView attributes once.
 * They set the texts, colours, widths, padding and margin, and the side of the input the symbol
 * sits on. Later setters adjust the same child views, and setEnabled also swaps the background of
 * the whole control.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.AppInfoUtils;

/**
 * 带标题的 输入框控件
 */

public class TitleEditView extends RelativeLayout {

    private TextView titleTv;
    private MyEditText editText;
    private TextView symbolTv;
    View rootView;
    /**
     * Kept as a field because setSymbolRight reuses it each time it rebuilds the input's padding.
     */
    int textPaddLeftRight;
    public TitleEditView(Context context) {
        super(context);
        init(null);
    }

    public TitleEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public TitleEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attr) {
        // The layout is attached to this, so rootView refers to this view itself.
        rootView = View.inflate(getContext(), R.layout.view_title_text_view, this);
        titleTv = rootView.findViewById(R.id.titleTv);
        editText = rootView.findViewById(R.id.editText);
        symbolTv = rootView.findViewById(R.id.symbolTv);
        // Created from code with no attributes, none of this runs: the padding stays 0 and the
        // layout defaults remain.
        if (attr != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attr, R.styleable.TitleEditView);
            titleTv.setText(ta.getText(R.styleable.TitleEditView_tev_title));
            titleTv.setTextColor(ta.getColor(R.styleable.TitleEditView_tev_titleColor, getResources().getColor(R.color.white)));
            // Pixel size truncated to int; an absent or zero value falls back to WRAP_CONTENT.
            int imbW = (int) ta.getDimension(R.styleable.TitleEditView_tev_titleWidth, 0);
            if (imbW > 0) {
                titleTv.getLayoutParams().width = imbW;
            } else {
                titleTv.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            int resId = ta.getResourceId(R.styleable.TitleEditView_tev_titleBackground, -1);
            if (resId > 0) {
                titleTv.setBackgroundResource(resId);
            }

            int edImbW = (int) ta.getDimension(R.styleable.TitleEditView_tev_valueWidth, 0);
            LayoutParams p = (LayoutParams) editText.getLayoutParams();
            if (edImbW > 0) {
                // A fixed width drops the RIGHT_OF rule, so the input is no longer laid out to the
                // right of another view.
                p.removeRule(RelativeLayout.RIGHT_OF);
                p.width = edImbW;
            } else {
                p.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }

            textPaddLeftRight = (int) ta.getDimension(R.styleable.TitleEditView_tev_textPaddingLeftRight, 0);
            if (textPaddLeftRight > 0) {
                // This padding is overwritten by the setSymbolRight call at the end of init. E.g.
                // with 10px and the symbol on the left, the final padding is 10, 0, 0, 0.
                editText.setPadding(textPaddLeftRight, 0, textPaddLeftRight, 0);
            }
            int rightMargin = (int) ta.getDimension(R.styleable.TitleEditView_tev_textMarginRight, 0);
            if (rightMargin > 0) {
                ((LayoutParams)editText.getLayoutParams()).rightMargin = rightMargin;
            }

            editText.setText(ta.getText(R.styleable.TitleEditView_tev_text));
            editText.setLines(ta.getInt(R.styleable.TitleEditView_tev_textLines, 1));
            editText.setTextColor(ta.getColor(R.styleable.TitleEditView_tev_textColor, getResources().getColor(R.color.black)));
            // Defaults to 0, and setBackgroundResource(0) removes the background when the
            // attribute is absent.
            editText.setBackgroundResource(ta.getResourceId(R.styleable.TitleEditView_tev_textBackground, 0));

            /**************** 符号属性 ********************/
            symbolTv.setTextColor(ta.getColor(R.styleable.TitleEditView_tev_symbolTextColor, getResources().getColor(R.color.black)));
            symbolTv.setText(ta.getText(R.styleable.TitleEditView_tev_symbol));
            // Read as a raw visibility constant; the symbol is hidden by default.
            symbolTv.setVisibility(ta.getInt(R.styleable.TitleEditView_tev_symbolVisibility, GONE));
            // One pixel size is shared by title, input and symbol; 0 keeps the layout sizes.
            int textSize = ta.getDimensionPixelSize(R.styleable.TitleEditView_tev_textSize, 0);
            if (textSize > 0) {
                titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                symbolTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            setSymbolRight(ta.getBoolean(R.styleable.TitleEditView_tev_symbolRight, false));
            ta.recycle();
        }
    }

    public void setEnableBlur(boolean enableBlur) {
        editText.setEnableBlur(enableBlur);
    }

    public void setSymbolVis(int visibility) {
        symbolTv.setVisibility(visibility);
    }

    public void setSymbolText(String symbol) {
        symbolTv.setText(symbol);
    }

    public void setSymbolRight(boolean symbolRight) {
        LayoutParams p = (LayoutParams) symbolTv.getLayoutParams();
        // Each branch removes the opposite alignment first, so only one edge rule is ever active.
        // Symbol on the right gives a left padding of 5dp and a right padding of
        // textPaddLeftRight; on the left it gives a left padding of textPaddLeftRight and 0 on the
        // right.
        if (symbolRight) {
            p.removeRule(RelativeLayout.ALIGN_LEFT);
            p.addRule(RelativeLayout.ALIGN_RIGHT, R.id.editText);
            editText.setPadding(AppInfoUtils.dipToPx(5f), 0, textPaddLeftRight, 0);
        } else {
            p.removeRule(RelativeLayout.ALIGN_RIGHT);
            p.addRule(RelativeLayout.ALIGN_LEFT, R.id.editText);
            editText.setPadding(textPaddLeftRight, 0, 0, 0);
        }
    }

    public MyEditText getEditText() {
        return editText;
    }

    public void setText(String ss) {
        // Goes through MyEditText.setMyText, while setChangeText uses the standard setText.
        editText.setMyText(ss);
    }

    public void setChangeText(String ss) {
        editText.setText(ss);
    }

    public TextView getTitleTv() {
        return titleTv;
    }

    public void setTitle(String t) {
        titleTv.setText(t);
    }

    public void setTextGravity(int gravity) {
        editText.setGravity(gravity);
    }
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        editText.setEnabled(enabled);
        // rootView is this view, so the background of the whole control changes.
        rootView.setBackgroundResource(enabled ? R.drawable.et_selected : R.drawable.et_unselected);
    }
}
